/*
 * Implements one callback type whose invoke method does one of five unrelated jobs, chosen by the
 * integer i that each constructor stores. Branch 0 places a row of children at precomputed x
 * offsets. Branch 1 records the state objects read during a derived state calculation. Branch 2
 * runs an UPDATE on the favorites table. Branch 3 runs a genre query on the media table and maps
 * each row to a MediaEntity. Any other value places a text field's content shifted by its
 * horizontal scroll. A, B, C and z carry each branch's inputs, and each branch casts them to the
 * types it expects.
 */
package androidx.compose.foundation.layout;

import com.garretec.tv.data.database.entity.MediaEntity;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.c2_2;
import app.media.db.MediaDaoHolder;
import app.playback.PlayerUtils;
import app.scan.ScrapeStatus;
import app.scan.SourceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class o1_2 implements uj.l_2 {
    /**
     * Selects the invoke branch: 0 places children, 1 tracks reads, 2 updates favorites and 3
     * queries media. Any other value falls to the default text field placement branch.
     */
    public final int i;
    /**
     * The branch's integer input. Case 1 subtracts it from state.a, case 2 binds it as the third
     * UPDATE parameter, and case 3 uses it as the row limit. Case 0 and the default branch pass it
     * into the alignment, policy and scroller calls.
     */
    public final int z;
    /**
     * A, B and C are held untyped and cast only inside invoke. If the types a constructor received
     * do not match the branch chosen by i, invoke fails with a ClassCastException; construction
     * does not fail.
     */
    public final Object A;
    public final Object B;
    public final Object C;

    /**
     * The argument order differs from the field order: the first argument goes to z and the second
     * argument selects the branch.
     */
    public o1_2(int intArg, int kind, Object firstArg, Object secondArg, Object thirdArg) {
        this.i = kind;
        this.A = firstArg;
        this.B = secondArg;
        this.C = thirdArg;
        this.z = intArg;
    }

    /**
     * Here the last argument selects the branch and the third goes to z, so callers must not swap
     * this overload with the first one.
     */
    public o1_2(Serializable horizontal, Object vertical, int thawSlopPx, Serializable reparentForDragPreview, int effectType) {
        this.i = effectType;
        this.A = horizontal;
        this.B = vertical;
        this.z = thawSlopPx;
        this.C = reparentForDragPreview;
    }

    /**
     * Always selects case 3. That branch reads A as the genre text, B as the localPath to exclude,
     * C as the optional tmdbId to exclude, and z as the row limit, whatever these parameters are
     * called here.
     */
    public o1_2(String tmdbId, String mediaType, Integer seasonNumber, int epNumber, MediaDaoHolder dao) {
        this.i = 3;
        this.A = tmdbId;
        this.B = mediaType;
        this.C = seasonNumber;
        this.z = epNumber;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            // Only 0 through 3 have their own cases, and every other value of i reaches the
            // default branch.
            switch (this.i) {
                case 0: {
                    Placeable[] placeables = (Placeable[]) A;
                    p1_2 policy = (p1_2) B;
                    int[] columnRowOffsetsX = (int[]) C;
                    c2_2 layout = (c2_2) p1;
                    // A manual index runs beside the for-each loop so that the i-th placeable
                    // takes the i-th entry of columnRowOffsetsX. That array must be at least as
                    // long as placeables, or the lookup throws.
                    int i = 0;
                    for (Placeable placeable : placeables) {
                        int i2 = i + 1;
                        Object parentData = placeable.n();
                        // Parent data of any other type, including null, yields no per-child
                        // alignment, which sends the placement to the policy fallback below.
                        m1_2 typedParentData = parentData instanceof m1_2 ? (m1_2) parentData : null;
                        l_2 crossAxisAlignment = typedParentData != null ? typedParentData.c : null;
                        // The x position comes from the offset array. A per-child alignment is
                        // asked for its value with a fixed Ltr direction. Without one, policy.b.a
                        // receives the placeable's z and this.z.
                        c2_2.s(layout, placeable, columnRowOffsetsX[i], crossAxisAlignment != null ? crossAxisAlignment.c(this.z, placeable, s3.p_2.Ltr) : policy.b.a(placeable.z, this.z));
                        i = i2;
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    b1.u0_2 derivedState = (b1.u0_2) A;
                    k1.m_2 state = (k1.m_2) B;
                    s.a0_2 readStateFrames = (s.a0_2) C;
                    Object read = p1;
                    // The check is by identity. A calculation that reads its own derived state
                    // would depend on itself, so it fails at once rather than recording the read.
                    if (read == derivedState) {
                        throw new IllegalStateException("A derived state calculation cannot read itself");
                    }
                    // Only reads of o1.i0_2 objects are recorded; any other object passes through
                    // without effect.
                    if (read instanceof o1.i0_2) {
                        // For example, with state.a at 5 and z at 3, diff is 2.
                        int diff = state.a - this.z;
                        int index = readStateFrames.d(read);
                        // A non-negative index is taken as an existing entry whose value sits in
                        // c[index]. A missing entry counts as Integer.MAX_VALUE, so the first read
                        // always stores diff.
                        int previousMaxChange = index >= 0 ? readStateFrames.c[index] : Integer.MAX_VALUE;
                        // Keeps the smaller of the new diff and the stored value. If 4 was stored
                        // and diff is 2, the entry becomes 2; a later diff of 3 leaves it at 2.
                        readStateFrames.g(Math.min(diff, previousMaxChange), read);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    String str = (String) A;
                    String str2 = (String) B;
                    int i = this.z;
                    String str3 = (String) C;
                    p6.b_2 _connection = (p6.b_2) p1;
                    // Placeholders are bound by position. Title and posterPath come from A and B,
                    // tmdbId from z and mediaType from C, so their order must follow the SQL text.
                    String _sql = "UPDATE favorites SET title = ?, posterPath = ? WHERE tmdbId = ? AND mediaType = ?";
                    p6.d_2 _stmt = _connection.a1(_sql);
                    try {
                        _stmt.N(1, str);
                        _stmt.N(2, str2);
                        // tmdbId is bound as an integer from z, not as text like the other three
                        // parameters.
                        _stmt.h(3, i);
                        _stmt.N(4, str3);
                        // A single step runs the UPDATE. The boolean it returns is not used here,
                        // since an UPDATE produces no rows.
                        _stmt.U0();
                        return Unit.INSTANCE;
                    } finally {
                        // The statement is closed on both the normal and the failing path,
                        // including when a bind or the step throws.
                        _stmt.close();
                    }
                }
                case 3: {
                    String genre = (String) A;
                    String excludePath = (String) B;
                    Integer excludeTmdbId = (Integer) C;
                    int limit = this.z;
                    p6.b_2 _connection2 = (p6.b_2) p1;
                    // The four genre tests match the genre as the whole list, the first entry, the
                    // last entry or a middle entry of a comma-separated list. For example,
                    // "Drama,Comedy,Action" matches Comedy by the fourth test. The subquery keeps
                    // only the highest rowid per tmdbId, so each title appears at most once. The
                    // outer query then shuffles the rows and caps their count.
                    String _sql2 = "\n        SELECT * FROM media \n        WHERE rowid IN (\n            SELECT MAX(rowid) FROM media \n            WHERE isHidden = 0 AND (\n                genres = ?\n                OR genres LIKE ? || ',%'\n                OR genres LIKE '%,' || ?\n                OR genres LIKE '%,' || ? || ',%'\n            )\n            AND localPath != ?\n            AND (? IS NULL OR tmdbId != ?)\n            AND hasBackdrop = 1\n            AND tmdbId IS NOT NULL\n            GROUP BY tmdbId\n        )\n        ORDER BY RANDOM()\n        LIMIT MIN(?, 20)\n    ";
                    p6.d_2 _stmt2 = _connection2.a1(_sql2);
                    try {
                        // The same genre text fills all four pattern placeholders; the surrounding
                        // commas and % come from the SQL itself.
                        _stmt2.N(1, genre);
                        _stmt2.N(2, genre);
                        _stmt2.N(3, genre);
                        _stmt2.N(4, genre);
                        _stmt2.N(5, excludePath);
                        // Placeholders 6 and 7 both receive excludeTmdbId. When it is null, "? IS
                        // NULL" is true and no tmdbId is excluded; otherwise rows with that tmdbId
                        // are dropped.
                        if (excludeTmdbId == null) {
                            _stmt2.m(6);
                        } else {
                            _stmt2.h(6, excludeTmdbId.intValue());
                        }
                        if (excludeTmdbId == null) {
                            _stmt2.m(7);
                        } else {
                            _stmt2.h(7, excludeTmdbId.intValue());
                        }
                        // LIMIT MIN(?, 20) caps the rows at 20, so a limit of 50 returns at most
                        // 20 and a limit of 5 returns at most 5. In SQLite a negative result would
                        // mean no limit at all.
                        _stmt2.h(8, limit);
                        // Column positions are looked up by name once, before the loop, so reading
                        // rows does not depend on the column order of SELECT *.
                        int _columnIndexOfLocalPath = kotlin.reflect.c0_2.z(_stmt2, "localPath");
                        int _columnIndexOfSourceId = kotlin.reflect.c0_2.z(_stmt2, "sourceId");
                        int _columnIndexOfTitle = kotlin.reflect.c0_2.z(_stmt2, "title");
                        int _columnIndexOfYear = kotlin.reflect.c0_2.z(_stmt2, "year");
                        int _columnIndexOfTmdbId = kotlin.reflect.c0_2.z(_stmt2, "tmdbId");
                        int _columnIndexOfImdbId = kotlin.reflect.c0_2.z(_stmt2, "imdbId");
                        int _columnIndexOfTvdbId = kotlin.reflect.c0_2.z(_stmt2, "tvdbId");
                        int _columnIndexOfMediaType = kotlin.reflect.c0_2.z(_stmt2, "mediaType");
                        int _columnIndexOfSeriesName = kotlin.reflect.c0_2.z(_stmt2, "seriesName");
                        int _columnIndexOfSeasonNumber = kotlin.reflect.c0_2.z(_stmt2, "seasonNumber");
                        int _columnIndexOfEpisodeNumber = kotlin.reflect.c0_2.z(_stmt2, "episodeNumber");
                        int _columnIndexOfOverview = kotlin.reflect.c0_2.z(_stmt2, "overview");
                        int _columnIndexOfGenres = kotlin.reflect.c0_2.z(_stmt2, "genres");
                        int _columnIndexOfPosterPath = kotlin.reflect.c0_2.z(_stmt2, "posterPath");
                        int _columnIndexOfBackdropPath = kotlin.reflect.c0_2.z(_stmt2, "backdropPath");
                        int _columnIndexOfLogoPath = kotlin.reflect.c0_2.z(_stmt2, "logoPath");
                        int _columnIndexOfLogoUrl = kotlin.reflect.c0_2.z(_stmt2, "logoUrl");
                        int _columnIndexOfStillPath = kotlin.reflect.c0_2.z(_stmt2, "stillPath");
                        int _columnIndexOfDateAdded = kotlin.reflect.c0_2.z(_stmt2, "dateAdded");
                        int _columnIndexOfLastScanned = kotlin.reflect.c0_2.z(_stmt2, "lastScanned");
                        int _columnIndexOfLastScrapeDate = kotlin.reflect.c0_2.z(_stmt2, "lastScrapeDate");
                        int _columnIndexOfSourceType = kotlin.reflect.c0_2.z(_stmt2, "sourceType");
                        int _columnIndexOfRemoteUrl = kotlin.reflect.c0_2.z(_stmt2, "remoteUrl");
                        int _columnIndexOfParentPath = kotlin.reflect.c0_2.z(_stmt2, "parentPath");
                        int _columnIndexOfFileSize = kotlin.reflect.c0_2.z(_stmt2, "fileSize");
                        int _columnIndexOfIsDocumentary = kotlin.reflect.c0_2.z(_stmt2, "isDocumentary");
                        int _columnIndexOfVideoIdentity = kotlin.reflect.c0_2.z(_stmt2, "videoIdentity");
                        int _columnIndexOfAudioIdentity = kotlin.reflect.c0_2.z(_stmt2, "audioIdentity");
                        int _columnIndexOfHdrIdentity = kotlin.reflect.c0_2.z(_stmt2, "hdrIdentity");
                        int _columnIndexOfRemoteLastModified = kotlin.reflect.c0_2.z(_stmt2, "remoteLastModified");
                        int _columnIndexOfMissingCount = kotlin.reflect.c0_2.z(_stmt2, "missingCount");
                        int _columnIndexOfImdbRating = kotlin.reflect.c0_2.z(_stmt2, "imdbRating");
                        int _columnIndexOfMetacriticScore = kotlin.reflect.c0_2.z(_stmt2, "metacriticScore");
                        int _columnIndexOfRtTomatometer = kotlin.reflect.c0_2.z(_stmt2, "rtTomatometer");
                        int _columnIndexOfRtAudienceScore = kotlin.reflect.c0_2.z(_stmt2, "rtAudienceScore");
                        int _columnIndexOfRuntimeMinutes = kotlin.reflect.c0_2.z(_stmt2, "runtimeMinutes");
                        int _columnIndexOfTagline = kotlin.reflect.c0_2.z(_stmt2, "tagline");
                        int _columnIndexOfProductionCompaniesJson = kotlin.reflect.c0_2.z(_stmt2, "productionCompaniesJson");
                        int _columnIndexOfProductionCountries = kotlin.reflect.c0_2.z(_stmt2, "productionCountries");
                        int _columnIndexOfStatus = kotlin.reflect.c0_2.z(_stmt2, "status");
                        int _columnIndexOfOriginalLanguage = kotlin.reflect.c0_2.z(_stmt2, "originalLanguage");
                        int _columnIndexOfTrailersJson = kotlin.reflect.c0_2.z(_stmt2, "trailersJson");
                        int _columnIndexOfOmdbSyncDate = kotlin.reflect.c0_2.z(_stmt2, "omdbSyncDate");
                        int _columnIndexOfTmdbRating = kotlin.reflect.c0_2.z(_stmt2, "tmdbRating");
                        int _columnIndexOfTmdbVoteCount = kotlin.reflect.c0_2.z(_stmt2, "tmdbVoteCount");
                        int _columnIndexOfTmdbSyncDate = kotlin.reflect.c0_2.z(_stmt2, "tmdbSyncDate");
                        int _columnIndexOfHasBackdrop = kotlin.reflect.c0_2.z(_stmt2, "hasBackdrop");
                        int _columnIndexOfBackdropFocalX = kotlin.reflect.c0_2.z(_stmt2, "backdropFocalX");
                        int _columnIndexOfBackdropFocalY = kotlin.reflect.c0_2.z(_stmt2, "backdropFocalY");
                        int _columnIndexOfScrapeStatus = kotlin.reflect.c0_2.z(_stmt2, "scrapeStatus");
                        int _columnIndexOfScopeId = kotlin.reflect.c0_2.z(_stmt2, "scopeId");
                        int _columnIndexOfIsHidden = kotlin.reflect.c0_2.z(_stmt2, "isHidden");
                        int _columnIndexOfActorsJson = kotlin.reflect.c0_2.z(_stmt2, "actorsJson");
                        int _columnIndexOfDirectorsJson = kotlin.reflect.c0_2.z(_stmt2, "directorsJson");
                        List _result = new ArrayList();
                        // Each step advances to the next row, and false ends the loop. With no
                        // matching rows, the result stays an empty list.
                        while (_stmt2.U0()) {
                            // localPath, sourceId and title are read without a null check, unlike
                            // the nullable columns below, which test isNull first.
                            String _tmpLocalPath = _stmt2.v0(_columnIndexOfLocalPath);
                            String _tmpSourceId = _stmt2.v0(_columnIndexOfSourceId);
                            String _tmpTitle = _stmt2.v0(_columnIndexOfTitle);
                            Integer _tmpYear;
                            if (_stmt2.isNull(_columnIndexOfYear)) {
                                _tmpYear = null;
                            } else {
                                // Integer columns are read as long and narrowed to int.
                                _tmpYear = (int) _stmt2.getLong(_columnIndexOfYear);
                            }
                            Integer _tmpTmdbId;
                            if (_stmt2.isNull(_columnIndexOfTmdbId)) {
                                _tmpTmdbId = null;
                            } else {
                                _tmpTmdbId = (int) _stmt2.getLong(_columnIndexOfTmdbId);
                            }
                            String _tmpImdbId;
                            if (_stmt2.isNull(_columnIndexOfImdbId)) {
                                _tmpImdbId = null;
                            } else {
                                _tmpImdbId = _stmt2.v0(_columnIndexOfImdbId);
                            }
                            Integer _tmpTvdbId;
                            if (_stmt2.isNull(_columnIndexOfTvdbId)) {
                                _tmpTvdbId = null;
                            } else {
                                _tmpTvdbId = (int) _stmt2.getLong(_columnIndexOfTvdbId);
                            }
                            String _tmpMediaType = _stmt2.v0(_columnIndexOfMediaType);
                            String _tmpSeriesName;
                            if (_stmt2.isNull(_columnIndexOfSeriesName)) {
                                _tmpSeriesName = null;
                            } else {
                                _tmpSeriesName = _stmt2.v0(_columnIndexOfSeriesName);
                            }
                            Integer _tmpSeasonNumber;
                            if (_stmt2.isNull(_columnIndexOfSeasonNumber)) {
                                _tmpSeasonNumber = null;
                            } else {
                                _tmpSeasonNumber = (int) _stmt2.getLong(_columnIndexOfSeasonNumber);
                            }
                            Integer _tmpEpisodeNumber;
                            if (_stmt2.isNull(_columnIndexOfEpisodeNumber)) {
                                _tmpEpisodeNumber = null;
                            } else {
                                _tmpEpisodeNumber = (int) _stmt2.getLong(_columnIndexOfEpisodeNumber);
                            }
                            String _tmpOverview;
                            if (_stmt2.isNull(_columnIndexOfOverview)) {
                                _tmpOverview = null;
                            } else {
                                _tmpOverview = _stmt2.v0(_columnIndexOfOverview);
                            }
                            String _tmpGenres;
                            if (_stmt2.isNull(_columnIndexOfGenres)) {
                                _tmpGenres = null;
                            } else {
                                _tmpGenres = _stmt2.v0(_columnIndexOfGenres);
                            }
                            String _tmpPosterPath;
                            if (_stmt2.isNull(_columnIndexOfPosterPath)) {
                                _tmpPosterPath = null;
                            } else {
                                _tmpPosterPath = _stmt2.v0(_columnIndexOfPosterPath);
                            }
                            String _tmpBackdropPath;
                            if (_stmt2.isNull(_columnIndexOfBackdropPath)) {
                                _tmpBackdropPath = null;
                            } else {
                                _tmpBackdropPath = _stmt2.v0(_columnIndexOfBackdropPath);
                            }
                            String _tmpLogoPath;
                            if (_stmt2.isNull(_columnIndexOfLogoPath)) {
                                _tmpLogoPath = null;
                            } else {
                                _tmpLogoPath = _stmt2.v0(_columnIndexOfLogoPath);
                            }
                            String _tmpLogoUrl;
                            if (_stmt2.isNull(_columnIndexOfLogoUrl)) {
                                _tmpLogoUrl = null;
                            } else {
                                _tmpLogoUrl = _stmt2.v0(_columnIndexOfLogoUrl);
                            }
                            String _tmpStillPath;
                            if (_stmt2.isNull(_columnIndexOfStillPath)) {
                                _tmpStillPath = null;
                            } else {
                                _tmpStillPath = _stmt2.v0(_columnIndexOfStillPath);
                            }
                            // dateAdded and lastScanned are read straight as primitives, with no
                            // null check.
                            long _tmpDateAdded = _stmt2.getLong(_columnIndexOfDateAdded);
                            long _tmpLastScanned = _stmt2.getLong(_columnIndexOfLastScanned);
                            Long _tmpLastScrapeDate;
                            if (_stmt2.isNull(_columnIndexOfLastScrapeDate)) {
                                _tmpLastScrapeDate = null;
                            } else {
                                _tmpLastScrapeDate = _stmt2.getLong(_columnIndexOfLastScrapeDate);
                            }
                            // The stored text is turned into a SourceType by
                            // PlayerUtils.parseLinkTarget.
                            SourceType _tmpSourceType = PlayerUtils.parseLinkTarget(_stmt2.v0(_columnIndexOfSourceType));
                            String _tmpRemoteUrl;
                            if (_stmt2.isNull(_columnIndexOfRemoteUrl)) {
                                _tmpRemoteUrl = null;
                            } else {
                                _tmpRemoteUrl = _stmt2.v0(_columnIndexOfRemoteUrl);
                            }
                            String _tmpParentPath;
                            if (_stmt2.isNull(_columnIndexOfParentPath)) {
                                _tmpParentPath = null;
                            } else {
                                _tmpParentPath = _stmt2.v0(_columnIndexOfParentPath);
                            }
                            long _tmpFileSize = _stmt2.getLong(_columnIndexOfFileSize);
                            // Booleans are stored as integers, and any nonzero value reads as
                            // true.
                            boolean _tmpIsDocumentary = (int) _stmt2.getLong(_columnIndexOfIsDocumentary) != 0;
                            String _tmpVideoIdentity;
                            if (_stmt2.isNull(_columnIndexOfVideoIdentity)) {
                                _tmpVideoIdentity = null;
                            } else {
                                _tmpVideoIdentity = _stmt2.v0(_columnIndexOfVideoIdentity);
                            }
                            String _tmpAudioIdentity;
                            if (_stmt2.isNull(_columnIndexOfAudioIdentity)) {
                                _tmpAudioIdentity = null;
                            } else {
                                _tmpAudioIdentity = _stmt2.v0(_columnIndexOfAudioIdentity);
                            }
                            String _tmpHdrIdentity;
                            if (_stmt2.isNull(_columnIndexOfHdrIdentity)) {
                                _tmpHdrIdentity = null;
                            } else {
                                _tmpHdrIdentity = _stmt2.v0(_columnIndexOfHdrIdentity);
                            }
                            Long _tmpRemoteLastModified;
                            if (_stmt2.isNull(_columnIndexOfRemoteLastModified)) {
                                _tmpRemoteLastModified = null;
                            } else {
                                _tmpRemoteLastModified = _stmt2.getLong(_columnIndexOfRemoteLastModified);
                            }
                            int _tmpMissingCount = (int) _stmt2.getLong(_columnIndexOfMissingCount);
                            Float _tmpImdbRating;
                            if (_stmt2.isNull(_columnIndexOfImdbRating)) {
                                _tmpImdbRating = null;
                            } else {
                                // Ratings are read as double and narrowed to float for the entity.
                                double _tmp = _stmt2.getDouble(_columnIndexOfImdbRating);
                                _tmpImdbRating = (float) _tmp;
                            }
                            Integer _tmpMetacriticScore;
                            if (_stmt2.isNull(_columnIndexOfMetacriticScore)) {
                                _tmpMetacriticScore = null;
                            } else {
                                _tmpMetacriticScore = (int) _stmt2.getLong(_columnIndexOfMetacriticScore);
                            }
                            Integer _tmpRtTomatometer;
                            if (_stmt2.isNull(_columnIndexOfRtTomatometer)) {
                                _tmpRtTomatometer = null;
                            } else {
                                _tmpRtTomatometer = (int) _stmt2.getLong(_columnIndexOfRtTomatometer);
                            }
                            Integer _tmpRtAudienceScore;
                            if (_stmt2.isNull(_columnIndexOfRtAudienceScore)) {
                                _tmpRtAudienceScore = null;
                            } else {
                                _tmpRtAudienceScore = (int) _stmt2.getLong(_columnIndexOfRtAudienceScore);
                            }
                            Integer _tmpRuntimeMinutes;
                            if (_stmt2.isNull(_columnIndexOfRuntimeMinutes)) {
                                _tmpRuntimeMinutes = null;
                            } else {
                                _tmpRuntimeMinutes = (int) _stmt2.getLong(_columnIndexOfRuntimeMinutes);
                            }
                            String _tmpTagline;
                            if (_stmt2.isNull(_columnIndexOfTagline)) {
                                _tmpTagline = null;
                            } else {
                                _tmpTagline = _stmt2.v0(_columnIndexOfTagline);
                            }
                            String _tmpProductionCompaniesJson;
                            if (_stmt2.isNull(_columnIndexOfProductionCompaniesJson)) {
                                _tmpProductionCompaniesJson = null;
                            } else {
                                _tmpProductionCompaniesJson = _stmt2.v0(_columnIndexOfProductionCompaniesJson);
                            }
                            String _tmpProductionCountries;
                            if (_stmt2.isNull(_columnIndexOfProductionCountries)) {
                                _tmpProductionCountries = null;
                            } else {
                                _tmpProductionCountries = _stmt2.v0(_columnIndexOfProductionCountries);
                            }
                            String _tmpStatus;
                            if (_stmt2.isNull(_columnIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _stmt2.v0(_columnIndexOfStatus);
                            }
                            String _tmpOriginalLanguage;
                            if (_stmt2.isNull(_columnIndexOfOriginalLanguage)) {
                                _tmpOriginalLanguage = null;
                            } else {
                                _tmpOriginalLanguage = _stmt2.v0(_columnIndexOfOriginalLanguage);
                            }
                            String _tmpTrailersJson;
                            if (_stmt2.isNull(_columnIndexOfTrailersJson)) {
                                _tmpTrailersJson = null;
                            } else {
                                _tmpTrailersJson = _stmt2.v0(_columnIndexOfTrailersJson);
                            }
                            Long _tmpOmdbSyncDate;
                            if (_stmt2.isNull(_columnIndexOfOmdbSyncDate)) {
                                _tmpOmdbSyncDate = null;
                            } else {
                                _tmpOmdbSyncDate = _stmt2.getLong(_columnIndexOfOmdbSyncDate);
                            }
                            Float _tmpTmdbRating;
                            if (_stmt2.isNull(_columnIndexOfTmdbRating)) {
                                _tmpTmdbRating = null;
                            } else {
                                double _tmp_1 = _stmt2.getDouble(_columnIndexOfTmdbRating);
                                _tmpTmdbRating = (float) _tmp_1;
                            }
                            Integer _tmpTmdbVoteCount;
                            if (_stmt2.isNull(_columnIndexOfTmdbVoteCount)) {
                                _tmpTmdbVoteCount = null;
                            } else {
                                _tmpTmdbVoteCount = (int) _stmt2.getLong(_columnIndexOfTmdbVoteCount);
                            }
                            Long _tmpTmdbSyncDate;
                            if (_stmt2.isNull(_columnIndexOfTmdbSyncDate)) {
                                _tmpTmdbSyncDate = null;
                            } else {
                                _tmpTmdbSyncDate = _stmt2.getLong(_columnIndexOfTmdbSyncDate);
                            }
                            boolean _tmpHasBackdrop = (int) _stmt2.getLong(_columnIndexOfHasBackdrop) != 0;
                            Integer _tmpBackdropFocalX;
                            if (_stmt2.isNull(_columnIndexOfBackdropFocalX)) {
                                _tmpBackdropFocalX = null;
                            } else {
                                _tmpBackdropFocalX = (int) _stmt2.getLong(_columnIndexOfBackdropFocalX);
                            }
                            Integer _tmpBackdropFocalY;
                            if (_stmt2.isNull(_columnIndexOfBackdropFocalY)) {
                                _tmpBackdropFocalY = null;
                            } else {
                                _tmpBackdropFocalY = (int) _stmt2.getLong(_columnIndexOfBackdropFocalY);
                            }
                            // The stored text is turned into a ScrapeStatus by
                            // MediaDaoHolder.scrapeStatusFromString.
                            ScrapeStatus _tmpScrapeStatus = MediaDaoHolder.scrapeStatusFromString(_stmt2.v0(_columnIndexOfScrapeStatus));
                            String _tmpScopeId;
                            if (_stmt2.isNull(_columnIndexOfScopeId)) {
                                _tmpScopeId = null;
                            } else {
                                _tmpScopeId = _stmt2.v0(_columnIndexOfScopeId);
                            }
                            boolean _tmpIsHidden = (int) _stmt2.getLong(_columnIndexOfIsHidden) != 0;
                            String _tmpActorsJson;
                            if (_stmt2.isNull(_columnIndexOfActorsJson)) {
                                _tmpActorsJson = null;
                            } else {
                                _tmpActorsJson = _stmt2.v0(_columnIndexOfActorsJson);
                            }
                            String _tmpDirectorsJson;
                            if (_stmt2.isNull(_columnIndexOfDirectorsJson)) {
                                _tmpDirectorsJson = null;
                            } else {
                                _tmpDirectorsJson = _stmt2.v0(_columnIndexOfDirectorsJson);
                            }
                            // The arguments are positional, so their order must match the
                            // MediaEntity constructor exactly. Adding a column means changing this
                            // call, the index lookups and the reads together.
                            MediaEntity _item = new MediaEntity(_tmpLocalPath, _tmpSourceId, _tmpTitle, _tmpYear, _tmpTmdbId, _tmpImdbId, _tmpTvdbId, _tmpMediaType, _tmpSeriesName, _tmpSeasonNumber, _tmpEpisodeNumber, _tmpOverview, _tmpGenres, _tmpPosterPath, _tmpBackdropPath, _tmpLogoPath, _tmpLogoUrl, _tmpStillPath, _tmpDateAdded, _tmpLastScanned, _tmpLastScrapeDate, _tmpSourceType, _tmpRemoteUrl, _tmpParentPath, _tmpFileSize, _tmpIsDocumentary, _tmpVideoIdentity, _tmpAudioIdentity, _tmpHdrIdentity, _tmpRemoteLastModified, _tmpMissingCount, _tmpImdbRating, _tmpMetacriticScore, _tmpRtTomatometer, _tmpRtAudienceScore, _tmpRuntimeMinutes, _tmpTagline, _tmpProductionCompaniesJson, _tmpProductionCountries, _tmpStatus, _tmpOriginalLanguage, _tmpTrailersJson, _tmpOmdbSyncDate, _tmpTmdbRating, _tmpTmdbVoteCount, _tmpTmdbSyncDate, _tmpHasBackdrop, _tmpBackdropFocalX, _tmpBackdropFocalY, _tmpScrapeStatus, _tmpScopeId, _tmpIsHidden, _tmpActorsJson, _tmpDirectorsJson);
                            _result.add(_item);
                        }
                        // The list is fully built before the finally block closes the statement,
                        // so the caller gets every row even though the statement is closed.
                        return _result;
                    } finally {
                        _stmt2.close();
                    }
                }
                default: {
                    m0.j0_2 state2 = (m0.j0_2) A;
                    androidx.compose.ui.layout.z_2 measureScope = (MeasureScope) B;
                    Placeable placeable2 = (Placeable) C;
                    c2_2 layout2 = (c2_2) p1;
                    // The current line, the scroller and the orientation are taken from state2,
                    // which the caller supplies through A.
                    int currentLine = state2.b;
                    m0.n1_2 textFieldScrollerPosition = state2.a;
                    f3.f0_2 orientation = state2.c;
                    // The latest layout entry may be null; in that case null is passed on in place
                    // of its a value.
                    m0.p1_2 latestTextLayoutEntry = (m0.p1_2) state2.d.d();
                    // The cursor rectangle is computed with a flag that is true only when the
                    // measure scope's direction is Rtl.
                    x1.b_2 cursorRect = m0.q0_2.k(layout2, currentLine, orientation, latestTextLayoutEntry != null ? latestTextLayoutEntry.a : null, measureScope.getLayoutDirection() == s3.p_2.Rtl, placeable2.i);
                    // The scroller is updated with the cursor rectangle before placement, so the
                    // value read on the next line already accounts for the cursor.
                    textFieldScrollerPosition.a(b0.t1_2.Horizontal, cursorRect, this.z, placeable2.i);
                    // The content is shifted left by the rounded scroll value and kept at y 0. For
                    // example, 12.6 gives x = Math.round(-12.6) = -13.
                    c2_2.z(layout2, placeable2, Math.round(-textFieldScrollerPosition.a_4.d()), 0);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Any failure from any branch, such as the self-read IllegalStateException or a
            // ClassCastException from mismatched inputs, leaves as the same throwable object.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from the statement calls through without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
