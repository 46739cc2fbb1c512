/*
 * Two-argument suspend lambda that logs a failed remote config fetch under the tag
 * SessionConfigFetcher. invoke builds a fresh instance through create, which binds the message to
 * L$0, and then runs invokeSuspend at once with Unit. invokeSuspend rethrows a failed result, logs
 * the message and returns Unit without ever suspending.
 */
package sessionconfig;

import android.util.Log;

import common.ResultChecks;

import coroutines.ContinuationHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import suspendimpl.SuspendLambdaBase;

public final class SessionConfigErrorHandler extends SuspendLambdaBase implements Function2<String, ContinuationHandle, Object> {
    public Object L$0;

    public SessionConfigErrorHandler(ContinuationHandle continuation) {
        // Arity 2 matches Function2: the message string and the continuation.
        super(2, continuation);
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        SessionConfigErrorHandler sessionConfigErrorHandler = new SessionConfigErrorHandler(continuation);
        // Every invocation gets its own instance, so concurrent calls never share L$0.
        sessionConfigErrorHandler.L$0 = obj;
        return sessionConfigErrorHandler;
    }

    @Override
    public final Object invoke(String str, ContinuationHandle continuation) {
        return ((SessionConfigErrorHandler) create(str, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value is a failure result; Unit passes through.
        ResultChecks.throwIfFailure(obj);
        // A null message is concatenated as the text null.
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.L$0));
        return Unit.INSTANCE;
    }
}
