/*
 * Fetches one page of media rows through an androidx SQLite connection, reading each result row
 * column by column into a MediaEntity and pairing it with its rowid in a MediaRecord. The paging
 * values are fixed at construction, and the query runs only when invoke is handed a connection.
 * Both queries select the same columns in the same order and share the filter on hidden state,
 * tmdbId and poster, so the two branches read identical column indexes. The mode decides whether
 * the extra tmdb_images path test is applied, and the prepared statement is closed on every exit.
 */
package app.db.query;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.media.model.ScrapeStatus;
import app.media.model.SourceType;
import com.garretec.tv.data.database.entity.MediaEntity;
import converter.SourceTypeConverter;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Reads one page of visible media rows that have a TMDB id and a poster, after a given rowid.
 * Mode 0 only keeps rows whose poster or backdrop lies under tmdb_images.
 */
public final class MediaRowsQuery implements Function1 {
    /**
     * Selects the query: 0 adds the tmdb_images path test, and any other value runs the plain
     * query in the default branch.
     */
    public final int mode;
    /**
     * Exclusive lower bound bound to rowid > ?; with afterRowId 0 a page starts at the lowest
     * positive rowid, and passing the rowid of the last returned record fetches the following
     * page.
     */
    public final long afterRowId;
    /**
     * Bound to LIMIT, the most rows one page can hold; 0 yields an empty list, and SQLite treats a
     * negative LIMIT as no upper bound.
     */
    public final int batchSize;

    /**
     * Argument order differs from field order: the rowid bound comes first and the mode last.
     */
    public MediaRowsQuery(long afterRowId, int batchSize, ScrapeStatusConverter scrapeStatusConverter, int mode) {
        this.mode = mode;
        this.afterRowId = afterRowId;
        this.batchSize = batchSize;
    }

