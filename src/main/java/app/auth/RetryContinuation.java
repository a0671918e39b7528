package app.auth;

/**
 * Suspension frame for loadThreads. result carries the value it resumes with until loadThreads is
 * entered again.
 */
public final class RetryContinuation extends v1.c_2 {
    public final AiChatThreadRepositoryImpl repository;
    public Object result;
    public int label;

    public RetryContinuation(AiChatThreadRepositoryImpl aiChatThreadRepositoryImpl, v1.c_2 continuation) {
        super(continuation);
        this.repository = aiChatThreadRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadThreads(0, 0, this);
    }
}
