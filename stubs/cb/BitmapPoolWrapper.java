// Stand-in for Glide's ArrayPool (used only by Glide's builder/context classes in com.bumptech.glide).
package cb;

public class BitmapPoolWrapper {
}