    @Override
    public final Object invoke(Object obj) {
        // Declared outside the switch and set just before each record is built; it only carries
        // the current row's rowid into MediaRecord.
        long rowId;
        // Keyset paging: both branches filter on rowid > ? and sort by rowid, so consecutive pages
        // never overlap as long as each afterRowId is the last rowid of the page before.
        switch (mode) {
            case 0:
                int limit = batchSize;
                // Example for the path test: a posterPath of /cache/tmdb_images/p.jpg passes, and
                // so does a poster stored elsewhere when backdropPath is /cache/tmdb_images/b.jpg;
                // SQLite LIKE ignores ASCII case, so /TMDB_Images/ also matches. The parentheses
                // keep the OR from escaping the other AND conditions.
                String tmdbImageSql = "\n        SELECT rowid, \n    localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber,\n    overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate,\n    sourceType, CASE WHEN sourceType IN ('GUANGYAPAN', 'BAIDUPAN') THEN remoteUrl END AS remoteUrl,\n    parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,\n    imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, status, originalLanguage, omdbSyncDate,\n    tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden\n FROM media WHERE isHidden = 0 AND tmdbId IS NOT NULL AND posterPath IS NOT NULL AND posterPath != ''\n        AND (posterPath LIKE '%/tmdb_images/%' OR backdropPath LIKE '%/tmdb_images/%')\n        AND rowid > ? ORDER BY rowid LIMIT ?\n    ";
                // obj must be a SQLiteConnection, or the cast throws ClassCastException before any
                // statement exists.
                SQLiteStatement tmdbImageStatement = ((SQLiteConnection) obj).prepare(tmdbImageSql);
                try {
                    // Bind indexes are 1-based and follow the order of the placeholders: 1 is the
                    // rowid bound, 2 is the LIMIT.
                    tmdbImageStatement.bindLong(1, (long) afterRowId);
                    tmdbImageStatement.bindLong(2, (long) limit);
                    ArrayList tmdbImageRows = new ArrayList();
                    // step() advances one result row per call and returns false after the last, so
                    // an empty page gives an empty list rather than null.
                    while (tmdbImageStatement.step()) {
                        // Read indexes are 0-based and shifted by one from the column list because
                        // rowid is column 0: localPath is 1, sourceId 2, and isHidden ends at 48.
                        // Adding or reordering a SELECT column means renumbering every read below
                        // and in the default branch.
                        long currentRowId = tmdbImageStatement.getLong(0);
                        // localPath, sourceId, title and mediaType are read without an isNull
                        // check, so the mapping assumes these columns are filled.
                        String localPath = tmdbImageStatement.getText(1);
                        String sourceId = tmdbImageStatement.getText(2);
                        String title = tmdbImageStatement.getText(3);
                        // Nullable integer columns are checked with isNull first so SQL NULL
                        // becomes a Java null; the (int) cast keeps only the low 32 bits of the
                        // stored long.
                        Integer year = tmdbImageStatement.isNull(4) ? null : Integer.valueOf((int) tmdbImageStatement.getLong(4));
                        // The WHERE clause excludes NULL tmdbId, so for these rows this always
                        // yields a non-null Integer.
                        Integer tmdbId = tmdbImageStatement.isNull(5) ? null : Integer.valueOf((int) tmdbImageStatement.getLong(5));
                        String imdbId = tmdbImageStatement.isNull(6) ? null : tmdbImageStatement.getText(6);
                        Integer tvdbId = tmdbImageStatement.isNull(7) ? null : Integer.valueOf((int) tmdbImageStatement.getLong(7));
                        String mediaType = tmdbImageStatement.getText(8);
                        String seriesName = tmdbImageStatement.isNull(9) ? null : tmdbImageStatement.getText(9);
                        Integer seasonNumber = tmdbImageStatement.isNull(10) ? null : Integer.valueOf((int) tmdbImageStatement.getLong(10));
                        Integer episodeNumber = tmdbImageStatement.isNull(11) ? null : Integer.valueOf((int) tmdbImageStatement.getLong(11));
                        String overview = tmdbImageStatement.isNull(12) ? null : tmdbImageStatement.getText(12);
                        String genres = tmdbImageStatement.isNull(13) ? null : tmdbImageStatement.getText(13);
                        // Never null or empty here, since the WHERE clause rejects both.
                        String posterPath = tmdbImageStatement.isNull(14) ? null : tmdbImageStatement.getText(14);
                        String backdropPath = tmdbImageStatement.isNull(15) ? null : tmdbImageStatement.getText(15);
                        String logoPath = tmdbImageStatement.isNull(16) ? null : tmdbImageStatement.getText(16);
                        String logoUrl = tmdbImageStatement.isNull(17) ? null : tmdbImageStatement.getText(17);
                        String stillPath = tmdbImageStatement.isNull(18) ? null : tmdbImageStatement.getText(18);
                        // dateAdded, lastScanned and fileSize are read as plain longs with no null
                        // check.
                        long dateAdded = tmdbImageStatement.getLong(19);
                        long lastScanned = tmdbImageStatement.getLong(20);
                        Long lastScrapeDate = tmdbImageStatement.isNull(21) ? null : Long.valueOf(tmdbImageStatement.getLong(21));
                        SourceType sourceType = SourceTypeConverter.toSourceType(tmdbImageStatement.getText(22));
                        // The CASE in the SELECT returns remoteUrl only for the two listed source
                        // types, so for any other sourceType this is null even when the table
                        // holds a URL.
                        String remoteUrl = tmdbImageStatement.isNull(23) ? null : tmdbImageStatement.getText(23);
                        String parentPath = tmdbImageStatement.isNull(24) ? null : tmdbImageStatement.getText(24);
                        long fileSize = tmdbImageStatement.getLong(25);
                        // Flag columns map 0 to false and any other value to true, e.g. 1 or 2
                        // both give true.
                        boolean isDocumentary = ((int) tmdbImageStatement.getLong(26)) != 0;
                        String videoIdentity = tmdbImageStatement.isNull(27) ? null : tmdbImageStatement.getText(27);
                        String audioIdentity = tmdbImageStatement.isNull(28) ? null : tmdbImageStatement.getText(28);
                        String hdrIdentity = tmdbImageStatement.isNull(29) ? null : tmdbImageStatement.getText(29);
                        Long remoteLastModified = tmdbImageStatement.isNull(30) ? null : Long.valueOf(tmdbImageStatement.getLong(30));
                        int missingCount = (int) tmdbImageStatement.getLong(31);
                        // Ratings come back as doubles and are narrowed to float, so a value such
                        // as 7.3 is kept as the nearest float.
                        Float imdbRating = tmdbImageStatement.isNull(32) ? null : Float.valueOf((float) tmdbImageStatement.getDouble(32));
                        Integer metacriticScore = tmdbImageStatement.isNull(33) ? null : Integer.valueOf((int) tmdbImageStatement.getLong(33));
                        Integer rtTomatometer = tmdbImageStatement.isNull(34) ? null : Integer.valueOf((int) tmdbImageStatement.getLong(34));
                        Integer rtAudienceScore = tmdbImageStatement.isNull(35) ? null : Integer.valueOf((int) tmdbImageStatement.getLong(35));
                        Integer runtimeMinutes = tmdbImageStatement.isNull(36) ? null : Integer.valueOf((int) tmdbImageStatement.getLong(36));
                        String status = tmdbImageStatement.isNull(37) ? null : tmdbImageStatement.getText(37);
                        String originalLanguage = tmdbImageStatement.isNull(38) ? null : tmdbImageStatement.getText(38);
                        Long omdbSyncDate = tmdbImageStatement.isNull(39) ? null : Long.valueOf(tmdbImageStatement.getLong(39));
                        Float tmdbRating = tmdbImageStatement.isNull(40) ? null : Float.valueOf((float) tmdbImageStatement.getDouble(40));
                        Integer tmdbVoteCount = tmdbImageStatement.isNull(41) ? null : Integer.valueOf((int) tmdbImageStatement.getLong(41));
                        Long tmdbSyncDate = tmdbImageStatement.isNull(42) ? null : Long.valueOf(tmdbImageStatement.getLong(42));
                        boolean hasBackdrop = ((int) tmdbImageStatement.getLong(43)) != 0;
                        Integer backdropFocalX = tmdbImageStatement.isNull(44) ? null : Integer.valueOf((int) tmdbImageStatement.getLong(44));
                        Integer backdropFocalY = tmdbImageStatement.isNull(45) ? null : Integer.valueOf((int) tmdbImageStatement.getLong(45));
                        ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(tmdbImageStatement.getText(46));
                        String scopeId = tmdbImageStatement.isNull(47) ? null : tmdbImageStatement.getText(47);
                        // Always false here, since the WHERE clause keeps only rows with isHidden
                        // = 0.
                        boolean isHidden = ((int) tmdbImageStatement.getLong(48)) != 0;
                        // Arguments follow the MediaEntity constructor order; the literal nulls
                        // fill the six entity parameters that this SELECT does not read, so those
                        // are passed as null for every row.
                        MediaEntity mediaEntity = new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, null, null, null, status, originalLanguage, null, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, null, null);
                        rowId = currentRowId;
                        // The rowid is not among the MediaEntity arguments, so it travels beside
                        // the entity in MediaRecord, where a caller can take the last one as the
                        // next afterRowId.
                        tmdbImageRows.add(new MediaRecord(rowId, mediaEntity));
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return tmdbImageRows;
                } finally {
                    // Also runs when a bind, step or column read throws, so the statement is not
                    // left open.
                    tmdbImageStatement.close();
                }
            // Case 0 returns from its try on every path, so control never falls through into this
            // branch; only a mode other than 0 lands here.
            default:
                // Same columns, same order and same WHERE as case 0 minus the tmdb_images test, so
                // the reads below use the same indexes; a change to one query's column list must
                // be mirrored in the other.
                String sql = "SELECT rowid, \n    localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber,\n    overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate,\n    sourceType, CASE WHEN sourceType IN ('GUANGYAPAN', 'BAIDUPAN') THEN remoteUrl END AS remoteUrl,\n    parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,\n    imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, status, originalLanguage, omdbSyncDate,\n    tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden\n FROM media WHERE isHidden = 0 AND tmdbId IS NOT NULL AND posterPath IS NOT NULL AND posterPath != '' AND rowid > ? ORDER BY rowid LIMIT ?";
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare(sql);
                try {
                    statement.bindLong(1, (long) afterRowId);
                    // batchSize is bound directly here, with the same LIMIT meaning as in case 0.
                    statement.bindLong(2, (long) batchSize);
                    ArrayList rows = new ArrayList();
                    while (statement.step()) {
                        long currentRowId = statement.getLong(0);
                        String localPath = statement.getText(1);
                        String sourceId = statement.getText(2);
                        String title = statement.getText(3);
                        Integer year = statement.isNull(4) ? null : Integer.valueOf((int) statement.getLong(4));
                        Integer tmdbId = statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5));
                        String imdbId = statement.isNull(6) ? null : statement.getText(6);
                        Integer tvdbId = statement.isNull(7) ? null : Integer.valueOf((int) statement.getLong(7));
                        String mediaType = statement.getText(8);
                        String seriesName = statement.isNull(9) ? null : statement.getText(9);
                        Integer seasonNumber = statement.isNull(10) ? null : Integer.valueOf((int) statement.getLong(10));
                        Integer episodeNumber = statement.isNull(11) ? null : Integer.valueOf((int) statement.getLong(11));
                        String overview = statement.isNull(12) ? null : statement.getText(12);
                        String genres = statement.isNull(13) ? null : statement.getText(13);
                        String posterPath = statement.isNull(14) ? null : statement.getText(14);
                        String backdropPath = statement.isNull(15) ? null : statement.getText(15);
                        String logoPath = statement.isNull(16) ? null : statement.getText(16);
                        String logoUrl = statement.isNull(17) ? null : statement.getText(17);
                        String stillPath = statement.isNull(18) ? null : statement.getText(18);
                        long dateAdded = statement.getLong(19);
                        long lastScanned = statement.getLong(20);
                        Long lastScrapeDate = statement.isNull(21) ? null : Long.valueOf(statement.getLong(21));
                        SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(22));
                        String remoteUrl = statement.isNull(23) ? null : statement.getText(23);
                        String parentPath = statement.isNull(24) ? null : statement.getText(24);
                        long fileSize = statement.getLong(25);
                        boolean isDocumentary = ((int) statement.getLong(26)) != 0;
                        String videoIdentity = statement.isNull(27) ? null : statement.getText(27);
                        String audioIdentity = statement.isNull(28) ? null : statement.getText(28);
                        String hdrIdentity = statement.isNull(29) ? null : statement.getText(29);
                        Long remoteLastModified = statement.isNull(30) ? null : Long.valueOf(statement.getLong(30));
                        int missingCount = (int) statement.getLong(31);
                        Float imdbRating = statement.isNull(32) ? null : Float.valueOf((float) statement.getDouble(32));
                        Integer metacriticScore = statement.isNull(33) ? null : Integer.valueOf((int) statement.getLong(33));
                        Integer rtTomatometer = statement.isNull(34) ? null : Integer.valueOf((int) statement.getLong(34));
                        Integer rtAudienceScore = statement.isNull(35) ? null : Integer.valueOf((int) statement.getLong(35));
                        Integer runtimeMinutes = statement.isNull(36) ? null : Integer.valueOf((int) statement.getLong(36));
                        String status = statement.isNull(37) ? null : statement.getText(37);
                        String originalLanguage = statement.isNull(38) ? null : statement.getText(38);
                        Long omdbSyncDate = statement.isNull(39) ? null : Long.valueOf(statement.getLong(39));
                        Float tmdbRating = statement.isNull(40) ? null : Float.valueOf((float) statement.getDouble(40));
                        Integer tmdbVoteCount = statement.isNull(41) ? null : Integer.valueOf((int) statement.getLong(41));
                        Long tmdbSyncDate = statement.isNull(42) ? null : Long.valueOf(statement.getLong(42));
                        boolean hasBackdrop = ((int) statement.getLong(43)) != 0;
                        Integer backdropFocalX = statement.isNull(44) ? null : Integer.valueOf((int) statement.getLong(44));
                        Integer backdropFocalY = statement.isNull(45) ? null : Integer.valueOf((int) statement.getLong(45));
                        ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(46));
                        String scopeId = statement.isNull(47) ? null : statement.getText(47);
                        boolean isHidden = ((int) statement.getLong(48)) != 0;
                        // Same null filling for the unread entity parameters as in case 0.
                        MediaEntity mediaEntity2 = new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, null, null, null, status, originalLanguage, null, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, null, null);
                        rowId = currentRowId;
                        rows.add(new MediaRecord(rowId, mediaEntity2));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
        }
    }
}
