/*
 * Builds the Compose UI for a diagnostic log dialog: a host dialog backed by a SettingsViewModel
 * resolved through Koin, and several centered, full-width column panels for confirm, error, upload
 * success, ready and progress states. showDiagnosticDialog collects the view model's uiState,
 * keeps a remembered Boolean state, starts a one-time effect, and passes all of them to a
 * remembered content lambda inside dialogFrame. The panels that have buttons create a
 * FocusRequester, give it to applyScreenEffect, and attach it to their first button through
 * showActionButton. showActionButton tracks focus in a remembered state and sends key events to
 * the click callback. Each function packs parameter change bits into a dirty mask, runs or skips
 * its body, and registers a restart lambda built from its own arguments.
 */
package app.settings;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import com.garretec.tv.R;

import settings.ui2.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Holds only static composables and the shared button colors; there is no instance state, so all
 * per-dialog state lives in the Composer slots that each function remembers.
 */
public abstract class DiagnosticLogDialogs {

    // Shared colors for the dialog's action buttons
    public static final app.compose.widget.ButtonColors dialogColors = new app.compose.widget.ButtonColors(
        androidx.compose.ui.graphics.ColorKt.Color(4279769119L),
        app.compose.ComposeJava.colorWhite(),
        app.compose.ComposeJava.colorWhite(),
        app.compose.ComposeJava.colorDarkGray(),
        androidx.compose.ui.graphics.ColorKt.Color(4279769119L),
        app.compose.ComposeJava.colorGray()
    );

