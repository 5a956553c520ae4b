/*
 * Immutable description of a track, holding language, label, MIME type and ordinal position. Any
 * of the three strings may be null. Because equality includes the ordinal, two tracks with
 * identical language, label and type at different positions are unequal.
 */
package app.module2;

import java.util.Objects;

/** A preferred track: language, label and MIME type, plus its ordinal position. */
public final class TrackChoice {

  public final String language;

  public final String label;

  public final String mimeType;

  /**
   * Position among the candidate tracks of its type.
   */
  public final int ordinal;

  /**
   * The ordinal comes first in the parameter list, unlike the field order.
   */
  public TrackChoice(int ordinal, String language, String label, String mimeType) {
    this.language = language;
    this.label = label;
    this.mimeType = mimeType;
    this.ordinal = ordinal;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof TrackChoice))
      return false;
    TrackChoice other = (TrackChoice) o;
    return Objects.equals(language, other.language) && Objects.equals(label, other.label)
        && Objects.equals(mimeType, other.mimeType) && ordinal == other.ordinal;
  }

  @Override
  public int hashCode() {
    // Null-safe, because a null string contributes 0 to the hash.
    int result = language == null ? 0 : language.hashCode();
    result = result * 31 + (label == null ? 0 : label.hashCode());
    result = result * 31 + (mimeType == null ? 0 : mimeType.hashCode());
    return result * 31 + Integer.hashCode(ordinal);
  }

  @Override
  public String toString() {
    return "Choice(language=" + language + ", label=" + label + ", mimeType=" + mimeType + ", ordinal=" + ordinal + ")";
  }

}
