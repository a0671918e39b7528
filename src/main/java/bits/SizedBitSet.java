/*
 * BitSet that, once built, records in initialSize the value size() returned just after the
 * superclass constructor ran with bitCount.
 */
package bits;

import java.util.BitSet;

public final class SizedBitSet extends BitSet {
    public final int initialSize = size();

    public SizedBitSet(int bitCount) {
        super(bitCount);
    }
}
