/*
 * Loading this class creates a new ThreadLocal in its static initializer. The class has no
 * members.
 */
package navigation;

public final class ThreadLocalHolder {

    static {
        new ThreadLocal<>();
    }
}
