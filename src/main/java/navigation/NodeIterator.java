/*
 * Mutable iterator over the destinations held in a DestinationGraph's sparse array, walking values
 * by position. remove detaches the last returned destination by clearing its parent. It then marks
 * that slot with the DELETED marker and sets the array's garbage flag, rather than shifting
 * entries.
 */
package navigation;

import collection.SparseArrayMarkers;
import collection.SparseValueArray;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMutableIterator;

public final class NodeIterator implements Iterator, KMutableIterator {

    public int index;
    public final DestinationGraph nodes;
    public boolean canRemove;

    public NodeIterator(DestinationGraph nodes) {
        this.nodes = nodes;

        // Starts at -1, so the first next() reads position 0.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return index + 1 < nodes.destinations.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        canRemove = true;

        // Pre-increment: index moves forward first, then the value at the new position is
        // returned.
        return (Destination) nodes.destinations.valueAt(++index);
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        }

        SparseValueArray destinations = nodes.destinations;
        ((Destination) destinations.valueAt(index)).parent = null;

        // Detach the entry and flag its slot as deleted.
        Object[] values = destinations.values;
        // A slot that already holds DELETED is left alone, so garbage is set only on a real
        // removal.
        if (values[index] != SparseArrayMarkers.DELETED) {
            values[index] = SparseArrayMarkers.DELETED;
            destinations.garbage = true;
        }

        // index steps back by one, and canRemove is reset, so a second remove without a next()
        // between them throws.
        index--;

        canRemove = false;
    }
}
