/*
 * Binds one MediaEntity into a single-row INSERT into the media table. q supplies the SQL with its
 * column list, and j writes each property of the entity into the statement at the 1-based position
 * of its column. Where a column needs another form, j converts the value: booleans become 1 or 0,
 * sourceType becomes the text from its name(), and scrapeStatus becomes a string through the
 * ScrapeStatusConverter the adapter holds. The position order in j must stay in step with the
 * column order in q.
 */
package app.db.query;

import com.garretec.tv.data.database.entity.MediaEntity;
import kotlin.jvm.internal.Intrinsics;

public final class MediaEntityInsertAdapter extends mh.c_2 {
    /**
     * Used only for the scrapeStatus column; the converter is passed explicitly into the static
     * scrapeStatusToString.
     */
    public final ScrapeStatusConverter converters;

    /**
     * The one converter instance is kept for the adapter's lifetime and reused for every bound
     * row.
     */
    public MediaEntityInsertAdapter(final ScrapeStatusConverter converters) {
        this.converters = converters;
    }

    /**
     * The statement lists the 54 columns of media in the order j binds them, and it has no OR
     * REPLACE or OR IGNORE clause, so a row that breaks a table constraint is not resolved by the
     * statement itself.
     */
    @Override
    public final String q() {
        return "INSERT INTO `media` (`localPath`,`sourceId`,`title`,`year`,`tmdbId`,`imdbId`,`tvdbId`,`mediaType`,`seriesName`,`seasonNumber`,`episodeNumber`,`overview`,`genres`,`posterPath`,`backdropPath`,`logoPath`,`logoUrl`,`stillPath`,`dateAdded`,`lastScanned`,`lastScrapeDate`,`sourceType`,`remoteUrl`,`parentPath`,`fileSize`,`isDocumentary`,`videoIdentity`,`audioIdentity`,`hdrIdentity`,`remoteLastModified`,`missingCount`,`imdbRating`,`metacriticScore`,`rtTomatometer`,`rtAudienceScore`,`runtimeMinutes`,`tagline`,`productionCompaniesJson`,`productionCountries`,`status`,`originalLanguage`,`trailersJson`,`omdbSyncDate`,`tmdbRating`,`tmdbVoteCount`,`tmdbSyncDate`,`hasBackdrop`,`backdropFocalX`,`backdropFocalY`,`scrapeStatus`,`scopeId`,`isHidden`,`actorsJson`,`directorsJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * value must be a MediaEntity or the cast throws ClassCastException. A null statement or
     * entity fails the checks before any column is bound.
     */
    @Override
    public final void j(final p6.d_2 statement, final Object value) {
        // j reads nothing but the entity and the converter, so one adapter can bind many rows in
        // turn.
        final var entity = (MediaEntity) value;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // localPath, sourceId and title are bound with no null test, unlike the nullable columns
        // below.
        statement.X(1, entity.getLocalPath());
        statement.X(2, entity.getSourceId());
        statement.X(3, entity.getTitle());
        // Nullable properties follow one pattern: a null value goes through m with the column
        // index, and anything else goes through h for whole numbers or X for text at that same
        // index.
        final var year = entity.getYear();
        if (year == null) {
            statement.m(4);
        } else {
            // For example, an entity with year 1999 binds 1999 at index 4, and one with no year
            // goes through m(4).
            statement.h(4, year);
        }
        final var tmdbId = entity.getTmdbId();
        if (tmdbId == null) {
            statement.m(5);
        } else {
            statement.h(5, tmdbId);
        }
        final var imdbId = entity.getImdbId();
        if (imdbId == null) {
            statement.m(6);
        } else {
            statement.X(6, imdbId);
        }
        final var tvdbId = entity.getTvdbId();
        if (tvdbId == null) {
            statement.m(7);
        } else {
            statement.h(7, tvdbId);
        }
        statement.X(8, entity.getMediaType());
        final var seriesName = entity.getSeriesName();
        if (seriesName == null) {
            statement.m(9);
        } else {
            statement.X(9, seriesName);
        }
        final var seasonNumber = entity.getSeasonNumber();
        if (seasonNumber == null) {
            statement.m(10);
        } else {
            statement.h(10, seasonNumber);
        }
        final var episodeNumber = entity.getEpisodeNumber();
        if (episodeNumber == null) {
            statement.m(11);
        } else {
            statement.h(11, episodeNumber);
        }
        final var overview = entity.getOverview();
        if (overview == null) {
            statement.m(12);
        } else {
            statement.X(12, overview);
        }
        final var genres = entity.getGenres();
        if (genres == null) {
            statement.m(13);
        } else {
            statement.X(13, genres);
        }
        final var posterPath = entity.getPosterPath();
        if (posterPath == null) {
            statement.m(14);
        } else {
            statement.X(14, posterPath);
        }
        final var backdropPath = entity.getBackdropPath();
        if (backdropPath == null) {
            statement.m(15);
        } else {
            statement.X(15, backdropPath);
        }
        final var logoPath = entity.getLogoPath();
        if (logoPath == null) {
            statement.m(16);
        } else {
            statement.X(16, logoPath);
        }
        final var logoUrl = entity.getLogoUrl();
        if (logoUrl == null) {
            statement.m(17);
        } else {
            statement.X(17, logoUrl);
        }
        final var stillPath = entity.getStillPath();
        if (stillPath == null) {
            statement.m(18);
        } else {
            statement.X(18, stillPath);
        }
        // dateAdded and lastScanned always go through h, with no null branch.
        statement.h(19, entity.getDateAdded());
        statement.h(20, entity.getLastScanned());
        final var lastScrapeDate = entity.getLastScrapeDate();
        if (lastScrapeDate == null) {
            statement.m(21);
        } else {
            statement.h(21, lastScrapeDate);
        }
        // sourceType must be non-null. The check throws first, leaving columns 1 to 21 bound and
        // 22 onward untouched.
        final var sourceType = entity.getSourceType();
        Intrinsics.checkNotNullParameter(sourceType, "value");
        // The column receives the text from name(), so the stored value follows that name.
        statement.X(22, sourceType.name());
        final var remoteUrl = entity.getRemoteUrl();
        if (remoteUrl == null) {
            statement.m(23);
        } else {
            statement.X(23, remoteUrl);
        }
        final var parentPath = entity.getParentPath();
        if (parentPath == null) {
            statement.m(24);
        } else {
            statement.X(24, parentPath);
        }
        // fileSize, and further on missingCount, are likewise bound with no null branch.
        statement.h(25, entity.getFileSize());
        // Booleans are stored as numbers: isDocumentary true binds 1L and false binds 0L.
        // hasBackdrop and isHidden below use the same mapping.
        statement.h(26, entity.isDocumentary() ? 1L : 0L);
        final var videoIdentity = entity.getVideoIdentity();
        if (videoIdentity == null) {
            statement.m(27);
        } else {
            statement.X(27, videoIdentity);
        }
        final var audioIdentity = entity.getAudioIdentity();
        if (audioIdentity == null) {
            statement.m(28);
        } else {
            statement.X(28, audioIdentity);
        }
        final var hdrIdentity = entity.getHdrIdentity();
        if (hdrIdentity == null) {
            statement.m(29);
        } else {
            statement.X(29, hdrIdentity);
        }
        final var remoteLastModified = entity.getRemoteLastModified();
        if (remoteLastModified == null) {
            statement.m(30);
        } else {
            statement.h(30, remoteLastModified);
        }
        statement.h(31, entity.getMissingCount());
        final var imdbRating = entity.getImdbRating();
        if (imdbRating == null) {
            statement.m(32);
        } else {
            // l takes the float value first and the column index second, the reverse of X and h.
            // imdbRating is unboxed with floatValue before the call.
            statement.l(imdbRating.floatValue(), 32);
        }
        final var metacriticScore = entity.getMetacriticScore();
        if (metacriticScore == null) {
            statement.m(33);
        } else {
            statement.h(33, metacriticScore);
        }
        final var rtTomatometer = entity.getRtTomatometer();
        if (rtTomatometer == null) {
            statement.m(34);
        } else {
            statement.h(34, rtTomatometer);
        }
        final var rtAudienceScore = entity.getRtAudienceScore();
        if (rtAudienceScore == null) {
            statement.m(35);
        } else {
            statement.h(35, rtAudienceScore);
        }
        final var runtimeMinutes = entity.getRuntimeMinutes();
        if (runtimeMinutes == null) {
            statement.m(36);
        } else {
            statement.h(36, runtimeMinutes);
        }
        final var tagline = entity.getTagline();
        if (tagline == null) {
            statement.m(37);
        } else {
            statement.X(37, tagline);
        }
        final var productionCompaniesJson = entity.getProductionCompaniesJson();
        if (productionCompaniesJson == null) {
            statement.m(38);
        } else {
            statement.X(38, productionCompaniesJson);
        }
        final var productionCountries = entity.getProductionCountries();
        if (productionCountries == null) {
            statement.m(39);
        } else {
            statement.X(39, productionCountries);
        }
        final var status = entity.getStatus();
        if (status == null) {
            statement.m(40);
        } else {
            statement.X(40, status);
        }
        final var originalLanguage = entity.getOriginalLanguage();
        if (originalLanguage == null) {
            statement.m(41);
        } else {
            statement.X(41, originalLanguage);
        }
        final var trailersJson = entity.getTrailersJson();
        if (trailersJson == null) {
            statement.m(42);
        } else {
            statement.X(42, trailersJson);
        }
        final var omdbSyncDate = entity.getOmdbSyncDate();
        if (omdbSyncDate == null) {
            statement.m(43);
        } else {
            statement.h(43, omdbSyncDate);
        }
        final var tmdbRating = entity.getTmdbRating();
        if (tmdbRating == null) {
            statement.m(44);
        } else {
            // l has the same reversed argument order here as for imdbRating at column 32.
            statement.l(tmdbRating.floatValue(), 44);
        }
        final var tmdbVoteCount = entity.getTmdbVoteCount();
        if (tmdbVoteCount == null) {
            statement.m(45);
        } else {
            statement.h(45, tmdbVoteCount);
        }
        final var tmdbSyncDate = entity.getTmdbSyncDate();
        if (tmdbSyncDate == null) {
            statement.m(46);
        } else {
            statement.h(46, tmdbSyncDate);
        }
        statement.h(47, entity.getHasBackdrop() ? 1L : 0L);
        final var backdropFocalX = entity.getBackdropFocalX();
        if (backdropFocalX == null) {
            statement.m(48);
        } else {
            // The focal coordinates go through h like the whole-number columns, not through l.
            statement.h(48, backdropFocalX);
        }
        final var backdropFocalY = entity.getBackdropFocalY();
        if (backdropFocalY == null) {
            statement.m(49);
        } else {
            statement.h(49, backdropFocalY);
        }
        final var scrapeStatus = entity.getScrapeStatus();
        // Unlike sourceType, scrapeStatus gets no null check here before conversion. Its text
        // comes from scrapeStatusToString with this adapter's converters.
        statement.X(50, ScrapeStatusConverter.scrapeStatusToString(this.converters, scrapeStatus));
        final var scopeId = entity.getScopeId();
        if (scopeId == null) {
            statement.m(51);
        } else {
            statement.X(51, scopeId);
        }
        statement.h(52, entity.isHidden() ? 1L : 0L);
        final var actorsJson = entity.getActorsJson();
        if (actorsJson == null) {
            statement.m(53);
        } else {
            statement.X(53, actorsJson);
        }
        final var directorsJson = entity.getDirectorsJson();
        if (directorsJson == null) {
            statement.m(54);
        } else {
            // directorsJson at index 54 is the last column. An added column has to go into both q
            // and j, at the next index.
            statement.X(54, directorsJson);
        }
    }
}
