package app.settings;

import annotations3.ComposableLambdaFactory;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposeState;
import app.compose.runtime.EffectHandler;
import app.compose.runtime.LayoutNode;
import androidx.compose.runtime.ScopeUpdateScope;
import app.di.KoinScope;
import app.flow.SettingFlowCollector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.jvm.HashCombiner;
import kotlin.jvm.internal.Reflection;
import app.identity.PreferenceKey;
import app.modifier.ComposeModifierKt;
import app.prefs.PreferenceStore;
import app.settings2.AppPrefs;
import androidx.compose.ui.Alignment;
import app.ui.Modifier2;
import app.ui.ModifierCompanion;
import app.ui.button.ListButton;
import pr.MiscUtils;
import app.ui.node.ComposeEntity;
import app.ui.node.ComposeLayoutNodeSetter;
import app.ui.node.ComposeText;
import coroutines2.PaddingValues;
import coroutines2.ScrollState;

public abstract class SettingsScreenKt2 {

    /**
     * Composable entry point. `changed` carries the caller's change flags, and bit 0 lets
     * shouldExecute skip the whole body when nothing has changed.
     */
    public static final void SettingsScreen(int changed, Composer composer2) {
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup;
        ComposerImpl startRestartGroup = composer2.startRestartGroup(436575115);
        if (startRestartGroup.shouldExecute(changed & 1, changed != 0)) {
            // The two integer keys go to rememberScope. The two endGroup(false) calls below must
            // stay paired with it, or the group structure stops balancing.
            KoinScope koinScopeRememberScope = HashCombiner.rememberScope(startRestartGroup, -1168520582, startRestartGroup, -1633490746);
            boolean zChangedInstance = startRestartGroup.changedInstance(null) | startRestartGroup.changedInstance(koinScopeRememberScope);
            Object objRememberedValue = startRestartGroup.rememberedValue();
            Object composerObject = androidx.compose.runtime.Composer.Companion.getEmpty();
            // EMPTY marks a slot that has never been written. AppPrefs is looked up in the Koin
            // scope on first composition and looked up again only when the scope instance changes.
            if (zChangedInstance || objRememberedValue == composerObject) {
                objRememberedValue = koinScopeRememberScope.get(Reflection.INSTANCE.getOrCreateKotlinClass(AppPrefs.class), null, null);
                startRestartGroup.updateRememberedValue(objRememberedValue);
            }
            startRestartGroup.endGroup(false);
            startRestartGroup.endGroup(false);
            final PreferenceStore appPrefs = (AppPrefs) objRememberedValue;
            PaddingValues paddingValuesRememberScrollState = ScrollState.rememberScrollState(startRestartGroup);
            final ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The column is made vertically scrollable here. The scroll state is remembered, so
            // the position survives recomposition.
            Modifier2 scrollModifier = androidx.compose.foundation.layout.l_2.j(ScrollState.verticalScroll(modifierCompanion, paddingValuesRememberScrollState), 6);
            androidx.compose.foundation.layout.d0_2 measurePolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(4), Alignment.start, startRestartGroup, 6);
            int keyHash = Long.hashCode(startRestartGroup.compositeKeyHash);
            LayoutNode layoutNodeGetApplier = startRestartGroup.getApplier();
            Modifier2 modifierMaterialize = ComposeModifierKt.materialize(startRestartGroup, scrollModifier);
            // getClass() throws if companion is null, so this fails early before any node is
            // started.
            ComposeText.companion.getClass();
            ComposeEntity composeEntity = ComposeLayoutNodeSetter.factory;
            // Opening a node must be matched by endGroup(true) at the end of the body. On first
            // composition a node is created; on later ones the existing node is reused.
            startRestartGroup.startNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(composeEntity);
            } else {
                startRestartGroup.useNode();
            }
            // The node setters run after the node is opened and before any children are emitted,
            // so the header and buttons attach to this column.
            ComposeState.set(startRestartGroup, measurePolicy, ComposeLayoutNodeSetter.setMeasurePolicy);
            ComposeState.set(startRestartGroup, layoutNodeGetApplier, ComposeLayoutNodeSetter.setLocals);
            ComposeState.setInt(startRestartGroup, keyHash, ComposeLayoutNodeSetter.setKeyHash);
            ComposeState.init(startRestartGroup, ComposeLayoutNodeSetter.initKeyHash);
            ComposeState.set(startRestartGroup, modifierMaterialize, ComposeLayoutNodeSetter.setModifier);
            MiscUtils.sectionHeading(modifierCompanion, RecognitionStopped.lambdaKey63, RecognitionStopped.lambdaKey64, RecognitionStopped.lambdaKey65, null, startRestartGroup, 3510, 48);
            PreferenceKey key = AppPrefs.acraEnabled;
            // The toggle state is created from the stored preference only once. It is not keyed on
            // appPrefs, so a new store instance does not reset what is shown.
            Object objRememberedValue2 = startRestartGroup.rememberedValue();
            if (objRememberedValue2 == composerObject) {
                objRememberedValue2 = ComposeState.mutableStateOf(appPrefs.get(key));
                startRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            final MutableState booleanState = (MutableState) objRememberedValue2;
            Object value = booleanState.getValue();
            // The collector is rebuilt only when the store or the key instance changes, not on
            // each toggle. The effect receives the current value alongside it.
            boolean zChanged = startRestartGroup.changed(appPrefs) | startRestartGroup.changed(key);
            Object objRememberedValue3 = startRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue3 == composerObject) {
                objRememberedValue3 = new SettingFlowCollector(appPrefs, key, booleanState, null, 0);
                startRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            EffectHandler.effect(startRestartGroup, value, (Function2) objRememberedValue3);
            boolean zChangedInstance2 = startRestartGroup.changedInstance(booleanState);
            Object objRememberedValue4 = startRestartGroup.rememberedValue();
            // The click handler is remembered per state object, so both the click and the two
            // composable slots below work on the same state.
            if (zChangedInstance2 || objRememberedValue4 == composerObject) {
                objRememberedValue4 = new SegmentSettingLambdaMaker(booleanState, 15);
                startRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            // The lambda keys passed to composableLambda must stay distinct and stable between
            // compositions.
            ListButton.ListButton((Function0) objRememberedValue4, RecognitionStopped.lambdaKey66, null, false, null, ComposableLambdaFactory.composableLambda(-313353742, new PreferenceChangeListener(booleanState, 10), startRestartGroup), null, ComposableLambdaFactory.composableLambda(-1681814352, new PreferenceChangeListener(booleanState, 11), startRestartGroup), startRestartGroup, 102236208, 188);
            // Same pattern as the block above, for the second preference key.
            PreferenceKey key2 = AppPrefs.acraSyslogEnabled;
            Object objRememberedValue5 = startRestartGroup.rememberedValue();
            if (objRememberedValue5 == composerObject) {
                objRememberedValue5 = ComposeState.mutableStateOf(appPrefs.get(key2));
                startRestartGroup.updateRememberedValue(objRememberedValue5);
            }
            MutableState booleanState2 = (MutableState) objRememberedValue5;
            // booleanState3 is the same object as booleanState2, only held in a final variable for
            // the lambdas.
            final MutableState booleanState3 = booleanState2;
            Object value2 = booleanState2.getValue();
            boolean zChanged2 = startRestartGroup.changed(appPrefs) | startRestartGroup.changed(key2);
            Object objRememberedValue6 = startRestartGroup.rememberedValue();
            if (zChanged2 || objRememberedValue6 == composerObject) {
                objRememberedValue6 = new SettingFlowCollector(appPrefs, key2, booleanState2, null, 0);
                startRestartGroup.updateRememberedValue(objRememberedValue6);
            }
            EffectHandler.effect(startRestartGroup, value2, (Function2) objRememberedValue6);
            boolean zChangedInstance3 = startRestartGroup.changedInstance(booleanState2);
            Object objRememberedValue7 = startRestartGroup.rememberedValue();
            if (zChangedInstance3 || objRememberedValue7 == composerObject) {
                objRememberedValue7 = new SegmentSettingLambdaMaker(booleanState2, 16);
                startRestartGroup.updateRememberedValue(objRememberedValue7);
            }
            ListButton.ListButton((Function0) objRememberedValue7, RecognitionStopped.lambdaKey67, null, false, null, ComposableLambdaFactory.composableLambda(-1375943461, new PreferenceChangeListener(booleanState3, 12), startRestartGroup), null, ComposableLambdaFactory.composableLambda(2088370201, new PreferenceChangeListener(booleanState3, 13), startRestartGroup), startRestartGroup, 102236208, 188);
            // Closes the column node opened by startNode.
            startRestartGroup.endGroup(true);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A non-null scope receives the block to rerun on recomposition, with `changed` captured
        // for that rerun.
        scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ArgumentLambda block = new ArgumentLambda(changed, 5);
            scopeUpdateScopeEndRestartGroup.block = block;
        }
    }
}
