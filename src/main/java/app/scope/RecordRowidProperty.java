/*
 * Wraps a scrape recovery row's rowid as a one-argument Kotlin property reference, available as
 * the shared static ROWID instance.
 */
package app.scope;

import app.media.db.ScrapeRecoveryRow;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to the rowid of a {@link ScrapeRecoveryRow}.
 */
public final class RecordRowidProperty extends PropertyReference1Impl {

    public static final RecordRowidProperty ROWID = new RecordRowidProperty(ScrapeRecoveryRow.class, "rowid", "getRowid()J", 0);

    public RecordRowidProperty(Class owner, String name, String signature, int arity) {
        super(owner, name, signature, arity);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a ScrapeRecoveryRow throws ClassCastException; the long rowid
        // comes back boxed.
        return ((ScrapeRecoveryRow) receiver).rowid;
    }
}
