/*
 * Supplies composable content as a Function3 that picks its body by caseIndex and reads its inputs
 * from four untyped captures. Case 0 builds the diagnostic log panel as one column: a title and
 * description, a weighted box whose content follows the current RecognitionStopped value in the
 * captured State, a privacy notice, and a row holding the close button. The box shows a confirm
 * dialog or a ready prompt when idle, progress text while collecting or uploading, the file name
 * on success, and an error with retry on failure. Which idle view appears depends on the
 * confirmVisible MutableState, and that same state is handed to every action created here.
 */
package app.settings;


import app.auth4.AuthPreferences;
import app.detail.ButtonContentLambda;
import diagnostics.CollectingLogs;
import settings.ui2.SettingsViewModel;
import settings.ui2.RecognitionStopped;
import settings.ui2.ErrorState;
import settings.ui2.IdleState;
import settings.ui2.UploadSuccessState;
import diagnostics.UploadingLogs;
import app.identity.PreferenceKey;
import app.navigation.NavController;
import app.navigation.RouteContentLambda;
import app.navigation.RouteContext;
import app.server3.Server;
import app.ui.button.ListButton;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import org.jellyfin.sdk.model.serializer.UUIDSerializerKt;

public final class ComposableContentLambda implements Function3 {

    /**
     * Selects which body invoke runs. Only 0 draws anything; every other value returns Unit at
     * once.
     */
    public final int caseIndex;

