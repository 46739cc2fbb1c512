/*
 * Resume frame for ConfigFetcher.fetchConfig, keeping an object and a FetchLock alive across
 * suspension along with the resume value and label.
 */
package sessionconfig;

import coroutines.ContinuationHandle;

import suspendimpl.ContinuationBase;

import sync.FetchLock;

public final class ConfigFetchContinuation extends ContinuationBase {
    /**
     * L$0 and L$1 hold locals spilled across a suspension point so they survive until fetchConfig
     * resumes.
     */
    public Object L$0;
    public FetchLock L$1;
    public Object result;
    public int label;
    public final ConfigFetcher this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so fetchConfig continues from label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchConfig(this);
    }

    public ConfigFetchContinuation(ConfigFetcher configFetcher, ContinuationHandle continuation) {
        super(continuation);
        this.this$0 = configFetcher;
    }
}
