/*
 * Abstract type combining SqliteHelper and DelegateProvider; declares no members itself.
 */
package app.room.invalidation;

import db.SqliteHelper;

public abstract class DelegatingDatabase implements SqliteHelper, DelegateProvider {
}
