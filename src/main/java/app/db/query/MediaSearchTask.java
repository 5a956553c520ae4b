/*
 * Runs one of several SQL statements on the connection passed to invoke, and the kind field set at
 * construction picks which one. Kind 0 writes a new syncStatus into matching favorites rows. Kinds
 * 1 to 4 search the media table by actor, by title, by a combined title and person match that
 * keeps one row per group, or by director, and return a list of MediaEntity. Kind 5 and every
 * other kind look up one SMB row in media_sources from host, port and share, and return a
 * MediaSourceEntity or null. The same three fields, firstText, number and secondText, mean
 * something different for each kind. Each branch prepares, binds, steps and closes its own
 * statement, and any throwable is rethrown unchanged.
 */
package app.db.query;

import aw.c_2;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import app.media.model.ScrapeStatus;
import app.media.model.SourceType;
import l9.SourceTypeConverter;
import app.sqlite.SQLiteConnection;
import app.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;

/**
 * Implements Function1 so an instance can be passed wherever a one-argument function that takes
 * the connection is expected. All four fields are final and invoke only reads them, so one
 * instance can be invoked more than once. Each call prepares a fresh statement.
 */
public final class MediaSearchTask implements Function1 {

    /**
     * Chooses the branch in invoke. 0 is the favorites update, 1 the actor search, 2 the title
     * search, 3 the combined search, 4 the director search and 5 the case-insensitive SMB lookup.
     * Every other value, negative ones included, falls through to the exact-match SMB lookup in
     * the default branch.
     */
    public final int kind;

    /**
     * Its meaning depends on kind: the new syncStatus for 0, the actor name for 1, the sourceId to
     * search within for 2 and 3, the director name for 4, or the SMB host for 5 and the default.
     * Every branch binds it with bindText and never tests it for null first.
     */
    public final String firstText;

    /**
     * Its meaning depends on kind: the mediaType matched by the update for 0, an optional sourceId
     * filter for 1 and 4 where null means any source, the search text for 2 and 3, or the SMB
     * share name for 5 and the default. Only kinds 1 and 4 test it for null before binding.
     */
    public final String secondText;

    /**
     * Its meaning depends on kind: the tmdbId matched by the update for 0, the row cap placed in
     * LIMIT for 1 to 4, or the SMB port joined into the rebuilt base URL for 5 and the default. A
     * limit of 0 gives an empty list, because LIMIT 0 returns no rows.
     */
    public final int number;

    /**
     * Builds a favorites-update task. Kind is fixed at 0, so firstText becomes the syncStatus,
     * number the tmdbId and secondText the mediaType that invoke binds.
     */
    public MediaSearchTask(String firstText, int number, String secondText) {
        this.kind = 0;
        this.firstText = firstText;
        this.number = number;
        this.secondText = secondText;
    }

    // The owner argument is accepted from callers but not kept.
    public MediaSearchTask(String firstText, int number, String secondText, QueryOwner owner, int kind) {
        // Any int is accepted. Values outside 0 to 5 are not rejected here and send invoke to its
        // default branch.
        this.kind = kind;
        this.firstText = firstText;
        this.number = number;
        this.secondText = secondText;
    }

    // The owner argument is accepted from callers but not kept.
    public MediaSearchTask(String firstText, String secondText, int number, ScrapeStatusConverter owner, int kind) {
        // Sets the same fields as the other kind-taking constructor, but its parameters put the
        // two texts next to each other and number after them. A caller that moves between the two
        // constructors has to reorder its arguments.
        this.kind = kind;
        this.firstText = firstText;
        this.secondText = secondText;
        this.number = number;
    }

