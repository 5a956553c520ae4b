/*
 * Turns search text into a running lookup job and publishes the grouped results as state.
 * scheduleSearch trims and deduplicates the query, cancels the job in flight, and then either
 * clears the results for blank input or launches MediaLookupContinuation in viewModelScope with a
 * delay. search makes the same call with zero delay. The static map names the 14 result categories
 * by string resource and item kind.
 */
package app.loader;

import kotlin.Pair;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.compose.pipeline.MediaLookupContinuation;

import com.garretec.tv.R;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import org.jellyfin.sdk.model.api.BaseItemKind;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SearchViewModel
  extends ViewModel
{
  /**
   * A kotlin Duration of 600 ms kept in its packed long form; like the delay that scheduleSearch
   * takes, it is not a plain count of milliseconds.
   */
  public static final long DEBOUNCE_MS;
  public static final Object TYPE_LABELS;
  /**
   * The lookup in flight, cancelled before each accepted query runs.
   */
  public Job searchJob;
  /**
   * Trimmed text of the last accepted query, blank queries included; it starts null, so the first
   * call always proceeds.
   */
  public String lastQuery;
  public final ItemLoader repository;
  public final MutableStateFlow resultsFlow;
  public final StateFlow results;
  
  static
  {
    DEBOUNCE_MS = kotlin.time.DurationKt.toDuration(600, kotlin.time.DurationUnit.MILLISECONDS);
    // Fourteen categories, each mapping a label string resource to a one-element list of item
    // kinds; mapOf keeps this insertion order.
    Pair[] labels = new Pair[14];
    labels[0] = new Pair(Integer.valueOf(R.string.lbl_movies), CollectionsKt.listOf(BaseItemKind.MOVIE));
    labels[1] = new Pair(Integer.valueOf(R.string.lbl_series), CollectionsKt.listOf(BaseItemKind.SERIES));
    labels[2] = new Pair(Integer.valueOf(R.string.lbl_episodes), CollectionsKt.listOf(BaseItemKind.EPISODE));
    labels[3] = new Pair(Integer.valueOf(R.string.lbl_videos), CollectionsKt.listOf(BaseItemKind.VIDEO));
    labels[4] = new Pair(Integer.valueOf(R.string.lbl_programs), CollectionsKt.listOf(BaseItemKind.LIVE_TV_PROGRAM));
    labels[5] = new Pair(Integer.valueOf(R.string.channels), CollectionsKt.listOf(BaseItemKind.LIVE_TV_CHANNEL));
    labels[6] = new Pair(Integer.valueOf(R.string.lbl_playlists), CollectionsKt.listOf(BaseItemKind.PLAYLIST));
    labels[7] = new Pair(Integer.valueOf(R.string.lbl_artists), CollectionsKt.listOf(BaseItemKind.MUSIC_ARTIST));
    labels[8] = new Pair(Integer.valueOf(R.string.lbl_albums), CollectionsKt.listOf(BaseItemKind.MUSIC_ALBUM));
    labels[9] = new Pair(Integer.valueOf(R.string.lbl_songs), CollectionsKt.listOf(BaseItemKind.AUDIO));
    labels[10] = new Pair(Integer.valueOf(R.string.photo_albums), CollectionsKt.listOf(BaseItemKind.PHOTO_ALBUM));
    labels[11] = new Pair(Integer.valueOf(R.string.photos), CollectionsKt.listOf(BaseItemKind.PHOTO));
    labels[12] = new Pair(Integer.valueOf(R.string.lbl_collections), CollectionsKt.listOf(BaseItemKind.BOX_SET));
    labels[13] = new Pair(Integer.valueOf(R.string.lbl_people), CollectionsKt.listOf(BaseItemKind.PERSON));
    TYPE_LABELS = MapsKt.mapOf(labels);
  }

  /**
   * The search categories as the category lookups read them: label resource to the item kinds
   * searched under it (the same map as TYPE_LABELS).
   */
  public static final java.util.Map sourcesByCategory = (java.util.Map) TYPE_LABELS;
  
  public SearchViewModel(ItemLoader repository)
  {
    this.repository = repository;
    // Results start as an empty list, and results exposes the same flow as read-only.
    resultsFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    results = kotlinx.coroutines.flow.FlowKt.asStateFlow(resultsFlow);
  }
  
  // Cancels the previous search; a blank query clears the results instead of starting a new one.
  /** The grouped results the lookup writes (the same flow as resultsFlow). */
  public final MutableStateFlow getSearchResults()
  {
    return resultsFlow;
  }

  public final boolean scheduleSearch(long delay, String query)
  {
    Intrinsics.checkNotNullParameter(query, "query");
    String trimmed = StringsKt.trim((CharSequence) query).toString();
    // Repeats are ignored after trimming: "cats " after "cats" returns false and leaves the
    // running job alone.
    if (Intrinsics.areEqual(trimmed, lastQuery)) {
      return false;
    }
    lastQuery = trimmed;
    Job previous = this.searchJob;
    if (previous != null) {
      previous.cancel(null);
    }
    // A blank query clears the results at once, after the old job is cancelled, and launches
    // nothing.
    if (StringsKt.isBlank(trimmed))
    {
      resultsFlow.setValue(EmptyList.INSTANCE);
      return true;
    }
    // The job runs in viewModelScope, so it is cancelled when the view model is cleared; it
    // receives the delay, this view model and the trimmed text.
    this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaLookupContinuation(delay, this, trimmed));
    return true;
  }
  
  public final void search(String query)
  {
    Intrinsics.checkNotNullParameter(query, "query");
    // The delay is zero, but a query equal to the last trimmed one still does nothing.
    scheduleSearch(kotlin.time.DurationKt.toDuration(0, kotlin.time.DurationUnit.MILLISECONDS), query);
  }
}
