/*
 * Unchecked exception that carries only a message string and adds no other state.
 */
package bytes;

public final class BufferException extends RuntimeException {
  public BufferException(String str) {
    super(str);
  }
}
