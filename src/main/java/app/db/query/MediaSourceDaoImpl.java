/*
 * Implements MediaSourceDao on a RoomDatabase by wrapping each operation in a small callable
 * object and handing it, together with the database and the caller's continuation, to a.a_2.Y.
 * getAllSources alone goes to fp.a_2.s with the media_sources table name and returns a Flow. A few
 * helper classes serve many methods and are told apart by an int selector or by which constructor
 * is used, so the numbers here must match the cases those classes implement. Query methods pass
 * the flags true, false and write methods pass false, true; most writes forward a suspension
 * marker unchanged and otherwise report Unit.
 */
package app.db.query;

import androidx.room.RoomDatabase;

import app.media.query.MediaQueryFunction;
import app.screen.DaoAction;

import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.MediaSourceDao;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSourceDaoImpl implements MediaSourceDao {
    public final RoomDatabase __db;
    public final androidx.work.impl.model.b_2 __insertAdapterOfMediaSourceEntity;
    public final androidx.work.impl.model.w_2 __updateAdapterOfMediaSourceEntity;

    public MediaSourceDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        // A null database is rejected with an exception before any field is assigned.
        Intrinsics.checkNotNullParameter(appDatabase_Impl, "__db");
        this.__db = appDatabase_Impl;
        // Both adapters are built with a reference to this DAO during construction, so they exist
        // before any insert or update method runs.
        this.__insertAdapterOfMediaSourceEntity = new androidx.work.impl.model.b_2(this);
        this.__updateAdapterOfMediaSourceEntity = new androidx.work.impl.model.w_2(this);
    }

    @Override
    public final Flow getAllSources() {
        // The table list names only media_sources, and it is passed with the false flag and the
        // query to build the returned Flow.
        String[] strArr = {"media_sources"};
        MediaQueryFunction query = new MediaQueryFunction(23, this);
        return fp.a_2.s(this.__db, false, strArr, query);
    }

    @Override
    public final Object getAllSourcesOnce(Continuation continuation) {
        MediaQueryFunction query = new MediaQueryFunction(20, this);
        // Every read from here on passes true, false to Y and returns its result unchanged,
        // whether that is a value or the suspension marker.
        return a.a_2.Y(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object getSourcesByType(String type, Continuation continuation) {
        SourceIdStatement query = new SourceIdStatement(24, type, this);
        return a.a_2.Y(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object getSourceById(String sourceId, Continuation continuation) {
        // SourceIdStatement takes (selector, String, this) for reads; writes below use the
        // (String, selector) constructor with no DAO reference.
        SourceIdStatement query = new SourceIdStatement(23, sourceId, this);
        return a.a_2.Y(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object getSourceCount(Continuation continuation) {
        // This variant is built from the selector alone and gets no DAO reference, as is also the
        // case for deleteAllSources.
        MediaQueryFunction query = new MediaQueryFunction(24);
        return a.a_2.Y(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object insertSource(MediaSourceEntity mediaSourceEntity, Continuation continuation) {
        // The trailing 1 makes SourceWriteAction insert; updateSource passes 0 to the same class.
        SourceWriteAction action = new SourceWriteAction(this, mediaSourceEntity, 1);
        Object result = a.a_2.Y(this.__db, false, true, action, continuation);
        // If Y suspended, the marker is returned so the caller suspends too; otherwise the value Y
        // finished with is dropped and Unit is reported.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object insertAllSources(List list, Continuation continuation) {
        DaoAction action = new DaoAction(26, this, list);
        Object result = a.a_2.Y(this.__db, false, true, action, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteAllSources(Continuation continuation) {
        MediaQueryFunction action = new MediaQueryFunction(22);
        Object result = a.a_2.Y(this.__db, false, true, action, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteSourceById(String sourceId, Continuation continuation) {
        SourceIdStatement action = new SourceIdStatement(sourceId, 22);
        Object result = a.a_2.Y(this.__db, false, true, action, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object updateSource(MediaSourceEntity mediaSourceEntity, Continuation continuation) {
        SourceWriteAction action = new SourceWriteAction(this, mediaSourceEntity, 0);
        Object result = a.a_2.Y(this.__db, false, true, action, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object findDuplicate(String firstKey, String secondKey, Continuation continuation) {
        DuplicateQuery query = new DuplicateQuery(12, this, firstKey, secondKey);
        return a.a_2.Y(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object findByHostAndShare(String host, int port, String share, Continuation continuation) {
        // findByHostAndShare and findSmbDuplicate build the same HostShareQuery from identical
        // arguments; only the trailing selector, 6 here and 5 there, tells them apart.
        HostShareQuery query = new HostShareQuery(host, port, share, this, 6);
        return a.a_2.Y(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object findSmbDuplicate(String host, int port, String share, Continuation continuation) {
        HostShareQuery query = new HostShareQuery(host, port, share, this, 5);
        return a.a_2.Y(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object markAsMigrated(String sourceId, Continuation continuation) {
        SourceIdStatement action = new SourceIdStatement(sourceId, 25);
        Object result = a.a_2.Y(this.__db, false, true, action, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object updateScrapingProgress(String sourceId, int progress, int total, Continuation continuation) {
        // The arguments are passed in the order progress, sourceId, total, which differs from the
        // parameter order.
        ScrapingProgressUpdate action = new ScrapingProgressUpdate(progress, sourceId, total);
        Object result = a.a_2.Y(this.__db, false, true, action, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object refreshVisibleItemCount(String sourceId, Continuation continuation) {
        SourceIdStatement action = new SourceIdStatement(sourceId, 21);
        Object result = a.a_2.Y(this.__db, false, true, action, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object updateValidationStatus(String sourceId, String status, String message, int code, String detail, Continuation continuation) {
        androidx.compose.foundation.layout.a0_2 action = new androidx.compose.foundation.layout.a0_2(code, detail, sourceId, status, message);
        // Unlike the other writes, the result of Y is returned as is, with no mapping to Unit.
        return a.a_2.Y(this.__db, false, true, action, continuation);
    }

    @Override
    public final Object getSourcesNeedingMigration(Continuation continuation) {
        MediaQueryFunction query = new MediaQueryFunction(21, this);
        return a.a_2.Y(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object updateSourceStatus(String sourceId, Long checkedAt, int status, String errorMessage, Integer errorCode, Continuation continuation) {
        // This uses the same action class as updateValidationStatus but a different argument
        // order, with sourceId last. The nullable checkedAt and errorCode are forwarded unchanged,
        // and the two calls reach different constructors only through their argument types.
        androidx.compose.foundation.layout.a0_2 action = new androidx.compose.foundation.layout.a0_2(checkedAt, status, errorMessage, errorCode, sourceId);
        Object result = a.a_2.Y(this.__db, false, true, action, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
