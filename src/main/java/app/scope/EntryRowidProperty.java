/*
 * Wraps a scrape stats row's rowid as a one-argument Kotlin property reference, shared through the
 * static ROWID instance.
 */
package app.scope;

import app.media.db.ScrapeStatsRow;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to the rowid of a {@link ScrapeStatsRow}.
 */
public final class EntryRowidProperty extends PropertyReference1Impl {

    public static final EntryRowidProperty ROWID = new EntryRowidProperty(ScrapeStatsRow.class, "rowid", "getRowid()J", 0);

    public EntryRowidProperty(Class owner, String name, String signature, int arity) {
        super(owner, name, signature, arity);
    }

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver, so any other type throws ClassCastException; the long rowid is
        // returned boxed.
        return ((ScrapeStatsRow) receiver).rowid;
    }
}
