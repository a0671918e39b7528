/*
 * Flow that adapts an upstream g0_2 flow. On each collect it wraps the downstream collector in a
 * J.z built with one of five codes chosen by index, then collects upstream through that wrapper.
 * Each call returns either the suspension marker or Unit.
 */
package app.auth;

import R1.g0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
    /**
     * Selects the wrapper code: 0 to 3 give 3, 5, 6 and 7, and any other value, including
     * negatives, gives 8.
     */
    public final int index;
    public final g0_2 upstream;

    public IndexedFlow(g0_2 upstreamFlow, int index) {
        this.index = index;
        this.upstream = upstreamFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // each variant wraps the collector with its own mapping
        switch (this.index) {
            case 0:
                // The original collector is handed to J.z, and upstream emissions go to that
                // wrapper rather than straight to the collector.
                Object collect = this.upstream.collect(new J.z(collector, 3), continuation);
                // A suspension marker is passed up unchanged, and any other result is replaced by
                // Unit.INSTANCE.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new J.z(collector, 5), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.upstream.collect(new J.z(collector, 6), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.upstream.collect(new J.z(collector, 7), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            default:
                // The default branch covers every index above 3 or below 0; for example, index 9
                // collects with code 8.
                Object collect5 = this.upstream.collect(new J.z(collector, 8), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
        }
    }
}
