// Stand-in for Glide's ImageViewTargetFactory (used only by Glide's builder/context classes in com.bumptech.glide).
package u3;

public class ImageViewTargetFactory {
}
