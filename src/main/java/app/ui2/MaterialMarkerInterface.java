/*
 * Declares nothing itself; it extends m_2 and carries two annotations.
 */
package app.ui2;

import com.google.android.material.internal.m_2;

import annotation.InternalApi;
import annotation.ProgressSyncApi;

@InternalApi
@ProgressSyncApi
public interface MaterialMarkerInterface extends m_2 {
}
