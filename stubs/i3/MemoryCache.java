// Stand-in for Glide's MemoryCache under the decompiler's name (used only by Glide's builder/context classes in com.bumptech.glide).
package i3;

public class MemoryCache {
}
