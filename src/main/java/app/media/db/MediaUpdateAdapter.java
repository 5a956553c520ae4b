/*
 * Binds every column of one media entity to a parameterised UPDATE of the media table, and
 * supplies the matching SQL text. The SQL from getInsertStatement and bindValue must be used
 * together: bindValue writes 56 positional parameters, and their order must match the placeholders
 * in that SQL exactly. The first 54 are the SET columns and the last two are the WHERE key
 * columns. The variant chosen at construction changes only the SQL prefix, because both branches
 * of bindValue bind the same values in the same order. The shared daoHolder is used only to turn
 * the scrape status into text.
 */
package app.media.db;

import app.scan.ScrapeStatus;
import app.scan.SourceType;
import com.garretec.tv.data.database.entity.MediaEntity;
import database.DatabaseCursor;
import storage.UiDataHelpers;
import kotlin.jvm.internal.Intrinsics;
/**
 * Both fields are final and set only in the constructor, so an instance keeps no per-entity state
 * between bindValue calls and can bind one entity after another.
 */
public final class MediaUpdateAdapter extends UiDataHelpers {
    // 0 binds for "UPDATE OR ABORT", any other value for a plain "UPDATE"
    public final int variant;
    /**
     * This holder is passed as the first argument to the static
     * MediaDaoHolder.scrapeStatusToString call that produces parameter 50; nothing else in this
     * class reads it.
     */
    public final MediaDaoHolder daoHolder;

    /**
     * Stores both arguments without checking them. Any int other than 0 sends both bindValue and
     * getInsertStatement down their default branch.
     */
    public MediaUpdateAdapter(MediaDaoHolder mediaDaoHolder, int i) {
        this.variant = i;
        this.daoHolder = mediaDaoHolder;
    }

