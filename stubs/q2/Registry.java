// Stand-in for Glide's Registry (used only by Glide's builder/context classes in com.bumptech.glide).
package q2;

public class Registry {
}
