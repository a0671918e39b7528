package app.auth;

/**
 * Suspension frame for createThread. result carries the value it resumes with until createThread
 * is entered again.
 */
public final class SyncStepContinuation extends v1.c_2 {
    public final ChatRepositoryImpl repository;
    public Object result;
    public int label;

    public SyncStepContinuation(ChatRepositoryImpl chatRepositoryImpl, v1.c_2 continuation) {
        super(continuation);
        this.repository = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.createThread(this);
    }
}
