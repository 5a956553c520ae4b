/*
 * A one-argument function whose behaviour is picked by i; each branch of invoke casts the three
 * object slots B, C and D and the int A in its own way. Branch 0 places measured row or column
 * children. Branch 1 records the lowest relative level at which a derived-state calculation reads
 * each tracked state. Branch 2 updates a favorites row, branch 3 selects random media rows sharing
 * a genre and maps them to MediaEntity objects, and any other kind positions a horizontally
 * scrolled text field. The constructors differ only in argument order, except that the last fixes
 * kind 3. Exceptions from any branch, checked ones included, leave invoke unchanged.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.c2_2;
import androidx.compose.ui.layout.d2_2;

import collection.ObjectIntTable;
import com.garretec.tv.data.database.entity.MediaEntity;
import composeinternal.IntHolder;
import converters.SourceTypeConverter;
import dao.MediaQueries;
import dbutil.StatementColumns;
import functions.UnaryFunction;
import geometry.Bounds;
import gestures.Axis;
import intrinsics.NullChecks;
import app.media.model.ScrapeStatus;
import app.media.model.SourceType;
import runtime.DerivedState;
import snapshot.TrackedState;
import sqlite.DbConnection;
import sqlite.DbStatement;
import stdlib.UnitValue;
import textinput.CursorGeometry;
import textinput.HorizontalScrollLayout;
import textinput.LayoutResultProxy;
import textinput.ScrollerPosition;
import texttransform.MappedText;
import unit.WritingDirection;

import java.io.Serializable;
import java.util.ArrayList;

public final class m1_2 implements UnaryFunction {
    /**
     * Selects the branch of invoke; any value other than 0 to 3 runs the text-field branch.
     */
    public final int i;
    /**
     * B, C and D are untyped, so a kind paired with the wrong objects fails with a
     * ClassCastException inside invoke.
     */
    public final Object B;
    public final Object C;
    public final Object D;
    /**
     * Holds the cross-axis size in branch 0, the level offset in 1, the tmdbId in 2, the row limit
     * in 3, and the int passed to measurer.update in the last branch.
     */
    public final int A;

    /**
     * General constructor: kind goes to i and offset to A.
     */
    public m1_2(int offset, int kind, Object first, Object second, Object third) {
        i = kind;
        B = first;
        C = second;
        D = third;
        A = offset;
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            switch (this.i) {
                case 0:
                    {
                        // B must be the placeables array, C the n1_2, and D the main-axis
                        // positions indexed in step with the placeables.
                        d2_2[] placeables = (d2_2[]) B;
                        n1_2 rowColumn = (n1_2) C;
                        int[] positions = (int[]) D;
                        c2_2 placementScope = (c2_2) argument;
                        int index = 0;
                        for (d2_2 placeable : placeables) {
                            int nextIndex = index + 1;
                            // Every entry must be filled by now; a null placeable fails here.
                            NullChecks.checkNotNull(placeable);
                            Object parentData = placeable.n();
                            boolean hasData = parentData instanceof k1_2;
                            l_2 alignment = null;
                            k1_2 data;
                            if (hasData) {
                                data = (k1_2) parentData;
                            } else {
                                data = null;
                            }
                            // An l_2 found in a child's k1_2 data overrides the shared rowColumn.b
                            // alignment for that child only.
                            if (data != null) {
                                alignment = data.c;
                            }
                            int crossAxisSize = A;
                            // Only the cross position is computed here; the main-axis position is
                            // taken straight from positions at the same index.
                            int crossPosition = alignment != null
                                    ? alignment.c(crossAxisSize, placeable, WritingDirection.Ltr)
                                    : rowColumn.b.a(placeable.A, crossAxisSize);
                            c2_2.p(placementScope, placeable, positions[index], crossPosition);
                            index = nextIndex;
                        }
                        return UnitValue.INSTANCE;
                    }
                case 1:
                    {
                        DerivedState state = (DerivedState) B;
                        IntHolder calculationLevel = (IntHolder) C;
                        ObjectIntTable readLevels = (ObjectIntTable) D;
                        // A calculation that read its own derived state would depend on itself, so
                        // it fails at once.
                        if (argument == state) {
                            throw new IllegalStateException("A derived state calculation cannot read itself");
                        }
                        // Only TrackedState reads are recorded; any other argument is ignored.
                        if (argument instanceof TrackedState) {
                            // Levels are relative to A, and readLevels keeps the smallest level
                            // seen per state, with an absent entry comparing as Integer.MAX_VALUE.
                            // Example: calculationLevel 5 and A 2 give 3. A stored 1 stays 1, and
                            // an absent entry becomes 3.
                            int level = calculationLevel.value - A;
                            int slot = readLevels.indexOf(argument);
                            readLevels.put(Math.min(level, slot >= 0 ? readLevels.values[slot] : Integer.MAX_VALUE), argument);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 2:
                    {
                        String title = (String) B;
                        String posterPath = (String) C;
                        int tmdbId = A;
                        String mediaType = (String) D;
                        DbConnection connection = (DbConnection) argument;
                        // The connection must be non-null; checkParameter fails before any SQL
                        // runs.
                        NullChecks.checkParameter("_connection", connection);
                        // Placeholders 1 to 4 are bound in query order. Only rows matching both
                        // tmdbId and mediaType get the new title and posterPath; if none match,
                        // nothing changes and no error is raised.
                        DbStatement statement = connection.prepare("UPDATE favorites SET title = ?, posterPath = ? WHERE tmdbId = ? AND mediaType = ?");
                        try {
                            statement.bindText(1, title);
                            statement.bindText(2, posterPath);
                            statement.bindLong(3, tmdbId);
                            statement.bindText(4, mediaType);
                            statement.step();
                        } finally {
                            // Runs even when a bind or step throws, so the statement is never left
                            // open.
                            statement.close();
                        }
                        // break leads to the Unit return after the switch.
                        break;
                    }
                case 3:
                    {
                        String genre = (String) B;
                        String excludedPath = (String) C;
                        // D may be null, which disables the tmdbId exclusion below.
                        Integer excludedTmdbId = (Integer) D;
                        int limit = A;
                        DbConnection connection = (DbConnection) argument;
                        NullChecks.checkParameter("_connection", connection);
                        // The genres column holds a comma-separated list, and the four tests match
                        // the genre as the whole value, the first item, the last item or a middle
                        // item. For "Comedy", "Drama,Comedy" matches the third test and
                        // "Action,Comedy,Drama" the fourth. The inner select keeps only the
                        // highest rowid per tmdbId, so each tmdbId appears once. Rows come back in
                        // random order, capped at MIN(limit, 20), so a limit of 50 still yields
                        // 20.
                        DbStatement statement = connection.prepare("\n        SELECT * FROM media \n        WHERE rowid IN (\n            SELECT MAX(rowid) FROM media \n            WHERE isHidden = 0 AND (\n                genres = ?\n                OR genres LIKE ? || ',%'\n                OR genres LIKE '%,' || ?\n                OR genres LIKE '%,' || ? || ',%'\n            )\n            AND localPath != ?\n            AND (? IS NULL OR tmdbId != ?)\n            AND hasBackdrop = 1\n            AND tmdbId IS NOT NULL\n            GROUP BY tmdbId\n        )\n        ORDER BY RANDOM()\n        LIMIT MIN(?, 20)\n    ");
                        ArrayList list;
                        try {
                            statement.bindText(1, genre);
                            statement.bindText(2, genre);
                            statement.bindText(3, genre);
                            statement.bindText(4, genre);
                            statement.bindText(5, excludedPath);
                            // Binding null to both 6 and 7 makes "? IS NULL" true, so no tmdbId is
                            // excluded; a value excludes that id. Both placeholders must receive
                            // the same value.
                            if (excludedTmdbId == null) {
                                statement.bindNull(6);
                            } else {
                                statement.bindLong(6, excludedTmdbId.intValue());
                            }
                            if (excludedTmdbId == null) {
                                statement.bindNull(7);
                            } else {
                                statement.bindLong(7, excludedTmdbId.intValue());
                            }
                            statement.bindLong(8, limit);
                            // Column positions are resolved by name once, before stepping; a
                            // missing column throws before any row is read.
                            int localPathIndex = StatementColumns.getColumnIndexOrThrow(statement, "localPath");
                            int sourceIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "sourceId");
                            int titleIndex = StatementColumns.getColumnIndexOrThrow(statement, "title");
                            int yearIndex = StatementColumns.getColumnIndexOrThrow(statement, "year");
                            int tmdbIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "tmdbId");
                            int imdbIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "imdbId");
                            int tvdbIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "tvdbId");
                            int mediaTypeIndex = StatementColumns.getColumnIndexOrThrow(statement, "mediaType");
                            int seriesNameIndex = StatementColumns.getColumnIndexOrThrow(statement, "seriesName");
                            int seasonNumberIndex = StatementColumns.getColumnIndexOrThrow(statement, "seasonNumber");
                            int episodeNumberIndex = StatementColumns.getColumnIndexOrThrow(statement, "episodeNumber");
                            int overviewIndex = StatementColumns.getColumnIndexOrThrow(statement, "overview");
                            int genresIndex = StatementColumns.getColumnIndexOrThrow(statement, "genres");
                            int posterPathIndex = StatementColumns.getColumnIndexOrThrow(statement, "posterPath");
                            int backdropPathIndex = StatementColumns.getColumnIndexOrThrow(statement, "backdropPath");
                            int logoPathIndex = StatementColumns.getColumnIndexOrThrow(statement, "logoPath");
                            int logoUrlIndex = StatementColumns.getColumnIndexOrThrow(statement, "logoUrl");
                            int stillPathIndex = StatementColumns.getColumnIndexOrThrow(statement, "stillPath");
                            int dateAddedIndex = StatementColumns.getColumnIndexOrThrow(statement, "dateAdded");
                            int lastScannedIndex = StatementColumns.getColumnIndexOrThrow(statement, "lastScanned");
                            int lastScrapeDateIndex = StatementColumns.getColumnIndexOrThrow(statement, "lastScrapeDate");
                            int sourceTypeIndex = StatementColumns.getColumnIndexOrThrow(statement, "sourceType");
                            int remoteUrlIndex = StatementColumns.getColumnIndexOrThrow(statement, "remoteUrl");
                            int parentPathIndex = StatementColumns.getColumnIndexOrThrow(statement, "parentPath");
                            int fileSizeIndex = StatementColumns.getColumnIndexOrThrow(statement, "fileSize");
                            int isDocumentaryIndex = StatementColumns.getColumnIndexOrThrow(statement, "isDocumentary");
                            int videoIdentityIndex = StatementColumns.getColumnIndexOrThrow(statement, "videoIdentity");
                            int audioIdentityIndex = StatementColumns.getColumnIndexOrThrow(statement, "audioIdentity");
                            int hdrIdentityIndex = StatementColumns.getColumnIndexOrThrow(statement, "hdrIdentity");
                            int remoteLastModifiedIndex = StatementColumns.getColumnIndexOrThrow(statement, "remoteLastModified");
                            int missingCountIndex = StatementColumns.getColumnIndexOrThrow(statement, "missingCount");
                            int imdbRatingIndex = StatementColumns.getColumnIndexOrThrow(statement, "imdbRating");
                            int metacriticScoreIndex = StatementColumns.getColumnIndexOrThrow(statement, "metacriticScore");
                            int rtTomatometerIndex = StatementColumns.getColumnIndexOrThrow(statement, "rtTomatometer");
                            int rtAudienceScoreIndex = StatementColumns.getColumnIndexOrThrow(statement, "rtAudienceScore");
                            int runtimeMinutesIndex = StatementColumns.getColumnIndexOrThrow(statement, "runtimeMinutes");
                            int taglineIndex = StatementColumns.getColumnIndexOrThrow(statement, "tagline");
                            int productionCompaniesJsonIndex = StatementColumns.getColumnIndexOrThrow(statement, "productionCompaniesJson");
                            int productionCountriesIndex = StatementColumns.getColumnIndexOrThrow(statement, "productionCountries");
                            int statusIndex = StatementColumns.getColumnIndexOrThrow(statement, "status");
                            int originalLanguageIndex = StatementColumns.getColumnIndexOrThrow(statement, "originalLanguage");
                            int trailersJsonIndex = StatementColumns.getColumnIndexOrThrow(statement, "trailersJson");
                            int omdbSyncDateIndex = StatementColumns.getColumnIndexOrThrow(statement, "omdbSyncDate");
                            int tmdbRatingIndex = StatementColumns.getColumnIndexOrThrow(statement, "tmdbRating");
                            int tmdbVoteCountIndex = StatementColumns.getColumnIndexOrThrow(statement, "tmdbVoteCount");
                            int tmdbSyncDateIndex = StatementColumns.getColumnIndexOrThrow(statement, "tmdbSyncDate");
                            int hasBackdropIndex = StatementColumns.getColumnIndexOrThrow(statement, "hasBackdrop");
                            int backdropFocalXIndex = StatementColumns.getColumnIndexOrThrow(statement, "backdropFocalX");
                            int backdropFocalYIndex = StatementColumns.getColumnIndexOrThrow(statement, "backdropFocalY");
                            int scrapeStatusIndex = StatementColumns.getColumnIndexOrThrow(statement, "scrapeStatus");
                            int scopeIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "scopeId");
                            int isHiddenIndex = StatementColumns.getColumnIndexOrThrow(statement, "isHidden");
                            int actorsJsonIndex = StatementColumns.getColumnIndexOrThrow(statement, "actorsJson");
                            int directorsJsonIndex = StatementColumns.getColumnIndexOrThrow(statement, "directorsJson");
                            // A query with no matching rows returns an empty list, not null.
                            list = new ArrayList<>();
                            while (statement.step()) {
                                // Columns read without an isNull check are treated as always
                                // present; nullable ones are checked with isNull first.
                                String localPath = statement.getText(localPathIndex);
                                String sourceId = statement.getText(sourceIdIndex);
                                String title = statement.getText(titleIndex);
                                boolean yearIsNull = statement.isNull(yearIndex);
                                String directorsJson = null;
                                Integer year;
                                if (yearIsNull) {
                                    year = null;
                                } else {
                                    // Integer columns come back as long and are narrowed with an
                                    // int cast.
                                    year = (int) statement.getLong(yearIndex);
                                }
                                Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                                String imdbId = statement.isNull(imdbIdIndex) ? null : statement.getText(imdbIdIndex);
                                Integer tvdbId = statement.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIndex));
                                String mediaType = statement.getText(mediaTypeIndex);
                                String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getText(seriesNameIndex);
                                Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                                Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                                String overview = statement.isNull(overviewIndex) ? null : statement.getText(overviewIndex);
                                String genres = statement.isNull(genresIndex) ? null : statement.getText(genresIndex);
                                String posterPath = statement.isNull(posterPathIndex) ? null : statement.getText(posterPathIndex);
                                String backdropPath = statement.isNull(backdropPathIndex) ? null : statement.getText(backdropPathIndex);
                                String logoPath = statement.isNull(logoPathIndex) ? null : statement.getText(logoPathIndex);
                                String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                                String stillPath = statement.isNull(stillPathIndex) ? null : statement.getText(stillPathIndex);
                                // dateAdded, lastScanned and fileSize are kept as long.
                                long dateAdded = statement.getLong(dateAddedIndex);
                                long lastScanned = statement.getLong(lastScannedIndex);
                                Long lastScrapeDate = statement.isNull(lastScrapeDateIndex) ? null : Long.valueOf(statement.getLong(lastScrapeDateIndex));
                                // The stored text is turned into a SourceType by
                                // SourceTypeConverter.
                                SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeIndex));
                                String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getText(remoteUrlIndex);
                                String parentPath = statement.isNull(parentPathIndex) ? null : statement.getText(parentPathIndex);
                                long fileSize = statement.getLong(fileSizeIndex);
                                // Boolean columns are stored as integers, and any nonzero value
                                // reads as true.
                                boolean isDocumentary = (int) statement.getLong(isDocumentaryIndex) != 0;
                                String videoIdentity = statement.isNull(videoIdentityIndex) ? null : statement.getText(videoIdentityIndex);
                                String audioIdentity = statement.isNull(audioIdentityIndex) ? null : statement.getText(audioIdentityIndex);
                                String hdrIdentity = statement.isNull(hdrIdentityIndex) ? null : statement.getText(hdrIdentityIndex);
                                Long remoteLastModified;
                                if (statement.isNull(remoteLastModifiedIndex)) {
                                    remoteLastModified = null;
                                } else {
                                    remoteLastModified = statement.getLong(remoteLastModifiedIndex);
                                }
                                int missingCount = (int) statement.getLong(missingCountIndex);
                                Float imdbRating;
                                if (statement.isNull(imdbRatingIndex)) {
                                    imdbRating = null;
                                } else {
                                    // Real columns come back as double and are narrowed to float.
                                    imdbRating = (float) statement.getDouble(imdbRatingIndex);
                                }
                                Integer metacriticScore;
                                if (statement.isNull(metacriticScoreIndex)) {
                                    metacriticScore = null;
                                } else {
                                    metacriticScore = (int) statement.getLong(metacriticScoreIndex);
                                }
                                Integer rtTomatometer;
                                if (statement.isNull(rtTomatometerIndex)) {
                                    rtTomatometer = null;
                                } else {
                                    rtTomatometer = (int) statement.getLong(rtTomatometerIndex);
                                }
                                Integer rtAudienceScore;
                                if (statement.isNull(rtAudienceScoreIndex)) {
                                    rtAudienceScore = null;
                                } else {
                                    rtAudienceScore = (int) statement.getLong(rtAudienceScoreIndex);
                                }
                                Integer runtimeMinutes;
                                if (statement.isNull(runtimeMinutesIndex)) {
                                    runtimeMinutes = null;
                                } else {
                                    runtimeMinutes = (int) statement.getLong(runtimeMinutesIndex);
                                }
                                String tagline = statement.isNull(taglineIndex) ? null : statement.getText(taglineIndex);
                                String productionCompaniesJson = statement.isNull(productionCompaniesJsonIndex) ? null : statement.getText(productionCompaniesJsonIndex);
                                String productionCountries = statement.isNull(productionCountriesIndex) ? null : statement.getText(productionCountriesIndex);
                                String status = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                                String originalLanguage = statement.isNull(originalLanguageIndex) ? null : statement.getText(originalLanguageIndex);
                                String trailersJson = statement.isNull(trailersJsonIndex) ? null : statement.getText(trailersJsonIndex);
                                Long omdbSyncDate = statement.isNull(omdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(omdbSyncDateIndex));
                                Float tmdbRating;
                                if (statement.isNull(tmdbRatingIndex)) {
                                    tmdbRating = null;
                                } else {
                                    tmdbRating = (float) statement.getDouble(tmdbRatingIndex);
                                }
                                Integer tmdbVoteCount;
                                if (statement.isNull(tmdbVoteCountIndex)) {
                                    tmdbVoteCount = null;
                                } else {
                                    tmdbVoteCount = (int) statement.getLong(tmdbVoteCountIndex);
                                }
                                Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                                boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                                Integer backdropFocalX;
                                if (statement.isNull(backdropFocalXIndex)) {
                                    backdropFocalX = null;
                                } else {
                                    backdropFocalX = (int) statement.getLong(backdropFocalXIndex);
                                }
                                Integer backdropFocalY;
                                if (statement.isNull(backdropFocalYIndex)) {
                                    backdropFocalY = null;
                                } else {
                                    backdropFocalY = (int) statement.getLong(backdropFocalYIndex);
                                }
                                // The stored text is turned into a ScrapeStatus through
                                // MediaQueries.toScrapeStatus.
                                ScrapeStatus scrapeStatus = MediaQueries.toScrapeStatus(statement.getText(scrapeStatusIndex));
                                String scopeId;
                                if (statement.isNull(scopeIdIndex)) {
                                    scopeId = null;
                                } else {
                                    scopeId = statement.getText(scopeIdIndex);
                                }
                                boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                                String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getText(actorsJsonIndex);
                                // directorsJson starts as null for each row and is set only when
                                // the column has a value.
                                if (!statement.isNull(directorsJsonIndex)) {
                                    directorsJson = statement.getText(directorsJsonIndex);
                                }
                                // Arguments must stay in the MediaEntity constructor's order;
                                // swapping two columns of the same type would still compile but
                                // fill the wrong fields.
                                list.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,
                                        seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath,
                                        logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType,
                                        remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity,
                                        hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore,
                                        rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson,
                                        productionCountries, status, originalLanguage, trailersJson, omdbSyncDate,
                                        tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX,
                                        backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
                            }
                        } finally {
                            // Closes the statement even when a row conversion throws, so the list
                            // is returned only after closing.
                            statement.close();
                        }
                        return list;
                    }
                default:
                    {
                        // B is the text field's layout state, C its measure scope and D the
                        // measured text; the argument is the placement scope.
                        HorizontalScrollLayout content = (HorizontalScrollLayout) B;
                        androidx.compose.ui.layout.z_2 intrinsics = (androidx.compose.ui.layout.f1_2) C;
                        d2_2 textPlaceable = (d2_2) D;
                        c2_2 layoutScope = (c2_2) argument;
                        int cursorOffset = content.cursorOffset;
                        ScrollerPosition measurer = content.scrollerPosition;
                        MappedText transformedText = content.transformedText;
                        // The layout result may not exist yet, in which case null is passed to
                        // cursorRect.
                        LayoutResultProxy layoutResult = (LayoutResultProxy) content.layoutResultSource.value();
                        // The right-to-left flag comes from the measure scope's layout direction.
                        Bounds cursorRect = CursorGeometry.cursorRect(layoutScope, cursorOffset, transformedText,
                                layoutResult != null ? layoutResult.value : null,
                                intrinsics.getLayoutDirection() == WritingDirection.Rtl, textPlaceable.i);
                        Axis orientation = Axis.Horizontal;
                        int crossAxisLayoutSize = textPlaceable.i;
                        // The scroller is updated for the horizontal axis from the cursor
                        // rectangle, A and textPlaceable.i, which sets the offset read on the next
                        // line.
                        measurer.update(orientation, cursorRect, A, crossAxisLayoutSize);
                        // The text is placed at the negated, rounded scroll offset on x and at 0
                        // on y; an offset of 12.6 puts it at -13, shifting the content left.
                        c2_2.w(layoutScope, textPlaceable, Math.round(-measurer.offset.floatValue()), 0);
                        break;
                    }
            }
            // Branches 2 and the last reach this line through break; branches 0 and 1 return Unit
            // themselves, and branch 3 returns its list.
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            // Whatever was thrown, checked or not, is rethrown as the same object.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Fills the same slots as the first constructor, but offset comes third and kind last.
     */
    public m1_2(Serializable first, Object second, int offset, Serializable third, int kind) {
        i = kind;
        B = first;
        C = second;
        A = offset;
        D = third;
    }

    /**
     * Fixes kind 3 and fills the slots in the order branch 3 reads them: genre, excluded path,
     * excluded tmdbId, then the limit.
     */
    public m1_2(String genre, String excludedPath, Integer excludedTmdbId, int limit, MediaQueries queries) {
        this.i = 3;
        B = genre;
        C = excludedPath;
        D = excludedTmdbId;
        A = limit;
    }

    // Rethrows checked exceptions from the statement without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as-is. The
        // RuntimeException return type only lets callers write throw; the method never returns.
        throw (T) thrown;
    }
}
