/*
 * Replaces either the poster path or the backdrop path of one visible media row, chosen by
 * usePoster. The write happens only when that column still holds currentPath, so it acts as a
 * compare-and-set on the artwork path.
 */
package app.db.query;

import app.sqlite.Connection;
import app.sqlite.SqlStatement;
import kotlin.jvm.functions.Function1;

public final class UpdateMediaArtwork implements Function1 {

    public final boolean usePoster;

    public final String posterPath;

    public final String localPath;

    public final String sourceId;

    public final int tmdbId;

    public final String currentPath;

    public UpdateMediaArtwork(final boolean usePoster, final String posterPath, final String localPath, final String sourceId, final int tmdbId, final String currentPath) {
        this.usePoster = usePoster;
        this.posterPath = posterPath;
        this.localPath = localPath;
        this.sourceId = sourceId;
        this.tmdbId = tmdbId;
        this.currentPath = currentPath;
    }

    @Override
    public final Object invoke(final Object it) {
        final boolean usePoster = this.usePoster;
        final String posterPath = this.posterPath;
        final String localPath = this.localPath;
        final String sourceId = this.sourceId;
        final int tmdbId = this.tmdbId;
        final String currentPath = this.currentPath;
        final Connection connection = (Connection) it;
        final SqlStatement prepare = connection.prepare("\n        UPDATE media SET\n            posterPath = CASE WHEN ? THEN ? ELSE posterPath END,\n            backdropPath = CASE WHEN ? THEN backdropPath ELSE ? END\n        WHERE localPath = ? AND sourceId = ? AND tmdbId = ? AND isHidden = 0\n            AND CASE WHEN ? THEN posterPath ELSE backdropPath END = ?\n    ");
        // The flag is bound as 0 or 1 for the CASE WHEN conditions.
        final long flag = usePoster ? 1 : 0;
        try {
            // Slots 1, 3 and 8 all take the same flag, so both SET branches and the WHERE
            // comparison agree on which column is targeted. posterPath fills both slot 2 and slot
            // 4, so it is the new value whichever column is written.
            prepare.bindLong(1, flag);
            prepare.bindText(2, posterPath);
            prepare.bindLong(3, flag);
            prepare.bindText(4, posterPath);
            prepare.bindText(5, localPath);
            prepare.bindText(6, sourceId);
            prepare.bindLong(7, ((long) tmdbId));
            prepare.bindLong(8, flag);
            // Example: with usePoster false, posterPath b2 and currentPath b1, backdropPath
            // becomes b2 only on a row whose backdropPath is b1, and posterPath is left as it is.
            // A row that already holds another path, or whose isHidden is not 0, is not touched.
            prepare.bindText(9, currentPath);
            prepare.step();
            return androidx.work.impl.a0_2.D(connection);
        }
        finally {
            prepare.close();
        }
    }
}
