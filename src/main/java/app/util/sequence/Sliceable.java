/*
 * Adds take and drop, which implementations answer with a new or narrowed Sequence.
 */
package app.util.sequence;

public interface Sliceable extends Sequence {
    Sequence take(int count);

    Sequence drop(int count);
}
