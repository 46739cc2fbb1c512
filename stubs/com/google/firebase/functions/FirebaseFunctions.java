// Stand-in for Firebase Cloud Functions: callables run on this machine (LocalCallables) instead of the server.
package com.google.firebase.functions;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    final Executor executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "FirebaseFunctions");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        // Calls run in this process through LocalCallables; no request reaches a server.
        return new HttpsCallableReference(this, name, new HttpsCallOptions());
    }
}
