package kotlinx.coroutines.sync;

import T1.s_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends s_2 {
    /**
     * Holds one cell per slot, with length SemaphoreKt.SEGMENT_SIZE, the same value f() returns.
     */
    public final AtomicReferenceArray acquirers = new AtomicReferenceArray<>(SemaphoreKt.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment previous, int i) {
        super(id, previous, i);
    }

    @Override
    public final int f() {
        return SemaphoreKt.SEGMENT_SIZE;
    }

    @Override
    public final void g(int i, CoroutineContext context) {
        // mark the cell as cancelled
        this.acquirers.set(i, SemaphoreKt.CANCELLED);
        h();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + c + ", hashCode=" + hashCode() + "]";
    }
}
