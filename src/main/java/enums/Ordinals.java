package enums;

/**
 * Enum values kept as ints (ordinal + 1, 0 for null).
 */
public final class Ordinals {
    private Ordinals() {
    }

    /** The ordinal of a stored enum value; a null value (0) throws. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        // A stored 1 gives ordinal 0, and a stored 3 gives ordinal 2.
        return value - 1;
    }
}
