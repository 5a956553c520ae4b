package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.compose.focus.BoxHelper;
import app.compose.focus.BoxModifierScope;
import app.compose.foundation.ScrollModifiers;
import app.compose.foundation.ScrollPosition;
import app.compose.helpers.FocusHelpers;
import annotations3.ComposableLambdaFactory;
import app.compose.node.ComposeEntity;
import app.compose.node.ComposeLayoutNodeSetter;
import app.compose.node.ComposeText;
import androidx.compose.runtime.MutableState;
import app.compose.runtime.ComposeContext;
import app.compose.runtime.ComposeContextImpl;
import app.compose.runtime.ComposeMarkers;
import app.compose.runtime.ComposeState;
import app.compose.runtime.CounterState;
import app.compose.runtime.EffectHandler;
import app.compose.runtime.EmptyMarker;
import app.compose.runtime.IntCell;
import app.compose.runtime.IntValueState;
import app.compose.runtime.LocalScopeMap;
import app.compose.runtime.RestartScope;
import app.compose.ui.Alignments;
import app.compose.ui.EmptyModifier;
import app.compose.ui.UiModifier;
import app.core.Checks;
import app.core.NoValue;
import app.effects.StoreObserverTask;
import app.enums.PresetEnumEntries;
import app.functions.Lambda0;
import app.functions.Lambda1;
import app.functions.Lambda2;
import app.math.MathUtils;
import app.segment.store.SegmentAction;
import app.segment.store.SegmentStore;
import app.settings.focus.PelroBexPilot;
import app.settings.focus.SettingsZoneRegistry;
import app.settings2.AppPreferences;
import app.ui.UiUtils;
import app.ui.button.ListButton;
import pr.MiscUtils;

/**
 * Holder of static composable functions for the segment skip settings screen.
 */
