package db.migration;

import androidx.room.o1_2;

import sqlite.SqliteDatabase;

public final class ForeignKeyCallback extends o1_2 {
    @Override
    public final void a(SqliteDatabase db) {
        // SQLite keeps foreign-key enforcement per connection, so it is switched on each time this
        // runs.
        db.execSQL("PRAGMA foreign_keys = ON;");
    }
}
