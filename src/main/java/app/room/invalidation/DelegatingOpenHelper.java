/*
 * Another abstract SqliteHelper that exposes a delegate; adds no members itself.
 */
package app.room.invalidation;

import db.SqliteHelper;

public abstract class DelegatingOpenHelper implements SqliteHelper, DelegateProvider {
}