    /**
     * Writes the entity's fields into parameters 1 to 56 of the statement built from
     * getInsertStatement. When a nullable object field is absent it goes through bindNull, so a
     * null in the entity clears that column instead of keeping the old value. Primitive fields,
     * and the strings read without a null branch, are bound directly.
     */
    @Override // storage.UiDataHelpers
    public final void bindValue(DatabaseCursor databaseCursor, Object value) {
        // Both cases bind identical values in identical order. A column change therefore has to be
        // made in both cases and in both SQL strings, or the placeholders and the bindings fall
        // out of step.
        switch (this.variant) {
            case 0:
                // The value arrives as Object. Anything other than a MediaEntity fails here with a
                // ClassCastException before any parameter is bound, while a null value passes the
                // cast and is caught by the check below.
                MediaEntity mediaEntity = (MediaEntity) value;
                // checkNotNullParameter throws on a null cursor or a null entity and names the
                // parameter, so null input never leaves a statement half bound.
                Intrinsics.checkNotNullParameter(databaseCursor, "statement");
                Intrinsics.checkNotNullParameter(mediaEntity, "entity");
                // localPath, sourceId and title are bound with no null branch, unlike most fields
                // that follow. Parameter indexes start at 1, which is the usual rule for
                // positional SQL parameters.
                databaseCursor.bindText(1, mediaEntity.getLocalPath());
                databaseCursor.bindText(2, mediaEntity.getSourceId());
                databaseCursor.bindText(3, mediaEntity.getTitle());
                // Each nullable boxed field follows one pattern: read it once into a local, bind
                // NULL if it is absent, otherwise unbox and bind it. bindLong widens Integer
                // values to long, so a year of 2010 is stored as the integer 2010.
                Integer year = mediaEntity.getYear();
                if (year == null) {
                    databaseCursor.bindNull(4);
                } else {
                    databaseCursor.bindLong(4, year.intValue());
                }
                Integer tmdbId = mediaEntity.getTmdbId();
                if (tmdbId == null) {
                    databaseCursor.bindNull(5);
                } else {
                    databaseCursor.bindLong(5, tmdbId.intValue());
                }
                String imdbId = mediaEntity.getImdbId();
                if (imdbId == null) {
                    databaseCursor.bindNull(6);
                } else {
                    databaseCursor.bindText(6, imdbId);
                }
                Integer tvdbId = mediaEntity.getTvdbId();
                if (tvdbId == null) {
                    databaseCursor.bindNull(7);
                } else {
                    databaseCursor.bindLong(7, tvdbId.intValue());
                }
                // mediaType has no null branch and is bound straight from the getter as parameter
                // 8.
                databaseCursor.bindText(8, mediaEntity.getMediaType());
                String seriesName = mediaEntity.getSeriesName();
                if (seriesName == null) {
                    databaseCursor.bindNull(9);
                } else {
                    databaseCursor.bindText(9, seriesName);
                }
                // Season and episode numbers are checked separately, so either one can be NULL
                // while the other holds a value.
                Integer seasonNumber = mediaEntity.getSeasonNumber();
                if (seasonNumber == null) {
                    databaseCursor.bindNull(10);
                } else {
                    databaseCursor.bindLong(10, seasonNumber.intValue());
                }
                Integer episodeNumber = mediaEntity.getEpisodeNumber();
                if (episodeNumber == null) {
                    databaseCursor.bindNull(11);
                } else {
                    databaseCursor.bindLong(11, episodeNumber.intValue());
                }
                String overview = mediaEntity.getOverview();
                if (overview == null) {
                    databaseCursor.bindNull(12);
                } else {
                    databaseCursor.bindText(12, overview);
                }
                String genres = mediaEntity.getGenres();
                if (genres == null) {
                    databaseCursor.bindNull(13);
                } else {
                    databaseCursor.bindText(13, genres);
                }
                String posterPath = mediaEntity.getPosterPath();
                if (posterPath == null) {
                    databaseCursor.bindNull(14);
                } else {
                    databaseCursor.bindText(14, posterPath);
                }
                String backdropPath = mediaEntity.getBackdropPath();
                if (backdropPath == null) {
                    databaseCursor.bindNull(15);
                } else {
                    databaseCursor.bindText(15, backdropPath);
                }
                String logoPath = mediaEntity.getLogoPath();
                if (logoPath == null) {
                    databaseCursor.bindNull(16);
                } else {
                    databaseCursor.bindText(16, logoPath);
                }
                String logoUrl = mediaEntity.getLogoUrl();
                if (logoUrl == null) {
                    databaseCursor.bindNull(17);
                } else {
                    databaseCursor.bindText(17, logoUrl);
                }
                String stillPath = mediaEntity.getStillPath();
                if (stillPath == null) {
                    databaseCursor.bindNull(18);
                } else {
                    databaseCursor.bindText(18, stillPath);
                }
                // dateAdded and lastScanned are primitive longs bound with no null branch.
                // lastScrapeDate, just below, is a boxed Long that may be absent.
                databaseCursor.bindLong(19, mediaEntity.getDateAdded());
                databaseCursor.bindLong(20, mediaEntity.getLastScanned());
                Long lastScrapeDate = mediaEntity.getLastScrapeDate();
                if (lastScrapeDate == null) {
                    databaseCursor.bindNull(21);
                } else {
                    databaseCursor.bindLong(21, lastScrapeDate.longValue());
                }
                // This explicit guard makes a null source type fail with the value named, instead
                // of failing inside the name() call.
                SourceType sourceType = mediaEntity.getSourceType();
                Intrinsics.checkNotNullParameter(sourceType, "value");
                // The column stores the constant's name() text, so the stored value follows the
                // Java identifier, and renaming a constant changes the text written from then on.
                databaseCursor.bindText(22, sourceType.name());
                String remoteUrl = mediaEntity.getRemoteUrl();
                if (remoteUrl == null) {
                    databaseCursor.bindNull(23);
                } else {
                    databaseCursor.bindText(23, remoteUrl);
                }
                String parentPath = mediaEntity.getParentPath();
                if (parentPath == null) {
                    databaseCursor.bindNull(24);
                } else {
                    databaseCursor.bindText(24, parentPath);
                }
                // fileSize is a primitive long. isDocumentary is a boolean encoded through
                // bindLong as 1 for true and 0 for false.
                databaseCursor.bindLong(25, mediaEntity.getFileSize());
                databaseCursor.bindLong(26, mediaEntity.isDocumentary() ? 1 : 0);
                String videoIdentity = mediaEntity.getVideoIdentity();
                if (videoIdentity == null) {
                    databaseCursor.bindNull(27);
                } else {
                    databaseCursor.bindText(27, videoIdentity);
                }
                String audioIdentity = mediaEntity.getAudioIdentity();
                if (audioIdentity == null) {
                    databaseCursor.bindNull(28);
                } else {
                    databaseCursor.bindText(28, audioIdentity);
                }
                String hdrIdentity = mediaEntity.getHdrIdentity();
                if (hdrIdentity == null) {
                    databaseCursor.bindNull(29);
                } else {
                    databaseCursor.bindText(29, hdrIdentity);
                }
                Long remoteLastModified = mediaEntity.getRemoteLastModified();
                if (remoteLastModified == null) {
                    databaseCursor.bindNull(30);
                } else {
                    databaseCursor.bindLong(30, remoteLastModified.longValue());
                }
                // missingCount has no null branch and is always bound as a number.
                databaseCursor.bindLong(31, mediaEntity.getMissingCount());
                Float imdbRating = mediaEntity.getImdbRating();
                if (imdbRating == null) {
                    databaseCursor.bindNull(32);
                } else {
                    // The Float is unboxed and widened to double. Widening is exact, so 7.3f goes
                    // in as 7.300000190734863, the float's true value, and not as 7.3. In this
                    // call the value argument comes before the index.
                    databaseCursor.bindDouble(imdbRating.floatValue(), 32);
                }
                Integer metacriticScore = mediaEntity.getMetacriticScore();
                if (metacriticScore == null) {
                    databaseCursor.bindNull(33);
                } else {
                    databaseCursor.bindLong(33, metacriticScore.intValue());
                }
                Integer rtTomatometer = mediaEntity.getRtTomatometer();
                if (rtTomatometer == null) {
                    databaseCursor.bindNull(34);
                } else {
                    databaseCursor.bindLong(34, rtTomatometer.intValue());
                }
                Integer rtAudienceScore = mediaEntity.getRtAudienceScore();
                if (rtAudienceScore == null) {
                    databaseCursor.bindNull(35);
                } else {
                    databaseCursor.bindLong(35, rtAudienceScore.intValue());
                }
                Integer runtimeMinutes = mediaEntity.getRuntimeMinutes();
                if (runtimeMinutes == null) {
                    databaseCursor.bindNull(36);
                } else {
                    databaseCursor.bindLong(36, runtimeMinutes.intValue());
                }
                String tagline = mediaEntity.getTagline();
                if (tagline == null) {
                    databaseCursor.bindNull(37);
                } else {
                    databaseCursor.bindText(37, tagline);
                }
                // The JSON-named fields are bound as plain text. Nothing here parses or checks
                // them, so whatever string the entity holds is what gets stored.
                String productionCompaniesJson = mediaEntity.getProductionCompaniesJson();
                if (productionCompaniesJson == null) {
                    databaseCursor.bindNull(38);
                } else {
                    databaseCursor.bindText(38, productionCompaniesJson);
                }
                String productionCountries = mediaEntity.getProductionCountries();
                if (productionCountries == null) {
                    databaseCursor.bindNull(39);
                } else {
                    databaseCursor.bindText(39, productionCountries);
                }
                // This status is a nullable text field of the entity, separate from the scrape
                // status bound at parameter 50.
                String status = mediaEntity.getStatus();
                if (status == null) {
                    databaseCursor.bindNull(40);
                } else {
                    databaseCursor.bindText(40, status);
                }
                String originalLanguage = mediaEntity.getOriginalLanguage();
                if (originalLanguage == null) {
                    databaseCursor.bindNull(41);
                } else {
                    databaseCursor.bindText(41, originalLanguage);
                }
                String trailersJson = mediaEntity.getTrailersJson();
                if (trailersJson == null) {
                    databaseCursor.bindNull(42);
                } else {
                    databaseCursor.bindText(42, trailersJson);
                }
                // Sync dates are nullable longs and become NULL when the entity has no value.
                Long omdbSyncDate = mediaEntity.getOmdbSyncDate();
                if (omdbSyncDate == null) {
                    databaseCursor.bindNull(43);
                } else {
                    databaseCursor.bindLong(43, omdbSyncDate.longValue());
                }
                Float tmdbRating = mediaEntity.getTmdbRating();
                if (tmdbRating == null) {
                    databaseCursor.bindNull(44);
                } else {
                    // Uses the same float-to-double widening and the same value-then-index
                    // argument order as the IMDb rating at parameter 32.
                    databaseCursor.bindDouble(tmdbRating.floatValue(), 44);
                }
                Integer tmdbVoteCount = mediaEntity.getTmdbVoteCount();
                if (tmdbVoteCount == null) {
                    databaseCursor.bindNull(45);
                } else {
                    databaseCursor.bindLong(45, tmdbVoteCount.intValue());
                }
                Long tmdbSyncDate = mediaEntity.getTmdbSyncDate();
                if (tmdbSyncDate == null) {
                    databaseCursor.bindNull(46);
                } else {
                    databaseCursor.bindLong(46, tmdbSyncDate.longValue());
                }
                // hasBackdrop, like isDocumentary, is written as 1 or 0.
                databaseCursor.bindLong(47, mediaEntity.getHasBackdrop() ? 1 : 0);
                // The two focal coordinates are independent nullable integers, so one can be NULL
                // while the other is set.
                Integer backdropFocalX = mediaEntity.getBackdropFocalX();
                if (backdropFocalX == null) {
                    databaseCursor.bindNull(48);
                } else {
                    databaseCursor.bindLong(48, backdropFocalX.intValue());
                }
                Integer backdropFocalY = mediaEntity.getBackdropFocalY();
                if (backdropFocalY == null) {
                    databaseCursor.bindNull(49);
                } else {
                    databaseCursor.bindLong(49, backdropFocalY.intValue());
                }
                // The scrape status is turned into text by the holder's static helper, with
                // this.daoHolder passed in, rather than by name() as for the source type. Whatever
                // string the helper returns is what ends up in parameter 50.
                ScrapeStatus scrapeStatus = mediaEntity.getScrapeStatus();
                databaseCursor.bindText(50, MediaDaoHolder.scrapeStatusToString(this.daoHolder, scrapeStatus));
                String scopeId = mediaEntity.getScopeId();
                if (scopeId == null) {
                    databaseCursor.bindNull(51);
                } else {
                    databaseCursor.bindText(51, scopeId);
                }
                // isHidden is stored as 1 or 0 in parameter 52.
                databaseCursor.bindLong(52, mediaEntity.isHidden() ? 1 : 0);
                String actorsJson = mediaEntity.getActorsJson();
                if (actorsJson == null) {
                    databaseCursor.bindNull(53);
                } else {
                    databaseCursor.bindText(53, actorsJson);
                }
                String directorsJson = mediaEntity.getDirectorsJson();
                if (directorsJson == null) {
                    databaseCursor.bindNull(54);
                } else {
                    databaseCursor.bindText(54, directorsJson);
                }
                // Parameters 55 and 56 feed the WHERE clause and reuse the localPath and sourceId
                // written to parameters 1 and 2. The update therefore targets the row keyed by the
                // entity's current values. If either key field has been changed on the entity, the
                // WHERE matches a different row or none at all.
                databaseCursor.bindText(55, mediaEntity.getLocalPath());
                databaseCursor.bindText(56, mediaEntity.getSourceId());
                // Returning here keeps control from falling through into the default branch.
                return;
            // Plain UPDATE path. The entity is bound exactly as in case 0, parameter for
            // parameter, with the same unchecked cast and null checks.
            default:
                MediaEntity mediaEntity2 = (MediaEntity) value;
                Intrinsics.checkNotNullParameter(databaseCursor, "statement");
                Intrinsics.checkNotNullParameter(mediaEntity2, "entity");
                // The same three string fields are bound with no null branch, matching case 0.
                databaseCursor.bindText(1, mediaEntity2.getLocalPath());
                databaseCursor.bindText(2, mediaEntity2.getSourceId());
                databaseCursor.bindText(3, mediaEntity2.getTitle());
                Integer year2 = mediaEntity2.getYear();
                if (year2 == null) {
                    databaseCursor.bindNull(4);
                } else {
                    databaseCursor.bindLong(4, year2.intValue());
                }
                Integer tmdbId2 = mediaEntity2.getTmdbId();
                if (tmdbId2 == null) {
                    databaseCursor.bindNull(5);
                } else {
                    databaseCursor.bindLong(5, tmdbId2.intValue());
                }
                String imdbId2 = mediaEntity2.getImdbId();
                if (imdbId2 == null) {
                    databaseCursor.bindNull(6);
                } else {
                    databaseCursor.bindText(6, imdbId2);
                }
                Integer tvdbId2 = mediaEntity2.getTvdbId();
                if (tvdbId2 == null) {
                    databaseCursor.bindNull(7);
                } else {
                    databaseCursor.bindLong(7, tvdbId2.intValue());
                }
                databaseCursor.bindText(8, mediaEntity2.getMediaType());
                String seriesName2 = mediaEntity2.getSeriesName();
                if (seriesName2 == null) {
                    databaseCursor.bindNull(9);
                } else {
                    databaseCursor.bindText(9, seriesName2);
                }
                Integer seasonNumber2 = mediaEntity2.getSeasonNumber();
                if (seasonNumber2 == null) {
                    databaseCursor.bindNull(10);
                } else {
                    databaseCursor.bindLong(10, seasonNumber2.intValue());
                }
                Integer episodeNumber2 = mediaEntity2.getEpisodeNumber();
                if (episodeNumber2 == null) {
                    databaseCursor.bindNull(11);
                } else {
                    databaseCursor.bindLong(11, episodeNumber2.intValue());
                }
                String overview2 = mediaEntity2.getOverview();
                if (overview2 == null) {
                    databaseCursor.bindNull(12);
                } else {
                    databaseCursor.bindText(12, overview2);
                }
                String genres2 = mediaEntity2.getGenres();
                if (genres2 == null) {
                    databaseCursor.bindNull(13);
                } else {
                    databaseCursor.bindText(13, genres2);
                }
                String posterPath2 = mediaEntity2.getPosterPath();
                if (posterPath2 == null) {
                    databaseCursor.bindNull(14);
                } else {
                    databaseCursor.bindText(14, posterPath2);
                }
                String backdropPath2 = mediaEntity2.getBackdropPath();
                if (backdropPath2 == null) {
                    databaseCursor.bindNull(15);
                } else {
                    databaseCursor.bindText(15, backdropPath2);
                }
                String logoPath2 = mediaEntity2.getLogoPath();
                if (logoPath2 == null) {
                    databaseCursor.bindNull(16);
                } else {
                    databaseCursor.bindText(16, logoPath2);
                }
                String logoUrl2 = mediaEntity2.getLogoUrl();
                if (logoUrl2 == null) {
                    databaseCursor.bindNull(17);
                } else {
                    databaseCursor.bindText(17, logoUrl2);
                }
                String stillPath2 = mediaEntity2.getStillPath();
                if (stillPath2 == null) {
                    databaseCursor.bindNull(18);
                } else {
                    databaseCursor.bindText(18, stillPath2);
                }
                databaseCursor.bindLong(19, mediaEntity2.getDateAdded());
                databaseCursor.bindLong(20, mediaEntity2.getLastScanned());
                Long lastScrapeDate2 = mediaEntity2.getLastScrapeDate();
                if (lastScrapeDate2 == null) {
                    databaseCursor.bindNull(21);
                } else {
                    databaseCursor.bindLong(21, lastScrapeDate2.longValue());
                }
                SourceType sourceType2 = mediaEntity2.getSourceType();
                // This is the same explicit null guard on the source type as in case 0.
                Intrinsics.checkNotNullParameter(sourceType2, "value");
                databaseCursor.bindText(22, sourceType2.name());
                String remoteUrl2 = mediaEntity2.getRemoteUrl();
                if (remoteUrl2 == null) {
                    databaseCursor.bindNull(23);
                } else {
                    databaseCursor.bindText(23, remoteUrl2);
                }
                String parentPath2 = mediaEntity2.getParentPath();
                if (parentPath2 == null) {
                    databaseCursor.bindNull(24);
                } else {
                    databaseCursor.bindText(24, parentPath2);
                }
                databaseCursor.bindLong(25, mediaEntity2.getFileSize());
                databaseCursor.bindLong(26, mediaEntity2.isDocumentary() ? 1 : 0);
                String videoIdentity2 = mediaEntity2.getVideoIdentity();
                if (videoIdentity2 == null) {
                    databaseCursor.bindNull(27);
                } else {
                    databaseCursor.bindText(27, videoIdentity2);
                }
                String audioIdentity2 = mediaEntity2.getAudioIdentity();
                if (audioIdentity2 == null) {
                    databaseCursor.bindNull(28);
                } else {
                    databaseCursor.bindText(28, audioIdentity2);
                }
                String hdrIdentity2 = mediaEntity2.getHdrIdentity();
                if (hdrIdentity2 == null) {
                    databaseCursor.bindNull(29);
                } else {
                    databaseCursor.bindText(29, hdrIdentity2);
                }
                Long remoteLastModified2 = mediaEntity2.getRemoteLastModified();
                if (remoteLastModified2 == null) {
                    databaseCursor.bindNull(30);
                } else {
                    databaseCursor.bindLong(30, remoteLastModified2.longValue());
                }
                // missingCount is bound unconditionally, as in case 0.
                databaseCursor.bindLong(31, mediaEntity2.getMissingCount());
                Float imdbRating2 = mediaEntity2.getImdbRating();
                if (imdbRating2 == null) {
                    databaseCursor.bindNull(32);
                } else {
                    databaseCursor.bindDouble(imdbRating2.floatValue(), 32);
                }
                Integer metacriticScore2 = mediaEntity2.getMetacriticScore();
                if (metacriticScore2 == null) {
                    databaseCursor.bindNull(33);
                } else {
                    databaseCursor.bindLong(33, metacriticScore2.intValue());
                }
                Integer rtTomatometer2 = mediaEntity2.getRtTomatometer();
                if (rtTomatometer2 == null) {
                    databaseCursor.bindNull(34);
                } else {
                    databaseCursor.bindLong(34, rtTomatometer2.intValue());
                }
                Integer rtAudienceScore2 = mediaEntity2.getRtAudienceScore();
                if (rtAudienceScore2 == null) {
                    databaseCursor.bindNull(35);
                } else {
                    databaseCursor.bindLong(35, rtAudienceScore2.intValue());
                }
                Integer runtimeMinutes2 = mediaEntity2.getRuntimeMinutes();
                if (runtimeMinutes2 == null) {
                    databaseCursor.bindNull(36);
                } else {
                    databaseCursor.bindLong(36, runtimeMinutes2.intValue());
                }
                String tagline2 = mediaEntity2.getTagline();
                if (tagline2 == null) {
                    databaseCursor.bindNull(37);
                } else {
                    databaseCursor.bindText(37, tagline2);
                }
                String productionCompaniesJson2 = mediaEntity2.getProductionCompaniesJson();
                if (productionCompaniesJson2 == null) {
                    databaseCursor.bindNull(38);
                } else {
                    databaseCursor.bindText(38, productionCompaniesJson2);
                }
                String productionCountries2 = mediaEntity2.getProductionCountries();
                if (productionCountries2 == null) {
                    databaseCursor.bindNull(39);
                } else {
                    databaseCursor.bindText(39, productionCountries2);
                }
                String status2 = mediaEntity2.getStatus();
                if (status2 == null) {
                    databaseCursor.bindNull(40);
                } else {
                    databaseCursor.bindText(40, status2);
                }
                String originalLanguage2 = mediaEntity2.getOriginalLanguage();
                if (originalLanguage2 == null) {
                    databaseCursor.bindNull(41);
                } else {
                    databaseCursor.bindText(41, originalLanguage2);
                }
                String trailersJson2 = mediaEntity2.getTrailersJson();
                if (trailersJson2 == null) {
                    databaseCursor.bindNull(42);
                } else {
                    databaseCursor.bindText(42, trailersJson2);
                }
                Long omdbSyncDate2 = mediaEntity2.getOmdbSyncDate();
                if (omdbSyncDate2 == null) {
                    databaseCursor.bindNull(43);
                } else {
                    databaseCursor.bindLong(43, omdbSyncDate2.longValue());
                }
                Float tmdbRating2 = mediaEntity2.getTmdbRating();
                if (tmdbRating2 == null) {
                    databaseCursor.bindNull(44);
                } else {
                    databaseCursor.bindDouble(tmdbRating2.floatValue(), 44);
                }
                Integer tmdbVoteCount2 = mediaEntity2.getTmdbVoteCount();
                if (tmdbVoteCount2 == null) {
                    databaseCursor.bindNull(45);
                } else {
                    databaseCursor.bindLong(45, tmdbVoteCount2.intValue());
                }
                Long tmdbSyncDate2 = mediaEntity2.getTmdbSyncDate();
                if (tmdbSyncDate2 == null) {
                    databaseCursor.bindNull(46);
                } else {
                    databaseCursor.bindLong(46, tmdbSyncDate2.longValue());
                }
                databaseCursor.bindLong(47, mediaEntity2.getHasBackdrop() ? 1 : 0);
                Integer backdropFocalX2 = mediaEntity2.getBackdropFocalX();
                if (backdropFocalX2 == null) {
                    databaseCursor.bindNull(48);
                } else {
                    databaseCursor.bindLong(48, backdropFocalX2.intValue());
                }
                Integer backdropFocalY2 = mediaEntity2.getBackdropFocalY();
                if (backdropFocalY2 == null) {
                    databaseCursor.bindNull(49);
                } else {
                    databaseCursor.bindLong(49, backdropFocalY2.intValue());
                }
                ScrapeStatus scrapeStatus2 = mediaEntity2.getScrapeStatus();
                // The scrape status conversion is shared with case 0, so both branches depend on
                // the daoHolder given at construction.
                databaseCursor.bindText(50, MediaDaoHolder.scrapeStatusToString(this.daoHolder, scrapeStatus2));
                String scopeId2 = mediaEntity2.getScopeId();
                if (scopeId2 == null) {
                    databaseCursor.bindNull(51);
                } else {
                    databaseCursor.bindText(51, scopeId2);
                }
                databaseCursor.bindLong(52, mediaEntity2.isHidden() ? 1 : 0);
                String actorsJson2 = mediaEntity2.getActorsJson();
                if (actorsJson2 == null) {
                    databaseCursor.bindNull(53);
                } else {
                    databaseCursor.bindText(53, actorsJson2);
                }
                String directorsJson2 = mediaEntity2.getDirectorsJson();
                if (directorsJson2 == null) {
                    databaseCursor.bindNull(54);
                } else {
                    databaseCursor.bindText(54, directorsJson2);
                }
                // These are the WHERE key parameters and match the two trailing placeholders of
                // the plain UPDATE string.
                databaseCursor.bindText(55, mediaEntity2.getLocalPath());
                databaseCursor.bindText(56, mediaEntity2.getSourceId());
                return;
        }
    }

