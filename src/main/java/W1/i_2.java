package W1;

/**
 * Passes both constructor arguments unchanged to h and adds nothing of its own.
 */
public final class i_2 extends h implements e_2 {
    public i_2(int i, int i1) {
        super(i, i1);
    }
}
