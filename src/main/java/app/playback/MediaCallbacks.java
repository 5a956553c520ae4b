/*
 * Carries an integer kind tag and static helpers that resolve a quality name to a VideoQuality and
 * a string to an okio Path.
 */
package app.playback;

import android.content.Context;

import app.baidu.VideoQuality;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okio.Path;

public class MediaCallbacks {
  public final int kind;

  public static MediaCallbacks instance;

  public MediaCallbacks(int kind) {
    this.kind = kind;
  }

  public MediaCallbacks(Context context) {
    kind = 6;
  }

  /**
   * Case-insensitive match; target 2 searches every entry, falling back to ORIGINAL, other targets
   * only know P480, so any input with target 1 yields P480.
   */
  public static VideoQuality findQuality(int target, String input) {
    List<VideoQuality> options = target == 2
        ? CollectionsKt.toList(VideoQuality.ENTRIES)
        : CollectionsKt.listOf(VideoQuality.P480);

    VideoQuality result = null;
    for (VideoQuality q : options) {
      if (StringsKt.equals(q.name(), input, true)) {
        result = q;
        break;
      }
    }

    if (result == null) {
      return (target == 2) ? VideoQuality.ORIGINAL : VideoQuality.P480;
    }

    return result;
  }

  public static Path parseUri(String str) {
    return Path.get(str, false);
  }
}
