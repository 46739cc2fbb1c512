/*
 * Packs four characters into one big-endian int and holds a shared empty int array.
 */
package bytes;

public abstract class FourCcUtil {
  public static final int[] EMPTY_INTS = new int[0];

  public static int packFourCc(char c, char c2, char c3, char c4) {
    // Each char should fit in eight bits, since a wider char spills into the neighbouring byte;
    // for example 'a','b','c','d' gives 0x61626364.
    return (c << 24) | (c2 << 16) | (c3 << 8) | c4;
  }
}
