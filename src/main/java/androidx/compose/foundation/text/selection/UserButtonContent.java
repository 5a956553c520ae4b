package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.compose.ComposeJava;
import app.compose.widget.OverlayDefaults;

import com.garretec.tv.R;

import coil3.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Written from its caller (the class was missing): the content of the toolbar's user button (app/module/ToolbarButtons),
 * a BoxScope lambda. When the user's image has loaded ([loaded]), it is drawn 24 wide, square and clipped to the
 * button's round shape; otherwise the ic_user icon. app/auth/ui/UserAvatarContent is the same content in another
 * rendering (a Function2 that nothing builds).
 */
public final class UserButtonContent implements Function3 {
    public final boolean loaded;
    public final AsyncImagePainter painter;

    public UserButtonContent(boolean loaded, AsyncImagePainter painter) {
        this.loaded = loaded;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Each branch opens its own group, so switching between icon and image never reuses
            // the other branch's slots.
            if (!this.loaded) {
                composer.startReplaceGroup(586076478);
                ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_user, composer, 0), null, Modifier.Companion, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(586221279);
                Modifier modifier = ClipKt.clip(AspectRatioKt.aspectRatio(ComposeJava.width(Modifier.Companion, 24), 1.0F, false), OverlayDefaults.defaultStyle);
                ImageKt.Image(this.painter, null, modifier, null, ContentScale.Companion.getCrop(), 0.0F, null, composer, 0, 104);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
