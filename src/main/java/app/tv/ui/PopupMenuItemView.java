/*
 * A focusable popup menu entry drawn with Compose that shows an image or fallback icon next to a
 * name. Name, image and focus live in observable state values. The setters and onFocusChanged
 * write them, and the composition in a reads them, so any change leads to recomposition. onKeyUp
 * turns the menu key into a long click, and setPopupMenu installs the long-click listener that
 * receives it.
 */
package app.tv.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;

import androidx.compose.foundation.layout.l_2;
import androidx.compose.foundation.layout.s1_2;

import app.media.internal.AuthUiState;
import androidx.compose.runtime.Composer;
import app.media.internal.DetailAction;
import app.media.internal.EmptyValue;
import app.media.internal.EpisodeListState;
import app.media.internal.MutableValue;
import app.media.internal.RatingsJobCallback;
import app.media.internal.ViewState;

import app.interaction.FocusInteraction;
import app.interaction.InteractionSource;
import app.interaction.MutableInteractions;

import app.listeners.LongClickDispatcher;

import app.danmaku.CoroutineTask;

import app.media3.FetchAllSeriesContinuation;

import app.annotations.NonNull;
import app.annotations.Nullable;

import app.ui.base.ModifierRoot;
import app.ui.base.UiModifier;

import app.ui.lambda.ComposableBlock;
import app.ui.lambda.ComposableBlocks;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.functions.Supplier;

import kotlin.Unit;

public final class PopupMenuItemView extends androidx.compose.ui.platform.b_2 {
    /**
     * Name and image start as null until the setters run, so the item first shows empty text and
     * the fallback icon.
     */
    public final MutableValue nameState = AuthUiState.stateOf(null);
    public final MutableValue imageState = AuthUiState.stateOf(null);
    public final MutableValue focusedState = AuthUiState.stateOf(Boolean.FALSE);

    public PopupMenuItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        setFocusable(true);
        setDescendantFocusability(393216);
        // setDefaultFocusHighlightEnabled exists only from API 26, hence the version guard.
        if (Build.VERSION.SDK_INT >= 26) {
            setDefaultFocusHighlightEnabled(false);
        }
    }

    /**
     * Static route to the private focus getter for callers outside this class.
     */
    public static final boolean readFocused(PopupMenuItemView popupMenuItemView) {
        return popupMenuItemView.getFocused();
    }

    private final boolean getFocused() {
        return ((Boolean) this.focusedState.getValue()).booleanValue();
    }

    private final void setFocused(boolean z) {
        this.focusedState.setValue(Boolean.valueOf(z));
    }

    @Override // androidx.compose.ui.platform.b_2
    public final void a(int i, Composer composer) {
        ViewState viewState = composer.startRestartGroup(-755830553);
        // Bit 4 marks this view as changed and bit 2 as unchanged. For example, i = 0 with no
        // change gives 2, whose low two bits equal 2, so the group may be skipped.
        int i2 = (viewState.changed(this) ? 4 : 2) | i;
        if (viewState.shouldRun(i2 & 1, (i2 & 3) != 2)) {
            // Remembered slots are read in a fixed order: interaction source, focus interaction,
            // effect, then click supplier. Each empty slot is filled once, and reordering these
            // reads would hand values to the wrong slot on recomposition.
            Object source = viewState.rememberedValue();
            EmptyValue empty = EpisodeListState.empty;
            if (source == empty) {
                source = new MutableInteractions();
                viewState.updateRememberedValue(source);
            }
            InteractionSource interactionSource = (InteractionSource) source;
            Object focus = viewState.rememberedValue();
            if (focus == empty) {
                focus = new FocusInteraction();
                viewState.updateRememberedValue(focus);
            }
            FocusInteraction focusInteraction = (FocusInteraction) focus;
            UiModifier modifier = s1_2.k(l_2.k(ModifierRoot.INSTANCE, 6, 8), 110);
            boolean focused = getFocused();
            // The effect is rebuilt when the focus interaction reference changes or when (i2 & 14)
            // equals 4, meaning this view was reported changed.
            boolean changed = viewState.changedRef(focusInteraction) | ((i2 & 14) == 4);
            Object effect = viewState.rememberedValue();
            if (changed || effect == empty) {
                effect = new CoroutineTask(this, interactionSource, focusInteraction, null, 19);
                viewState.updateRememberedValue(effect);
            }
            // The effect is launched together with the current focus value, which onFocusChanged
            // keeps in step with the View's own focus.
            DetailAction.launchEffect(viewState, focused, (Function2) effect);
            // ItemContentLambda kinds 0 and 1 supply the image body and the name body.
            ComposableBlock imageContent = ComposableBlocks.create(-1917856273, new ItemContentLambda(this, 0, (byte) 0), viewState);
            ComposableBlock nameContent = ComposableBlocks.create(-1402335824, new ItemContentLambda(this, 1, (byte) 0), viewState);
            Object onClick = viewState.rememberedValue();
            if (onClick == empty) {
                onClick = new org.jellyfin.sdk.model.api.v_2(21);
                viewState.updateRememberedValue(onClick);
            }
            // The click supplier is remembered once and never rebuilt.
            MenuItemCard.render(imageContent, nameContent, (Supplier) onClick, modifier, interactionSource, null, viewState, 28086);
        } else {
            viewState.skipGroup();
        }
        RatingsJobCallback scope = viewState.endRestartGroup();
        if (scope != null) {
            // Registers the kind-2 callback so the runtime can rerun a by itself when the state it
            // read changes.
            scope.updateBlock = new ItemContentLambda(this, i);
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

    @Override // android.view.View
    public final void onFocusChanged(boolean z, int i, Rect rect) {
        super.onFocusChanged(z, i, rect);
        // Mirrors View focus into state so the composition can react to it.
        setFocused(z);
    }

    // The menu key opens the popup menu through the long click listener.
    @Override // android.view.View
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // super sees the key first; only an unconsumed menu key release triggers a long click, and
        // it returns whether one was performed.
        return super.onKeyUp(i, keyEvent) || (keyEvent.getKeyCode() == 82 && performLongClick());
    }

    public final void setImage(@Nullable String str) {
        this.imageState.setValue(str);
    }

    public final void setName(@Nullable String str) {
        this.nameState.setValue(str);
    }

    public final void setPopupMenu(@NonNull Function1<? super FetchAllSeriesContinuation, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "init");
        // The long click that the menu key triggers reaches this dispatcher, which holds the init
        // block.
        setOnLongClickListener(new LongClickDispatcher(1, this, function1));
    }
}
