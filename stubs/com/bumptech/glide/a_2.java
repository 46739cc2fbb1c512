// Stand-in for Glide's GenericTransitionOptions under the decompiler's name (used only by Glide's builder/context classes in com.bumptech.glide).
package com.bumptech.glide;

public class a_2 {
}
