/*
 * Fills a builder made from the owner view's context with the URL, size and two mode flags, builds
 * it, and passes the result to the object held in owner.koinLazy, returning that call's result.
 */
package app.episodes

class BackdropRequest(
    private val owner: BackdropImageLoader,
    private val url: String,
    private val width: Int,
    private val height: Int,
    private val inexact: Boolean,
    private val localBackdrop: Boolean,
    private val cacheOnly: Boolean,
) {
    suspend operator fun invoke(): Any? {
        return (owner.koinLazy.value as o7.m_2)
            .a(
                f8.e_2(owner.imageView.context)
                    .apply {
                        c = url
                        d(width, height)
                        // Either flag gives INEXACT; only when both are false is EXACT used.
                        r = if (inexact || localBackdrop) g8.d_2.INEXACT else g8.d_2.EXACT
                        q = g8.g_2.FILL
                        l = if (cacheOnly) f8.b_2.DISABLED else f8.b_2.ENABLED
                    }
                    .a(),
            )
    }
}
