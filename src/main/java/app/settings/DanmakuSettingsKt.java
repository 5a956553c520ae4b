package app.settings;

import android.content.Context;

import app.common.FocusChangeLambda;
import app.media.sync.DanmakuPrefs;
import app.navigation.AppNavigator;
import app.navigation.NavigationLocals;
import app.settings.focus.PelroBexPilot;
import app.settings.focus.SettingsZoneRegistry;
import app.ui.button.ListButton;
import app.ui.header.SegmentHeader;
import app.compose.runtime.e3_2;
import app.compose.runtime.m3_2;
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
 * Settings screen for danmaku. It is laid out as one scrolling column: a general section, a nested
 * toggle column, four area options, and one extra item.
 */
public abstract class DanmakuSettingsKt {
    /**
     * Every callback below is stored and reused. It is rebuilt only when the stored slot is still
     * the empty marker or one of its listed inputs reports a change. A callback with no inputs is
     * built once for the life of the screen.
     */
    public static final void DanmakuSettingsContent(int changed, androidx.compose.runtime.Composer composer) {
        b1.a0_2 group = composer.s(1791658387);
        if (group.G(changed & 1, changed != 0)) {
            AppNavigator navigator = (AppNavigator) group.d(NavigationLocals.localNavigator);
            Context context = (Context) group.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            Object dialogFocusValue = group.h();
            b1.f_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            androidx.compose.ui.focus.FocusRequester dialogFocus = (androidx.compose.ui.focus.FocusRequester) (dialogFocusValue == empty ? k2.a_2.x(group) : dialogFocusValue);
            // Holds the dialog that is currently shown, so it can be dismissed when the screen leaves
            Object dialogHolderValue = group.h();
            if (dialogHolderValue == empty) {
                // A one-element array lets every dialog action and the disposer share one mutable
                // cell. The array is created only while the slot is empty, so all of them keep
                // seeing the same instance across passes.
                dialogHolderValue = new androidx.appcompat.app.r_2[1];
                group.I(dialogHolderValue);
            }
            androidx.appcompat.app.r_2[] dialogHolder = (androidx.appcompat.app.r_2[]) dialogHolderValue;
            boolean holderChanged = group.n(dialogHolder);
            Object disposeValue = group.h();
            if (holderChanged || disposeValue == empty) {
                disposeValue = new DialogDisposer(dialogHolder, 0);
                group.I(disposeValue);
            }
            kotlin.jvm.functions.Function1 disposeEffect = (kotlin.jvm.functions.Function1) disposeValue;
            b1.e1_2.b(Unit.INSTANCE, disposeEffect, group);
            group.P(-1168520582);
            org.koin.core.scope.Scope scope = tv.c_2.a(group);
            group.P(-1633490746);
            // Keep the non-short-circuit `|` in these change checks. With `||`, the second call
            // would be skipped whenever the first returns true, so the number of calls would
            // differ between passes.
            boolean scopeChanged = group.O(null) | group.O(scope);
            Object prefsValue = group.h();
            if (scopeChanged || prefsValue == empty) {
                // Prefs are looked up by class from the scope and are looked up again only when
                // the scope changes.
                prefsValue = scope.a(vj.e0_2.a.b(DanmakuPrefs.class), null, null);
                group.I(prefsValue);
            }
            // These two calls match the two P calls opened above. Add or remove them together.
            group.X(false);
            group.X(false);
            DanmakuPrefs prefs = (DanmakuPrefs) prefsValue;
            androidx.compose.runtime.State settingsState = b1.m_2.g(prefs.settingsFlow, group);
            SettingsZoneRegistry registry = (SettingsZoneRegistry) group.d(PelroBexPilot.localZoneRegistry);
            Object entryFocusValue = group.h();
            androidx.compose.ui.focus.FocusRequester entryFocus = (androidx.compose.ui.focus.FocusRequester) (entryFocusValue == empty ? k2.a_2.x(group) : entryFocusValue);
            boolean registryChanged = group.n(registry);
            Object registerValue = group.h();
            if (registryChanged || registerValue == empty) {
                registerValue = new EffectLambda(registry, entryFocus, 1);
                group.I(registerValue);
            }
            b1.e1_2.b(registry, (kotlin.jvm.functions.Function1) registerValue, group);
            // This runs on every pass that takes this branch, not only on the first composition.
            qw.c_2.a.f("[PelroBexPilot][L1] screen composed entry=settings.danmaku.enabled auto-entry-focus=suppressed reason=first_compose_tab_passby_guard");
            x.k2_2 scrollState = x.o_2.s(group);
            r1.s_2 modifier = r1.s_2.a;
            androidx.compose.ui.Modifier columnModifier = app.compose.ComposeJava.padding(x.o_2.v(modifier, scrollState), 6);
            float spacing = 4;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = app.compose.ComposeJava.spacedBy(spacing);
            r1.f_2 alignment = r1.c_2.m;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, group, 6);
            // Long.hashCode folds the two halves with XOR. For example, 0x1_0000_0002 becomes 1 ^
            // 2 = 3.
            int keyHash = Long.hashCode(group.T);
            e3_2 locals = group.S();
            androidx.compose.ui.Modifier materialized = xj.b_2.Z(group, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            group.u();
            if (group.S) {
                group.r(factory);
            } else {
                group.F();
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
            pr.MiscUtils.sectionHeading(modifier, ComposableSingletons$DanmakuSettingsKt.generalHeader, null, null, null, group, 54, 60);
            androidx.compose.ui.Modifier entryFocusModifier = w1.e_2.k(modifier, entryFocus);
            Object focusEventValue = group.h();
            if (focusEventValue == empty) {
                focusEventValue = new FocusChangeLambda(2);
                group.I(focusEventValue);
            }
            androidx.compose.ui.Modifier entryModifier = w1.e_2.t(entryFocusModifier, (kotlin.jvm.functions.Function1) focusEventValue);
            boolean enabledChanged = group.n(prefs) | group.O(settingsState);
            Object enabledClick = group.h();
            if (enabledChanged || enabledClick == empty) {
                enabledClick = new BubblePreferenceItem(prefs, settingsState, 0);
                group.I(enabledClick);
            }
            // Only this row carries entryFocus, the requester handed to the zone registry effect
            // above, together with the focus-change callback. Moving the modifier moves the entry
            // point.
            ListButton.render((kotlin.jvm.functions.Function0) enabledClick, ComposableSingletons$DanmakuSettingsKt.enabledLabel, entryModifier, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1840042874, true, new StateContent(settingsState, 1), group, 54), null, null, group,
                    1572912, 440);
            // Only the first dialog row gets dialogFocus. The same requester is also given to its
            // action.
            androidx.compose.ui.Modifier dialogModifier = w1.e_2.k(modifier, dialogFocus);
            boolean firstDialogChanged = group.n(dialogHolder) | group.n(context) | group.n(prefs);
            Object firstDialogClick = group.h();
            if (firstDialogChanged || firstDialogClick == empty) {
                FocusedDialogAction action = new FocusedDialogAction(dialogHolder, context, prefs, dialogFocus, 0);
                group.I(action);
                firstDialogClick = action;
            }
            ListButton.render((kotlin.jvm.functions.Function0) firstDialogClick, ComposableSingletons$DanmakuSettingsKt.firstDialogLabel, dialogModifier, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1796547869, true, new StateContent(settingsState, 2), group, 54), null,
                    null, group, 1572912, 440);
            boolean secondDialogChanged = group.n(dialogHolder) | group.n(context) | group.n(prefs);
            Object secondDialogClick = group.h();
            if (secondDialogChanged || secondDialogClick == empty) {
                secondDialogClick = new DialogAction(dialogHolder, context, prefs, 0);
                group.I(secondDialogClick);
            }
            ListButton.render((kotlin.jvm.functions.Function0) secondDialogClick, ComposableSingletons$DanmakuSettingsKt.secondDialogLabel, null, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-849380926, true, new StateContent(settingsState, 3), group, 54), null, null,
                    group, 1572912, 444);
            boolean thirdDialogChanged = group.n(dialogHolder) | group.n(context) | group.n(prefs);
            Object thirdDialogClick = group.h();
            if (thirdDialogChanged || thirdDialogClick == empty) {
                thirdDialogClick = new DialogAction(dialogHolder, context, prefs, 1);
                group.I(thirdDialogClick);
            }
            // The StateContent indices do not follow row order; this row uses 0. Keep each index
            // with its row when reordering.
            ListButton.render((kotlin.jvm.functions.Function0) thirdDialogClick, ComposableSingletons$DanmakuSettingsKt.thirdDialogLabel, null, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(97786017, true, new StateContent(settingsState, 0), group, 54), null, null, group,
                    1572912, 444);
            boolean fourthDialogChanged = group.n(dialogHolder) | group.n(context) | group.n(prefs);
            Object fourthDialogClick = group.h();
            if (fourthDialogChanged || fourthDialogClick == empty) {
                fourthDialogClick = new DialogAction(dialogHolder, context, prefs, 2);
                group.I(fourthDialogClick);
            }
            ListButton.render((kotlin.jvm.functions.Function0) fourthDialogClick, ComposableSingletons$DanmakuSettingsKt.fourthDialogLabel, null, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1044952960, true, new StateContent(settingsState, 4), group, 54), null, null,
                    group, 1572912, 444);
            pr.MiscUtils.sectionHeading(modifier, ComposableSingletons$DanmakuSettingsKt.toggleHeader, null, null, null, group, 54, 60);
            // Nested full-width column holding the toggle items
            androidx.compose.ui.Modifier innerModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy innerPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(spacing),
                    alignment, group, 6);
            int innerKeyHash = Long.hashCode(group.T);
            e3_2 innerLocals = group.S();
            androidx.compose.ui.Modifier innerMaterialized = xj.b_2.Z(group, innerModifier);
            group.u();
            if (group.S) {
                group.r(factory);
            } else {
                group.F();
            }
            ComposeJava.set(group, innerPolicy, setPolicy);
            ComposeJava.set(group, innerLocals, setLocals);
            ComposeJava.keyHash(innerKeyHash, group, setKeyHash, group, onDeactivated);
            ComposeJava.set(group, innerMaterialized, setModifier);
            // Each toggle gets its own full-width modifier. The nested column alone does not
            // stretch its children.
            androidx.compose.ui.Modifier firstToggleModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            boolean firstToggleChanged = group.n(prefs) | group.O(settingsState);
            Object firstToggleClick = group.h();
            if (firstToggleChanged || firstToggleClick == empty) {
                firstToggleClick = new BubblePreferenceItem(prefs, settingsState, 1);
                group.I(firstToggleClick);
            }
            ListButton.render((kotlin.jvm.functions.Function0) firstToggleClick, ComposableSingletons$DanmakuSettingsKt.firstToggleLabel, firstToggleModifier, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1750546756, true, new StateContent(settingsState, 5), group, 54), null, null,
                    group, 1573296, 440);
            androidx.compose.ui.Modifier secondToggleModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            boolean secondToggleChanged = group.n(prefs) | group.O(settingsState);
            Object secondToggleClick = group.h();
            if (secondToggleChanged || secondToggleClick == empty) {
                secondToggleClick = new BubblePreferenceItem(prefs, settingsState, 2);
                group.I(secondToggleClick);
            }
            ListButton.render((kotlin.jvm.functions.Function0) secondToggleClick, ComposableSingletons$DanmakuSettingsKt.secondToggleLabel, secondToggleModifier, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1803383251, true, new StateContent(settingsState, 6), group, 54), null, null,
                    group, 1573296, 440);
            androidx.compose.ui.Modifier thirdToggleModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            boolean thirdToggleChanged = group.n(prefs) | group.O(settingsState);
            Object thirdToggleClick = group.h();
            if (thirdToggleChanged || thirdToggleClick == empty) {
                thirdToggleClick = new BubblePreferenceItem(prefs, settingsState, 3);
                group.I(thirdToggleClick);
            }
            ListButton.render((kotlin.jvm.functions.Function0) thirdToggleClick, ComposableSingletons$DanmakuSettingsKt.thirdToggleLabel, thirdToggleModifier, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2057620364, true, new StateContent(settingsState, 7), group, 54), null, null,
                    group, 1573296, 440);
            // This ends the nested toggle column. Headers and rows below it belong to the outer
            // column again.
            group.X(true);
            pr.MiscUtils.sectionHeading(modifier, ComposableSingletons$DanmakuSettingsKt.areaHeader, null, null, null, group, 54, 60);
            String fullLabel = SegmentHeader.stringOf(R.string.danmaku_area_full, group);
            // Selection is read from the current settings value on each pass. If displayArea holds
            // any value other than these four, no option shows as selected.
            boolean fullSelected = ((DanmakuSettings) settingsState.getValue()).displayArea == DanmakuDisplayArea.FULL_SCREEN;
            boolean fullChanged = group.n(prefs);
            Object fullClick = group.h();
            if (fullChanged || fullClick == empty) {
                // Area actions depend only on prefs, not on settingsState, so a settings change
                // does not rebuild them. Indices 0 to 3 follow the order full, half, third,
                // quarter.
                fullClick = new PrefsAction(prefs, 0);
                group.I(fullClick);
            }
            DanmakuAreaOption(fullLabel, fullSelected, (kotlin.jvm.functions.Function0) fullClick, group, 0);
            String halfLabel = SegmentHeader.stringOf(R.string.danmaku_area_half, group);
            boolean halfSelected = ((DanmakuSettings) settingsState.getValue()).displayArea == DanmakuDisplayArea.TOP_HALF;
            boolean halfChanged = group.n(prefs);
            Object halfClick = group.h();
            if (halfChanged || halfClick == empty) {
                halfClick = new PrefsAction(prefs, 1);
                group.I(halfClick);
            }
            DanmakuAreaOption(halfLabel, halfSelected, (kotlin.jvm.functions.Function0) halfClick, group, 0);
            String thirdLabel = SegmentHeader.stringOf(R.string.danmaku_area_third, group);
            boolean thirdSelected = ((DanmakuSettings) settingsState.getValue()).displayArea == DanmakuDisplayArea.TOP_THIRD;
            boolean thirdChanged = group.n(prefs);
            Object thirdClick = group.h();
            if (thirdChanged || thirdClick == empty) {
                thirdClick = new PrefsAction(prefs, 2);
                group.I(thirdClick);
            }
            DanmakuAreaOption(thirdLabel, thirdSelected, (kotlin.jvm.functions.Function0) thirdClick, group, 0);
            String quarterLabel = SegmentHeader.stringOf(R.string.danmaku_area_quarter, group);
            boolean quarterSelected = ((DanmakuSettings) settingsState.getValue()).displayArea == DanmakuDisplayArea.TOP_QUARTER;
            boolean quarterChanged = group.n(prefs);
            Object quarterClick = group.h();
            if (quarterChanged || quarterClick == empty) {
                quarterClick = new PrefsAction(prefs, 3);
                group.I(quarterClick);
            }
            DanmakuAreaOption(quarterLabel, quarterSelected, (kotlin.jvm.functions.Function0) quarterClick, group, 0);
            pr.MiscUtils.sectionHeading(modifier, ComposableSingletons$DanmakuSettingsKt.extraHeader, null, null, null, group, 54, 60);
            boolean extraChanged = group.n(prefs) | group.O(settingsState);
            Object extraClick = group.h();
            if (extraChanged || extraClick == empty) {
                // Unlike the area actions, this one also captures settingsState and is rebuilt
                // when that state changes.
                extraClick = new RecoverDialogDataContext(0, prefs, settingsState);
                group.I(extraClick);
            }
            ListButton.render((kotlin.jvm.functions.Function0) extraClick, ComposableSingletons$DanmakuSettingsKt.extraItemLabel, null, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1992119903, true, new StateTrailingContent(settingsState, 0), group, 54), null, null,
                    group, 1572912, 444);
            // This ends the outer column opened before the general header.
            group.X(true);
        } else {
            group.z();
        }
        m3_2 restartScope = group.Z();
        if (restartScope != null) {
            // The rerun is stored with the caller's original changed value, not a recomputed one.
            restartScope.d = new ScreenRestart(changed, 26);
        }
    }

    /**
     * One area row shows a label with a check that reflects selected. onClick is passed through
     * unchanged.
     */
    public static final void DanmakuAreaOption(String label, boolean selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        b1.a0_2 group = composer.s(876446377);
        // Each argument sets one of two flags: label 4 or 2, selected 32 or 16, onClick 256 or
        // 128. With changed = 0 and nothing new, dirty = 2 | 16 | 128 = 146, and masking with 0x93
        // still gives 146, so the row is skipped. If label is new, 4 replaces 2, the masked value
        // is 144, and the row renders.
        int dirty = changed | (group.O(label) ? 4 : 2) | (group.e(selected) ? 32 : 16) | (group.n(onClick) ? 256 : 128);
        if (group.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            ListButton.render(onClick, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-436366101, true, new StringLambda(label, 0), group, 54), null, false, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1539127994, true, new CheckContent(0, selected), group, 54), null, null, group, dirty >> 6 & 0xe | 0x180030, 444);
        } else {
            group.z();
        }
        m3_2 restartScope = group.Z();
        if (restartScope != null) {
            // The original changed value is captured here, not dirty, so a rerun recomputes the
            // flags from fresh comparisons.
            restartScope.d = new DispatchAction(label, selected, onClick, changed, 0);
        }
    }
}
