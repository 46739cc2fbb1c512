/*
 * Immutable pair of ints with value equality, so two pairs with the same fields work as the same
 * hash key.
 */
package bytes;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int number1, int number2) {
        first = number1;
        second = number2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof IntPair) {
            IntPair pair = (IntPair) o;
            return this.first == pair.first && this.second == pair.second;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is first*13+second; (2,5) hashes
        // to 31 and (5,2) to 67, so swapped pairs usually differ.
        int result = new Integer(this.first).hashCode();
        return result * 13 + new Integer(this.second).hashCode();
    }
}
