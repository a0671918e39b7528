/*
 * Saved state for a suspended AuthRepository.clearSession call: on resumption it keeps the result
 * and calls clearSession again with itself as the continuation, so the method receives this frame
 * back.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrefsSaveContinuation extends ContinuationImpl {
    public AuthRepository tempOwner;
    public final AuthRepository repository;
    public Object result;
    public int label;

    public PrefsSaveContinuation(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.clearSession(this);
    }
}
