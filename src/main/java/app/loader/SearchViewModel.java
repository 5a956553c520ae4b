package app.loader;

import aj.c0_2;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.x0_2;

import app.compose.pipeline.MediaLookupContinuation;

import com.garretec.tv.R;

import kotlin.collections.d0_2;
import kotlin.collections.e0_2;
import kotlin.collections.w_2;
import kotlin.text.t_2;

import org.jellyfin.sdk.model.api.BaseItemKind;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import wm.i0_2;
import wm.j2_2;

import zm.i1_2;
import zm.m_2;
import zm.t0_2;

public final class SearchViewModel
  extends d1_2
{
  /**
   * Built as a kotlin.time duration of 600 milliseconds, not as a plain millisecond count.
   */
  public static final long DEBOUNCE_MS;
  public static final Object TYPE_LABELS;
  public j2_2 searchJob;
  public String lastQuery;
  public final ItemLoader repository;
  public final i1_2 resultsFlow;
  public final t0_2 results;
  
  static
  {
    int durationCompanion = kotlin.time.c_2.B;
    DEBOUNCE_MS = kotlin.time.g_2.q(600, kotlin.time.e_2.MILLISECONDS);
    // Each entry pairs a string resource with a list holding exactly one item kind.
    c0_2[] labels = new c0_2[14];
    labels[0] = new c0_2(Integer.valueOf(R.string.lbl_movies), d0_2.v(BaseItemKind.MOVIE));
    labels[1] = new c0_2(Integer.valueOf(R.string.lbl_series), d0_2.v(BaseItemKind.SERIES));
    labels[2] = new c0_2(Integer.valueOf(R.string.lbl_episodes), d0_2.v(BaseItemKind.EPISODE));
    labels[3] = new c0_2(Integer.valueOf(R.string.lbl_videos), d0_2.v(BaseItemKind.VIDEO));
    labels[4] = new c0_2(Integer.valueOf(R.string.lbl_programs), d0_2.v(BaseItemKind.LIVE_TV_PROGRAM));
    labels[5] = new c0_2(Integer.valueOf(R.string.channels), d0_2.v(BaseItemKind.LIVE_TV_CHANNEL));
    labels[6] = new c0_2(Integer.valueOf(R.string.lbl_playlists), d0_2.v(BaseItemKind.PLAYLIST));
    labels[7] = new c0_2(Integer.valueOf(R.string.lbl_artists), d0_2.v(BaseItemKind.MUSIC_ARTIST));
    labels[8] = new c0_2(Integer.valueOf(R.string.lbl_albums), d0_2.v(BaseItemKind.MUSIC_ALBUM));
    labels[9] = new c0_2(Integer.valueOf(R.string.lbl_songs), d0_2.v(BaseItemKind.AUDIO));
    labels[10] = new c0_2(Integer.valueOf(R.string.photo_albums), d0_2.v(BaseItemKind.PHOTO_ALBUM));
    labels[11] = new c0_2(Integer.valueOf(R.string.photos), d0_2.v(BaseItemKind.PHOTO));
    labels[12] = new c0_2(Integer.valueOf(R.string.lbl_collections), d0_2.v(BaseItemKind.BOX_SET));
    labels[13] = new c0_2(Integer.valueOf(R.string.lbl_people), d0_2.v(BaseItemKind.PERSON));
    TYPE_LABELS = e0_2.E(labels);
  }
  
  public SearchViewModel(ItemLoader repository)
  {
    this.repository = repository;
    // This starts with the same value that a blank query restores.
    resultsFlow = m_2.c(w_2.i);
    results = m_2.g(resultsFlow);
  }
  
  // Cancels the previous search; a blank query clears the results instead of starting a new one.
  public final boolean scheduleSearch(long delay, String query)
  {
    Intrinsics.checkNotNullParameter(query, "query");
    // The query is trimmed before comparing, so "cat " after "cat" is treated as a repeat and
    // returns false.
    String trimmed = t_2.z1(query).toString();
    // lastQuery starts as null, so the first query always proceeds, even a blank one.
    if (Intrinsics.areEqual(trimmed, lastQuery)) {
      return false;
    }
    lastQuery = trimmed;
    b2_2 previous = this.searchJob;
    if (previous != null) {
      // The previous job is cancelled for blank queries too, so a pending search never overwrites
      // the cleared results.
      previous.q(null);
    }
    if (t_2.V0(trimmed))
    {
      // Blank queries clear results right away, without any delay.
      resultsFlow.q(null, w_2.i);
      return true;
    }
    // The delay goes to the lookup, which lets a fresh call cancel it before it runs.
    this.searchJob = i0_2.p(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new MediaLookupContinuation(delay, this, trimmed, null), 3);
    return true;
  }
  
  public final void search(String query)
  {
    Intrinsics.checkNotNullParameter(query, "query");
    int durationCompanion = kotlin.time.c_2.B;
    // Uses zero delay instead of DEBOUNCE_MS. Repeating the same trimmed query still does nothing.
    scheduleSearch(kotlin.time.g_2.q(0, kotlin.time.e_2.MILLISECONDS), query);
  }
}
