/*
 * Holds the context, name and callback, and creates an OpenHelper lazily on first access to
 * lazyHelper. close and setWriteAheadLoggingEnabled only reach the helper if it already exists, so
 * neither call forces it to be created.
 */
package app.sqlite

import android.content.Context
import db.SqliteHelper
import initializer.LazyInitializer
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Wraps an [OpenHelper] that is only created on first use.
 */
class FrameworkSQLiteOpenHelper(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback
) : SqliteHelper {
    /**
     * The isInitialized check means closing an unused wrapper does not build a helper just to
     * close it.
     */
    override fun close() {
        if (lazyHelper.isInitialized()) {
            lazyHelper.value.close()
        }
        return;
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyHelper.isInitialized()) {
            lazyHelper.value.setWriteAheadLoggingEnabled(enabled)
        }
        // The flag is stored even when no helper exists yet.
        this.writeAheadLoggingEnabled = enabled;
        return;
    }

    /**
     * lazy(...) uses Kotlin's default synchronized mode, so the initializer runs at most once even
     * if several threads touch the value at the same time.
     */
    @JvmField
    val lazyHelper: Lazy<OpenHelper> = lazy(LazyInitializer(this, 8))

    @JvmField
    var writeAheadLoggingEnabled = false
}
