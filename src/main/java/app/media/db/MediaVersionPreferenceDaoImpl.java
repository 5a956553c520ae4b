package app.media.db;

import androidx.room.RoomDatabase;
import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao;
import com.garretec.tv.data.database.entity.MediaVersionPreference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * DAO for per-media version preferences. Writes pass (false, true) to gp.a_2.X and the lookup
 * passes (true, false).
 */
public final class MediaVersionPreferenceDaoImpl implements MediaVersionPreferenceDao {
    public final RoomDatabase __db;
    public final androidx.work.impl.model.b_2 insertAdapter;

    public MediaVersionPreferenceDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        Intrinsics.checkNotNullParameter(appDatabase_Impl, "__db");
        this.__db = appDatabase_Impl;
        this.insertAdapter = new androidx.work.impl.model.b_2(11);
    }

    @Override // com.garretec.tv.data.database.dao.MediaVersionPreferenceDao
    public final Object cleanDeletedSources(gj.d_2 continuation) {
        Object withTransaction = gp.a_2.X(this.__db, false, true, new SourceBatchLambda(5), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaVersionPreferenceDao
    public final Object get(int i, String str, gj.d_2 continuation) {
        // The key is passed to h_2 as the int first, then the string, matching this method's
        // parameters.
        return gp.a_2.X(this.__db, true, false, new androidx.work.impl.model.h_2(i, str, 9), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaVersionPreferenceDao
    public final Object save(final MediaVersionPreference preference, gj.d_2 continuation) {
        // When the call suspends, the marker is passed through; otherwise the fixed Unit.INSTANCE
        // value is returned.
        Object withTransaction = gp.a_2.X(this.__db, false, true, new androidx.compose.foundation.layout.e1_2(27, this, preference), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }
}
