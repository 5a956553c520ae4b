/*
 * Builds the danmaku settings screen in Compose and defines the row used for each display-area
 * choice. DanmakuPrefs is resolved from the current Koin scope, and its settingsFlow is collected
 * into a State that every row reads, so a change in the settings recomposes the screen. The click
 * handlers are remembered and rebuilt only when the objects they capture change (prefs,
 * settingsState, context or the dialog holder). A one-slot AlertDialog array is shared by every
 * dialog action and a DisposableEffect. The rows sit in a scrolling column: a heading, an entry
 * toggle and four dialog rows, then a nested column of three toggles, four display-area options
 * and a final row.
 */
package app.settings;

import android.content.Context;

import profile.ProfileLambda;
import app.media.sync.DanmakuPrefs;
import app.navigation.NavController;
import app.navigation.NavHostKt;
import app.settings.focus.PelroBexPilot;
import app.settings.focus.SettingsZoneRegistry;
import app.ui.button.ListButton;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import danmaku.DanmakuSettings;
import com.garretec.tv.R;
import com.garretec.tv.ui.player.danmaku.DanmakuDisplayArea;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeJava;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static composable functions, so it is never instantiated.
 */
public abstract class DanmakuSettingsKt {
    /**
     * Takes no arguments except Compose's changed flags, so whether the body is skipped depends
     * only on those flags and on state read inside it.
     */
    public static final void DanmakuSettingsContent(int changed, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.Composer group = composer.startRestartGroup(1791658387);
        // The body runs when the caller passes any nonzero flags or when the composer is not
        // skipping; otherwise the previous output is kept.
        if (group.shouldExecute(changed != 0, changed & 1)) {
            NavController navigator = (NavController) group.consume(NavHostKt.routeSaver);
            Context context = (Context) group.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            // This and the later reads follow one remember pattern: the stored slot is compared
            // with Composer.Empty, and a new object is created only on the first composition.
            Object dialogFocusValue = group.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            androidx.compose.ui.focus.FocusRequester dialogFocus = (androidx.compose.ui.focus.FocusRequester) (dialogFocusValue == empty ? app.compose.ComposeJava.rememberNewFocusRequester(group) : dialogFocusValue);
            // Holds the dialog that is currently shown, so it can be dismissed when the screen leaves
            Object dialogHolderValue = group.rememberedValue();
            // A one-element array acts as a mutable box that survives recomposition, so writing
            // the current dialog into slot 0 does not trigger recomposition.
            if (dialogHolderValue == empty) {
                dialogHolderValue = new androidx.appcompat.app.AlertDialog[1];
                group.updateRememberedValue(dialogHolderValue);
            }
            androidx.appcompat.app.AlertDialog[] dialogHolder = (androidx.appcompat.app.AlertDialog[]) dialogHolderValue;
            // Because the holder is itself remembered, this check normally reports no change after
            // the first composition, and the dispose factory is built only once.
            boolean holderChanged = group.changedInstance(dialogHolder);
            Object disposeValue = group.rememberedValue();
            if (holderChanged || disposeValue == empty) {
                disposeValue = new DisposableEffectFactory(dialogHolder, 0);
                group.updateRememberedValue(disposeValue);
            }
            kotlin.jvm.functions.Function1 disposeEffect = (kotlin.jvm.functions.Function1) disposeValue;
            // The key is the constant Unit.INSTANCE, so the effect starts once when the screen
            // enters composition, and its disposal runs only when the screen leaves.
            androidx.compose.runtime.EffectsKt.DisposableEffect(Unit.INSTANCE, disposeEffect, group, 6);
            group.startReplaceGroup(-1168520582);
            // Resolving through the current Koin scope inside replace groups lets the lookup be
            // redone if a different scope is provided.
            org.koin.core.scope.Scope scope = org.koin.compose.KoinApplicationKt.currentKoinScope(group, 0);
            group.startReplaceGroup(-1633490746);
            // The null key never changes, so only a new scope instance forces DanmakuPrefs to be
            // looked up again.
            boolean scopeChanged = group.changed(null) | group.changed(scope);
            Object prefsValue = group.rememberedValue();
            if (scopeChanged || prefsValue == empty) {
                prefsValue = scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DanmakuPrefs.class), null, null);
                group.updateRememberedValue(prefsValue);
            }
            group.endReplaceGroup();
            group.endReplaceGroup();
            DanmakuPrefs prefs = (DanmakuPrefs) prefsValue;
            // Reading this State's value during composition subscribes the screen, so any new
            // emission from settingsFlow recomposes the rows that depend on it.
            androidx.compose.runtime.State settingsState = androidx.compose.runtime.SnapshotStateKt.collectAsState(prefs.settingsFlow, null, group, 0, 1);
            // The zone registry comes from a composition local, so the screen only works inside a
            // tree that provides PelroBexPilot.zoneRegistryLocal.
            SettingsZoneRegistry registry = (SettingsZoneRegistry) group.consume(PelroBexPilot.zoneRegistryLocal);
            Object entryFocusValue = group.rememberedValue();
            androidx.compose.ui.focus.FocusRequester entryFocus = (androidx.compose.ui.focus.FocusRequester) (entryFocusValue == empty ? app.compose.ComposeJava.rememberNewFocusRequester(group) : entryFocusValue);
            // The registration effect is keyed on the registry, so a new registry instance
            // disposes the old registration and registers entryFocus again.
            boolean registryChanged = group.changedInstance(registry);
            Object registerValue = group.rememberedValue();
            if (registryChanged || registerValue == empty) {
                registerValue = new EffectLambda(registry, entryFocus, 1);
                group.updateRememberedValue(registerValue);
            }
            // Unlike the dialog effect, this one uses the registry as its key rather than Unit.
            androidx.compose.runtime.EffectsKt.DisposableEffect(registry, (kotlin.jvm.functions.Function1) registerValue, group, 0);
            timber.log.Timber.Forest.i("[PelroBexPilot][L1] screen composed entry=settings.danmaku.enabled auto-entry-focus=suppressed reason=first_compose_tab_passby_guard");
            // The scroll position starts at 0 and is remembered, so it survives recomposition but
            // not leaving the screen.
            androidx.compose.foundation.ScrollState scrollState = androidx.compose.foundation.ScrollKt.rememberScrollState(0, group, 0, 1);
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // Scrolling is enabled, with no custom fling behavior and no reversed direction;
            // padding is applied after verticalScroll in the modifier chain.
            androidx.compose.ui.Modifier columnModifier = app.compose.ComposeJava.padding(androidx.compose.foundation.ScrollKt.verticalScroll(modifier, scrollState, true, null, false), 6);
            float spacing = 4;
            // The same spacing value is reused for the nested column further down, so both columns
            // space their children alike.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = app.compose.ComposeJava.spacedBy(spacing);
            androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, group, 6);
            // The composite key hash is a long; Long.hashCode folds it into the int that the
            // layout node stores.
            int keyHash = Long.hashCode(group.getCompositeKeyHashCode());
            CompositionLocalMap locals = group.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(group, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Standard inline Layout sequence: a node is created on first insertion and reused
            // otherwise, then measure policy, locals, key hash and modifier are set before
            // children are emitted.
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(factory);
            } else {
                group.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJava.set(group, columnPolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.set(group, locals, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeJava.init(group, keyHashValue, setKeyHash);
            Function1 onDeactivated = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeJava.reconcile(group, onDeactivated);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.set(group, materialized, setModifier);
            // Every sectionHeading call starts a new group of rows inside the outer column, and
            // its text comes from a SettingsComposables lambda key.
            pr.MiscUtils.sectionHeading(modifier, SettingsComposables.lambdaKey22, null, null, null, group, 54, 60);
            // entryFocus is the requester given to the registry effect, and it is attached only to
            // this first toggle row.
            androidx.compose.ui.Modifier entryFocusModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, entryFocus);
            // No key is checked, so the same focus-change listener instance is kept for the whole
            // life of the screen.
            Object focusEventValue = group.rememberedValue();
            if (focusEventValue == empty) {
                focusEventValue = new ProfileLambda(2);
                group.updateRememberedValue(focusEventValue);
            }
            androidx.compose.ui.Modifier entryModifier = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(entryFocusModifier, (kotlin.jvm.functions.Function1) focusEventValue);
            // Both prefs and settingsState are captured, so a new instance of either rebuilds the
            // click handler; otherwise ListButton sees the same onClick and can skip.
            boolean enabledChanged = group.changedInstance(prefs) | group.changed(settingsState);
            Object enabledClick = group.rememberedValue();
            if (enabledChanged || enabledClick == empty) {
                enabledClick = new DanmakuToggleAction(prefs, settingsState, 0);
                group.updateRememberedValue(enabledClick);
            }
            // Each row's trailing content is a StatsToastFunction over the same settingsState,
            // differing only in the integer passed (1 here, then 2, 3, 0, 4, and 5 to 7 for the
            // nested toggles).
            ListButton.ListButton((kotlin.jvm.functions.Function0) enabledClick, SettingsComposables.lambdaKey23, entryModifier, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1840042874, true, new StatsToastFunction(settingsState, 1), group, 54), null, null, group,
                    1572912, 440);
            // dialogFocus goes only to this row, and FocusedDialogAction is the only dialog action
            // that receives a requester.
            androidx.compose.ui.Modifier dialogModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, dialogFocus);
            // Dialog actions capture the holder, the Context and prefs, so a change in any of the
            // three rebuilds the remembered action.
            boolean firstDialogChanged = group.changedInstance(dialogHolder) | group.changedInstance(context) | group.changedInstance(prefs);
            Object firstDialogClick = group.rememberedValue();
            if (firstDialogChanged || firstDialogClick == empty) {
                FocusedDialogAction action = new FocusedDialogAction(dialogHolder, context, prefs, dialogFocus, 0);
                group.updateRememberedValue(action);
                firstDialogClick = action;
            }
            ListButton.ListButton((kotlin.jvm.functions.Function0) firstDialogClick, SettingsComposables.lambdaKey24, dialogModifier, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1796547869, true, new StatsToastFunction(settingsState, 2), group, 54), null,
                    null, group, 1572912, 440);
            boolean secondDialogChanged = group.changedInstance(dialogHolder) | group.changedInstance(context) | group.changedInstance(prefs);
            Object secondDialogClick = group.rememberedValue();
            if (secondDialogChanged || secondDialogClick == empty) {
                secondDialogClick = new DialogCreator(dialogHolder, context, prefs, 0);
                group.updateRememberedValue(secondDialogClick);
            }
            // The three DialogCreator rows pass null for the modifier and 444 instead of 440 as
            // the last argument, unlike the rows that supply a modifier.
            ListButton.ListButton((kotlin.jvm.functions.Function0) secondDialogClick, SettingsComposables.lambdaKey25, null, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-849380926, true, new StatsToastFunction(settingsState, 3), group, 54), null, null,
                    group, 1572912, 444);
            boolean thirdDialogChanged = group.changedInstance(dialogHolder) | group.changedInstance(context) | group.changedInstance(prefs);
            Object thirdDialogClick = group.rememberedValue();
            if (thirdDialogChanged || thirdDialogClick == empty) {
                // The DialogCreator rows differ only in the integer passed: 0, 1, then 2.
                thirdDialogClick = new DialogCreator(dialogHolder, context, prefs, 1);
                group.updateRememberedValue(thirdDialogClick);
            }
            ListButton.ListButton((kotlin.jvm.functions.Function0) thirdDialogClick, SettingsComposables.lambdaKey26, null, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(97786017, true, new StatsToastFunction(settingsState, 0), group, 54), null, null, group,
                    1572912, 444);
            boolean fourthDialogChanged = group.changedInstance(dialogHolder) | group.changedInstance(context) | group.changedInstance(prefs);
            Object fourthDialogClick = group.rememberedValue();
            if (fourthDialogChanged || fourthDialogClick == empty) {
                fourthDialogClick = new DialogCreator(dialogHolder, context, prefs, 2);
                group.updateRememberedValue(fourthDialogClick);
            }
            ListButton.ListButton((kotlin.jvm.functions.Function0) fourthDialogClick, SettingsComposables.lambdaKey27, null, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1044952960, true, new StatsToastFunction(settingsState, 4), group, 54), null, null,
                    group, 1572912, 444);
            // Everything from here up to the matching endNode is emitted into the nested column,
            // not the outer one.
            pr.MiscUtils.sectionHeading(modifier, SettingsComposables.lambdaKey28, null, null, null, group, 54, 60);
            // Nested full-width column holding the toggle items
            androidx.compose.ui.Modifier innerModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            // The nested column builds its own spacedBy arrangement from the same spacing value
            // and reuses the outer start alignment.
            androidx.compose.ui.layout.MeasurePolicy innerPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(spacing),
                    alignment, group, 6);
            int innerKeyHash = Long.hashCode(group.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = group.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier innerMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(group, innerModifier);
            // The node factory and the setters obtained for the outer column are reused for this
            // child node.
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(factory);
            } else {
                group.useNode();
            }
            ComposeJava.set(group, innerPolicy, setPolicy);
            ComposeJava.set(group, innerLocals, setLocals);
            // ComposeJava.keyHash receives the same key-hash setter and deactivation function that
            // the outer column used in separate init and reconcile calls.
            ComposeJava.keyHash(innerKeyHash, group, setKeyHash, group, onDeactivated);
            ComposeJava.set(group, innerMaterialized, setModifier);
            // Each toggle row fills the nested column's width, and each has its own
            // DanmakuToggleAction, with integers 1 to 3 continuing from the entry toggle's 0.
            androidx.compose.ui.Modifier firstToggleModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            boolean firstToggleChanged = group.changedInstance(prefs) | group.changed(settingsState);
            Object firstToggleClick = group.rememberedValue();
            if (firstToggleChanged || firstToggleClick == empty) {
                firstToggleClick = new DanmakuToggleAction(prefs, settingsState, 1);
                group.updateRememberedValue(firstToggleClick);
            }
            ListButton.ListButton((kotlin.jvm.functions.Function0) firstToggleClick, SettingsComposables.lambdaKey29, firstToggleModifier, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1750546756, true, new StatsToastFunction(settingsState, 5), group, 54), null, null,
                    group, 1573296, 440);
            androidx.compose.ui.Modifier secondToggleModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            boolean secondToggleChanged = group.changedInstance(prefs) | group.changed(settingsState);
            Object secondToggleClick = group.rememberedValue();
            if (secondToggleChanged || secondToggleClick == empty) {
                secondToggleClick = new DanmakuToggleAction(prefs, settingsState, 2);
                group.updateRememberedValue(secondToggleClick);
            }
            ListButton.ListButton((kotlin.jvm.functions.Function0) secondToggleClick, SettingsComposables.lambdaKey30, secondToggleModifier, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1803383251, true, new StatsToastFunction(settingsState, 6), group, 54), null, null,
                    group, 1573296, 440);
            androidx.compose.ui.Modifier thirdToggleModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            boolean thirdToggleChanged = group.changedInstance(prefs) | group.changed(settingsState);
            Object thirdToggleClick = group.rememberedValue();
            if (thirdToggleChanged || thirdToggleClick == empty) {
                thirdToggleClick = new DanmakuToggleAction(prefs, settingsState, 3);
                group.updateRememberedValue(thirdToggleClick);
            }
            ListButton.ListButton((kotlin.jvm.functions.Function0) thirdToggleClick, SettingsComposables.lambdaKey31, thirdToggleModifier, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2057620364, true, new StatsToastFunction(settingsState, 7), group, 54), null, null,
                    group, 1573296, 440);
            // Closing the nested node here is required; without it the heading and area options
            // below would become children of the nested column.
            group.endNode();
            pr.MiscUtils.sectionHeading(modifier, SettingsComposables.lambdaKey32, null, null, null, group, 54, 60);
            String fullLabel = StringResources_androidKt.stringResource(R.string.danmaku_area_full, group, 0);
            // The match is recomputed on every composition from the current settings. Because
            // displayArea holds one value, at most one of the four options is selected; for
            // example TOP_HALF makes only halfSelected true, and a value outside the four selects
            // none.
            boolean fullSelected = ((DanmakuSettings) settingsState.getValue()).displayArea == DanmakuDisplayArea.FULL_SCREEN;
            boolean fullChanged = group.changedInstance(prefs);
            Object fullClick = group.rememberedValue();
            if (fullChanged || fullClick == empty) {
                // The integer passed rises from 0 to 3 in the same order as the areas checked:
                // FULL_SCREEN, TOP_HALF, TOP_THIRD, TOP_QUARTER.
                fullClick = new DanmakuAreaAction(prefs, 0);
                group.updateRememberedValue(fullClick);
            }
            // Label, selected flag and handler are passed separately, so DanmakuAreaOption can
            // skip an option whose three inputs have not changed.
            DanmakuAreaOption(fullLabel, fullSelected, (kotlin.jvm.functions.Function0) fullClick, group, 0);
            String halfLabel = StringResources_androidKt.stringResource(R.string.danmaku_area_half, group, 0);
            boolean halfSelected = ((DanmakuSettings) settingsState.getValue()).displayArea == DanmakuDisplayArea.TOP_HALF;
            boolean halfChanged = group.changedInstance(prefs);
            Object halfClick = group.rememberedValue();
            if (halfChanged || halfClick == empty) {
                halfClick = new DanmakuAreaAction(prefs, 1);
                group.updateRememberedValue(halfClick);
            }
            DanmakuAreaOption(halfLabel, halfSelected, (kotlin.jvm.functions.Function0) halfClick, group, 0);
            String thirdLabel = StringResources_androidKt.stringResource(R.string.danmaku_area_third, group, 0);
            boolean thirdSelected = ((DanmakuSettings) settingsState.getValue()).displayArea == DanmakuDisplayArea.TOP_THIRD;
            boolean thirdChanged = group.changedInstance(prefs);
            Object thirdClick = group.rememberedValue();
            if (thirdChanged || thirdClick == empty) {
                thirdClick = new DanmakuAreaAction(prefs, 2);
                group.updateRememberedValue(thirdClick);
            }
            DanmakuAreaOption(thirdLabel, thirdSelected, (kotlin.jvm.functions.Function0) thirdClick, group, 0);
            String quarterLabel = StringResources_androidKt.stringResource(R.string.danmaku_area_quarter, group, 0);
            boolean quarterSelected = ((DanmakuSettings) settingsState.getValue()).displayArea == DanmakuDisplayArea.TOP_QUARTER;
            boolean quarterChanged = group.changedInstance(prefs);
            Object quarterClick = group.rememberedValue();
            if (quarterChanged || quarterClick == empty) {
                quarterClick = new DanmakuAreaAction(prefs, 3);
                group.updateRememberedValue(quarterClick);
            }
            DanmakuAreaOption(quarterLabel, quarterSelected, (kotlin.jvm.functions.Function0) quarterClick, group, 0);
            // The final heading and its single row belong to the outer column again, after the
            // area options.
            pr.MiscUtils.sectionHeading(modifier, SettingsComposables.lambdaKey33, null, null, null, group, 54, 60);
            boolean extraChanged = group.changedInstance(prefs) | group.changed(settingsState);
            Object extraClick = group.rememberedValue();
            if (extraChanged || extraClick == empty) {
                // DispatchCallback takes its integer first, then prefs and settingsState, and like
                // the toggles it is rebuilt when either object changes.
                extraClick = new DispatchCallback(0, prefs, settingsState);
                group.updateRememberedValue(extraClick);
            }
            ListButton.ListButton((kotlin.jvm.functions.Function0) extraClick, SettingsComposables.lambdaKey34, null, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1992119903, true, new SettingsContentLambda(settingsState, 0), group, 54), null, null,
                    group, 1572912, 444);
            // This closes the outer column node opened before the first heading.
            group.endNode();
        } else {
            // When skipped, the composer jumps past this group and keeps its earlier nodes and
            // remembered values.
            group.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read here can invalidate the group; otherwise
        // a restart object must be registered.
        ScopeUpdateScope restartScope = group.endRestartGroup();
        if (restartScope != null) {
            // Compose runs the object passed to updateScope when this group has to recompose on
            // its own; here it is built from the incoming changed flags and a fixed 26.
            restartScope.updateScope(new PlayerActionHandler(changed, 26));
        }
    }

    /**
     * Renders one display-area choice as a ListButton with the label as its main content and the
     * selected flag shown in a second content slot.
     */
    public static final void DanmakuAreaOption(String label, boolean selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer group = composer.startRestartGroup(876446377);
        // Each parameter has its own bits: label adds 4 if changed or 2 if not, selected adds 32
        // or 16, and onClick adds 256 or 128.
        int dirty = changed | (group.changed(label) ? 4 : 2) | (group.changed(selected) ? 32 : 16) | (group.changedInstance(onClick) ? 256 : 128);
        // The body is skipped only when all three report no change and the low bit is clear. With
        // changed at 0 and no changes, dirty is 2+16+128=146, and 146 & 0x93 is 146, so the test
        // is false; if only label changed, dirty is 148, 148 & 0x93 is 144, and the body runs.
        if (group.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The label and selected flag are captured by remembered composable lambdas, so a new
            // label or selection is seen inside them without rebuilding ListButton's other
            // arguments.
            ListButton.ListButton(onClick, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-436366101, true, new StringLambda(label, 0), group, 54), null, false, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1539127994, true, new AccountLabelContent(0, selected), group, 54), null, null, group, dirty >> 6 & 0xe | 0x180030, 444);
        } else {
            // A skipped option keeps its last rendering, which is why the changed checks above
            // must cover every parameter.
            group.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = group.endRestartGroup();
        if (restartScope != null) {
            // The restart object carries the same label, selected flag, handler and flags, so a
            // restart of this group runs with the arguments of the last call.
            restartScope.updateScope(new DispatchAction(label, selected, onClick, changed, 0));
        }
    }
}
