// Stand-in for Glide's DiskCache.Factory (used only by Glide's builder/context classes in com.bumptech.glide).
package l8;

public class DecoderFactory {
}
