/*
 * Declares an empty deprecated interface with no members, serving purely as a type tag.
 */
package deprecated;


@Deprecated
public interface LegacyMarker {
}
