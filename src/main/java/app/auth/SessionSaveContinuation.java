/*
 * Resumption frame for AuthRepository.saveSession. On resume it records the result and calls
 * saveSession again with a null session and this frame as the continuation; this class does not
 * touch tempRepo or tempSession.
 */
package app.auth;

import com.briteza.app.domain.model.AuthSession;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionSaveContinuation extends ContinuationImpl {
    public AuthRepository tempRepo;
    public final AuthRepository repository;
    public AuthSession tempSession;
    public Object result;
    public int label;

    public SessionSaveContinuation(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveSession(null, this);
    }
}
