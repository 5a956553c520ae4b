package marker2

import androidx.compose.runtime.Stable

/**
 * Has no members and carries only the Stable marker.
 */
@Stable
public interface ElectionOngoing
