/*
 * Continuation frame for a suspended emit on the collector; on resumption it keeps the result and
 * re-enters emit with itself as the continuation, the same steps as FlowEmitContinuation.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationAlt extends ContinuationImpl {
    public final J.z collector;
    public Object result;
    public int label;

    public FlowEmitContinuationAlt(J.z collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
