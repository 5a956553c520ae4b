/*
 * Immutable Outcome naming the InputInfo to use, a label for how it was obtained (such as
 * "probe+dvConfig" or "timeout"), and milliseconds since the probe began. All three fields take
 * part in equality.
 */
package app.module2;

/** A terminal routing outcome with its elapsed time. */
public final class Route implements Outcome {

  public final InputInfo input;
  public final String source;
  public final long elapsedMs;

  public Route(InputInfo input, String source, long elapsedMs) {
    this.input = input;
    this.source = source;
    this.elapsedMs = elapsedMs;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof Route))
      return false;
    Route other = (Route) o;
    return java.util.Objects.equals(input, other.input) && java.util.Objects.equals(source, other.source)
        && elapsedMs == other.elapsedMs;
  }

  @Override
  public int hashCode() {
    // Requires non-null input and source, because both are dereferenced.
    int result = input.hashCode();
    result = (result * 31 + source.hashCode()) * 31;
    return result + Long.hashCode(elapsedMs);
  }

  @Override
  public String toString() {
    return "Route(input=" + input + ", source=" + source + ", elapsedMs=" + elapsedMs + ")";
  }

}
