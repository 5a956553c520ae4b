/*
 * Decodes a source into a Drawable and, for animated results, applies the repeat count and
 * start/end callbacks taken from options. a() runs decodeDrawable inside runInterruptible, passes
 * the result through applyAnimationOptions, and returns an i_2 built from the drawable and
 * isSampled.i. decodeDrawable uses the image source from b_2.q when there is one, and otherwise
 * reads the whole buffered source into a direct ByteBuffer. Callback registration runs on the main
 * dispatcher.
 */
package app.drawable

import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import f8.p_2
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import o7.n_2
import s7.i_2
import s7.j_2
import s7.q_2
import s7.w_2
import uj.z_2

class AnimatedDrawableFetcher(
    val source: q_2,
    val options: p_2,
    val cacheable: Boolean,
) : j_2 {

    override suspend fun a(): i_2 {
        // isSampled goes to the decoder's header listener w_2, so its i field is read only after
        // decoding has finished.
        val isSampled = z_2(0)
        val decoded = runInterruptible {
            decodeDrawable(this, isSampled)
        }
        val drawable = applyAnimationOptions(decoded)
        return i_2(n_2.c(drawable), isSampled.i)
    }

    suspend fun applyAnimationOptions(drawable: Drawable): Drawable {
        // Non-animated drawables skip every option here and are returned without the g8.h_2
        // wrapping.
        if (drawable !is AnimatedImageDrawable) return drawable

        // A value of -2 leaves the drawable's repeat count unchanged
        val repeatCountKey = v7.j_2.a
        if ((n_2.e(options, repeatCountKey) as Number).toInt() != -2) {
            drawable.repeatCount = (n_2.e(options, repeatCountKey) as Number).toInt()
        }

        val onStart = n_2.e(options, v7.j_2.c) as (() -> Unit)?
        val onEnd = n_2.e(options, v7.j_2.d) as (() -> Unit)?
        if (onStart != null || onEnd != null) {
            // Dispatchers.Main.immediate runs the registration inline when the caller is already
            // on the main thread.
            withContext(Dispatchers.Main.immediate) {
                drawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                    override fun onAnimationStart(animated: Drawable?) {
                        onStart?.invoke()
                    }

                    override fun onAnimationEnd(animated: Drawable?) {
                        onEnd?.invoke()
                    }
                })
            }
        }
        return g8.h_2(drawable, options.c)
    }

    companion object {
        @JvmStatic
        fun decodeDrawable(
            fetcher: AnimatedDrawableFetcher,
            isSampled: z_2,
        ): Drawable {
            return aw.c_2.K(fetcher.source, fetcher.cacheable).use { wrapped ->
                val imageSource = androidx.core.graphics.b_2.q(wrapped, fetcher.options, true)
                    ?: ImageDecoder.createSource(
                        wrapped.source().use { bufferedSource ->
                            // Read the whole source into a direct buffer
                            bufferedSource.request(Long.MAX_VALUE)
                            // Capacity is taken from the buffered bytes after the full request, so
                            // one buffer holds the whole source.
                            val ioBuffer = ByteBuffer.allocateDirect(bufferedSource.c().A.toInt())
                            while (!bufferedSource.c().g()) {
                                bufferedSource.c().read(ioBuffer)
                            }
                            // flip() sets the limit to the bytes written and the position to zero,
                            // so the decoder reads from the start.
                            ioBuffer.flip()
                            ioBuffer
                        }
                    )
                ImageDecoder.decodeDrawable(imageSource, w_2(fetcher, isSampled, 1))
            }
        }
    }
}
