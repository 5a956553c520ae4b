package app.lyrics

import android.os.Looper
import com.garretec.tv.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import playersetup.PlayerHost

/**
 * Lyrics for audio: the playback module installs the lyrics section among its plugins, and once the
 * host starts it the section follows the play queue's selection (the item whose lyrics it takes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
class LyricsSectionTest {
    @Test
    fun lyricsSectionFollowsTheQueueSelection() {
        val host = GlobalContext.get().get<PlayerHost>()
        val lyrics = host.services.filterIsInstance<LyricsSection>().single()
        assertSame(host.manager, lyrics.manager)
        assertSame(host.scope, lyrics.coroutineScope)
        shadowOf(Looper.getMainLooper()).idle()
        val followers = host.queue.selection.subscriptionCount.value

        // A section started as the host starts it follows the selection: one follower more.
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        LyricsSection().apply { manager = host.manager; state = host.state; coroutineScope = scope }.release()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(followers + 1, host.queue.selection.subscriptionCount.value)

        // An item selected for playback is taken, and both sections go on following.
        host.queue.selection.value = "song.flac"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(followers + 1, host.queue.selection.subscriptionCount.value)
        scope.cancel()
    }
}
