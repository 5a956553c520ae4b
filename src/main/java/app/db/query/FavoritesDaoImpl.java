/*
 * Favorites data access over a Room database: each operation wraps its arguments in a task object
 * and hands it, with the database, two flags and the caller's continuation, to Kind.execute. Reads
 * pass true, false and return whatever execute yields. Writes pass false, true and turn any
 * completed result into Unit. getAllFlow instead builds an observable Flow keyed on the favorites
 * table name. The two find methods build SQL with an IN list sized to their input and pass the
 * list along to ConnectionQuery for binding.
 */
package app.db.query;

import androidx.compose.foundation.layout.m1_2;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.b_2;
import androidx.work.impl.model.h_2;
import app.media.MediaUtilsKt;
import app.media.query.MediaQueryFunction;
import app.screen.FavoriteWriteTask;
import com.garretec.tv.data.database.AppDatabase_Impl;
import com.garretec.tv.data.database.dao.FavoritesDao;
import com.garretec.tv.data.database.entity.Favorite;
import dbutil.Kind;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import sqlutil.PlaceholderBuilder;
import descriptors.Utils;

public final class FavoritesDaoImpl implements FavoritesDao {

    /**
     * The database given to the constructor; every method hands it to Kind.execute or
     * createObservableFlow.
     */
    public final RoomDatabase database;
    public final b_2 converter;

    public FavoritesDaoImpl(AppDatabase_Impl __db) {
        this.database = __db;
        this.converter = new b_2(8);
    }

