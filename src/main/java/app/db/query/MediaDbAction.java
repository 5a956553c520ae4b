/*
 * Bundles several unrelated one-shot actions behind one invoke method and picks the branch from
 * kind. Four branches run SQL on the connection passed in. The default branch recolors the home
 * hero backdrop from a CachedImage's extracted colors. Each constructor fixes kind and stores its
 * arguments in first, second and number, which the chosen branch casts back to the types it
 * expects, so the constructor used must match the branch. The database branches build a statement
 * from literal SQL, fill it from the stored fields, run it and close it in a finally block, and
 * every throwable leaves invoke unwrapped through rethrow.
 */
package app.db.query;

import app.db.converter.SourceTypeConverter;
import app.home.CachedImage;
import app.home2.HeroImageController;
import app.home2.HomeHeroBackdropSpec;
import app.home2.HomeHeroBackgroundView;
import app.home2.HomeHeroLighting;
import app.home2.HomeHeroState;
import app.media.model.ScrapeStatus;
import app.media.model.SourceType;

import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Unit;

public final class MediaDbAction implements tj.l_2 {
    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 are database actions, and any other value,
     * including the 4 set by the hero constructor, runs the lighting branch.
     */
    public final int kind;
    /**
     * Typed as Object because the database branches cast it to String while the lighting branch
     * casts it to HeroImageController; second likewise holds either a String or a
     * HomeHeroBackdropSpec.
     */
    public final Object first;
    public final Object second;
    /**
     * In kind 0 this is the value written to lastScrapeDate, in kinds 1 to 3 it is the cutoff
     * compared with lastScanned or lastSeenAt, and in the lighting branch it is the view
     * generation the request belongs to.
     */
    public final long number;

