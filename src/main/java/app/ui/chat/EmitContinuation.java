package app.ui.chat;

import collector.ValueCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds suspended state for collector.emit.
 */
public final class EmitContinuation extends ContinuationImpl {

    public final ValueCollector collector;
    public Object result;
    public int labelBits;

    public EmitContinuation(ValueCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags this call as a resumption before emit is re-entered with this
        // continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
