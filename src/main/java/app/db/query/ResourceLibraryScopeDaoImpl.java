/*
 * Database access for resource library scopes, where each suspend method passes the database, two
 * flags and a query block to a.a_2.Y along with the caller's continuation. Reads pass true, false
 * and return Y's result as is. Writes pass false, true and give back either the suspension marker
 * or Unit.INSTANCE. observeBySourceId is not suspend: it hands the database, the table name
 * resource_library_scopes and a block to fp.a_2.s, and returns what that call builds.
 */
package app.db.query;

import androidx.room.s1_2;

import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.ResourceLibraryScopeDao;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResourceLibraryScopeDaoImpl implements ResourceLibraryScopeDao {
    public final s1_2 __db;
    public final androidx.work.impl.model.b_2 __insertionAdapterOfResourceLibraryScopeEntity = new androidx.work.impl.model.b_2(15);

    public ResourceLibraryScopeDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
    }

    @Override
    public Object deleteById(final String id, fj.d_2 continuation) {
        // LibraryQueries takes 29 here, 28 in markMembershipReady and 27 in markMembershipUnready,
        // and all three are keyed by id.
        Object result = a.a_2.Y(this.__db, false, true, new LibraryQueries(id, 29), continuation);
        // The Kotlin suspension marker is passed through unchanged. Otherwise the block's result
        // is dropped and Unit.INSTANCE is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object getById(String id, fj.d_2 continuation) {
        // LibraryScopeQuery takes 0 here and 2 in getBySourceId, and observeBySourceId uses 1.
        return a.a_2.Y(this.__db, true, false, new LibraryScopeQuery(id, 0), continuation);
    }

    @Override
    public Object getBySourceId(String sourceId, fj.d_2 continuation) {
        return a.a_2.Y(this.__db, true, false, new LibraryScopeQuery(sourceId, 2), continuation);
    }

    @Override
    public Object insert(ResourceLibraryScopeEntity resourceLibraryScopeEntity, fj.d_2 continuation) {
        Object result = a.a_2.Y(this.__db, false, true, new DispatchFunction(1, this, resourceLibraryScopeEntity), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object markMembershipReady(final String id, fj.d_2 continuation) {
        Object result = a.a_2.Y(this.__db, false, true, new LibraryQueries(id, 28), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object markMembershipUnready(final String id, fj.d_2 continuation) {
        Object result = a.a_2.Y(this.__db, false, true, new LibraryQueries(id, 27), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public ym.h_2 observeBySourceId(String sourceId) {
        // Fails at once on a null sourceId, before anything is built; the suspend methods here
        // make no such check.
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        return fp.a_2.s(this.__db, false, new String[]{"resource_library_scopes"}, new LibraryScopeQuery(sourceId, 1));
    }
}
