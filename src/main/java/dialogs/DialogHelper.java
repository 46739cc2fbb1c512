package dialogs;

/**
 * Dialog helper held by MainActivity; the screen only keeps a reference to it.
 */
public final class DialogHelper {
}
