package app.auth;

/**
 * Suspension frame for clearSession. tempOwner and result are kept between suspension and
 * resumption.
 */
public final class PrefsSaveContinuation extends v1.c_2 {
    public AuthRepository tempOwner;
    public final AuthRepository repository;
    public Object result;
    public int label;

    public PrefsSaveContinuation(AuthRepository authRepository, v1.c_2 continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.clearSession(this);
    }
}
