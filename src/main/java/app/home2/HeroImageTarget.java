/*
 * Coil target for one hero image request that forwards the outcome to
 * HeroImageController.applyPreparedImage. It holds the key, selection, view generation, start
 * time, layout and image address captured at request time, so the controller can tell whether the
 * result still applies. onError reports a failure with no drawable. onSuccess turns the image into
 * a Drawable using the background view's resources and reports success. onStart does nothing.
 */
package app.home2;

import android.content.res.Resources;
import coil3.Image;
import coil3.Image_androidKt;
import coil3.target.Target;
import kotlin.jvm.internal.Intrinsics;

public final class HeroImageTarget implements Target {
    public final String key;
    public final HomeHeroSelection selection;
    public final long viewGeneration;
    public final long startedAtMs;
    public final HeroImageController controller;
    public final HomeHeroBackdropSpec layout;
    public final String imageTag;
    public final String preloadKey;
    public final HomeHeroSelection preloadSelection;
    public final long preloadGeneration;
    public final long preloadStartedAtMs;
    public final HomeHeroBackdropSpec preloadLayout;
    public final String preloadImageTag;

    /**
     * The values come in two groups of six around the shared controller: onError reads the first
     * group and onSuccess the second. requestImage fills both groups with the same values, so
     * either callback reports the same request.
     */
    public HeroImageTarget(String str, HomeHeroSelection homeHeroSelection, long j, long j2, HeroImageController heroImageController, HomeHeroBackdropSpec loadProgressContinuation, String str2, String str3, HomeHeroSelection homeHeroSelection2, long j3, long j4, HomeHeroBackdropSpec loadProgressContinuation2, String str4) {
        this.key = str;
        this.selection = homeHeroSelection;
        this.viewGeneration = j;
        this.startedAtMs = j2;
        this.controller = heroImageController;
        this.layout = loadProgressContinuation;
        this.imageTag = str2;
        this.preloadKey = str3;
        this.preloadSelection = homeHeroSelection2;
        this.preloadGeneration = j3;
        this.preloadStartedAtMs = j4;
        this.preloadLayout = loadProgressContinuation2;
        this.preloadImageTag = str4;
    }

    @Override
    public final void onError(Image imageSize) {
        HeroImageController.applyPreparedImage(this.key, this.selection, this.viewGeneration, this.startedAtMs, this.controller, this.layout, this.imageTag, null, false);
    }

    @Override
    public final void onStart(Image imageSize) {
    }

    @Override
    public final void onSuccess(Image imageSize) {
        HeroImageController heroImageController = this.controller;
        Resources resources = heroImageController.background.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        HeroImageController.applyPreparedImage(this.preloadKey, this.preloadSelection, this.preloadGeneration, this.preloadStartedAtMs, heroImageController, this.preloadLayout, this.preloadImageTag, Image_androidKt.asDrawable(imageSize, resources), true);
    }
}
