package kotlinx.coroutines.sync;

/**
 * Passes both constructor arguments unchanged to SemaphoreAndMutexImpl and adds nothing of its own.
 */
public final class SemaphoreImpl extends SemaphoreAndMutexImpl implements Semaphore {
    public SemaphoreImpl(int i, int i1) {
        super(i, i1);
    }
}
