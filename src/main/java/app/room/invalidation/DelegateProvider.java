/*
 * Gives access to an underlying SqliteHelper through getDelegate.
 */
package app.room.invalidation;

import db.SqliteHelper;

public interface DelegateProvider {
    SqliteHelper getDelegate();
}
