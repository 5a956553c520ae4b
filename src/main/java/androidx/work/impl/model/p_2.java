/*
 * Implements one Function1 whose behaviour is picked by an integer kind fixed at construction,
 * paired with one integer value that the branches use as a row limit, an id, a level bound or a
 * fallback. Most kinds take a DatabaseConnection, prepare one SQL statement, bind value to its
 * single placeholder, map each result row into an entity (work specs, playback history, media
 * rows, episode locks or plain strings) and close the statement in a finally block, with several
 * of the media queries split out into private helpers that read this.value themselves. The other
 * kinds configure Jellyfin codec profile builders, schedule consecutive offsets on a resolver,
 * throw an index error or return a season number with value as fallback. The codec kinds create
 * nested instances of this same class with a follow-up kind and the same value, so one value flows
 * from the outer profile into its conditions callback. invoke is the only entry point, and
 * anything a branch throws leaves it unchanged through sneakyThrow.
 */
package androidx.work.impl.model;

import com.garretec.tv.data.database.entity.EpisodeLockEntity;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.PlaybackHistory;

import androidx.work.impl.utils.NetworkRequestCompat;

import app.media.codec.ProfileRuleFunction;

import kotlin.Unit;

import constraints.BackoffPolicy;
import constraints.Constraints;
import constraints.NetworkType;
import constraints.OutOfQuotaPolicy;
import constraints.WorkData;
import constraints.WorkState;

import converters.SegmentHeader;

import database.DatabaseConnection;
import database.DatabaseCursor;

import app.media.db.MediaDaoHolder;
import player.ScrapeStatusParser;

import events.AnchorInfo;
import events.EventSubscription;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.reflect.c0_2;

import layout.EmbyPathResolver;

import lazylist.PrefetchStrategy;

import org.jellyfin.sdk.model.api.CodecType;
import org.jellyfin.sdk.model.api.ProfileConditionValue;
import org.jellyfin.sdk.model.deviceprofile.CodecProfileBuilder;
import org.jellyfin.sdk.model.deviceprofile.ProfileConditionsBuilder;

import app.playback.PlayerUtils;

import app.scan.ScrapeStatus;
import app.scan.SourceType;

/**
 * A single function object that stands for many different callbacks: invoke switches on kind and
 * hands the argument to the matching branch, which casts it to the type that branch expects. A
 * caller must pair each kind with the right argument type, because a mismatch surfaces only as a
 * ClassCastException when invoke runs. Both fields are final, so one instance always performs the
 * same work with the same value and can be invoked repeatedly.
 */
