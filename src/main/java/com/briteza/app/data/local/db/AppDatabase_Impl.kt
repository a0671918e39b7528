/*
 * Concrete database that supplies the tracker and open-helper factories required by AppDatabase.
 * The tracker gets empty shadows and view-table maps. The helper comes from k0.h with the context,
 * the name briteza.db and a k_2 callback built from the configuration. The migration, spec and
 * converter hooks each return a fresh empty collection.
 */
package com.briteza.app.data.local.db

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.room.invalidation.h
import app.room.invalidation.k_2
import kotlin.reflect.KClass
import storage.AppDataStore

internal class AppDatabase_Impl : AppDatabase() {
    override fun createInvalidationTracker(): h {
        val shadowsMap = HashMap<String, String>(0)

        val viewTablesMap = HashMap<String, Set<String>>(0)

        return h(
            this,
            shadowsMap,
            viewTablesMap,
            "placeholder",
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val cb = k_2(config, AppDataStore(this))
        val context: Context = config.context
        return k0.h(context, "briteza.db", cb)
    }

    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>?, Any?>): List<Any?> {
        val autoMigrations = ArrayList<Any?>()
        return autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs(): Set<KClass<*>> = HashSet()

    override fun createTypeConverters(): Map<KClass<*>, Any?> = HashMap()
}
