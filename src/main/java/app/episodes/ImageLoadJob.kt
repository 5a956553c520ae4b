/*
 * Builds an image request for one model at a fixed width and height with g_2.FIT, passes it to the
 * loader held by the fragment's mediaRepositoryLazy, and returns that loader's result. The `as
 * m_2` cast throws ClassCastException for any other type.
 */
package app.episodes

import android.widget.ImageView
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import app.viewtarget.e_2
import g8.g_2
import app.media.image.m_2

private class ImageLoadJob(
    private val fragment: LocalVideoPlayerFragment,
    private val view: ImageView,
    private val model: Comparable<*>,
    private val width: Int,
    private val height: Int
) {
    suspend fun run(): Any? {
        val loader = fragment.mediaRepositoryLazy.value as m_2
        val builder = e_2(view.context)
        builder.c = model
        builder.d(width, height)
        builder.q = g_2.FIT
        val request = builder.a()
        return loader.a(request)
    }
}
