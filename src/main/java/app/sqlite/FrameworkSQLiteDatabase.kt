/*
 * Wraps either an SQLiteDatabase or an SQLiteStatement, and delegateType records which one. close
 * switches on that type. Every other method casts to SQLiteDatabase and throws ClassCastException
 * on an instance built around a statement. query and rawQuery build a plain SQLiteCursor with no
 * bind arguments.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteClosable
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import android.database.sqlite.SQLiteStatement
import java.io.Closeable
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Delegates calls to a wrapped [SQLiteDatabase] or [SQLiteStatement].
 */
class FrameworkSQLiteDatabase : Closeable {
    /**
     * This constructor sets delegateType to 1, which makes close treat the delegate as an
     * SQLiteProgram.
     */
    constructor(delegate: SQLiteStatement) : super() {
        this.delegateType = 1
        this.delegate = delegate
    }

    constructor(delegate: SQLiteDatabase) : super() {
        this.delegateType = 0
        this.delegate = delegate
    }

    /**
     * This must only be called on a database-backed instance.
     */
    fun endTransaction() {
        (delegate as SQLiteDatabase).endTransaction();
        return;
    }

    /**
     * Type 0 closes the database. Any other value is closed as an SQLiteProgram, which is the
     * superclass of SQLiteStatement.
     */
    override fun close() {
        when (this.delegateType) {
            0 -> (delegate as SQLiteDatabase).close();
            else -> (delegate as SQLiteProgram).close();
        }
        return;
    }

    fun execSQL(sql: String) {
        (delegate as SQLiteDatabase).execSQL(sql);
        return;
    }

    /**
     * The factory lambda builds an SQLiteCursor from the driver, the edit table and the query it
     * is given. The edit table is passed as null.
     */
    fun rawQuery(sqlQuery: SimpleSQLiteQuery): Cursor {
        val cursor = (delegate as SQLiteDatabase).rawQueryWithFactory(
            { _, cursorDriver, editTable, query ->
                SQLiteCursor(cursorDriver, editTable, query!!)
            },
            sqlQuery.sql, EMPTY_STRING_ARRAY, null
        );
        return cursor;
    }

    fun query(query: String): Cursor {
        return rawQuery(SimpleSQLiteQuery(query))
    }

    // 0 wraps a SQLiteDatabase, 1 wraps a SQLiteStatement
    @JvmField
    var delegateType: Int = 0

    @JvmField
    val delegate: SQLiteClosable

    /**
     * This single shared empty array is passed as the selection args, so no query allocates its
     * own array.
     */
    companion object {
        @JvmField
        val EMPTY_STRING_ARRAY: Array<String> = emptyArray<String>();
    }
}
