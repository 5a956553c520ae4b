/*
 * Works on artwork files stored under a tmdb_images directory. isStaleImage decides from the file
 * system alone whether a stored image path points at a missing or empty file there.
 * purgeStaleImages runs ArtworkRecoveryJob, built from the media DAO and this cache, on the IO
 * dispatcher.
 */
package app.home;

import android.net.Uri;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.garretec.tv.data.database.dao.MediaDao;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import kotlin.text.StringsKt;

import tmdb.TmdbService;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class TmdbImageCache
{
  public final MediaDao mediaDao;
  public final TmdbService tmdbService;
  
  public TmdbImageCache(MediaDao mediaDao, TmdbService tmdbService)
  {
    Intrinsics.checkNotNullParameter(mediaDao, "mediaDao");
    this.mediaDao = mediaDao;
    this.tmdbService = tmdbService;
  }
  
  // True for a local path under /tmdb_images/ whose file is missing or empty.
  public final boolean isStaleImage(String path)
  {
    boolean stale = false;
    if ((path != null) && (!StringsKt.isBlank(path)))
    {
      if (StringsKt.startsWith(path, "file://", false))
      {
        path = Uri.parse(path).getPath();
        if (path == null) {
          return stale;
        }
      }
      // Only absolute paths are checked, so remote URLs and relative values never count as stale.
      if ((StringsKt.startsWith(path, "/", false)) && (StringsKt.contains(path, "/tmdb_images/", false)))
      {
        File file = new File(path);
        if ((!file.isFile()) || (file.length() == 0L)) {
          stale = true;
        }
      }
    }
    return stale;
  }
  
  public final Object purgeStaleImages(Continuation continuation)
  {
    CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
    // While the job is suspended this returns the suspension marker, so the caller resumes later;
    // otherwise it returns Unit.
    Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new ArtworkRecoveryJob(this.mediaDao, this), continuation);
    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return outcome;
    }
    return Unit.INSTANCE;
  }
}