    @Override
    public Object insert(Favorite entity, Continuation<? super Unit> p1) {
        FavoriteWriteTask favoriteWriteTask = new FavoriteWriteTask(23, this, entity);
        Object result = Kind.execute(this.database, false, true, favoriteWriteTask, p1);
        // COROUTINE_SUSPENDED must go back to the caller unchanged so the coroutine can resume
        // later; any other result is dropped, because the interface declares Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteByTmdbId(int tmdbId, String mediaType, Continuation<? super Unit> p1) {
        // Delete, isFavorite and getByTmdbId all build an h_2 from the same tmdbId and mediaType
        // pair and differ only in the trailing code and the flags.
        h_2 databaseQuery = new h_2(tmdbId, mediaType, 6);
        Object result = Kind.execute(this.database, false, true, databaseQuery, p1);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> p0) {
        MediaQueryFunction mediaQueryFunction = new MediaQueryFunction(8);
        Object result = Kind.execute(this.database, false, true, mediaQueryFunction, p0);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getAll(Continuation<? super List<Favorite>> p0) {
        MediaQueryFunction mediaQueryFunction = new MediaQueryFunction(5);
        // Reads skip the Unit mapping and return the suspended marker or the finished list as is.
        return Kind.execute(this.database, true, false, mediaQueryFunction, p0);
    }

    @Override
    public Flow<List<Favorite>> getAllFlow() {
        String[] strArr = {"favorites"};
        MediaQueryFunction mediaQueryFunction = new MediaQueryFunction(7);
        // The table-name array ties the flow to the favorites table, and the first flag here is
        // false, unlike the suspending reads.
        return MediaUtilsKt.createObservableFlow(this.database, false, strArr, mediaQueryFunction);
    }

    @Override
    public Object isFavorite(int tmdbId, String mediaType, Continuation<? super Boolean> p1) {
        h_2 databaseQuery = new h_2(tmdbId, mediaType, 5);
        return Kind.execute(this.database, true, false, databaseQuery, p1);
    }

    @Override
    public Object getByTmdbId(int tmdbId, String mediaType, Continuation<? super Favorite> p1) {
        h_2 databaseQuery = new h_2(tmdbId, mediaType, 4);
        return Kind.execute(this.database, true, false, databaseQuery, p1);
    }

    @Override
    public Object getBySyncStatusPending(Continuation<? super List<Favorite>> p0) {
        // Same read path as getAll, with a different MediaQueryFunction code.
        MediaQueryFunction mediaQueryFunction = new MediaQueryFunction(6);
        return Kind.execute(this.database, true, false, mediaQueryFunction, p0);
    }

    @Override
    public Object updateSyncStatus(int tmdbId, String mediaType, String status, Continuation<? super Unit> p2) {
        // The argument order differs from the method signature: status first, then tmdbId and
        // mediaType.
        MediaSearchTask mediaSearchTask = new MediaSearchTask(status, tmdbId, mediaType);
        Object result = Kind.execute(this.database, false, true, mediaSearchTask, p2);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object updateMetadata(int tmdbId, String mediaType, String title, String posterUrl, Continuation<? super Unit> p4) {
        // Title and posterUrl come before tmdbId and mediaType, matching the argument order m1_2
        // takes.
        m1_2 taskRunner = new m1_2(title, posterUrl, tmdbId, mediaType, 2);
        Object result = Kind.execute(this.database, false, true, taskRunner, p4);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object insertAll(List<Favorite> entities, Continuation<? super Unit> p1) {
        // Uses the same task class as insert, here given the whole list instead of one entity.
        FavoriteWriteTask favoriteWriteTask = new FavoriteWriteTask(24, this, entities);
        Object result = Kind.execute(this.database, false, true, favoriteWriteTask, p1);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object findAvailableTmdbIds(List<Integer> tmdbIds, Continuation<? super List<Integer>> continuation) {
        // With three ids, the text becomes the SELECT followed by three placeholders and a closing
        // parenthesis. An empty list gives an IN () with nothing to bind.
        StringBuilder stringBuilder = Utils.newBuilder("\n        SELECT DISTINCT tmdbId FROM media\n        WHERE tmdbId IN (");
        // One bind placeholder per requested id
        PlaceholderBuilder.appendPlaceholders(tmdbIds.size(), stringBuilder);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("    ");
        String string = stringBuilder.toString();
        // The id list goes in with the SQL, so its order must match the placeholder order for
        // binding.
        ConnectionQuery connectionQuery = new ConnectionQuery(string, tmdbIds, 0);
        return Kind.execute(this.database, true, false, connectionQuery, continuation);
    }

    @Override
    public Object findAvailableSeriesByNames(List<String> seriesNames, Continuation<? super List<String>> continuation) {
        // Both the selected column and the filter use one normalization: trim, lowercase, then
        // strip spaces, - _ . : ( ) [ ] and the full-width parentheses and colon. For example,
        // "Foo: Bar (2020)" becomes "foobar2020". Results come back in this form, so input names
        // must be normalized the same way to match. Only rows with mediaType 'tv' and a non-null,
        // non-empty seriesName count.
        StringBuilder stringBuilder = Utils.newBuilder("\n        SELECT DISTINCT REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(LOWER(TRIM(seriesName)), ' ', ''), '-', ''), '_', ''), '.', ''), ':', ''), '(', ''), ')', ''), '[', ''), ']', ''), '\uff08', ''), '\uff09', ''), '\uff1a', '') FROM media\n        WHERE seriesName IS NOT NULL AND seriesName != ''\n        AND mediaType = 'tv'\n        AND REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(LOWER(TRIM(seriesName)), ' ', ''), '-', ''), '_', ''), '.', ''), ':', ''), '(', ''), ')', ''), '[', ''), ']', ''), '\uff08', ''), '\uff09', ''), '\uff1a', '') IN (");
        // One bind placeholder per requested series name
        PlaceholderBuilder.appendPlaceholders(seriesNames.size(), stringBuilder);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("    ");
        String string = stringBuilder.toString();
        // Same binding path as findAvailableTmdbIds, with the string list and a different trailing
        // code.
        ConnectionQuery connectionQuery = new ConnectionQuery(string, seriesNames, 1);
        return Kind.execute(this.database, true, false, connectionQuery, continuation);
    }
}
