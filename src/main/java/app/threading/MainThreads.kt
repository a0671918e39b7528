/*
 * Creates asynchronous main-thread Handlers by calling Handler.createAsync through reflection;
 * their messages are not held back by synchronization barriers.
 */
package app.threading

import P1.e_2
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreads {
    const val DEFAULT_FLAG = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The dispatcher built here is discarded; a failure only yields null.
        runCatching { e_2(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(mainLooper: Looper?): Handler {
        // createAsync is static, so invoke takes null as its receiver; reflection failures
        // propagate as exceptions.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, mainLooper) as Handler
    }

}
