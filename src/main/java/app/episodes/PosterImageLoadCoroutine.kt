/*
 * Builds a FIT-scaled request for url from the ImageView's context and returns the result of
 * submitting it.
 */
package app.episodes

import android.widget.ImageView
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment

suspend fun PosterImageLoadCoroutine(v: LocalVideoPlayerFragment, x: ImageView, url: Comparable<*>, tvSurface: Int, flags: Int): Any? {
        // Reading value creates the lazy instance on first use.
        val scope = v.lazyDanmakuConfig.value
        val request = f8.e_2(x.context)
            .apply {
                c = url
                d(tvSurface, flags)
                q = g8.g_2.FIT
            }.a()
        return scope.a(request)
    }
