/*
 * A suspension frame for a call that emits null into a FlowCollector. On resumption it stores the
 * incoming result and calls emit again, passing itself as the continuation.
 */
package app.ui.chat;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final FlowCollector collector;
    public Object result;
    public int labelBits;

    public EmitContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resumed before it is handed back to emit.
        this.labelBits |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
