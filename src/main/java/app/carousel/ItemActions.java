/*
 * Builds the carousel's control row. ItemActionsScreen resolves the shared CarouselViewModel,
 * watches its auto-scroll flow, and emits a column spaced 12 apart that holds three overlay
 * buttons in order. The first button's callback calls previous() (ItemCallback kind 0), the middle
 * one toggles through ItemActionCallback using the collected flag as its selected state, and the
 * last calls next() (kind 1). Each button function opens its own restart group, skips when its
 * inputs are unchanged, and registers a restart object carrying its arguments.
 */
package app.carousel;

import app.settings.BindingLambda;
import app.settings.DeferredAction;
import app.settings.FocusRequestHandler;


import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import app.di.LambdaDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import app.player2.ItemActionCallback;
import app.ui.ComposeEffectAction;
import app.compose.widget.OverlayControlsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public abstract class ItemActions {
    /**
     * Draws an OverlayButton with detailsButtonContent as its face. In ItemActionsScreen the
     * callback it receives advances the carousel.
     */
    public static final void ItemDetailsButton(final Function0 callback, Composer composer, final int flags) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(1285275209);
        // The callback's change is reported as 4 (changed) or 2 (same) and merged with the
        // caller's flags. With flags 0 and an unchanged callback this gives 2, and 2 & 3 == 2 lets
        // the button skip. A new callback gives 4, 4 & 3 == 0, and the button is redrawn.
        int dirty = (composerImpl.changed(callback) ? 4 : 2) | flags;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            OverlayControlsKt.OverlayButton(callback, null, false, null, null, null, ItemDetailsContent.detailsButtonContent, composerImpl, (dirty & 14) | 100663296, 254);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope comes back, the same callback and flags are packed into a BindingLambda, so
        // this call can be restarted on its own with identical arguments.
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new BindingLambda(callback, flags, 3));
        }
    }

    public static final void ItemActionsScreen(int flags, Composer composer) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(203975199);
        // With no parameters, the caller's flags alone feed the skip check. Nonzero flags force
        // execution, and zero flags let a skipping composer reuse the last output.
        if (composerImpl.shouldExecute(flags != 0, flags & 1)) {
            composerImpl.startReplaceGroup(-1614864554);
            // The view model comes from the owner's ViewModelStore through Koin, so this screen,
            // ItemMenuSection and ItemScreen share the stored instance under one owner. Composing
            // without an owner throws just below.
            androidx.lifecycle.ViewModelStoreOwner storeOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            androidx.lifecycle.viewmodel.CreationExtras extras = org.koin.viewmodel.CreationExtrasExtKt.defaultExtras(storeOwner);
            org.koin.core.scope.Scope koinScope = org.koin.compose.KoinApplicationKt.currentKoinScope(composerImpl, 0);
            androidx.lifecycle.ViewModel viewModel = org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CarouselViewModel.class), storeOwner.getViewModelStore(), null, extras, null, koinScope, null);
            composerImpl.endReplaceGroup();
            CarouselViewModel carouselViewModel = (CarouselViewModel) viewModel;
            // Subscribes to the auto-scroll flow. A new value recomposes this group and changes
            // the toggle's selected state.
            State toggledState = androidx.compose.runtime.SnapshotStateKt.collectAsState(carouselViewModel.getAutoScrollEnabled(), null, composerImpl, 0, 1);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = app.compose.ComposeJava.spacedBy(12);
            // focusRestorer with the default requester plus focusGroup make the column one focus
            // group that can return focus to its last focused button.
            Modifier modifier = androidx.compose.foundation.FocusableKt.focusGroup(androidx.compose.ui.focus.FocusRestorerKt.focusRestorer(Modifier.Companion, androidx.compose.ui.focus.FocusRequester.Companion.getDefault()));
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The layout node is created on first insertion and reused afterwards. Its measure
            // policy, locals, key hash and modifier are then set, and the buttons emitted before
            // endNode become its children in order.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeJava.set(composerImpl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeJava.set(composerImpl, localValues, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.compose.ComposeJava.init(composerImpl, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.compose.ComposeJava.reconcile(composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.compose.ComposeJava.set(composerImpl, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // Each rememberedValue call reads the next slot, so these three remember blocks must
            // keep this order. Each callback is rebuilt only when the view model instance changes
            // or its slot is still empty.
            boolean refreshChanged = composerImpl.changed(carouselViewModel);
            Object value = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (refreshChanged || value == empty) {
                // Kind 0 calls previous() on the view model.
                value = new ItemCallback(carouselViewModel, 0);
                composerImpl.updateRememberedValue(value);
            }
            ItemRefreshButton((Function0) value, composerImpl, 0);
            boolean zBooleanValue = ((Boolean) toggledState.getValue()).booleanValue();
            boolean toggleChanged = composerImpl.changed(carouselViewModel);
            Object value2 = composerImpl.rememberedValue();
            if (toggleChanged || value2 == empty) {
                value2 = new ItemActionCallback(13, carouselViewModel);
                composerImpl.updateRememberedValue(value2);
            }
            ToggleIconButton(zBooleanValue, (Function1) value2, composerImpl, 0);
            boolean detailsChanged = composerImpl.changed(carouselViewModel);
            Object value3 = composerImpl.rememberedValue();
            if (detailsChanged || value3 == empty) {
                // Kind 1, like any nonzero kind, calls next().
                value3 = new ItemCallback(carouselViewModel, 1);
                composerImpl.updateRememberedValue(value3);
            }
            ItemDetailsButton((Function0) value3, composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((kotlin.jvm.functions.Function2) new LambdaDispatcher(flags, 8));
        }
    }

    public static final void ToggleIconButton(final boolean selected, final Function1 callback, Composer composer, final int flags) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-853626023);
        // selected reports through bits 4/2 and callback through bits 32/16. Both unchanged with
        // flags 0 gives 2 | 16 = 18, and 18 & 19 == 18 allows skipping. A changed selected gives 4
        // | 16 = 20, then 20 & 19 == 16, and the button is redrawn.
        int dirty = (composerImpl.changed(selected) ? 4 : 2) | flags | (composerImpl.changed(callback) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Object requesterValue = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            androidx.compose.ui.focus.FocusRequester boxModifierScope = (androidx.compose.ui.focus.FocusRequester) (requesterValue == empty ? app.compose.ComposeJava.rememberNewFocusRequester(composerImpl) : requesterValue);
            // Masks 112 and 14 pick out the callback's and selected's bits, where 32 and 4 mean
            // changed. The click action below is therefore rebuilt when either input changes and
            // captures the current selected value.
            boolean callbackChanged = (dirty & 112) == 32;
            boolean selectedChanged = (dirty & 14) == 4;
            Object actionValue = composerImpl.rememberedValue();
            if (callbackChanged || selectedChanged || actionValue == empty) {
                actionValue = new DeferredAction(callback, selected, 2);
                composerImpl.updateRememberedValue(actionValue);
            }
            Function0 function0 = (Function0) actionValue;
            Modifier requesterModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(Modifier.Companion, boxModifierScope);
            Object handlerValue = composerImpl.rememberedValue();
            // Built once and bound to the same FocusRequester that focusRequester attaches to this
            // button, so the visibility callback acts on this button's focus.
            if (handlerValue == empty) {
                handlerValue = new FocusRequestHandler(boxModifierScope);
                composerImpl.updateRememberedValue(handlerValue);
            }
            // The icon lambda is remembered under its own key and wraps
            // IconButtonContent(selected).
            OverlayControlsKt.OverlayButton(function0, androidx.compose.ui.layout.OnVisibilityChangedModifierKt.onVisibilityChanged(requesterModifier, 0L, 1.0f, null, (Function1) handlerValue), false, null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1241084862, true, new IconButtonContent(selected), composerImpl, 54), composerImpl, 100663296, 252);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ComposeEffectAction(selected, callback, flags, 1));
        }
    }

    /**
     * Same pattern as ItemDetailsButton, with refreshButtonContent as the face. In
     * ItemActionsScreen its callback steps the carousel back.
     */
    public static final void ItemRefreshButton(final Function0 callback, Composer composer, final int flags) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-254153019);
        int dirty = (composerImpl.changed(callback) ? 4 : 2) | flags;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            OverlayControlsKt.OverlayButton(callback, null, false, null, null, null, ItemDetailsContent.refreshButtonContent, composerImpl, (dirty & 14) | 100663296, 254);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new BindingLambda(callback, flags, 2));
        }
    }
}
