/*
 * Loads one page of rows from the media table through a supplied DatabaseConnection, with the mode
 * field choosing one of three keyset-paginated queries. The object is built with a mode, a
 * starting rowid and a page size, and then invoke is called with the connection. Each query
 * returns rows whose rowid is greater than afterRowId, sorted by rowid and capped at limit. Modes
 * 0 and 1 map each row into a MediaEntity paired with its rowid in a PosterCardPageRow, while any
 * other mode returns ImageRow records that hold only image-related columns. Callers page forward
 * by passing the last rowId of one page as afterRowId for the next call.
 */
package app.media.db;

import app.playback.PlayerUtils;
import app.scan.ScrapeStatus;
import app.scan.SourceType;
import checks.NullChecks;
import com.garretec.tv.data.database.entity.MediaEntity;
import database.DatabaseConnection;
import database.DatabaseCursor;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * All three fields are final and set only by the constructors, so one instance always runs the
 * same query for the same page however often invoke is called.
 */
public final class MediaRowsQuery2 implements Function1 {
    // 0: entities with locally cached TMDB images, 1: entities with a poster, 2: image paths only
    public final int mode;
    /**
     * Exclusive lower bound on rowid, so a row whose rowid equals this value is skipped. Passing
     * the previous page's last rowId therefore never repeats it, and with afterRowId 0 the page
     * starts at the smallest positive rowid.
     */
    public final long afterRowId;
    /**
     * Maximum rows per page, bound as the LIMIT parameter. Because results are ordered and capped,
     * a page shorter than this means no further matching rows existed when the query ran.
     */
    public final int limit;

    /**
     * The two-argument form always selects the image-only query, because mode is fixed at 2.
     */
    public MediaRowsQuery2(long afterRowId, int limit) {
        this.mode = 2;
        this.afterRowId = afterRowId;
        this.limit = limit;
    }

