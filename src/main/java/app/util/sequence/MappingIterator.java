/*
 * Lazily maps a sequence using the sequence and transform taken from an EmptyStateContentLambda.
 * Each next pulls one element from that sequence's iterator and returns transform applied to it,
 * while hasNext just asks the underlying iterator.
 */
package app.util.sequence;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappingIterator implements Iterator, KMappedMarker {
    public final EmptyStateContentLambda source;
    public final Iterator iterator;

    @Override
    public final Object next() {
        return ((Function1) this.source.transform).invoke(this.iterator.next());
    }

    public MappingIterator(EmptyStateContentLambda source) {
        this.source = source;
        this.iterator = ((Sequence) source.sequence).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
