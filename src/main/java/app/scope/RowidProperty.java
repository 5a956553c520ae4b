/*
 * Singleton property reference that reads a ScrapeStatsRow's rowid and returns it boxed as a Long.
 */
package app.scope;

import app.media.db.ScrapeStatsRow;
import vj.x_2;

/** Property reference to {@link ScrapeStatsRow}'s rowid. */
public final class RowidProperty extends x_2 {
    public static final RowidProperty PROPERTY = new RowidProperty(ScrapeStatsRow.class, "rowid", "getRowid()J", 0);

    @Override
    public final Object get(Object obj) {
        // Any receiver that is not a ScrapeStatsRow fails this cast with ClassCastException.
        return Long.valueOf(((ScrapeStatsRow) obj).rowid);
    }

    public RowidProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