public final class p_2 implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 22 have explicit cases, and any other number, negative
     * ones included, falls through to the default branch that reads a season number from a
     * MediaEntity.
     */
    public final int kind;
    /**
     * The single integer every branch consumes, whether as a LIMIT, a tmdb id, a starting offset,
     * a maximum video level or a fallback season. For database kinds it is widened to long before
     * binding, which keeps its sign and magnitude.
     */
    public final int value;

    /**
     * Parameters arrive as value first and kind second, the reverse of the field declaration
     * order; the nested codec branches rely on this when they write new p_2(value, 18) to keep the
     * value and change only the kind.
     */
    public p_2(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Backs kind 6: returns up to value playback history rows, newest first, as a list of
     * PlaybackHistory. The connection argument must be a DatabaseConnection, and any failure while
     * preparing or reading propagates out as the declared Exception, which invoke rethrows.
     */
    private final Object queryRecentPlayback(Object o) throws Exception {
        // Read from the field rather than passed in, so the limit is whatever this instance was
        // built with.
        int limit = this.value;
        DatabaseConnection connection = (DatabaseConnection) o;
        // A history row is kept when its sourceType is outside the five listed types, or when a
        // media row with the same path and source id exists and is not hidden. So a row of one of
        // the listed types whose media was hidden or removed is dropped, while a row of any other
        // type is kept with no media lookup. A NULL sourceType makes NOT IN yield NULL, so such
        // rows also depend on the EXISTS check. Ordering by lastPlayedDate descending puts the
        // most recent first.
        DatabaseCursor statement = connection.prepare("\n        SELECT * FROM playback_history \n        WHERE (sourceType NOT IN ('SMB','WEBDAV','BAIDUPAN','GUANGYAPAN','PAN123')\n             OR EXISTS (SELECT 1 FROM media m WHERE m.localPath = playback_history.mediaPath\n                        AND m.sourceId = playback_history.sourceId AND m.isHidden = 0))\n        ORDER BY lastPlayedDate DESC \n        LIMIT ?\n    ");
        ArrayList<PlaybackHistory> list;
        try {
            // Binds the limit to the only placeholder, which is parameter 1; binding has to happen
            // before the first moveToNext, otherwise the LIMIT would have no value when the
            // statement runs.
            statement.bindLong(1, limit);
            // Every Index local is fetched once here by column name, ahead of the row loop, and
            // then reused by the getters for every row instead of looking names up per row.
            int mediaPathIndex = c0_2.z(statement, "mediaPath");
            int sourceIdIndex = c0_2.z(statement, "sourceId");
            int positionTicksIndex = c0_2.z(statement, "positionTicks");
            int durationTicksIndex = c0_2.z(statement, "durationTicks");
            int lastPlayedDateIndex = c0_2.z(statement, "lastPlayedDate");
            int sourceTypeIndex = c0_2.z(statement, "sourceType");
            int mediaTitleIndex = c0_2.z(statement, "mediaTitle");
            int thumbnailUrlIndex = c0_2.z(statement, "thumbnailUrl");
            int backdropUrlIndex = c0_2.z(statement, "backdropUrl");
            int episodeStillUrlIndex = c0_2.z(statement, "episodeStillUrl");
            int seriesNameIndex = c0_2.z(statement, "seriesName");
            int seasonNumberIndex = c0_2.z(statement, "seasonNumber");
            int episodeNumberIndex = c0_2.z(statement, "episodeNumber");
            int episodeNameIndex = c0_2.z(statement, "episodeName");
            int tmdbIdIndex = c0_2.z(statement, "tmdbId");
            int mediaTypeIndex = c0_2.z(statement, "mediaType");
            // Created inside the try, so on an exception no partial list escapes; an empty result
            // still yields an empty list rather than null.
            list = new ArrayList<>();
            // Each call advances to the next row; the loop ends when it returns false, so rows are
            // appended in the query's lastPlayedDate order.
            while (statement.moveToNext()) {
                // mediaPath and sourceId are read with no isNull guard, so the mapping treats
                // these columns as always present, unlike the optional fields below.
                String mediaPath = statement.getString(mediaPathIndex);
                String sourceId = statement.getString(sourceIdIndex);
                // positionTicks is a primitive long, so it has no null path; durationTicks right
                // after is boxed and stays null when the column is NULL.
                long positionTicks = statement.getLong(positionTicksIndex);
                Long durationTicks = statement.isNull(durationTicksIndex) ? null : Long.valueOf(statement.getLong(durationTicksIndex));
                long lastPlayedDate = statement.getLong(lastPlayedDateIndex);
                // Kept as the raw stored string here, whereas the media queries convert their
                // sourceType column into a SourceType value.
                String sourceType = statement.getString(sourceTypeIndex);
                String mediaTitle = statement.isNull(mediaTitleIndex) ? null : statement.getString(mediaTitleIndex);
                String thumbnailUrl = statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex);
                String backdropUrl = statement.isNull(backdropUrlIndex) ? null : statement.getString(backdropUrlIndex);
                String episodeStillUrl = statement.isNull(episodeStillUrlIndex) ? null : statement.getString(episodeStillUrlIndex);
                String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getString(seriesNameIndex);
                // The stored integer is read as a long and narrowed to int; a NULL column gives
                // null rather than 0, so callers can tell a missing season from season 0.
                Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                String episodeName = statement.isNull(episodeNameIndex) ? null : statement.getString(episodeNameIndex);
                // tmdbId is optional in history rows and follows the same long to int narrowing; a
                // stored 550 becomes Integer 550.
                Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                String mediaType = statement.isNull(mediaTypeIndex) ? null : statement.getString(mediaTypeIndex);
                // The sixteen constructor arguments follow the column order read above; several
                // neighbours share a type (String or Integer), so swapping two would still compile
                // but mislabel the data.
                list.add(new PlaybackHistory(mediaPath, sourceId, positionTicks, durationTicks, lastPlayedDate, sourceType,
                        mediaTitle, thumbnailUrl, backdropUrl, episodeStillUrl, seriesName, seasonNumber, episodeNumber,
                        episodeName, tmdbId, mediaType));
            }
        } finally {
            // Runs on both normal exit and exceptions, so the prepared statement is released even
            // when a row fails to map.
            statement.close();
        }
        // Returned only after the statement is closed, so callers receive a fully built list that
        // no longer depends on the cursor.
        return list;
    }

    /**
     * Backs kind 7: returns up to value media rows in random order, at most one per tmdbId, that
     * have a backdrop, a logo and a recognised media type and are not hidden.
     */
    private final Object queryRandomLogoMedia(Object o) throws Exception {
        int limit = this.value;
        DatabaseConnection connection = (DatabaseConnection) o;
        // The inner SELECT groups the qualifying rows by tmdbId and keeps only the largest rowid
        // of each group, so duplicates of one title collapse to one entry. For example, qualifying
        // rows with tmdbId 100 at rowids 5, 9 and 12 leave only rowid 12. A logo counts when
        // either logoPath or logoUrl is non-null and non-empty. ORDER BY RANDOM() then shuffles
        // the survivors before LIMIT cuts the list, so two calls can return different rows.
        DatabaseCursor statement = connection.prepare("\n        SELECT * FROM media \n        WHERE rowid IN (\n            SELECT MAX(rowid) FROM media \n            WHERE hasBackdrop = 1 AND isHidden = 0\n            AND ((logoPath IS NOT NULL AND logoPath != '') OR (logoUrl IS NOT NULL AND logoUrl != ''))\n            AND tmdbId IS NOT NULL\n            AND (mediaType = 'movie' OR mediaType IN ('tv', 'episode') OR isDocumentary = 1)\n            GROUP BY tmdbId\n        )\n        ORDER BY RANDOM()\n        LIMIT ?\n    ");
        ArrayList<MediaEntity> list;
        try {
            // The limit goes to the single placeholder, which sits in the outer LIMIT, not in the
            // subquery.
            statement.bindLong(1, limit);
            // SELECT * returns the whole media row, and all 54 columns are fetched here by name so
            // the mapping can fill every MediaEntity field.
            int localPathIndex = c0_2.z(statement, "localPath");
            int sourceIdIndex = c0_2.z(statement, "sourceId");
            int titleIndex = c0_2.z(statement, "title");
            int yearIndex = c0_2.z(statement, "year");
            int tmdbIdIndex = c0_2.z(statement, "tmdbId");
            int imdbIdIndex = c0_2.z(statement, "imdbId");
            int tvdbIdIndex = c0_2.z(statement, "tvdbId");
            int mediaTypeIndex = c0_2.z(statement, "mediaType");
            int seriesNameIndex = c0_2.z(statement, "seriesName");
            int seasonNumberIndex = c0_2.z(statement, "seasonNumber");
            int episodeNumberIndex = c0_2.z(statement, "episodeNumber");
            int overviewIndex = c0_2.z(statement, "overview");
            int genresIndex = c0_2.z(statement, "genres");
            int posterPathIndex = c0_2.z(statement, "posterPath");
            int backdropPathIndex = c0_2.z(statement, "backdropPath");
            int logoPathIndex = c0_2.z(statement, "logoPath");
            int logoUrlIndex = c0_2.z(statement, "logoUrl");
            int stillPathIndex = c0_2.z(statement, "stillPath");
            int dateAddedIndex = c0_2.z(statement, "dateAdded");
            int lastScannedIndex = c0_2.z(statement, "lastScanned");
            int lastScrapeDateIndex = c0_2.z(statement, "lastScrapeDate");
            int sourceTypeIndex = c0_2.z(statement, "sourceType");
            int remoteUrlIndex = c0_2.z(statement, "remoteUrl");
            int parentPathIndex = c0_2.z(statement, "parentPath");
            int fileSizeIndex = c0_2.z(statement, "fileSize");
            int isDocumentaryIndex = c0_2.z(statement, "isDocumentary");
            int videoIdentityIndex = c0_2.z(statement, "videoIdentity");
            int audioIdentityIndex = c0_2.z(statement, "audioIdentity");
            int hdrIdentityIndex = c0_2.z(statement, "hdrIdentity");
            int remoteLastModifiedIndex = c0_2.z(statement, "remoteLastModified");
            int missingCountIndex = c0_2.z(statement, "missingCount");
            int imdbRatingIndex = c0_2.z(statement, "imdbRating");
            int metacriticScoreIndex = c0_2.z(statement, "metacriticScore");
            int rtTomatometerIndex = c0_2.z(statement, "rtTomatometer");
            int rtAudienceScoreIndex = c0_2.z(statement, "rtAudienceScore");
            int runtimeMinutesIndex = c0_2.z(statement, "runtimeMinutes");
            int taglineIndex = c0_2.z(statement, "tagline");
            int productionCompaniesJsonIndex = c0_2.z(statement, "productionCompaniesJson");
            int productionCountriesIndex = c0_2.z(statement, "productionCountries");
            int statusIndex = c0_2.z(statement, "status");
            int originalLanguageIndex = c0_2.z(statement, "originalLanguage");
            int trailersJsonIndex = c0_2.z(statement, "trailersJson");
            int omdbSyncDateIndex = c0_2.z(statement, "omdbSyncDate");
            int tmdbRatingIndex = c0_2.z(statement, "tmdbRating");
            int tmdbVoteCountIndex = c0_2.z(statement, "tmdbVoteCount");
            int tmdbSyncDateIndex = c0_2.z(statement, "tmdbSyncDate");
            int hasBackdropIndex = c0_2.z(statement, "hasBackdrop");
            int backdropFocalXIndex = c0_2.z(statement, "backdropFocalX");
            int backdropFocalYIndex = c0_2.z(statement, "backdropFocalY");
            int scrapeStatusIndex = c0_2.z(statement, "scrapeStatus");
            int scopeIdIndex = c0_2.z(statement, "scopeId");
            int isHiddenIndex = c0_2.z(statement, "isHidden");
            int actorsJsonIndex = c0_2.z(statement, "actorsJson");
            int directorsJsonIndex = c0_2.z(statement, "directorsJson");
            list = new ArrayList<>();
            // Each visible qualifying row becomes one MediaEntity; with no such rows the loop
            // never runs and an empty list is returned.
            while (statement.moveToNext()) {
                // localPath, sourceId and title are read without null checks, so the mapping
                // treats them as required columns.
                String localPath = statement.getString(localPathIndex);
                String sourceId = statement.getString(sourceIdIndex);
                String title = statement.getString(titleIndex);
                // year is optional: NULL becomes null, otherwise the stored integer is narrowed
                // from long to int, so 1999 becomes Integer 1999.
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                // tmdbId is non-null for every row returned here because the subquery requires
                // tmdbId IS NOT NULL, even though it is read through the nullable path.
                Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                String imdbId = statement.isNull(imdbIdIndex) ? null : statement.getString(imdbIdIndex);
                Integer tvdbId = statement.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIndex));
                // mediaType is read without an isNull guard; the WHERE clause accepts rows with
                // another mediaType only when isDocumentary is 1.
                String mediaType = statement.getString(mediaTypeIndex);
                String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getString(seriesNameIndex);
                Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                String overview = statement.isNull(overviewIndex) ? null : statement.getString(overviewIndex);
                String genres = statement.isNull(genresIndex) ? null : statement.getString(genresIndex);
                String posterPath = statement.isNull(posterPathIndex) ? null : statement.getString(posterPathIndex);
                String backdropPath = statement.isNull(backdropPathIndex) ? null : statement.getString(backdropPathIndex);
                String logoPath = statement.isNull(logoPathIndex) ? null : statement.getString(logoPathIndex);
                String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getString(logoUrlIndex);
                String stillPath = statement.isNull(stillPathIndex) ? null : statement.getString(stillPathIndex);
                // dateAdded and lastScanned are required primitive longs, so a NULL in either
                // would not become null here.
                long dateAdded = statement.getLong(dateAddedIndex);
                long lastScanned = statement.getLong(lastScannedIndex);
                Long lastScrapeDate = statement.isNull(lastScrapeDateIndex) ? null : Long.valueOf(statement.getLong(lastScrapeDateIndex));
                // The raw sourceType string is handed straight to PlayerUtils.parseLinkTarget with
                // no isNull guard, and its result is stored as the entity's SourceType.
                SourceType sourceType = PlayerUtils.parseLinkTarget(statement.getString(sourceTypeIndex));
                String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getString(remoteUrlIndex);
                String parentPath = statement.isNull(parentPathIndex) ? null : statement.getString(parentPathIndex);
                long fileSize = statement.getLong(fileSizeIndex);
                // Flags are stored as integers and mapped by nonzero test: 1 gives true, 0 gives
                // false.
                boolean isDocumentary = (int) statement.getLong(isDocumentaryIndex) != 0;
                String videoIdentity = statement.isNull(videoIdentityIndex) ? null : statement.getString(videoIdentityIndex);
                String audioIdentity = statement.isNull(audioIdentityIndex) ? null : statement.getString(audioIdentityIndex);
                String hdrIdentity = statement.isNull(hdrIdentityIndex) ? null : statement.getString(hdrIdentityIndex);
                Long remoteLastModified = statement.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIndex));
                // missingCount is a required integer column narrowed from long to int.
                int missingCount = (int) statement.getLong(missingCountIndex);
                // Ratings are stored as floating point, read as double and narrowed to Float; NULL
                // stays null.
                Float imdbRating = statement.isNull(imdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIndex));
                Integer metacriticScore = statement.isNull(metacriticScoreIndex) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIndex));
                Integer rtTomatometer = statement.isNull(rtTomatometerIndex) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIndex));
                Integer rtAudienceScore = statement.isNull(rtAudienceScoreIndex) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIndex));
                Integer runtimeMinutes = statement.isNull(runtimeMinutesIndex) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIndex));
                String tagline = statement.isNull(taglineIndex) ? null : statement.getString(taglineIndex);
                String productionCompaniesJson = statement.isNull(productionCompaniesJsonIndex) ? null : statement.getString(productionCompaniesJsonIndex);
                String productionCountries = statement.isNull(productionCountriesIndex) ? null : statement.getString(productionCountriesIndex);
                String status = statement.isNull(statusIndex) ? null : statement.getString(statusIndex);
                String originalLanguage = statement.isNull(originalLanguageIndex) ? null : statement.getString(originalLanguageIndex);
                String trailersJson = statement.isNull(trailersJsonIndex) ? null : statement.getString(trailersJsonIndex);
                Long omdbSyncDate = statement.isNull(omdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(omdbSyncDateIndex));
                Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                // True for every row returned here, since the WHERE clause only admits rows with
                // hasBackdrop = 1 and 1 != 0.
                boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                // The stored scrape status string is converted by MediaDaoHolder.parseScrapeStatus
                // and passed to the entity as a ScrapeStatus.
                ScrapeStatus scrapeStatus = MediaDaoHolder.parseScrapeStatus(statement.getString(scrapeStatusIndex));
                String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getString(scopeIdIndex);
                // False for every row returned here, because the query requires isHidden = 0.
                boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getString(actorsJsonIndex);
                String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getString(directorsJsonIndex);
                // Fifty-four arguments in the same order as the column reads above; keeping these
                // two lists aligned is what keeps each field in its slot, because many neighbours
                // share a type.
                list.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName,
                        seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl,
                        stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize,
                        isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,
                        imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline,
                        productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson,
                        omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX,
                        backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
            }
        } finally {
            // Releases the statement whether the loop finished or a conversion threw.
            statement.close();
        }
        // The returned order is the random order chosen by the query, not insertion or rowid
        // order.
        return list;
    }

    /**
     * Backs kind 8: like the logo query but without any logo requirement and with a rating floor,
     * returning up to value visible media rows with a backdrop, one per tmdbId, in random order.
     */
    private final Object queryHighRatedBackdropMedia(Object o) throws Exception {
        int limit = this.value;
        DatabaseConnection connection = (DatabaseConnection) o;
        // Only rows with tmdbRating of at least 7.0 qualify: 7.0 passes, 6.9 does not, and a NULL
        // rating fails the comparison. Grouping by tmdbId with MAX(rowid) keeps the highest rowid
        // per title, and RANDOM() ordering means repeated calls can differ.
        DatabaseCursor statement = connection.prepare("\n        SELECT * FROM media \n        WHERE rowid IN (\n            SELECT MAX(rowid) FROM media \n            WHERE hasBackdrop = 1 AND isHidden = 0\n            AND tmdbRating >= 7.0\n            AND (mediaType = 'movie' OR mediaType IN ('tv', 'episode') OR isDocumentary = 1)\n            AND tmdbId IS NOT NULL\n            GROUP BY tmdbId\n        )\n        ORDER BY RANDOM()\n        LIMIT ?\n    ");
        ArrayList<MediaEntity> list;
        try {
            // The limit comes from this.value and fills the outer LIMIT placeholder.
            statement.bindLong(1, limit);
            // The same 54 column names as the other media queries are fetched here, since SELECT *
            // yields the full media row.
            int localPathIndex = c0_2.z(statement, "localPath");
            int sourceIdIndex = c0_2.z(statement, "sourceId");
            int titleIndex = c0_2.z(statement, "title");
            int yearIndex = c0_2.z(statement, "year");
            int tmdbIdIndex = c0_2.z(statement, "tmdbId");
            int imdbIdIndex = c0_2.z(statement, "imdbId");
            int tvdbIdIndex = c0_2.z(statement, "tvdbId");
            int mediaTypeIndex = c0_2.z(statement, "mediaType");
            int seriesNameIndex = c0_2.z(statement, "seriesName");
            int seasonNumberIndex = c0_2.z(statement, "seasonNumber");
            int episodeNumberIndex = c0_2.z(statement, "episodeNumber");
            int overviewIndex = c0_2.z(statement, "overview");
            int genresIndex = c0_2.z(statement, "genres");
            int posterPathIndex = c0_2.z(statement, "posterPath");
            int backdropPathIndex = c0_2.z(statement, "backdropPath");
            int logoPathIndex = c0_2.z(statement, "logoPath");
            int logoUrlIndex = c0_2.z(statement, "logoUrl");
            int stillPathIndex = c0_2.z(statement, "stillPath");
            int dateAddedIndex = c0_2.z(statement, "dateAdded");
            int lastScannedIndex = c0_2.z(statement, "lastScanned");
            int lastScrapeDateIndex = c0_2.z(statement, "lastScrapeDate");
            int sourceTypeIndex = c0_2.z(statement, "sourceType");
            int remoteUrlIndex = c0_2.z(statement, "remoteUrl");
            int parentPathIndex = c0_2.z(statement, "parentPath");
            int fileSizeIndex = c0_2.z(statement, "fileSize");
            int isDocumentaryIndex = c0_2.z(statement, "isDocumentary");
            int videoIdentityIndex = c0_2.z(statement, "videoIdentity");
            int audioIdentityIndex = c0_2.z(statement, "audioIdentity");
            int hdrIdentityIndex = c0_2.z(statement, "hdrIdentity");
            int remoteLastModifiedIndex = c0_2.z(statement, "remoteLastModified");
            int missingCountIndex = c0_2.z(statement, "missingCount");
            int imdbRatingIndex = c0_2.z(statement, "imdbRating");
            int metacriticScoreIndex = c0_2.z(statement, "metacriticScore");
            int rtTomatometerIndex = c0_2.z(statement, "rtTomatometer");
            int rtAudienceScoreIndex = c0_2.z(statement, "rtAudienceScore");
            int runtimeMinutesIndex = c0_2.z(statement, "runtimeMinutes");
            int taglineIndex = c0_2.z(statement, "tagline");
            int productionCompaniesJsonIndex = c0_2.z(statement, "productionCompaniesJson");
            int productionCountriesIndex = c0_2.z(statement, "productionCountries");
            int statusIndex = c0_2.z(statement, "status");
            int originalLanguageIndex = c0_2.z(statement, "originalLanguage");
            int trailersJsonIndex = c0_2.z(statement, "trailersJson");
            int omdbSyncDateIndex = c0_2.z(statement, "omdbSyncDate");
            int tmdbRatingIndex = c0_2.z(statement, "tmdbRating");
            int tmdbVoteCountIndex = c0_2.z(statement, "tmdbVoteCount");
            int tmdbSyncDateIndex = c0_2.z(statement, "tmdbSyncDate");
            int hasBackdropIndex = c0_2.z(statement, "hasBackdrop");
            int backdropFocalXIndex = c0_2.z(statement, "backdropFocalX");
            int backdropFocalYIndex = c0_2.z(statement, "backdropFocalY");
            int scrapeStatusIndex = c0_2.z(statement, "scrapeStatus");
            int scopeIdIndex = c0_2.z(statement, "scopeId");
            int isHiddenIndex = c0_2.z(statement, "isHidden");
            int actorsJsonIndex = c0_2.z(statement, "actorsJson");
            int directorsJsonIndex = c0_2.z(statement, "directorsJson");
            list = new ArrayList<>();
            // Builds one entity per surviving row; no matching rows gives an empty list.
            while (statement.moveToNext()) {
                String localPath = statement.getString(localPathIndex);
                String sourceId = statement.getString(sourceIdIndex);
                String title = statement.getString(titleIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                // Non-null for every returned row, since the subquery filters on tmdbId IS NOT
                // NULL.
                Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                String imdbId = statement.isNull(imdbIdIndex) ? null : statement.getString(imdbIdIndex);
                Integer tvdbId = statement.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIndex));
                String mediaType = statement.getString(mediaTypeIndex);
                String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getString(seriesNameIndex);
                Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                String overview = statement.isNull(overviewIndex) ? null : statement.getString(overviewIndex);
                String genres = statement.isNull(genresIndex) ? null : statement.getString(genresIndex);
                String posterPath = statement.isNull(posterPathIndex) ? null : statement.getString(posterPathIndex);
                String backdropPath = statement.isNull(backdropPathIndex) ? null : statement.getString(backdropPathIndex);
                String logoPath = statement.isNull(logoPathIndex) ? null : statement.getString(logoPathIndex);
                String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getString(logoUrlIndex);
                String stillPath = statement.isNull(stillPathIndex) ? null : statement.getString(stillPathIndex);
                long dateAdded = statement.getLong(dateAddedIndex);
                long lastScanned = statement.getLong(lastScannedIndex);
                Long lastScrapeDate = statement.isNull(lastScrapeDateIndex) ? null : Long.valueOf(statement.getLong(lastScrapeDateIndex));
                // parseLinkTarget receives the raw stored string; the query does not filter on
                // sourceType, so every stored source type can reach it.
                SourceType sourceType = PlayerUtils.parseLinkTarget(statement.getString(sourceTypeIndex));
                String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getString(remoteUrlIndex);
                String parentPath = statement.isNull(parentPathIndex) ? null : statement.getString(parentPathIndex);
                long fileSize = statement.getLong(fileSizeIndex);
                boolean isDocumentary = (int) statement.getLong(isDocumentaryIndex) != 0;
                String videoIdentity = statement.isNull(videoIdentityIndex) ? null : statement.getString(videoIdentityIndex);
                String audioIdentity = statement.isNull(audioIdentityIndex) ? null : statement.getString(audioIdentityIndex);
                String hdrIdentity = statement.isNull(hdrIdentityIndex) ? null : statement.getString(hdrIdentityIndex);
                Long remoteLastModified = statement.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIndex));
                int missingCount = (int) statement.getLong(missingCountIndex);
                Float imdbRating = statement.isNull(imdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIndex));
                Integer metacriticScore = statement.isNull(metacriticScoreIndex) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIndex));
                Integer rtTomatometer = statement.isNull(rtTomatometerIndex) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIndex));
                Integer rtAudienceScore = statement.isNull(rtAudienceScoreIndex) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIndex));
                Integer runtimeMinutes = statement.isNull(runtimeMinutesIndex) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIndex));
                String tagline = statement.isNull(taglineIndex) ? null : statement.getString(taglineIndex);
                String productionCompaniesJson = statement.isNull(productionCompaniesJsonIndex) ? null : statement.getString(productionCompaniesJsonIndex);
                String productionCountries = statement.isNull(productionCountriesIndex) ? null : statement.getString(productionCountriesIndex);
                String status = statement.isNull(statusIndex) ? null : statement.getString(statusIndex);
                String originalLanguage = statement.isNull(originalLanguageIndex) ? null : statement.getString(originalLanguageIndex);
                String trailersJson = statement.isNull(trailersJsonIndex) ? null : statement.getString(trailersJsonIndex);
                Long omdbSyncDate = statement.isNull(omdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(omdbSyncDateIndex));
                // Never null here: the WHERE clause needs tmdbRating >= 7.0, so a stored 7.3
                // arrives as the float nearest 7.3.
                Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                // True for every returned row because the query requires hasBackdrop = 1.
                boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                // Same status conversion as the logo query, through
                // MediaDaoHolder.parseScrapeStatus.
                ScrapeStatus scrapeStatus = MediaDaoHolder.parseScrapeStatus(statement.getString(scrapeStatusIndex));
                String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getString(scopeIdIndex);
                // False for every returned row, given isHidden = 0 in the WHERE clause.
                boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getString(actorsJsonIndex);
                String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getString(directorsJsonIndex);
                // Argument order mirrors the column reads; changing one list without the other
                // would shift fields of matching types.
                list.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName,
                        seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl,
                        stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize,
                        isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,
                        imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline,
                        productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson,
                        omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX,
                        backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
            }
        } finally {
            // Closing in finally also covers a failure inside a parse call.
            statement.close();
        }
        // Returns the rows in the random order produced by the query.
        return list;
    }

    /**
     * Backs kind 9: returns every visible media row that carries the tmdbId held in value, sorted
     * by season and then episode, with no row limit.
     */
    private final Object queryEpisodesByTmdbId(Object o) throws Exception {
        // Here value is an id to match, not a limit.
        int targetTmdbId = this.value;
        DatabaseConnection connection = (DatabaseConnection) o;
        // Sorting on both keys orders rows by season first, then episode: rows (2,1), (1,3) and
        // (1,1) come back as (1,1), (1,3), (2,1).
        DatabaseCursor statement = connection.prepare("\n        SELECT * FROM media \n        WHERE tmdbId = ? AND isHidden = 0\n        ORDER BY seasonNumber ASC, episodeNumber ASC\n    ");
        ArrayList<MediaEntity> list;
        try {
            // Binds the id to the single placeholder; an id with no visible rows yields an empty
            // list, not null.
            statement.bindLong(1, targetTmdbId);
            int localPathIndex = c0_2.z(statement, "localPath");
            int sourceIdIndex = c0_2.z(statement, "sourceId");
            int titleIndex = c0_2.z(statement, "title");
            int yearIndex = c0_2.z(statement, "year");
            int tmdbIdIndex = c0_2.z(statement, "tmdbId");
            int imdbIdIndex = c0_2.z(statement, "imdbId");
            int tvdbIdIndex = c0_2.z(statement, "tvdbId");
            int mediaTypeIndex = c0_2.z(statement, "mediaType");
            int seriesNameIndex = c0_2.z(statement, "seriesName");
            int seasonNumberIndex = c0_2.z(statement, "seasonNumber");
            int episodeNumberIndex = c0_2.z(statement, "episodeNumber");
            int overviewIndex = c0_2.z(statement, "overview");
            int genresIndex = c0_2.z(statement, "genres");
            int posterPathIndex = c0_2.z(statement, "posterPath");
            int backdropPathIndex = c0_2.z(statement, "backdropPath");
            int logoPathIndex = c0_2.z(statement, "logoPath");
            int logoUrlIndex = c0_2.z(statement, "logoUrl");
            int stillPathIndex = c0_2.z(statement, "stillPath");
            int dateAddedIndex = c0_2.z(statement, "dateAdded");
            int lastScannedIndex = c0_2.z(statement, "lastScanned");
            int lastScrapeDateIndex = c0_2.z(statement, "lastScrapeDate");
            int sourceTypeIndex = c0_2.z(statement, "sourceType");
            int remoteUrlIndex = c0_2.z(statement, "remoteUrl");
            int parentPathIndex = c0_2.z(statement, "parentPath");
            int fileSizeIndex = c0_2.z(statement, "fileSize");
            int isDocumentaryIndex = c0_2.z(statement, "isDocumentary");
            int videoIdentityIndex = c0_2.z(statement, "videoIdentity");
            int audioIdentityIndex = c0_2.z(statement, "audioIdentity");
            int hdrIdentityIndex = c0_2.z(statement, "hdrIdentity");
            int remoteLastModifiedIndex = c0_2.z(statement, "remoteLastModified");
            int missingCountIndex = c0_2.z(statement, "missingCount");
            int imdbRatingIndex = c0_2.z(statement, "imdbRating");
            int metacriticScoreIndex = c0_2.z(statement, "metacriticScore");
            int rtTomatometerIndex = c0_2.z(statement, "rtTomatometer");
            int rtAudienceScoreIndex = c0_2.z(statement, "rtAudienceScore");
            int runtimeMinutesIndex = c0_2.z(statement, "runtimeMinutes");
            int taglineIndex = c0_2.z(statement, "tagline");
            int productionCompaniesJsonIndex = c0_2.z(statement, "productionCompaniesJson");
            int productionCountriesIndex = c0_2.z(statement, "productionCountries");
            int statusIndex = c0_2.z(statement, "status");
            int originalLanguageIndex = c0_2.z(statement, "originalLanguage");
            int trailersJsonIndex = c0_2.z(statement, "trailersJson");
            int omdbSyncDateIndex = c0_2.z(statement, "omdbSyncDate");
            int tmdbRatingIndex = c0_2.z(statement, "tmdbRating");
            int tmdbVoteCountIndex = c0_2.z(statement, "tmdbVoteCount");
            int tmdbSyncDateIndex = c0_2.z(statement, "tmdbSyncDate");
            int hasBackdropIndex = c0_2.z(statement, "hasBackdrop");
            int backdropFocalXIndex = c0_2.z(statement, "backdropFocalX");
            int backdropFocalYIndex = c0_2.z(statement, "backdropFocalY");
            int scrapeStatusIndex = c0_2.z(statement, "scrapeStatus");
            int scopeIdIndex = c0_2.z(statement, "scopeId");
            int isHiddenIndex = c0_2.z(statement, "isHidden");
            int actorsJsonIndex = c0_2.z(statement, "actorsJson");
            int directorsJsonIndex = c0_2.z(statement, "directorsJson");
            list = new ArrayList<>();
            // Collects all matching rows, since this query has no LIMIT.
            while (statement.moveToNext()) {
                String localPath = statement.getString(localPathIndex);
                String sourceId = statement.getString(sourceIdIndex);
                String title = statement.getString(titleIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                // Equal to the bound value for every row, because the WHERE clause matches tmdbId
                // exactly.
                Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                String imdbId = statement.isNull(imdbIdIndex) ? null : statement.getString(imdbIdIndex);
                Integer tvdbId = statement.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIndex));
                String mediaType = statement.getString(mediaTypeIndex);
                String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getString(seriesNameIndex);
                // Season and episode are the sort keys of the query and stay null when the stored
                // column is NULL, so callers must handle missing numbers.
                Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                String overview = statement.isNull(overviewIndex) ? null : statement.getString(overviewIndex);
                String genres = statement.isNull(genresIndex) ? null : statement.getString(genresIndex);
                String posterPath = statement.isNull(posterPathIndex) ? null : statement.getString(posterPathIndex);
                String backdropPath = statement.isNull(backdropPathIndex) ? null : statement.getString(backdropPathIndex);
                String logoPath = statement.isNull(logoPathIndex) ? null : statement.getString(logoPathIndex);
                String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getString(logoUrlIndex);
                String stillPath = statement.isNull(stillPathIndex) ? null : statement.getString(stillPathIndex);
                long dateAdded = statement.getLong(dateAddedIndex);
                long lastScanned = statement.getLong(lastScannedIndex);
                Long lastScrapeDate = statement.isNull(lastScrapeDateIndex) ? null : Long.valueOf(statement.getLong(lastScrapeDateIndex));
                SourceType sourceType = PlayerUtils.parseLinkTarget(statement.getString(sourceTypeIndex));
                String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getString(remoteUrlIndex);
                String parentPath = statement.isNull(parentPathIndex) ? null : statement.getString(parentPathIndex);
                long fileSize = statement.getLong(fileSizeIndex);
                boolean isDocumentary = (int) statement.getLong(isDocumentaryIndex) != 0;
                String videoIdentity = statement.isNull(videoIdentityIndex) ? null : statement.getString(videoIdentityIndex);
                String audioIdentity = statement.isNull(audioIdentityIndex) ? null : statement.getString(audioIdentityIndex);
                String hdrIdentity = statement.isNull(hdrIdentityIndex) ? null : statement.getString(hdrIdentityIndex);
                Long remoteLastModified = statement.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIndex));
                // missingCount is read as a required integer column.
                int missingCount = (int) statement.getLong(missingCountIndex);
                Float imdbRating = statement.isNull(imdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIndex));
                Integer metacriticScore = statement.isNull(metacriticScoreIndex) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIndex));
                Integer rtTomatometer = statement.isNull(rtTomatometerIndex) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIndex));
                Integer rtAudienceScore = statement.isNull(rtAudienceScoreIndex) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIndex));
                Integer runtimeMinutes = statement.isNull(runtimeMinutesIndex) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIndex));
                String tagline = statement.isNull(taglineIndex) ? null : statement.getString(taglineIndex);
                String productionCompaniesJson = statement.isNull(productionCompaniesJsonIndex) ? null : statement.getString(productionCompaniesJsonIndex);
                String productionCountries = statement.isNull(productionCountriesIndex) ? null : statement.getString(productionCountriesIndex);
                String status = statement.isNull(statusIndex) ? null : statement.getString(statusIndex);
                String originalLanguage = statement.isNull(originalLanguageIndex) ? null : statement.getString(originalLanguageIndex);
                String trailersJson = statement.isNull(trailersJsonIndex) ? null : statement.getString(trailersJsonIndex);
                Long omdbSyncDate = statement.isNull(omdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(omdbSyncDateIndex));
                Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                ScrapeStatus scrapeStatus = MediaDaoHolder.parseScrapeStatus(statement.getString(scrapeStatusIndex));
                String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getString(scopeIdIndex);
                // Always false here, as hidden rows are excluded by the query.
                boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getString(actorsJsonIndex);
                String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getString(directorsJsonIndex);
                // Each entity keeps the season and episode order of the query, so the list index
                // follows that sort.
                list.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName,
                        seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl,
                        stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize,
                        isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,
                        imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline,
                        productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson,
                        omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX,
                        backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
            }
        } finally {
            // The statement is closed even if a row fails mid-loop, in which case no list is
            // returned.
            statement.close();
        }
        // Returns rows sorted by season then episode.
        return list;
    }

    /**
     * Backs kind 10: returns up to value visible media rows whose scrape ended in one of two
     * failure statuses, most recently scraped first.
     */
    private final Object queryFailedScrapes(Object o) throws Exception {
        int limit = this.value;
        DatabaseConnection connection = (DatabaseConnection) o;
        // Only the two literal status strings match; lastScrapeDate descending puts the latest
        // attempts first. Under SQLite's rules NULL values sort as smallest, so rows without a
        // scrape date come last.
        DatabaseCursor statement = connection.prepare("\n        SELECT * FROM media\n        WHERE scrapeStatus IN ('FAILED', 'REASONING_FAILED')\n        AND isHidden = 0\n        ORDER BY lastScrapeDate DESC\n        LIMIT ?\n    ");
        ArrayList<MediaEntity> list;
        try {
            // The limit fills the single placeholder in LIMIT.
            statement.bindLong(1, limit);
            // Column names are fetched once here and reused by every row read below.
            int localPathIndex = c0_2.z(statement, "localPath");
            int sourceIdIndex = c0_2.z(statement, "sourceId");
            int titleIndex = c0_2.z(statement, "title");
            int yearIndex = c0_2.z(statement, "year");
            int tmdbIdIndex = c0_2.z(statement, "tmdbId");
            int imdbIdIndex = c0_2.z(statement, "imdbId");
            int tvdbIdIndex = c0_2.z(statement, "tvdbId");
            int mediaTypeIndex = c0_2.z(statement, "mediaType");
            int seriesNameIndex = c0_2.z(statement, "seriesName");
            int seasonNumberIndex = c0_2.z(statement, "seasonNumber");
            int episodeNumberIndex = c0_2.z(statement, "episodeNumber");
            int overviewIndex = c0_2.z(statement, "overview");
            int genresIndex = c0_2.z(statement, "genres");
            int posterPathIndex = c0_2.z(statement, "posterPath");
            int backdropPathIndex = c0_2.z(statement, "backdropPath");
            int logoPathIndex = c0_2.z(statement, "logoPath");
            int logoUrlIndex = c0_2.z(statement, "logoUrl");
            int stillPathIndex = c0_2.z(statement, "stillPath");
            int dateAddedIndex = c0_2.z(statement, "dateAdded");
            int lastScannedIndex = c0_2.z(statement, "lastScanned");
            int lastScrapeDateIndex = c0_2.z(statement, "lastScrapeDate");
            int sourceTypeIndex = c0_2.z(statement, "sourceType");
            int remoteUrlIndex = c0_2.z(statement, "remoteUrl");
            int parentPathIndex = c0_2.z(statement, "parentPath");
            int fileSizeIndex = c0_2.z(statement, "fileSize");
            int isDocumentaryIndex = c0_2.z(statement, "isDocumentary");
            int videoIdentityIndex = c0_2.z(statement, "videoIdentity");
            int audioIdentityIndex = c0_2.z(statement, "audioIdentity");
            int hdrIdentityIndex = c0_2.z(statement, "hdrIdentity");
            int remoteLastModifiedIndex = c0_2.z(statement, "remoteLastModified");
            int missingCountIndex = c0_2.z(statement, "missingCount");
            int imdbRatingIndex = c0_2.z(statement, "imdbRating");
            int metacriticScoreIndex = c0_2.z(statement, "metacriticScore");
            int rtTomatometerIndex = c0_2.z(statement, "rtTomatometer");
            int rtAudienceScoreIndex = c0_2.z(statement, "rtAudienceScore");
            int runtimeMinutesIndex = c0_2.z(statement, "runtimeMinutes");
            int taglineIndex = c0_2.z(statement, "tagline");
            int productionCompaniesJsonIndex = c0_2.z(statement, "productionCompaniesJson");
            int productionCountriesIndex = c0_2.z(statement, "productionCountries");
            int statusIndex = c0_2.z(statement, "status");
            int originalLanguageIndex = c0_2.z(statement, "originalLanguage");
            int trailersJsonIndex = c0_2.z(statement, "trailersJson");
            int omdbSyncDateIndex = c0_2.z(statement, "omdbSyncDate");
            int tmdbRatingIndex = c0_2.z(statement, "tmdbRating");
            int tmdbVoteCountIndex = c0_2.z(statement, "tmdbVoteCount");
            int tmdbSyncDateIndex = c0_2.z(statement, "tmdbSyncDate");
            int hasBackdropIndex = c0_2.z(statement, "hasBackdrop");
            int backdropFocalXIndex = c0_2.z(statement, "backdropFocalX");
            int backdropFocalYIndex = c0_2.z(statement, "backdropFocalY");
            int scrapeStatusIndex = c0_2.z(statement, "scrapeStatus");
            int scopeIdIndex = c0_2.z(statement, "scopeId");
            int isHiddenIndex = c0_2.z(statement, "isHidden");
            int actorsJsonIndex = c0_2.z(statement, "actorsJson");
            int directorsJsonIndex = c0_2.z(statement, "directorsJson");
            list = new ArrayList<>();
            // Appends rows in descending scrape-date order.
            while (statement.moveToNext()) {
                String localPath = statement.getString(localPathIndex);
                String sourceId = statement.getString(sourceIdIndex);
                String title = statement.getString(titleIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                String imdbId = statement.isNull(imdbIdIndex) ? null : statement.getString(imdbIdIndex);
                Integer tvdbId = statement.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIndex));
                String mediaType = statement.getString(mediaTypeIndex);
                String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getString(seriesNameIndex);
                Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                String overview = statement.isNull(overviewIndex) ? null : statement.getString(overviewIndex);
                String genres = statement.isNull(genresIndex) ? null : statement.getString(genresIndex);
                String posterPath = statement.isNull(posterPathIndex) ? null : statement.getString(posterPathIndex);
                String backdropPath = statement.isNull(backdropPathIndex) ? null : statement.getString(backdropPathIndex);
                String logoPath = statement.isNull(logoPathIndex) ? null : statement.getString(logoPathIndex);
                String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getString(logoUrlIndex);
                String stillPath = statement.isNull(stillPathIndex) ? null : statement.getString(stillPathIndex);
                long dateAdded = statement.getLong(dateAddedIndex);
                long lastScanned = statement.getLong(lastScannedIndex);
                // Nullable, and the column the query sorts on; a NULL here means the row had no
                // recorded scrape date.
                Long lastScrapeDate = statement.isNull(lastScrapeDateIndex) ? null : Long.valueOf(statement.getLong(lastScrapeDateIndex));
                SourceType sourceType = PlayerUtils.parseLinkTarget(statement.getString(sourceTypeIndex));
                String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getString(remoteUrlIndex);
                String parentPath = statement.isNull(parentPathIndex) ? null : statement.getString(parentPathIndex);
                long fileSize = statement.getLong(fileSizeIndex);
                boolean isDocumentary = (int) statement.getLong(isDocumentaryIndex) != 0;
                String videoIdentity = statement.isNull(videoIdentityIndex) ? null : statement.getString(videoIdentityIndex);
                String audioIdentity = statement.isNull(audioIdentityIndex) ? null : statement.getString(audioIdentityIndex);
                String hdrIdentity = statement.isNull(hdrIdentityIndex) ? null : statement.getString(hdrIdentityIndex);
                Long remoteLastModified = statement.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIndex));
                int missingCount = (int) statement.getLong(missingCountIndex);
                Float imdbRating = statement.isNull(imdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIndex));
                Integer metacriticScore = statement.isNull(metacriticScoreIndex) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIndex));
                Integer rtTomatometer = statement.isNull(rtTomatometerIndex) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIndex));
                Integer rtAudienceScore = statement.isNull(rtAudienceScoreIndex) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIndex));
                Integer runtimeMinutes = statement.isNull(runtimeMinutesIndex) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIndex));
                String tagline = statement.isNull(taglineIndex) ? null : statement.getString(taglineIndex);
                String productionCompaniesJson = statement.isNull(productionCompaniesJsonIndex) ? null : statement.getString(productionCompaniesJsonIndex);
                String productionCountries = statement.isNull(productionCountriesIndex) ? null : statement.getString(productionCountriesIndex);
                String status = statement.isNull(statusIndex) ? null : statement.getString(statusIndex);
                String originalLanguage = statement.isNull(originalLanguageIndex) ? null : statement.getString(originalLanguageIndex);
                String trailersJson = statement.isNull(trailersJsonIndex) ? null : statement.getString(trailersJsonIndex);
                Long omdbSyncDate = statement.isNull(omdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(omdbSyncDateIndex));
                Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                // The stored string is one of the two literals matched in WHERE for every row,
                // then converted through MediaDaoHolder.parseScrapeStatus.
                ScrapeStatus scrapeStatus = MediaDaoHolder.parseScrapeStatus(statement.getString(scrapeStatusIndex));
                String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getString(scopeIdIndex);
                boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getString(actorsJsonIndex);
                String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getString(directorsJsonIndex);
                // One entity per failed row, with fields in the same order as the reads above.
                list.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName,
                        seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl,
                        stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize,
                        isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,
                        imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline,
                        productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson,
                        omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX,
                        backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
            }
        } finally {
            // Runs on success and on failure alike.
            statement.close();
        }
        // The list is capped at value entries by the query.
        return list;
    }

    /**
     * Backs kind 11: returns a single visible media row with the tmdbId held in value, or null
     * when none exists.
     */
    private final Object queryFirstMediaByTmdbId(Object o) throws Exception {
        int targetTmdbId = this.value;
        DatabaseConnection connection = (DatabaseConnection) o;
        // LIMIT 1 caps the result at one row; with no ORDER BY, which of several matching rows
        // comes back is up to the database.
        DatabaseCursor statement = connection.prepare("SELECT * FROM media WHERE tmdbId = ? AND isHidden = 0 LIMIT 1");
        // Widening the int id to long keeps its value, so 550 is bound as 550L and a negative id
        // stays negative.
        long boundTmdbId = targetTmdbId;
        // Declared as Object so the method can return either the built entity or null through the
        // same variable.
        Object entity;
        try {
            statement.bindLong(1, boundTmdbId);
            int localPathIndex = c0_2.z(statement, "localPath");
            int sourceIdIndex = c0_2.z(statement, "sourceId");
            int titleIndex = c0_2.z(statement, "title");
            int yearIndex = c0_2.z(statement, "year");
            int tmdbIdIndex = c0_2.z(statement, "tmdbId");
            int imdbIdIndex = c0_2.z(statement, "imdbId");
            int tvdbIdIndex = c0_2.z(statement, "tvdbId");
            int mediaTypeIndex = c0_2.z(statement, "mediaType");
            int seriesNameIndex = c0_2.z(statement, "seriesName");
            int seasonNumberIndex = c0_2.z(statement, "seasonNumber");
            int episodeNumberIndex = c0_2.z(statement, "episodeNumber");
            int overviewIndex = c0_2.z(statement, "overview");
            int genresIndex = c0_2.z(statement, "genres");
            int posterPathIndex = c0_2.z(statement, "posterPath");
            int backdropPathIndex = c0_2.z(statement, "backdropPath");
            int logoPathIndex = c0_2.z(statement, "logoPath");
            int logoUrlIndex = c0_2.z(statement, "logoUrl");
            int stillPathIndex = c0_2.z(statement, "stillPath");
            int dateAddedIndex = c0_2.z(statement, "dateAdded");
            int lastScannedIndex = c0_2.z(statement, "lastScanned");
            int lastScrapeDateIndex = c0_2.z(statement, "lastScrapeDate");
            int sourceTypeIndex = c0_2.z(statement, "sourceType");
            int remoteUrlIndex = c0_2.z(statement, "remoteUrl");
            int parentPathIndex = c0_2.z(statement, "parentPath");
            int fileSizeIndex = c0_2.z(statement, "fileSize");
            int isDocumentaryIndex = c0_2.z(statement, "isDocumentary");
            int videoIdentityIndex = c0_2.z(statement, "videoIdentity");
            int audioIdentityIndex = c0_2.z(statement, "audioIdentity");
            int hdrIdentityIndex = c0_2.z(statement, "hdrIdentity");
            int remoteLastModifiedIndex = c0_2.z(statement, "remoteLastModified");
            int missingCountIndex = c0_2.z(statement, "missingCount");
            int imdbRatingIndex = c0_2.z(statement, "imdbRating");
            int metacriticScoreIndex = c0_2.z(statement, "metacriticScore");
            int rtTomatometerIndex = c0_2.z(statement, "rtTomatometer");
            int rtAudienceScoreIndex = c0_2.z(statement, "rtAudienceScore");
            int runtimeMinutesIndex = c0_2.z(statement, "runtimeMinutes");
            int taglineIndex = c0_2.z(statement, "tagline");
            int productionCompaniesJsonIndex = c0_2.z(statement, "productionCompaniesJson");
            int productionCountriesIndex = c0_2.z(statement, "productionCountries");
            int statusIndex = c0_2.z(statement, "status");
            int originalLanguageIndex = c0_2.z(statement, "originalLanguage");
            int trailersJsonIndex = c0_2.z(statement, "trailersJson");
            int omdbSyncDateIndex = c0_2.z(statement, "omdbSyncDate");
            int tmdbRatingIndex = c0_2.z(statement, "tmdbRating");
            int tmdbVoteCountIndex = c0_2.z(statement, "tmdbVoteCount");
            int tmdbSyncDateIndex = c0_2.z(statement, "tmdbSyncDate");
            int hasBackdropIndex = c0_2.z(statement, "hasBackdrop");
            int backdropFocalXIndex = c0_2.z(statement, "backdropFocalX");
            int backdropFocalYIndex = c0_2.z(statement, "backdropFocalY");
            int scrapeStatusIndex = c0_2.z(statement, "scrapeStatus");
            int scopeIdIndex = c0_2.z(statement, "scopeId");
            int isHiddenIndex = c0_2.z(statement, "isHidden");
            int actorsJsonIndex = c0_2.z(statement, "actorsJson");
            int directorsJsonIndex = c0_2.z(statement, "directorsJson");
            // Starts as null so an empty result returns null instead of an entity.
            entity = null;
            // An if rather than a loop, because at most one row is expected and only the first is
            // mapped.
            if (statement.moveToNext()) {
                String localPath = statement.getString(localPathIndex);
                String sourceId = statement.getString(sourceIdIndex);
                String title = statement.getString(titleIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                String imdbId = statement.isNull(imdbIdIndex) ? null : statement.getString(imdbIdIndex);
                Integer tvdbId = statement.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIndex));
                String mediaType = statement.getString(mediaTypeIndex);
                String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getString(seriesNameIndex);
                Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                String overview = statement.isNull(overviewIndex) ? null : statement.getString(overviewIndex);
                String genres = statement.isNull(genresIndex) ? null : statement.getString(genresIndex);
                String posterPath = statement.isNull(posterPathIndex) ? null : statement.getString(posterPathIndex);
                String backdropPath = statement.isNull(backdropPathIndex) ? null : statement.getString(backdropPathIndex);
                String logoPath = statement.isNull(logoPathIndex) ? null : statement.getString(logoPathIndex);
                String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getString(logoUrlIndex);
                String stillPath = statement.isNull(stillPathIndex) ? null : statement.getString(stillPathIndex);
                long dateAdded = statement.getLong(dateAddedIndex);
                long lastScanned = statement.getLong(lastScannedIndex);
                Long lastScrapeDate = statement.isNull(lastScrapeDateIndex) ? null : Long.valueOf(statement.getLong(lastScrapeDateIndex));
                SourceType sourceType = PlayerUtils.parseLinkTarget(statement.getString(sourceTypeIndex));
                String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getString(remoteUrlIndex);
                String parentPath = statement.isNull(parentPathIndex) ? null : statement.getString(parentPathIndex);
                long fileSize = statement.getLong(fileSizeIndex);
                boolean isDocumentary = (int) statement.getLong(isDocumentaryIndex) != 0;
                String videoIdentity = statement.isNull(videoIdentityIndex) ? null : statement.getString(videoIdentityIndex);
                String audioIdentity = statement.isNull(audioIdentityIndex) ? null : statement.getString(audioIdentityIndex);
                String hdrIdentity = statement.isNull(hdrIdentityIndex) ? null : statement.getString(hdrIdentityIndex);
                Long remoteLastModified = statement.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIndex));
                int missingCount = (int) statement.getLong(missingCountIndex);
                Float imdbRating = statement.isNull(imdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIndex));
                Integer metacriticScore = statement.isNull(metacriticScoreIndex) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIndex));
                Integer rtTomatometer = statement.isNull(rtTomatometerIndex) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIndex));
                Integer rtAudienceScore = statement.isNull(rtAudienceScoreIndex) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIndex));
                Integer runtimeMinutes = statement.isNull(runtimeMinutesIndex) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIndex));
                String tagline = statement.isNull(taglineIndex) ? null : statement.getString(taglineIndex);
                String productionCompaniesJson = statement.isNull(productionCompaniesJsonIndex) ? null : statement.getString(productionCompaniesJsonIndex);
                String productionCountries = statement.isNull(productionCountriesIndex) ? null : statement.getString(productionCountriesIndex);
                String status = statement.isNull(statusIndex) ? null : statement.getString(statusIndex);
                String originalLanguage = statement.isNull(originalLanguageIndex) ? null : statement.getString(originalLanguageIndex);
                String trailersJson = statement.isNull(trailersJsonIndex) ? null : statement.getString(trailersJsonIndex);
                Long omdbSyncDate = statement.isNull(omdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(omdbSyncDateIndex));
                Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                ScrapeStatus scrapeStatus = MediaDaoHolder.parseScrapeStatus(statement.getString(scrapeStatusIndex));
                String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getString(scopeIdIndex);
                boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getString(actorsJsonIndex);
                String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getString(directorsJsonIndex);
                // Assigned only when a row exists; otherwise entity stays null.
                entity = new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName,
                        seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl,
                        stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize,
                        isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,
                        imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline,
                        productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson,
                        omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX,
                        backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson);
            }
        } finally {
            // The statement is closed before the entity or null is returned.
            statement.close();
        }
        // Callers must check for null, which means no visible row carries the id.
        return entity;
    }

    /**
     * Backs kind 13: returns all visible media rows for the tmdbId held in value, excluding rows
     * whose sourceType is either of the two listed server types.
     */
    private final Object queryMediaByTmdbIdExcludingServers(Object o) throws Exception {
        int targetTmdbId = this.value;
        DatabaseConnection connection = (DatabaseConnection) o;
        // No ORDER BY and no LIMIT: every qualifying row is returned in an order the query does
        // not define. A NULL sourceType makes NOT IN yield NULL, which drops that row.
        DatabaseCursor statement = connection.prepare("SELECT * FROM media WHERE tmdbId = ? AND isHidden = 0 AND sourceType NOT IN ('EMBY','PLEX')");
        ArrayList<MediaEntity> list;
        try {
            // Binds the id to the single placeholder.
            statement.bindLong(1, targetTmdbId);
            int localPathIndex = c0_2.z(statement, "localPath");
            int sourceIdIndex = c0_2.z(statement, "sourceId");
            int titleIndex = c0_2.z(statement, "title");
            int yearIndex = c0_2.z(statement, "year");
            int tmdbIdIndex = c0_2.z(statement, "tmdbId");
            int imdbIdIndex = c0_2.z(statement, "imdbId");
            int tvdbIdIndex = c0_2.z(statement, "tvdbId");
            int mediaTypeIndex = c0_2.z(statement, "mediaType");
            int seriesNameIndex = c0_2.z(statement, "seriesName");
            int seasonNumberIndex = c0_2.z(statement, "seasonNumber");
            int episodeNumberIndex = c0_2.z(statement, "episodeNumber");
            int overviewIndex = c0_2.z(statement, "overview");
            int genresIndex = c0_2.z(statement, "genres");
            int posterPathIndex = c0_2.z(statement, "posterPath");
            int backdropPathIndex = c0_2.z(statement, "backdropPath");
            int logoPathIndex = c0_2.z(statement, "logoPath");
            int logoUrlIndex = c0_2.z(statement, "logoUrl");
            int stillPathIndex = c0_2.z(statement, "stillPath");
            int dateAddedIndex = c0_2.z(statement, "dateAdded");
            int lastScannedIndex = c0_2.z(statement, "lastScanned");
            int lastScrapeDateIndex = c0_2.z(statement, "lastScrapeDate");
            int sourceTypeIndex = c0_2.z(statement, "sourceType");
            int remoteUrlIndex = c0_2.z(statement, "remoteUrl");
            int parentPathIndex = c0_2.z(statement, "parentPath");
            int fileSizeIndex = c0_2.z(statement, "fileSize");
            int isDocumentaryIndex = c0_2.z(statement, "isDocumentary");
            int videoIdentityIndex = c0_2.z(statement, "videoIdentity");
            int audioIdentityIndex = c0_2.z(statement, "audioIdentity");
            int hdrIdentityIndex = c0_2.z(statement, "hdrIdentity");
            int remoteLastModifiedIndex = c0_2.z(statement, "remoteLastModified");
            int missingCountIndex = c0_2.z(statement, "missingCount");
            int imdbRatingIndex = c0_2.z(statement, "imdbRating");
            int metacriticScoreIndex = c0_2.z(statement, "metacriticScore");
            int rtTomatometerIndex = c0_2.z(statement, "rtTomatometer");
            int rtAudienceScoreIndex = c0_2.z(statement, "rtAudienceScore");
            int runtimeMinutesIndex = c0_2.z(statement, "runtimeMinutes");
            int taglineIndex = c0_2.z(statement, "tagline");
            int productionCompaniesJsonIndex = c0_2.z(statement, "productionCompaniesJson");
            int productionCountriesIndex = c0_2.z(statement, "productionCountries");
            int statusIndex = c0_2.z(statement, "status");
            int originalLanguageIndex = c0_2.z(statement, "originalLanguage");
            int trailersJsonIndex = c0_2.z(statement, "trailersJson");
            int omdbSyncDateIndex = c0_2.z(statement, "omdbSyncDate");
            int tmdbRatingIndex = c0_2.z(statement, "tmdbRating");
            int tmdbVoteCountIndex = c0_2.z(statement, "tmdbVoteCount");
            int tmdbSyncDateIndex = c0_2.z(statement, "tmdbSyncDate");
            int hasBackdropIndex = c0_2.z(statement, "hasBackdrop");
            int backdropFocalXIndex = c0_2.z(statement, "backdropFocalX");
            int backdropFocalYIndex = c0_2.z(statement, "backdropFocalY");
            int scrapeStatusIndex = c0_2.z(statement, "scrapeStatus");
            int scopeIdIndex = c0_2.z(statement, "scopeId");
            int isHiddenIndex = c0_2.z(statement, "isHidden");
            int actorsJsonIndex = c0_2.z(statement, "actorsJson");
            int directorsJsonIndex = c0_2.z(statement, "directorsJson");
            list = new ArrayList<>();
            // Collects every qualifying row; none gives an empty list.
            while (statement.moveToNext()) {
                String localPath = statement.getString(localPathIndex);
                String sourceId = statement.getString(sourceIdIndex);
                String title = statement.getString(titleIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                String imdbId = statement.isNull(imdbIdIndex) ? null : statement.getString(imdbIdIndex);
                Integer tvdbId = statement.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIndex));
                String mediaType = statement.getString(mediaTypeIndex);
                String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getString(seriesNameIndex);
                Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                String overview = statement.isNull(overviewIndex) ? null : statement.getString(overviewIndex);
                String genres = statement.isNull(genresIndex) ? null : statement.getString(genresIndex);
                String posterPath = statement.isNull(posterPathIndex) ? null : statement.getString(posterPathIndex);
                String backdropPath = statement.isNull(backdropPathIndex) ? null : statement.getString(backdropPathIndex);
                String logoPath = statement.isNull(logoPathIndex) ? null : statement.getString(logoPathIndex);
                String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getString(logoUrlIndex);
                String stillPath = statement.isNull(stillPathIndex) ? null : statement.getString(stillPathIndex);
                long dateAdded = statement.getLong(dateAddedIndex);
                long lastScanned = statement.getLong(lastScannedIndex);
                Long lastScrapeDate = statement.isNull(lastScrapeDateIndex) ? null : Long.valueOf(statement.getLong(lastScrapeDateIndex));
                // The raw string is still passed to parseLinkTarget, though neither excluded value
                // can appear here.
                SourceType sourceType = PlayerUtils.parseLinkTarget(statement.getString(sourceTypeIndex));
                String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getString(remoteUrlIndex);
                String parentPath = statement.isNull(parentPathIndex) ? null : statement.getString(parentPathIndex);
                long fileSize = statement.getLong(fileSizeIndex);
                boolean isDocumentary = (int) statement.getLong(isDocumentaryIndex) != 0;
                String videoIdentity = statement.isNull(videoIdentityIndex) ? null : statement.getString(videoIdentityIndex);
                String audioIdentity = statement.isNull(audioIdentityIndex) ? null : statement.getString(audioIdentityIndex);
                String hdrIdentity = statement.isNull(hdrIdentityIndex) ? null : statement.getString(hdrIdentityIndex);
                Long remoteLastModified = statement.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIndex));
                int missingCount = (int) statement.getLong(missingCountIndex);
                Float imdbRating = statement.isNull(imdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIndex));
                Integer metacriticScore = statement.isNull(metacriticScoreIndex) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIndex));
                Integer rtTomatometer = statement.isNull(rtTomatometerIndex) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIndex));
                Integer rtAudienceScore = statement.isNull(rtAudienceScoreIndex) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIndex));
                Integer runtimeMinutes = statement.isNull(runtimeMinutesIndex) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIndex));
                String tagline = statement.isNull(taglineIndex) ? null : statement.getString(taglineIndex);
                String productionCompaniesJson = statement.isNull(productionCompaniesJsonIndex) ? null : statement.getString(productionCompaniesJsonIndex);
                String productionCountries = statement.isNull(productionCountriesIndex) ? null : statement.getString(productionCountriesIndex);
                String status = statement.isNull(statusIndex) ? null : statement.getString(statusIndex);
                String originalLanguage = statement.isNull(originalLanguageIndex) ? null : statement.getString(originalLanguageIndex);
                String trailersJson = statement.isNull(trailersJsonIndex) ? null : statement.getString(trailersJsonIndex);
                Long omdbSyncDate = statement.isNull(omdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(omdbSyncDateIndex));
                Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                // Unlike the other media queries, the status string is converted here by
                // ScrapeStatusParser.parse rather than MediaDaoHolder.parseScrapeStatus.
                ScrapeStatus scrapeStatus = ScrapeStatusParser.parse(statement.getString(scrapeStatusIndex));
                String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getString(scopeIdIndex);
                boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getString(actorsJsonIndex);
                String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getString(directorsJsonIndex);
                // Fields are passed in the same order as the reads above.
                list.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName,
                        seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl,
                        stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize,
                        isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,
                        imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline,
                        productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson,
                        omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX,
                        backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
            }
        } finally {
            // Released even when mapping throws.
            statement.close();
        }
        // Returns the unfiltered remainder after the SQL exclusions.
        return list;
    }

    /**
     * Function1 cannot declare checked exceptions, so every branch runs inside one try and any
     * throwable is rethrown through sneakyThrow.
     */
    @Override
    public final Object invoke(Object o) {
        // Guards every branch, including the private helpers that declare Exception.
        try {
            // Returned by the branches that only cause side effects or configure builders, so each
            // call still yields a value.
            Unit unit = Unit.INSTANCE;
            // Copied once for the inline branches; the delegated kinds read this.value in their
            // own methods.
            int value = this.value;
            // Each kind is a separate query or builder callback sharing the captured value.
            switch (this.kind) {
                // Kind 0 returns up to value work specs whose state column is 0, oldest
                // last_enqueue_time first, as a list of WorkSpec.
                case 0:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // Ordering by last_enqueue_time ascending gives the earliest enqueued rows
                        // first; LIMIT caps them at value.
                        DatabaseCursor statement = connection.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?");
                        // The int is widened to long for binding without changing its value.
                        long limit = value;
                        ArrayList<WorkSpec> list;
                        try {
                            // The only placeholder is the LIMIT value.
                            statement.bindLong(1, limit);
                            // All 33 workspec column names are fetched once, before iterating.
                            int idIndex = c0_2.z(statement, "id");
                            int stateIndex = c0_2.z(statement, "state");
                            int workerClassNameIndex = c0_2.z(statement, "worker_class_name");
                            int inputMergerClassNameIndex = c0_2.z(statement, "input_merger_class_name");
                            int inputIndex = c0_2.z(statement, "input");
                            int outputIndex = c0_2.z(statement, "output");
                            int initialDelayIndex = c0_2.z(statement, "initial_delay");
                            int intervalDurationIndex = c0_2.z(statement, "interval_duration");
                            int flexDurationIndex = c0_2.z(statement, "flex_duration");
                            int runAttemptCountIndex = c0_2.z(statement, "run_attempt_count");
                            int backoffPolicyIndex = c0_2.z(statement, "backoff_policy");
                            int backoffDelayDurationIndex = c0_2.z(statement, "backoff_delay_duration");
                            int lastEnqueueTimeIndex = c0_2.z(statement, "last_enqueue_time");
                            int minimumRetentionDurationIndex = c0_2.z(statement, "minimum_retention_duration");
                            int scheduleRequestedAtIndex = c0_2.z(statement, "schedule_requested_at");
                            int runInForegroundIndex = c0_2.z(statement, "run_in_foreground");
                            int outOfQuotaPolicyIndex = c0_2.z(statement, "out_of_quota_policy");
                            int periodCountIndex = c0_2.z(statement, "period_count");
                            int generationIndex = c0_2.z(statement, "generation");
                            int nextScheduleTimeOverrideIndex = c0_2.z(statement, "next_schedule_time_override");
                            int nextScheduleTimeOverrideGenerationIndex = c0_2.z(statement, "next_schedule_time_override_generation");
                            int stopReasonIndex = c0_2.z(statement, "stop_reason");
                            int traceTagIndex = c0_2.z(statement, "trace_tag");
                            int backoffOnSystemInterruptionsIndex = c0_2.z(statement, "backoff_on_system_interruptions");
                            int requiredNetworkTypeIndex = c0_2.z(statement, "required_network_type");
                            int requiredNetworkRequestIndex = c0_2.z(statement, "required_network_request");
                            int requiresChargingIndex = c0_2.z(statement, "requires_charging");
                            int requiresDeviceIdleIndex = c0_2.z(statement, "requires_device_idle");
                            int requiresBatteryNotLowIndex = c0_2.z(statement, "requires_battery_not_low");
                            int requiresStorageNotLowIndex = c0_2.z(statement, "requires_storage_not_low");
                            int triggerContentUpdateDelayIndex = c0_2.z(statement, "trigger_content_update_delay");
                            int triggerMaxContentDelayIndex = c0_2.z(statement, "trigger_max_content_delay");
                            int contentUriTriggersIndex = c0_2.z(statement, "content_uri_triggers");
                            list = new ArrayList<>();
                            // One WorkSpec per row; with no matching rows the result is empty.
                            while (statement.moveToNext()) {
                                String id = statement.getString(idIndex);
                                // The stored int state is converted by SegmentHeader.toWorkState;
                                // since the query requires state=0, the same stored number is
                                // converted for every row.
                                WorkState state = SegmentHeader.toWorkState((int) statement.getLong(stateIndex));
                                String workerClassName = statement.getString(workerClassNameIndex);
                                String inputMergerClassName = statement.getString(inputMergerClassNameIndex);
                                // input and output are stored as blobs and rebuilt into WorkData
                                // through SegmentHeader.toData.
                                byte[] inputBlob = statement.getBlob(inputIndex);
                                WorkData empty = WorkData.EMPTY;
                                WorkData input = SegmentHeader.toData(inputBlob);
                                WorkData output = SegmentHeader.toData(statement.getBlob(outputIndex));
                                long initialDelay = statement.getLong(initialDelayIndex);
                                long intervalDuration = statement.getLong(intervalDurationIndex);
                                long flexDuration = statement.getLong(flexDurationIndex);
                                // The attempt counter is stored as an integer and narrowed from
                                // long to int.
                                int runAttemptCount = (int) statement.getLong(runAttemptCountIndex);
                                // The stored backoff policy number goes through
                                // SegmentHeader.toBackoffPolicy.
                                BackoffPolicy backoffPolicy = SegmentHeader.toBackoffPolicy((int) statement.getLong(backoffPolicyIndex));
                                long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                                long lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                                long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                                long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                                // Nonzero means true, so a stored 1 gives true and 0 gives false.
                                boolean runInForeground = (int) statement.getLong(runInForegroundIndex) != 0;
                                // out_of_quota_policy is also stored as a number and mapped
                                // through SegmentHeader.
                                OutOfQuotaPolicy outOfQuotaPolicy = SegmentHeader.toOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyIndex));
                                int periodCount = (int) statement.getLong(periodCountIndex);
                                int generation = (int) statement.getLong(generationIndex);
                                // A plain long with no null path; the override and its generation
                                // are read as a pair.
                                long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                                int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                                int stopReason = (int) statement.getLong(stopReasonIndex);
                                // trace_tag is optional and stays null when the column is NULL.
                                String traceTag = statement.isNull(traceTagIndex) ? null : statement.getString(traceTagIndex);
                                // Keeps three outcomes: a NULL column gives null, 0 gives false,
                                // any other value gives true.
                                Integer backoffOnSystemInterruptionsValue = statement.isNull(backoffOnSystemInterruptionsIndex) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsIndex));
                                // Converting in two steps preserves the null case that a direct
                                // boolean read would lose.
                                Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                                // The network requirement is stored as a number and also as an
                                // optional request blob, and both are decoded.
                                NetworkType requiredNetworkType = SegmentHeader.toNetworkType((int) statement.getLong(requiredNetworkTypeIndex));
                                NetworkRequestCompat requiredNetworkRequest = SegmentHeader.toNetworkRequest(statement.getBlob(requiredNetworkRequestIndex));
                                // Each of the four device requirement flags is a nonzero test on
                                // an integer column.
                                boolean requiresCharging = (int) statement.getLong(requiresChargingIndex) != 0;
                                boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleIndex) != 0;
                                boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowIndex) != 0;
                                boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowIndex) != 0;
                                // The two content trigger delays are plain longs passed unchanged
                                // to Constraints.
                                long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex);
                                long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex);
                                // The triggers blob is decoded into a LinkedHashSet, which keeps
                                // the order of its entries.
                                LinkedHashSet contentUriTriggers = SegmentHeader.toContentUriTriggers(statement.getBlob(contentUriTriggersIndex));
                                // Constraints takes the network request before the network type,
                                // so the argument order does not match the column reads above;
                                // swapping neighbouring booleans or longs would still compile.
                                Constraints workConstraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging,
                                        requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                                        triggerMaxContentDelay, contentUriTriggers);
                                // workConstraints goes between flexDuration and runAttemptCount
                                // even though its columns are read last; the remaining fields
                                // follow the order the WorkSpec constructor expects.
                                list.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output,
                                        initialDelay, intervalDuration, flexDuration, workConstraints, runAttemptCount,
                                        backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration,
                                        scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation,
                                        nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag,
                                        backoffOnSystemInterruptions));
                            }
                        } finally {
                            // Closes the statement whether the mapping finished or threw.
                            statement.close();
                        }
                        // Returns at most value specs in enqueue order.
                        return list;
                    }
                // Kind 1 returns enqueued work specs not yet scheduled, capped so the already
                // scheduled work plus this batch does not exceed value.
                case 1:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // The LIMIT is a subquery: value minus the number of rows whose
                        // schedule_requested_at is not -1, whose content_uri_triggers is empty and
                        // whose state is outside 2, 3 and 5, floored at 0. With value 20 and 15
                        // such rows the limit is 5; with 25 such rows MAX(-5, 0) gives 0 and the
                        // list is empty.
                        DatabaseCursor statement = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                        // Widened to long for binding; the outer query has no placeholder of its
                        // own.
                        long limit = value;
                        ArrayList<WorkSpec> list;
                        try {
                            // Parameter 1 is the ? inside the LIMIT subquery, so value is the
                            // total cap from which the count is subtracted.
                            statement.bindLong(1, limit);
                            int idIndex = c0_2.z(statement, "id");
                            int stateIndex = c0_2.z(statement, "state");
                            int workerClassNameIndex = c0_2.z(statement, "worker_class_name");
                            int inputMergerClassNameIndex = c0_2.z(statement, "input_merger_class_name");
                            int inputIndex = c0_2.z(statement, "input");
                            int outputIndex = c0_2.z(statement, "output");
                            int initialDelayIndex = c0_2.z(statement, "initial_delay");
                            int intervalDurationIndex = c0_2.z(statement, "interval_duration");
                            int flexDurationIndex = c0_2.z(statement, "flex_duration");
                            int runAttemptCountIndex = c0_2.z(statement, "run_attempt_count");
                            int backoffPolicyIndex = c0_2.z(statement, "backoff_policy");
                            int backoffDelayDurationIndex = c0_2.z(statement, "backoff_delay_duration");
                            int lastEnqueueTimeIndex = c0_2.z(statement, "last_enqueue_time");
                            int minimumRetentionDurationIndex = c0_2.z(statement, "minimum_retention_duration");
                            int scheduleRequestedAtIndex = c0_2.z(statement, "schedule_requested_at");
                            int runInForegroundIndex = c0_2.z(statement, "run_in_foreground");
                            int outOfQuotaPolicyIndex = c0_2.z(statement, "out_of_quota_policy");
                            int periodCountIndex = c0_2.z(statement, "period_count");
                            int generationIndex = c0_2.z(statement, "generation");
                            int nextScheduleTimeOverrideIndex = c0_2.z(statement, "next_schedule_time_override");
                            int nextScheduleTimeOverrideGenerationIndex = c0_2.z(statement, "next_schedule_time_override_generation");
                            int stopReasonIndex = c0_2.z(statement, "stop_reason");
                            int traceTagIndex = c0_2.z(statement, "trace_tag");
                            int backoffOnSystemInterruptionsIndex = c0_2.z(statement, "backoff_on_system_interruptions");
                            int requiredNetworkTypeIndex = c0_2.z(statement, "required_network_type");
                            int requiredNetworkRequestIndex = c0_2.z(statement, "required_network_request");
                            int requiresChargingIndex = c0_2.z(statement, "requires_charging");
                            int requiresDeviceIdleIndex = c0_2.z(statement, "requires_device_idle");
                            int requiresBatteryNotLowIndex = c0_2.z(statement, "requires_battery_not_low");
                            int requiresStorageNotLowIndex = c0_2.z(statement, "requires_storage_not_low");
                            int triggerContentUpdateDelayIndex = c0_2.z(statement, "trigger_content_update_delay");
                            int triggerMaxContentDelayIndex = c0_2.z(statement, "trigger_max_content_delay");
                            int contentUriTriggersIndex = c0_2.z(statement, "content_uri_triggers");
                            list = new ArrayList<>();
                            // Returns oldest first by last_enqueue_time, like kind 0.
                            while (statement.moveToNext()) {
                                String id = statement.getString(idIndex);
                                // Converted from the stored number, which is 0 for every row given
                                // the WHERE clause.
                                WorkState state = SegmentHeader.toWorkState((int) statement.getLong(stateIndex));
                                String workerClassName = statement.getString(workerClassNameIndex);
                                String inputMergerClassName = statement.getString(inputMergerClassNameIndex);
                                byte[] inputBlob = statement.getBlob(inputIndex);
                                WorkData empty = WorkData.EMPTY;
                                WorkData input = SegmentHeader.toData(inputBlob);
                                WorkData output = SegmentHeader.toData(statement.getBlob(outputIndex));
                                long initialDelay = statement.getLong(initialDelayIndex);
                                long intervalDuration = statement.getLong(intervalDurationIndex);
                                long flexDuration = statement.getLong(flexDurationIndex);
                                int runAttemptCount = (int) statement.getLong(runAttemptCountIndex);
                                BackoffPolicy backoffPolicy = SegmentHeader.toBackoffPolicy((int) statement.getLong(backoffPolicyIndex));
                                long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                                long lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                                long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                                // Equal to -1 for every row, since the outer WHERE requires
                                // schedule_requested_at=-1.
                                long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                                boolean runInForeground = (int) statement.getLong(runInForegroundIndex) != 0;
                                OutOfQuotaPolicy outOfQuotaPolicy = SegmentHeader.toOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyIndex));
                                int periodCount = (int) statement.getLong(periodCountIndex);
                                int generation = (int) statement.getLong(generationIndex);
                                long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                                int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                                int stopReason = (int) statement.getLong(stopReasonIndex);
                                String traceTag = statement.isNull(traceTagIndex) ? null : statement.getString(traceTagIndex);
                                Integer backoffOnSystemInterruptionsValue = statement.isNull(backoffOnSystemInterruptionsIndex) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsIndex));
                                Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                                NetworkType requiredNetworkType = SegmentHeader.toNetworkType((int) statement.getLong(requiredNetworkTypeIndex));
                                NetworkRequestCompat requiredNetworkRequest = SegmentHeader.toNetworkRequest(statement.getBlob(requiredNetworkRequestIndex));
                                boolean requiresCharging = (int) statement.getLong(requiresChargingIndex) != 0;
                                boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleIndex) != 0;
                                boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowIndex) != 0;
                                boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowIndex) != 0;
                                long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex);
                                long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex);
                                // The triggers blob is decoded the same way as in kind 0.
                                LinkedHashSet contentUriTriggers = SegmentHeader.toContentUriTriggers(statement.getBlob(contentUriTriggersIndex));
                                // Same argument order as in kind 0: request before type, trigger
                                // delays and URI set last.
                                Constraints workConstraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging,
                                        requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                                        triggerMaxContentDelay, contentUriTriggers);
                                // WorkSpec is built exactly as in kind 0, so both kinds produce
                                // the same shape of object from a row.
                                list.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output,
                                        initialDelay, intervalDuration, flexDuration, workConstraints, runAttemptCount,
                                        backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration,
                                        scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation,
                                        nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag,
                                        backoffOnSystemInterruptions));
                            }
                        } finally {
                            // Released in finally, as in every query branch.
                            statement.close();
                        }
                        // Can be empty when the scheduled count already reaches value.
                        return list;
                    }
                // Kind 2 takes an EmbyPathResolver and calls schedule for a run of consecutive
                // numbers starting at value, after setting up the current subscription state.
                case 2:
                    {
                        // The argument must be an EmbyPathResolver; anything else throws
                        // ClassCastException, which invoke rethrows.
                        EmbyPathResolver resolver = (EmbyPathResolver) o;
                        // May be null, and every step below accepts that.
                        EventSubscription subscription = AnchorInfo.getCurrentSubscription();
                        // The listener is taken from the subscription when there is one and is
                        // null otherwise.
                        Function1 listener = subscription != null ? subscription.getListener() : null;
                        // The subscription, the result of makeCurrent on it, and the listener are
                        // handed together to AnchorInfo.bind before any scheduling happens.
                        AnchorInfo.bind(subscription, AnchorInfo.makeCurrent(subscription), listener);
                        // -1 means no explicit count; two items are scheduled then.
                        int count = resolver.getCount() == -1 ? 2 : resolver.getCount();
                        // With value 10 and a count of 3 this calls schedule with 10, 11 and 12;
                        // with the -1 default it calls 10 and 11. A count of 0 or another negative
                        // number makes no calls.
                        for (int offset = 0; offset < count; offset++) {
                            // value plus offset is int arithmetic, so a value near
                            // Integer.MAX_VALUE would wrap around to negative numbers.
                            resolver.schedule(value + offset);
                        }
                        // Returns Unit because the work is done through the resolver.
                        return unit;
                    }
                // Kind 3 deletes every episode lock row whose tmdb_id equals value and returns
                // Unit.
                case 3:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // The DELETE runs through the same prepare, bind and step calls used for
                        // queries.
                        DatabaseCursor statement = connection.prepare("DELETE FROM episode_locks WHERE tmdb_id = ?");
                        // The id is widened to long for binding.
                        long tmdbId = value;
                        try {
                            statement.bindLong(1, tmdbId);
                            // Stepping once executes the statement; its boolean result is ignored,
                            // and deleting zero rows is not treated as an error.
                            statement.moveToNext();
                        } finally {
                            // The statement is released even if execution throws.
                            statement.close();
                        }
                        // Returns Unit; the caller learns nothing about how many rows were
                        // removed.
                        return unit;
                    }
                // Kind 4 returns all episode lock rows whose tmdb_id equals value, as a list of
                // EpisodeLockEntity.
                case 4:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // No ORDER BY, so the list order is whatever the database yields.
                        DatabaseCursor statement = connection.prepare("SELECT * FROM episode_locks WHERE tmdb_id = ?");
                        long tmdbId = value;
                        ArrayList<EpisodeLockEntity> list;
                        try {
                            statement.bindLong(1, tmdbId);
                            // This table uses snake_case column names, unlike the camelCase media
                            // and history columns.
                            int parentPathIndex = c0_2.z(statement, "parent_path");
                            int tmdbIdIndex = c0_2.z(statement, "tmdb_id");
                            int mediaTypeIndex = c0_2.z(statement, "media_type");
                            int seriesNameIndex = c0_2.z(statement, "series_name");
                            int createdAtIndex = c0_2.z(statement, "created_at");
                            int updatedAtIndex = c0_2.z(statement, "updated_at");
                            list = new ArrayList<>();
                            // Reads every matching lock; an unknown id gives an empty list.
                            while (statement.moveToNext()) {
                                String parentPath = statement.getString(parentPathIndex);
                                // Equal to value for every row, given the WHERE clause; read as
                                // long and narrowed to int.
                                int lockTmdbId = (int) statement.getLong(tmdbIdIndex);
                                String mediaType = statement.getString(mediaTypeIndex);
                                // series_name is the only optional column in this mapping; the
                                // others are read directly.
                                String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getString(seriesNameIndex);
                                long createdAt = statement.getLong(createdAtIndex);
                                long updatedAt = statement.getLong(updatedAtIndex);
                                // The six fields are passed in column order.
                                list.add(new EpisodeLockEntity(parentPath, lockTmdbId, mediaType, seriesName, createdAt, updatedAt));
                            }
                        } finally {
                            // Closed in finally like every other statement here.
                            statement.close();
                        }
                        // Returns all locks for the id.
                        return list;
                    }
                // Kind 5 runs the same statement and row mapping as queryRecentPlayback, written
                // inline, so it returns the same list as kind 6 for the same value.
                case 5:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // Same filter as kind 6: rows outside the five listed source types, or
                        // rows backed by a visible media entry, newest first.
                        DatabaseCursor statement = connection.prepare("\n        SELECT * FROM playback_history \n        WHERE (sourceType NOT IN ('SMB','WEBDAV','BAIDUPAN','GUANGYAPAN','PAN123')\n             OR EXISTS (SELECT 1 FROM media m WHERE m.localPath = playback_history.mediaPath\n                        AND m.sourceId = playback_history.sourceId AND m.isHidden = 0))\n        ORDER BY lastPlayedDate DESC \n        LIMIT ?\n    ");
                        ArrayList<PlaybackHistory> list;
                        try {
                            // The int is passed directly and widened to long by the call.
                            statement.bindLong(1, value);
                            int mediaPathIndex = c0_2.z(statement, "mediaPath");
                            int sourceIdIndex = c0_2.z(statement, "sourceId");
                            int positionTicksIndex = c0_2.z(statement, "positionTicks");
                            int durationTicksIndex = c0_2.z(statement, "durationTicks");
                            int lastPlayedDateIndex = c0_2.z(statement, "lastPlayedDate");
                            int sourceTypeIndex = c0_2.z(statement, "sourceType");
                            int mediaTitleIndex = c0_2.z(statement, "mediaTitle");
                            int thumbnailUrlIndex = c0_2.z(statement, "thumbnailUrl");
                            int backdropUrlIndex = c0_2.z(statement, "backdropUrl");
                            int episodeStillUrlIndex = c0_2.z(statement, "episodeStillUrl");
                            int seriesNameIndex = c0_2.z(statement, "seriesName");
                            int seasonNumberIndex = c0_2.z(statement, "seasonNumber");
                            int episodeNumberIndex = c0_2.z(statement, "episodeNumber");
                            int episodeNameIndex = c0_2.z(statement, "episodeName");
                            int tmdbIdIndex = c0_2.z(statement, "tmdbId");
                            int mediaTypeIndex = c0_2.z(statement, "mediaType");
                            list = new ArrayList<>();
                            // One PlaybackHistory per row in lastPlayedDate descending order.
                            while (statement.moveToNext()) {
                                String mediaPath = statement.getString(mediaPathIndex);
                                String sourceId = statement.getString(sourceIdIndex);
                                long positionTicks = statement.getLong(positionTicksIndex);
                                Long durationTicks = statement.isNull(durationTicksIndex) ? null : Long.valueOf(statement.getLong(durationTicksIndex));
                                long lastPlayedDate = statement.getLong(lastPlayedDateIndex);
                                String sourceType = statement.getString(sourceTypeIndex);
                                String mediaTitle = statement.isNull(mediaTitleIndex) ? null : statement.getString(mediaTitleIndex);
                                String thumbnailUrl = statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex);
                                String backdropUrl = statement.isNull(backdropUrlIndex) ? null : statement.getString(backdropUrlIndex);
                                String episodeStillUrl = statement.isNull(episodeStillUrlIndex) ? null : statement.getString(episodeStillUrlIndex);
                                String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getString(seriesNameIndex);
                                Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                                Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                                String episodeName = statement.isNull(episodeNameIndex) ? null : statement.getString(episodeNameIndex);
                                Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                                String mediaType = statement.isNull(mediaTypeIndex) ? null : statement.getString(mediaTypeIndex);
                                // Arguments follow the sixteen column reads above in order.
                                list.add(new PlaybackHistory(mediaPath, sourceId, positionTicks, durationTicks, lastPlayedDate,
                                        sourceType, mediaTitle, thumbnailUrl, backdropUrl, episodeStillUrl, seriesName,
                                        seasonNumber, episodeNumber, episodeName, tmdbId, mediaType));
                            }
                        } finally {
                            // Released even when a row fails to map.
                            statement.close();
                        }
                        // Returns at most value history rows.
                        return list;
                    }
                // Kinds 6 to 11 and 13 delegate to the private query methods, which cast the
                // argument to DatabaseConnection and read this.value themselves.
                case 6:
                    // Recent playback history, limited by value.
                    return queryRecentPlayback(o);
                case 7:
                    // Random media with logos, one per tmdbId.
                    return queryRandomLogoMedia(o);
                case 8:
                    // Random media rated 7.0 or higher, one per tmdbId.
                    return queryHighRatedBackdropMedia(o);
                case 9:
                    // All visible rows for the tmdbId in value, in season and episode order.
                    return queryEpisodesByTmdbId(o);
                case 10:
                    // Failed scrapes, newest first, limited by value.
                    return queryFailedScrapes(o);
                case 11:
                    // A single row for the tmdbId in value, or null.
                    return queryFirstMediaByTmdbId(o);
                // Kind 12 returns up to value backdropPath strings, in random order, from visible
                // media rows that have a tmdbId and non-empty poster and backdrop paths.
                case 12:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // Only one column is selected, and the WHERE clause makes it non-null and
                        // non-empty for every row.
                        DatabaseCursor statement = connection.prepare("SELECT backdropPath FROM media WHERE isHidden = 0 AND tmdbId IS NOT NULL AND posterPath IS NOT NULL AND posterPath != '' AND backdropPath IS NOT NULL AND backdropPath != '' ORDER BY RANDOM() LIMIT ?");
                        // Widened to long for binding to LIMIT.
                        long limit = value;
                        ArrayList<String> list;
                        try {
                            statement.bindLong(1, limit);
                            list = new ArrayList<>();
                            while (statement.moveToNext()) {
                                // Index 0 is correct because backdropPath is the only selected
                                // column.
                                list.add(statement.getString(0));
                            }
                        } finally {
                            statement.close();
                        }
                        // Returns plain strings, not entities; several rows with the same path
                        // would all be returned.
                        return list;
                    }
                // Visible media for the tmdbId in value, minus the two excluded source types.
                case 13:
                    return queryMediaByTmdbIdExcludingServers(o);
                // Kind 14 always throws: the argument must be an Integer, and the message reports
                // value rather than the argument.
                case 14:
                    {
                        ((Integer) o).intValue();
                        // With value 3 the message reads "Collection doesn't contain element at
                        // index 3."; the cast and unboxing before it throw first when the argument
                        // is not an Integer or is null.
                        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + value + ".");
                    }
                // Kind 15 configures an h264 video codec profile whose level condition is handled
                // by a nested kind-18 instance with the same value.
                case 15:
                    {
                        // The argument must be a Jellyfin CodecProfileBuilder.
                        CodecProfileBuilder builder = (CodecProfileBuilder) o;
                        builder.setType(CodecType.VIDEO);
                        builder.setCodec("h264");
                        // The nested instance keeps this value, so the level bound set in kind 18
                        // is the one given here.
                        builder.conditions(new p_2(value, 18));
                        // A ProfileRuleFunction constructed with 1 is passed to applyConditions
                        // after the conditions callback is registered.
                        builder.applyConditions(new ProfileRuleFunction(1));
                        return unit;
                    }
                // Kind 16 sets the same h264 video codec as kind 15 but hands the level condition
                // to a kind-17 instance and builds its ProfileRuleFunction with 0.
                case 16:
                    {
                        CodecProfileBuilder builder = (CodecProfileBuilder) o;
                        builder.setType(CodecType.VIDEO);
                        builder.setCodec("h264");
                        // Kind 17 receives the same value, so the bound matches this profile.
                        builder.conditions(new p_2(value, 17));
                        // The number passed to ProfileRuleFunction is the only other difference
                        // from kind 15.
                        builder.applyConditions(new ProfileRuleFunction(0));
                        return unit;
                    }
                // Kind 17 receives a ProfileConditionsBuilder and adds a maximum video level equal
                // to value.
                case 17:
                    {
                        ProfileConditionsBuilder builder = (ProfileConditionsBuilder) o;
                        // For value 41 the condition is VIDEO_LEVEL lower than or equal to 41; the
                        // level is boxed as an Integer.
                        builder.lowerThanOrEquals(ProfileConditionValue.VIDEO_LEVEL, Integer.valueOf(value));
                        return unit;
                    }
                // Kind 18 adds the same video level bound as kind 17 and serves as the conditions
                // callback of kind 15.
                case 18:
                    {
                        ProfileConditionsBuilder builder = (ProfileConditionsBuilder) o;
                        // The bound is inclusive: a level equal to value satisfies it.
                        builder.lowerThanOrEquals(ProfileConditionValue.VIDEO_LEVEL, Integer.valueOf(value));
                        return unit;
                    }
                // Kind 19 configures an hevc video codec profile whose level condition comes from
                // a nested kind-20 instance with the same value.
                case 19:
                    {
                        CodecProfileBuilder builder = (CodecProfileBuilder) o;
                        builder.setType(CodecType.VIDEO);
                        builder.setCodec("hevc");
                        // Same value, new kind, as with the h264 profiles.
                        builder.conditions(new p_2(value, 20));
                        // A ProfileRuleFunction constructed with 6 is applied after the conditions
                        // callback is registered.
                        builder.applyConditions(new ProfileRuleFunction(6));
                        return unit;
                    }
                // Kind 20 is the level condition for kind 19: VIDEO_LEVEL lower than or equal to
                // value.
                case 20:
                    {
                        ProfileConditionsBuilder builder = (ProfileConditionsBuilder) o;
                        builder.lowerThanOrEquals(ProfileConditionValue.VIDEO_LEVEL, Integer.valueOf(value));
                        return unit;
                    }
                // Kind 21 mirrors kind 19 for hevc but nests a kind-22 instance and builds its
                // ProfileRuleFunction with 7.
                case 21:
                    {
                        CodecProfileBuilder builder = (CodecProfileBuilder) o;
                        builder.setType(CodecType.VIDEO);
                        builder.setCodec("hevc");
                        // The nested kind-22 instance carries the same level bound.
                        builder.conditions(new p_2(value, 22));
                        // Only the ProfileRuleFunction number differs from kind 19.
                        builder.applyConditions(new ProfileRuleFunction(7));
                        return unit;
                    }
                // Kind 22 is the conditions callback of kind 21 and adds the same inclusive level
                // bound as kinds 17, 18 and 20.
                case 22:
                    {
                        ProfileConditionsBuilder builder = (ProfileConditionsBuilder) o;
                        builder.lowerThanOrEquals(ProfileConditionValue.VIDEO_LEVEL, Integer.valueOf(value));
                        return unit;
                    }
                // Every kind outside 0 to 22 lands here, for example 23 or -1.
                default:
                    {
                        // The argument must be a MediaEntity; other types throw
                        // ClassCastException.
                        MediaEntity entity = (MediaEntity) o;
                        Integer seasonNumber = entity.getSeasonNumber();
                        // With a stored season of 3 this returns 3; with no season and value 1 it
                        // returns 1.
                        return seasonNumber == null ? Integer.valueOf(value) : seasonNumber;
                    }
            }
        } catch (Throwable thrown) {
            // Passes the original throwable on unchanged, so callers see the real exception type,
            // including the checked Exception thrown by the query helpers.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an instance with the given value and kind; the third argument is not stored.
     */
    public p_2(int value, int kind, Object extra) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Always produces a kind-2 instance, so invoke will treat its argument as an EmbyPathResolver;
     * only the int value is stored.
     */
    public p_2(PrefetchStrategy strategy, int value) {
        this.kind = 2;
        this.value = value;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast performs no check at runtime and the original throwable is
        // thrown as is; the declared RuntimeException return type lets invoke write throw in front
        // of the call so the compiler sees that the catch block ends there.
        throw (T) thrown;
    }
}
