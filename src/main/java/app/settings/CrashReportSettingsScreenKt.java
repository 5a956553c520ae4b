/*
 * Renders a scrollable settings column with a section heading and two toggle rows, one for
 * CrashReportSettings.acraEnabled and one for CrashReportSettings.syslogEnabled. The settings
 * object comes from the current Koin scope and is remembered across recompositions. For each key,
 * the stored value is read into a remembered MutableState, and a SettingFlowCollector effect is
 * launched, keyed on that state's value. The same state object is also handed to a remembered
 * click handler and to both composable slot lambdas of a ListButton, so every part of a row works
 * on one state.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.ComposeJava;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import org.koin.compose.KoinApplicationKt;
import app.settings.flow.SettingFlowCollector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import app.identity.PreferenceKey;
import androidx.compose.ui.ComposedModifierKt;
import app.keys.PreferenceStore;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.button.ListButton;
import pr.MiscUtils;
import androidx.compose.foundation.layout.ColumnKt;
import app.compose.ComposeJava;
import androidx.compose.foundation.ScrollKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.ScrollState;

public abstract class CrashReportSettingsScreenKt {

    public static final void SettingsScreen(int changed, Composer composer2) {
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup;
        // With changed equal to 0 the runtime may skip the whole body and keep the previous
        // output, ending in skipToGroupEnd below; any nonzero flag forces the body to run.
        Composer startRestartGroup = composer2.startRestartGroup(436575115);
        if (startRestartGroup.shouldExecute(changed != 0, changed & 1)) {
            startRestartGroup.startReplaceGroup(-1168520582); Scope koinScopeRememberScope = KoinApplicationKt.currentKoinScope(startRestartGroup, 0); startRestartGroup.startReplaceGroup(-1633490746);
            boolean zChangedInstance = startRestartGroup.changedInstance(null) | startRestartGroup.changedInstance(koinScopeRememberScope);
            Object objRememberedValue = startRestartGroup.rememberedValue();
            Object composerObject = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The Koin lookup runs only on first composition, when the slot is still Empty, or
            // when the scope instance changes; otherwise the cached settings object is reused, so
            // get is not repeated on every recomposition.
            if (zChangedInstance || objRememberedValue == composerObject) {
                objRememberedValue = koinScopeRememberScope.get(Reflection.getOrCreateKotlinClass(CrashReportSettings.class), null, null);
                startRestartGroup.updateRememberedValue(objRememberedValue);
            }
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endReplaceGroup();
            // The Koin result is cast to CrashReportSettings, so a binding of another type fails
            // here with ClassCastException; after this it is used only through the PreferenceStore
            // type.
            final PreferenceStore appPrefs = (CrashReportSettings) objRememberedValue;
            ScrollState paddingValuesRememberScrollState = ScrollKt.rememberScrollState(0, startRestartGroup, 0, 1);
            final Modifier.Companion modifierCompanion = Modifier.Companion;
            // Padding follows verticalScroll in the chain, so the 6 of padding belongs to the
            // scrolled content and moves with it; the scroll state starts at offset 0.
            Modifier scrollModifier = ComposeJava.padding(ScrollKt.verticalScroll(modifierCompanion, paddingValuesRememberScrollState, true, null, false), 6);
            // Children are stacked with 4 of spacing between them and aligned to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ComposeJava.spacedBy(4), Alignment.Companion.getStart(), startRestartGroup, 6);
            int keyHash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap layoutNodeGetApplier = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(startRestartGroup, scrollModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeEntity = ComposeUiNode.Companion.getConstructor();
            startRestartGroup.startReusableNode();
            // A new layout node is built from the ComposeUiNode constructor only while inserting;
            // on later passes the existing node is reused. The set, init and reconcile calls must
            // run after this and before the children, which endNode closes.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(composeEntity);
            } else {
                startRestartGroup.useNode();
            }
            ComposeJava.set(startRestartGroup, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(startRestartGroup, layoutNodeGetApplier, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.init(startRestartGroup, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.reconcile(startRestartGroup, (Function1) ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJava.set(startRestartGroup, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
            // The heading is the column's first child, above both toggle rows.
            MiscUtils.sectionHeading(modifierCompanion, SettingsComposables.lambdaKey63, SettingsComposables.lambdaKey64, SettingsComposables.lambdaKey65, null, startRestartGroup, 3510, 48);
            PreferenceKey key = CrashReportSettings.acraEnabled;
            Object objRememberedValue2 = startRestartGroup.rememberedValue();
            // The state is created only on first composition and is not keyed on appPrefs or key,
            // so the stored value is read once; later changes must reach the screen through the
            // state itself.
            if (objRememberedValue2 == composerObject) {
                objRememberedValue2 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(appPrefs.get(key), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                startRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            final MutableState booleanState = (MutableState) objRememberedValue2;
            Object value = booleanState.getValue();
            // The collector is rebuilt when the settings object or the key changes, so it always
            // works on the current pair.
            boolean zChanged = startRestartGroup.changed(appPrefs) | startRestartGroup.changed(key);
            Object objRememberedValue3 = startRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue3 == composerObject) {
                objRememberedValue3 = new SettingFlowCollector(appPrefs, key, booleanState, null, 0);
                startRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            // LaunchedEffect is keyed on the current value, so each change to booleanState cancels
            // the running coroutine and starts the collector block again.
            EffectsKt.LaunchedEffect(value, (Function2) objRememberedValue3, startRestartGroup, 0);
            boolean zChangedInstance2 = startRestartGroup.changedInstance(booleanState);
            Object objRememberedValue4 = startRestartGroup.rememberedValue();
            // The click handler is remembered per state instance and reused until that instance
            // changes.
            if (zChangedInstance2 || objRememberedValue4 == composerObject) {
                objRememberedValue4 = new SegmentSettingLambdaMaker(booleanState, 15);
                startRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            ListButton.ListButton((Function0) objRememberedValue4, SettingsComposables.lambdaKey66, null, false, null, ComposableLambdaKt.rememberComposableLambda(-313353742, true, new PreferenceChangeListener(booleanState, 10), startRestartGroup, 54), null, ComposableLambdaKt.rememberComposableLambda(-1681814352, true, new PreferenceChangeListener(booleanState, 11), startRestartGroup, 54), startRestartGroup, 102236208, 188);
            // The syslog row repeats the same steps for syslogEnabled. Remembered slots are
            // matched by call order, so both rows must keep their order and stay unconditional.
            PreferenceKey key2 = CrashReportSettings.syslogEnabled;
            Object objRememberedValue5 = startRestartGroup.rememberedValue();
            if (objRememberedValue5 == composerObject) {
                objRememberedValue5 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(appPrefs.get(key2), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                startRestartGroup.updateRememberedValue(objRememberedValue5);
            }
            MutableState booleanState2 = (MutableState) objRememberedValue5;
            // Same object as booleanState2, held in a final local for the slot lambdas.
            final MutableState booleanState3 = booleanState2;
            Object value2 = booleanState2.getValue();
            boolean zChanged2 = startRestartGroup.changed(appPrefs) | startRestartGroup.changed(key2);
            Object objRememberedValue6 = startRestartGroup.rememberedValue();
            if (zChanged2 || objRememberedValue6 == composerObject) {
                objRememberedValue6 = new SettingFlowCollector(appPrefs, key2, booleanState2, null, 0);
                startRestartGroup.updateRememberedValue(objRememberedValue6);
            }
            EffectsKt.LaunchedEffect(value2, (Function2) objRememberedValue6, startRestartGroup, 0);
            boolean zChangedInstance3 = startRestartGroup.changedInstance(booleanState2);
            Object objRememberedValue7 = startRestartGroup.rememberedValue();
            if (zChangedInstance3 || objRememberedValue7 == composerObject) {
                objRememberedValue7 = new SegmentSettingLambdaMaker(booleanState2, 16);
                startRestartGroup.updateRememberedValue(objRememberedValue7);
            }
            ListButton.ListButton((Function0) objRememberedValue7, SettingsComposables.lambdaKey67, null, false, null, ComposableLambdaKt.rememberComposableLambda(-1375943461, true, new PreferenceChangeListener(booleanState3, 12), startRestartGroup, 54), null, ComposableLambdaKt.rememberComposableLambda(2088370201, true, new PreferenceChangeListener(booleanState3, 13), startRestartGroup, 54), startRestartGroup, 102236208, 188);
            // Closes the column node opened by startReusableNode.
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this group can invalidate it; otherwise the
        // block passed to updateScope is what the runtime calls to rerun this function, built with
        // the original changed value.
        scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ArgumentLambda block = new ArgumentLambda(changed, 5);
            scopeUpdateScopeEndRestartGroup.updateScope(block);
        }
    }
}
