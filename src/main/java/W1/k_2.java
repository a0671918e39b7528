package W1;

import O.q;

import T1.s_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class k_2 extends s_2 {
    /**
     * Holds one cell per slot, with length j_2.f, the same value f() returns.
     */
    public final AtomicReferenceArray e = new AtomicReferenceArray<>(j_2.f);

    public k_2(long id, k_2 previous, int i) {
        super(id, previous, i);
    }

    @Override
    public final int f() {
        return j_2.f;
    }

    @Override
    public final void g(int i, t1.h context) {
        // mark the cell as cancelled
        q cancelled = j_2.e;
        this.e.set(i, cancelled);
        h();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + c + ", hashCode=" + hashCode() + "]";
    }
}