    /**
     * The captures are cast per case. For case 0 they must be, in order, a SettingsViewModel, a
     * State holding a RecognitionStopped, a MutableState holding a Boolean, and a Function0 used
     * for closing. Otherwise the casts throw ClassCastException.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;


    /**
     * Stores the captures as given, with no checks, so mismatched types surface only when invoke
     * casts them.
     */
    public ComposableContentLambda(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
        this.fourthCapture = fourth;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        androidx.compose.ui.Alignment defaultAlignment = androidx.compose.ui.Alignment.Companion.getTopStart();
        // Sentinel that rememberedValue returns for a slot that has not been filled yet. It is
        // compared below to decide when to create and store an action.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object fourth = fourthCapture;
        Object third = thirdCapture;
        Object second = secondCapture;
        Object first = firstCapture;
        boolean alwaysTrue = true;
        switch (caseIndex) {
            case 0: {
                // Diagnostic log dialog body
                SettingsViewModel viewModel = (SettingsViewModel) first;
                State stateHolder = (State) second;
                androidx.compose.runtime.MutableState confirmVisible = (androidx.compose.runtime.MutableState) third;
                Function0 onClose = (Function0) fourth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                // Skips work when inputs are unchanged. The first argument is false only when
                // changed & 0x11 equals 16: changed = 16 gives false and lets the composer skip if
                // allowed, while changed = 17 or 0 gives true. When this returns false, the else
                // branch keeps the previous output.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Outer column: full width with 20 padding, and children 12 apart and start
                    // aligned. The same spacing is reused for the button row.
                    androidx.compose.ui.Modifier columnModifier = app.compose.ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 20);
                    float spacing = 12;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(spacing), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                    // Long.hashCode folds the 64-bit composite key to an int by xoring its halves.
                    // The result is stored on the node below.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Nodes can only be emitted when an applier exists. invalidApplier reports the
                    // fault, and the throw ends the path either way.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Order matters here. The node must be started, then created on first
                    // insertion or reused on recomposition, before its measure policy, locals, key
                    // hash and modifier are set. It stays open until the matching endNode, so
                    // later calls emit into it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.compose.ComposeJava.set(composer, columnPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.compose.ComposeJava.set(composer, localMap, setLocalMap);
                    Integer keyHashValue = keyHash;
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    app.compose.ComposeJava.init(composer, keyHashValue, setKeyHash);
                    kotlin.jvm.functions.Function1 applyNode = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    app.compose.ComposeJava.reconcile(composer, applyNode);
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.compose.ComposeJava.set(composer, materialized, setModifier);
                    // Title and description are the column's first two children. The trailing
                    // integers are the call's changed and default masks and must match the
                    // arguments passed.
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.diagnostic_log_title, composer, 0), null, app.compose.ComposeJava.colorWhite(), androidx.compose.ui.unit.TextUnitKt.getSp(24), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.diagnostic_log_description, composer, 0), null, app.compose.ComposeJava.colorLightGray(), androidx.compose.ui.unit.TextUnitKt.getSp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);

                    // Weight must be positive. The constant 1.0 passes, and with fill set to true
                    // the box below takes all height left over by the other column children.
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }

                    androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true), 1.0F);
                    // The box centres its content and is emitted with the same steps and setters
                    // as the column. It closes at the first endNode after the state branches.
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeJava.set(composer, boxPolicy, setMeasurePolicy);
                    app.compose.ComposeJava.set(composer, boxLocalMap, setLocalMap);
                    app.compose.ComposeJava.init(composer, boxKeyHash, setKeyHash);
                    app.compose.ComposeJava.reconcile(composer, applyNode);
                    app.compose.ComposeJava.set(composer, boxMaterialized, setModifier);

                    // Reading the value here ties this composition to the State, so a new state
                    // recomposes and picks another branch. Each branch uses its own replace-group
                    // key, which lets the composer drop the old branch's slots when the state
                    // changes.
                    RecognitionStopped state = (RecognitionStopped) stateHolder.getValue();
                    if (Intrinsics.areEqual(state, IdleState.INSTANCE)) {
                        composer.startReplaceGroup(1528328181);
                        if ((Boolean) confirmVisible.getValue()) {
                            composer.startReplaceGroup(1528348982);
                            // The confirm action captures the view model. It is rebuilt when the
                            // composer sees a different viewModel instance and is otherwise reused
                            // from the slot.
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            Object onConfirm = composer.rememberedValue();
                            if (viewModelChanged || onConfirm == empty) {
                                onConfirm = new ResetAndLoadAction(viewModel, confirmVisible, 0);
                                composer.updateRememberedValue(onConfirm);
                            }
                            Function0 confirmAction = (Function0) onConfirm;
                            // The dismiss action captures only confirmVisible, so it is built
                            // once. Each rememberedValue call reads the next slot, so the count
                            // and order of these calls inside the group must stay fixed.
                            Object onDismiss = composer.rememberedValue();
                            if (onDismiss == empty) {
                                onDismiss = new ToggleAction(confirmVisible, 4);
                                composer.updateRememberedValue(onDismiss);
                            }
                            DiagnosticLogDialogs.showConfirmDialog(confirmAction, (Function0) onDismiss, composer, 48);
                            composer.endReplaceGroup();
                        } else {
                            // The ready prompt gets its own remembered start action, also built
                            // once from confirmVisible. It uses a different ToggleAction case than
                            // the dismiss action.
                            composer.startReplaceGroup(1528528813);
                            Object onStart = composer.rememberedValue();
                            if (onStart == empty) {
                                onStart = new ToggleAction(confirmVisible, 5);
                                composer.updateRememberedValue(onStart);
                            }
                            DiagnosticLogDialogs.showReadyState((Function0) onStart, composer, 6);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else if (Intrinsics.areEqual(state, CollectingLogs.INSTANCE)) {
                        composer.startReplaceGroup(49311032);
                        DiagnosticLogDialogs.showProgressMessage(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.diagnostic_log_progress_collecting, composer, 0), composer, 0);
                        composer.endReplaceGroup();
                    } else if (Intrinsics.areEqual(state, UploadingLogs.INSTANCE)) {
                        composer.startReplaceGroup(49315511);
                        DiagnosticLogDialogs.showProgressMessage(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.diagnostic_log_progress_uploading, composer, 0), composer, 0);
                        composer.endReplaceGroup();
                    } else if (state instanceof UploadSuccessState) {
                        composer.startReplaceGroup(49320130);
                        DiagnosticLogDialogs.showUploadSuccess(((UploadSuccessState) state).fileName, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // A RecognitionStopped subtype other than the five checked ends the path
                        // with NoWhenBranchMatchedException. It first opens and closes an empty
                        // group so group nesting stays balanced.
                        if (!(state instanceof ErrorState)) {
                            composer.startReplaceGroup(49299384);
                            composer.endReplaceGroup();
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.startReplaceGroup(49322938);
                        String message = ((ErrorState) state).message;
                        // Retry captures the view model and confirmVisible like the confirm
                        // action, but uses ResetAndLoadAction case 1 instead of 0. It is rebuilt
                        // when the view model instance changes.
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object onRetry = composer.rememberedValue();
                        if (viewModelChanged || onRetry == empty) {
                            onRetry = new ResetAndLoadAction(viewModel, confirmVisible, 1);
                            composer.updateRememberedValue(onRetry);
                        }
                        DiagnosticLogDialogs.showErrorDialog(message, (Function0) onRetry, composer, 0);
                        composer.endReplaceGroup();
                    }

                    // Closes the box. The privacy notice and row that follow are column children.
                    composer.endNode();

                    // Privacy notice in a fixed colour at 14sp with a 20sp line height, placed
                    // between the box and the buttons.
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.diagnostic_log_privacy_notice, composer, 0), null, androidx.compose.ui.graphics.ColorKt.Color(4288585374L), androidx.compose.ui.unit.TextUnitKt.getSp(14), null, null, 0L, null, androidx.compose.ui.unit.TextUnitKt.getSp(20), 0, false, 0, 0, null, null, composer, 3456, 6, 130034);

                    // Button row: full width, top aligned, with the same 12 spacing as the column.
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeJava.spacedBy(spacing), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeJava.set(composer, rowPolicy, setMeasurePolicy);
                    app.compose.ComposeJava.set(composer, rowLocalMap, setLocalMap);
                    app.compose.ComposeJava.init(composer, rowKeyHash, setKeyHash);
                    app.compose.ComposeJava.reconcile(composer, applyNode);
                    app.compose.ComposeJava.set(composer, rowMaterialized, setModifier);

                    // Close passes the captured onClose straight through, so what closing does is
                    // left to the caller.
                    DiagnosticLogDialogs.showActionButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.diagnostic_log_close, composer, 0), null, onClose, composer, 48);
                    // This endNode closes the row and the next one closes the outer column.
                    // Dropping either leaves the composer's node nesting unbalanced.
                    composer.endNode();
                    composer.endNode();
                } else {
                    // Inputs are unchanged and skipping is allowed, so the previously emitted
                    // panel is kept as it is.
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Any caseIndex other than 0 emits nothing.
            default: {
                return unit;
            }
        }
    }


}
