/*
 * Implements the semantic cache DAO by handing each operation to DatabaseCalls.performSuspending,
 * together with the Room database and a query object, so every method is a suspending call driven
 * by the given Continuation. The two reads pass the flags true, false and return the call's result
 * as is. The two writes pass false, true and discard the result.
 */
package app.db.query;

import androidx.room.RoomDatabase;

import androidx.work.impl.model.b_2;
import androidx.work.impl.model.t_2;
import app.media.query.MediaQueryFunction;
import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.SemanticCacheDao;
import com.garretec.tv.data.database.entity.SemanticCacheEntity;
import kotlin.coroutines.Continuation;
import database.DatabaseCalls;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SemanticCacheDaoImpl implements SemanticCacheDao {
    public final b_2 __insertionAdapterOfSemanticCacheEntity;
    public final RoomDatabase __db;

    public SemanticCacheDaoImpl(AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfSemanticCacheEntity = new b_2(17);
    }

    @Override
    public Object insert(SemanticCacheEntity semanticCacheEntity, Continuation<? super Unit> continuation) {
        // A COROUTINE_SUSPENDED result must be returned untouched so the coroutine can resume
        // later; otherwise the write has finished and Unit is returned.
        Object result = DatabaseCalls.performSuspending(this.__db, false, true, new DispatchFunction(3, this, semanticCacheEntity), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        return DatabaseCalls.performSuspending(this.__db, true, false, new MediaQueryFunction(26), continuation);
    }

    @Override
    public Object deleteOldCache(long j, Continuation<? super Unit> continuation) {
        // The cutoff j goes into the query object, and the return follows the same suspend-or-Unit
        // rule as insert.
        Object result = DatabaseCalls.performSuspending(this.__db, false, true, new t_2(j, 8), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getByTitle(String str, Continuation<? super SemanticCacheEntity> continuation) {
        // The title is passed into the query object, and the result, suspension marker included,
        // is returned directly.
        return DatabaseCalls.performSuspending(this.__db, true, false, new LibraryScopeQuery(str, 3), continuation);
    }
}
