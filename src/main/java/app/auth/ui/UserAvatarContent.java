/*
 * Draws the avatar slot of a user row. When showIcon is false it draws the stock user icon.
 * Otherwise it draws the avatar painter inside a square of size 24, clipped with
 * OverlayDefaults.defaultStyle. When shouldExecute returns false, skipToGroupEnd() runs and
 * nothing new is drawn.
 */
package app.auth.ui;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.compose.widget.OverlayDefaults;

import androidx.compose.runtime.Composer;

import com.garretec.tv.R;

public final class UserAvatarContent implements kotlin.jvm.functions.Function2 {
    public final boolean showIcon;
    public final coil3.compose.AsyncImagePainter avatar;

    public UserAvatarContent(boolean z, coil3.compose.AsyncImagePainter avatarModel) {
        this.showIcon = z;
        this.avatar = avatarModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (!this.showIcon) {
                // Each branch opens a replace group with its own key and closes it, so keep them paired when
                // editing either branch.
                composer.startReplaceGroup(586076478);
                // This branch does not use the avatar painter, so it can be unloaded or failed
                // without affecting the icon.
                app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_user, composer, 0), null, null, 0L, composer, 48, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(586221279);
                // aspectRatio 1.0 on the size-24 modifier keeps the box square. ContentScale.Crop
                // then fills that square, cutting off the overflow of a non-square image.
                Modifier modifier = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(app.compose.ComposeJava.size(Modifier.Companion, 24), 1.0F, false), OverlayDefaults.defaultStyle);
                androidx.compose.foundation.ImageKt.Image(this.avatar, null, modifier, null, androidx.compose.ui.layout.ContentScale.Companion.getCrop(), 0.0F, null, composer, 25008, 104);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
