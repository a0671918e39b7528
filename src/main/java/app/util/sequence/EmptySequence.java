/*
 * A shared sequence with no elements: take and drop, for any count, return the same INSTANCE, and
 * its iterator is Kotlin's EmptyIterator.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements Sequence, Sliceable {
    public static final EmptySequence INSTANCE;

    static {
        INSTANCE = new EmptySequence();
    }

    @Override
    public final Sequence take(int n) {
        return INSTANCE;
    }

    @Override
    public final Sequence drop(int n) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
