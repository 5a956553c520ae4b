/*
 * Draws a toolbar button whose content is an image loaded asynchronously from tag. The load state
 * is observed, so a successful load changes the padding. The click action is a DetailTask built
 * from origin, host and activity and kept across recompositions. The colors come from theme only
 * for the User destination. Everything is passed to OverlayButton, whose content lambda receives
 * the success flag and the same painter.
 */
package app.module;

import kotlin.Unit;

import android.app.Activity;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;

import app.compose.widget.ButtonColors;
import app.compose.widget.ButtonDefaults;
import app.compose.widget.OverlayDefaults;

import app.compose.widget.OverlayControlsKt;

import app.session2.AuthRepository;

import app.settings.DetailTask;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarButtons implements Function3 {
    public final String tag;
    public final TabDestination origin;
    public final AuthRepository host;
    public final Activity activity;
    public final ButtonColors theme;

    public ToolbarButtons(String str, TabDestination tabDestination, AuthRepository authRepository, Activity activity, ButtonColors buttonColors) {
        this.tag = str;
        this.origin = tabDestination;
        this.host = authRepository;
        this.activity = activity;
        this.theme = buttonColors;
    }

    @Override
    public final Object invoke(Object AccountCancelButton, Object current, Object obj2) {
        RowScope rowScope = (RowScope) AccountCancelButton;
        Composer composer = (Composer) current;
        int iIntValue = ((Integer) obj2).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$ToolbarButtons");
        // The low bits of the changed flags let Compose skip the body when nothing relevant
        // changed; in that case the else branch keeps the previous output with skipToGroupEnd.
        if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
            coil3.compose.AsyncImagePainter painter = app.compose.ComposeJava.asyncImagePainter(this.tag, composer, 0);
            // z is recomputed on each recomposition from the collected painter state, so the
            // button recomposes with new padding when that state changes.
            boolean z = ((coil3.compose.AsyncImagePainter.State) androidx.compose.runtime.SnapshotStateKt.collectAsState(painter.getState(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue()) instanceof coil3.compose.AsyncImagePainter.State.Success;
            // The task is rebuilt only when origin, host or activity changes or when nothing has
            // been remembered yet; theme and tag are not keys, so they never trigger a new task.
            boolean changed = composer.changed(this.origin.ordinal()) | composer.changedInstance(this.host) | composer.changedInstance(this.activity);
            Object objH = composer.rememberedValue();
            if (changed || objH == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                objH = new DetailTask(this.origin, this.host, this.activity, 6);
                composer.updateRememberedValue(objH);
            }
            ButtonColors buttonColors2;
            if (this.origin == TabDestination.User) {
                // Each branch runs in its own replace group, so switching between User and other
                // destinations does not mix the slots of the default-color call with those of the
                // empty branch.
                composer.startReplaceGroup(507499186);
                composer.endReplaceGroup();
                buttonColors2 = this.theme;
            } else {
                composer.startReplaceGroup(507500424);
                buttonColors2 = ButtonDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer, 63);
                composer.endReplaceGroup();
            }
            float f = 3;
            // When the painter state is AsyncImagePainter.State.Success the padding is 3 on every side. Otherwise
            // OverlayDefaults.defaultPadding applies.
            PaddingValues padding = z ? app.compose.ComposeJava.paddingValues(f, f, f, f) : OverlayDefaults.defaultPadding;
            // The content lambda is remembered and given z and painter, so the image is drawn with
            // the same painter whose state chose the padding.
            OverlayControlsKt.OverlayButton((Function0) objH, null, false, null, buttonColors2, padding, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(515164087, true, new androidx.compose.foundation.text.selection.UserButtonContent(z, painter), composer, 54), composer, 100663296, 158);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
