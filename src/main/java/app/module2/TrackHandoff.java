package app.module2;

import androidx.media3.common.b4_2;
import androidx.media3.common.f4_2;
import androidx.media3.common.h1_2;
import androidx.media3.common.i4_2;
import androidx.media3.common.t2;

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
  public static void applyHandoff(t2 player, vj.z_2 handled, f4_2 params, int trackType, TrackChoice anchor) {
    if (anchor == null)
      return;
    // Only groups of the requested track type are considered.
    Iterable allGroups = player.Q().a;
    ArrayList<i4_2> groups = new ArrayList<>();
    for (Object o : allGroups) {
      if (((i4_2) o).b.c == trackType)
        groups.add((i4_2) o);
    }
    // (group, track index) of every supported track that is not external
    ArrayList<aj.c0_2> candidates = new ArrayList<>();
    for (i4_2 group : groups) {
      bk.g_2 indices = a.a_2.l0(0, group.a);
      Iterator iterator = indices.iterator();
      while (iterator.hasNext()) {
        int index = ((Number) iterator.next()).intValue();
        // Unsupported tracks are skipped, so positions count supported tracks only.
        if (!group.c(index))
          continue;
        String id = group.a(index).a;
        // Tracks whose id starts with "EXT:" are left out, so ordinals ignore them.
        if (id != null && id.startsWith("EXT:"))
          continue;
        candidates.add(new aj.c0_2(group, Integer.valueOf(index)));
      }
    }
    ArrayList<TrackChoice> exo = new ArrayList<>();
    for (aj.c0_2 candidate : candidates) {
      h1_2 format = ((i4_2) candidate.i).a(((Number) candidate.z).intValue());
      // exo is built in the same order as candidates, so an index into one is an index into the
      // other.
      exo.add(new TrackChoice(0, format.d, format.b, format.n));
    }
    String language = anchor.language;
    int ordinal = anchor.ordinal;
    TrackChoice atOrdinal = (TrackChoice) kotlin.collections.r_2.X(ordinal, exo);
    Integer n = null;
    if (atOrdinal != null && androidx.media3.session.legacy.n_2.G(anchor, atOrdinal)) {
      n = ordinal;
    } else {
      for (int k = 0; k < exo.size(); k++) {
        if (androidx.media3.session.legacy.n_2.G(anchor, exo.get(k))) {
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
      handled.i = false;
      return;
    }
    // n is an index into exo, which lines up with candidates.
    aj.c0_2 gi = candidates.get(n);
    i4_2 group = (i4_2) gi.i;
    int index = ((Number) gi.z).intValue();
    // The override selects only the chosen track within its group.
    params.h(new b4_2(group.b, kotlin.collections.d0_2.m(Integer.valueOf(index))));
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
