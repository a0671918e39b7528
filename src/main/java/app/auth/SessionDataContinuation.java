package app.auth;

/**
 * Suspension frame for retryMessage. key and result are kept between suspension and resumption.
 */
public final class SessionDataContinuation extends v1.c_2 {
    public String key;
    public final ChatRepositoryImpl repository;
    public Object result;
    public int label;

    public SessionDataContinuation(ChatRepositoryImpl chatRepositoryImpl, v1.c_2 continuation) {
        super(continuation);
        this.repository = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.retryMessage(null, this);
    }
}
