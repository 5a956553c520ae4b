/*
 * Implements the episode-lock data access interface on a Room database. Every method hands a small
 * query object to DBUtil.performSuspending and lets it run as a suspending call. Reads pass
 * read-only true and no transaction, while deletes and the insert pass read-only false and run
 * inside a transaction. The query objects carry the method's argument and an integer that tells
 * apart the uses of one class. delete, deleteAll, deleteByTmdbId and insert collapse any finished
 * result to Unit. deleteOldLocks and every read return the block's result as is.
 */
package app.media.db;

import androidx.room.RoomDatabase;

import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.EpisodeLockDao;
import com.garretec.tv.data.database.entity.EpisodeLockEntity;


import androidx.room.util.DBUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
public final class EpisodeLockDaoImpl implements EpisodeLockDao {
    public final RoomDatabase __db;
    /**
     * Created once per DAO with selector 7; it is final, so it is never replaced.
     */
    public final DaoInsertAdapter __insertAdapterOfEpisodeLockEntity;

    public EpisodeLockDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        // A null database is rejected at once, with the parameter named __db in the error.
        Intrinsics.checkNotNullParameter(appDatabase_Impl, "__db");
        this.__db = appDatabase_Impl;
        this.__insertAdapterOfEpisodeLockEntity = new DaoInsertAdapter(7);
    }

    @Override
    public final Object delete(String key, Continuation continuation) {
        // EpisodeLockQuery is shared by delete, getByMediaType and getByPath, which pass 29, 27
        // and 28 alongside their string.
        Object objPerformInTransaction = DBUtil.performSuspending(this.__db, false, true, new EpisodeLockQuery(key, 29), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends, and any other outcome is
        // reported as Unit, dropping the block's own value.
        return objPerformInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformInTransaction : Unit.INSTANCE;
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // SourceBatchLambda selectors 14, 13 and 12 serve deleteAll, getAll and getCount, none of
        // which takes an argument.
        Object objPerformInTransaction = DBUtil.performSuspending(this.__db, false, true, new SourceBatchLambda(14), continuation);
        return objPerformInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformInTransaction : Unit.INSTANCE;
    }

    @Override
    public final Object deleteByTmdbId(int tmdbId, Continuation continuation) {
        // TmdbIdQuery takes selector 3 for this delete and 4 for getByTmdbId.
        Object objPerformInTransaction = DBUtil.performSuspending(this.__db, false, true, new TmdbIdQuery(tmdbId, 3), continuation);
        return objPerformInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformInTransaction : Unit.INSTANCE;
    }

    @Override
    public final Object deleteOldLocks(long time, Continuation continuation) {
        // Unlike the other deletes, the block's result is returned unchanged instead of being
        // replaced by Unit.
        return DBUtil.performSuspending(this.__db, false, true, new TimeQuery(time, 2), continuation);
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // Read-only and outside a transaction, the result of the query object goes straight back
        // to the caller.
        return DBUtil.performSuspending(this.__db, true, false, new SourceBatchLambda(13), continuation);
    }

    @Override
    public final Object getByMediaType(String mediaType, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new EpisodeLockQuery(mediaType, 27), continuation);
    }

    @Override
    public final Object getByPath(String path, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new EpisodeLockQuery(path, 28), continuation);
    }

    @Override
    public final Object getByTmdbId(int tmdbId, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new TmdbIdQuery(tmdbId, 4), continuation);
    }

    @Override
    public final Object getCount(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new SourceBatchLambda(12), continuation);
    }

    @Override
    public final Object getOldLocks(long time, Continuation continuation) {
        // TimeQuery takes selector 3 here and 2 for deleteOldLocks, each with the same cut-off
        // time.
        return DBUtil.performSuspending(this.__db, true, false, new TimeQuery(time, 3), continuation);
    }

    @Override
    public final Object insert(EpisodeLockEntity episodeLockEntity, Continuation continuation) {
        // The write lambda receives this DAO and the entity, with selector 22 telling it apart
        // from other DispatchLambda uses.
        Object objPerformInTransaction = DBUtil.performSuspending(this.__db, false, true, new DispatchLambda(22, this, episodeLockEntity), continuation);
        return objPerformInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformInTransaction : Unit.INSTANCE;
    }
}
