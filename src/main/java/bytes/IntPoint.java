/*
 * Immutable pair of ints with no equals or hashCode, so two points compare by identity.
 */
package bytes;

public final class IntPoint {
    public final int first;
    public final int second;

    public IntPoint(int number1, int number2) {
        first = number1;
        second = number2;
    }
}
