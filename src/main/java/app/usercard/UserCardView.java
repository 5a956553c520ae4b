/*
 * An Android view hosting a Compose user card. Its name, image and focus flag are held in snapshot
 * state, so changing them recomposes the card. The view takes focus itself and blocks its
 * descendants; onFocusChanged copies the Android focus into focusedState. A LaunchedEffect keyed
 * on that flag runs a SuspendTask with a remembered interaction source and focus interaction, and
 * that source drives the focus visuals in UserCardLayout. A MENU key-up that the superclass does
 * not handle becomes performLongClick, which reaches the listener installed by setPopupMenu.
 */
package app.usercard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.InteractionSourceKt;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.detail.LongClickHandler;

import app.ui.dispatch.SuspendTask;

import app.compose.DependencyFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import app.media5.MenuItemAdder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import android.view.ViewGroup;

public final class UserCardView extends androidx.compose.ui.platform.AbstractComposeView {

    public static final int NONE = 0;

    /**
     * With structural equality, setting the same name again does not invalidate readers; kind 1 of
     * UserCardContent reads this through getName.
     */
    public final MutableState nameState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Image string read by kind 0 of UserCardContent; null selects the icon placeholder.
     */
    public final MutableState imageState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Mirror of the view's Android focus; it starts false and is written only by onFocusChanged.
     */
    public final MutableState focusedState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public UserCardView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        setFocusable(true);
        // Keeping focus on this view rather than the Compose children makes onFocusChanged here
        // the single source of the focus flag.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above the platform focus highlight is turned off, so only the card's
            // own scale and colours show focus.
            setDefaultFocusHighlightEnabled(false);
        }
    }

    private final boolean getFocused() {
        return (Boolean) this.focusedState.getValue();
    }

    /**
     * Static accessor exposing the private focus flag to code outside this class.
     */
    public static final boolean hasCardFocus(UserCardView userCardView) {
        return userCardView.getFocused();
    }

    private final void setFocused(boolean z) {
        this.focusedState.setValue(z);
    }

    @Override
    public final void Content(Composer composer, int i) {
        androidx.compose.runtime.Composer impl = composer.startRestartGroup(-755830553);
        // Adds 4 when this view instance changed since the last composition, or 2 when it did not,
        // to the caller's flags.
        int i2 = (impl.changed(this) ? 4 : 2) | i;
        if (impl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            Object remembered = impl.rememberedValue();
            Object composerEmptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Each remembered slot is filled on first composition only, so the interaction source
            // and Focus object keep their identity across recompositions.
            if (remembered == composerEmptyMarker) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                impl.updateRememberedValue(remembered);
            }
            MutableInteractionSource flowSource = (MutableInteractionSource) remembered;
            Object remembered2 = impl.rememberedValue();
            if (remembered2 == composerEmptyMarker) {
                remembered2 = new FocusInteraction.Focus();
                impl.updateRememberedValue(remembered2);
            }
            FocusInteraction.Focus stateHolder = (FocusInteraction.Focus) remembered2;
            Boolean focused = getFocused();
            // The effect lambda is rebuilt when this view changed (the flag bits read 4) or the
            // Focus instance changed; otherwise the remembered one is reused.
            boolean z = ((i2 & 14) == 4) | impl.changedInstance(stateHolder);
            Object remembered3 = impl.rememberedValue();
            if (z || remembered3 == composerEmptyMarker) {
                SuspendTask effectLambda = new SuspendTask(this, flowSource, stateHolder, null, 22);
                impl.updateRememberedValue(effectLambda);
                remembered3 = effectLambda;
            }
            // Keyed on the focus flag: each focus change cancels the running task and starts the
            // remembered SuspendTask again with the current source and Focus object.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(focused, (Function2) remembered3, impl, 0);
            // Padding helper given 6 and 8, then a width of 110, which becomes the square
            // picture's side in UserCardLayout.
            Modifier modifier = app.compose.ComposeJava.width(app.compose.ComposeJava.padding(Modifier.Companion, 6, 8), 110);
            // Kind 0 supplies the picture and kind 1 the caption; both are remembered composable
            // lambdas.
            ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1917856273, true, new UserCardContent(this, 0, (byte) 0), impl, 54);
            ComposableLambda label = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1402335824, true, new UserCardContent(this, 1, (byte) 0), impl, 54);
            Object remembered4 = impl.rememberedValue();
            if (remembered4 == composerEmptyMarker) {
                // The click handler is a DependencyFactory created once and remembered.
                remembered4 = new DependencyFactory(5);
                impl.updateRememberedValue(remembered4);
            }
            // A null shape makes UserCardLayout fall back to the circle shape.
            UserCardLayout.UserCard(content, label, (Function0) remembered4, modifier, flowSource, null, impl, 28086);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart callback is the kind 2 UserCardContent, which calls Content again with
            // bit 0 set.
            scope.updateScope(new UserCardContent(this, i));
        }
    }

    @Nullable
    public final String getImage() {
        return (String) this.imageState.getValue();
    }

    @Nullable
    public final String getName() {
        return (String) this.nameState.getValue();
    }

    @Override
    public final void onFocusChanged(boolean z, int i, Rect rect) {
        super.onFocusChanged(z, i, rect);
        // Calling super first keeps the normal focus handling, and then the state flips, which
        // recomposes the card and restarts the focus effect.
        setFocused(z);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // The superclass gets the key first; only unhandled keys reach the MENU check.
        if (super.onKeyUp(i, keyEvent)) {
            return true;
        }
        // The MENU key opens the popup menu through the long-click listener
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            // Returns whatever the long-click handling reports.
            return performLongClick();
        }
        return false;
    }

    public final void setImage(@Nullable String str) {
        this.imageState.setValue(str);
    }

    public final void setName(@Nullable String str) {
        this.nameState.setValue(str);
    }

    public final void setPopupMenu(@NotNull Function1<? super MenuItemAdder, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "init");
        // Replaces any previous long-click listener; the init block receives a MenuItemAdder
        // through LongClickHandler kind 1.
        setOnLongClickListener(new LongClickHandler(1, this, function1));
    }
}
