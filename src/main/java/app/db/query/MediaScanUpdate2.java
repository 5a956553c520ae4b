/*
 * Applies a scan result to the media rows matched by localPath and sourceId. invoke hands a fixed
 * UPDATE to the connection's b1, fills thirteen positions from the fields, calls W0, and returns
 * the int from a0_2.D(connection) boxed as an Integer. remoteUrl and lastScanned are always
 * written. The nine descriptive columns take the new values only where the row's tmdbId is NULL
 * and otherwise keep what they hold. The statement is closed on both the success path and the
 * throwing path.
 */
package app.db.query;

import app.sqlite.b_2;
import app.sqlite.d_2;
import kotlin.jvm.internal.Intrinsics;

public final class MediaScanUpdate2 implements tj.l_2 {
    public final String remoteUrl;
    public final long lastScanned;
    public final String title;
    /**
     * Boxed so that a missing year goes through m instead of a number. seasonNumber and
     * episodeNumber work the same way.
     */
    public final Integer year;
    public final String mediaType;
    public final String seriesName;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final String videoIdentity;
    public final String hdrIdentity;
    public final String audioIdentity;
    public final String localPath;
    public final String sourceId;

    public MediaScanUpdate2(String remoteUrl, long lastScanned, String title, Integer year, String mediaType, String seriesName, Integer seasonNumber, Integer episodeNumber, String videoIdentity, String hdrIdentity, String audioIdentity, String localPath, String sourceId) {
        this.remoteUrl = remoteUrl;
        this.lastScanned = lastScanned;
        this.title = title;
        this.year = year;
        this.mediaType = mediaType;
        this.seriesName = seriesName;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.videoIdentity = videoIdentity;
        this.hdrIdentity = hdrIdentity;
        this.audioIdentity = audioIdentity;
        this.localPath = localPath;
        this.sourceId = sourceId;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            b_2 connection = (b_2) _connection;
            Intrinsics.checkNotNullParameter(connection, "_connection");
            // Positions 1 to 11 follow the SET order, and 12 and 13 feed the WHERE clause. A row
            // whose tmdbId is set still has positions 3 to 11 supplied, but its CASE expressions
            // keep the stored values.
            d_2 _stmt = connection.b1("\n        UPDATE media SET remoteUrl = ?, lastScanned = ?,\n            title = CASE WHEN tmdbId IS NULL THEN ? ELSE title END,\n            year = CASE WHEN tmdbId IS NULL THEN ? ELSE year END,\n            mediaType = CASE WHEN tmdbId IS NULL THEN ? ELSE mediaType END,\n            seriesName = CASE WHEN tmdbId IS NULL THEN ? ELSE seriesName END,\n            seasonNumber = CASE WHEN tmdbId IS NULL THEN ? ELSE seasonNumber END,\n            episodeNumber = CASE WHEN tmdbId IS NULL THEN ? ELSE episodeNumber END,\n            videoIdentity = CASE WHEN tmdbId IS NULL THEN ? ELSE videoIdentity END,\n            hdrIdentity = CASE WHEN tmdbId IS NULL THEN ? ELSE hdrIdentity END,\n            audioIdentity = CASE WHEN tmdbId IS NULL THEN ? ELSE audioIdentity END\n        WHERE localPath = ? AND sourceId = ?\n    ");
            int changedRows;
            try {
                String remoteUrl = this.remoteUrl;
                // Each nullable field chooses between m and X. title, mediaType, localPath and
                // sourceId have no null branch and always go through X.
                if (remoteUrl == null) {
                    _stmt.m(1);
                } else {
                    _stmt.X(1, remoteUrl);
                }
                _stmt.h(2, this.lastScanned);
                _stmt.X(3, this.title);
                Integer year = this.year;
                if (year == null) {
                    _stmt.m(4);
                } else {
                    // The Integer is widened to long for h, so a year of 2021 is passed as 2021L.
                    _stmt.h(4, (long) year.intValue());
                }
                _stmt.X(5, this.mediaType);
                String seriesName = this.seriesName;
                if (seriesName == null) {
                    _stmt.m(6);
                } else {
                    _stmt.X(6, seriesName);
                }
                Integer seasonNumber = this.seasonNumber;
                if (seasonNumber == null) {
                    _stmt.m(7);
                } else {
                    _stmt.h(7, (long) seasonNumber.intValue());
                }
                Integer episodeNumber = this.episodeNumber;
                if (episodeNumber == null) {
                    _stmt.m(8);
                } else {
                    _stmt.h(8, (long) episodeNumber.intValue());
                }
                String videoIdentity = this.videoIdentity;
                if (videoIdentity == null) {
                    _stmt.m(9);
                } else {
                    _stmt.X(9, videoIdentity);
                }
                String hdrIdentity = this.hdrIdentity;
                if (hdrIdentity == null) {
                    _stmt.m(10);
                } else {
                    _stmt.X(10, hdrIdentity);
                }
                String audioIdentity = this.audioIdentity;
                if (audioIdentity == null) {
                    _stmt.m(11);
                } else {
                    _stmt.X(11, audioIdentity);
                }
                _stmt.X(12, this.localPath);
                _stmt.X(13, this.sourceId);
                _stmt.W0();
                // Read right after W0, while the statement is still open.
                changedRows = androidx.work.impl.a0_2.D(connection);
            } catch (Throwable th) {
                _stmt.close();
                throw th;
            }
            _stmt.close();
            // The count is boxed because invoke returns Object.
            return Integer.valueOf(changedRows);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
