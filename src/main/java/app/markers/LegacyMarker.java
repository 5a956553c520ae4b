/*
 * Deprecated generic interface with no members, so code that uses it draws deprecation warnings.
 */
package app.markers;

@Deprecated
public interface LegacyMarker<T> {
}
