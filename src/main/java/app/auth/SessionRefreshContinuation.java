/*
 * Resumption frame for ChatRepositoryImpl.sendMessage: invokeSuspend stores the resumed value and
 * calls sendMessage again with null, null, false and this frame; this class neither reads nor
 * writes key.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRefreshContinuation extends ContinuationImpl {
    public String key;
    public final ChatRepositoryImpl repository;
    public Object result;
    public int label;

    public SessionRefreshContinuation(ChatRepositoryImpl chatRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendMessage(null, null, false, this);
    }
}
