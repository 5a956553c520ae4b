/*
 * Implements the playback history data access methods by wrapping each operation in a small
 * function object that receives a Connection. Each function object is handed, with the
 * RoomDatabase and the caller's Continuation, to Kind.performSuspending. Write methods pass the
 * flag pair false, true and read methods pass true, false. The two flow methods call
 * MediaUtilsKt.createObservableFlow instead. Single-row insert, update and delete go through
 * PlaybackHistoryMutation, which reads this object's adapter fields, so the constructor must set
 * those fields before any mutation runs. Methods that take a list build their SQL at call time.
 */
package app.db.query;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.b_2;
import androidx.work.impl.model.p_2;
import androidx.work.impl.model.w_2;

import screen.HistoryInsertAllFunction;
import app.media.MediaUtilsKt;
import mediaquery.MediaQueryFunction;
import dbutil.Kind;
import sqlutil.SqlPlaceholders;
import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.HistoryDao;
import com.garretec.tv.data.database.entity.PlaybackHistory;
import descriptors.Utils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public final class HistoryDaoImpl implements HistoryDao {

    public final RoomDatabase database;

    /**
     * Read by PlaybackHistoryMutation when its operation is 0, the code that insert passes.
     */
    public final b_2 insertAdapter;

    /**
     * Read by PlaybackHistoryMutation for any operation other than 0 and 1; delete passes 2.
     */
    public final w_2 deleteAdapter;

    /**
     * Read by PlaybackHistoryMutation when its operation is 1, the code that update passes.
     */
    public final w_2 updateAdapter;

    public HistoryDaoImpl(final AppDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new b_2(9);
        this.deleteAdapter = new w_2(1);
        this.updateAdapter = new w_2(2);
    }

    @Override
    public final Object delete(final PlaybackHistory playbackHistory, final Continuation continuation) {
        final PlaybackHistoryMutation kFunction = new PlaybackHistoryMutation(this, playbackHistory, 2);
        final Object result = Kind.performSuspending(this.database, false, true, kFunction, continuation);
        // A suspended call returns the COROUTINE_SUSPENDED marker unchanged so the coroutine can
        // resume later. A completed result is discarded and Unit is returned in its place.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteAll(final Continuation continuation) {
        final MediaQueryFunction kFunction = new MediaQueryFunction(11);
        final Object result = Kind.performSuspending(this.database, false, true, kFunction, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteByMediaPath(final String mediaPath, final Continuation continuation) {
        final LibraryQueries kFunction = new LibraryQueries(mediaPath, 2);
        final Object result = Kind.performSuspending(this.database, false, true, kFunction, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteByMediaPathAndSource(final String mediaPath, final String sourceId, final Continuation continuation) {
        final FallbackReason kFunction = new FallbackReason(0, mediaPath, sourceId);
        final Object result = Kind.performSuspending(this.database, false, true, kFunction, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteByMediaPaths(final List list, final Continuation continuation) {
        // The SQL is built on each call because the number of placeholders depends on the list
        // size. For example, three paths need three bind slots inside the parentheses.
        final StringBuilder builder = Utils.newBuilder("DELETE FROM playback_history WHERE mediaPath IN (");
        SqlPlaceholders.appendPlaceholders(list.size(), builder);
        builder.append(")");
        final String sql = builder.toString();
        // The same list goes to ConnectionQuery together with the SQL. Unlike delete, this method
        // returns the performSuspending result as it is, without mapping it to Unit.
        return Kind.performSuspending(this.database, false, true, new ConnectionQuery(sql, list, 4), continuation);
    }

    @Override
    public final Object deleteByMediaSourceId(final String sourceId, final Continuation continuation) {
        final LibraryQueries kFunction = new LibraryQueries(sourceId, 0);
        // Returns the performSuspending result directly, with no Unit mapping.
        return Kind.performSuspending(this.database, false, true, kFunction, continuation);
    }

    @Override
    public final Object deleteOrphanRecords(final List list, final Continuation continuation) {
        // NOT IN keeps the rows whose mediaPath is in the list and deletes every other row. For a
        // list of a and b, a row with mediaPath c is removed.
        final StringBuilder builder = Utils.newBuilder("DELETE FROM playback_history WHERE mediaPath NOT IN (");
        SqlPlaceholders.appendPlaceholders(list.size(), builder);
        builder.append(")");
        final String sql = builder.toString();
        return Kind.performSuspending(this.database, false, true, new ConnectionQuery(sql, list, 3), continuation);
    }

    @Override
    public final Object getAll(final Continuation continuation) {
        final MediaQueryFunction kFunction = new MediaQueryFunction(10);
        // Reads pass true, false, the reverse of the pair used by the write methods.
        return Kind.performSuspending(this.database, true, false, kFunction, continuation);
    }

    @Override
    public final Flow getAllFlow() {
        // Passes both playback_history and media as the table names for the flow, along with the
        // query block.
        return MediaUtilsKt.createObservableFlow(this.database, false, new String[]{"playback_history", "media"}, new MediaQueryFunction(9));
    }

    @Override
    public final Object getByMediaPath(final String mediaPath, final Continuation continuation) {
        final LibraryQueries kFunction = new LibraryQueries(mediaPath, 1);
        return Kind.performSuspending(this.database, true, false, kFunction, continuation);
    }

    @Override
    public final Object getByMediaPathAndSource(final String mediaPath, final String sourceId, final Continuation continuation) {
        final FallbackReason kFunction = new FallbackReason(1, mediaPath, sourceId);
        return Kind.performSuspending(this.database, true, false, kFunction, continuation);
    }

    @Override
    public final Object getByMediaPaths(final List list, final Continuation continuation) {
        final StringBuilder builder = Utils.newBuilder("SELECT * FROM playback_history WHERE mediaPath IN (");
        SqlPlaceholders.appendPlaceholders(list.size(), builder);
        builder.append(")");
        final String sql = builder.toString();
        return Kind.performSuspending(this.database, true, false, new ConnectionQuery(sql, list, 2), continuation);
    }

    @Override
    public final Object getContinueWatching(final int n, final Continuation continuation) {
        // n is passed through to the query block with the constructor argument 6.
        // getContinueWatchingFlow uses the same class with 5.
        final p_2 queryBlock = new p_2(n, 6);
        return Kind.performSuspending(this.database, true, false, queryBlock, continuation);
    }

    @Override
    public final Flow getContinueWatchingFlow(final int n) {
        final RoomDatabase database = this.database;
        return MediaUtilsKt.createObservableFlow(database, false, new String[] { "playback_history", "media" }, new p_2(n, 5));
    }

    @Override
    public final Object insert(final PlaybackHistory playbackHistory, final Continuation continuation) {
        final PlaybackHistoryMutation kFunction = new PlaybackHistoryMutation(this, playbackHistory, 0);
        final Object result = Kind.performSuspending(this.database, false, true, kFunction, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object insertAll(final List list, final Continuation continuation) {
        // The whole list goes into one function object, so every row is handled within a single
        // performSuspending call rather than one call per row.
        final HistoryInsertAllFunction kFunction = new HistoryInsertAllFunction(25, this, list);
        final Object result = Kind.performSuspending(this.database, false, true, kFunction, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object update(final PlaybackHistory playbackHistory, final Continuation continuation) {
        // Same shape as insert and delete; only the operation code 1 differs.
        final PlaybackHistoryMutation kFunction = new PlaybackHistoryMutation(this, playbackHistory, 1);
        final Object result = Kind.performSuspending(this.database, false, true, kFunction, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
