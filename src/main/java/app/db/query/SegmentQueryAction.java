/*
 * Runs one of several queries on a connection, chosen by kind and fed by the imdbId, season and
 * episode fields. Kind 0 updates a media_sources row and returns Unit. Kind 2 deletes the
 * episode_segment rows for that imdb id, season and episode and returns Unit. Kind 1 and any other
 * kind select those rows and return them as an ArrayList of SegmentEntity. Every prepared
 * statement is closed in a finally block, and any throwable from the switch leaves unchanged
 * through rethrow.
 */
package app.db.query;

import com.garretec.tv.data.database.entity.SegmentEntity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SegmentQueryAction implements tj.l_2 {
    public final String imdbId;
    public final int season;
    public final int episode;
    /**
     * Chooses the switch branch in invoke; values other than 0, 1 and 2 take the default select
     * branch.
     */
    public final int kind;

    /**
     * The parameter order here is season, episode, kind, imdbId, which differs from the
     * three-argument form.
     */
    public SegmentQueryAction(final int season, final int episode, final int kind, final String imdbId) {
        this.kind = kind;
        this.imdbId = imdbId;
        this.season = season;
        this.episode = episode;
    }

    /**
     * Always sets kind 0, the media_sources update branch, and takes imdbId between season and
     * episode.
     */
    public SegmentQueryAction(final int season, final String imdbId, final int episode) {
        this.kind = 0;
        this.season = season;
        this.episode = episode;
        this.imdbId = imdbId;
    }

    @Override
    public final Object invoke(final Object value) {
        // The try spans the whole switch, so a failure in preparing, binding, stepping or closing
        // a statement reaches the catch below.
        try {
            final int prevKind = this.kind;
            switch (prevKind) {
                case 0:
                    // Here the fields carry the scraped count, the scraping status and the source id.
                    Intrinsics.checkNotNullParameter((p6.b_2) value, "_connection");
                    // The statement is closed in finally even when binding or execution throws.
                    // This case then falls through to return Unit.INSTANCE after the switch.
                    final var _stmt = ((p6.b_2) value).b1("\n" + "        UPDATE media_sources \n" + "        SET scrapedCount = ?, scrapingStatus = ?\n" + "        WHERE id = ?\n    ");
                    try {
                        _stmt.h(1, this.season);
                        _stmt.h(2, this.episode);
                        _stmt.X(3, this.imdbId);
                        // The return value of W0 is not read for this update.
                        _stmt.W0();
                    } finally {
                        _stmt.close();
                    }
                    break;
                case 1:
                    Intrinsics.checkNotNullParameter((p6.b_2) value, "_connection");
                    // imdbId is bound at 1, season at 2 and episode at 3, in the order of the
                    // WHERE clause.
                    final var _stmt2 = ((p6.b_2) value).b1("SELECT * FROM episode_segment WHERE imdbId = ? AND season = ? AND episode = ?");
                    try {
                        _stmt2.X(1, this.imdbId);
                        _stmt2.h(2, this.season);
                        _stmt2.h(3, this.episode);
                        // Column positions are looked up by name once, before the loop, so the
                        // column order that SELECT * produces does not matter to the mapping.
                        final var _columnIndexOfId = aw.c_2.y(_stmt2, "id");
                        final var _columnIndexOfImdbId = aw.c_2.y(_stmt2, "imdbId");
                        final var _columnIndexOfSeason = aw.c_2.y(_stmt2, "season");
                        final var _columnIndexOfEpisode = aw.c_2.y(_stmt2, "episode");
                        final var _columnIndexOfSegmentType = aw.c_2.y(_stmt2, "segmentType");
                        final var _columnIndexOfStartMs = aw.c_2.y(_stmt2, "startMs");
                        final var _columnIndexOfEndMs = aw.c_2.y(_stmt2, "endMs");
                        final var _columnIndexOfConfidence = aw.c_2.y(_stmt2, "confidence");
                        final var _columnIndexOfSubmissionCount = aw.c_2.y(_stmt2, "submissionCount");
                        final var _columnIndexOfUpdatedAt = aw.c_2.y(_stmt2, "updatedAt");
                        final var _result = new ArrayList();
                        // Each pass of the loop adds one SegmentEntity, so no match leaves the
                        // list empty rather than null.
                        while (_stmt2.W0()) {
                            // Whole-number columns are read as long and cast to int, which keeps
                            // the low 32 bits: a stored season of 4294967301 becomes 5.
                            final var _item = new SegmentEntity(
                                _stmt2.getLong(_columnIndexOfId),
                                    _stmt2.w0(_columnIndexOfImdbId),
                                    ((int) _stmt2.getLong(_columnIndexOfSeason)),
                                    ((int) _stmt2.getLong(_columnIndexOfEpisode)),
                                    _stmt2.w0(_columnIndexOfSegmentType),
                                    _stmt2.getLong(_columnIndexOfStartMs),
                                    _stmt2.getLong(_columnIndexOfEndMs),
                                    (_stmt2.getDouble(_columnIndexOfConfidence)),
                                    ((int) _stmt2.getLong(_columnIndexOfSubmissionCount)),
                                    _stmt2.getLong(_columnIndexOfUpdatedAt)
                            );
                            _result.add(_item);
                        }
                        // The list is returned from inside try, and finally still closes the
                        // statement before the caller gets it.
                        return _result;
                    } finally {
                        _stmt2.close();
                    }
                case 2:
                    Intrinsics.checkNotNullParameter((p6.b_2) value, "_connection");
                    // Returns Unit whether or not any row matched.
                    final var _stmt3 = ((p6.b_2) value).b1("DELETE FROM episode_segment WHERE imdbId = ? AND season = ? AND episode = ?");
                    try {
                        _stmt3.X(1, this.imdbId);
                        _stmt3.h(2, this.season);
                        _stmt3.h(3, this.episode);
                        _stmt3.W0();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt3.close();
                    }
                default:
                    Intrinsics.checkNotNullParameter((p6.b_2) value, "_connection");
                    // This default branch repeats the case 1 select and mapping for every kind
                    // other than 0, 1 and 2.
                    final var _stmt4 = ((p6.b_2) value).b1("SELECT * FROM episode_segment WHERE imdbId = ? AND season = ? AND episode = ?");
                    try {
                        _stmt4.X(1, this.imdbId);
                        _stmt4.h(2, this.season);
                        _stmt4.h(3, this.episode);
                        final var _columnIndexOfId2 = aw.c_2.y(_stmt4, "id");
                        final var _columnIndexOfImdbId2 = aw.c_2.y(_stmt4, "imdbId");
                        final var _columnIndexOfSeason2 = aw.c_2.y(_stmt4, "season");
                        final var _columnIndexOfEpisode2 = aw.c_2.y(_stmt4, "episode");
                        final var _columnIndexOfSegmentType2 = aw.c_2.y(_stmt4, "segmentType");
                        final var _columnIndexOfStartMs2 = aw.c_2.y(_stmt4, "startMs");
                        final var _columnIndexOfEndMs2 = aw.c_2.y(_stmt4, "endMs");
                        final var _columnIndexOfConfidence2 = aw.c_2.y(_stmt4, "confidence");
                        final var _columnIndexOfSubmissionCount2 = aw.c_2.y(_stmt4, "submissionCount");
                        final var _columnIndexOfUpdatedAt2 = aw.c_2.y(_stmt4, "updatedAt");
                        final var _result2 = new ArrayList();
                        while (_stmt4.W0()) {
                            final var _item2 = new SegmentEntity(
                                _stmt4.getLong(_columnIndexOfId2),
                                    _stmt4.w0(_columnIndexOfImdbId2),
                                    ((int) _stmt4.getLong(_columnIndexOfSeason2)),
                                    ((int) _stmt4.getLong(_columnIndexOfEpisode2)),
                                    _stmt4.w0(_columnIndexOfSegmentType2),
                                    _stmt4.getLong(_columnIndexOfStartMs2),
                                    _stmt4.getLong(_columnIndexOfEndMs2),
                                    (_stmt4.getDouble(_columnIndexOfConfidence2)),
                                    ((int) _stmt4.getLong(_columnIndexOfSubmissionCount2)),
                                    _stmt4.getLong(_columnIndexOfUpdatedAt2)
                            );
                            _result2.add(_item2);
                        }
                        return _result2;
                    } finally {
                        _stmt4.close();
                    }
            }
            // Only case 0 reaches this return; cases 1, 2 and default return from inside their try
            // blocks.
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // rethrow never returns, so this throw never runs and is there only for the compiler.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