    /**
     * General constructor that takes kind directly; it is the only way to build kinds 2 and 3,
     * where first is the sourceId and second the scopeId.
     */
    public MediaDbAction(int kind, String first, String second, long number) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            switch (this.kind) {
                // Marks the single media row keyed by localPath (first) and sourceId (second) as
                // FAILED and stamps lastScrapeDate with number; number is bound at position 1
                // because lastScrapeDate is the first placeholder in the SQL.
                case 0:
                    {
                        p6.b_2 connection = (p6.b_2) o;
                        p6.d_2 statement = connection.b1("\n        UPDATE media SET\n            scrapeStatus = 'FAILED',\n            lastScrapeDate = ?\n        WHERE localPath = ? AND sourceId = ?\n    ");
                        try {
                            statement.h(1, this.number);
                            statement.X(2, (String) this.first);
                            statement.X(3, (String) this.second);
                            statement.W0();
                            return Integer.valueOf(androidx.work.impl.a0_2.D(connection));
                        } finally {
                            // Closing in finally runs even when binding or running the statement
                            // throws, so a failed update does not skip the close.
                            statement.close();
                        }
                    }
                // Returns visible rows of one source (first) and scope (second) whose lastScanned
                // is at or after number; with a cutoff of 1000, a row scanned at 1000 is returned,
                // while one at 999 is not and is counted by kind 2 instead.
                case 1:
                    {
                        p6.b_2 connection = (p6.b_2) o;
                        p6.d_2 statement = connection.b1("SELECT * FROM media WHERE sourceId = ? AND scopeId = ? AND isHidden = 0 AND lastScanned >= ?");
                        try {
                            statement.X(1, (String) this.first);
                            statement.X(2, (String) this.second);
                            statement.h(3, this.number);
                            // Each column's lookup happens once here, before the loop, and the
                            // resulting int is reused for every row, so the row loop repeats no
                            // per-name work.
                            int localPathColumn = aw.c_2.y(statement, "localPath");
                            int sourceIdColumn = aw.c_2.y(statement, "sourceId");
                            int titleColumn = aw.c_2.y(statement, "title");
                            int yearColumn = aw.c_2.y(statement, "year");
                            int tmdbIdColumn = aw.c_2.y(statement, "tmdbId");
                            int imdbIdColumn = aw.c_2.y(statement, "imdbId");
                            int tvdbIdColumn = aw.c_2.y(statement, "tvdbId");
                            int mediaTypeColumn = aw.c_2.y(statement, "mediaType");
                            int seriesNameColumn = aw.c_2.y(statement, "seriesName");
                            int seasonNumberColumn = aw.c_2.y(statement, "seasonNumber");
                            int episodeNumberColumn = aw.c_2.y(statement, "episodeNumber");
                            int overviewColumn = aw.c_2.y(statement, "overview");
                            int genresColumn = aw.c_2.y(statement, "genres");
                            int posterPathColumn = aw.c_2.y(statement, "posterPath");
                            int backdropPathColumn = aw.c_2.y(statement, "backdropPath");
                            int logoPathColumn = aw.c_2.y(statement, "logoPath");
                            int logoUrlColumn = aw.c_2.y(statement, "logoUrl");
                            int stillPathColumn = aw.c_2.y(statement, "stillPath");
                            int dateAddedColumn = aw.c_2.y(statement, "dateAdded");
                            int lastScannedColumn = aw.c_2.y(statement, "lastScanned");
                            int lastScrapeDateColumn = aw.c_2.y(statement, "lastScrapeDate");
                            int sourceTypeColumn = aw.c_2.y(statement, "sourceType");
                            int remoteUrlColumn = aw.c_2.y(statement, "remoteUrl");
                            int parentPathColumn = aw.c_2.y(statement, "parentPath");
                            int fileSizeColumn = aw.c_2.y(statement, "fileSize");
                            int isDocumentaryColumn = aw.c_2.y(statement, "isDocumentary");
                            int videoIdentityColumn = aw.c_2.y(statement, "videoIdentity");
                            int audioIdentityColumn = aw.c_2.y(statement, "audioIdentity");
                            int hdrIdentityColumn = aw.c_2.y(statement, "hdrIdentity");
                            int remoteLastModifiedColumn = aw.c_2.y(statement, "remoteLastModified");
                            int missingCountColumn = aw.c_2.y(statement, "missingCount");
                            int imdbRatingColumn = aw.c_2.y(statement, "imdbRating");
                            int metacriticScoreColumn = aw.c_2.y(statement, "metacriticScore");
                            int rtTomatometerColumn = aw.c_2.y(statement, "rtTomatometer");
                            int rtAudienceScoreColumn = aw.c_2.y(statement, "rtAudienceScore");
                            int runtimeMinutesColumn = aw.c_2.y(statement, "runtimeMinutes");
                            int taglineColumn = aw.c_2.y(statement, "tagline");
                            int productionCompaniesJsonColumn = aw.c_2.y(statement, "productionCompaniesJson");
                            int productionCountriesColumn = aw.c_2.y(statement, "productionCountries");
                            int statusColumn = aw.c_2.y(statement, "status");
                            int originalLanguageColumn = aw.c_2.y(statement, "originalLanguage");
                            int trailersJsonColumn = aw.c_2.y(statement, "trailersJson");
                            int omdbSyncDateColumn = aw.c_2.y(statement, "omdbSyncDate");
                            int tmdbRatingColumn = aw.c_2.y(statement, "tmdbRating");
                            int tmdbVoteCountColumn = aw.c_2.y(statement, "tmdbVoteCount");
                            int tmdbSyncDateColumn = aw.c_2.y(statement, "tmdbSyncDate");
                            int hasBackdropColumn = aw.c_2.y(statement, "hasBackdrop");
                            int backdropFocalXColumn = aw.c_2.y(statement, "backdropFocalX");
                            int backdropFocalYColumn = aw.c_2.y(statement, "backdropFocalY");
                            int scrapeStatusColumn = aw.c_2.y(statement, "scrapeStatus");
                            int scopeIdColumn = aw.c_2.y(statement, "scopeId");
                            int isHiddenColumn = aw.c_2.y(statement, "isHidden");
                            int actorsJsonColumn = aw.c_2.y(statement, "actorsJson");
                            int directorsJsonColumn = aw.c_2.y(statement, "directorsJson");
                            // Raw ArrayList collecting one MediaEntity per row; if the loop
                            // condition is false on its first check, the caller gets an empty list
                            // rather than null.
                            ArrayList arrayList = new ArrayList();
                            while (statement.W0()) {
                                String localPath = statement.w0(localPathColumn);
                                String sourceId = statement.w0(sourceIdColumn);
                                String title = statement.w0(titleColumn);
                                // For nullable integer columns, an SQL NULL becomes a Java null;
                                // otherwise the long read is cast to int, which keeps only the low
                                // 32 bits, so a stored 4294967297 would come back as 1.
                                Integer year = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                                Integer tmdbId = statement.isNull(tmdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbIdColumn));
                                String imdbId = statement.isNull(imdbIdColumn) ? null : statement.w0(imdbIdColumn);
                                Integer tvdbId = statement.isNull(tvdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tvdbIdColumn));
                                // mediaType is read with no isNull check, unlike the nullable text
                                // columns around it.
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
                                // dateAdded, lastScanned and fileSize are read as primitive longs
                                // with no null check, so a null cannot reach the entity through
                                // them.
                                long dateAdded = statement.getLong(dateAddedColumn);
                                long lastScanned = statement.getLong(lastScannedColumn);
                                Long lastScrapeDate = statement.isNull(lastScrapeDateColumn) ? null : Long.valueOf(statement.getLong(lastScrapeDateColumn));
                                // The stored text is handed to SourceTypeConverter to become a
                                // SourceType; scrapeStatus further down is converted the same way
                                // through ScrapeStatusConverter.
                                SourceType sourceType = SourceTypeConverter.toSourceType(statement.w0(sourceTypeColumn));
                                String remoteUrl = statement.isNull(remoteUrlColumn) ? null : statement.w0(remoteUrlColumn);
                                String parentPath = statement.isNull(parentPathColumn) ? null : statement.w0(parentPathColumn);
                                long fileSize = statement.getLong(fileSizeColumn);
                                // Boolean flags such as isDocumentary, hasBackdrop and isHidden
                                // are stored as integers, and any nonzero value means true: 1
                                // gives true, 0 gives false, and 2 would also give true.
                                boolean isDocumentary = ((int) statement.getLong(isDocumentaryColumn)) != 0;
                                String videoIdentity = statement.isNull(videoIdentityColumn) ? null : statement.w0(videoIdentityColumn);
                                String audioIdentity = statement.isNull(audioIdentityColumn) ? null : statement.w0(audioIdentityColumn);
                                String hdrIdentity = statement.isNull(hdrIdentityColumn) ? null : statement.w0(hdrIdentityColumn);
                                Long remoteLastModified = statement.isNull(remoteLastModifiedColumn) ? null : Long.valueOf(statement.getLong(remoteLastModifiedColumn));
                                int missingCount = (int) statement.getLong(missingCountColumn);
                                // Ratings are read as double and narrowed to Float, so a stored
                                // 7.85 becomes the nearest float value rather than exactly 7.85.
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
                                // directorsJson is read inline as the last argument. All arguments
                                // are positional, so their order has to match the MediaEntity
                                // parameter order, and swapping two same-typed neighbours such as
                                // seasonNumber and episodeNumber would still compile.
                                arrayList.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, statement.isNull(directorsJsonColumn) ? null : statement.w0(directorsJsonColumn)));
                            }
                            return arrayList;
                        } finally {
                            statement.close();
                        }
                    }
                // Increments missingCount on visible rows of the source and scope whose
                // lastScanned is before number, which is exactly the visible rows kind 1 leaves
                // out for the same cutoff. Each call adds 1, so running it twice with one cutoff
                // counts the same stale rows twice.
                case 2:
                    {
                        p6.b_2 connection = (p6.b_2) o;
                        p6.d_2 statement = connection.b1("\n        UPDATE media SET missingCount = missingCount + 1\n        WHERE sourceId = ? AND scopeId = ? AND isHidden = 0 AND lastScanned < ?\n    ");
                        try {
                            statement.X(1, (String) this.first);
                            statement.X(2, (String) this.second);
                            statement.h(3, this.number);
                            statement.W0();
                            return Integer.valueOf(androidx.work.impl.a0_2.D(connection));
                        } finally {
                            statement.close();
                        }
                    }
                // Same increment for scope memberships, but the age test uses lastSeenAt and the
                // statement has no isHidden condition.
                case 3:
                    {
                        p6.b_2 connection = (p6.b_2) o;
                        p6.d_2 statement = connection.b1("\n        UPDATE media_scope_memberships SET missingCount = missingCount + 1\n        WHERE sourceId = ? AND scopeId = ? AND lastSeenAt < ?\n    ");
                        try {
                            statement.X(1, (String) this.first);
                            statement.X(2, (String) this.second);
                            statement.h(3, this.number);
                            statement.W0();
                            return Integer.valueOf(androidx.work.impl.a0_2.D(connection));
                        } finally {
                            statement.close();
                        }
                    }
                // Lighting branch: o must be a CachedImage carrying the extracted colors, and the
                // branch returns without changing anything unless every guard below passes.
                default:
                    {
                        HeroImageController heroImageController = (HeroImageController) this.first;
                        HomeHeroBackdropSpec homeHeroBackdropSpec = (HomeHeroBackdropSpec) this.second;
                        CachedImage colors = (CachedImage) o;
                        HomeHeroBackgroundView background = heroImageController.background;
                        // A suspended controller, or a number that differs from the current
                        // viewGeneration, drops the result, so colors requested for an older
                        // generation are never applied; the state must then show an active
                        // selection and the spec must match the scene the background currently
                        // shows.
                        if (!heroImageController.suspended && this.number == heroImageController.viewGeneration) {
                            Object value = heroImageController.model.store.state.getValue();
                            if (((HomeHeroState) value).selection.active && homeHeroBackdropSpec.matchesAddress(background.getSceneSpec())) {
                                // Primary falls back from primaryColor to altPrimaryColor to
                                // defaultColor; the assignment inside the condition reuses the
                                // primaryColor variable for the alternate, so the else branch may
                                // hold either value.
                                Integer primaryColor = colors.primaryColor;
                                int primary;
                                if (primaryColor == null && (primaryColor = colors.altPrimaryColor) == null) {
                                    primary = colors.defaultColor;
                                } else {
                                    primary = primaryColor;
                                }
                                // Secondary starts at defaultColor and is overwritten by
                                // secondaryColor, or failing that by altSecondaryColor, giving the
                                // same three-step fallback as primary.
                                int secondary = colors.defaultColor;
                                Integer secondaryColor = colors.secondaryColor;
                                if (secondaryColor != null) {
                                    secondary = secondaryColor;
                                } else {
                                    Integer altSecondaryColor = colors.altSecondaryColor;
                                    if (altSecondaryColor != null) {
                                        secondary = altSecondaryColor;
                                    }
                                }
                                // A zoneL90 that is null or at most 0.2125 keeps the 0.45 floor.
                                // For 0.5, the ratio 0.425 raised to 0.4545 is about 0.678, so (1
                                // - 0.678) / 0.57 gives a peak near 0.565. For 0.85, the raw value
                                // is about 0.82 and ends at the ceiling.
                                Float zoneL90 = colors.zoneL90;
                                // maxScrim always evaluates to 0.8, the larger of the two
                                // constants, and is the upper bound passed for scrimPeak.
                                float maxScrim = Math.max(0.45f, 0.8f);
                                // Brighter backdrops get a stronger scrim, clamped between the minimum and maximum peak.
                                float scrimPeak = (zoneL90 == null || zoneL90 <= 0.0f || zoneL90 <= 0.21249999f) ? 0.45f : androidx.media3.session.legacy.n_2.h((1.0f - (float) Math.pow(0.21249999f / zoneL90, 0.45454544f)) / 0.57f, 0.45f, maxScrim);
                                // Only this log line rounds zoneL90 to three decimals, and approx
                                // is always logged as false; the lighting uses the unrounded
                                // values.
                                pw.c_2.a.f("[HomeHeroBg] colors primary=%08x secondary=%08x zoneL90=%s -> scrimPeak=%.2f approx=%s", Integer.valueOf(primary), Integer.valueOf(secondary), zoneL90 != null ? String.format("%.3f", Arrays.copyOf(new Object[]{zoneL90}, 1)) : null, Float.valueOf(scrimPeak), Boolean.FALSE);
                                // OR-ing with -16777216 (0xFF000000) forces the alpha byte to
                                // 0xFF, so an extracted 0x00336699 is applied as the opaque
                                // 0xFF336699; primary is passed in both the second and fourth
                                // positions.
                                background.animateLighting(new HomeHeroLighting(scrimPeak, primary | (-16777216), secondary | (-16777216), primary | (-16777216)), true);
                            }
                        }
                        // Unit.INSTANCE is returned whether or not the guards let the lighting
                        // change, so a caller cannot tell from the result.
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable t) {
            // Because the catch wraps the whole switch, a throwable from any branch, including one
            // from close in a finally block, leaves invoke as the same object.
            throw rethrow(t);
        }
    }

    /**
     * Kind 0 constructor: number is the lastScrapeDate to write, first the localPath and second
     * the sourceId; unlike the general constructor, number comes first.
     */
    public MediaDbAction(long number, String first, String second) {
        this.kind = 0;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 1 constructor: first is the sourceId, second the scopeId and number the lastScanned
     * cutoff.
     */
    public MediaDbAction(String first, String second, long number, ScrapeStatusConverter scrapeStatusConverter) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    /**
     * Builds the lighting action: kind 4 falls to the default branch, which reads the controller
     * from first and the backdrop spec from second, and compares number with the controller's
     * viewGeneration.
     */
    public MediaDbAction(HeroImageController heroImageController, long number, HomeHeroBackdropSpec homeHeroBackdropSpec) {
        this.kind = 4;
        this.first = heroImageController;
        this.number = number;
        this.second = homeHeroBackdropSpec;
    }

    // Rethrows checked exceptions from the statement without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown. T is inferred
        // as RuntimeException at each call site, which lets checked exceptions pass with no throws
        // clause. The throw rethrow(t) form tells the compiler that the path ends.
        throw (T) thrown;
    }
}
