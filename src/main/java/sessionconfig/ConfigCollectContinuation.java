/*
 * Resume frame for ConfigCollector.collect: it stores the resume value, flags label and re-enters
 * collect with itself as the continuation.
 */
package sessionconfig;

import coroutines.ContinuationHandle;

import suspendimpl.ContinuationBase;

public final class ConfigCollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ConfigCollector this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, letting collect tell this frame apart
        // from a fresh invocation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, null, this);
    }

    public ConfigCollectContinuation(ConfigCollector collector, ContinuationHandle continuation) {
        super(continuation);
        this.this$0 = collector;
    }
}
