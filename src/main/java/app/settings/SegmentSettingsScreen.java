/*
 * Draws the segment skip settings column in Compose and steps a segment action to its next value.
 * renderSegmentSettings remembers a SegmentStore, a counter, values read from the store's
 * preferences, an AppPreferences object, two boolean states, a developer preference file with a
 * width cell, and a focus requester. It launches a StoreObserverTask that is given the store and
 * the counter, and registers the focus requester with the settings zone registry through a
 * disposable EffectLambda. It then emits one scrollable column of section headings and
 * ListButtons. Each button's click handler captures the value the button shows and writes the
 * preference behind it. nextSegmentAction gives the action that SegmentActionChange stores on each
 * press.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import app.compose.ComposeJava;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import app.effects.StoreObserverTask;
import app.segment.store.SegmentAction;
import app.segment.store.SegmentStore;
import app.settings.focus.PelroBexPilot;
import app.settings.focus.SettingsZoneRegistry;
import app.settings2.AppPreferences;
import app.ui.button.ListButton;
import pr.MiscUtils;

/**
 * Holder of static composable functions for the segment skip settings screen.
 */
public abstract class SegmentSettingsScreen {
    /**
     * Renders the settings column. Each rememberedValue/updateRememberedValue pair reads the next
     * slot in call order, so adding, removing or reordering these blocks shifts which cached value
     * each one gets.
     */
    public static final void renderSegmentSettings(int i, Composer composer) {
        // Opens the restart group that endRestartGroup closes at the end. Both the full body and
        // the skipToGroupEnd branch sit between the two calls, so the composer's slot table stays
        // balanced either way.
        Composer composerImplStartRestartGroup = composer.startRestartGroup(-1600039479);
        // When this reports nothing to do, the whole body is skipped via skipToGroupEnd below.
        if (composerImplStartRestartGroup.shouldExecute(i != 0, i & 1)) {
            // The context comes from the LocalContext composition local. The SegmentStore,
            // AppPreferences and the developer preference file below are all built from it.
            Context context = (Context) composerImplStartRestartGroup.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            // This is the first remembered slot. Every remember block below reads the next slot in
            // turn, so the order of these blocks is part of the screen's state layout.
            Object objRememberedValue = composerImplStartRestartGroup.rememberedValue();
            // Composer.Companion.getEmpty is the sentinel that rememberedValue returns for a slot
            // that has never been written. Every remember block in this method compares against
            // this one reference.
            Object composerEmptyMarker = Composer.Companion.getEmpty();
            // The empty marker means first composition: the store is created once and then kept
            // across recompositions.
            if (objRememberedValue == composerEmptyMarker) {
                objRememberedValue = new SegmentStore(context);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            SegmentStore segmentStore = (SegmentStore) objRememberedValue;
            Object objRememberedValue2 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == composerEmptyMarker) {
                // The counter starts at 0. The same MutableIntState goes to StoreObserverTask, and
                // its int value keys the four preference reads below.
                objRememberedValue2 = SnapshotIntStateKt.mutableIntStateOf(0);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            MutableIntState counterState = (MutableIntState) objRememberedValue2;
            // changed compares the store with the value recorded in its own slot on the last pass.
            // Because the store is remembered once, this is normally true only on the first
            // composition.
            boolean zChanged = composerImplStartRestartGroup.changed(segmentStore);
            Object objRememberedValue3 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue3 == composerEmptyMarker) {
                // Rebuilt only when the store instance changes. The effect below is keyed on the
                // constant NoValue.INSTANCE.
                objRememberedValue3 = new StoreObserverTask(segmentStore, counterState, null, 2);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            // LaunchedEffect restarts its block only when the key changes. With Unit.INSTANCE as
            // the key, the task starts once on entering composition and is cancelled on leaving,
            // even if a new StoreObserverTask instance is remembered above.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) objRememberedValue3, composerImplStartRestartGroup, 6);
            // The preference reads below are cached and reread only when this counter's value
            // changes. A stored change shows up only after the counter moves.
            boolean zChanged2 = composerImplStartRestartGroup.changed(counterState.getIntValue());
            Object objRememberedValue4 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged2 || objRememberedValue4 == composerEmptyMarker) {
                // Skipping defaults to enabled when the key is missing.
                objRememberedValue4 = segmentStore.prefs.getBoolean("pref_enable_skip_segment", true);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            // The unboxed skip flag is captured both by the DeferredAction click handler and by
            // the AccountLabelContent label. When the flag changes, both are rebuilt.
            boolean zBooleanValue2 = ((Boolean) objRememberedValue4).booleanValue();
            boolean zChanged3 = composerImplStartRestartGroup.changed(counterState.getIntValue());
            Object objRememberedValue5 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged3 || objRememberedValue5 == composerEmptyMarker) {
                String string = segmentStore.prefs.getString("pref_segment_action_intro", "ask");
                // "auto" maps to AUTO_SKIP and "nothing" to NOTHING. Anything else, including the
                // default "ask" or an unknown string, becomes ASK.
                objRememberedValue5 = Intrinsics.areEqual(string, "auto") ? SegmentAction.AUTO_SKIP : Intrinsics.areEqual(string, "nothing") ? SegmentAction.NOTHING : SegmentAction.ASK;
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue5);
            }
            // segmentAction is the intro choice. Its ordinal keys the intro button's click handler
            // further down.
            SegmentAction segmentAction = (SegmentAction) objRememberedValue5;
            boolean zChanged4 = composerImplStartRestartGroup.changed(counterState.getIntValue());
            Object objRememberedValue6 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged4 || objRememberedValue6 == composerEmptyMarker) {
                String string2 = segmentStore.prefs.getString("pref_segment_action_outro", "ask");
                // The outro uses the same mapping as the intro. For example, a stored "nothing"
                // reads as NOTHING, while "skip" or an empty string reads as ASK.
                objRememberedValue6 = Intrinsics.areEqual(string2, "auto") ? SegmentAction.AUTO_SKIP : Intrinsics.areEqual(string2, "nothing") ? SegmentAction.NOTHING : SegmentAction.ASK;
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue6);
            }
            SegmentAction segmentAction2 = (SegmentAction) objRememberedValue6;
            boolean zChanged5 = composerImplStartRestartGroup.changed(counterState.getIntValue());
            Object objRememberedValue7 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged5 || objRememberedValue7 == composerEmptyMarker) {
                // Missing values default to 3 seconds and stored values are clamped to 1..10: 0
                // reads as 1, 25 as 10.
                objRememberedValue7 = Integer.valueOf(RangesKt.coerceIn(segmentStore.prefs.getInt("pref_segment_autoskip_delay_sec", 3), 1, 10));
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue7);
            }
            // The clamped delay in seconds, always within 1..10. It is both shown by
            // CountdownLabel and captured by IndexedTargetTask.
            int iIntValue = ((Number) objRememberedValue7).intValue();
            Object objRememberedValue8 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue8 == composerEmptyMarker) {
                // AppPreferences is built once from the context and kept. It is not rebuilt when
                // the context changes.
                objRememberedValue8 = new AppPreferences(context);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue8);
            }
            AppPreferences appPreferences = (AppPreferences) objRememberedValue8;
            Object objRememberedValue9 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue9 == composerEmptyMarker) {
                // Seeded from preferences only on first composition; later reads come from the
                // state, not from storage.
                objRememberedValue9 = SnapshotStateKt.mutableStateOf(appPreferences.get(AppPreferences.KEY_SKIP_PROMPT), SnapshotStateKt.structuralEqualityPolicy());
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue9);
            }
            // Holds KEY_SKIP_PROMPT. SegmentFocusAction kind 0 flips and stores it, and
            // SettingsContentLambda kind 14 draws it.
            MutableState booleanState = (MutableState) objRememberedValue9;
            Object objRememberedValue10 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue10 == composerEmptyMarker) {
                // The same seeding applies to KEY_AUTOSKIP_DELAY. This state is flipped and stored
                // by SegmentFocusAction kind 1 and drawn by SettingsContentLambda kind 15.
                objRememberedValue10 = SnapshotStateKt.mutableStateOf(appPreferences.get(AppPreferences.KEY_AUTOSKIP_DELAY), SnapshotStateKt.structuralEqualityPolicy());
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue10);
            }
            MutableState booleanState2 = (MutableState) objRememberedValue10;
            Object objRememberedValue11 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue11 == composerEmptyMarker) {
                // Mode 0 is Context.MODE_PRIVATE.
                objRememberedValue11 = context.getSharedPreferences("hero_trailer_developer", 0);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue11);
            }
            SharedPreferences sharedPreferences = (SharedPreferences) objRememberedValue11;
            Object objRememberedValue12 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue12 == composerEmptyMarker) {
                // Read once; 960 when the key is absent.
                int i2 = sharedPreferences.getInt("render_width", 960);
                MutableIntState intCell = SnapshotIntStateKt.mutableIntStateOf(i2);
                composerImplStartRestartGroup.updateRememberedValue(intCell);
                objRememberedValue12 = intCell;
            }
            MutableIntState counterState2 = (MutableIntState) objRememberedValue12;
            Object objRememberedValue13 = composerImplStartRestartGroup.rememberedValue();
            // On the first pass the requester comes from ComposeJava.rememberNewFocusRequester;
            // after that the slot's value is cast and reused. The same requester goes to the zone
            // registration and to the first button's modifier.
            FocusRequester boxModifierScope = (FocusRequester) (objRememberedValue13 == composerEmptyMarker ? ComposeJava.rememberNewFocusRequester(composerImplStartRestartGroup) : objRememberedValue13);
            // The registry is read from the PelroBexPilot.zoneRegistryLocal composition local. The
            // same registry keys both the EffectLambda slot and the DisposableEffect below.
            SettingsZoneRegistry settingsZoneRegistry = (SettingsZoneRegistry) composerImplStartRestartGroup.consume(PelroBexPilot.zoneRegistryLocal);
            boolean zChanged6 = composerImplStartRestartGroup.changed(settingsZoneRegistry);
            Object objRememberedValue14 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged6 || objRememberedValue14 == composerEmptyMarker) {
                // Rebuilt only when the registry from the composition local changes, and the
                // disposable effect is keyed on the same registry.
                objRememberedValue14 = new EffectLambda(settingsZoneRegistry, boxModifierScope, 2);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue14);
            }
            // When the registry changes, the disposal returned by the previous EffectLambda runs
            // before the new one is applied. That disposal also runs when this screen leaves
            // composition.
            EffectsKt.DisposableEffect(settingsZoneRegistry, (Function1) objRememberedValue14, composerImplStartRestartGroup, 0);
            // The scroll position starts at 0 and is remembered across recompositions, so
            // returning to this screen inside the same composition keeps the offset.
            ScrollState scrollPosition = ScrollKt.rememberScrollState(0, composerImplStartRestartGroup, 0, 1);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Modifiers apply outer to inner. The scroll wraps the padding, so the padding of 6
            // scrolls along with the content rather than framing a fixed viewport.
            Modifier columnModifier = app.compose.ComposeJava.padding(ScrollKt.verticalScroll(modifierCompanion, scrollPosition, true, null, false), 6);
            // Children are placed with a gap of 4 between each pair and aligned to the start edge.
            // The measure policy is written into the node below.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(4),
                    Alignment.Companion.getStart(), composerImplStartRestartGroup, 6);
            // The 64-bit composite key hash is folded to an int with Long.hashCode. It is then
            // written into the node through the setCompositeKeyHash updater.
            int key = Long.hashCode(composerImplStartRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap localScopeMap = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            // materializeModifier resolves any composed modifiers in this composition before the
            // result is set on the node.
            Modifier modifierModifierLocalConsumer = ComposedModifierKt.materializeModifier(composerImplStartRestartGroup, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeEntity = ComposeUiNode.Companion.getConstructor();
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused and only updated.
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(composeEntity);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            // These updater calls write the measure policy, the resolved composition locals, the
            // key hash and the modifier into the node that createNode or useNode just selected.
            ComposeJava.set(composerImplStartRestartGroup, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composerImplStartRestartGroup, localScopeMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.init(composerImplStartRestartGroup, key, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.reconcile(composerImplStartRestartGroup, (Function1) ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJava.set(composerImplStartRestartGroup, modifierModifierLocalConsumer, ComposeUiNode.Companion.getSetModifier());
            // The column's first heading. The same MiscUtils.sectionHeading call is used for every
            // heading, and only the SettingsComposables lambda differs.
            MiscUtils.sectionHeading(null, SettingsComposables.lambdaKey68, null, null, null, composerImplStartRestartGroup, 48, 61);
            // Only the first button gets the remembered focus scope, so focus requested through
            // the registered zone lands on the skip toggle.
            Modifier modifier2BoxModifier = FocusRequesterModifierKt.focusRequester(modifierCompanion, boxModifierScope);
            // The non-short-circuit | runs both changed() calls every time, keeping their slot
            // order fixed.
            boolean zChanged7 = composerImplStartRestartGroup.changed(segmentStore) | composerImplStartRestartGroup.changed(zBooleanValue2);
            Object objRememberedValue15 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged7 || objRememberedValue15 == composerEmptyMarker) {
                // DeferredAction kind 0 captures the store and the skip flag as it is shown.
                // Rebuilding it when either changes means a click always acts on the current
                // value, not a stale one.
                objRememberedValue15 = new DeferredAction(segmentStore, zBooleanValue2, 0);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue15);
            }
            // rememberComposableLambda with a fixed key keeps one lambda instance in this slot and
            // swaps in the new AccountLabelContent block each pass. The label therefore follows
            // the flag without a new lambda identity.
            ListButton.ListButton((Function0) objRememberedValue15, SettingsComposables.lambdaKey69, modifier2BoxModifier, false, null, ComposableLambdaKt.rememberComposableLambda(-286603088, true, new AccountLabelContent(2, zBooleanValue2), composerImplStartRestartGroup, 54), null, null, composerImplStartRestartGroup, 1572912, 440);
            // Keyed on the action's ordinal, so a different choice rebuilds the click handler with
            // the current value.
            boolean zChanged8 = composerImplStartRestartGroup.changed(segmentStore) | composerImplStartRestartGroup.changed(segmentAction.ordinal());
            Object objRememberedValue16 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged8 || objRememberedValue16 == composerEmptyMarker) {
                // Kind 0 makes SegmentActionChange write pref_segment_action_intro. The action it
                // captures is the one currently shown, and the press stores the next one.
                objRememberedValue16 = new SegmentActionChange(segmentStore, segmentAction, 0);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue16);
            }
            // The intro label passes kind 1 to SkipPromptAction, and the outro label passes kind
            // 0. This is the reverse of the kinds SegmentActionChange gets for the same two
            // buttons.
            ListButton.ListButton((Function0) objRememberedValue16, SettingsComposables.lambdaKey70, null, false, null, ComposableLambdaKt.rememberComposableLambda(-1488759015, true, new SkipPromptAction(segmentAction, 1), composerImplStartRestartGroup, 54), null, null, composerImplStartRestartGroup, 1572912, 444);
            boolean zChanged9 = composerImplStartRestartGroup.changed(segmentStore) | composerImplStartRestartGroup.changed(segmentAction2.ordinal());
            Object objRememberedValue17 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged9 || objRememberedValue17 == composerEmptyMarker) {
                // Kind 1 writes pref_segment_action_outro. For example, a shown action at ordinal
                // 1 stores the action at ordinal 2, and one at ordinal 2 wraps back to ordinal 0.
                objRememberedValue17 = new SegmentActionChange(segmentStore, segmentAction2, 1);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue17);
            }
            ListButton.ListButton((Function0) objRememberedValue17, SettingsComposables.lambdaKey71, null, false, null, ComposableLambdaKt.rememberComposableLambda(-1881757960, true, new SkipPromptAction(segmentAction2, 0), composerImplStartRestartGroup, 54), null, null, composerImplStartRestartGroup, 1572912, 444);
            // The handler captures the clamped delay, so it is rebuilt whenever that value
            // changes.
            boolean zChanged10 = composerImplStartRestartGroup.changed(iIntValue) | composerImplStartRestartGroup.changed(segmentStore);
            Object objRememberedValue18 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged10 || objRememberedValue18 == composerEmptyMarker) {
                // IndexedTargetTask gets the clamped delay, kind 0 and the store. The value it
                // acts on is therefore always within 1..10.
                objRememberedValue18 = new IndexedTargetTask(iIntValue, 0, segmentStore);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue18);
            }
            // CountdownLabel is built each pass from the same clamped delay, so the label and the
            // click handler always agree on the number shown.
            ListButton.ListButton((Function0) objRememberedValue18, SettingsComposables.lambdaKey72, null, false, null, ComposableLambdaKt.rememberComposableLambda(2020210391, true, new CountdownLabel(iIntValue), composerImplStartRestartGroup, 54), null, null, composerImplStartRestartGroup, 1572912, 444);
            // Two headings follow each other here with no rows between them. They close the skip
            // section and open the continuous-play section.
            MiscUtils.sectionHeading(null, SettingsComposables.lambdaKey73, null, null, null, composerImplStartRestartGroup, 48, 61);
            MiscUtils.sectionHeading(null, SettingsComposables.lambdaKey74, null, null, null, composerImplStartRestartGroup, 48, 61);
            boolean zChanged11 = composerImplStartRestartGroup.changed(appPreferences);
            Object objRememberedValue19 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged11 || objRememberedValue19 == composerEmptyMarker) {
                // Keyed only on the preferences object; the state it also receives is remembered
                // once and stays the same instance.
                objRememberedValue19 = new SegmentFocusAction(appPreferences, booleanState, 0);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue19);
            }
            ListButton.ListButton((Function0) objRememberedValue19, SettingsComposables.lambdaKey75, null, false, null, ComposableLambdaKt.rememberComposableLambda(1627211446, true, new SettingsContentLambda(booleanState, 14), composerImplStartRestartGroup, 54), null, null, composerImplStartRestartGroup, 1572912, 444);
            boolean zChanged12 = composerImplStartRestartGroup.changed(appPreferences);
            Object objRememberedValue20 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged12 || objRememberedValue20 == composerEmptyMarker) {
                // Kind 1 stores under KEY_AUTOSKIP_DELAY. The flip treats anything other than
                // Boolean.TRUE, including null, as false, so such a state becomes true on the
                // first press.
                objRememberedValue20 = new SegmentFocusAction(appPreferences, booleanState2, 1);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue20);
            }
            ListButton.ListButton((Function0) objRememberedValue20, SettingsComposables.lambdaKey76, null, false, null, ComposableLambdaKt.rememberComposableLambda(1234212501, true, new SettingsContentLambda(booleanState2, 15), composerImplStartRestartGroup, 54), null, null, composerImplStartRestartGroup, 1572912, 444);
            MiscUtils.sectionHeading(null, SettingsComposables.lambdaKey77, null, null, null, composerImplStartRestartGroup, 48, 61);
            // This replace group emits nothing, but it keeps a group at this position in the slot
            // table between the last two headings.
            composerImplStartRestartGroup.startReplaceGroup(-287174705);
            composerImplStartRestartGroup.endReplaceGroup();
            MiscUtils.sectionHeading(null, SettingsComposables.lambdaKey78, null, null, null, composerImplStartRestartGroup, 48, 61);
            // Closes the column node opened by startNode above.
            composerImplStartRestartGroup.endNode();
        } else {
            // Taken when shouldExecute reports no work. Every slot and node in the group is left
            // as it was on the last pass.
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart, and in that case no
        // restart block is registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        // The restart block captures i so this group can be recomposed on its own.
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ArgumentLambda(i, 6));
        }
    }

    /**
     * Cycles through the enum in ordinal order and wraps to the first: with three entries, ordinal
     * 2 goes to 0.
     */
    public static final SegmentAction nextSegmentAction(SegmentAction segmentAction) {
        // ENTRIES lists the constants in declaration order, so ordinal n sits at index n.
        EnumEntries presetEnumEntries = SegmentAction.ENTRIES;
        // The modulo keeps the index inside the list for every ordinal. For example, with three
        // entries ordinal 0 gives 1 and ordinal 1 gives 2. A new entry would join the cycle with
        // no change here.
        return (SegmentAction) presetEnumEntries.get((segmentAction.ordinal() + 1) % presetEnumEntries.size());
    }
}
