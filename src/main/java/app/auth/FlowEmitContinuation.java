package app.auth;

public final class FlowEmitContinuation extends v1.c_2 {
    public final J.z collector;
    /**
     * Holds the value this frame was resumed with. It is set before emit is entered again.
     */
    public Object result;
    public int label;

    public FlowEmitContinuation(J.z zVar, t1.c_2 continuation) {
        super(continuation);
        this.collector = zVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
