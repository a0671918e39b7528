/*
 * A view of the elements of sequence from startIndex up to but not including endIndex, validated
 * once in the constructor. take and drop shift the bounds to give a new slice, this same slice or
 * EmptySequence, without touching the underlying sequence.
 */
package app.util.sequence;

import java.util.Iterator;

import app.compose.ComposeNodeHelper;
import app.messages.MessageBuilder;

public final class SequenceSlice implements Sequence, Sliceable {
    public final Sequence sequence;
    public final int startIndex;
    public final int endIndex;

    public SequenceSlice(Sequence sequence, int startIndex, int endIndex) {
        this.sequence = sequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // Checks run in order: start sign, then end sign, then end below start. So bounds of -1
        // and -5 report the start index.
        if (startIndex < 0) {
            throw new IllegalArgumentException(MessageBuilder.valueMessage(startIndex, "startIndex should be non-negative, but is ").toString());
        }
        if (endIndex >= 0) {
            if (endIndex < startIndex) {
                throw new IllegalArgumentException(ComposeNodeHelper.rangeMessage("endIndex should be not less than startIndex, but was ", endIndex, startIndex, " < ").toString());
            }
            return;
        }
        throw new IllegalArgumentException(MessageBuilder.valueMessage(endIndex, "endIndex should be non-negative, but is ").toString());
    }

    @Override
    public final Sequence take(int count) {
        // With bounds 2 to 6, take(3) gives 2 to 5 and take(4) or more returns this. drop(1) gives
        // 3 to 6, and drop(4) or more gives EmptySequence.
        return count >= this.endIndex - this.startIndex ? this : new SequenceSlice(this.sequence, this.startIndex, count + this.startIndex);
    }

    @Override
    public final Sequence drop(int count) {
        return count >= this.endIndex - this.startIndex ? EmptySequence.INSTANCE : new SequenceSlice(this.sequence, count + this.startIndex, this.endIndex);
    }

    @Override
    public final Iterator iterator() {
        return new ThreadListEffect(this);
    }
}
