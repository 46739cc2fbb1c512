package callbacks;

/**
 * Type of MainActivity.pendingListener, a field that stays null.
 */
public interface PendingListener {
}
