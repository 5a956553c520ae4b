/*
 * Composes a vertically scrolling, horizontally centred column with a section heading and two
 * toggle rows. The rows serve the acraEnabled and syslogEnabled preferences of a
 * CrashReportSettings view model taken from the current DI scope. Each row keeps a remembered
 * MutableState seeded from CrashReportSettings.H, and a PreferenceSyncEffect handed to
 * launchedEffect with the state's current value. It also keeps a remembered ToggleAction that the
 * row receives as its action. When the group must restart, PlayerSettingsLambda with index 14
 * calls show again.
 */
package app.settings5;

import app.settings.CrashReportSettings;
import app.navigation.SettingsItemsContent;
import app.screen.ToggleAction;
import app.media.internal.ComposeHelpers;
import app.media.internal.ComposerImpl;
import app.media.internal.CompositionLocalMap;
import app.media.internal.DetailAction;
import androidx.compose.runtime.MutableState;
import app.media.internal.RatingsJobCallback;
import app.sheet.SettingToggles;
import app.identity.PreferenceKey;
import pr.MiscUtils;
import androidx.compose.ui.Modifier;
import r1.ModifierCompanion;
import r2.NodeFactory;
import r2.NodeOps;
import app.util.SharedUtils;
import kotlin.jvm.functions.Function2;
import tj.Supplier;
import wf.PreferenceSyncEffect;
import app.tasks2.ScrollModifiers;
import app.tasks2.ScrollState;

