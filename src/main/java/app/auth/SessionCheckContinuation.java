/*
 * Resumption frame for ChatRepositoryImpl.setMessageFeedback: the resumed value is stored in
 * result, then setMessageFeedback is called again with null for both inputs and this frame as the
 * continuation.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionCheckContinuation extends ContinuationImpl {
    public final ChatRepositoryImpl repository;
    public Object result;
    public int label;

    public SessionCheckContinuation(ChatRepositoryImpl chatRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.setMessageFeedback(null, null, this);
    }
}
