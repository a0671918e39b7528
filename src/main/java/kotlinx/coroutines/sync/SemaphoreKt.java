package kotlinx.coroutines.sync;

import O.q;

public abstract class SemaphoreKt {
    public static final int MAX_SPIN_CYCLES = T1.a_2.n("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final q PERMIT = new q("PERMIT", 1);
    public static final q TAKEN = new q("TAKEN", 1);
    public static final q BROKEN = new q("BROKEN", 1);
    public static final q CANCELLED = new q("CANCELLED", 1);
    /**
     * Every SemaphoreSegment sizes its cell array by this, so f() matches that length.
     */
    public static final int SEGMENT_SIZE = T1.a_2.n("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
