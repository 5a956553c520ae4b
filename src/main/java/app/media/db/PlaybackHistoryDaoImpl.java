/*
 * Implements the playback history DAO on top of Room. Each method wraps its query or write in a
 * small function object and hands it to DBUtil.performSuspending, or to FlowUtil.createFlow for
 * observable queries. One-shot reads pass read-only true and no transaction, while writes pass
 * read-only false and run inside a transaction. Single-record insert, update and delete share
 * HistoryWriteOperation, which reads this DAO's adapter fields. The IN-list methods build their
 * SQL text per call, because the placeholder count depends on the list.
 */
package app.media.db;

import androidx.room.RoomDatabase;

import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.HistoryDao;
import com.garretec.tv.data.database.entity.PlaybackHistory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackHistoryDaoImpl implements HistoryDao {
    public final RoomDatabase __db;
    public final DaoInsertAdapter insertAdapter;
    public final DaoUpdateAdapter deleteAdapter;
    public final DaoUpdateAdapter updateAdapter;

    public PlaybackHistoryDaoImpl(AppDatabase_Impl _db) {
        Intrinsics.checkNotNullParameter(_db, "__db");
        this.__db = _db;
        // Adapters are created once per DAO and reused by every HistoryWriteOperation;
        // deleteAdapter and updateAdapter are the same class, told apart only by the code passed
        // at construction.
        this.insertAdapter = new DaoInsertAdapter(9);
        this.deleteAdapter = new DaoUpdateAdapter(1);
        this.updateAdapter = new DaoUpdateAdapter(2);
    }

    /**
     * Code 2 reaches the delete branch of HistoryWriteOperation through its default case.
     */
    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object delete(PlaybackHistory playbackHistory, Continuation continuation) {
        HistoryWriteOperation historyWriteOperation = new HistoryWriteOperation(this, playbackHistory, 2);
        Object result = DBUtil.performSuspending(this.__db, false, true, historyWriteOperation, continuation);
        // When the runner suspends, its marker must be passed back unchanged so the coroutine
        // machinery can resume the caller later; otherwise the block's own result is dropped and
        // Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object deleteAll(Continuation continuation) {
        SourceBatchLambda connectionQuery = new SourceBatchLambda(21);
        Object result = DBUtil.performSuspending(this.__db, false, true, connectionQuery, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object deleteByMediaPath(String str, Continuation continuation) {
        // deleteByMediaPath, getByMediaPath and deleteByMediaSourceId all reuse SourceIdLambda,
        // with codes 2, 1 and 0, so the code alone decides which statement runs against the
        // string.
        SourceIdLambda mediaDaoCall = new SourceIdLambda(str, 2);
        Object result = DBUtil.performSuspending(this.__db, false, true, mediaDaoCall, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object deleteByMediaPathAndSource(String str, String str2, Continuation continuation) {
        StringPairLambda mediaQueries = new StringPairLambda(0, str, str2);
        Object result = DBUtil.performSuspending(this.__db, false, true, mediaQueries, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object deleteByMediaPaths(List list, Continuation continuation) {
        StringBuilder builder = new StringBuilder("DELETE FROM playback_history WHERE mediaPath IN (");
        // One ? per list element, so a three-element list yields DELETE FROM playback_history
        // WHERE mediaPath IN (?,?,?); the text differs by list size and cannot be a fixed
        // constant.
        androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        InListQuery databaseQuery = new InListQuery(string, list, 4);
        // Unlike delete, this returns the runner's result as is, so the caller gets whatever the
        // query block produces.
        return DBUtil.performSuspending(this.__db, false, true, databaseQuery, continuation);
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object deleteByMediaSourceId(String str, Continuation continuation) {
        SourceIdLambda mediaDaoCall = new SourceIdLambda(str, 0);
        return DBUtil.performSuspending(this.__db, false, true, mediaDaoCall, continuation);
    }

    /**
     * Removes history rows whose mediaPath is absent from the given list, the inverse of
     * deleteByMediaPaths; rows whose path is in the list are kept.
     */
    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object deleteOrphanRecords(List list, Continuation continuation) {
        StringBuilder builder = new StringBuilder("DELETE FROM playback_history WHERE mediaPath NOT IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        InListQuery databaseQuery = new InListQuery(string, list, 3);
        return DBUtil.performSuspending(this.__db, false, true, databaseQuery, continuation);
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object getAll(Continuation continuation) {
        SourceBatchLambda connectionQuery = new SourceBatchLambda(20);
        // Read-only and outside a transaction, like the other one-shot reads here.
        return DBUtil.performSuspending(this.__db, true, false, connectionQuery, continuation);
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Flow getAllFlow() {
        // The flow re-runs its query whenever Room reports a change to either listed table, so
        // edits to media rows also refresh subscribers, not just history writes.
        String[] strArr = {"playback_history", "media"};
        SourceBatchLambda connectionQuery = new SourceBatchLambda(19);
        return androidx.room.coroutines.FlowUtil.createFlow(this.__db, false, strArr, connectionQuery);
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object getByMediaPath(String str, Continuation continuation) {
        SourceIdLambda mediaDaoCall = new SourceIdLambda(str, 1);
        return DBUtil.performSuspending(this.__db, true, false, mediaDaoCall, continuation);
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object getByMediaPathAndSource(String str, String str2, Continuation continuation) {
        StringPairLambda mediaQueries = new StringPairLambda(1, str, str2);
        return DBUtil.performSuspending(this.__db, true, false, mediaQueries, continuation);
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object getByMediaPaths(List list, Continuation continuation) {
        StringBuilder builder = new StringBuilder("SELECT * FROM playback_history WHERE mediaPath IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        InListQuery databaseQuery = new InListQuery(string, list, 2);
        return DBUtil.performSuspending(this.__db, true, false, databaseQuery, continuation);
    }

    /**
     * getContinueWatching and getContinueWatchingFlow pass the same int into TmdbIdQuery but with
     * different variant codes: 6 for the one-shot read and 5 for the flow.
     */
    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object getContinueWatching(int i, Continuation continuation) {
        TmdbIdQuery queryFunction = new TmdbIdQuery(i, 6);
        return DBUtil.performSuspending(this.__db, true, false, queryFunction, continuation);
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Flow getContinueWatchingFlow(int i) {
        String[] strArr = {"playback_history", "media"};
        TmdbIdQuery queryFunction = new TmdbIdQuery(i, 5);
        return androidx.room.coroutines.FlowUtil.createFlow(this.__db, false, strArr, queryFunction);
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object insert(PlaybackHistory playbackHistory, Continuation continuation) {
        // Code 0 selects the insert branch; how a clash with an existing row is handled is up to
        // the insert adapter.
        HistoryWriteOperation historyWriteOperation = new HistoryWriteOperation(this, playbackHistory, 0);
        Object result = DBUtil.performSuspending(this.__db, false, true, historyWriteOperation, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object insertAll(List list, Continuation continuation) {
        // The block receives the whole list and DAO together, and runs inside one transaction.
        DispatchLambda insertAllTask = new DispatchLambda(25, this, list);
        Object result = DBUtil.performSuspending(this.__db, false, true, insertAllTask, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.HistoryDao
    public final Object update(PlaybackHistory playbackHistory, Continuation continuation) {
        // Code 1 selects the update branch.
        HistoryWriteOperation historyWriteOperation = new HistoryWriteOperation(this, playbackHistory, 1);
        Object result = DBUtil.performSuspending(this.__db, false, true, historyWriteOperation, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
