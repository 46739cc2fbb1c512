/*
 * Resume frame for RemoteConfigLoader.loadConfig that stores the resume value and re-enters
 * loadConfig with itself.
 */
package sessionconfig;

import coroutines.ContinuationHandle;

import suspendimpl.ContinuationBase;

public final class RemoteConfigContinuation extends ContinuationBase {
    /**
     * Spilled loader reference kept across suspension, separate from the owning this$0.
     */
    public RemoteConfigLoader L$0;
    public Object result;
    public int label;
    public final RemoteConfigLoader this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption for loadConfig.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadConfig(this);
    }

    public RemoteConfigContinuation(RemoteConfigLoader loader, ContinuationHandle continuation) {
        super(continuation);
        this.this$0 = loader;
    }
}
