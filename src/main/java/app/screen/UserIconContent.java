/*
 * Fills a user icon slot. When showUserIcon is false it draws the bundled ic_user vector.
 * Otherwise it passes iconPainter to Image with a modifier clipped to ButtonDefaultValues.shape.
 * Each branch opens a group with its own key, so switching branches replaces the slot content
 * instead of reusing it.
 */
package app.screen;

import androidx.compose.foundation.layout.s1_2;

import kotlin.Unit;
import app.draw.ClipModifiers;
import kotlin.jvm.functions.Function2;
import app.graphics.ImageComposables;
import app.image.RemoteImagePainter;
import androidx.compose.runtime.Composer;
import app.res.Kind;
import button.ButtonDefaultValues;
import app.ui.UiModifiers;
import app.util.SharedUtils;

import com.garretec.tv.R;

public final class UserIconContent implements Function2 {
    public final boolean showUserIcon;
    /**
     * Read only in the showUserIcon branch.
     */
    public final RemoteImagePainter iconPainter;

    public UserIconContent(boolean showUserIcon, RemoteImagePainter iconPainter) {
        this.showUserIcon = showUserIcon;
        this.iconPainter = iconPainter;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // When the caller reports no change and the composer can skip, the previously drawn icon
        // stays in place.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (!this.showUserIcon) {
                // This group is closed right after the vector is drawn. Its key differs from the
                // image branch's key so their slots never mix.
                composer.startGroup(586076478);
                SharedUtils.VectorImage(Kind.vectorResource(R.drawable.ic_user, composer), null, null, 0L, composer, 48, 12);
                composer.endGroup();
            } else {
                composer.startGroup(586221279);
                ImageComposables.Image(this.iconPainter, null, ClipModifiers.clip(androidx.compose.foundation.layout.l_2.d(s1_2.k(UiModifiers.EMPTY, 24), 1.0F), ButtonDefaultValues.shape), null, androidx.compose.ui.layout.o_2.a, 0.0F, null, composer, 25008, 104);
                composer.endGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
