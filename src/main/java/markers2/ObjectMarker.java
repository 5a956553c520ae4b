package markers2;

/**
 * Marker fixing the LegacyMarker type parameter to Object; declares no members.
 */
public interface ObjectMarker extends LegacyMarker<Object> {
}
