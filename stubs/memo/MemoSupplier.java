// Stand-in for Glide's memorizing GlideSupplier.
package memo;

import supplier.ValueSupplier;

public class MemoSupplier implements ValueSupplier {
    private final ValueSupplier delegate;
    private Object value;

    public MemoSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = delegate.get();
        }
        return value;
    }
}
