/*
 * Writes external rating values and a sync date onto the media row identified by localPath and
 * sourceId, running on the Connection passed as the function argument.
 */
package app.db.query;

import app.sqlite.Connection;
import app.sqlite.SqlStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateMediaRatings implements Function1 {

    public final Float imdbRating;

    public final Integer metacriticScore;

    public final Integer rtTomatometer;

    public final Integer rtAudienceScore;

    public final long omdbSyncDate;

    public final String localPath;

    public final String sourceId;

    public UpdateMediaRatings(final Float imdbRating, final Integer metacriticScore, final Integer rtTomatometer, final Integer rtAudienceScore, final long omdbSyncDate, final String localPath, final String sourceId) {
        this.imdbRating = imdbRating;
        this.metacriticScore = metacriticScore;
        this.rtTomatometer = rtTomatometer;
        this.rtAudienceScore = rtAudienceScore;
        this.omdbSyncDate = omdbSyncDate;
        this.localPath = localPath;
        this.sourceId = sourceId;
    }

    @Override
    public final Object invoke(final Object it) {
        final long omdbSyncDate = this.omdbSyncDate;
        final String localPath = this.localPath;
        final String sourceId = this.sourceId;
        final Connection connection = (Connection) it;
        final SqlStatement prepare = connection.prepare("\n        UPDATE media \n        SET imdbRating = ?,\n            metacriticScore = ?,\n            rtTomatometer = ?,\n            rtAudienceScore = ?,\n            omdbSyncDate = ?\n        WHERE localPath = ? AND sourceId = ?\n    ");
        try {
            // Each nullable rating is bound as SQL NULL when absent. A missing value therefore
            // clears the stored column rather than keeping the old one.
            if (this.imdbRating == null) {
                prepare.bindNull(1);
            }
            else {
                // In this call the index comes before the value, as in the bindLong and
                // bindText calls. The Float is widened to double.
                prepare.bindDouble(1, this.imdbRating.floatValue());
            }
            if (this.metacriticScore == null) {
                prepare.bindNull(2);
            }
            else {
                // Integer scores are unboxed and widened to long for binding.
                prepare.bindLong(2, ((long) this.metacriticScore.intValue()));
            }
            if (this.rtTomatometer == null) {
                prepare.bindNull(3);
            }
            else {
                prepare.bindLong(3, ((long) this.rtTomatometer.intValue()));
            }
            if (this.rtAudienceScore == null) {
                prepare.bindNull(4);
            }
            else {
                prepare.bindLong(4, ((long) this.rtAudienceScore.intValue()));
            }
            // The sync date is always bound, so each call updates omdbSyncDate even when every
            // rating is null.
            prepare.bindLong(5, omdbSyncDate);
            prepare.bindText(6, localPath);
            prepare.bindText(7, sourceId);
            prepare.step();
            // Unlike the other statements here, this one returns Unit rather than the value from
            // androidx.work.impl.a0_2.D.
            return Unit.INSTANCE;
        }
        finally {
            // The finally block closes the statement on every path, including a failed bind or
            // step.
            prepare.close();
        }
    }
}
