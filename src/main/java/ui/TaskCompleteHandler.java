package ui;

import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Task listeners of the app, told apart by kind.
 * Kind 10: the debug screen's remote config fetch finished; its outcome is added to the info text.
 */
public final class TaskCompleteHandler implements OnCompleteListener {

    public final Object target;
    public final int kind;

    /**
     * The argument order is target, then kind, the reverse of ViewClickHandler's.
     */
    public TaskCompleteHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // Each finished fetch appends a new line, so repeated fetches add lines rather than
        // replace the last one.
        switch (this.kind) {
            case 10:
                TextView info = (TextView) this.target;
                info.append("\nremote config fetch: " + (task.isSuccessful() ? "succeeded" : "failed"));
                return;
            default:
                return;
        }
    }
}
