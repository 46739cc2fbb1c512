// Stand-in for Firebase Cloud Functions: a callable by name, answered by LocalCallables on a background executor.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    public HttpsCallableReference(FirebaseFunctions functions, String name, HttpsCallOptions options) {
        this.functions = functions;
        // The options are ignored, so no call timeout applies, unlike the real 70-second default.
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        functions.executor.execute(() -> {
            try {
                source.setResult(new HttpsCallableResult(LocalCallables.call(name, data)));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
