// Stand-in for Glide's Engine (used only by Glide's builder/context classes in com.bumptech.glide).
package h3;

public class Engine {
}
