/*
 * Resolves a view's target size from its layout params, falling back to its current dimensions,
 * with padding optionally subtracted. awaitSize returns at once when both dimensions resolve.
 * Otherwise it suspends and registers a PreDrawListener, which is given this resolver, the
 * observer and the continuation. Cancelling the wait removes that listener again.
 */
package app.viewsize

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import kotlinx.coroutines.suspendCancellableCoroutine

interface ViewSizeResolver<T : View> : ViewSizeSource {
    fun view(): T

    /**
     * Returns the size right away when both dimensions can be resolved, or null otherwise.
     */
    fun fixedSize(): ViewSize? = widthConstraint()?.let { width ->
        heightConstraint()?.let { height ->
            ViewSize(width, height)
        }
    }

    /**
     * Indicates whether the [view]'s padding is subtracted from the resolved width and height.
     */
    fun includesPadding(): Boolean = true

    /**
     * Missing layoutParams become -1, which falls through to the view's current height.
     */
    fun heightConstraint(): SizeConstraint? = view().layoutParams?.height.let {
        resolveConstraint(
            it ?: -1,
            view().height,
            if (includesPadding()) view().paddingTop + view().paddingBottom else 0,
        )
    }

    fun widthConstraint(): SizeConstraint? = view().layoutParams?.width.let {
        resolveConstraint(
            it ?: -1,
            view().width,
            if (includesPadding()) view().paddingLeft + view().paddingRight else 0,
        )
    }

    override suspend fun awaitSize(): ViewSize = fixedSize()
        ?: suspendCancellableCoroutine { continuation ->
            val view: T = view()
            val observer: ViewTreeObserver = view.viewTreeObserver
            val listener: PreDrawListener = PreDrawListener(this, observer, continuation)
            observer.addOnPreDrawListener(listener)
            // Removes the listener on cancellation so it does not stay on the view's observer.
            continuation.invokeOnCancellation { removePreDrawListener(observer, listener) }
        }

    fun removePreDrawListener(observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        // A dead observer throws on use, so the view's current observer is used instead.
        if (!observer.isAlive) {
            // It's possible that the observer is dead by this time,
            // so try to clean up regardless.
            view().getViewTreeObserver().removeOnPreDrawListener(listener)
            return
        }
        observer.removeOnPreDrawListener(listener)
    }

    companion object {
        /**
         * WRAP_CONTENT wins first, then a positive param minus padding, then a positive current
         * size minus padding; otherwise the result is null. For example, MATCH_PARENT (-1) with
         * padding 16 gives -17, so a height of 200 resolves to 184.
         */
        private fun resolveConstraint(layoutParam: Int, viewSize: Int, padding: Int): SizeConstraint? {
            if (layoutParam == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return WrapContentConstraint
            }
            val paramsWithoutPadding = layoutParam - padding
            if (paramsWithoutPadding > 0) {
                return PixelConstraint(paramsWithoutPadding)
            }
            val sizeWithoutPadding = viewSize - padding
            if (sizeWithoutPadding > 0) {
                return PixelConstraint(sizeWithoutPadding)
            }
            return null
        }
    }
}
