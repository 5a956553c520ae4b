package deprecated;

import media.MediaRow;

/**
 * Empty deprecated marker interface that carries only the MediaRow annotation.
 */
@Deprecated
@MediaRow
public interface LegacyMarker {
}