    /**
     * Returns the SQL whose 56 placeholders bindValue fills, chosen by the same variant test. The
     * SET list and the bind indexes must stay in the same order. Moving a column in this string
     * without moving its bind call would write values into the wrong columns.
     */
    @Override // storage.UiDataHelpers
    public final String getInsertStatement() {
        switch (this.variant) {
            case 0:
                // OR ABORT names the conflict algorithm explicitly. In SQLite, ABORT is also the
                // default, so in either form a constraint violation backs out this statement's
                // changes and raises an error.
                return "UPDATE OR ABORT `media` SET `localPath` = ?,`sourceId` = ?,`title` = ?,`year` = ?,`tmdbId` = ?,`imdbId` = ?,`tvdbId` = ?,`mediaType` = ?,`seriesName` = ?,`seasonNumber` = ?,`episodeNumber` = ?,`overview` = ?,`genres` = ?,`posterPath` = ?,`backdropPath` = ?,`logoPath` = ?,`logoUrl` = ?,`stillPath` = ?,`dateAdded` = ?,`lastScanned` = ?,`lastScrapeDate` = ?,`sourceType` = ?,`remoteUrl` = ?,`parentPath` = ?,`fileSize` = ?,`isDocumentary` = ?,`videoIdentity` = ?,`audioIdentity` = ?,`hdrIdentity` = ?,`remoteLastModified` = ?,`missingCount` = ?,`imdbRating` = ?,`metacriticScore` = ?,`rtTomatometer` = ?,`rtAudienceScore` = ?,`runtimeMinutes` = ?,`tagline` = ?,`productionCompaniesJson` = ?,`productionCountries` = ?,`status` = ?,`originalLanguage` = ?,`trailersJson` = ?,`omdbSyncDate` = ?,`tmdbRating` = ?,`tmdbVoteCount` = ?,`tmdbSyncDate` = ?,`hasBackdrop` = ?,`backdropFocalX` = ?,`backdropFocalY` = ?,`scrapeStatus` = ?,`scopeId` = ?,`isHidden` = ?,`actorsJson` = ?,`directorsJson` = ? WHERE `localPath` = ? AND `sourceId` = ?";
            default:
                // This form has the same SET list and WHERE clause as the OR ABORT form, but no
                // conflict clause.
                return "UPDATE `media` SET `localPath` = ?,`sourceId` = ?,`title` = ?,`year` = ?,`tmdbId` = ?,`imdbId` = ?,`tvdbId` = ?,`mediaType` = ?,`seriesName` = ?,`seasonNumber` = ?,`episodeNumber` = ?,`overview` = ?,`genres` = ?,`posterPath` = ?,`backdropPath` = ?,`logoPath` = ?,`logoUrl` = ?,`stillPath` = ?,`dateAdded` = ?,`lastScanned` = ?,`lastScrapeDate` = ?,`sourceType` = ?,`remoteUrl` = ?,`parentPath` = ?,`fileSize` = ?,`isDocumentary` = ?,`videoIdentity` = ?,`audioIdentity` = ?,`hdrIdentity` = ?,`remoteLastModified` = ?,`missingCount` = ?,`imdbRating` = ?,`metacriticScore` = ?,`rtTomatometer` = ?,`rtAudienceScore` = ?,`runtimeMinutes` = ?,`tagline` = ?,`productionCompaniesJson` = ?,`productionCountries` = ?,`status` = ?,`originalLanguage` = ?,`trailersJson` = ?,`omdbSyncDate` = ?,`tmdbRating` = ?,`tmdbVoteCount` = ?,`tmdbSyncDate` = ?,`hasBackdrop` = ?,`backdropFocalX` = ?,`backdropFocalY` = ?,`scrapeStatus` = ?,`scopeId` = ?,`isHidden` = ?,`actorsJson` = ?,`directorsJson` = ? WHERE `localPath` = ? AND `sourceId` = ?";
        }
    }
}
