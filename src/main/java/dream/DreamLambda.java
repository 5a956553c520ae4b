/*
 * Supplies the two composable bodies DreamItem uses, chosen by variant: 0 draws a cropped
 * full-size backdrop with the glow overlay inside ZoomBox, and any other value draws the logo
 * sized from BoxWithConstraints. Both read bitmaps from the LibraryShowcase captured at
 * construction, and DreamItem creates variant 1 only when the logo is non-null.
 */
package dream;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.ui.Modifier;

import app.showcase.LibraryShowcase;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.ContentScale;

import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.Unit;

public final class DreamLambda implements Function3 {
    /**
     * 0 selects the backdrop body; every other value falls through to the logo body.
     */
    public final int variant;
    public final LibraryShowcase content;

    public DreamLambda(LibraryShowcase content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                {
                    // Zoomed backdrop with the glow overlay on top
                    BoxScope zoomBoxScope = (BoxScope) obj;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                    int changed = (Integer) obj3;
                    Intrinsics.checkNotNullParameter(zoomBoxScope, "$this$ZoomBox");
                    // Runs the body unless the flags report the scope unchanged; bit 0 forces a
                    // run.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Bitmap backdrop = content.backdrop;
                        app.compose.ComposeJava.image(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(backdrop), null, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ContentScale.Companion.getCrop(), composer, 0);
                        // Drawn after the image, so the glow lies on top of the backdrop.
                        DreamScreen.showBackground(null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                    int changed = (Integer) obj3;
                    Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                    // Bits 1 and 2 clear means the caller gave no change state for the scope, so
                    // the composer is asked: 4 if the scope differs, 2 if it is the same.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        LibraryShowcase showcase = content;
                        Bitmap logo = showcase.logo;
                        ImageBitmap logoBitmap = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(logo);
                        // The name, which may be null, becomes the logo image's content
                        // description.
                        String name = showcase.item.getName();
                        // The logo width is capped at 35% of maxWidth, so maxWidth = 1000 gives at most
                        // 350.
                        float maxLogoHeight = app.compose.ComposeJava.maxWidth(boxWithConstraintsScope) * 0.35F;
                        app.compose.ComposeJava.image(logoBitmap, name, app.compose.ComposeJava.sizeIn(Modifier.Companion, maxLogoHeight, 75), ContentScale.Companion.getFit(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
