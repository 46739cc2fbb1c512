package com.facebook.login;

import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * App lambda group that the shrinker placed in this package (it is not Facebook code).
 * Kind 10: the debug screen's remote config fetch finished; its outcome is added to the info text.
 */
public final class u_2 implements OnCompleteListener {

    public final Object target;
    public final int kind;

    public u_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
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
