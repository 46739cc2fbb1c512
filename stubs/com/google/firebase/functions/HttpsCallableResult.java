// Stand-in for Firebase Cloud Functions: the decoded answer of a callable.
package com.google.firebase.functions;

public class HttpsCallableResult {
    public final Object data;

    public HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
