// Stand-in for Glide's GlideExperiments (used only by Glide's builder/context classes in com.bumptech.glide).
package j3;

public class DecoderRegistry {
}
