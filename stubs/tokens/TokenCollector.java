// Stand-in for an Instance ID token collector.
package tokens;

import supplier.ValueSupplier;

public class TokenCollector {
    public ValueSupplier instanceIdProvider;
}
