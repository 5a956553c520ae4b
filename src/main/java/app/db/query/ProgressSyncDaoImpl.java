/*
 * Implements the progress-sync DAO by wrapping every query or write in DBUtil.performSuspending on
 * the Room database, so each call runs its block on a database connection and suspends the caller
 * until it finishes. Read methods ask for a read-only connection without a transaction, while
 * write methods ask for a writable one inside a transaction. Each method only builds a small block
 * object from its arguments and hands it over; the SQL lives in those blocks. Write methods that
 * return nothing map any non-suspended result to Unit.
 */
package app.db.query;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.media.model.ScrapeStatus;
import app.screen.LoadSeriesRunnable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.ProgressSyncDao;
import com.garretec.tv.data.database.entity.CloudProgressEntity;
import com.garretec.tv.data.database.entity.ProgressOutboxEntity;
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity;

public final class ProgressSyncDaoImpl implements ProgressSyncDao {
    public final RoomDatabase database;
    public final androidx.work.impl.model.b_2 cloudAdapter;
    public final androidx.work.impl.model.b_2 outboxAdapter;
    public final androidx.work.impl.model.b_2 syncStateAdapter;

    /**
     * The three adapters are built once here and kept for the life of the DAO; the database is the
     * only other state.
     */
    public ProgressSyncDaoImpl(AppDatabase_Impl db) {
        this.database = db;
        this.cloudAdapter = new androidx.work.impl.model.b_2(12);
        this.outboxAdapter = new androidx.work.impl.model.b_2(13);
        this.syncStateAdapter = new androidx.work.impl.model.b_2(14);
    }

    /**
     * Matching is exact and case-sensitive: "SUCCESS" maps to SUCCESS but "success" throws
     * IllegalArgumentException, and a null str throws NullPointerException from the string switch.
     */
    public static final ScrapeStatus toSyncStatus(String str) {
        switch (str) {
            case "REASONING_FAILED": return ScrapeStatus.REASONING_FAILED;
            case "SUCCESS": return ScrapeStatus.SUCCESS;
            case "PENDING": return ScrapeStatus.PENDING;
            case "FAILED": return ScrapeStatus.FAILED;
            case "REASONING": return ScrapeStatus.REASONING;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    @Override
    public final Object ackOutbox(long ownerId, String key, long seq, Continuation continuation) {
        // Writable and transactional; the block takes seq before key, unlike this method's
        // parameter order, and the block's result is returned unchanged.
        return DBUtil.performSuspending(this.database, false, true, new DeleteOutboxEntryAction(ownerId, seq, key), continuation);
    }

    @Override
    public final Object cloudAppliedTo(long ownerId, String key, Continuation continuation) {
        // Read-only, no transaction; getCloud, getOutbox and countOutbox use the same block class
        // with the same owner and key, differing only in the trailing number passed to it.
        return DBUtil.performSuspending(this.database, true, false, new androidx.work.impl.model.u_2(ownerId, key, 3), continuation);
    }

    @Override
    public final Object countOutbox(long ownerId, String key, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new androidx.work.impl.model.u_2(ownerId, key, 5), continuation);
    }

    @Override
    public final Object dueOutbox(long ownerId, long now, int limit, Continuation continuation) {
        // The block receives limit first, then ownerId and now; swapping the two long arguments
        // would still compile and change the query's inputs.
        return DBUtil.performSuspending(this.database, true, false, new PendingProgressOutboxLoader(limit, ownerId, now), continuation);
    }

    @Override
    public final Object getCloud(long ownerId, String key, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new androidx.work.impl.model.u_2(ownerId, key, 6), continuation);
    }

    @Override
    public final Object getOutbox(long ownerId, String key, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new androidx.work.impl.model.u_2(ownerId, key, 4), continuation);
    }

    @Override
    public final Object getState(long ownerId, Continuation continuation) {
        // getState, maxLocalSeq, pendingCloud and nextRetryAt all build the same block class from
        // ownerId alone, told apart by the trailing number.
        return DBUtil.performSuspending(this.database, true, false, new androidx.work.impl.model.t_2(ownerId, 4), continuation);
    }

    @Override
    public final Object maxLocalSeq(long ownerId, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new androidx.work.impl.model.t_2(ownerId, 5), continuation);
    }

    @Override
    public final Object mediaByPath(String path, Continuation continuation) {
        // Media lookups hand the DAO itself to their block along with the lookup key.
        return DBUtil.performSuspending(this.database, true, false, new LibraryQueries(26, path, this), continuation);
    }

    @Override
    public final Object mediaByPathAndSource(String path, String sourceId, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new MediaQueryFunction(13, this, path, sourceId), continuation);
    }

    @Override
    public final Object mediaByTmdbId(int tmdbId, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new androidx.work.impl.model.p_2(tmdbId, 13, this), continuation);
    }

    @Override
    public final Object nextRetryAt(long ownerId, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new androidx.work.impl.model.t_2(ownerId, 7), continuation);
    }

    @Override
    public final Object pendingCloud(long ownerId, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new androidx.work.impl.model.t_2(ownerId, 6), continuation);
    }

    @Override
    public final Object updateRetry(long ownerId, String key, int retryCount, long retryAt, Continuation continuation) {
        // retryCount and retryAt come before ownerId and key in the block's constructor.
        Object result = DBUtil.performSuspending(this.database, false, true, new ProgressRetryUpdate(retryCount, retryAt, ownerId, key), continuation);
        // When the database call suspends, the COROUTINE_SUSPENDED marker must be passed back so
        // the caller suspends too; otherwise the block's result is dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object upsertCloud(CloudProgressEntity cloudProgressEntity, Continuation continuation) {
        // Writable inside a transaction like the other upserts; upsertCloud and upsertState share
        // one block class, told apart by the leading number 29 or 28.
        Object result = DBUtil.performSuspending(this.database, false, true, new LoadSeriesRunnable(29, this, cloudProgressEntity), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object upsertOutbox(ProgressOutboxEntity progressOutboxEntity, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new DispatchFunction(0, this, progressOutboxEntity), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object upsertState(ProgressSyncStateEntity progressSyncStateEntity, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new LoadSeriesRunnable(28, this, progressSyncStateEntity), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
