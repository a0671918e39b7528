/*
 * A lazy drop (kind 0) or take (kind 1) of count elements over another sequence. The constructor
 * rejects a negative count for both kinds, and iterator returns the matching LimitedIterator. take
 * and drop fold repeated operations into one SequenceTakeDrop, a SequenceSlice or EmptySequence
 * instead of nesting.
 */
package app.util.sequence;

import java.util.Iterator;

import app.compose.ComposeNodeHelper;

public final class SequenceTakeDrop implements Sequence, Sliceable {
    // 0 drops the first count elements, 1 keeps only the first count elements
    public final int kind;
    public final Sequence sequence;
    public final int count;

    public SequenceTakeDrop(Sequence sequence, int count, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.sequence = sequence;
                this.count = count;
                if (count < 0) {
                    throw new IllegalArgumentException(ComposeNodeHelper.messageWithSuffix("count must be non-negative, but was ", count, '.').toString());
                }
                return;
            default:
                this.sequence = sequence;
                this.count = count;
                if (count < 0) {
                    throw new IllegalArgumentException(ComposeNodeHelper.messageWithSuffix("count must be non-negative, but was ", count, '.').toString());
                }
                return;
        }
    }

    @Override
    public final Sequence take(int n) {
        switch (this.kind) {
            case 0:
                int c = this.count;
                // Dropping 3 then taking 2 becomes a slice from 3 to 5. If count plus n overflows
                // to a negative int, the take is wrapped around this instead.
                return n + c < 0 ? new SequenceTakeDrop(this, n, 1) : new SequenceSlice(this.sequence, c, c + n);
            default:
                return n >= this.count ? this : new SequenceTakeDrop(this.sequence, n, 1);
        }
    }

    @Override
    public final Sequence drop(int n) {
        switch (this.kind) {
            case 0:
                int c2 = this.count + n;
                // Dropping 3 then 4 becomes one drop of 7 from the base sequence, with the same
                // overflow fallback.
                return c2 < 0 ? new SequenceTakeDrop(this, n, 0) : new SequenceTakeDrop(this.sequence, c2, 0);
            default:
                int c = this.count;
                // Taking 5 then dropping 2 is a slice from 2 to 5, and dropping 5 or more leaves
                // nothing.
                return n >= c ? EmptySequence.INSTANCE : new SequenceSlice(this.sequence, n, c);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new LimitedIterator(this);
            default:
                return new LimitedIterator(this, (byte) 0);
        }
    }
}
