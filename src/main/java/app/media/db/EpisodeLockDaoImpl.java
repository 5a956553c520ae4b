package app.media.db;

import androidx.room.RoomDatabase;

import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.EpisodeLockDao;
import com.garretec.tv.data.database.entity.EpisodeLockEntity;

import app.media.sync.DatabaseQuery;

import gp.SegmentHeader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
/**
 * Reads run through performInTransaction with (true, false), writes with (false, true).
 */
public final class EpisodeLockDaoImpl implements EpisodeLockDao {
    public final RoomDatabase __db;
    public final androidx.work.impl.model.b_2 __insertAdapterOfEpisodeLockEntity;

    public EpisodeLockDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        Intrinsics.checkNotNullParameter(appDatabase_Impl, "__db");
        this.__db = appDatabase_Impl;
        this.__insertAdapterOfEpisodeLockEntity = new androidx.work.impl.model.b_2(7);
    }

    @Override
    public final Object delete(String key, Continuation continuation) {
        // Suspension passes through. A completed delete reports Unit, not a row count.
        Object objPerformInTransaction = SegmentHeader.performInTransaction(this.__db, false, true, new androidx.work.impl.model.a_2(key, 29), continuation);
        return objPerformInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformInTransaction : Unit.INSTANCE;
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // Same Unit-or-suspend handling as delete.
        Object objPerformInTransaction = SegmentHeader.performInTransaction(this.__db, false, true, new DatabaseQuery(14), continuation);
        return objPerformInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformInTransaction : Unit.INSTANCE;
    }

    @Override
    public final Object deleteByTmdbId(int tmdbId, Continuation continuation) {
        // Same Unit-or-suspend handling as delete.
        Object objPerformInTransaction = SegmentHeader.performInTransaction(this.__db, false, true, new androidx.work.impl.model.p_2(tmdbId, 3), continuation);
        return objPerformInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformInTransaction : Unit.INSTANCE;
    }

    @Override
    public final Object deleteOldLocks(long time, Continuation continuation) {
        // Unlike the other deletes, this returns the block's result unchanged rather than Unit.
        return SegmentHeader.performInTransaction(this.__db, false, true, new androidx.work.impl.model.t_2(time, 2), continuation);
    }

    @Override
    public final Object getAll(Continuation continuation) {
        return SegmentHeader.performInTransaction(this.__db, true, false, new DatabaseQuery(13), continuation);
    }

    @Override
    public final Object getByMediaType(String mediaType, Continuation continuation) {
        return SegmentHeader.performInTransaction(this.__db, true, false, new androidx.work.impl.model.a_2(mediaType, 27), continuation);
    }

    @Override
    public final Object getByPath(String path, Continuation continuation) {
        return SegmentHeader.performInTransaction(this.__db, true, false, new androidx.work.impl.model.a_2(path, 28), continuation);
    }

    @Override
    public final Object getByTmdbId(int tmdbId, Continuation continuation) {
        return SegmentHeader.performInTransaction(this.__db, true, false, new androidx.work.impl.model.p_2(tmdbId, 4), continuation);
    }

    @Override
    public final Object getCount(Continuation continuation) {
        return SegmentHeader.performInTransaction(this.__db, true, false, new DatabaseQuery(12), continuation);
    }

    @Override
    public final Object getOldLocks(long time, Continuation continuation) {
        // Takes the same time argument as deleteOldLocks, so the two can be paired to list and
        // then remove the same locks.
        return SegmentHeader.performInTransaction(this.__db, true, false, new androidx.work.impl.model.t_2(time, 3), continuation);
    }

    @Override
    public final Object insert(EpisodeLockEntity episodeLockEntity, Continuation continuation) {
        // Suspension passes through. A completed insert reports Unit.
        Object objPerformInTransaction = SegmentHeader.performInTransaction(this.__db, false, true, new androidx.compose.foundation.layout.e1_2(22, this, episodeLockEntity), continuation);
        return objPerformInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformInTransaction : Unit.INSTANCE;
    }
}
