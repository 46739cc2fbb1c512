// Stand-in for Glide's GlideExecutor (used only by Glide's builder/context classes in com.bumptech.glide).
package k3;

public class ResourceDecoder {
}
