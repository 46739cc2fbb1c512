// Stand-in for Firebase Remote Config's task steps: kinds 24
// (after setting defaults) and 25 (after a fetch) drop the result and end with a null result.
package steps;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TaskSteps implements SuccessContinuation {
    public final int kind;

    public TaskSteps(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