public abstract class SettingsScreenHost {
    public static final void show(int $changed, app.media.internal.Composer composer) {
        // The restart group key must stay fixed, because the composer matches this group's
        // remembered slots by it.
        ComposerImpl $composer = composer.startRestartGroup(436575115);
        // A $changed of 0 lets the composer skip the whole body and jump to the group end; any
        // non-zero value asks for the body to run.
        if ($composer.shouldExecute($changed != 0, $changed & 1)) {
            iw.DiScope $this$getViewModel$iv$iv = uj.HashUtil.currentScope($composer, -1168520582, $composer, -1633490746);
            boolean invalid$iv$iv = $composer.changed(null) | $composer.changed($this$getViewModel$iv$iv);
            java.lang.Object it$iv$iv = $composer.rememberedValue();
            // The view model is fetched from the scope only on first composition or when the scope
            // instance changes; otherwise the remembered instance is reused.
            if (invalid$iv$iv || it$iv$iv == app.media.internal.ComposerCompanion.EMPTY) {
                it$iv$iv = $this$getViewModel$iv$iv.get(uj.ClassReflection.FACTORY.kotlinClass(CrashReportSettings.class), null, null);
                $composer.updateRememberedValue(it$iv$iv);
            }
            $composer.end(false);
            $composer.end(false);
            CrashReportSettings crashReportSettings = (CrashReportSettings) it$iv$iv;
            ScrollState sScrollState = ScrollModifiers.rememberScrollState($composer);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier maxWidth$iv = androidx.compose.foundation.layout.l_2.j(ScrollModifiers.verticalScroll(companion, sScrollState), 6);
            int n2 = 4;
            androidx.compose.foundation.layout.b0_2 centerHorizontally$iv = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(n2), r1.Alignments.CENTER_HORIZONTALLY, $composer, 6);
            int compositeKeyHash$iv$iv = Long.hashCode($composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap$iv$iv = $composer.currentCompositionLocalMap();
            Modifier materializedModifier$iv$iv = SharedUtils.applyComposeModifierGrouped($composer, maxWidth$iv);
            r2.UiNodeApi.COMPANION.getClass();
            NodeFactory factory$iv$iv = NodeOps.CONSTRUCTOR;
            $composer.startReusableNode();
            // On first insertion a new layout node is created with NodeOps.CONSTRUCTOR, and on
            // recomposition the existing node is reused. The setters that follow then update its
            // measure policy, locals, key hash and modifier.
            if ($composer.inserting) $composer.createNode(factory$iv$iv); else $composer.useNode();
            ComposeHelpers.set($composer, centerHorizontally$iv, NodeOps.SET_MEASURE_POLICY);
            ComposeHelpers.set($composer, currentCompositionLocalMap$iv$iv, NodeOps.SET_COMPOSITION_LOCALS);
            ComposeHelpers.setKeyHash($composer, compositeKeyHash$iv$iv, NodeOps.SET_KEY_HASH);
            ComposeHelpers.update($composer, NodeOps.UPDATE);
            ComposeHelpers.set($composer, materializedModifier$iv$iv, NodeOps.SET_MODIFIER);
            MiscUtils.renderSectionHeading(companion, SyncProgressComposables.itemSlot12, SyncProgressComposables.itemSlot13, SyncProgressComposables.itemSlot14, null, $composer, 3510, 48);
            CrashReportSettings crashReportSettings2 = crashReportSettings;
            PreferenceKey preferenceKey = CrashReportSettings.acraEnabled;
            java.lang.Object it$iv$iv2 = $composer.rememberedValue();
            // The state is remembered without keys, so the preference is read through H only once;
            // later values come from the toggle, not from the settings.
            if (it$iv$iv2 == app.media.internal.ComposerCompanion.EMPTY) {
                it$iv$iv2 = ComposeHelpers.mutableStateOf(crashReportSettings2.H(preferenceKey));
                $composer.updateRememberedValue(it$iv$iv2);
            }
            MutableState $this$getValue$iv = (MutableState) it$iv$iv2;
            java.lang.Object value$iv = $this$getValue$iv.getValue();
            // The PreferenceSyncEffect is rebuilt only when the settings or key instance changes;
            // launchedEffect receives it together with the state's current value.
            invalid$iv$iv = $composer.changedInstance(crashReportSettings2) | $composer.changedInstance(preferenceKey);
            java.lang.Object it$iv$iv3 = $composer.rememberedValue();
            if (invalid$iv$iv || it$iv$iv3 == app.media.internal.ComposerCompanion.EMPTY) {
                int hashCode2 = 0;
                it$iv$iv3 = new PreferenceSyncEffect(crashReportSettings2, preferenceKey, $this$getValue$iv, null, hashCode2);
                $composer.updateRememberedValue(it$iv$iv3);
            }
            DetailAction.launchedEffect($composer, value$iv, (Function2) it$iv$iv3);
            // The click action is remembered against the state object alone, so it survives value
            // changes; 23 is the index passed to ToggleAction for this row.
            invalid$iv$iv = $composer.changed($this$getValue$iv);
            it$iv$iv3 = $composer.rememberedValue();
            if (invalid$iv$iv || it$iv$iv3 == app.media.internal.ComposerCompanion.EMPTY) {
                it$iv$iv3 = new ToggleAction($this$getValue$iv, 23);
                $composer.updateRememberedValue(it$iv$iv3);
            }
            // The two SettingsItemsContent lambdas, indexes 15 and 16, are remembered under fixed
            // keys and receive the same state as the action.
            SettingToggles.toggleRow((Supplier) it$iv$iv3, SyncProgressComposables.itemSlot15, null, false, null, k1.ComposableLambdas.rememberLambda(-313353742, new SettingsItemsContent($this$getValue$iv, 15), $composer), null, k1.ComposableLambdas.rememberLambda(-1681814352, new SettingsItemsContent($this$getValue$iv, 16), $composer), $composer, 102236208, 188);
            // The syslog row repeats the acraEnabled pattern with its own state, effect and
            // action, using ToggleAction index 24 and SettingsItemsContent indexes 17 and 18.
            PreferenceKey preferenceKey2 = CrashReportSettings.syslogEnabled;
            java.lang.Object it$iv$iv4 = $composer.rememberedValue();
            if (it$iv$iv4 == app.media.internal.ComposerCompanion.EMPTY) {
                it$iv$iv4 = ComposeHelpers.mutableStateOf(crashReportSettings2.H(preferenceKey2));
                $composer.updateRememberedValue(it$iv$iv4);
            }
            MutableState v$iv = (MutableState) it$iv$iv4;
            java.lang.Object value$iv2 = v$iv.getValue();
            invalid$iv$iv = $composer.changedInstance(crashReportSettings2) | $composer.changedInstance(preferenceKey2);
            java.lang.Object it$iv$iv5 = $composer.rememberedValue();
            if (invalid$iv$iv || it$iv$iv5 == app.media.internal.ComposerCompanion.EMPTY) {
                int hashCode3 = 0;
                it$iv$iv5 = new PreferenceSyncEffect(crashReportSettings2, preferenceKey2, v$iv, null, hashCode3);
                $composer.updateRememberedValue(it$iv$iv5);
            }
            DetailAction.launchedEffect($composer, value$iv2, (Function2) it$iv$iv5);
            invalid$iv$iv = $composer.changed(v$iv);
            it$iv$iv5 = $composer.rememberedValue();
            if (invalid$iv$iv || it$iv$iv5 == app.media.internal.ComposerCompanion.EMPTY) {
                it$iv$iv5 = new ToggleAction(v$iv, 24);
                $composer.updateRememberedValue(it$iv$iv5);
            }
            SettingToggles.toggleRow((Supplier) it$iv$iv5, SyncProgressComposables.itemSlot16, null, false, null, k1.ComposableLambdas.rememberLambda(-1375943461, new SettingsItemsContent(v$iv, 17), $composer), null, k1.ComposableLambdas.rememberLambda(2088370201, new SettingsItemsContent(v$iv, 18), $composer), $composer, 102236208, 188);
            // Closes the layout node opened with startReusableNode.
            $composer.end(true);
        } else $composer.skipToGroupEnd();
        RatingsJobCallback endRestartGroup = $composer.endRestartGroup();
        // The restart block is set only when endRestartGroup returns a scope. That constructor
        // drops the passed $changed, and index 14 calls show with updateChangedFlags(1).
        if (endRestartGroup != null) endRestartGroup.block = new PlayerSettingsLambda($changed, 14);
    }
}
