package app.auth;

import R1.g0_2;

/**
 * A flow that picks one of five J.z wrappers by index. Each collect call collects the upstream
 * once.
 */
public final class IndexedFlow implements R1.i_2 {
    public final int index;
    public final g0_2 upstream;

    public IndexedFlow(g0_2 upstreamFlow, int i) {
        this.index = i;
        this.upstream = upstreamFlow;
    }

    @Override
    public final Object collect(R1.j_2 collector, t1.c_2 continuation) {
        // each variant wraps the collector with its own mapping
        switch (this.index) {
            case 0:
                Object collect = this.upstream.collect(new J.z(collector, 3), continuation);
                // A suspension marker is passed up unchanged, and any other result is replaced by
                // p1.p_2.a.
                return collect == u1.a_2.COROUTINE_SUSPENDED ? collect : p1.p_2.a;
            case 1:
                Object collect2 = this.upstream.collect(new J.z(collector, 5), continuation);
                return collect2 == u1.a_2.COROUTINE_SUSPENDED ? collect2 : p1.p_2.a;
            case 2:
                Object collect3 = this.upstream.collect(new J.z(collector, 6), continuation);
                return collect3 == u1.a_2.COROUTINE_SUSPENDED ? collect3 : p1.p_2.a;
            case 3:
                Object collect4 = this.upstream.collect(new J.z(collector, 7), continuation);
                return collect4 == u1.a_2.COROUTINE_SUSPENDED ? collect4 : p1.p_2.a;
            // Any index other than 0 to 3 falls through to variant 8.
            default:
                Object collect5 = this.upstream.collect(new J.z(collector, 8), continuation);
                return collect5 == u1.a_2.COROUTINE_SUSPENDED ? collect5 : p1.p_2.a;
        }
    }
}
