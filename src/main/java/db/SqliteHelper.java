/*
 * Closeable handle whose single extra operation switches write-ahead logging on or off.
 */
package db;

import java.io.Closeable;

public interface SqliteHelper extends Closeable{
    void setWriteAheadLoggingEnabled(boolean enabled);
}
