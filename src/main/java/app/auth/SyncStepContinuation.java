/*
 * Resumption frame for ChatRepositoryImpl.createThread: invokeSuspend keeps the resumed value and
 * calls createThread again with this frame as its only argument.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepContinuation extends ContinuationImpl {
    public final ChatRepositoryImpl repository;
    public Object result;
    public int label;

    public SyncStepContinuation(ChatRepositoryImpl chatRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.createThread(this);
    }
}
