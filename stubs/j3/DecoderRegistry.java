// Stand-in for Glide's GlideExperiments under the decompiler's name (used only by Glide's builder/context classes in com.bumptech.glide).
package j3;

public class DecoderRegistry {
}
