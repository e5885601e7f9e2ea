/*
 * Static helper that passes the forward-only window-fill flag straight to an SQLiteCursor.
 */
package app.sqlite;

import android.database.sqlite.SQLiteCursor;

import androidx.annotation.DoNotInline;

/**
 * Wrapper for {@link SQLiteCursor#setFillWindowForwardOnly(boolean)}.
 */
public abstract class SqliteCursorCompat {
    /**
     * The annotation keeps this call in its own method so tools do not inline it into callers.
     */
    @DoNotInline
    public static void setFillWindowForwardOnly(SQLiteCursor cursor, boolean forwardOnly) {
        cursor.setFillWindowForwardOnly(forwardOnly);
    }
}
