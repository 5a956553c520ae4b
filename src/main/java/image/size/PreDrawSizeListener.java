/*
 * Runs on each pre-draw pass until the resolver yields a non-null size, then detaches itself and
 * resumes the continuation with that size. The resumed flag limits resumption to one call, even if
 * another pass arrives before the removal takes effect.
 */
package image.size;

import android.view.ViewTreeObserver;

/**
 * An [ViewTreeObserver.OnPreDrawListener] that resumes [continuation] once [resolver] reports a size.
 */
public final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {

    public final MediaIdentity resolver;

    public final ViewTreeObserver observer;

    public final wm.k continuation;
    public boolean resumed;

    public PreDrawSizeListener(MediaIdentity resolver, ViewTreeObserver observer, wm.k continuation) {
        super();
        this.resolver = resolver;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public boolean onPreDraw() {
        CornerTreatments size = this.resolver.currentSize();
        if (size != null) {
            this.resolver.removePreDrawListener(this.observer, this);
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(size);
            }
        }

        // Returning true on every pass lets each frame draw; the listener never cancels one.
        return true;
    }
}