    /**
     * Runs the statement that kind selects on obj, which must be the connection. It returns
     * Unit.INSTANCE for kind 0, an ArrayList of MediaEntity for kinds 1 to 4 (empty when nothing
     * matches), and a MediaSourceEntity or null for kind 5 and the default. Nothing is cached
     * between calls: every call prepares its own statement and closes it before it leaves.
     */
    @Override
    public final Object invoke(Object obj) {
        // Catches everything a branch throws, including the rethrow from a branch's own cleanup
        // catch. It passes the throwable to sneakyThrow so that checked exceptions leave invoke,
        // which declares none, without being wrapped.
        try {
            // Each case either returns or throws, so none falls through into the next.
            switch (this.kind) {
                case 0: {
                    // Copies the three fields into locals that carry this branch's meaning: the
                    // status to write, the tmdbId and the mediaType to match.
                    String syncStatus = this.firstText;
                    int tmdbId = this.number;
                    String mediaType = this.secondText;
                    // The cast runs before the null check. An argument that is not a connection
                    // fails here with ClassCastException, while null passes the cast and is caught
                    // by the next line.
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Stops with an exception when the connection is null, before any statement is
                    // prepared, so nothing needs closing on that path.
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Selects favorites rows by the pair tmdbId and mediaType, and every row with
                    // that pair gets the new syncStatus. If no row has the pair, the statement
                    // changes nothing and raises no error.
                    SQLiteStatement statement = connection.prepare("UPDATE favorites SET syncStatus = ? WHERE tmdbId = ? AND mediaType = ?");
                    try {
                        // Parameter positions follow the order of the question marks: 1 is the
                        // value in SET, and 2 and 3 are the WHERE values. For example, a task
                        // built as ("pending", 550, "movie") binds "pending" to 1, 550 to 2
                        // through h rather than bindText, and "movie" to 3.
                        statement.bindText(1, syncStatus);
                        statement.h(2, tmdbId);
                        statement.bindText(3, mediaType);
                        // One step runs the update. Its return value is ignored because an UPDATE
                        // produces no rows to read.
                        statement.step();
                        // Closing before the return releases the statement on the success path.
                        // The catch below covers the failure path, so both paths leave it closed.
                        statement.close();
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Closes the statement after any failure in binding or stepping, then
                        // rethrows the same throwable to the outer catch.
                        statement.close();
                        throw th;
                    }
                }
                // Actor search: finds visible media rows whose actorsJson mentions the given name,
                // optionally limited to one source.
                case 1: {
                    // The name, the cap and the filter are bound as they are, with no trimming or
                    // normalising. Spaces at either end of the name therefore become part of the
                    // LIKE pattern.
                    String actorName = this.firstText;
                    int limit = this.number;
                    String sourceFilter = this.secondText;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Every text test passes both sides through LOWER, so the match ignores letter
                    // case. The '%"name"%' test requires the JSON text to contain a quoted name
                    // key, so an actorsJson such as [] is excluded. The name itself is a substring
                    // match anywhere in the JSON, so "ann" also matches "Joanna" or any other JSON
                    // value that contains it. Rows with a non-zero isHidden are skipped, and
                    // sorting by title happens before LIMIT cuts the list. The characters % and _
                    // in the bound name keep their LIKE meaning.
                    SQLiteStatement statement = connection.prepare("\n        SELECT * FROM media\n        WHERE actorsJson IS NOT NULL\n        AND isHidden = 0\n        AND LOWER(actorsJson) LIKE '%\"name\"%'\n        AND LOWER(actorsJson) LIKE '%' || LOWER(?) || '%'\n        AND (? IS NULL OR sourceId = ?)\n        ORDER BY title ASC\n        LIMIT ?\n    ");
                    try {
                        statement.bindText(1, actorName);
                        // The filter appears twice in the SQL, once in the `? IS NULL` test and
                        // once in the comparison, and each question mark is a separate parameter,
                        // so positions 2 and 3 are set the same way. With the filter "src1", only
                        // rows whose sourceId is "src1" pass. With a null filter, both positions
                        // go through m instead of bindText, and the SQL accepts any source only
                        // when parameter 2 reads as NULL.
                        if (sourceFilter == null) {
                            statement.m(2);
                        } else {
                            statement.bindText(2, sourceFilter);
                        }
                        if (sourceFilter == null) {
                            statement.m(3);
                        } else {
                            statement.bindText(3, sourceFilter);
                        }
                        // The limit takes the last position, 4, which is the LIMIT placeholder at
                        // the end of the SQL.
                        statement.h(4, limit);
                        // Each column's index comes from c_2.y with the column's name, once before
                        // the first step. The same indexes are then reused for every row.
                        int localPathColumn = c_2.y(statement, "localPath");
                        int sourceIdColumn = c_2.y(statement, "sourceId");
                        int titleColumn = c_2.y(statement, "title");
                        int yearColumn = c_2.y(statement, "year");
                        int tmdbIdColumn = c_2.y(statement, "tmdbId");
                        int imdbIdColumn = c_2.y(statement, "imdbId");
                        int tvdbIdColumn = c_2.y(statement, "tvdbId");
                        int mediaTypeColumn = c_2.y(statement, "mediaType");
                        int seriesNameColumn = c_2.y(statement, "seriesName");
                        int seasonNumberColumn = c_2.y(statement, "seasonNumber");
                        int episodeNumberColumn = c_2.y(statement, "episodeNumber");
                        int overviewColumn = c_2.y(statement, "overview");
                        int genresColumn = c_2.y(statement, "genres");
                        int posterPathColumn = c_2.y(statement, "posterPath");
                        int backdropPathColumn = c_2.y(statement, "backdropPath");
                        int logoPathColumn = c_2.y(statement, "logoPath");
                        int logoUrlColumn = c_2.y(statement, "logoUrl");
                        int stillPathColumn = c_2.y(statement, "stillPath");
                        int dateAddedColumn = c_2.y(statement, "dateAdded");
                        int lastScannedColumn = c_2.y(statement, "lastScanned");
                        int lastScrapeDateColumn = c_2.y(statement, "lastScrapeDate");
                        int sourceTypeColumn = c_2.y(statement, "sourceType");
                        int remoteUrlColumn = c_2.y(statement, "remoteUrl");
                        int parentPathColumn = c_2.y(statement, "parentPath");
                        int fileSizeColumn = c_2.y(statement, "fileSize");
                        int isDocumentaryColumn = c_2.y(statement, "isDocumentary");
                        int videoIdentityColumn = c_2.y(statement, "videoIdentity");
                        int audioIdentityColumn = c_2.y(statement, "audioIdentity");
                        int hdrIdentityColumn = c_2.y(statement, "hdrIdentity");
                        int remoteLastModifiedColumn = c_2.y(statement, "remoteLastModified");
                        int missingCountColumn = c_2.y(statement, "missingCount");
                        int imdbRatingColumn = c_2.y(statement, "imdbRating");
                        int metacriticScoreColumn = c_2.y(statement, "metacriticScore");
                        int rtTomatometerColumn = c_2.y(statement, "rtTomatometer");
                        int rtAudienceScoreColumn = c_2.y(statement, "rtAudienceScore");
                        int runtimeMinutesColumn = c_2.y(statement, "runtimeMinutes");
                        int taglineColumn = c_2.y(statement, "tagline");
                        int productionCompaniesJsonColumn = c_2.y(statement, "productionCompaniesJson");
                        int productionCountriesColumn = c_2.y(statement, "productionCountries");
                        int statusColumn = c_2.y(statement, "status");
                        int originalLanguageColumn = c_2.y(statement, "originalLanguage");
                        int trailersJsonColumn = c_2.y(statement, "trailersJson");
                        int omdbSyncDateColumn = c_2.y(statement, "omdbSyncDate");
                        int tmdbRatingColumn = c_2.y(statement, "tmdbRating");
                        int tmdbVoteCountColumn = c_2.y(statement, "tmdbVoteCount");
                        int tmdbSyncDateColumn = c_2.y(statement, "tmdbSyncDate");
                        int hasBackdropColumn = c_2.y(statement, "hasBackdrop");
                        int backdropFocalXColumn = c_2.y(statement, "backdropFocalX");
                        int backdropFocalYColumn = c_2.y(statement, "backdropFocalY");
                        int scrapeStatusColumn = c_2.y(statement, "scrapeStatus");
                        int scopeIdColumn = c_2.y(statement, "scopeId");
                        int isHiddenColumn = c_2.y(statement, "isHidden");
                        int actorsJsonColumn = c_2.y(statement, "actorsJson");
                        int directorsJsonColumn = c_2.y(statement, "directorsJson");
                        // Collects the mapped rows in result order. When nothing matches, the list
                        // is returned empty, not null.
                        ArrayList list = new ArrayList();
                        // Each true result from step means a row is ready to read. The loop ends
                        // when step returns false after the last row, which comes after at most
                        // limit rows.
                        while (statement.step()) {
                            // localPath, sourceId, title and mediaType are read with no isNull
                            // check, so the mapping treats them as always set. The nullable
                            // columns below are each tested with isNull first and become Java
                            // null.
                            String localPath = statement.w0(localPathColumn);
                            String sourceId = statement.w0(sourceIdColumn);
                            String title = statement.w0(titleColumn);
                            // Integer columns are read as long and narrowed with an (int) cast,
                            // which keeps only the low 32 bits. 2024 stays 2024, but a stored
                            // 4294967297 would become 1. tmdbId, tvdbId, the season and episode
                            // numbers, the scores and runtimeMinutes follow the same pattern.
                            Integer year = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                            Integer tmdbId = statement.isNull(tmdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbIdColumn));
                            String imdbId = statement.isNull(imdbIdColumn) ? null : statement.w0(imdbIdColumn);
                            Integer tvdbId = statement.isNull(tvdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tvdbIdColumn));
                            String mediaType = statement.w0(mediaTypeColumn);
                            String seriesName = statement.isNull(seriesNameColumn) ? null : statement.w0(seriesNameColumn);
                            Integer seasonNumber = statement.isNull(seasonNumberColumn) ? null : Integer.valueOf((int) statement.getLong(seasonNumberColumn));
                            Integer episodeNumber = statement.isNull(episodeNumberColumn) ? null : Integer.valueOf((int) statement.getLong(episodeNumberColumn));
                            String overview = statement.isNull(overviewColumn) ? null : statement.w0(overviewColumn);
                            String genres = statement.isNull(genresColumn) ? null : statement.w0(genresColumn);
                            String posterPath = statement.isNull(posterPathColumn) ? null : statement.w0(posterPathColumn);
                            String backdropPath = statement.isNull(backdropPathColumn) ? null : statement.w0(backdropPathColumn);
                            String logoPath = statement.isNull(logoPathColumn) ? null : statement.w0(logoPathColumn);
                            String logoUrl = statement.isNull(logoUrlColumn) ? null : statement.w0(logoUrlColumn);
                            String stillPath = statement.isNull(stillPathColumn) ? null : statement.w0(stillPathColumn);
                            // dateAdded, lastScanned and fileSize are primitive longs read with no
                            // isNull check. lastScrapeDate, just below, is the boxed counterpart
                            // that can be null.
                            long dateAdded = statement.getLong(dateAddedColumn);
                            long lastScanned = statement.getLong(lastScannedColumn);
                            // A NULL column gives null here rather than 0, so the entity can tell
                            // a missing scrape date apart from a stored 0.
                            Long lastScrapeDate = statement.isNull(lastScrapeDateColumn) ? null : Long.valueOf(statement.getLong(lastScrapeDateColumn));
                            // The stored sourceType text goes through
                            // SourceTypeConverter.toSourceType to produce the SourceType that the
                            // entity takes.
                            SourceType sourceType = SourceTypeConverter.toSourceType(statement.w0(sourceTypeColumn));
                            String remoteUrl = statement.isNull(remoteUrlColumn) ? null : statement.w0(remoteUrlColumn);
                            String parentPath = statement.isNull(parentPathColumn) ? null : statement.w0(parentPathColumn);
                            long fileSize = statement.getLong(fileSizeColumn);
                            // Flags are stored as integers, and any non-zero value counts as true:
                            // 1 and 2 both give true, and only 0 gives false. hasBackdrop and
                            // isHidden use the same rule.
                            boolean isDocumentary = ((int) statement.getLong(isDocumentaryColumn)) != 0;
                            String videoIdentity = statement.isNull(videoIdentityColumn) ? null : statement.w0(videoIdentityColumn);
                            String audioIdentity = statement.isNull(audioIdentityColumn) ? null : statement.w0(audioIdentityColumn);
                            String hdrIdentity = statement.isNull(hdrIdentityColumn) ? null : statement.w0(hdrIdentityColumn);
                            Long remoteLastModified = statement.isNull(remoteLastModifiedColumn) ? null : Long.valueOf(statement.getLong(remoteLastModifiedColumn));
                            // missingCount is a plain int read with no isNull check, narrowed from
                            // long like the nullable integers.
                            int missingCount = (int) statement.getLong(missingCountColumn);
                            // Ratings are read as double and narrowed to float, so a stored 7.3
                            // becomes the nearest float, about 7.3000002. tmdbRating takes the
                            // same path.
                            Float imdbRating = statement.isNull(imdbRatingColumn) ? null : Float.valueOf((float) statement.getDouble(imdbRatingColumn));
                            Integer metacriticScore = statement.isNull(metacriticScoreColumn) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreColumn));
                            Integer rtTomatometer = statement.isNull(rtTomatometerColumn) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerColumn));
                            Integer rtAudienceScore = statement.isNull(rtAudienceScoreColumn) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreColumn));
                            Integer runtimeMinutes = statement.isNull(runtimeMinutesColumn) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesColumn));
                            String tagline = statement.isNull(taglineColumn) ? null : statement.w0(taglineColumn);
                            String productionCompaniesJson = statement.isNull(productionCompaniesJsonColumn) ? null : statement.w0(productionCompaniesJsonColumn);
                            String productionCountries = statement.isNull(productionCountriesColumn) ? null : statement.w0(productionCountriesColumn);
                            String status = statement.isNull(statusColumn) ? null : statement.w0(statusColumn);
                            String originalLanguage = statement.isNull(originalLanguageColumn) ? null : statement.w0(originalLanguageColumn);
                            String trailersJson = statement.isNull(trailersJsonColumn) ? null : statement.w0(trailersJsonColumn);
                            Long omdbSyncDate = statement.isNull(omdbSyncDateColumn) ? null : Long.valueOf(statement.getLong(omdbSyncDateColumn));
                            Float tmdbRating = statement.isNull(tmdbRatingColumn) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingColumn));
                            Integer tmdbVoteCount = statement.isNull(tmdbVoteCountColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountColumn));
                            Long tmdbSyncDate = statement.isNull(tmdbSyncDateColumn) ? null : Long.valueOf(statement.getLong(tmdbSyncDateColumn));
                            boolean hasBackdrop = ((int) statement.getLong(hasBackdropColumn)) != 0;
                            // A NULL focal coordinate stays null in the entity instead of becoming
                            // 0.
                            Integer backdropFocalX = statement.isNull(backdropFocalXColumn) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXColumn));
                            Integer backdropFocalY = statement.isNull(backdropFocalYColumn) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYColumn));
                            // scrapeStatus text is read with no null check and converted by
                            // ScrapeStatusConverter.toScrapeStatus before it reaches the entity.
                            ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.w0(scrapeStatusColumn));
                            String scopeId = statement.isNull(scopeIdColumn) ? null : statement.w0(scopeIdColumn);
                            // For rows from this query the value is expected to be false, since
                            // the WHERE clause keeps only rows with isHidden = 0. It is still
                            // mapped so the entity receives every column.
                            boolean isHidden = ((int) statement.getLong(isHiddenColumn)) != 0;
                            // The WHERE clause here already excludes a NULL actorsJson, so this
                            // isNull test only matters for the other searches, which repeat the
                            // same mapping.
                            String actorsJson = statement.isNull(actorsJsonColumn) ? null : statement.w0(actorsJsonColumn);
                            // The arguments are positional, so their order must match the
                            // MediaEntity constructor exactly. directorsJson is read inline as the
                            // last argument instead of through a local. Adding a column means
                            // adding its index lookup, a read and the argument in the same
                            // position in all four search branches.
                            list.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, statement.isNull(directorsJsonColumn) ? null : statement.w0(directorsJsonColumn)));
                        }
                        // Closed once the loop has read every row, before the list is handed back.
                        statement.close();
                        return list;
                    } catch (Throwable th) {
                        statement.close();
                        throw th;
                    }
                }
                // Title search within one source: returns visible rows whose title contains the
                // search text.
                case 2: {
                    // Here firstText is the source id and secondText the search text. In kinds 1
                    // and 4, secondText is instead an optional filter.
                    String source = this.firstText;
                    int limit = this.number;
                    String query = this.secondText;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Unlike the actor and director searches, the title test has no LOWER wrapper,
                    // and sourceId is required rather than optional. The search text sits between
                    // two % wildcards, so "star" matches a title containing it at any position.
                    // Results are sorted by title and then cut to limit.
                    SQLiteStatement statement = connection.prepare("\n        SELECT * FROM media\n        WHERE sourceId = ?\n        AND isHidden = 0\n        AND title LIKE '%' || ? || '%'\n        ORDER BY title ASC\n        LIMIT ?\n    ");
                    try {
                        // Position 1 is the source id, 2 the search text and 3 the limit, which
                        // goes through h. Both texts are bound with bindText and there is no null
                        // branch, unlike kinds 1 and 4.
                        statement.bindText(1, source);
                        statement.bindText(2, query);
                        statement.h(3, limit);
                        // The column lookups and row mapping from here to the end of the loop
                        // match the actor search. Both read SELECT * from media into the same
                        // MediaEntity.
                        int localPathColumn = c_2.y(statement, "localPath");
                        int sourceIdColumn = c_2.y(statement, "sourceId");
                        int titleColumn = c_2.y(statement, "title");
                        int yearColumn = c_2.y(statement, "year");
                        int tmdbIdColumn = c_2.y(statement, "tmdbId");
                        int imdbIdColumn = c_2.y(statement, "imdbId");
                        int tvdbIdColumn = c_2.y(statement, "tvdbId");
                        int mediaTypeColumn = c_2.y(statement, "mediaType");
                        int seriesNameColumn = c_2.y(statement, "seriesName");
                        int seasonNumberColumn = c_2.y(statement, "seasonNumber");
                        int episodeNumberColumn = c_2.y(statement, "episodeNumber");
                        int overviewColumn = c_2.y(statement, "overview");
                        int genresColumn = c_2.y(statement, "genres");
                        int posterPathColumn = c_2.y(statement, "posterPath");
                        int backdropPathColumn = c_2.y(statement, "backdropPath");
                        int logoPathColumn = c_2.y(statement, "logoPath");
                        int logoUrlColumn = c_2.y(statement, "logoUrl");
                        int stillPathColumn = c_2.y(statement, "stillPath");
                        int dateAddedColumn = c_2.y(statement, "dateAdded");
                        int lastScannedColumn = c_2.y(statement, "lastScanned");
                        int lastScrapeDateColumn = c_2.y(statement, "lastScrapeDate");
                        int sourceTypeColumn = c_2.y(statement, "sourceType");
                        int remoteUrlColumn = c_2.y(statement, "remoteUrl");
                        int parentPathColumn = c_2.y(statement, "parentPath");
                        int fileSizeColumn = c_2.y(statement, "fileSize");
                        int isDocumentaryColumn = c_2.y(statement, "isDocumentary");
                        int videoIdentityColumn = c_2.y(statement, "videoIdentity");
                        int audioIdentityColumn = c_2.y(statement, "audioIdentity");
                        int hdrIdentityColumn = c_2.y(statement, "hdrIdentity");
                        int remoteLastModifiedColumn = c_2.y(statement, "remoteLastModified");
                        int missingCountColumn = c_2.y(statement, "missingCount");
                        int imdbRatingColumn = c_2.y(statement, "imdbRating");
                        int metacriticScoreColumn = c_2.y(statement, "metacriticScore");
                        int rtTomatometerColumn = c_2.y(statement, "rtTomatometer");
                        int rtAudienceScoreColumn = c_2.y(statement, "rtAudienceScore");
                        int runtimeMinutesColumn = c_2.y(statement, "runtimeMinutes");
                        int taglineColumn = c_2.y(statement, "tagline");
                        int productionCompaniesJsonColumn = c_2.y(statement, "productionCompaniesJson");
                        int productionCountriesColumn = c_2.y(statement, "productionCountries");
                        int statusColumn = c_2.y(statement, "status");
                        int originalLanguageColumn = c_2.y(statement, "originalLanguage");
                        int trailersJsonColumn = c_2.y(statement, "trailersJson");
                        int omdbSyncDateColumn = c_2.y(statement, "omdbSyncDate");
                        int tmdbRatingColumn = c_2.y(statement, "tmdbRating");
                        int tmdbVoteCountColumn = c_2.y(statement, "tmdbVoteCount");
                        int tmdbSyncDateColumn = c_2.y(statement, "tmdbSyncDate");
                        int hasBackdropColumn = c_2.y(statement, "hasBackdrop");
                        int backdropFocalXColumn = c_2.y(statement, "backdropFocalX");
                        int backdropFocalYColumn = c_2.y(statement, "backdropFocalY");
                        int scrapeStatusColumn = c_2.y(statement, "scrapeStatus");
                        int scopeIdColumn = c_2.y(statement, "scopeId");
                        int isHiddenColumn = c_2.y(statement, "isHidden");
                        int actorsJsonColumn = c_2.y(statement, "actorsJson");
                        int directorsJsonColumn = c_2.y(statement, "directorsJson");
                        ArrayList list = new ArrayList();
                        // Each row is mapped exactly as in the actor search, with the same null,
                        // flag and narrowing rules.
                        while (statement.step()) {
                            String localPath = statement.w0(localPathColumn);
                            String sourceId = statement.w0(sourceIdColumn);
                            String title = statement.w0(titleColumn);
                            Integer year = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                            Integer tmdbId = statement.isNull(tmdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbIdColumn));
                            String imdbId = statement.isNull(imdbIdColumn) ? null : statement.w0(imdbIdColumn);
                            Integer tvdbId = statement.isNull(tvdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tvdbIdColumn));
                            String mediaType = statement.w0(mediaTypeColumn);
                            String seriesName = statement.isNull(seriesNameColumn) ? null : statement.w0(seriesNameColumn);
                            Integer seasonNumber = statement.isNull(seasonNumberColumn) ? null : Integer.valueOf((int) statement.getLong(seasonNumberColumn));
                            Integer episodeNumber = statement.isNull(episodeNumberColumn) ? null : Integer.valueOf((int) statement.getLong(episodeNumberColumn));
                            String overview = statement.isNull(overviewColumn) ? null : statement.w0(overviewColumn);
                            String genres = statement.isNull(genresColumn) ? null : statement.w0(genresColumn);
                            String posterPath = statement.isNull(posterPathColumn) ? null : statement.w0(posterPathColumn);
                            String backdropPath = statement.isNull(backdropPathColumn) ? null : statement.w0(backdropPathColumn);
                            String logoPath = statement.isNull(logoPathColumn) ? null : statement.w0(logoPathColumn);
                            String logoUrl = statement.isNull(logoUrlColumn) ? null : statement.w0(logoUrlColumn);
                            String stillPath = statement.isNull(stillPathColumn) ? null : statement.w0(stillPathColumn);
                            long dateAdded = statement.getLong(dateAddedColumn);
                            long lastScanned = statement.getLong(lastScannedColumn);
                            Long lastScrapeDate = statement.isNull(lastScrapeDateColumn) ? null : Long.valueOf(statement.getLong(lastScrapeDateColumn));
                            SourceType sourceType = SourceTypeConverter.toSourceType(statement.w0(sourceTypeColumn));
                            String remoteUrl = statement.isNull(remoteUrlColumn) ? null : statement.w0(remoteUrlColumn);
                            String parentPath = statement.isNull(parentPathColumn) ? null : statement.w0(parentPathColumn);
                            long fileSize = statement.getLong(fileSizeColumn);
                            boolean isDocumentary = ((int) statement.getLong(isDocumentaryColumn)) != 0;
                            String videoIdentity = statement.isNull(videoIdentityColumn) ? null : statement.w0(videoIdentityColumn);
                            String audioIdentity = statement.isNull(audioIdentityColumn) ? null : statement.w0(audioIdentityColumn);
                            String hdrIdentity = statement.isNull(hdrIdentityColumn) ? null : statement.w0(hdrIdentityColumn);
                            Long remoteLastModified = statement.isNull(remoteLastModifiedColumn) ? null : Long.valueOf(statement.getLong(remoteLastModifiedColumn));
                            int missingCount = (int) statement.getLong(missingCountColumn);
                            Float imdbRating = statement.isNull(imdbRatingColumn) ? null : Float.valueOf((float) statement.getDouble(imdbRatingColumn));
                            Integer metacriticScore = statement.isNull(metacriticScoreColumn) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreColumn));
                            Integer rtTomatometer = statement.isNull(rtTomatometerColumn) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerColumn));
                            Integer rtAudienceScore = statement.isNull(rtAudienceScoreColumn) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreColumn));
                            Integer runtimeMinutes = statement.isNull(runtimeMinutesColumn) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesColumn));
                            String tagline = statement.isNull(taglineColumn) ? null : statement.w0(taglineColumn);
                            String productionCompaniesJson = statement.isNull(productionCompaniesJsonColumn) ? null : statement.w0(productionCompaniesJsonColumn);
                            String productionCountries = statement.isNull(productionCountriesColumn) ? null : statement.w0(productionCountriesColumn);
                            String status = statement.isNull(statusColumn) ? null : statement.w0(statusColumn);
                            String originalLanguage = statement.isNull(originalLanguageColumn) ? null : statement.w0(originalLanguageColumn);
                            String trailersJson = statement.isNull(trailersJsonColumn) ? null : statement.w0(trailersJsonColumn);
                            Long omdbSyncDate = statement.isNull(omdbSyncDateColumn) ? null : Long.valueOf(statement.getLong(omdbSyncDateColumn));
                            Float tmdbRating = statement.isNull(tmdbRatingColumn) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingColumn));
                            Integer tmdbVoteCount = statement.isNull(tmdbVoteCountColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountColumn));
                            Long tmdbSyncDate = statement.isNull(tmdbSyncDateColumn) ? null : Long.valueOf(statement.getLong(tmdbSyncDateColumn));
                            boolean hasBackdrop = ((int) statement.getLong(hasBackdropColumn)) != 0;
                            Integer backdropFocalX = statement.isNull(backdropFocalXColumn) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXColumn));
                            Integer backdropFocalY = statement.isNull(backdropFocalYColumn) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYColumn));
                            ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.w0(scrapeStatusColumn));
                            String scopeId = statement.isNull(scopeIdColumn) ? null : statement.w0(scopeIdColumn);
                            boolean isHidden = ((int) statement.getLong(isHiddenColumn)) != 0;
                            String actorsJson = statement.isNull(actorsJsonColumn) ? null : statement.w0(actorsJsonColumn);
                            list.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, statement.isNull(directorsJsonColumn) ? null : statement.w0(directorsJsonColumn)));
                        }
                        // Closed after the last row has been read, then the list, which may be
                        // empty, is returned.
                        statement.close();
                        return list;
                    } catch (Throwable th) {
                        statement.close();
                        throw th;
                    }
                }
                // Combined search within one source: matches the text against titles, series
                // names, actors and directors, then keeps one row per group so that a series with
                // many matching episodes appears once.
                case 3: {
                    // As in kind 2, firstText is the source id and secondText the text used for
                    // all four match arms.
                    String source = this.firstText;
                    int limit = this.number;
                    String query = this.secondText;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The filter appears twice, once on the outer query and once in the subquery
                    // that picks MIN(rowid) per group. The outer rowid IN test then keeps only the
                    // lowest-rowid matching row of each group. Movies match on title. Every other
                    // mediaType matches on seriesName, or on title when seriesName is null. Actor
                    // and director JSON match through LOWER. Every row needs a non-null tmdbId and
                    // isHidden = 0.
                    SQLiteStatement statement = connection.prepare("\n        SELECT * FROM media\n        WHERE sourceId = ?\n        AND isHidden = 0\n        AND tmdbId IS NOT NULL\n        AND (\n            (mediaType = 'movie' AND title LIKE '%' || ? || '%')\n            OR\n            (mediaType != 'movie' AND COALESCE(seriesName, title) LIKE '%' || ? || '%')\n            OR\n            (actorsJson IS NOT NULL AND LOWER(actorsJson) LIKE '%' || LOWER(?) || '%')\n            OR\n            (directorsJson IS NOT NULL AND LOWER(directorsJson) LIKE '%' || LOWER(?) || '%')\n        )\n        AND rowid IN (\n            SELECT MIN(rowid) FROM media\n            WHERE sourceId = ?\n            AND isHidden = 0\n            AND tmdbId IS NOT NULL\n            AND (\n                (mediaType = 'movie' AND title LIKE '%' || ? || '%')\n                OR\n                (mediaType != 'movie' AND COALESCE(seriesName, title) LIKE '%' || ? || '%')\n                OR\n                (actorsJson IS NOT NULL AND LOWER(actorsJson) LIKE '%' || LOWER(?) || '%')\n                OR\n                (directorsJson IS NOT NULL AND LOWER(directorsJson) LIKE '%' || LOWER(?) || '%')\n            )\n            GROUP BY \n                CASE \n                    WHEN mediaType = 'movie' AND isDocumentary = 0 THEN 'movie_' || title\n                    WHEN mediaType = 'episode' THEN 'series_' || COALESCE(seriesName, title)\n                    WHEN isDocumentary = 1 THEN 'doc_' || COALESCE(seriesName, title)\n                    ELSE 'other_' || title\n                END\n        )\n        ORDER BY title ASC\n        LIMIT ?\n    ");
                    try {
                        // The SQL has eleven parameters, in order. Positions 1 and 6 are the
                        // source id for the outer query and the subquery, 2 to 5 and 7 to 10 are
                        // the same text for the four match arms, and 11 is the limit. Editing
                        // either copy of the filter means renumbering every later position.
                        statement.bindText(1, source);
                        statement.bindText(2, query);
                        statement.bindText(3, query);
                        statement.bindText(4, query);
                        statement.bindText(5, query);
                        statement.bindText(6, source);
                        statement.bindText(7, query);
                        statement.bindText(8, query);
                        statement.bindText(9, query);
                        statement.bindText(10, query);
                        // Grouping follows the CASE order. A movie with isDocumentary = 0 keys on
                        // 'movie_' plus title, an episode on 'series_' plus seriesName or title, a
                        // row with isDocumentary = 1 on 'doc_' plus the same, and anything else on
                        // 'other_' plus title. For example, matching episodes at rowids 10, 11 and
                        // 12 of "Lost" all key as 'series_Lost', so only rowid 10 survives, while
                        // a movie titled "Lost" at rowid 5 keys as 'movie_Lost' and also appears.
                        statement.h(11, limit);
                        // The same column lookups as the other searches. The rows that arrive have
                        // already been reduced to one per group and sorted by title before LIMIT.
                        int localPathColumn = c_2.y(statement, "localPath");
                        int sourceIdColumn = c_2.y(statement, "sourceId");
                        int titleColumn = c_2.y(statement, "title");
                        int yearColumn = c_2.y(statement, "year");
                        int tmdbIdColumn = c_2.y(statement, "tmdbId");
                        int imdbIdColumn = c_2.y(statement, "imdbId");
                        int tvdbIdColumn = c_2.y(statement, "tvdbId");
                        int mediaTypeColumn = c_2.y(statement, "mediaType");
                        int seriesNameColumn = c_2.y(statement, "seriesName");
                        int seasonNumberColumn = c_2.y(statement, "seasonNumber");
                        int episodeNumberColumn = c_2.y(statement, "episodeNumber");
                        int overviewColumn = c_2.y(statement, "overview");
                        int genresColumn = c_2.y(statement, "genres");
                        int posterPathColumn = c_2.y(statement, "posterPath");
                        int backdropPathColumn = c_2.y(statement, "backdropPath");
                        int logoPathColumn = c_2.y(statement, "logoPath");
                        int logoUrlColumn = c_2.y(statement, "logoUrl");
                        int stillPathColumn = c_2.y(statement, "stillPath");
                        int dateAddedColumn = c_2.y(statement, "dateAdded");
                        int lastScannedColumn = c_2.y(statement, "lastScanned");
                        int lastScrapeDateColumn = c_2.y(statement, "lastScrapeDate");
                        int sourceTypeColumn = c_2.y(statement, "sourceType");
                        int remoteUrlColumn = c_2.y(statement, "remoteUrl");
                        int parentPathColumn = c_2.y(statement, "parentPath");
                        int fileSizeColumn = c_2.y(statement, "fileSize");
                        int isDocumentaryColumn = c_2.y(statement, "isDocumentary");
                        int videoIdentityColumn = c_2.y(statement, "videoIdentity");
                        int audioIdentityColumn = c_2.y(statement, "audioIdentity");
                        int hdrIdentityColumn = c_2.y(statement, "hdrIdentity");
                        int remoteLastModifiedColumn = c_2.y(statement, "remoteLastModified");
                        int missingCountColumn = c_2.y(statement, "missingCount");
                        int imdbRatingColumn = c_2.y(statement, "imdbRating");
                        int metacriticScoreColumn = c_2.y(statement, "metacriticScore");
                        int rtTomatometerColumn = c_2.y(statement, "rtTomatometer");
                        int rtAudienceScoreColumn = c_2.y(statement, "rtAudienceScore");
                        int runtimeMinutesColumn = c_2.y(statement, "runtimeMinutes");
                        int taglineColumn = c_2.y(statement, "tagline");
                        int productionCompaniesJsonColumn = c_2.y(statement, "productionCompaniesJson");
                        int productionCountriesColumn = c_2.y(statement, "productionCountries");
                        int statusColumn = c_2.y(statement, "status");
                        int originalLanguageColumn = c_2.y(statement, "originalLanguage");
                        int trailersJsonColumn = c_2.y(statement, "trailersJson");
                        int omdbSyncDateColumn = c_2.y(statement, "omdbSyncDate");
                        int tmdbRatingColumn = c_2.y(statement, "tmdbRating");
                        int tmdbVoteCountColumn = c_2.y(statement, "tmdbVoteCount");
                        int tmdbSyncDateColumn = c_2.y(statement, "tmdbSyncDate");
                        int hasBackdropColumn = c_2.y(statement, "hasBackdrop");
                        int backdropFocalXColumn = c_2.y(statement, "backdropFocalX");
                        int backdropFocalYColumn = c_2.y(statement, "backdropFocalY");
                        int scrapeStatusColumn = c_2.y(statement, "scrapeStatus");
                        int scopeIdColumn = c_2.y(statement, "scopeId");
                        int isHiddenColumn = c_2.y(statement, "isHidden");
                        int actorsJsonColumn = c_2.y(statement, "actorsJson");
                        int directorsJsonColumn = c_2.y(statement, "directorsJson");
                        ArrayList list = new ArrayList();
                        while (statement.step()) {
                            String localPath = statement.w0(localPathColumn);
                            String sourceId = statement.w0(sourceIdColumn);
                            String title = statement.w0(titleColumn);
                            Integer year = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                            // tmdbId is still read through isNull, although in this branch the
                            // WHERE clause guarantees it is set.
                            Integer tmdbId = statement.isNull(tmdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbIdColumn));
                            String imdbId = statement.isNull(imdbIdColumn) ? null : statement.w0(imdbIdColumn);
                            Integer tvdbId = statement.isNull(tvdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tvdbIdColumn));
                            String mediaType = statement.w0(mediaTypeColumn);
                            String seriesName = statement.isNull(seriesNameColumn) ? null : statement.w0(seriesNameColumn);
                            Integer seasonNumber = statement.isNull(seasonNumberColumn) ? null : Integer.valueOf((int) statement.getLong(seasonNumberColumn));
                            Integer episodeNumber = statement.isNull(episodeNumberColumn) ? null : Integer.valueOf((int) statement.getLong(episodeNumberColumn));
                            String overview = statement.isNull(overviewColumn) ? null : statement.w0(overviewColumn);
                            String genres = statement.isNull(genresColumn) ? null : statement.w0(genresColumn);
                            String posterPath = statement.isNull(posterPathColumn) ? null : statement.w0(posterPathColumn);
                            String backdropPath = statement.isNull(backdropPathColumn) ? null : statement.w0(backdropPathColumn);
                            String logoPath = statement.isNull(logoPathColumn) ? null : statement.w0(logoPathColumn);
                            String logoUrl = statement.isNull(logoUrlColumn) ? null : statement.w0(logoUrlColumn);
                            String stillPath = statement.isNull(stillPathColumn) ? null : statement.w0(stillPathColumn);
                            long dateAdded = statement.getLong(dateAddedColumn);
                            long lastScanned = statement.getLong(lastScannedColumn);
                            Long lastScrapeDate = statement.isNull(lastScrapeDateColumn) ? null : Long.valueOf(statement.getLong(lastScrapeDateColumn));
                            SourceType sourceType = SourceTypeConverter.toSourceType(statement.w0(sourceTypeColumn));
                            String remoteUrl = statement.isNull(remoteUrlColumn) ? null : statement.w0(remoteUrlColumn);
                            String parentPath = statement.isNull(parentPathColumn) ? null : statement.w0(parentPathColumn);
                            long fileSize = statement.getLong(fileSizeColumn);
                            boolean isDocumentary = ((int) statement.getLong(isDocumentaryColumn)) != 0;
                            String videoIdentity = statement.isNull(videoIdentityColumn) ? null : statement.w0(videoIdentityColumn);
                            String audioIdentity = statement.isNull(audioIdentityColumn) ? null : statement.w0(audioIdentityColumn);
                            String hdrIdentity = statement.isNull(hdrIdentityColumn) ? null : statement.w0(hdrIdentityColumn);
                            Long remoteLastModified = statement.isNull(remoteLastModifiedColumn) ? null : Long.valueOf(statement.getLong(remoteLastModifiedColumn));
                            int missingCount = (int) statement.getLong(missingCountColumn);
                            Float imdbRating = statement.isNull(imdbRatingColumn) ? null : Float.valueOf((float) statement.getDouble(imdbRatingColumn));
                            Integer metacriticScore = statement.isNull(metacriticScoreColumn) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreColumn));
                            Integer rtTomatometer = statement.isNull(rtTomatometerColumn) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerColumn));
                            Integer rtAudienceScore = statement.isNull(rtAudienceScoreColumn) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreColumn));
                            Integer runtimeMinutes = statement.isNull(runtimeMinutesColumn) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesColumn));
                            String tagline = statement.isNull(taglineColumn) ? null : statement.w0(taglineColumn);
                            String productionCompaniesJson = statement.isNull(productionCompaniesJsonColumn) ? null : statement.w0(productionCompaniesJsonColumn);
                            String productionCountries = statement.isNull(productionCountriesColumn) ? null : statement.w0(productionCountriesColumn);
                            String status = statement.isNull(statusColumn) ? null : statement.w0(statusColumn);
                            String originalLanguage = statement.isNull(originalLanguageColumn) ? null : statement.w0(originalLanguageColumn);
                            String trailersJson = statement.isNull(trailersJsonColumn) ? null : statement.w0(trailersJsonColumn);
                            Long omdbSyncDate = statement.isNull(omdbSyncDateColumn) ? null : Long.valueOf(statement.getLong(omdbSyncDateColumn));
                            Float tmdbRating = statement.isNull(tmdbRatingColumn) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingColumn));
                            Integer tmdbVoteCount = statement.isNull(tmdbVoteCountColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountColumn));
                            Long tmdbSyncDate = statement.isNull(tmdbSyncDateColumn) ? null : Long.valueOf(statement.getLong(tmdbSyncDateColumn));
                            boolean hasBackdrop = ((int) statement.getLong(hasBackdropColumn)) != 0;
                            Integer backdropFocalX = statement.isNull(backdropFocalXColumn) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXColumn));
                            Integer backdropFocalY = statement.isNull(backdropFocalYColumn) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYColumn));
                            ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.w0(scrapeStatusColumn));
                            String scopeId = statement.isNull(scopeIdColumn) ? null : statement.w0(scopeIdColumn);
                            boolean isHidden = ((int) statement.getLong(isHiddenColumn)) != 0;
                            String actorsJson = statement.isNull(actorsJsonColumn) ? null : statement.w0(actorsJsonColumn);
                            list.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, statement.isNull(directorsJsonColumn) ? null : statement.w0(directorsJsonColumn)));
                        }
                        // Closed once every grouped row has been read. LIMIT counts these
                        // representative rows, so a limit of 20 returns at most 20 groups.
                        statement.close();
                        return list;
                    } catch (Throwable th) {
                        statement.close();
                        throw th;
                    }
                }
                // Director search: applies the actor search's logic to directorsJson, with the
                // same optional source filter and the same parameter layout.
                case 4: {
                    String directorName = this.firstText;
                    int limit = this.number;
                    String sourceFilter = this.secondText;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The SQL has the same shape as the actor search. LOWER on both sides makes
                    // the match ignore letter case, the '%"name"%' test requires a quoted name key
                    // in the JSON, and the director name is matched as a substring, so a short
                    // name can match longer ones.
                    SQLiteStatement statement = connection.prepare("\n        SELECT * FROM media\n        WHERE directorsJson IS NOT NULL\n        AND isHidden = 0\n        AND LOWER(directorsJson) LIKE '%\"name\"%'\n        AND LOWER(directorsJson) LIKE '%' || LOWER(?) || '%'\n        AND (? IS NULL OR sourceId = ?)\n        ORDER BY title ASC\n        LIMIT ?\n    ");
                    try {
                        statement.bindText(1, directorName);
                        // Positions 2 and 3 both carry the source filter. They are set by bindText
                        // when a filter is present and by m when it is null, as in the actor
                        // branch.
                        if (sourceFilter == null) {
                            statement.m(2);
                        } else {
                            statement.bindText(2, sourceFilter);
                        }
                        if (sourceFilter == null) {
                            statement.m(3);
                        } else {
                            statement.bindText(3, sourceFilter);
                        }
                        statement.h(4, limit);
                        int localPathColumn = c_2.y(statement, "localPath");
                        int sourceIdColumn = c_2.y(statement, "sourceId");
                        int titleColumn = c_2.y(statement, "title");
                        int yearColumn = c_2.y(statement, "year");
                        int tmdbIdColumn = c_2.y(statement, "tmdbId");
                        int imdbIdColumn = c_2.y(statement, "imdbId");
                        int tvdbIdColumn = c_2.y(statement, "tvdbId");
                        int mediaTypeColumn = c_2.y(statement, "mediaType");
                        int seriesNameColumn = c_2.y(statement, "seriesName");
                        int seasonNumberColumn = c_2.y(statement, "seasonNumber");
                        int episodeNumberColumn = c_2.y(statement, "episodeNumber");
                        int overviewColumn = c_2.y(statement, "overview");
                        int genresColumn = c_2.y(statement, "genres");
                        int posterPathColumn = c_2.y(statement, "posterPath");
                        int backdropPathColumn = c_2.y(statement, "backdropPath");
                        int logoPathColumn = c_2.y(statement, "logoPath");
                        int logoUrlColumn = c_2.y(statement, "logoUrl");
                        int stillPathColumn = c_2.y(statement, "stillPath");
                        int dateAddedColumn = c_2.y(statement, "dateAdded");
                        int lastScannedColumn = c_2.y(statement, "lastScanned");
                        int lastScrapeDateColumn = c_2.y(statement, "lastScrapeDate");
                        int sourceTypeColumn = c_2.y(statement, "sourceType");
                        int remoteUrlColumn = c_2.y(statement, "remoteUrl");
                        int parentPathColumn = c_2.y(statement, "parentPath");
                        int fileSizeColumn = c_2.y(statement, "fileSize");
                        int isDocumentaryColumn = c_2.y(statement, "isDocumentary");
                        int videoIdentityColumn = c_2.y(statement, "videoIdentity");
                        int audioIdentityColumn = c_2.y(statement, "audioIdentity");
                        int hdrIdentityColumn = c_2.y(statement, "hdrIdentity");
                        int remoteLastModifiedColumn = c_2.y(statement, "remoteLastModified");
                        int missingCountColumn = c_2.y(statement, "missingCount");
                        int imdbRatingColumn = c_2.y(statement, "imdbRating");
                        int metacriticScoreColumn = c_2.y(statement, "metacriticScore");
                        int rtTomatometerColumn = c_2.y(statement, "rtTomatometer");
                        int rtAudienceScoreColumn = c_2.y(statement, "rtAudienceScore");
                        int runtimeMinutesColumn = c_2.y(statement, "runtimeMinutes");
                        int taglineColumn = c_2.y(statement, "tagline");
                        int productionCompaniesJsonColumn = c_2.y(statement, "productionCompaniesJson");
                        int productionCountriesColumn = c_2.y(statement, "productionCountries");
                        int statusColumn = c_2.y(statement, "status");
                        int originalLanguageColumn = c_2.y(statement, "originalLanguage");
                        int trailersJsonColumn = c_2.y(statement, "trailersJson");
                        int omdbSyncDateColumn = c_2.y(statement, "omdbSyncDate");
                        int tmdbRatingColumn = c_2.y(statement, "tmdbRating");
                        int tmdbVoteCountColumn = c_2.y(statement, "tmdbVoteCount");
                        int tmdbSyncDateColumn = c_2.y(statement, "tmdbSyncDate");
                        int hasBackdropColumn = c_2.y(statement, "hasBackdrop");
                        int backdropFocalXColumn = c_2.y(statement, "backdropFocalX");
                        int backdropFocalYColumn = c_2.y(statement, "backdropFocalY");
                        int scrapeStatusColumn = c_2.y(statement, "scrapeStatus");
                        int scopeIdColumn = c_2.y(statement, "scopeId");
                        int isHiddenColumn = c_2.y(statement, "isHidden");
                        int actorsJsonColumn = c_2.y(statement, "actorsJson");
                        int directorsJsonColumn = c_2.y(statement, "directorsJson");
                        ArrayList list = new ArrayList();
                        // Rows map to MediaEntity exactly as in the other three searches, and an
                        // empty result gives an empty list.
                        while (statement.step()) {
                            String localPath = statement.w0(localPathColumn);
                            String sourceId = statement.w0(sourceIdColumn);
                            String title = statement.w0(titleColumn);
                            Integer year = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                            Integer tmdbId = statement.isNull(tmdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbIdColumn));
                            String imdbId = statement.isNull(imdbIdColumn) ? null : statement.w0(imdbIdColumn);
                            Integer tvdbId = statement.isNull(tvdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tvdbIdColumn));
                            String mediaType = statement.w0(mediaTypeColumn);
                            String seriesName = statement.isNull(seriesNameColumn) ? null : statement.w0(seriesNameColumn);
                            Integer seasonNumber = statement.isNull(seasonNumberColumn) ? null : Integer.valueOf((int) statement.getLong(seasonNumberColumn));
                            Integer episodeNumber = statement.isNull(episodeNumberColumn) ? null : Integer.valueOf((int) statement.getLong(episodeNumberColumn));
                            String overview = statement.isNull(overviewColumn) ? null : statement.w0(overviewColumn);
                            String genres = statement.isNull(genresColumn) ? null : statement.w0(genresColumn);
                            String posterPath = statement.isNull(posterPathColumn) ? null : statement.w0(posterPathColumn);
                            String backdropPath = statement.isNull(backdropPathColumn) ? null : statement.w0(backdropPathColumn);
                            String logoPath = statement.isNull(logoPathColumn) ? null : statement.w0(logoPathColumn);
                            String logoUrl = statement.isNull(logoUrlColumn) ? null : statement.w0(logoUrlColumn);
                            String stillPath = statement.isNull(stillPathColumn) ? null : statement.w0(stillPathColumn);
                            long dateAdded = statement.getLong(dateAddedColumn);
                            long lastScanned = statement.getLong(lastScannedColumn);
                            Long lastScrapeDate = statement.isNull(lastScrapeDateColumn) ? null : Long.valueOf(statement.getLong(lastScrapeDateColumn));
                            SourceType sourceType = SourceTypeConverter.toSourceType(statement.w0(sourceTypeColumn));
                            String remoteUrl = statement.isNull(remoteUrlColumn) ? null : statement.w0(remoteUrlColumn);
                            String parentPath = statement.isNull(parentPathColumn) ? null : statement.w0(parentPathColumn);
                            long fileSize = statement.getLong(fileSizeColumn);
                            boolean isDocumentary = ((int) statement.getLong(isDocumentaryColumn)) != 0;
                            String videoIdentity = statement.isNull(videoIdentityColumn) ? null : statement.w0(videoIdentityColumn);
                            String audioIdentity = statement.isNull(audioIdentityColumn) ? null : statement.w0(audioIdentityColumn);
                            String hdrIdentity = statement.isNull(hdrIdentityColumn) ? null : statement.w0(hdrIdentityColumn);
                            Long remoteLastModified = statement.isNull(remoteLastModifiedColumn) ? null : Long.valueOf(statement.getLong(remoteLastModifiedColumn));
                            int missingCount = (int) statement.getLong(missingCountColumn);
                            Float imdbRating = statement.isNull(imdbRatingColumn) ? null : Float.valueOf((float) statement.getDouble(imdbRatingColumn));
                            Integer metacriticScore = statement.isNull(metacriticScoreColumn) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreColumn));
                            Integer rtTomatometer = statement.isNull(rtTomatometerColumn) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerColumn));
                            Integer rtAudienceScore = statement.isNull(rtAudienceScoreColumn) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreColumn));
                            Integer runtimeMinutes = statement.isNull(runtimeMinutesColumn) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesColumn));
                            String tagline = statement.isNull(taglineColumn) ? null : statement.w0(taglineColumn);
                            String productionCompaniesJson = statement.isNull(productionCompaniesJsonColumn) ? null : statement.w0(productionCompaniesJsonColumn);
                            String productionCountries = statement.isNull(productionCountriesColumn) ? null : statement.w0(productionCountriesColumn);
                            String status = statement.isNull(statusColumn) ? null : statement.w0(statusColumn);
                            String originalLanguage = statement.isNull(originalLanguageColumn) ? null : statement.w0(originalLanguageColumn);
                            String trailersJson = statement.isNull(trailersJsonColumn) ? null : statement.w0(trailersJsonColumn);
                            Long omdbSyncDate = statement.isNull(omdbSyncDateColumn) ? null : Long.valueOf(statement.getLong(omdbSyncDateColumn));
                            Float tmdbRating = statement.isNull(tmdbRatingColumn) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingColumn));
                            Integer tmdbVoteCount = statement.isNull(tmdbVoteCountColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountColumn));
                            Long tmdbSyncDate = statement.isNull(tmdbSyncDateColumn) ? null : Long.valueOf(statement.getLong(tmdbSyncDateColumn));
                            boolean hasBackdrop = ((int) statement.getLong(hasBackdropColumn)) != 0;
                            Integer backdropFocalX = statement.isNull(backdropFocalXColumn) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXColumn));
                            Integer backdropFocalY = statement.isNull(backdropFocalYColumn) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYColumn));
                            ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.w0(scrapeStatusColumn));
                            String scopeId = statement.isNull(scopeIdColumn) ? null : statement.w0(scopeIdColumn);
                            boolean isHidden = ((int) statement.getLong(isHiddenColumn)) != 0;
                            String actorsJson = statement.isNull(actorsJsonColumn) ? null : statement.w0(actorsJsonColumn);
                            list.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, statement.isNull(directorsJsonColumn) ? null : statement.w0(directorsJsonColumn)));
                        }
                        // Closed after the last row, then the list is returned.
                        statement.close();
                        return list;
                    } catch (Throwable th) {
                        statement.close();
                        throw th;
                    }
                }
                // Case-insensitive SMB source lookup by host, port and share.
                case 5: {
                    // host, port and share come from firstText, number and secondText.
                    String host = this.firstText;
                    int port = this.number;
                    String share = this.secondText;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    SQLiteStatement statement = connection.prepare("\n        SELECT * FROM media_sources \n        WHERE type = 'SMB' \n        AND LOWER(baseUrl) = LOWER('smb://' || ? || ':' || ? || '/' || ?)\n        LIMIT 1\n    ");
                    try {
                        statement.bindText(1, host);
                        // The port goes to position 2 through h. In SQL, an integer used with ||
                        // is turned into its decimal text, so 445 contributes "445" to the rebuilt
                        // URL.
                        statement.h(2, port);
                        statement.bindText(3, share);
                        int idColumn = c_2.y(statement, "id");
                        int nameColumn = c_2.y(statement, "name");
                        int typeColumn = c_2.y(statement, "type");
                        int baseUrlColumn = c_2.y(statement, "baseUrl");
                        int normalizedPathColumn = c_2.y(statement, "normalizedPath");
                        int credentialsColumn = c_2.y(statement, "credentials");
                        int dateAddedColumn = c_2.y(statement, "dateAdded");
                        int lastScannedColumn = c_2.y(statement, "lastScanned");
                        int itemCountColumn = c_2.y(statement, "itemCount");
                        int scrapedCountColumn = c_2.y(statement, "scrapedCount");
                        int scrapingStatusColumn = c_2.y(statement, "scrapingStatus");
                        int migrationVersionColumn = c_2.y(statement, "migrationVersion");
                        int lastErrorCodeColumn = c_2.y(statement, "lastErrorCode");
                        int lastErrorMsgColumn = c_2.y(statement, "lastErrorMsg");
                        // One step decides the result. When it reports a row, the entity is built
                        // from it; otherwise obj becomes null and null is returned. credentials,
                        // lastScanned and lastErrorMsg may be null. The counts, scrapingStatus,
                        // migrationVersion and lastErrorCode are narrowed from long to int,
                        // keeping the low 32 bits as in the media reads.
                        obj = statement.step() ? new MediaSourceEntity(statement.w0(idColumn), statement.w0(nameColumn), SourceTypeConverter.toSourceType(statement.w0(typeColumn)), statement.w0(baseUrlColumn), statement.w0(normalizedPathColumn), statement.isNull(credentialsColumn) ? null : statement.w0(credentialsColumn), statement.getLong(dateAddedColumn), statement.isNull(lastScannedColumn) ? null : Long.valueOf(statement.getLong(lastScannedColumn)), (int) statement.getLong(itemCountColumn), (int) statement.getLong(scrapedCountColumn), (int) statement.getLong(scrapingStatusColumn), (int) statement.getLong(migrationVersionColumn), (int) statement.getLong(lastErrorCodeColumn), statement.isNull(lastErrorMsgColumn) ? null : statement.w0(lastErrorMsgColumn)) : null;
                        return obj;
                    } finally {
                        // finally closes the statement whether a row was found, none was found, or
                        // a read failed. A thrown exception reaches the outer catch only after the
                        // close.
                        statement.close();
                    }
                }
                // Every kind other than 0 to 5 arrives here.
                default: {
                    String host = this.firstText;
                    int port = this.number;
                    String share = this.secondText;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The same lookup as kind 5, except that baseUrl is compared with a plain =
                    // and neither side passes through LOWER.
                    SQLiteStatement statement = connection.prepare("\n        SELECT * FROM media_sources \n        WHERE type = 'SMB' \n        AND baseUrl = 'smb://' || ? || ':' || ? || '/' || ?\n        LIMIT 1\n    ");
                    try {
                        // Binds host, port and share in the same positions and the same way as
                        // kind 5.
                        statement.bindText(1, host);
                        statement.h(2, port);
                        statement.bindText(3, share);
                        int idColumn = c_2.y(statement, "id");
                        int nameColumn = c_2.y(statement, "name");
                        int typeColumn = c_2.y(statement, "type");
                        int baseUrlColumn = c_2.y(statement, "baseUrl");
                        int normalizedPathColumn = c_2.y(statement, "normalizedPath");
                        int credentialsColumn = c_2.y(statement, "credentials");
                        int dateAddedColumn = c_2.y(statement, "dateAdded");
                        int lastScannedColumn = c_2.y(statement, "lastScanned");
                        int itemCountColumn = c_2.y(statement, "itemCount");
                        int scrapedCountColumn = c_2.y(statement, "scrapedCount");
                        int scrapingStatusColumn = c_2.y(statement, "scrapingStatus");
                        int migrationVersionColumn = c_2.y(statement, "migrationVersion");
                        int lastErrorCodeColumn = c_2.y(statement, "lastErrorCode");
                        int lastErrorMsgColumn = c_2.y(statement, "lastErrorMsg");
                        // Mapped as in kind 5: the entity when step finds a row, null otherwise.
                        obj = statement.step() ? new MediaSourceEntity(statement.w0(idColumn), statement.w0(nameColumn), SourceTypeConverter.toSourceType(statement.w0(typeColumn)), statement.w0(baseUrlColumn), statement.w0(normalizedPathColumn), statement.isNull(credentialsColumn) ? null : statement.w0(credentialsColumn), statement.getLong(dateAddedColumn), statement.isNull(lastScannedColumn) ? null : Long.valueOf(statement.getLong(lastScannedColumn)), (int) statement.getLong(itemCountColumn), (int) statement.getLong(scrapedCountColumn), (int) statement.getLong(scrapingStatusColumn), (int) statement.getLong(migrationVersionColumn), (int) statement.getLong(lastErrorCodeColumn), statement.isNull(lastErrorMsgColumn) ? null : statement.w0(lastErrorMsgColumn)) : null;
                        return obj;
                    } finally {
                        // Closes the statement on every path out of this branch, as in kind 5.
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw in front of the call tells the compiler
            // this path ends, so invoke needs no return after the switch. The object that
            // propagates is the same one a branch threw, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased at runtime, so it never fails. At
        // the call site T is inferred as RuntimeException, which is why invoke needs no throws
        // clause even when thrown is a checked exception.
        throw (T) thrown;
    }
}
