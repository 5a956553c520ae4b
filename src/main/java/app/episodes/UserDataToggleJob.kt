/*
 * Toggles the favorite or played flag of the item shown in a FullDetailsFragment through
 * ScanController. It writes the returned user data back into the fragment's item and button state,
 * and records the time of the change in PlaybackTimestamps. The played branch also refreshes the
 * displayable view and the fragment's watched state.
 */
package app.episodes

import android.view.View
import app.remote.ScanController
import app.trailer.PlaybackTimestamps
import app.util.Lazy2
import app.util.applyUserData
import app.util.isDisplayable
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import java.time.Instant
import org.jellyfin.sdk.model.api.BaseItemKind

class UserDataToggleJob(
    private val mode: Int,
    private val detailsFragment: FullDetailsFragment,
    private val apiProviderLazy: Lazy2<ScanController>,
    private val statsLazy: Lazy2<PlaybackTimestamps>
) {
    suspend operator fun invoke() {
        // Only mode 0 toggles favorite; every other mode toggles played.
        if (mode == 0) { // toggle favorite
            val value = apiProviderLazy.value
            val id = detailsFragment.mBaseItem.id
            val userData = detailsFragment.mBaseItem.userData
            // Missing user data counts as not favorite, so the first toggle sets favorite to true.
            val newFav = !(userData?.isFavorite ?: false)
            val newUserData = value.cancelScan(id, newFav)
            // The item and the button take the returned user data, not newFav, so the UI shows
            // what the call reported.
            detailsFragment.mBaseItem = applyUserData(detailsFragment.mBaseItem, newUserData)
            detailsFragment.mFavoriteButton.isActivated = newUserData.isFavorite
            statsLazy.value.favoriteToggledAt = Instant.now()
        } else { // toggle played
            val value = apiProviderLazy.value
            val id = detailsFragment.mBaseItem.id
            val userData = detailsFragment.mBaseItem.userData
            val newPlayed = !(userData?.played ?: false)
            val newUserData = value.cancelScanAsync(id, newPlayed)
            detailsFragment.mBaseItem = applyUserData(detailsFragment.mBaseItem, newUserData)
            detailsFragment.mWatchedButton.isActivated = newUserData.played
            
            val displayableView = detailsFragment.mDisplayableView
            if (displayableView != null) {
                // Visibility is rechecked because a change in played state can change
                // isDisplayable.
                displayableView.visibility = if (detailsFragment.mBaseItem.isDisplayable()) View.VISIBLE else View.GONE
            }
            
            val stats = statsLazy.value
            stats.playedToggledAt = Instant.now()
            
            // Only movies and episodes get a type-specific played timestamp; other kinds record
            // just playedToggledAt.
            when (detailsFragment.mBaseItem.type) {
                BaseItemKind.MOVIE -> stats.moviePlayedAt = Instant.now()
                BaseItemKind.EPISODE -> stats.episodePlayedAt = Instant.now()
                else -> {}
            }
            
            detailsFragment.updateWatchedState()
        }
    }
}
