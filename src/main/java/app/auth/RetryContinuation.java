/*
 * Resumption frame for AiChatThreadRepositoryImpl.loadThreads: invokeSuspend saves the result and
 * calls loadThreads again with itself, passing 0 for both numeric arguments, so the method gets
 * this frame back.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final AiChatThreadRepositoryImpl repository;
    public Object result;
    public int label;

    public RetryContinuation(AiChatThreadRepositoryImpl aiChatThreadRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = aiChatThreadRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadThreads(0, 0, this);
    }
}
