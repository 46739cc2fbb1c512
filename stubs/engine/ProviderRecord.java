// Stand-in for Glide's engine job listener under the decompiler's name.
package engine;

public interface ProviderRecord {
}