    /**
     * Expects a DatabaseConnection as its argument. It returns an ArrayList of PosterCardPageRow
     * for modes 0 and 1 and of ImageRow otherwise, and the list is empty rather than null when
     * nothing matches.
     */
    @Override
    public final Object invoke(Object object) {
        // Any throwable from preparing, binding or reading, checked or not, is passed on unchanged
        // by rethrowUnchecked rather than wrapped.
        try {
            // Only 0 and 1 are matched explicitly, so every other mode value, not just 2, falls
            // through to the default image query.
            return switch (this.mode) {
                case 0 -> {
                    DatabaseConnection _connection = (DatabaseConnection) object;
                    // Fails fast with the parameter name if the connection is null, before any
                    // statement is prepared.
                    NullChecks.checkNotNull("_connection", _connection);
                    // The LIKE tests are parenthesized, so either a poster or a backdrop path
                    // containing "/tmdb_images/" qualifies, while the non-empty poster test and
                    // the rowid bound still apply to every row. For example, a row whose
                    // posterPath is a remote URL but whose backdropPath contains "/tmdb_images/"
                    // is returned. The CASE keeps remoteUrl only for the GUANGYAPAN and BAIDUPAN
                    // source types and yields NULL for all others.
                    String string = "\n        SELECT rowid, \n    localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber,\n    overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate,\n    sourceType, CASE WHEN sourceType IN ('GUANGYAPAN', 'BAIDUPAN') THEN remoteUrl END AS remoteUrl,\n    parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,\n    imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, status, originalLanguage, omdbSyncDate,\n    tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden\n FROM media WHERE isHidden = 0 AND tmdbId IS NOT NULL AND posterPath IS NOT NULL AND posterPath != ''\n        AND (posterPath LIKE '%/tmdb_images/%' OR backdropPath LIKE '%/tmdb_images/%')\n        AND rowid > ? ORDER BY rowid LIMIT ?\n    ";
                    DatabaseCursor _stmt = _connection.prepare(string);
                    ArrayList<PosterCardPageRow> _collectionDestination;
                    // The statement is closed in the finally block, so the cursor is released both
                    // on a normal return and when binding or reading throws.
                    try {
                        // Placeholders are 1-based: parameter 1 is the rowid bound and parameter 2
                        // is the LIMIT, matching their order in the SQL text.
                        _stmt.bindLong(1, this.afterRowId);
                        _stmt.bindLong(2, this.limit);
                        _collectionDestination = new ArrayList<PosterCardPageRow>();
                        while (_stmt.moveToNext()) {
                            // Read indices follow the SELECT list exactly, with rowid at 0 and the
                            // entity columns at 1 to 48. Adding or reordering a selected column
                            // means shifting every later index here.
                            long rowId = _stmt.getLong(0);
                            // localPath, sourceId, title, mediaType, dateAdded, lastScanned,
                            // sourceType, fileSize, the flag columns, missingCount and
                            // scrapeStatus are read without an isNull check, so this mapping
                            // assumes those columns are populated.
                            String localPath = _stmt.getString(1);
                            String sourceId = _stmt.getString(2);
                            String title = _stmt.getString(3);
                            // Integer columns are read as long and narrowed with an int cast,
                            // which keeps only the low 32 bits of a value outside the int range.
                            // For example, a stored 4294967297 becomes 1.
                            Integer year = _stmt.isNull(4) ? null : Integer.valueOf((int) _stmt.getLong(4));
                            Integer tmdbId = _stmt.isNull(5) ? null : Integer.valueOf((int) _stmt.getLong(5));
                            String imdbId = _stmt.isNull(6) ? null : _stmt.getString(6);
                            Integer tvdbId = _stmt.isNull(7) ? null : Integer.valueOf((int) _stmt.getLong(7));
                            String mediaType = _stmt.getString(8);
                            String seriesName = _stmt.isNull(9) ? null : _stmt.getString(9);
                            Integer seasonNumber = _stmt.isNull(10) ? null : Integer.valueOf((int) _stmt.getLong(10));
                            Integer episodeNumber = _stmt.isNull(11) ? null : Integer.valueOf((int) _stmt.getLong(11));
                            String overview = _stmt.isNull(12) ? null : _stmt.getString(12);
                            String genres = _stmt.isNull(13) ? null : _stmt.getString(13);
                            String posterPath = _stmt.isNull(14) ? null : _stmt.getString(14);
                            String backdropPath = _stmt.isNull(15) ? null : _stmt.getString(15);
                            String logoPath = _stmt.isNull(16) ? null : _stmt.getString(16);
                            String logoUrl = _stmt.isNull(17) ? null : _stmt.getString(17);
                            String stillPath = _stmt.isNull(18) ? null : _stmt.getString(18);
                            long dateAdded = _stmt.getLong(19);
                            long lastScanned = _stmt.getLong(20);
                            Long lastScrapeDate = _stmt.isNull(21) ? null : Long.valueOf(_stmt.getLong(21));
                            // The stored sourceType text is turned into a SourceType by
                            // PlayerUtils.parseLinkTarget.
                            SourceType sourceType = PlayerUtils.parseLinkTarget(_stmt.getString(22));
                            // This value is already NULL for any source type other than the two
                            // named in the CASE, so entities from other sources never carry a
                            // remote URL.
                            String remoteUrl = _stmt.isNull(23) ? null : _stmt.getString(23);
                            String parentPath = _stmt.isNull(24) ? null : _stmt.getString(24);
                            long fileSize = _stmt.getLong(25);
                            // Flags stored as integers become true for any nonzero value, so a
                            // stored 1 or 2 both read as true.
                            boolean isDocumentary = (int) _stmt.getLong(26) != 0;
                            String videoIdentity = _stmt.isNull(27) ? null : _stmt.getString(27);
                            String audioIdentity = _stmt.isNull(28) ? null : _stmt.getString(28);
                            String hdrIdentity = _stmt.isNull(29) ? null : _stmt.getString(29);
                            Long remoteLastModified = _stmt.isNull(30) ? null : Long.valueOf(_stmt.getLong(30));
                            int missingCount = (int) _stmt.getLong(31);
                            // Ratings are fetched as double and narrowed to Float, which can lose
                            // precision beyond about seven significant digits.
                            Float imdbRating = _stmt.isNull(32) ? null : Float.valueOf((float) _stmt.getDouble(32));
                            Integer metacriticScore = _stmt.isNull(33) ? null : Integer.valueOf((int) _stmt.getLong(33));
                            Integer rtTomatometer = _stmt.isNull(34) ? null : Integer.valueOf((int) _stmt.getLong(34));
                            Integer rtAudienceScore = _stmt.isNull(35) ? null : Integer.valueOf((int) _stmt.getLong(35));
                            Integer runtimeMinutes = _stmt.isNull(36) ? null : Integer.valueOf((int) _stmt.getLong(36));
                            String status = _stmt.isNull(37) ? null : _stmt.getString(37);
                            String originalLanguage = _stmt.isNull(38) ? null : _stmt.getString(38);
                            Long omdbSyncDate = _stmt.isNull(39) ? null : Long.valueOf(_stmt.getLong(39));
                            Float tmdbRating = _stmt.isNull(40) ? null : Float.valueOf((float) _stmt.getDouble(40));
                            Integer tmdbVoteCount = _stmt.isNull(41) ? null : Integer.valueOf((int) _stmt.getLong(41));
                            Long tmdbSyncDate = _stmt.isNull(42) ? null : Long.valueOf(_stmt.getLong(42));
                            boolean hasBackdrop = (int) _stmt.getLong(43) != 0;
                            Integer backdropFocalX = _stmt.isNull(44) ? null : Integer.valueOf((int) _stmt.getLong(44));
                            Integer backdropFocalY = _stmt.isNull(45) ? null : Integer.valueOf((int) _stmt.getLong(45));
                            // The stored scrapeStatus text is turned into a ScrapeStatus through
                            // MediaDao.toScrapeStatus.
                            ScrapeStatus scrapeStatus = MediaDao.toScrapeStatus(_stmt.getString(46));
                            String scopeId = _stmt.isNull(47) ? null : _stmt.getString(47);
                            // The WHERE clause requires isHidden = 0, so this is false for every
                            // row this query returns.
                            boolean isHidden = (int) _stmt.getLong(48) != 0;
                            // The literal nulls fill constructor positions for fields this query
                            // does not select, so entities built here leave those fields null.
                            // Argument order must follow the MediaEntity constructor, not the
                            // SELECT order.
                            MediaEntity entity = new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId,
                                    mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath,
                                    backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate,
                                    sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity,
                                    audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating,
                                    metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, null, null, null,
                                    status, originalLanguage, null, omdbSyncDate, tmdbRating, tmdbVoteCount,
                                    tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId,
                                    isHidden, null, null);
                            // The rowid travels with the entity so the caller can take the last
                            // row's rowId as the next afterRowId.
                            _collectionDestination.add(new PosterCardPageRow(rowId, entity));
                        }
                    } finally {
                        _stmt.close();
                    }
                    // Yields the filled list; the finally block has already closed the statement
                    // by this point.
                    yield _collectionDestination;
                }
                // Same mapping as mode 0, but the SQL drops the tmdb_images filter, so any visible
                // row with a TMDB id and a non-empty poster path is returned.
                case 1 -> {
                    DatabaseConnection _connection = (DatabaseConnection) object;
                    NullChecks.checkNotNull("_connection", _connection);
                    // The column list and order are identical to mode 0, which keeps the
                    // index-based reads below valid. Changing the columns of one query without the
                    // other would misalign that branch's reads.
                    String string = "SELECT rowid, \n    localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber,\n    overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate,\n    sourceType, CASE WHEN sourceType IN ('GUANGYAPAN', 'BAIDUPAN') THEN remoteUrl END AS remoteUrl,\n    parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,\n    imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, status, originalLanguage, omdbSyncDate,\n    tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden\n FROM media WHERE isHidden = 0 AND tmdbId IS NOT NULL AND posterPath IS NOT NULL AND posterPath != '' AND rowid > ? ORDER BY rowid LIMIT ?";
                    DatabaseCursor _stmt = _connection.prepare(string);
                    ArrayList<PosterCardPageRow> _collectionDestination;
                    try {
                        _stmt.bindLong(1, this.afterRowId);
                        _stmt.bindLong(2, this.limit);
                        _collectionDestination = new ArrayList<PosterCardPageRow>();
                        while (_stmt.moveToNext()) {
                            long rowId = _stmt.getLong(0);
                            String localPath = _stmt.getString(1);
                            String sourceId = _stmt.getString(2);
                            String title = _stmt.getString(3);
                            Integer year = _stmt.isNull(4) ? null : Integer.valueOf((int) _stmt.getLong(4));
                            Integer tmdbId = _stmt.isNull(5) ? null : Integer.valueOf((int) _stmt.getLong(5));
                            String imdbId = _stmt.isNull(6) ? null : _stmt.getString(6);
                            Integer tvdbId = _stmt.isNull(7) ? null : Integer.valueOf((int) _stmt.getLong(7));
                            String mediaType = _stmt.getString(8);
                            String seriesName = _stmt.isNull(9) ? null : _stmt.getString(9);
                            Integer seasonNumber = _stmt.isNull(10) ? null : Integer.valueOf((int) _stmt.getLong(10));
                            Integer episodeNumber = _stmt.isNull(11) ? null : Integer.valueOf((int) _stmt.getLong(11));
                            String overview = _stmt.isNull(12) ? null : _stmt.getString(12);
                            String genres = _stmt.isNull(13) ? null : _stmt.getString(13);
                            String posterPath = _stmt.isNull(14) ? null : _stmt.getString(14);
                            String backdropPath = _stmt.isNull(15) ? null : _stmt.getString(15);
                            String logoPath = _stmt.isNull(16) ? null : _stmt.getString(16);
                            String logoUrl = _stmt.isNull(17) ? null : _stmt.getString(17);
                            String stillPath = _stmt.isNull(18) ? null : _stmt.getString(18);
                            long dateAdded = _stmt.getLong(19);
                            long lastScanned = _stmt.getLong(20);
                            Long lastScrapeDate = _stmt.isNull(21) ? null : Long.valueOf(_stmt.getLong(21));
                            SourceType sourceType = PlayerUtils.parseLinkTarget(_stmt.getString(22));
                            String remoteUrl = _stmt.isNull(23) ? null : _stmt.getString(23);
                            String parentPath = _stmt.isNull(24) ? null : _stmt.getString(24);
                            long fileSize = _stmt.getLong(25);
                            boolean isDocumentary = (int) _stmt.getLong(26) != 0;
                            String videoIdentity = _stmt.isNull(27) ? null : _stmt.getString(27);
                            String audioIdentity = _stmt.isNull(28) ? null : _stmt.getString(28);
                            String hdrIdentity = _stmt.isNull(29) ? null : _stmt.getString(29);
                            Long remoteLastModified = _stmt.isNull(30) ? null : Long.valueOf(_stmt.getLong(30));
                            int missingCount = (int) _stmt.getLong(31);
                            Float imdbRating = _stmt.isNull(32) ? null : Float.valueOf((float) _stmt.getDouble(32));
                            Integer metacriticScore = _stmt.isNull(33) ? null : Integer.valueOf((int) _stmt.getLong(33));
                            Integer rtTomatometer = _stmt.isNull(34) ? null : Integer.valueOf((int) _stmt.getLong(34));
                            Integer rtAudienceScore = _stmt.isNull(35) ? null : Integer.valueOf((int) _stmt.getLong(35));
                            Integer runtimeMinutes = _stmt.isNull(36) ? null : Integer.valueOf((int) _stmt.getLong(36));
                            String status = _stmt.isNull(37) ? null : _stmt.getString(37);
                            String originalLanguage = _stmt.isNull(38) ? null : _stmt.getString(38);
                            Long omdbSyncDate = _stmt.isNull(39) ? null : Long.valueOf(_stmt.getLong(39));
                            Float tmdbRating = _stmt.isNull(40) ? null : Float.valueOf((float) _stmt.getDouble(40));
                            Integer tmdbVoteCount = _stmt.isNull(41) ? null : Integer.valueOf((int) _stmt.getLong(41));
                            Long tmdbSyncDate = _stmt.isNull(42) ? null : Long.valueOf(_stmt.getLong(42));
                            boolean hasBackdrop = (int) _stmt.getLong(43) != 0;
                            Integer backdropFocalX = _stmt.isNull(44) ? null : Integer.valueOf((int) _stmt.getLong(44));
                            Integer backdropFocalY = _stmt.isNull(45) ? null : Integer.valueOf((int) _stmt.getLong(45));
                            ScrapeStatus scrapeStatus = MediaDao.toScrapeStatus(_stmt.getString(46));
                            String scopeId = _stmt.isNull(47) ? null : _stmt.getString(47);
                            boolean isHidden = (int) _stmt.getLong(48) != 0;
                            MediaEntity entity = new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId,
                                    mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath,
                                    backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate,
                                    sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity,
                                    audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating,
                                    metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, null, null, null,
                                    status, originalLanguage, null, omdbSyncDate, tmdbRating, tmdbVoteCount,
                                    tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId,
                                    isHidden, null, null);
                            _collectionDestination.add(new PosterCardPageRow(rowId, entity));
                        }
                    } finally {
                        _stmt.close();
                    }
                    yield _collectionDestination;
                }
                default -> {
                    DatabaseConnection _connection = (DatabaseConnection) object;
                    NullChecks.checkNotNull("_connection", _connection);
                    // A row qualifies when any of posterPath, backdropPath, logoPath or stillPath
                    // is non-null, so a row with only logoUrl set is skipped. Only NULL is tested,
                    // so an empty string counts as present. Unlike modes 0 and 1 there is no
                    // tmdbId requirement, so tmdbId may come back null.
                    String string = "\n        SELECT rowid, posterPath, backdropPath, logoPath, logoUrl, stillPath, tmdbId, mediaType, seasonNumber, episodeNumber\n        FROM media\n        WHERE isHidden = 0 AND rowid > ?\n            AND (posterPath IS NOT NULL OR backdropPath IS NOT NULL OR logoPath IS NOT NULL OR stillPath IS NOT NULL)\n        ORDER BY rowid LIMIT ?\n    ";
                    DatabaseCursor _stmt = _connection.prepare(string);
                    // Declared as a list of Object, although only ImageRow values are added to it.
                    ArrayList<Object> _collectionDestination;
                    try {
                        _stmt.bindLong(1, this.afterRowId);
                        _stmt.bindLong(2, this.limit);
                        _collectionDestination = new ArrayList<Object>();
                        while (_stmt.moveToNext()) {
                            long rowId = _stmt.getLong(0);
                            String posterPath = _stmt.isNull(1) ? null : _stmt.getString(1);
                            String backdropPath = _stmt.isNull(2) ? null : _stmt.getString(2);
                            String logoPath = _stmt.isNull(3) ? null : _stmt.getString(3);
                            String logoUrl = _stmt.isNull(4) ? null : _stmt.getString(4);
                            String stillPath = _stmt.isNull(5) ? null : _stmt.getString(5);
                            Integer tmdbId = _stmt.isNull(6) ? null : Integer.valueOf((int) _stmt.getLong(6));
                            // mediaType is read without an isNull check, so this query assumes
                            // every qualifying row has one.
                            String mediaType = _stmt.getString(7);
                            Integer seasonNumber = _stmt.isNull(8) ? null : Integer.valueOf((int) _stmt.getLong(8));
                            Integer episodeNumber = _stmt.isNull(9) ? null : Integer.valueOf((int) _stmt.getLong(9));
                            // ImageRow receives the ten selected columns in SELECT order, with
                            // rowid first so the caller can continue paging from the last entry.
                            ImageRow imageRow = new ImageRow(rowId, posterPath, backdropPath, logoPath, logoUrl, stillPath,
                                    tmdbId, mediaType, seasonNumber, episodeNumber);
                            _collectionDestination.add(imageRow);
                        }
                    } finally {
                        // Closed in finally as in the other branches, so the cursor is released
                        // even when a read throws partway through the page.
                        _stmt.close();
                    }
                    yield _collectionDestination;
                }
            };
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns normally; the throw keyword here only tells the
            // compiler that this path ends.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Sets the mode explicitly, so 0 or 1 select the entity queries and any other value selects
     * the image query.
     */
    public MediaRowsQuery2(long afterRowId, int limit, MediaDao dao, int mode) {
        this.mode = mode;
        this.afterRowId = afterRowId;
        this.limit = limit;
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no real cast happens and the
        // original throwable propagates as is, even when it is a checked exception. The
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
