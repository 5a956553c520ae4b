package app.compose.widget;

import android.content.Context;
import android.widget.ImageView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.garretec.tv.ui.AsyncImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The image composable of the Compose screens (written from its callers, the item image of app/carousel and the
 * user card's avatar; it was missing): an AsyncImageView inside the composition that loads url with the blur hash as
 * its placeholder, in scaleType (null keeps the view's own). aspectRatio 0 means unknown (the view then uses 1).
 */
public final class AsyncImages {
    private AsyncImages() {
    }

    /**
     * Shows url in an AsyncImageView. blurHashResolution is the corner radius of the request (0 uses the view's
     * default, 32); changed and defaults are the caller's composer flags, which this function does not need.
     */
    public static void AsyncImage(Modifier modifier, String url, String blurHash, float aspectRatio, int blurHashResolution,
            ImageView.ScaleType scaleType, Composer composer, int changed, int defaults) {
        Modifier imageModifier = modifier != null ? modifier : Modifier.Companion;
        AndroidView_androidKt.AndroidView(new ViewFactory(), imageModifier,
                new Binder(url, blurHash, aspectRatio, blurHashResolution, scaleType), composer, 0, 0);
    }

    /** Creates the AsyncImageView of the composition. */
    private static final class ViewFactory implements Function1<Context, AsyncImageView> {
        @Override
        public AsyncImageView invoke(Context context) {
            return new AsyncImageView(context);
        }
    }

    /** Binds the image on every composition that changes it (the view skips a request it already holds). */
    private static final class Binder implements Function1<AsyncImageView, Unit> {
        private final String url;
        private final String blurHash;
        private final float aspectRatio;
        private final int cornerRadius;
        private final ImageView.ScaleType scaleType;

        Binder(String url, String blurHash, float aspectRatio, int cornerRadius, ImageView.ScaleType scaleType) {
            this.url = url;
            this.blurHash = blurHash;
            this.aspectRatio = aspectRatio;
            this.cornerRadius = cornerRadius;
            this.scaleType = scaleType;
        }

        @Override
        public Unit invoke(AsyncImageView view) {
            if (this.scaleType != null) {
                view.setScaleType(this.scaleType);
            }
            double ratio = this.aspectRatio > 0.0f ? this.aspectRatio : 1.0d;
            view.bindImage(this.url, this.blurHash, null, ratio, this.cornerRadius > 0 ? this.cornerRadius : 32, null);
            return Unit.INSTANCE;
        }
    }
}
