// Stand-in for an Instance ID token collector under the decompiler's name.
package tokens;

import supplier.ValueSupplier;

public class TokenCollector {
    public ValueSupplier instanceIdProvider;
}
