package cyvalio

import retention.Retained
import tagging.MarkerAnnotation

/**
 * Carries both the marker and retention annotations; declares no members.
 */
@MarkerAnnotation
@Retained
interface PrimaryApiMarker
