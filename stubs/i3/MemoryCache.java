// Stand-in for Glide's MemoryCache (used only by Glide's builder/context classes in com.bumptech.glide).
package i3;

public class MemoryCache {
}
