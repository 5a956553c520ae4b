/*
 * Implements MediaSourceDao by wrapping each query or write in a lambda and running it through
 * DBUtil.performSuspending on the shared RoomDatabase. getAllSources is the exception: it builds
 * an observable Flow with FlowUtil.createFlow over media_sources. Lookups return whatever their
 * lambda yields, while most writes return either the suspension marker or Unit.INSTANCE. Several
 * methods use the same lambda class and differ only in the integer argument, so a number must not
 * be moved from one method to another.
 */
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
 * Room-style DAO for the media_sources table. Reads pass (true, false) to DBUtil.performSuspending and writes pass
 * (false, true); keep that pairing when adding methods.
 */
public final class MediaSourceDaoImpl implements MediaSourceDao {
    /**
     * The database every call runs against; the constructor accepts only an AppDatabase_Impl and
     * rejects null.
     */
    public final RoomDatabase __db;
    public final DaoInsertAdapter insertAdapter;
    public final DaoUpdateAdapter updateAdapter;

    public MediaSourceDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        Intrinsics.checkNotNullParameter(appDatabase_Impl, "__db");
        this.__db = appDatabase_Impl;
        // Both adapters are created once per DAO and kept in final fields, so every write through
        // this instance uses the same pair.
        this.insertAdapter = new DaoInsertAdapter(16);
        this.updateAdapter = new DaoUpdateAdapter(3);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object deleteAllSources(kotlin.coroutines.Continuation continuation) {
        // The write result is checked against the suspension marker. A suspended call hands the
        // marker back so the caller waits; otherwise it returns the fixed Unit.INSTANCE value.
        Object withTransaction = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new SourceBatchLambda(2), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object deleteSourceById(String str, kotlin.coroutines.Continuation continuation) {
        // Here SourceIdLambda takes the id first and a number second; the reads below pass the
        // number first and also hand over this DAO.
        Object withTransaction = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new SourceIdLambda(str, 21), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object findByHostAndShare(String host, int port, String share, kotlin.coroutines.Continuation continuation) {
        // Reads return the lambda's result directly, with no collapsing to Unit.INSTANCE.
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new HostShareLambda(host, port, share, this, 6), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object findDuplicate(String host, String sourceId, kotlin.coroutines.Continuation continuation) {
        // findDuplicate matches on host and sourceId only, while findSmbDuplicate and
        // findByHostAndShare also take a port and a share.
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new StringPairLambda(host, sourceId, this, 16), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object findSmbDuplicate(String host, int port, String share, kotlin.coroutines.Continuation continuation) {
        // Uses the same lambda class and arguments as findByHostAndShare; only the number 5
        // instead of 6 tells the two lookups apart.
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new HostShareLambda(host, port, share, this, 5), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final kotlinx.coroutines.flow.Flow getAllSources() {
        // The flow is tied to the media_sources table, so Room re-runs the query and emits a fresh
        // result after writes that change that table.
        return androidx.room.coroutines.FlowUtil.createFlow(this.__db, false, new String[]{"media_sources"}, new SourceBatchLambda(3, this));
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object getAllSourcesOnce(kotlin.coroutines.Continuation continuation) {
        // One-shot counterpart of getAllSources: it reads once through performSuspending and does
        // not observe the table.
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new SourceBatchLambda(0, this), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object getSourceById(String str, kotlin.coroutines.Continuation continuation) {
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new SourceIdLambda(22, str, this), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object getSourceCount(kotlin.coroutines.Continuation continuation) {
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new SourceBatchLambda(4), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object getSourcesByType(String str, kotlin.coroutines.Continuation continuation) {
        // getSourceById and getSourcesByType share SourceIdLambda with this DAO and differ by 22
        // versus 23, so the string is an id in one and a type in the other.
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new SourceIdLambda(23, str, this), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object getSourcesNeedingMigration(kotlin.coroutines.Continuation continuation) {
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new SourceBatchLambda(1, this), continuation);
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object insertAllSources(final List list, kotlin.coroutines.Continuation continuation) {
        // insertAllSources and insertSource use different lambda classes, DispatchLambda and
        // SourceWriteLambda, and both are given this DAO.
        Object withTransaction = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new DispatchLambda(26, this, list), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object insertSource(final MediaSourceEntity source, kotlin.coroutines.Continuation continuation) {
        Object withTransaction = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new SourceWriteLambda(this, source, 1), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object markAsMigrated(String sourceId, kotlin.coroutines.Continuation continuation) {
        Object withTransaction = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new SourceIdLambda(sourceId, 24), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object refreshVisibleItemCount(String str, kotlin.coroutines.Continuation continuation) {
        Object withTransaction = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new SourceIdLambda(str, 20), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object updateScrapingProgress(String str, int i, int i2, kotlin.coroutines.Continuation continuation) {
        // SourceListFlow takes its arguments as (i, str, i2), not in the method's (str, i, i2)
        // order, so they must be passed exactly as written here.
        Object withTransaction = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new SourceListFlow(i, str, i2), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object updateSource(final MediaSourceEntity source, kotlin.coroutines.Continuation continuation) {
        // updateSource and insertSource pass the same lambda class and entity and are told apart
        // only by 0 versus 1.
        Object withTransaction = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new SourceWriteLambda(this, source, 0), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object updateSourceStatus(String str, Long l, int i, String str2, Integer num, kotlin.coroutines.Continuation continuation) {
        // SourceStatusUpdate receives the arguments reordered as (l, i, str2, num, str), with the
        // id str last; l and num are boxed and may be null.
        Object withTransaction = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new SourceStatusUpdate(l, i, str2, num, str), continuation);
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }

    @Override // com.garretec.tv.data.database.dao.MediaSourceDao
    public final Object updateValidationStatus(String str, String str2, String str3, int i, String str4, kotlin.coroutines.Continuation continuation) {
        // Unlike the other writes, this result goes back unchanged and is never replaced by
        // Unit.INSTANCE.
        return androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new SourceStatusUpdate(i, str4, str, str2, str3), continuation);
    }
}
