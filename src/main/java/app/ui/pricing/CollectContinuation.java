/*
 * Holds the suspended state of a FlowCollector's emit call, so that on resumption emit is
 * re-entered with this same object and can continue from its stored label and result.
 */
package app.ui.pricing;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public CollectContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before emit is re-entered so that the resumed call can read the value delivered
        // on resume.
        this.result = result;
        // sign bit marks a resumed call before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