public abstract class SegmentSettingsScreen2 {
    /**
     * Renders the settings column. Each rememberedValue/updateRememberedValue pair reads the next
     * slot in call order, so adding, removing or reordering these blocks shifts which cached value
     * each one gets.
     */
    public static final void renderSegmentSettings(int i, ComposeContext composer) {
        ComposeContextImpl composerImplStartRestartGroup = composer.startRestartGroup(-1600039479);
        // When this reports nothing to do, the whole body is skipped via skipToGroupEnd below.
        if (composerImplStartRestartGroup.shouldExecute(i & 1, i != 0)) {
            Context context = (Context) composerImplStartRestartGroup.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            Object objRememberedValue = composerImplStartRestartGroup.rememberedValue();
            EmptyMarker composerEmptyMarker = ComposeMarkers.EMPTY;
            // The empty marker means first composition: the store is created once and then kept
            // across recompositions.
            if (objRememberedValue == composerEmptyMarker) {
                objRememberedValue = new SegmentStore(context);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            SegmentStore segmentStore = (SegmentStore) objRememberedValue;
            Object objRememberedValue2 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == composerEmptyMarker) {
                objRememberedValue2 = new IntCell(0);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            IntValueState counterState = (CounterState) objRememberedValue2;
            boolean zChanged = composerImplStartRestartGroup.changed(segmentStore);
            Object objRememberedValue3 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue3 == composerEmptyMarker) {
                // Rebuilt only when the store instance changes. The effect below is keyed on the
                // constant NoValue.INSTANCE.
                objRememberedValue3 = new StoreObserverTask(segmentStore, counterState, null, 2);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            EffectHandler.effect(composerImplStartRestartGroup, NoValue.INSTANCE, (Lambda2) objRememberedValue3);
            // The preference reads below are cached and reread only when this counter's value
            // changes. A stored change shows up only after the counter moves.
            boolean zChanged2 = composerImplStartRestartGroup.changed(counterState.intValue());
            Object objRememberedValue4 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged2 || objRememberedValue4 == composerEmptyMarker) {
                // Skipping defaults to enabled when the key is missing.
                objRememberedValue4 = segmentStore.prefs.getBoolean("pref_enable_skip_segment", true);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            boolean zBooleanValue2 = ((Boolean) objRememberedValue4).booleanValue();
            boolean zChanged3 = composerImplStartRestartGroup.changed(counterState.intValue());
            Object objRememberedValue5 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged3 || objRememberedValue5 == composerEmptyMarker) {
                String string = segmentStore.prefs.getString("pref_segment_action_intro", "ask");
                // "auto" maps to AUTO_SKIP and "nothing" to NOTHING. Anything else, including the
                // default "ask" or an unknown string, becomes ASK.
                objRememberedValue5 = Checks.areEqual(string, "auto") ? SegmentAction.AUTO_SKIP : Checks.areEqual(string, "nothing") ? SegmentAction.NOTHING : SegmentAction.ASK;
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue5);
            }
            SegmentAction segmentAction = (SegmentAction) objRememberedValue5;
            boolean zChanged4 = composerImplStartRestartGroup.changed(counterState.intValue());
            Object objRememberedValue6 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged4 || objRememberedValue6 == composerEmptyMarker) {
                String string2 = segmentStore.prefs.getString("pref_segment_action_outro", "ask");
                objRememberedValue6 = Checks.areEqual(string2, "auto") ? SegmentAction.AUTO_SKIP : Checks.areEqual(string2, "nothing") ? SegmentAction.NOTHING : SegmentAction.ASK;
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue6);
            }
            SegmentAction segmentAction2 = (SegmentAction) objRememberedValue6;
            boolean zChanged5 = composerImplStartRestartGroup.changed(counterState.intValue());
            Object objRememberedValue7 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged5 || objRememberedValue7 == composerEmptyMarker) {
                // Missing values default to 3 seconds and stored values are clamped to 1..10: 0
                // reads as 1, 25 as 10.
                objRememberedValue7 = Integer.valueOf(MathUtils.clamp(segmentStore.prefs.getInt("pref_segment_autoskip_delay_sec", 3), 1, 10));
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue7);
            }
            int iIntValue = ((Number) objRememberedValue7).intValue();
            Object objRememberedValue8 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue8 == composerEmptyMarker) {
                objRememberedValue8 = new AppPreferences(context);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue8);
            }
            AppPreferences appPreferences = (AppPreferences) objRememberedValue8;
            Object objRememberedValue9 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue9 == composerEmptyMarker) {
                // Seeded from preferences only on first composition; later reads come from the
                // state, not from storage.
                objRememberedValue9 = ComposeState.mutableStateOf(appPreferences.get(AppPreferences.KEY_SKIP_PROMPT));
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue9);
            }
            MutableState booleanState = (MutableState) objRememberedValue9;
            Object objRememberedValue10 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue10 == composerEmptyMarker) {
                objRememberedValue10 = ComposeState.mutableStateOf(appPreferences.get(AppPreferences.KEY_AUTOSKIP_DELAY));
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
                IntCell intCell = new IntCell(i2);
                composerImplStartRestartGroup.updateRememberedValue(intCell);
                objRememberedValue12 = intCell;
            }
            CounterState counterState2 = (CounterState) objRememberedValue12;
            Object objRememberedValue13 = composerImplStartRestartGroup.rememberedValue();
            BoxModifierScope boxModifierScope = (BoxModifierScope) (objRememberedValue13 == composerEmptyMarker ? FocusHelpers.createRemembered(composerImplStartRestartGroup) : objRememberedValue13);
            SettingsZoneRegistry settingsZoneRegistry = (SettingsZoneRegistry) composerImplStartRestartGroup.consume(PelroBexPilot.zoneRegistryLocal);
            boolean zChanged6 = composerImplStartRestartGroup.changed(settingsZoneRegistry);
            Object objRememberedValue14 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged6 || objRememberedValue14 == composerEmptyMarker) {
                // Rebuilt only when the registry from the composition local changes, and the
                // disposable effect is keyed on the same registry.
                objRememberedValue14 = new ZoneRegistrationEffect(settingsZoneRegistry, boxModifierScope, 2);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue14);
            }
            EffectHandler.disposableEffect(settingsZoneRegistry, (Lambda1) objRememberedValue14, composerImplStartRestartGroup);
            ScrollPosition scrollPosition = ScrollModifiers.rememberScrollPosition(composerImplStartRestartGroup);
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            UiModifier columnModifier = app.compose.ComposeJava.padding(ScrollModifiers.verticalScroll(modifierCompanion, scrollPosition), 6);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(4),
                    Alignments.columnAlignment, composerImplStartRestartGroup, 6);
            int key = Long.hashCode(composerImplStartRestartGroup.compoundKeyHash);
            LocalScopeMap localScopeMap = composerImplStartRestartGroup.currentLocalScope();
            UiModifier modifierModifierLocalConsumer = UiUtils.materializeModifier(composerImplStartRestartGroup, columnModifier);
            ComposeText.COMPANION.getClass();
            ComposeEntity composeEntity = ComposeLayoutNodeSetter.constructor;
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused and only updated.
            composerImplStartRestartGroup.startNode();
            if (composerImplStartRestartGroup.inserting) {
                composerImplStartRestartGroup.createNode(composeEntity);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            ComposeState.updateNode(composerImplStartRestartGroup, measurePolicy, ComposeLayoutNodeSetter.setMeasurePolicy);
            ComposeState.updateNode(composerImplStartRestartGroup, localScopeMap, ComposeLayoutNodeSetter.setLocalScope);
            ComposeState.updateKeyHash(composerImplStartRestartGroup, key, ComposeLayoutNodeSetter.setKeyHash);
            ComposeState.runNodeUpdate(composerImplStartRestartGroup, ComposeLayoutNodeSetter.onAttach);
            ComposeState.updateNode(composerImplStartRestartGroup, modifierModifierLocalConsumer, ComposeLayoutNodeSetter.setModifier);
            MiscUtils.sectionHeading(null, SettingsComposables.topHeader, null, null, null, composerImplStartRestartGroup, 48, 61);
            // Only the first button gets the remembered focus scope, so focus requested through
            // the registered zone lands on the skip toggle.
            UiModifier modifier2BoxModifier = BoxHelper.boxModifier(modifierCompanion, boxModifierScope);
            // The non-short-circuit | runs both changed() calls every time, keeping their slot
            // order fixed.
            boolean zChanged7 = composerImplStartRestartGroup.changed(segmentStore) | composerImplStartRestartGroup.changedBoolean(zBooleanValue2);
            Object objRememberedValue15 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged7 || objRememberedValue15 == composerEmptyMarker) {
                objRememberedValue15 = new DeferredAction(segmentStore, zBooleanValue2, 0);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue15);
            }
            ListButton.ListButton((Lambda0) objRememberedValue15, SettingsComposables.skipSegmentLabel, modifier2BoxModifier, false, null, ComposableLambdaFactory.composableLambda(-286603088, new AccountLabelContent(2, zBooleanValue2), composerImplStartRestartGroup), null, null, composerImplStartRestartGroup, 1572912, 440);
            // Keyed on the action's ordinal, so a different choice rebuilds the click handler with
            // the current value.
            boolean zChanged8 = composerImplStartRestartGroup.changed(segmentStore) | composerImplStartRestartGroup.changed(segmentAction.ordinal());
            Object objRememberedValue16 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged8 || objRememberedValue16 == composerEmptyMarker) {
                objRememberedValue16 = new SegmentActionChange(segmentStore, segmentAction, 0);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue16);
            }
            ListButton.ListButton((Lambda0) objRememberedValue16, SettingsComposables.introActionLabel, null, false, null, ComposableLambdaFactory.composableLambda(-1488759015, new SkipPromptAction(segmentAction, 1), composerImplStartRestartGroup), null, null, composerImplStartRestartGroup, 1572912, 444);
            boolean zChanged9 = composerImplStartRestartGroup.changed(segmentStore) | composerImplStartRestartGroup.changed(segmentAction2.ordinal());
            Object objRememberedValue17 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged9 || objRememberedValue17 == composerEmptyMarker) {
                objRememberedValue17 = new SegmentActionChange(segmentStore, segmentAction2, 1);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue17);
            }
            ListButton.ListButton((Lambda0) objRememberedValue17, SettingsComposables.outroActionLabel, null, false, null, ComposableLambdaFactory.composableLambda(-1881757960, new SkipPromptAction(segmentAction2, 0), composerImplStartRestartGroup), null, null, composerImplStartRestartGroup, 1572912, 444);
            // The handler captures the clamped delay, so it is rebuilt whenever that value
            // changes.
            boolean zChanged10 = composerImplStartRestartGroup.changed(iIntValue) | composerImplStartRestartGroup.changed(segmentStore);
            Object objRememberedValue18 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged10 || objRememberedValue18 == composerEmptyMarker) {
                objRememberedValue18 = new DeferredTask2(iIntValue, 0, segmentStore);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue18);
            }
            ListButton.ListButton((Lambda0) objRememberedValue18, SettingsComposables.autoskipDelayLabel, null, false, null, ComposableLambdaFactory.composableLambda(2020210391, new CountdownLabel(iIntValue), composerImplStartRestartGroup), null, null, composerImplStartRestartGroup, 1572912, 444);
            MiscUtils.sectionHeading(null, SettingsComposables.middleHeader, null, null, null, composerImplStartRestartGroup, 48, 61);
            MiscUtils.sectionHeading(null, SettingsComposables.middleSubheader, null, null, null, composerImplStartRestartGroup, 48, 61);
            boolean zChanged11 = composerImplStartRestartGroup.changed(appPreferences);
            Object objRememberedValue19 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged11 || objRememberedValue19 == composerEmptyMarker) {
                // Keyed only on the preferences object; the state it also receives is remembered
                // once and stays the same instance.
                objRememberedValue19 = new SegmentFocusAction(appPreferences, booleanState, 0);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue19);
            }
            ListButton.ListButton((Lambda0) objRememberedValue19, SettingsComposables.promptPreferenceLabel, null, false, null, ComposableLambdaFactory.composableLambda(1627211446, new SettingsContentLambda(booleanState, 14), composerImplStartRestartGroup), null, null, composerImplStartRestartGroup, 1572912, 444);
            boolean zChanged12 = composerImplStartRestartGroup.changed(appPreferences);
            Object objRememberedValue20 = composerImplStartRestartGroup.rememberedValue();
            if (zChanged12 || objRememberedValue20 == composerEmptyMarker) {
                objRememberedValue20 = new SegmentFocusAction(appPreferences, booleanState2, 1);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue20);
            }
            ListButton.ListButton((Lambda0) objRememberedValue20, SettingsComposables.delayPreferenceLabel, null, false, null, ComposableLambdaFactory.composableLambda(1234212501, new SettingsContentLambda(booleanState2, 15), composerImplStartRestartGroup), null, null, composerImplStartRestartGroup, 1572912, 444);
            MiscUtils.sectionHeading(null, SettingsComposables.lowerHeader, null, null, null, composerImplStartRestartGroup, 48, 61);
            composerImplStartRestartGroup.startReplaceGroup(-287174705);
            composerImplStartRestartGroup.end(false);
            MiscUtils.sectionHeading(null, SettingsComposables.bottomHeader, null, null, null, composerImplStartRestartGroup, 48, 61);
            // Closes the column node opened by startNode above.
            composerImplStartRestartGroup.end(true);
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        RestartScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        // The restart block captures i so this group can be recomposed on its own.
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new ArgumentLambda(i, 6);
        }
    }

    /**
     * Cycles through the enum in ordinal order and wraps to the first: with three entries, ordinal
     * 2 goes to 0.
     */
    public static final SegmentAction nextSegmentAction(SegmentAction segmentAction) {
        PresetEnumEntries presetEnumEntries = SegmentAction.ENTRIES;
        return (SegmentAction) presetEnumEntries.get((segmentAction.ordinal() + 1) % presetEnumEntries.size());
    }
}
