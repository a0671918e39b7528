package W1;

import O.q;

public abstract class j_2 {
    public static final int a = T1.a_2.n("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final q b = new q("PERMIT", 1);
    public static final q c = new q("TAKEN", 1);
    public static final q d = new q("BROKEN", 1);
    public static final q e = new q("CANCELLED", 1);
    /**
     * Every k_2 sizes its cell array by this, so f() matches that length.
     */
    public static final int f = T1.a_2.n("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
