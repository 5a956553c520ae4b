package markers2;

/**
 * Deprecated generic marker interface with no members; T is never used.
 */
@Deprecated
public interface LegacyMarker<T> {
}
