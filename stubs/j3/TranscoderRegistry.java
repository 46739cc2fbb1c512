// Stand-in for Glide's RequestOptionsFactory under the decompiler's name (used only by Glide's builder/context classes in com.bumptech.glide).
package j3;

public class TranscoderRegistry {
}
