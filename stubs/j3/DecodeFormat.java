// Stand-in for Glide's DecodeFormat (used only by Glide's builder/context classes in com.bumptech.glide).
package j3;

public class DecodeFormat {
}
