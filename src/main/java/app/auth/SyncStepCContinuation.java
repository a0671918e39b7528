/*
 * Resumption frame for ChatRepositoryImpl.loadHistory: on resume it records the result and
 * re-enters loadHistory with a null String and this frame; this class does not touch current.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepCContinuation extends ContinuationImpl {
    public ChatRepositoryImpl current;
    public final ChatRepositoryImpl repository;
    public Object result;
    public int label;

    public SyncStepCContinuation(ChatRepositoryImpl chatRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadHistory((String) null, this);
    }
}
