/*
 * Implements the favorites DAO on a Room database by wrapping each query in a small callable
 * object, chosen by a numeric variant code. It runs that object through DBUtil.performSuspending,
 * or through FlowUtil.createFlow for the observable list. Reads run read-only without a
 * transaction, and writes run not read-only inside a transaction. Write methods return the
 * coroutine suspension marker unchanged when the call suspended and Unit otherwise, while reads
 * return the call's result directly. The two availability lookups build their SQL on each call,
 * because the IN list gets one placeholder per element.
 */
package app.media.db;

import androidx.room.RoomDatabase;

import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.FavoritesDao;
import com.garretec.tv.data.database.entity.Favorite;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.DBUtil;

import java.util.List;

public final class FavoritesDaoImpl implements FavoritesDao {
    public final RoomDatabase db;

    /**
     * Built once per DAO with variant 8; insert and insertAll hand this whole DAO, not the
     * adapter, to their DispatchLambda.
     */
    public final DaoInsertAdapter insertionAdapter;

    public FavoritesDaoImpl(AppDatabase_Impl __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.db = __db;
        this.insertionAdapter = new DaoInsertAdapter(8);
    }

    @Override
    public final Flow<List<Favorite>> getAllFlow() {
        // Only invalidations of the favorites table make the flow re-run the query and emit again.
        String[] tables = {"favorites"};
        SourceBatchLambda databaseQuery = new SourceBatchLambda(17);
        return androidx.room.coroutines.FlowUtil.createFlow(this.db, false, tables, databaseQuery);
    }

