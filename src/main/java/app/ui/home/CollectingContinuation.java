package app.ui.home;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for FlowCollector.emit. On resume, emit is re-entered with this frame and
 * continues from the stored state.
 */
public final class CollectingContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FlowCollector collector;

    public CollectingContinuation(FlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
