/*
 * Implements MediaVersionPreferenceDao over the shared RoomDatabase. get looks up one preference
 * by an int and a string through TmdbKeyQuery as a read. save writes a MediaVersionPreference
 * through DispatchLambda with this DAO, and cleanDeletedSources runs a SourceBatchLambda as a
 * write. Both writes return either the suspension marker or Unit.INSTANCE.
 */
package app.media.db;

import androidx.room.RoomDatabase;
import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao;
import com.garretec.tv.data.database.entity.MediaVersionPreference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * DAO for per-media version preferences. Writes pass (false, true) to DBUtil.performSuspending and the lookup
 * passes (true, false).
 */
public final class MediaVersionPreferenceDaoImpl implements MediaVersionPreferenceDao {
    public final RoomDatabase __db;
    public final DaoInsertAdapter insertAdapter;

    public MediaVersionPreferenceDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        Intrinsics.checkNotNullParameter(appDatabase_Impl, "__db");
        this.__db = appDatabase_Impl;
        // The insert adapter is built once with the DAO and kept in a final field for the DAO's
        // lifetime.
        this.insertAdapter = new DaoInsertAdapter(11);
    }

    @Override // com.garretec.tv.data.database.dao.MediaVersionPreferenceDao
    public final Object cleanDeletedSources(kotlin.coroutines.Continuation continuation) {
        // Captures no arguments, so the rows it affects are chosen inside the lambda.
        Object withTransaction = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new SourceBatchLambda(5), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaVersionPreferenceDao
    public final Object get(int i, String str, kotlin.coroutines.Continuation continuation) {
        // Unlike the two writes, the lookup's result is returned exactly as the lambda produced
        // it.
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new TmdbKeyQuery(i, str, 9), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaVersionPreferenceDao
    public final Object save(final MediaVersionPreference preference, kotlin.coroutines.Continuation continuation) {
        // When the call suspends, the marker is passed through; otherwise the fixed Unit.INSTANCE
        // value is returned.
        Object withTransaction = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new DispatchLambda(27, this, preference), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }
}