    @Override
    public final Object insert(Favorite favorite, Continuation<? super Unit> $completion) {
        // Variant 23 carries one favorite; insertAll uses 24 with a list.
        DispatchLambda dispatchLambda = new DispatchLambda(23, this, favorite);

        Object object = DBUtil.performSuspending(this.db, false, true, dispatchLambda, $completion);
        // The marker must go back unchanged so the caller suspends; any finished result is dropped
        // in favour of Unit.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> $completion) {
        SourceBatchLambda databaseQuery = new SourceBatchLambda(18);

        Object object = DBUtil.performSuspending(this.db, false, true, databaseQuery, $completion);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final Object getAll(Continuation<? super List<Favorite>> $completion) {
        SourceBatchLambda databaseQuery = new SourceBatchLambda(15);
        // No mapping here: the value is either the list or the suspension marker, and both go back
        // as they are.
        return DBUtil.performSuspending(this.db, true, false, databaseQuery, $completion);
    }

    @Override
    public final Object getByTmdbId(int tmdbId, String mediaType, Continuation<? super Favorite> $completion) {
        // The last argument picks the keyed statement; getByTmdbId, isFavorite and deleteByTmdbId
        // use 4, 5 and 6 with the same key pair.
        TmdbKeyQuery roomQueryAction = new TmdbKeyQuery(tmdbId, mediaType, 4);
        return DBUtil.performSuspending(this.db, true, false, roomQueryAction, $completion);
    }

    @Override
    public final Object isFavorite(int tmdbId, String mediaType, Continuation<? super Boolean> $completion) {
        TmdbKeyQuery roomQueryAction = new TmdbKeyQuery(tmdbId, mediaType, 5);
        return DBUtil.performSuspending(this.db, true, false, roomQueryAction, $completion);
    }

    @Override
    public final Object deleteByTmdbId(int tmdbId, String mediaType, Continuation<? super Unit> $completion) {
        TmdbKeyQuery roomQueryAction = new TmdbKeyQuery(tmdbId, mediaType, 6);

        Object object = DBUtil.performSuspending(this.db, false, true, roomQueryAction, $completion);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final Object findAvailableSeriesByNames(List<String> normalizedNames, Continuation<? super List<String>> $completion) {
        // The selected value and the match key strip series names the same way: trim, lowercase,
        // then remove spaces, hyphens, underscores, dots, colons, round and square brackets, and
        // the full-width parentheses and colon. Callers must pass names normalized alike; for
        // example "The Office (US)" becomes "theofficeus". Only non-empty tv rows are searched.
        StringBuilder $this$buildString = new StringBuilder("\n        SELECT DISTINCT REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(LOWER(TRIM(seriesName)), ' ', ''), '-', ''), '_', ''), '.', ''), ':', ''), '(', ''), ')', ''), '[', ''), ']', ''), '\uff08', ''), '\uff09', ''), '\uff1a', '') FROM media\n        WHERE seriesName IS NOT NULL AND seriesName != ''\n        AND mediaType = 'tv'\n        AND REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(LOWER(TRIM(seriesName)), ' ', ''), '-', ''), '_', ''), '.', ''), ':', ''), '(', ''), ')', ''), '[', ''), ']', ''), '\uff08', ''), '\uff09', ''), '\uff1a', '') IN (");
        // The list size fixes the placeholder count, so three names give three comma-separated
        // question marks inside the IN brackets.
        androidx.room.util.StringUtil.appendPlaceholders($this$buildString, normalizedNames.size());
        $this$buildString.append(")");
        $this$buildString.append("\n");
        $this$buildString.append("    ");
        String sql = $this$buildString.toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        // InListQuery gets the same list whose size set the placeholders; variant 1 serves this
        // string lookup.
        InListQuery databaseQuery = new InListQuery(sql, normalizedNames, 1);
        return DBUtil.performSuspending(this.db, true, false, databaseQuery, $completion);
    }

    @Override
    public final Object updateSyncStatus(int pendingSync, String tmdbId, String mediaType, Continuation<? super Unit> $completion) {
        // Arguments go in as mediaType, pendingSync, tmdbId, not in the method's order; tmdbId is
        // a String here though it is an int in the other keyed methods.
        HostShareLambda mediaQuery = new HostShareLambda(mediaType, pendingSync, tmdbId);

        Object object = DBUtil.performSuspending(this.db, false, true, mediaQuery, $completion);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final Object insertAll(List<Favorite> favorites, Continuation<? super Unit> $completion) {
        DispatchLambda dispatchLambda = new DispatchLambda(24, this, favorites);

        Object object = DBUtil.performSuspending(this.db, false, true, dispatchLambda, $completion);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final Object updateMetadata(int tmdbId, String mediaType, String posterPath, String logoUrl, Continuation<? super Unit> $completion) {
        // Poster path and logo URL come first, then the tmdbId and mediaType key, with variant 2.
        FavoriteUpdate multiModeFunction = new FavoriteUpdate(posterPath, logoUrl, tmdbId, mediaType, 2);

        Object object = DBUtil.performSuspending(this.db, false, true, multiModeFunction, $completion);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final Object findAvailableTmdbIds(List<Integer> tmdbIds, Continuation<? super List<Integer>> $completion) {
        // Unlike the series lookup, tmdbId is matched without normalization and across every
        // mediaType.
        StringBuilder $this$buildString = new StringBuilder("\n        SELECT DISTINCT tmdbId FROM media\n        WHERE tmdbId IN (");
        androidx.room.util.StringUtil.appendPlaceholders($this$buildString, tmdbIds.size());
        $this$buildString.append(")");
        $this$buildString.append("\n");
        $this$buildString.append("    ");
        String sql = $this$buildString.toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        InListQuery databaseQuery = new InListQuery(sql, tmdbIds, 0);
        return DBUtil.performSuspending(this.db, true, false, databaseQuery, $completion);
    }

    @Override
    public final Object getBySyncStatusPending(Continuation<? super List<Favorite>> $completion) {
        SourceBatchLambda databaseQuery = new SourceBatchLambda(16);
        return DBUtil.performSuspending(this.db, true, false, databaseQuery, $completion);
    }
}
