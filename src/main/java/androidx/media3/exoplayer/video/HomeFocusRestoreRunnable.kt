package androidx.media3.exoplayer.video

import android.view.View
import com.garretec.tv.ui.home.HomeFragment

/**
 * Written from its caller (the class was missing): `HomeFragment.onResume` posts this with the
 * resume's generation when a focus snapshot is saved, to restore the saved focus once the view
 * has run its pending layout. A later resume (another generation) or another view makes it do
 * nothing; the restore is consumed.
 */
class HomeFocusRestoreRunnable(
    @JvmField val fragment: HomeFragment,
    @JvmField val generation: Long,
    @JvmField val view: View,
) : Runnable {
    override fun run() {
        if (fragment.loadGeneration != generation || fragment.view !== view) return
        fragment.restoreFocus("resume", true)
    }
}
