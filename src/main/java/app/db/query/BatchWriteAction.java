/*
 * Runs one batch write of a list of items on the database connection passed to invoke, choosing
 * the path by kind: 0 hands the whole list to the owner's insertAdapter, 1 hands it to its
 * bulkInsertAdapter, and any other value walks the list item by item through the owner's
 * upsertAdapter. invoke always returns Unit.INSTANCE.
 */
package app.db.query;

import android.database.SQLException;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BatchWriteAction implements tj.l_2 {
    public final int kind;
    public final ScrapeStatusConverter owner;
    public final List items;

    public BatchWriteAction(ScrapeStatusConverter scrapeStatusConverter, List list, int kind) {
        this.kind = kind;
        this.owner = scrapeStatusConverter;
        this.items = list;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        p6.b_2 connection = (p6.b_2) arg;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                this.owner.insertAdapter.M(connection, this.items);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                this.owner.bulkInsertAdapter.M(connection, this.items);
                break;
            default:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                androidx.media3.session.d1_2 upsertAdapter = this.owner.upsertAdapter;
                // Throws NullPointerException here if the owner has no upsertAdapter, before any
                // item is touched.
                upsertAdapter.getClass();
                List list = this.items;
                // A null list writes nothing and still returns Unit.INSTANCE.
                if (list != null) {
                    // Insert each item, falling back to an update when the insert fails.
                    for (Object item : list) {
                        // Only SQLException takes the fallback path; any other exception leaves
                        // the loop and reaches the caller.
                        try {
                            ((LoadEpisodesContinuation) upsertAdapter.i).B(connection, item);
                        } catch (SQLException e) {
                            androidx.media3.session.d1_2.g(e);
                            ((QueueItem) upsertAdapter.A).L(connection, item);
                        }
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
