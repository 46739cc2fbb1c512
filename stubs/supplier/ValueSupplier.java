// Stand-in for Glide's GlideSuppliers.GlideSupplier.
package supplier;

public interface ValueSupplier {
    Object get();
}
