/*
 * Implements MediaVersionPreferenceDao in the same way as the source DAO. save and
 * cleanDeletedSources wrap their work in DaoAction or MediaQueryFunction objects, pass them to
 * a.a_2.Y with the flags false, true, and map a finished call to Unit. get passes tmdbId and
 * mediaType in a query object with the flags true, false and returns whatever Y yields.
 */
package app.db.query;

import androidx.room.RoomDatabase;

import app.media.query.MediaQueryFunction;
import app.screen.DaoAction;

import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao;
import com.garretec.tv.data.database.entity.MediaVersionPreference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class MediaVersionPreferenceDaoImpl implements MediaVersionPreferenceDao {
    public final RoomDatabase __db;
    public final androidx.work.impl.model.b_2 __insertAdapterOfMediaVersionPreference;

    public MediaVersionPreferenceDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        Intrinsics.checkNotNullParameter(appDatabase_Impl, "__db");
        this.__db = appDatabase_Impl;
        // Unlike MediaSourceDaoImpl, this adapter is built from the int 11 alone, so no reference
        // to this DAO is passed to it.
        this.__insertAdapterOfMediaVersionPreference = new androidx.work.impl.model.b_2(11);
    }

    @Override
    public final Object save(MediaVersionPreference mediaVersionPreference, Continuation continuation) {
        // Selector 27 picks the DaoAction case for this preference; the DAO itself is passed so
        // the action can reach it.
        DaoAction action = new DaoAction(27, this, mediaVersionPreference);
        Object result = a.a_2.Y(this.__db, false, true, action, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object cleanDeletedSources(Continuation continuation) {
        // The action is built from its selector only, with no DAO reference or arguments.
        MediaQueryFunction action = new MediaQueryFunction(25);
        Object result = a.a_2.Y(this.__db, false, true, action, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object get(int tmdbId, String mediaType, Continuation continuation) {
        androidx.work.impl.model.h_2 query = new androidx.work.impl.model.h_2(tmdbId, mediaType, 9);
        // The lookup result comes back from Y unchanged; no Unit mapping applies to reads.
        return a.a_2.Y(this.__db, true, false, query, continuation);
    }
}
