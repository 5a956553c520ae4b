/*
 * Immutable Outcome that carries a PlaybackException. Two failures are equal exactly when their
 * errors are equal.
 */
package app.module2;

import androidx.media3.common.PlaybackException;

/** Error-bearing outcome. */
public final class Failure implements Outcome {

  public final PlaybackException error;

  public Failure(PlaybackException error) {
    this.error = error;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof Failure))
      return false;
    return java.util.Objects.equals(error, ((Failure) o).error);
  }

  @Override
  public int hashCode() {
    // Requires a non-null error, whereas equals goes through Objects.equals.
    return error.hashCode();
  }

  @Override
  public String toString() {
    return "Failed(error=" + error + ")";
  }

}
