/*
 * Deprecated marker interface with no members.
 */
package app.marker3;


@Deprecated
public interface LegacyMarker {
}
