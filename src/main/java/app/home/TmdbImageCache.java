package app.home;

import android.net.Uri;

import kotlin.Unit;

import app.home2.HomeViewModelCoroutine;

import com.garretec.tv.data.database.dao.MediaDao;

import en.d_2;
import en.e_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import kotlin.text.a0_2;
import kotlin.text.t_2;

import tmdb.TmdbService;

import kotlin.jvm.internal.Intrinsics;
import wm.i0_2;
import wm.w0_2;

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
  public static final boolean isStaleImage(TmdbImageCache cache, String path)
  {
    boolean stale = false;
    // A null or blank path is never stale.
    if ((path != null) && (!t_2.V0(path)))
    {
      if (a0_2.F0(path, "file://", false))
      {
        path = Uri.parse(path).getPath();
        if (path == null) {
          return stale;
        }
      }
      // Only absolute paths containing /tmdb_images/ are checked, so remote URLs and other local
      // files always return false.
      if ((a0_2.F0(path, "/", false)) && (t_2.J0(path, "/tmdb_images/", false)))
      {
        File file = new File(path);
        // A directory, a missing file and a zero-length file all count as stale.
        if ((!file.isFile()) || (file.length() == 0L)) {
          stale = true;
        }
      }
    }
    return stale;
  }
  
  public final Object purgeStaleImages(HomeViewModelCoroutine continuation)
  {
    e_2 defaultDispatcher = w0_2.a;
    Object outcome = i0_2.x(d_2.A, new ArtworkRecoveryJob(this, null), continuation);
    // A suspension marker is passed up unchanged so the caller suspends too.
    if (outcome == a_2.COROUTINE_SUSPENDED) {
      return outcome;
    }
    return a1_2.a;
  }
}
