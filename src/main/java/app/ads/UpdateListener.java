package app.ads;

/**
 * Told when a setting shown on the settings screen may have changed, so its preference is
 * refreshed.
 */
public interface UpdateListener {
    /**
     * The flag is passed through as is, and each implementation decides what to refresh.
     */
    void scheduleUpdate(boolean updated);
}
