/*
 * Abstract unchecked exception base, built either from a message or from a wrapped exception used
 * as its cause.
 */
package com.bumptech.glide;

public abstract class k_2 extends RuntimeException {


  public k_2(String message) {
    super(message);
  }

  public k_2(Exception exception) {
    super(exception);
  }

}
