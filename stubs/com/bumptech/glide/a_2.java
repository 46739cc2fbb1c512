// Stand-in for Glide's GenericTransitionOptions (used only by Glide's builder/context classes in com.bumptech.glide).
package com.bumptech.glide;

public class a_2 {
}
