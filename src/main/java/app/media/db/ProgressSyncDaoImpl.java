/*
 * Implements progress-sync data access on a Room database, covering cloud progress rows, an outbox
 * of progress changes, per-id sync state and media lookups. Every method wraps a query or write
 * object in DBUtil.performSuspending. Reads run read-only outside a transaction, while ackOutbox,
 * updateRetry and the three upserts run as write transactions. The upserts and the media lookups
 * hand this DAO to their lambdas along with their arguments. parseSyncStatus is a static helper
 * that turns a stored status string into its ScrapeStatus constant.
 */
package app.media.db;

import androidx.room.RoomDatabase;

import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.ProgressSyncDao;
import com.garretec.tv.data.database.entity.CloudProgressEntity;
import com.garretec.tv.data.database.entity.ProgressOutboxEntity;
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity;

import app.scan.ScrapeStatus;

import androidx.room.util.DBUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
public final class ProgressSyncDaoImpl implements ProgressSyncDao {
    public final RoomDatabase __db;
    /**
     * One insert adapter per entity kind, built with selectors 12, 13 and 14 and never replaced
     * after construction.
     */
    public final DaoInsertAdapter __insertAdapterOfCloudProgressEntity;
    public final DaoInsertAdapter __insertAdapterOfProgressOutboxEntity;
    public final DaoInsertAdapter __insertAdapterOfProgressSyncStateEntity;

    public ProgressSyncDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        // A null database is rejected before any field is set.
        Intrinsics.checkNotNullParameter(appDatabase_Impl, "__db");
        this.__db = appDatabase_Impl;
        this.__insertAdapterOfCloudProgressEntity = new DaoInsertAdapter(12);
        this.__insertAdapterOfProgressOutboxEntity = new DaoInsertAdapter(13);
        this.__insertAdapterOfProgressSyncStateEntity = new DaoInsertAdapter(14);
    }

    /**
     * Only the exact upper-case names match. For example, "SUCCESS" yields SUCCESS, while
     * "success" throws IllegalArgumentException with the value appended. A null value makes the
     * string switch throw NullPointerException.
     */
    public static ScrapeStatus parseSyncStatus(String value) {
        switch (value) {
            case "FAILED":
                return ScrapeStatus.FAILED;
            case "PENDING":
                return ScrapeStatus.PENDING;
            case "REASONING":
                return ScrapeStatus.REASONING;
            case "REASONING_FAILED":
                return ScrapeStatus.REASONING_FAILED;
            case "SUCCESS":
                return ScrapeStatus.SUCCESS;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    @Override
    public final Object ackOutbox(long id, String key, long value, Continuation continuation) {
        // The outbox query receives id, value, key, reordered from this method's id, key, value.
        return DBUtil.performSuspending(this.__db, false, true, new OutboxQuery(id, value, key), continuation);
    }

    @Override
    public final Object cloudAppliedTo(long id, String key, Continuation continuation) {
        // UserKeyQuery is shared by cloudAppliedTo, getOutbox, countOutbox and getCloud, with
        // selectors 4, 5, 6 and 7 and the same id and key.
        return DBUtil.performSuspending(this.__db, true, false, new UserKeyQuery(id, key, 4), continuation);
    }

    @Override
    public final Object countOutbox(long id, String key, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new UserKeyQuery(id, key, 6), continuation);
    }

    @Override
    public final Object dueOutbox(long id, long value, int count, Continuation continuation) {
        // The count comes first in the query object's arguments, followed by id and value.
        return DBUtil.performSuspending(this.__db, true, false, new ProgressOutboxQuery(count, id, value), continuation);
    }

    @Override
    public final Object getCloud(long id, String key, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new UserKeyQuery(id, key, 7), continuation);
    }

    @Override
    public final Object getOutbox(long id, String key, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new UserKeyQuery(id, key, 5), continuation);
    }

    @Override
    public final Object getState(long id, Continuation continuation) {
        // TimeQuery selectors 4, 5, 6 and 7 serve getState, maxLocalSeq, pendingCloud and
        // nextRetryAt, each with the single long id.
        return DBUtil.performSuspending(this.__db, true, false, new TimeQuery(id, 4), continuation);
    }

    @Override
    public final Object maxLocalSeq(long id, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new TimeQuery(id, 5), continuation);
    }

    @Override
    public final Object mediaByPath(String path, Continuation continuation) {
        // The media lookups by path, path plus source, and TMDB id all pass this DAO to their
        // query object.
        return DBUtil.performSuspending(this.__db, true, false, new SourceIdLambda(25, path, this), continuation);
    }

    @Override
    public final Object mediaByPathAndSource(String path, String source, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new StringPairLambda(path, source, this, 17), continuation);
    }

    @Override
    public final Object mediaByTmdbId(int tmdbId, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new TmdbIdQuery(tmdbId, 13, this), continuation);
    }

    @Override
    public final Object nextRetryAt(long id, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new TimeQuery(id, 7), continuation);
    }

    @Override
    public final Object pendingCloud(long id, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new TimeQuery(id, 6), continuation);
    }

    @Override
    public final Object updateRetry(long id, String key, int count, long value, Continuation continuation) {
        // The retry update receives count and value before id and key.
        Object objPerformInTransaction = DBUtil.performSuspending(this.__db, false, true, new OutboxRetryUpdate(count, value, id, key), continuation);
        // A suspension is passed up unchanged, and a completed update reports Unit.
        return objPerformInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformInTransaction : Unit.INSTANCE;
    }

    @Override
    public final Object upsertCloud(CloudProgressEntity cloudProgressEntity, Continuation continuation) {
        // Upserts use DispatchLambda selectors 29, 0 and 28 for cloud, outbox and state.
        Object objPerformInTransaction = DBUtil.performSuspending(this.__db, false, true, new DispatchLambda(29, this, cloudProgressEntity), continuation);
        return objPerformInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformInTransaction : Unit.INSTANCE;
    }

    @Override
    public final Object upsertOutbox(ProgressOutboxEntity progressOutboxEntity, Continuation continuation) {
        Object objPerformInTransaction = DBUtil.performSuspending(this.__db, false, true, new DispatchLambda(0, this, progressOutboxEntity), continuation);
        return objPerformInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformInTransaction : Unit.INSTANCE;
    }

    @Override
    public final Object upsertState(ProgressSyncStateEntity progressSyncStateEntity, Continuation continuation) {
        Object objPerformInTransaction = DBUtil.performSuspending(this.__db, false, true, new DispatchLambda(28, this, progressSyncStateEntity), continuation);
        return objPerformInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformInTransaction : Unit.INSTANCE;
    }
}
