package app.media.db;

import androidx.room.RoomDatabase;
import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.MediaSourceDao;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Room-style DAO for the media_sources table. Reads pass (true, false) to gp.a_2.X and writes pass
 * (false, true); keep that pairing when adding methods.
 */
public final class MediaSourceDaoImpl implements MediaSourceDao {
    public final RoomDatabase __db;
    public final androidx.work.impl.model.b_2 insertAdapter;
    public final androidx.work.impl.model.w_2 updateAdapter;

    public MediaSourceDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        Intrinsics.checkNotNullParameter(appDatabase_Impl, "__db");
        this.__db = appDatabase_Impl;
        this.insertAdapter = new androidx.work.impl.model.b_2(this);
        this.updateAdapter = new androidx.work.impl.model.w_2(this);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object deleteAllSources(gj.d_2 continuation) {
        // The write result is checked against the suspension marker. A suspended call hands the
        // marker back so the caller waits; otherwise it returns the fixed Unit.INSTANCE value.
        Object withTransaction = gp.a_2.X(this.__db, false, true, new SourceBatchLambda(2), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object deleteSourceById(String str, gj.d_2 continuation) {
        Object withTransaction = gp.a_2.X(this.__db, false, true, new SourceIdLambda(str, 21), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object findByHostAndShare(String host, int port, String share, gj.d_2 continuation) {
        // Reads return the lambda's result directly, with no collapsing to Unit.INSTANCE.
        return gp.a_2.X(this.__db, true, false, new HostShareLambda(host, port, share, this, 6), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object findDuplicate(String host, String sourceId, gj.d_2 continuation) {
        return gp.a_2.X(this.__db, true, false, new StringPairLambda(host, sourceId, this, 16), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object findSmbDuplicate(String host, int port, String share, gj.d_2 continuation) {
        return gp.a_2.X(this.__db, true, false, new HostShareLambda(host, port, share, this, 5), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final zm.g_2 getAllSources() {
        // Only media_sources is listed for this stream. If the query comes to depend on another
        // table, that table has to be listed here too.
        return kotlin.reflect.c0_2.u(this.__db, false, new String[]{"media_sources"}, new SourceBatchLambda(3, this));
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object getAllSourcesOnce(gj.d_2 continuation) {
        return gp.a_2.X(this.__db, true, false, new SourceBatchLambda(0, this), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object getSourceById(String str, gj.d_2 continuation) {
        return gp.a_2.X(this.__db, true, false, new SourceIdLambda(22, str, this), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object getSourceCount(gj.d_2 continuation) {
        return gp.a_2.X(this.__db, true, false, new SourceBatchLambda(4), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object getSourcesByType(String str, gj.d_2 continuation) {
        return gp.a_2.X(this.__db, true, false, new SourceIdLambda(23, str, this), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object getSourcesNeedingMigration(gj.d_2 continuation) {
        return gp.a_2.X(this.__db, true, false, new SourceBatchLambda(1, this), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object insertAllSources(final List list, gj.d_2 continuation) {
        Object withTransaction = gp.a_2.X(this.__db, false, true, new androidx.compose.foundation.layout.e1_2(26, this, list), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object insertSource(final MediaSourceEntity source, gj.d_2 continuation) {
        Object withTransaction = gp.a_2.X(this.__db, false, true, new SourceEntityWriter(this, source, 1), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object markAsMigrated(String sourceId, gj.d_2 continuation) {
        Object withTransaction = gp.a_2.X(this.__db, false, true, new SourceIdLambda(sourceId, 24), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object refreshVisibleItemCount(String str, gj.d_2 continuation) {
        Object withTransaction = gp.a_2.X(this.__db, false, true, new SourceIdLambda(str, 20), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object updateScrapingProgress(String str, int i, int i2, gj.d_2 continuation) {
        // SourceListFlow takes the two counts around the id (i, str, i2), not the parameter order
        // of this method.
        Object withTransaction = gp.a_2.X(this.__db, false, true, new SourceListFlow(i, str, i2), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object updateSource(final MediaSourceEntity source, gj.d_2 continuation) {
        Object withTransaction = gp.a_2.X(this.__db, false, true, new SourceEntityWriter(this, source, 0), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object updateSourceStatus(String str, Long l, int i, String str2, Integer num, gj.d_2 continuation) {
        // c0_2 receives the id last, after the status fields, so its order differs from the
        // parameter list here.
        Object withTransaction = gp.a_2.X(this.__db, false, true, new androidx.compose.foundation.layout.c0_2(l, i, str2, num, str), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object updateValidationStatus(String str, String str2, String str3, int i, String str4, gj.d_2 continuation) {
        // Unlike the other writes, this result goes back unchanged and is never replaced by
        // Unit.INSTANCE.
        return gp.a_2.X(this.__db, false, true, new androidx.compose.foundation.layout.c0_2(i, str4, str, str2, str3), continuation);
    }
}
