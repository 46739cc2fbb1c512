package util;

/**
 * Gate of the in-app debug screen. It is off unless something turns it on.
 */
public final class DebugGate {

    /**
     * Starts false, the Java default, so the screen stays hidden until set.
     */
    public static boolean enabled;

    private DebugGate() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