    /**
     * Hosts the diagnostic dialog. When bit 0 of i is clear, any passed viewModel is replaced by
     * one looked up from the current ViewModelStoreOwner, so callers normally leave it unset.
     * onDismiss must be non-null.
     */
    public static final void showDiagnosticDialog(kotlin.jvm.functions.Function0 onDismiss, SettingsViewModel viewModel, androidx.compose.runtime.Composer composer, int i) {
        // Throws before any group is opened, so a null onDismiss never leaves the composer with an
        // unbalanced group.
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-215272273);
        // Forces 0x10, the viewModel slot, so only the onDismiss bits taken from i can satisfy the
        // skip test. Example: i = 2 gives dirty = 0x12, and dirty & 0x13 = 18, so shouldExecute
        // gets false as its first argument.
        int dirty = i | 0x10;
        // shouldExecute gets whether parameters may have changed, plus the force bit. When it
        // returns false, skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // startDefaults and endDefaults wrap the default-argument step, so a restart can tell
            // whether the view model lookup must run again.
            composerImpl.startDefaults();
            // A normal call (bit 0 clear), or one where the composer reports defaults as invalid,
            // discards the passed viewModel and runs a fresh lookup.
            if ((i & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                // Resolve the view model from the current ViewModelStoreOwner
                composerImpl.startReplaceGroup(-1614864554);
                // The nearest owner in the composition provides the store, so the same owner
                // yields the same stored SettingsViewModel across recompositions.
                androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                if (viewModelStoreOwner == null) {
                    // Without an owner there is no store to keep the model in, so the dialog can
                    // only be shown under a host that provides one.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Extras derived from the owner are passed to the factory together with its store.
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = org.koin.viewmodel.CreationExtrasExtKt.defaultExtras(viewModelStoreOwner);
                // The Koin scope in effect at this point in the composition supplies the view
                // model's dependencies.
                org.koin.core.scope.Scope koinScope = org.koin.compose.KoinApplicationKt.currentKoinScope(composerImpl, 0);
                // Fetches SettingsViewModel from the owner's store, creating it through Koin if it
                // is not there yet; key, qualifier and parameters are left null.
                androidx.lifecycle.ViewModel resolvedViewModel = org.koin.viewmodel.GetViewModelKt.resolveViewModel(
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                    viewModelStoreOwner.getViewModelStore(), null,
                    defaultViewModelCreationExtras,
                    null,
                    koinScope,
                    null
                );
                // Closes the replace group opened just before the lookup, keeping group nesting
                // balanced.
                composerImpl.endReplaceGroup();
                viewModel = (SettingsViewModel) resolvedViewModel;
            } else {
                // On a restart with valid defaults, the parameter already holds the model resolved
                // earlier, so the lookup is skipped.
                composerImpl.skipToGroupEnd();
            }
            SettingsViewModel viewModel4 = viewModel;
            composerImpl.endDefaults();
            // Subscribes to uiState; each new value recomposes whatever reads this State,
            // including the dismiss callback and the content lambda below.
            androidx.compose.runtime.State visible = androidx.compose.runtime.SnapshotStateKt.collectAsState(viewModel4.uiState, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            Object remembered = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Composer.Empty marks a slot that has never been written, so this MutableState is
            // created on first composition only and survives recompositions.
            if (remembered == empty) {
                remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            // Starts false and is handed only to the content lambda, which reads and updates it.
            androidx.compose.runtime.MutableState logTail$delegate2 = (androidx.compose.runtime.MutableState) remembered;
            Object effect = composerImpl.rememberedValue();
            if (effect == empty) {
                // Created once and remembered, so the LaunchedEffect below receives the same block
                // on every recomposition.
                effect = new UiLoggingCoroutine(2, null, 0);
                composerImpl.updateRememberedValue(effect);
            }
            // Keyed on Unit, the effect starts when the dialog enters composition and is cancelled
            // only when it leaves; recompositions do not restart it.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(Unit.INSTANCE, (kotlin.jvm.functions.Function2) effect, composerImpl, 0);
            // changed() compares the collected State object with the one stored last time. The
            // callback is rebuilt on a difference or when the slot is empty, and reused otherwise.
            boolean visibleChanged = composerImpl.changed(visible);
            Object dismissCallback = composerImpl.rememberedValue();
            if (visibleChanged || dismissCallback == empty) {
                // Bundles onDismiss with the collected state; dialogFrame receives this wrapper
                // rather than onDismiss directly.
                dismissCallback = new DispatchCallback(1, onDismiss, visible);
                composerImpl.updateRememberedValue(dismissCallback);
            }
            // Opens the frame with its first flag true and no modifier. The body is a remembered
            // composable lambda that captures the view model, both states and onDismiss, so one
            // lambda instance is reused while its captured values update.
            app.compose.ComposeJava.dialogFrame(true, (kotlin.jvm.functions.Function0) dismissCallback, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-233087683, true, new ComposableContentLambda(viewModel4, visible, logTail$delegate2, onDismiss, 0), composerImpl, 54), composerImpl, 3078);
            // Writes the resolved model back into the parameter, so the restart lambda below
            // captures it instead of the caller's value.
            viewModel = viewModel4;
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read no observable state; otherwise the
        // registered lambda lets Compose recompose just this function.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives onDismiss, the resolved viewModel and the original flags
            // i.
            scope.updateScope(new LambdaDispatcher(onDismiss, viewModel, i, 0));
        }
    }

    /**
     * Confirm panel: a title, a message, and a row holding the confirm and cancel buttons. Only
     * onConfirm is compared here; onCancel is passed to the cancel button without a change check.
     */
    public static final void showConfirmDialog(kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(296340071);
        // changedInstance compares by identity; 4 marks onConfirm as changed and 2 as the same.
        int dirty = i | (composerImpl.changedInstance(onConfirm) ? 4 : 2);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object remembered = composerImpl.rememberedValue();
            // The requester comes from the slot when one is present and is created otherwise. It
            // goes both to applyScreenEffect and to the confirm button, so the effect and that
            // button share one requester.
            androidx.compose.ui.focus.FocusRequester boxModifierScope = (androidx.compose.ui.focus.FocusRequester) (remembered == androidx.compose.runtime.Composer.Companion.getEmpty() ? app.compose.ComposeJava.rememberNewFocusRequester(composerImpl) : remembered);
            // With flag 6, (6 & 3) equals 2 inside applyScreenEffect, so its body may be skipped
            // on recomposition.
            applyScreenEffect(boxModifierScope, composerImpl, 6);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            // One spacing value sets both the gap between title, message and row and the gap
            // between the two buttons.
            float spacing = 12;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(spacing),
                    androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composerImpl, 54);
            // The key hash, the composition locals and the materialized modifier are all read
            // before the column node starts, and are then pushed into it by the setters below.
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 composeEntity = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Starts the column's layout node: a node is created from the ComposeUiNode
            // constructor while inserting, and the existing one is reused otherwise. The second
            // endNode at the end closes it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeEntity);
            } else {
                composerImpl.useNode();
            }
            // The setters are fetched once and reused for the nested row node below.
            kotlin.jvm.functions.Function2 policySetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeJava.set(composerImpl, columnPolicy, policySetter);
            kotlin.jvm.functions.Function2 localsSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeJava.set(composerImpl, locals, localsSetter);
            kotlin.jvm.functions.Function2 hashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            app.compose.ComposeJava.init(composerImpl, keyHash, hashSetter);
            kotlin.jvm.functions.Function1 updater = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            app.compose.ComposeJava.reconcile(composerImpl, updater);
            kotlin.jvm.functions.Function2 modifierSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeJava.set(composerImpl, materialized, modifierSetter);
            // Bold 18sp white title; the trailing integers are the flag values caption expects for
            // the arguments given.
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.diagnostic_log_confirm_title, composerImpl, 0), null, app.compose.ComposeJava.colorWhite(), androidx.compose.ui.unit.TextUnitKt.getSp(18), androidx.compose.ui.text.font.FontWeight.Companion.getBold(),
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026);
            // Light-gray 14sp message, with a 20sp value passed in the ninth position.
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.diagnostic_log_confirm_message, composerImpl, 0), null, app.compose.ComposeJava.colorLightGray(), androidx.compose.ui.unit.TextUnitKt.getSp(14), null, null,
                    0L, null, androidx.compose.ui.unit.TextUnitKt.getSp(20), 0, false, 0, 0, null, null, composerImpl, 3456, 6, 130034);
            // The row's policy is built while the column node is still open, so the row becomes a
            // child of the column.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeJava.spacedBy(spacing),
                    androidx.compose.ui.Alignment.Companion.getTop(), composerImpl, 6);
            int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
            // Same create-or-reuse step as for the column, this time for the row node.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeEntity);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeJava.set(composerImpl, rowPolicy, policySetter);
            app.compose.ComposeJava.set(composerImpl, rowLocals, localsSetter);
            app.compose.ComposeJava.set(composerImpl, rowKeyHash, hashSetter); app.compose.ComposeJava.reconcile(composerImpl, updater);
            app.compose.ComposeJava.set(composerImpl, rowMaterialized, modifierSetter);
            // Shifts onConfirm's slot (bits 1 to 3) into showActionButton's callback slot (bits 7
            // to 9), and sets 0x30 so the focus slot is not compared there. Example: a changed
            // onConfirm sets bit 4; 4 << 6 = 256, which showActionButton reads as a changed
            // callback and uses to rebuild its key filter.
            showActionButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.diagnostic_log_confirm, composerImpl, 0), boxModifierScope, onConfirm, composerImpl, dirty << 6 & 0x380 | 0x30);
            // 432 is 0x180 | 0x30: the callback and focus slots are preset, so only the label is
            // compared. Since 0x180 & 0x380 = 384, not 256, this button's key filter is built only
            // when its slot is empty.
            showActionButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.diagnostic_log_cancel, composerImpl, 0), null, onCancel, composerImpl, 432);
            // The first endNode closes the row and the second closes the column, mirroring the two
            // startReusableNode calls in reverse order.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures onConfirm, onCancel and the original flags.
            scope.updateScope(new ContentLambda(onConfirm, onCancel, i, 0));
        }
    }

    /**
     * Error panel: an icon and the message drawn with the same color literal, and a retry button
     * that holds the focus requester.
     */
    public static final void showErrorDialog(String errorMessage, kotlin.jvm.functions.Function0 onRetry, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(1823830420);
        // Slot 1 (bits 1 to 3) tracks errorMessage by equality, and slot 2 (bits 4 to 6) tracks
        // onRetry by identity. Example: i = 0 with both unchanged gives 2 | 16 = 18, and 18 & 0x13
        // = 18, so the body may be skipped.
        int dirty = i | (composerImpl.changed(errorMessage) ? 4 : 2) | (composerImpl.changedInstance(onRetry) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object remembered = composerImpl.rememberedValue();
            androidx.compose.ui.focus.FocusRequester boxModifierScope = (androidx.compose.ui.focus.FocusRequester) (remembered == androidx.compose.runtime.Composer.Companion.getEmpty() ? app.compose.ComposeJava.rememberNewFocusRequester(composerImpl) : remembered);
            // Same flag 6 as in the confirm panel, so applyScreenEffect may skip while the
            // requester is unchanged.
            applyScreenEffect(boxModifierScope, composerImpl, 6);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(12),
                    androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 composeEntity = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeEntity);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeJava.set(composerImpl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeJava.set(composerImpl, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.compose.ComposeJava.init(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.compose.ComposeJava.reconcile(composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.compose.ComposeJava.set(composerImpl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // A 48-unit error icon with no content description.
            app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_error, composerImpl, 0), null, app.compose.ComposeJava.size(modifierCompanion, 48),
                    androidx.compose.ui.graphics.ColorKt.Color(4293212469L), composerImpl, 3512, 0);
            // dirty & 0xe passes errorMessage's change bits on to caption, so caption sees the
            // same changed or unchanged state.
            app.theme2.TextComponents.caption(errorMessage, null, androidx.compose.ui.graphics.ColorKt.Color(4293212469L), androidx.compose.ui.unit.TextUnitKt.getSp(15), null, null, 0L, app.compose.ComposeJava.textAlign(3), 0L, 0, false, 0, 0,
                    null, null, composerImpl, dirty & 0xe | 0xd80, 0, 130546);
            // dirty << 3 moves onRetry's slot (bits 4 to 6) to bits 7 to 9. Example: a changed
            // onRetry sets 32; 32 << 3 = 256, which marks the callback as changed inside
            // showActionButton.
            showActionButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.diagnostic_log_retry, composerImpl, 0), boxModifierScope, onRetry, composerImpl, dirty << 3 & 0x380 | 0x30);
            // A single endNode, because this panel opens only the column node.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LambdaDispatcher(errorMessage, onRetry, i));
        }
    }

    /**
     * Success panel: a check icon, a bold title and the server response. It has no buttons and no
     * focus requester, so nothing here requests focus.
     */
    public static final void showUploadSuccess(String serverResponse, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1299289853);
        int dirty = i | (composerImpl.changed(serverResponse) ? 4 : 2);
        // With one tracked parameter the mask is 3. Example: i = 0 and an unchanged serverResponse
        // give dirty = 2, and (2 & 3) == 2, so the body may be skipped.
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(12),
                    androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 composeEntity = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeEntity);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeJava.set(composerImpl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeJava.set(composerImpl, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.compose.ComposeJava.init(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.compose.ComposeJava.reconcile(composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.compose.ComposeJava.set(composerImpl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_check_circle, composerImpl, 0), null, app.compose.ComposeJava.size(modifierCompanion, 48),
                    androidx.compose.ui.graphics.ColorKt.Color(4283215696L), composerImpl, 3512, 0);
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.diagnostic_log_upload_success, composerImpl, 0), null, app.compose.ComposeJava.colorWhite(), androidx.compose.ui.unit.TextUnitKt.getSp(18), androidx.compose.ui.text.font.FontWeight.Companion.getBold(),
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026);
            // Shows serverResponse as given in light-gray 14sp text; dirty & 0xe | 0xd80 passes
            // its change bits on to caption.
            app.theme2.TextComponents.caption(serverResponse, null, app.compose.ComposeJava.colorLightGray(), androidx.compose.ui.unit.TextUnitKt.getSp(14), null, null, 0L, app.compose.ComposeJava.textAlign(3), 0L, 0, false, 0, 0, null, null, composerImpl,
                    dirty & 0xe | 0xd80, 0, 130546);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures serverResponse and the original flags.
            scope.updateScope(new StringLambda(serverResponse, i, 1));
        }
    }

    /**
     * Ready panel: a hint line and one upload button that holds the focus requester. No dirty mask
     * is built, so only the caller's flags in i decide skipping.
     */
    public static final void showReadyState(kotlin.jvm.functions.Function0 onUpload, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-2044469717);
        // Example: i = 2 gives (2 & 3) == 2, so shouldExecute receives false and the body may be
        // skipped.
        if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
            Object remembered = composerImpl.rememberedValue();
            androidx.compose.ui.focus.FocusRequester boxModifierScope = (androidx.compose.ui.focus.FocusRequester) (remembered == androidx.compose.runtime.Composer.Companion.getEmpty() ? app.compose.ComposeJava.rememberNewFocusRequester(composerImpl) : remembered);
            applyScreenEffect(boxModifierScope, composerImpl, 6);
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(12),
                    androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 composeEntity = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeEntity);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeJava.set(composerImpl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeJava.set(composerImpl, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.compose.ComposeJava.init(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.compose.ComposeJava.reconcile(composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.compose.ComposeJava.set(composerImpl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // Light-gray 16sp hint; the seventh-position textAlign(3) value matches the one used
            // by the error and success captions.
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.diagnostic_log_ready_hint, composerImpl, 0), null, app.compose.ComposeJava.colorLightGray(), androidx.compose.ui.unit.TextUnitKt.getSp(16), null, null, 0L,
                    app.compose.ComposeJava.textAlign(3), 0L, 0, false, 0, 0, null, null, composerImpl, 3456, 0, 130546);
            // 432 presets the focus and callback slots, so showActionButton compares only the
            // label.
            showActionButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.diagnostic_log_upload_server, composerImpl, 0), boxModifierScope, onUpload, composerImpl, 432);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BindingLambda(onUpload, i, 0));
        }
    }

    /**
     * Progress panel: a spinner above the progress text, spaced 16 apart where the other panels
     * use 12.
     */
    public static final void showProgressMessage(String progressText, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(1480001481);
        // progressText is compared by equality: 4 means changed and 2 means the same.
        int dirty = i | (composerImpl.changed(progressText) ? 4 : 2);
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(16),
                    androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 composeEntity = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeEntity);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeJava.set(composerImpl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeJava.set(composerImpl, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.compose.ComposeJava.init(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.compose.ComposeJava.reconcile(composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.compose.ComposeJava.set(composerImpl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            long textColor = app.compose.ComposeJava.colorWhite();
            // The spinner and the caption below share textColor, so both use the same color value.
            app.compose.ComposeJava.progressIndicator(textColor, app.compose.ComposeJava.size(modifierCompanion, 48), composerImpl, 54, 0);
            // dirty & 0xe passes progressText's change bits on to caption.
            app.theme2.TextComponents.caption(progressText, null, textColor, androidx.compose.ui.unit.TextUnitKt.getSp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    dirty & 0xe | 0xd80, 0, 131058);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures progressText and the original flags.
            scope.updateScope(new StringLambda(progressText, i, 2));
        }
    }

    /**
     * Draws one 160 by 48 dialog button. The slots in i are bits 1 to 3 for label, 4 to 6 for the
     * focus requester and 7 to 9 for the callback. A nonzero slot from the caller is used as
     * given; a zero slot is compared here.
     */
    public static final void showActionButton(String label, androidx.compose.ui.focus.FocusRequester boxModifierScope, kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1108087464);
        int dirty;
        // (i & 6) == 0 means the caller left the label slot open, so it is compared by equality: 4
        // means changed and 2 means the same.
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.changed(boxModifierScope) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            // The callback is compared by identity, so a new lambda instance counts as changed
            // even if it behaves the same.
            dirty |= composerImpl.changedInstance(function0) ? 256 : 128;
        }
        // 0x93 selects bit 0 and the low "same" bit of each slot. Example: label, requester and
        // callback all unchanged give 2 | 16 | 128 = 146, so the body may be skipped.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object remembered = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (remembered == empty) {
                // Starts false before any focus event. It goes to both the focus handler and the
                // label content.
                remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            androidx.compose.runtime.MutableState visible = (androidx.compose.runtime.MutableState) remembered;
            androidx.compose.ui.Modifier sizeModifier = app.compose.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 160, 48);
            // Only a button given a requester can be focused through one; the cancel button passes
            // null and keeps the plain size modifier.
            if (boxModifierScope != null) {
                sizeModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(sizeModifier, boxModifierScope);
            }
            Object stateUpdater = composerImpl.rememberedValue();
            // The focus handler is created only once; the state it captures is also remembered
            // once, so the handler keeps pointing at the live state.
            if (stateUpdater == empty) {
                stateUpdater = new SettingsStateUpdater(visible, 0);
                composerImpl.updateRememberedValue(stateUpdater);
            }
            // The chain is built in this order: size, the optional focusRequester, onFocusChanged,
            // then onKeyEvent.
            androidx.compose.ui.Modifier trackedModifier = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(sizeModifier, (kotlin.jvm.functions.Function1) stateUpdater);
            // True only when the callback slot holds exactly 4, which is 256 at this position;
            // preset values such as 0x180 never match.
            boolean callbackChanged = (dirty & 0x380) == 256;
            Object keyEventFilter = composerImpl.rememberedValue();
            if (callbackChanged || keyEventFilter == empty) {
                // Wraps the current callback for key handling. Rebuilding it when the callback
                // changes keeps key presses from calling an earlier function0.
                keyEventFilter = new KeyEventFilter(0, function0);
                composerImpl.updateRememberedValue(keyEventFilter);
            }
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(trackedModifier, (kotlin.jvm.functions.Function1) keyEventFilter);
            androidx.compose.foundation.shape.RoundedCornerShape shape = app.compose.ComposeJava.roundedCornerShape(8);
            // The remembered content lambda receives the label and the focus state, and draws the
            // button's contents from them.
            androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(355275238, true, new TwoCaptureComposeLambda(0, label, visible), composerImpl, 54);
            // dirty >> 6 & 0xe moves the callback slot into TvButton's first slot. Example: 256 >>
            // 6 = 4 and 4 & 0xe = 4, so TvButton sees its click callback as changed.
            app.compose.widget.TvButtonKt.TvButton(function0, modifier, false, shape, dialogColors, null, content, composerImpl, dirty >> 6 & 0xe | 0xc30000, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the flags, label, requester and callback.
            scope.updateScope(new LoadProgressContinuation(i, 0, label, boxModifierScope, function0));
        }
    }

    /**
     * Starts a coroutine tied to the given requester. The panels call it before emitting their
     * column, with flag 6 so it may skip while nothing changes.
     */
    public static final void applyScreenEffect(androidx.compose.ui.focus.FocusRequester boxModifierScope, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(1398364208);
        if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
            Object remembered = composerImpl.rememberedValue();
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Built with the requester seen on first composition and remembered, so
                // LaunchedEffect receives a stable block.
                remembered = new BackgroundTask(boxModifierScope, null, 0);
                composerImpl.updateRememberedValue(remembered);
            }
            // Keyed on the requester, the effect starts when the panel enters composition and is
            // cancelled when it leaves; passing a different requester cancels and relaunches it.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(boxModifierScope, (kotlin.jvm.functions.Function2) remembered, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the flags and the requester.
            scope.updateScope(new CompositeLambda(i, 0, boxModifierScope));
        }
    }
}
