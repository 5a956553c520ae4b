package app.module2;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/** Audio and text track choices to carry over to a player, and whether text was disabled. */
public final class TrackHandoff {

  public final TrackChoice audio;
  public final TrackChoice text;
  public final boolean textDisabled;

  public TrackHandoff(TrackChoice audio, TrackChoice text, boolean textDisabled) {
    this.audio = audio;
    this.text = text;
    this.textDisabled = textDisabled;
  }

  /**
   * Selects the track of [trackType] that best matches [anchor]: the track at its ordinal if it
   * matches, else the first matching track, else the first with the same language and MIME type,
   * else the first with the same language, else the track at the ordinal. Sets [handled] to false
   * when no track fits; does nothing when [anchor] is null.
   */
  public static void applyHandoff(Player player, kotlin.jvm.internal.Ref.BooleanRef handled, TrackSelectionParameters.Builder params, int trackType, TrackChoice anchor) {
    if (anchor == null)
      return;
    // Only groups of the requested track type are considered.
    Iterable allGroups = player.getCurrentTracks().getGroups();
    ArrayList<Tracks.Group> groups = new ArrayList<>();
    for (Object o : allGroups) {
      if (((Tracks.Group) o).getMediaTrackGroup().type == trackType)
        groups.add((Tracks.Group) o);
    }
    // (group, track index) of every supported track that is not external
    ArrayList<kotlin.Pair> candidates = new ArrayList<>();
    for (Tracks.Group group : groups) {
      kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, group.length);
      Iterator iterator = indices.iterator();
      while (iterator.hasNext()) {
        int index = ((Number) iterator.next()).intValue();
        // Unsupported tracks are skipped, so positions count supported tracks only.
        if (!group.isTrackSupported(index))
          continue;
        String id = group.getTrackFormat(index).id;
        // Tracks whose id starts with "EXT:" are left out, so ordinals ignore them.
        if (id != null && id.startsWith("EXT:"))
          continue;
        candidates.add(new kotlin.Pair(group, Integer.valueOf(index)));
      }
    }
    ArrayList<TrackChoice> exo = new ArrayList<>();
    for (kotlin.Pair candidate : candidates) {
      Format format = ((Tracks.Group) candidate.getFirst()).getTrackFormat(((Number) candidate.getSecond()).intValue());
      // exo is built in the same order as candidates, so an index into one is an index into the
      // other.
      exo.add(new TrackChoice(0, format.language, format.label, format.sampleMimeType));
    }
    String language = anchor.language;
    int ordinal = anchor.ordinal;
    TrackChoice atOrdinal = (TrackChoice) kotlin.collections.CollectionsKt.getOrNull(exo, ordinal);
    Integer n = null;
    if (atOrdinal != null && isSameTrack(anchor, atOrdinal)) {
      n = ordinal;
    } else {
      for (int k = 0; k < exo.size(); k++) {
        if (isSameTrack(anchor, exo.get(k))) {
          n = k;
          break;
        }
      }
      // The two language-based steps are skipped when the anchor has no language.
      if (n == null && language != null) {
        for (int k = 0; k < exo.size(); k++) {
          TrackChoice choice = exo.get(k);
          if (Objects.equals(choice.language, language) && Objects.equals(choice.mimeType, anchor.mimeType)) {
            n = k;
            break;
          }
        }
        if (n == null) {
          for (int k = 0; k < exo.size(); k++) {
            if (Objects.equals(exo.get(k).language, language)) {
              n = k;
              break;
            }
          }
        }
      }
      // This last resort ignores the track's content and applies only while the ordinal is below
      // the list size.
      if (n == null && ordinal < exo.size())
        n = ordinal;
    }
    if (n == null) {
      // This reports that no track fitted. The selection parameters are left unchanged.
      handled.element = false;
      return;
    }
    // n is an index into exo, which lines up with candidates.
    kotlin.Pair gi = candidates.get(n);
    Tracks.Group group = (Tracks.Group) gi.getFirst();
    int index = ((Number) gi.getSecond()).intValue();
    // The override selects only the chosen track within its group.
    params.addOverride(new TrackSelectionOverride(group.getMediaTrackGroup(), kotlin.collections.CollectionsKt.listOf(Integer.valueOf(index))));
  }

  /**
   * Written from its caller (PlayerEngineSwitcher.beginHandoff): the selected track of [trackType]
   * as applyHandoff finds it again, with its ordinal among the supported tracks of that type that
   * are not external; null when none is selected.
   */
  public static TrackChoice capture(Tracks tracks, int trackType) {
    int ordinal = 0;
    for (Tracks.Group group : tracks.getGroups()) {
      if (group.getMediaTrackGroup().type != trackType)
        continue;
      for (int index = 0; index < group.length; index++) {
        if (!group.isTrackSupported(index))
          continue;
        Format format = group.getTrackFormat(index);
        if (format.id != null && format.id.startsWith("EXT:"))
          continue;
        if (group.isTrackSelected(index))
          return new TrackChoice(ordinal, format.language, format.label, format.sampleMimeType);
        ordinal++;
      }
    }
    return null;
  }

  /** The same track: language, label and MIME type agree (the ordinal is not compared). */
  private static boolean isSameTrack(TrackChoice a, TrackChoice b) {
    return Objects.equals(a.language, b.language) && Objects.equals(a.label, b.label) && Objects.equals(a.mimeType, b.mimeType);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof TrackHandoff))
      return false;
    TrackHandoff other = (TrackHandoff) o;
    return Objects.equals(audio, other.audio) && Objects.equals(text, other.text) && textDisabled == other.textDisabled;
  }

  @Override
  public int hashCode() {
    int result = audio == null ? 0 : audio.hashCode();
    result = result * 31 + (text == null ? 0 : text.hashCode());
    return result * 31 + Boolean.hashCode(textDisabled);
  }

  @Override
  public String toString() {
    return "TrackHandoff(audio=" + audio + ", text=" + text + ", textDisabled=" + textDisabled + ")";
  }

}
