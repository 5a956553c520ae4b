/*
 * Enables SQLite foreign key enforcement on the database passed to its overridden callback a.
 */
package app.database.migration;

import androidx.room.l1_2;

import sqlite.SqlDatabase;

public final class ForeignKeysCallback extends l1_2 {

    @Override
    public final void a(SqlDatabase db) {
        db.execSQL("PRAGMA foreign_keys = ON;");
    }
}
