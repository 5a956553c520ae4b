/*
 * Turns on SQLite foreign-key enforcement each time a connection opens, since SQLite keeps that
 * setting per connection.
 */
package db.migration;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ForeignKeyCallback extends RoomDatabase.Callback {
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys = ON;");
    }
}
