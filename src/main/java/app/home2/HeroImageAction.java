package app.home2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * A callback holding two fixed sets of arguments for HeroImageController.onImagePrepared, captured
 * when it is created. Callback g reports the first set with no drawable and a false flag. Callback
 * h turns the delivered view into a Drawable using the host background's Resources and reports the
 * preload set with that drawable and a true flag. Callback j does nothing.
 */
public final class HeroImageAction implements j8.b_2 {
    public final String id;
    public final HomeHeroSelection model;
    public final long generation;
    public final long viewGeneration;
    public final HeroImageController host;
    public final HomeHeroBackdropSpec target;
    public final String imageUrl;
    public final String preloadUrl;
    public final HomeHeroSelection preloadModel;
    public final long preloadGeneration;
    public final long preloadViewGeneration;
    public final HomeHeroBackdropSpec preloadTarget;
    public final String preloadKey;

    public HeroImageAction(String id, HomeHeroSelection model, long generation, long viewGeneration, HeroImageController host, HomeHeroBackdropSpec target, String imageUrl, String preloadUrl, HomeHeroSelection preloadModel, long preloadGeneration, long preloadViewGeneration, HomeHeroBackdropSpec preloadTarget, String preloadKey) {
        this.id = id;
        this.model = model;
        this.generation = generation;
        this.viewGeneration = viewGeneration;
        this.host = host;
        this.target = target;
        this.imageUrl = imageUrl;
        this.preloadUrl = preloadUrl;
        this.preloadModel = preloadModel;
        this.preloadGeneration = preloadGeneration;
        this.preloadViewGeneration = preloadViewGeneration;
        this.preloadTarget = preloadTarget;
        this.preloadKey = preloadKey;
    }

    @Override
    public final void g(o7.l_2 view) {
        // Passes a null drawable and false, so this path hands over no image.
        HeroImageController.onImagePrepared(this.id, this.model, this.generation, this.viewGeneration, this.host, this.target, this.imageUrl, null, false);
    }

    @Override
    public final void h(o7.l_2 view) {
        HeroImageController heroImageController = this.host;
        // The host's background view provides the Resources that the conversion below needs.
        Resources resources = heroImageController.background.getResources();

        Drawable drawable = o7.n_2.b(view, resources);

        // preloadUrl goes in the place g uses for id, and preloadKey in the place g uses for
        // imageUrl.
        HeroImageController.onImagePrepared(this.preloadUrl, this.preloadModel, this.preloadGeneration, this.preloadViewGeneration, heroImageController, this.preloadTarget, this.preloadKey, drawable, true);
    }

    @Override
    public final void j(o7.l_2 view) {
    }
}
