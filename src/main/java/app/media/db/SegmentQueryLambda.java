/*
 * Runs one of three SQL statements on the connection passed to invoke, chosen by caseIndex. Case 0
 * updates a media_sources row, case 2 deletes episode_segment rows, and case 1 and every other
 * index select episode_segment rows into a list of SegmentEntity. Each case casts the argument,
 * checks that it is non-null, hands the SQL text to a1 and fills its three ? marks from the
 * fields. The statement object is closed in a finally block, so it is released both on return and
 * when anything in the try throws. Writes return Unit.INSTANCE, and reads return a new ArrayList.
 */
package app.media.db;

import com.garretec.tv.data.database.entity.SegmentEntity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SegmentQueryLambda implements uj.l_2 {
    /**
     * Holds the media_sources id in case 0 and the imdbId in the other cases.
     */
    public final String stringArg;
    public final int caseIndex;
    /**
     * Holds scrapedCount in case 0 and season in the others; secondaryValue holds scrapingStatus
     * in case 0 and episode in the others.
     */
    public final int primaryValue;
    public final int secondaryValue;

    /**
     * Takes its arguments in a different order from the four-argument constructor and always
     * selects case 0, so (5, "src", 2) stores primaryValue 5, secondaryValue 2 and stringArg
     * "src".
     */
    public SegmentQueryLambda(int scrapedCount, String sourceId, int scrapingStatus) {
        this.caseIndex = 0;
        this.primaryValue = scrapedCount;
        this.secondaryValue = scrapingStatus;
        this.stringArg = sourceId;
    }

    /**
     * Lets the caller choose any caseIndex; values other than 0, 1 and 2 run the same SELECT as
     * case 1.
     */
    public SegmentQueryLambda(int primaryValue, int secondaryValue, int caseIndex, String stringArg) {
        this.caseIndex = caseIndex;
        this.stringArg = stringArg;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                p6.b_2 _connection = (p6.b_2) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                p6.d_2 _stmt = _connection.a1("\n        UPDATE media_sources \n        SET scrapedCount = ?, scrapingStatus = ?\n        WHERE id = ?\n    ");
                try {
                    // Positions follow the order of the ? marks, so scrapedCount and
                    // scrapingStatus come first and id third. In the SELECT and DELETE cases the
                    // string fills position 1 instead.
                    _stmt.h(1, this.primaryValue);
                    _stmt.h(2, this.secondaryValue);
                    _stmt.N(3, this.stringArg);
                    // Called once here, whereas the read cases loop on it.
                    _stmt.U0();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            case 1:
                p6.b_2 _connection2 = (p6.b_2) obj;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                p6.d_2 _stmt2 = _connection2.a1("SELECT * FROM episode_segment WHERE imdbId = ? AND season = ? AND episode = ?");
                try {
                    _stmt2.N(1, this.stringArg);
                    _stmt2.h(2, this.primaryValue);
                    _stmt2.h(3, this.secondaryValue);
                    // These ten calls run once, before the loop, and their results are reused for
                    // every row.
                    int _columnIndexOfId = kotlin.reflect.c0_2.z(_stmt2, "id");
                    int _columnIndexOfImdbId = kotlin.reflect.c0_2.z(_stmt2, "imdbId");
                    int _columnIndexOfSeason = kotlin.reflect.c0_2.z(_stmt2, "season");
                    int _columnIndexOfEpisode = kotlin.reflect.c0_2.z(_stmt2, "episode");
                    int _columnIndexOfSegmentType = kotlin.reflect.c0_2.z(_stmt2, "segmentType");
                    int _columnIndexOfStartMs = kotlin.reflect.c0_2.z(_stmt2, "startMs");
                    int _columnIndexOfEndMs = kotlin.reflect.c0_2.z(_stmt2, "endMs");
                    int _columnIndexOfConfidence = kotlin.reflect.c0_2.z(_stmt2, "confidence");
                    int _columnIndexOfSubmissionCount = kotlin.reflect.c0_2.z(_stmt2, "submissionCount");
                    int _columnIndexOfUpdatedAt = kotlin.reflect.c0_2.z(_stmt2, "updatedAt");
                    ArrayList arrayList = new ArrayList();
                    // Each time U0 returns true, one SegmentEntity is added; if it returns false
                    // at once, the empty list is returned.
                    while (_stmt2.U0()) {
                        // The (int) casts keep only the low 32 bits of the long values for season,
                        // episode and submissionCount. imdbId and segmentType come from v0, and
                        // confidence comes from getDouble.
                        SegmentEntity segmentEntity = new SegmentEntity(_stmt2.getLong(_columnIndexOfId), _stmt2.v0(_columnIndexOfImdbId), (int) _stmt2.getLong(_columnIndexOfSeason), (int) _stmt2.getLong(_columnIndexOfEpisode), _stmt2.v0(_columnIndexOfSegmentType), _stmt2.getLong(_columnIndexOfStartMs), _stmt2.getLong(_columnIndexOfEndMs), _stmt2.getDouble(_columnIndexOfConfidence), (int) _stmt2.getLong(_columnIndexOfSubmissionCount), _stmt2.getLong(_columnIndexOfUpdatedAt));
                        arrayList.add(segmentEntity);
                    }
                    return arrayList;
                } finally {
                    _stmt2.close();
                }
            case 2:
                p6.b_2 _connection3 = (p6.b_2) obj;
                Intrinsics.checkNotNullParameter(_connection3, "_connection");
                p6.d_2 _stmt3 = _connection3.a1("DELETE FROM episode_segment WHERE imdbId = ? AND season = ? AND episode = ?");
                try {
                    _stmt3.N(1, this.stringArg);
                    _stmt3.h(2, this.primaryValue);
                    _stmt3.h(3, this.secondaryValue);
                    // Called once, as in case 0; the deleted rows are neither counted nor
                    // returned.
                    _stmt3.U0();
                    return Unit.INSTANCE;
                } finally {
                    _stmt3.close();
                }
            // Repeats case 1 line for line, so a caseIndex of 3, or any other value outside 0 to
            // 2, returns the same list as case 1.
            default:
                p6.b_2 _connection4 = (p6.b_2) obj;
                Intrinsics.checkNotNullParameter(_connection4, "_connection");
                p6.d_2 _stmt4 = _connection4.a1("SELECT * FROM episode_segment WHERE imdbId = ? AND season = ? AND episode = ?");
                try {
                    _stmt4.N(1, this.stringArg);
                    _stmt4.h(2, this.primaryValue);
                    _stmt4.h(3, this.secondaryValue);
                    int _columnIndexOfId2 = kotlin.reflect.c0_2.z(_stmt4, "id");
                    int _columnIndexOfImdbId2 = kotlin.reflect.c0_2.z(_stmt4, "imdbId");
                    int _columnIndexOfSeason2 = kotlin.reflect.c0_2.z(_stmt4, "season");
                    int _columnIndexOfEpisode2 = kotlin.reflect.c0_2.z(_stmt4, "episode");
                    int _columnIndexOfSegmentType2 = kotlin.reflect.c0_2.z(_stmt4, "segmentType");
                    int _columnIndexOfStartMs2 = kotlin.reflect.c0_2.z(_stmt4, "startMs");
                    int _columnIndexOfEndMs2 = kotlin.reflect.c0_2.z(_stmt4, "endMs");
                    int _columnIndexOfConfidence2 = kotlin.reflect.c0_2.z(_stmt4, "confidence");
                    int _columnIndexOfSubmissionCount2 = kotlin.reflect.c0_2.z(_stmt4, "submissionCount");
                    int _columnIndexOfUpdatedAt2 = kotlin.reflect.c0_2.z(_stmt4, "updatedAt");
                    ArrayList arrayList2 = new ArrayList();
                    while (_stmt4.U0()) {
                        SegmentEntity segmentEntity2 = new SegmentEntity(_stmt4.getLong(_columnIndexOfId2), _stmt4.v0(_columnIndexOfImdbId2), (int) _stmt4.getLong(_columnIndexOfSeason2), (int) _stmt4.getLong(_columnIndexOfEpisode2), _stmt4.v0(_columnIndexOfSegmentType2), _stmt4.getLong(_columnIndexOfStartMs2), _stmt4.getLong(_columnIndexOfEndMs2), _stmt4.getDouble(_columnIndexOfConfidence2), (int) _stmt4.getLong(_columnIndexOfSubmissionCount2), _stmt4.getLong(_columnIndexOfUpdatedAt2));
                        arrayList2.add(segmentEntity2);
                    }
                    return arrayList2;
                } finally {
                    _stmt4.close();
                }
        }
    }
}
