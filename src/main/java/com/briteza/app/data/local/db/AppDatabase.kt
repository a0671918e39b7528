/*
 * Abstract database base that holds an open helper, an invalidation tracker and per-class maps for
 * other objects. A subclass supplies the tracker and helper through the abstract factories. The
 * tracker is built during construction, while the helper is built only when init receives a
 * configuration. Auto-migration and type-converter hooks return empty results by default.
 */
package com.briteza.app.data.local.db

import app.room.invalidation.c_2
import app.room.invalidation.h
import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.reflect.KClass

abstract class AppDatabase {
    /**
     * init assigns this; getOpenHelper throws if called before that.
     */
    private lateinit var internalOpenHelper: SupportSQLiteOpenHelper

    internal var callbacks: ArrayList<Any>? = null

    private val transactionLock = ReentrantReadWriteLock()

    init {
        // Transaction id holder; the reference itself is not kept.
        ThreadLocal<Int>()
    }

    private val backingFieldMap: MutableMap<KClass<*>, Any> =
        Collections.synchronizedMap(mutableMapOf())

    private val typeConvertersMap: MutableMap<KClass<*>, Any> = LinkedHashMap<KClass<*>, Any>()

    private val autoMigrations: MutableMap<KClass<*>, Any> = LinkedHashMap<KClass<*>, Any>()

    /**
     * Built from the base constructor, so a subclass's createInvalidationTracker runs before that
     * subclass's own properties are initialized.
     */
    protected val invalidationTracker: h =
        this.createInvalidationTracker()

    open fun init(configuration: DatabaseConfiguration) {
        internalOpenHelper = createOpenHelper(configuration)
    }

    fun getOpenHelper(): SupportSQLiteOpenHelper = internalOpenHelper

    protected abstract fun createInvalidationTracker(): h

    protected abstract fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper

    protected open fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>?, Any?>): List<Any?> =
        emptyList<Any?>()

    protected open fun getRequiredAutoMigrationSpecs(): Set<KClass<*>> = emptySet<KClass<*>>()

    protected open fun createTypeConverters(): Map<KClass<*>, Any?> = emptyMap()

    companion object {
        // Follows a chain of c_2 wrappers through each delegate until one is an instance of klass.
        // It returns null when the chain ends, including when helper is null.
        fun <T : Any> findDelegateOfType(klass: Class<T>, helper: SupportSQLiteOpenHelper?): Any? {
            if (klass.isInstance(helper)) {
                return helper
            } else if (helper is c_2) {
                val delegate: SupportSQLiteOpenHelper? = helper.delegate
                return findDelegateOfType(klass, delegate)
            } else {
                return null
            }
        }
    }
}
