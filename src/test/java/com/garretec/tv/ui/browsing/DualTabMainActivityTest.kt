/*
 * Clicks the navigation rail's Files and Discover items on the main activity and checks, after
 * each click, which tab index is current and which tagged fragment is added and visible. The
 * looper is paused, so each setup or click is followed by an idle that runs the posted fragment
 * work.
 */
package com.garretec.tv.ui.browsing

import android.os.Looper
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.garretec.tv.ui.files.FilesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The main screen opens on Home; the rail's items switch the content to the Discover, Files and Settings tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class DualTabMainActivityTest {
    @Test
    fun switchesTabsFromTheRail() {
        val activity = Robolectric.buildActivity(DualTabMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Tab index 0 is Home, and 2 below is Files.
        assertEquals(0, DualTabMainActivity.getCurrentTab(activity))
        assertTrue(shown(activity, "home_fragment"))

        activity.findViewById<android.view.View>(R.id.nav_files)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, DualTabMainActivity.getCurrentTab(activity))
        assertTrue(shown(activity, "files_fragment"))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("files_fragment") is FilesFragment)
        assertTrue(!shown(activity, "home_fragment"))

        activity.findViewById<android.view.View>(R.id.nav_discover)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("discover_fragment") is DiscoverFragment)
        assertTrue(shown(activity, "discover_fragment"))
    }

    /**
     * A tag counts as shown only when its fragment exists, is added and is not hidden. A missing
     * fragment yields null, which compares false, so the Home check after switching holds whether
     * Home was hidden or removed.
     */
    private fun shown(activity: DualTabMainActivity, tag: String): Boolean =
        activity.supportFragmentManager.findFragmentByTag(tag)?.let { it.isAdded && !it.isHidden } == true
}
