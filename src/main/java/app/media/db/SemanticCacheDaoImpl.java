/*
 * Implements the semantic cache DAO on Room, routing each method through DBUtil.performSuspending.
 * Lookups and the count run read-only without a transaction, while deletion and insert are
 * writable and run inside one. Methods with nothing to report return the suspension marker or Unit
 * and discard the block's result.
 */
package app.media.db;

import androidx.room.RoomDatabase;

import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.SemanticCacheDao;
import com.garretec.tv.data.database.entity.SemanticCacheEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticCacheDaoImpl implements SemanticCacheDao {
    public final RoomDatabase __db;
    public final DaoInsertAdapter insertAdapter;

    public SemanticCacheDaoImpl(AppDatabase_Impl db) {
        Intrinsics.checkNotNullParameter(db, "__db");
        this.__db = db;
        // Built once and kept on the DAO; insert passes this DAO into its block rather than the
        // adapter itself.
        this.insertAdapter = new DaoInsertAdapter(17);
    }

    @Override
    public final Object deleteOldCache(long j, Continuation continuation) {
        // The long cutoff goes straight to the delete block; which rows count as old is decided by
        // that block's statement.
        TimeQuery queryFunction = new TimeQuery(j, 8);
        Object result = DBUtil.performSuspending(this.__db, false, true, queryFunction, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object getByTitle(String str, Continuation continuation) {
        KeyListQuery queryTask = new KeyListQuery(str, 2);
        return DBUtil.performSuspending(this.__db, true, false, queryTask, continuation);
    }

    @Override
    public final Object getCount(Continuation continuation) {
        SourceBatchLambda displayMode = new SourceBatchLambda(6);
        return DBUtil.performSuspending(this.__db, true, false, displayMode, continuation);
    }

    @Override
    public final Object insert(SemanticCacheEntity semanticCacheEntity, Continuation continuation) {
        DispatchLambda dispatchLambda = new DispatchLambda(3, this, semanticCacheEntity);
        Object result = DBUtil.performSuspending(this.__db, false, true, dispatchLambda, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
