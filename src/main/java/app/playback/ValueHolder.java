/*
 * Mutable box whose single public field holds any object.
 */
package app.playback;

public final class ValueHolder {
  public Object value;
}
