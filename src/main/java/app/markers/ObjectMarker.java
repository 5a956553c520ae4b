/*
 * Interface with no members that fixes the deprecated generic marker's type argument to Object.
 */
package app.markers;

public interface ObjectMarker extends LegacyMarker<Object> {
}
