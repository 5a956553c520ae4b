/*
 * Implements the resource-library scope DAO on a Room database. Each method wraps its key in a
 * small query object whose variant code picks the statement, then runs it through
 * DBUtil.performSuspending, or through FlowUtil.createFlow for the observable list. Lookups run
 * read-only without a transaction, and writes run in a transaction and return the suspension
 * marker unchanged or Unit.
 */
package app.media.db;

import androidx.room.RoomDatabase;

import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.ResourceLibraryScopeDao;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.DBUtil;

import java.util.List;

public final class ResourceLibraryScopeDaoImpl implements ResourceLibraryScopeDao {
    public final RoomDatabase db;

    /**
     * Built once with variant 15; insert hands this whole DAO to its DispatchLambda rather than
     * the adapter.
     */
    public final DaoInsertAdapter insertionAdapter;

    public ResourceLibraryScopeDaoImpl(AppDatabase_Impl __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.db = __db;
        this.insertionAdapter = new DaoInsertAdapter(15);
    }

    @Override
    public final Object insert(ResourceLibraryScopeEntity scope, Continuation<? super Unit> $completion) {
        DispatchLambda dispatchLambda = new DispatchLambda(1, this, scope);

        Object object = DBUtil.performSuspending(this.db, false, true, dispatchLambda, $completion);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final Object getBySourceId(String sourceId, Continuation<? super List<ResourceLibraryScopeEntity>> $completion) {
        // Variant 1 runs a one-shot list query for the source; observeBySourceId uses variant 0 of
        // the same class.
        KeyListQuery queryTask = new KeyListQuery(sourceId, 1);
        return DBUtil.performSuspending(this.db, true, false, queryTask, $completion);
    }

    @Override
    public final Object getById(String id, Continuation<? super ResourceLibraryScopeEntity> continuation) {
        // SourceIdLambda serves four keyed statements here: 29 for getById, and 27, 26 and 28 for
        // markMembershipReady, markMembershipUnready and deleteById.
        SourceIdLambda queryTask = new SourceIdLambda(id, 29);
        return DBUtil.performSuspending(this.db, true, false, queryTask, continuation);
    }

    @Override
    public final Flow<List<ResourceLibraryScopeEntity>> observeBySourceId(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        // The flow re-queries and emits whenever resource_library_scopes is invalidated, and on no
        // other table.
        String[] tables = {"resource_library_scopes"};
        KeyListQuery queryTask = new KeyListQuery(sourceId, 0);
        return androidx.room.coroutines.FlowUtil.createFlow(this.db, false, tables, queryTask);
    }

    @Override
    public final Object markMembershipReady(String id, Continuation<? super Unit> $completion) {
        SourceIdLambda mediaDaoCall = new SourceIdLambda(id, 27);

        // Ready and unready differ only in the variant code, 27 versus 26, passed with the same
        // id.
        Object object = DBUtil.performSuspending(this.db, false, true, mediaDaoCall, $completion);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final Object markMembershipUnready(String id, Continuation<? super Unit> $completion) {
        SourceIdLambda mediaDaoCall = new SourceIdLambda(id, 26);

        Object object = DBUtil.performSuspending(this.db, false, true, mediaDaoCall, $completion);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final Object deleteById(String id, Continuation<? super Unit> $completion) {
        SourceIdLambda mediaDaoCall = new SourceIdLambda(id, 28);

        Object object = DBUtil.performSuspending(this.db, false, true, mediaDaoCall, $completion);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
