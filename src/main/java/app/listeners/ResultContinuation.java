package app.listeners;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

/**
 * Turns the answer of a Functions callable into a JsonElement. A failed call fails the next task
 * too, because getResult throws.
 */
public final class ResultContinuation implements Continuation {
    public final int kind;

    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        // Round-trips through Gson so that maps and lists from getData become a JsonElement tree.
        // Null data parses to JsonNull.
        return JsonParser.parseString(new Gson().toJson(((HttpsCallableResult) task.getResult()).getData()));
    }
}
