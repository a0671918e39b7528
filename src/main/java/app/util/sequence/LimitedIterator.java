/*
 * Iterates the sequence wrapped by a SequenceTakeDrop, either past its first count elements or up
 * to count of them. It reads the underlying iterator lazily and counts down the mutable count
 * field as it goes.
 */
package app.util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LimitedIterator implements Iterator, KMappedMarker {
    // 0 skips the first count elements, 1 yields at most count elements
    public final int kind;
    public final Iterator sequence;
    public int count;

    /**
     * The byte parameter only tells this constructor apart from the other; its value is never
     * read.
     */
    public LimitedIterator(SequenceTakeDrop sequenceTakeDrop, byte marker) {
        this.kind = 1;
        this.count = sequenceTakeDrop.count;
        this.sequence = sequenceTakeDrop.sequence.iterator();
    }

    public LimitedIterator(SequenceTakeDrop sequenceTakeDrop) {
        this.kind = 0;
        this.sequence = sequenceTakeDrop.sequence.iterator();
        this.count = sequenceTakeDrop.count;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Skipping happens on the first hasNext or next, after which count is 0. With
                // count 2 over a, b, c, the first hasNext consumes a and b and returns true, and
                // next yields c.
                while (this.count > 0 && this.sequence.hasNext()) {
                    this.sequence.next();
                    this.count--;
                }
                return this.sequence.hasNext();
            default:
                return this.count > 0 && this.sequence.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                while (this.count > 0 && this.sequence.hasNext()) {
                    this.sequence.next();
                    this.count--;
                }
                return this.sequence.next();
            default:
                // With count 2 over a, b, c, next returns a then b, leaving count at 0. hasNext
                // then turns false, and a further next throws NoSuchElementException.
                if (this.count == 0) {
                    throw new NoSuchElementException();
                }
                this.count--;
                return this.sequence.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
