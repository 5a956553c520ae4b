/*
 * Supplies the SQL text for inserting one row into the media table and binds a MediaEntity's 54
 * properties onto that statement's placeholders. The two methods share one positional contract:
 * the n-th column named in o() is filled by the call that uses index n in i(), so both lists must
 * change together. Nullable properties are tested first and take a separate call when null.
 * Required values and booleans are bound directly, and sourceType and scrapeStatus are turned into
 * text first. The MediaConverters instance given at construction is used only for the scrape
 * status.
 */
package app.media.db;

import com.garretec.tv.data.database.entity.MediaEntity;

import app.scan.SourceType;
import kotlin.jvm.internal.Intrinsics;

public final class MediaEntityInsertAdapter extends x6.c_2 {
    /**
     * Converter instance passed to MediaConverters.scrapeStatusToString when index 50 is bound.
     */
    public final MediaConverters converters;

    public MediaEntityInsertAdapter(MediaConverters mediaConverters) {
        this.converters = mediaConverters;
    }

    @Override
    public final String o() {
        // Names 54 columns against 54 placeholders and has no conflict clause, so a row that
        // breaks a table constraint gets the default conflict handling instead of replacing an
        // existing row.
        return "INSERT INTO `media` (`localPath`,`sourceId`,`title`,`year`,`tmdbId`,`imdbId`,`tvdbId`,`mediaType`,`seriesName`,`seasonNumber`,`episodeNumber`,`overview`,`genres`,`posterPath`,`backdropPath`,`logoPath`,`logoUrl`,`stillPath`,`dateAdded`,`lastScanned`,`lastScrapeDate`,`sourceType`,`remoteUrl`,`parentPath`,`fileSize`,`isDocumentary`,`videoIdentity`,`audioIdentity`,`hdrIdentity`,`remoteLastModified`,`missingCount`,`imdbRating`,`metacriticScore`,`rtTomatometer`,`rtAudienceScore`,`runtimeMinutes`,`tagline`,`productionCompaniesJson`,`productionCountries`,`status`,`originalLanguage`,`trailersJson`,`omdbSyncDate`,`tmdbRating`,`tmdbVoteCount`,`tmdbSyncDate`,`hasBackdrop`,`backdropFocalX`,`backdropFocalY`,`scrapeStatus`,`scopeId`,`isHidden`,`actorsJson`,`directorsJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds every column in the order of the insert statement; nullable values bind NULL.
    @Override
    public final void i(p6.d_2 databaseCursor, Object obj) {
        // The cast throws ClassCastException for anything other than a MediaEntity, and both
        // parameters are checked for null before any binding starts.
        MediaEntity mediaEntity = (MediaEntity) obj;
        Intrinsics.checkNotNullParameter(databaseCursor, "statement");
        Intrinsics.checkNotNullParameter(mediaEntity, "entity");
        // Columns 1 to 3 (localPath, sourceId, title) are bound with no null branch, so the entity
        // must supply all three.
        databaseCursor.N(1, mediaEntity.getLocalPath());
        databaseCursor.N(2, mediaEntity.getSourceId());
        databaseCursor.N(3, mediaEntity.getTitle());
        // Integer wrappers are unboxed with intValue() after the null test. For example, a year of
        // 2010 binds at index 4, which matches year as the fourth column listed in o().
        Integer year = mediaEntity.getYear();
        if (year == null) {
            databaseCursor.m(4);
        } else {
            databaseCursor.h(4, year.intValue());
        }
        Integer tmdbId = mediaEntity.getTmdbId();
        if (tmdbId == null) {
            databaseCursor.m(5);
        } else {
            databaseCursor.h(5, tmdbId.intValue());
        }
        String imdbId = mediaEntity.getImdbId();
        if (imdbId == null) {
            databaseCursor.m(6);
        } else {
            databaseCursor.N(6, imdbId);
        }
        Integer tvdbId = mediaEntity.getTvdbId();
        if (tvdbId == null) {
            databaseCursor.m(7);
        } else {
            databaseCursor.h(7, tvdbId.intValue());
        }
        databaseCursor.N(8, mediaEntity.getMediaType());
        String seriesName = mediaEntity.getSeriesName();
        if (seriesName == null) {
            databaseCursor.m(9);
        } else {
            databaseCursor.N(9, seriesName);
        }
        Integer seasonNumber = mediaEntity.getSeasonNumber();
        if (seasonNumber == null) {
            databaseCursor.m(10);
        } else {
            databaseCursor.h(10, seasonNumber.intValue());
        }
        Integer episodeNumber = mediaEntity.getEpisodeNumber();
        if (episodeNumber == null) {
            databaseCursor.m(11);
        } else {
            databaseCursor.h(11, episodeNumber.intValue());
        }
        String overview = mediaEntity.getOverview();
        if (overview == null) {
            databaseCursor.m(12);
        } else {
            databaseCursor.N(12, overview);
        }
        String genres = mediaEntity.getGenres();
        if (genres == null) {
            databaseCursor.m(13);
        } else {
            databaseCursor.N(13, genres);
        }
        String posterPath = mediaEntity.getPosterPath();
        if (posterPath == null) {
            databaseCursor.m(14);
        } else {
            databaseCursor.N(14, posterPath);
        }
        String backdropPath = mediaEntity.getBackdropPath();
        if (backdropPath == null) {
            databaseCursor.m(15);
        } else {
            databaseCursor.N(15, backdropPath);
        }
        String logoPath = mediaEntity.getLogoPath();
        if (logoPath == null) {
            databaseCursor.m(16);
        } else {
            databaseCursor.N(16, logoPath);
        }
        String logoUrl = mediaEntity.getLogoUrl();
        if (logoUrl == null) {
            databaseCursor.m(17);
        } else {
            databaseCursor.N(17, logoUrl);
        }
        String stillPath = mediaEntity.getStillPath();
        if (stillPath == null) {
            databaseCursor.m(18);
        } else {
            databaseCursor.N(18, stillPath);
        }
        // dateAdded and lastScanned are bound with no null branch, unlike lastScrapeDate just
        // after them.
        databaseCursor.h(19, mediaEntity.getDateAdded());
        databaseCursor.h(20, mediaEntity.getLastScanned());
        Long lastScrapeDate = mediaEntity.getLastScrapeDate();
        if (lastScrapeDate == null) {
            databaseCursor.m(21);
        } else {
            // The Long wrapper is auto-unboxed in this call; the null branch above keeps that
            // unboxing from throwing.
            databaseCursor.h(21, lastScrapeDate);
        }
        // sourceType is required, and the check throws if the entity returns null. The constant's
        // name() is what gets written, so renaming a constant changes the text that new rows hold.
        SourceType sourceType = mediaEntity.getSourceType();
        Intrinsics.checkNotNullParameter(sourceType, "value");
        databaseCursor.N(22, sourceType.name());
        String remoteUrl = mediaEntity.getRemoteUrl();
        if (remoteUrl == null) {
            databaseCursor.m(23);
        } else {
            databaseCursor.N(23, remoteUrl);
        }
        String parentPath = mediaEntity.getParentPath();
        if (parentPath == null) {
            databaseCursor.m(24);
        } else {
            databaseCursor.N(24, parentPath);
        }
        // fileSize has no null branch, so a size is bound for every row.
        databaseCursor.h(25, mediaEntity.getFileSize());
        // Booleans are written as 1 for true and 0 for false; hasBackdrop at index 47 and isHidden
        // at index 52 use the same encoding.
        databaseCursor.h(26, mediaEntity.isDocumentary() ? 1L : 0L);
        String videoIdentity = mediaEntity.getVideoIdentity();
        if (videoIdentity == null) {
            databaseCursor.m(27);
        } else {
            databaseCursor.N(27, videoIdentity);
        }
        String audioIdentity = mediaEntity.getAudioIdentity();
        if (audioIdentity == null) {
            databaseCursor.m(28);
        } else {
            databaseCursor.N(28, audioIdentity);
        }
        String hdrIdentity = mediaEntity.getHdrIdentity();
        if (hdrIdentity == null) {
            databaseCursor.m(29);
        } else {
            databaseCursor.N(29, hdrIdentity);
        }
        Long remoteLastModified = mediaEntity.getRemoteLastModified();
        if (remoteLastModified == null) {
            databaseCursor.m(30);
        } else {
            databaseCursor.h(30, remoteLastModified);
        }
        // missingCount is bound directly with no null branch.
        databaseCursor.h(31, mediaEntity.getMissingCount());
        Float imdbRating = mediaEntity.getImdbRating();
        if (imdbRating == null) {
            databaseCursor.m(32);
        } else {
            // Unlike the other binding calls, k takes the value first and the index second. The
            // Float is unboxed with floatValue().
            databaseCursor.k(imdbRating.floatValue(), 32);
        }
        Integer metacriticScore = mediaEntity.getMetacriticScore();
        if (metacriticScore == null) {
            databaseCursor.m(33);
        } else {
            databaseCursor.h(33, metacriticScore.intValue());
        }
        Integer rtTomatometer = mediaEntity.getRtTomatometer();
        if (rtTomatometer == null) {
            databaseCursor.m(34);
        } else {
            databaseCursor.h(34, rtTomatometer.intValue());
        }
        Integer rtAudienceScore = mediaEntity.getRtAudienceScore();
        if (rtAudienceScore == null) {
            databaseCursor.m(35);
        } else {
            databaseCursor.h(35, rtAudienceScore.intValue());
        }
        Integer runtimeMinutes = mediaEntity.getRuntimeMinutes();
        if (runtimeMinutes == null) {
            databaseCursor.m(36);
        } else {
            databaseCursor.h(36, runtimeMinutes.intValue());
        }
        String tagline = mediaEntity.getTagline();
        if (tagline == null) {
            databaseCursor.m(37);
        } else {
            databaseCursor.N(37, tagline);
        }
        String productionCompaniesJson = mediaEntity.getProductionCompaniesJson();
        if (productionCompaniesJson == null) {
            databaseCursor.m(38);
        } else {
            databaseCursor.N(38, productionCompaniesJson);
        }
        String productionCountries = mediaEntity.getProductionCountries();
        if (productionCountries == null) {
            databaseCursor.m(39);
        } else {
            databaseCursor.N(39, productionCountries);
        }
        String status = mediaEntity.getStatus();
        if (status == null) {
            databaseCursor.m(40);
        } else {
            databaseCursor.N(40, status);
        }
        String originalLanguage = mediaEntity.getOriginalLanguage();
        if (originalLanguage == null) {
            databaseCursor.m(41);
        } else {
            databaseCursor.N(41, originalLanguage);
        }
        String trailersJson = mediaEntity.getTrailersJson();
        if (trailersJson == null) {
            databaseCursor.m(42);
        } else {
            databaseCursor.N(42, trailersJson);
        }
        Long omdbSyncDate = mediaEntity.getOmdbSyncDate();
        if (omdbSyncDate == null) {
            databaseCursor.m(43);
        } else {
            databaseCursor.h(43, omdbSyncDate);
        }
        Float tmdbRating = mediaEntity.getTmdbRating();
        if (tmdbRating == null) {
            databaseCursor.m(44);
        } else {
            databaseCursor.k(tmdbRating.floatValue(), 44);
        }
        Integer tmdbVoteCount = mediaEntity.getTmdbVoteCount();
        if (tmdbVoteCount == null) {
            databaseCursor.m(45);
        } else {
            databaseCursor.h(45, tmdbVoteCount.intValue());
        }
        Long tmdbSyncDate = mediaEntity.getTmdbSyncDate();
        if (tmdbSyncDate == null) {
            databaseCursor.m(46);
        } else {
            databaseCursor.h(46, tmdbSyncDate);
        }
        databaseCursor.h(47, mediaEntity.getHasBackdrop() ? 1L : 0L);
        Integer backdropFocalX = mediaEntity.getBackdropFocalX();
        if (backdropFocalX == null) {
            databaseCursor.m(48);
        } else {
            databaseCursor.h(48, backdropFocalX.intValue());
        }
        Integer backdropFocalY = mediaEntity.getBackdropFocalY();
        if (backdropFocalY == null) {
            databaseCursor.m(49);
        } else {
            databaseCursor.h(49, backdropFocalY.intValue());
        }
        // The scrape status is converted through MediaConverters using the stored converters and
        // bound with no null branch. Whatever the conversion returns fills index 50 as it is.
        databaseCursor.N(50, MediaConverters.scrapeStatusToString(this.converters, mediaEntity.getScrapeStatus()));
        String scopeId = mediaEntity.getScopeId();
        if (scopeId == null) {
            databaseCursor.m(51);
        } else {
            databaseCursor.N(51, scopeId);
        }
        databaseCursor.h(52, mediaEntity.isHidden() ? 1L : 0L);
        String actorsJson = mediaEntity.getActorsJson();
        if (actorsJson == null) {
            databaseCursor.m(53);
        } else {
            databaseCursor.N(53, actorsJson);
        }
        // directorsJson fills the last of the 54 placeholders. A column appended to o() needs a
        // matching index 55 call after this block.
        String directorsJson = mediaEntity.getDirectorsJson();
        if (directorsJson == null) {
            databaseCursor.m(54);
        } else {
            databaseCursor.N(54, directorsJson);
        }
    }
}
