// Stand-in for Glide's GlideSuppliers.GlideSupplier under the decompiler's name.
package supplier;

public interface ValueSupplier {
    Object get();
}
