// Stand-in for Play In-App Review's internal task: a Google Play services task completed here.
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class Task {
    public final TaskCompletionSource source = new TaskCompletionSource();

    public Task(int kind) {
    }

    public final void setException(Exception e) {
        source.setException(e);
    }

    public final void setResult(Object result) {
        source.setResult(result);
    }

    public final com.google.android.gms.tasks.Task addOnCompleteListener(OnCompleteListener listener) {
        return source.getTask().addOnCompleteListener(listener);
    }
}
