/*
 * Database access for episode locks, where every method hands a block to a.a_2.Y together with the
 * database and the caller's coroutine continuation. Reads pass the flags true, false and writes
 * pass false, true. Writes other than deleteOldLocks hide the block's result and give the caller
 * either the suspension marker or Unit.INSTANCE, while reads return what Y returns. The block
 * classes are shared and are told apart only by a trailing number.
 */
package app.db.query;

import androidx.room.s1_2;

import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.EpisodeLockDao;
import com.garretec.tv.data.database.entity.EpisodeLockEntity;

import app.media.query.MediaQueryFunction;
import app.screen.DispatchAction;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EpisodeLockDaoImpl implements EpisodeLockDao {
    public final s1_2 __db;
    public final androidx.work.impl.model.b_2 __insertionAdapterOfEpisodeLockEntity = new androidx.work.impl.model.b_2(7);

    public EpisodeLockDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        // Every query in this DAO runs against this database instance, and nothing else is kept
        // between calls.
        this.__db = appDatabase_Impl;
    }

    @Override
    public Object delete(final String path, fj.d_2 continuation) {
        // Uses the same block class as getByMediaType (27) and getByPath (28), differing only in
        // the number 29.
        Object result = a.a_2.Y(this.__db, false, true, new androidx.work.impl.model.a_2(path, 29), continuation);
        // When the call suspends, the marker goes back to the caller. Otherwise the block's result
        // is replaced by Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(fj.d_2 continuation) {
        Object result = a.a_2.Y(this.__db, false, true, new MediaQueryFunction(4), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteByTmdbId(final int tmdbId, fj.d_2 continuation) {
        // p_2 takes 3 here and 4 in getByTmdbId, and in both cases the int is the tmdbId to match.
        Object result = a.a_2.Y(this.__db, false, true, new androidx.work.impl.model.p_2(tmdbId, 3), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteOldLocks(final long olderThan, fj.d_2 continuation) {
        // Unlike the other writes, the block's result is returned without being replaced by
        // Unit.INSTANCE.
        return a.a_2.Y(this.__db, false, true, new androidx.work.impl.model.t_2(olderThan, 2), continuation);
    }

    @Override
    public Object getAll(fj.d_2 continuation) {
        return a.a_2.Y(this.__db, true, false, new MediaQueryFunction(3), continuation);
    }

    @Override
    public Object getByMediaType(String mediaType, fj.d_2 continuation) {
        return a.a_2.Y(this.__db, true, false, new androidx.work.impl.model.a_2(mediaType, 27), continuation);
    }

    @Override
    public Object getByPath(String path, fj.d_2 continuation) {
        return a.a_2.Y(this.__db, true, false, new androidx.work.impl.model.a_2(path, 28), continuation);
    }

    @Override
    public Object getByTmdbId(int tmdbId, fj.d_2 continuation) {
        return a.a_2.Y(this.__db, true, false, new androidx.work.impl.model.p_2(tmdbId, 4), continuation);
    }

    @Override
    public Object getCount(fj.d_2 continuation) {
        // MediaQueryFunction takes 2 here, 3 in getAll and 4 in deleteAll.
        return a.a_2.Y(this.__db, true, false, new MediaQueryFunction(2), continuation);
    }

    @Override
    public Object getOldLocks(final long olderThan, fj.d_2 continuation) {
        // t_2 takes 3 here and 2 in deleteOldLocks, and both receive the same olderThan cutoff.
        return a.a_2.Y(this.__db, true, false, new androidx.work.impl.model.t_2(olderThan, 3), continuation);
    }

    @Override
    public Object insert(EpisodeLockEntity episodeLockEntity, fj.d_2 continuation) {
        Object result = a.a_2.Y(this.__db, false, true, new DispatchAction(22, this, episodeLockEntity), continuation);
        // The insert block gets this DAO and the entity. The caller sees only the suspension
        // marker or Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
