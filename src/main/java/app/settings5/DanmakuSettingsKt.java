/*
 * Composes the danmaku settings screen as one scrollable column. The column holds an enable
 * toggle, a launcher row, three dialog rows, a heading over three toggles laid side by side, four
 * display-area choices and a final row. Each click handler is remembered in a slot and rebuilt
 * only when the objects it captures change, so rows keep the same handler across passes.
 * DanmakuPrefs is fetched from the injection scope, and its configFlow is collected into
 * danmakuState, which the labels read and the toggle actions receive. A one-element dialog array
 * is shared by the launcher, the dialog actions and a disposable effect registered through e1_2.b.
 */
package app.settings5;

import android.content.Context;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.ui.platform.a1_2;

import app.common.CancelChecker;
import app.components.SettingsRowKt;
import app.danmaku.DanmakuSettings;
import pelrobex.FocusEntryRegistry;
import pelrobex.PelroBexPilotKt;
import app.focusutil.FocusChangeCallback;
import app.licenses.LicenseScreenLambda;
import app.listeners.SettingsSwitchContent;
import app.media3.DelegatedAction;
import app.navigation.NavHosts;
import app.navigation.NavRouter;
import app.navigation.SettingsItemsContent;
import app.remote.DanmakuPrefs;
import pr.MiscUtils;

import app.media.internal.e1_2;
import app.media.internal.e3_2;
import app.media.internal.k2_2;
import app.media.internal.m3_2;

import com.garretec.tv.R;
import com.garretec.tv.ui.player.danmaku.DanmakuDisplayArea;

import zi.y0_2;

/**
 * Abstract only so it cannot be instantiated; both members are static composables.
 */
public abstract class DanmakuSettingsKt {
    /**
     * The lowest bit of changed, and whether changed is nonzero, decide through F whether the body
     * runs or the stored content is skipped.
     */
    public static final void DanmakuSettingsScreen(int changed, b1.v_2 composer) {
        // Opens a restart group under a fixed key; the same key must be used on every call so the
        // composer can match this group to its stored slots.
        b1.a0_2 viewState = composer.s(1791658387);
        if (viewState.F(changed & 1, changed != 0)) {
            NavRouter navRouter = (NavRouter) viewState.d(NavHosts.localNavRouter);
            Context context = (Context) viewState.d(a1_2.b);
            // Slots are read in a fixed order with h(); a slot equal to the sentinel b1.u_2.a
            // means nothing was stored yet, and jk.b_2.x then supplies the value.
            Object focusSlot = viewState.h();
            b1.f_2 empty = b1.u_2.a;
            w1.d0_2 styleState = (w1.d0_2) (focusSlot == empty ? jk.b_2.x(viewState) : focusSlot);
            Object dialogsSlot = viewState.h();
            // The array is created on the first pass and stored with H, so every later pass and
            // every action built below sees the same array instance.
            if (dialogsSlot == empty) {
                dialogsSlot = new androidx.appcompat.app.r_2[1];
                viewState.H(dialogsSlot);
            }
            androidx.appcompat.app.r_2[] dialogs = (androidx.appcompat.app.r_2[]) dialogsSlot;
            // n reports whether the array differs from the last pass; only then, or on the first
            // pass, is the dialog effect rebuilt.
            boolean dialogsChanged = viewState.n(dialogs);
            Object dialogEffect = viewState.h();
            if (dialogsChanged || dialogEffect == empty) {
                dialogEffect = new DisposableEffectFactory2(dialogs, 0);
                viewState.H(dialogEffect);
            }
            tj.l_2 dialogDisposer = (tj.l_2) dialogEffect;
            // The effect is keyed on the constant y0_2.a rather than on the array.
            e1_2.b(y0_2.a, dialogDisposer, viewState);
            // Opens two nested groups around the injection lookup; the two X(false) calls below
            // close them, and opens and closes must stay balanced.
            viewState.P(-1168520582);
            iw.a_2 diScope = sv.b_2.a(viewState);
            viewState.P(-1633490746);
            // Uses | instead of || so both O calls run every time; each compares against its own
            // remembered value, and short-circuiting would leave later comparisons reading the
            // wrong slots.
            boolean scopeChanged = viewState.O(null) | viewState.O(diScope);
            Object prefsSlot = viewState.h();
            if (scopeChanged || prefsSlot == empty) {
                // Looks up DanmakuPrefs by its class in the injection scope with null qualifier
                // and parameters; the result is cached and fetched again only when the scope
                // changes.
                prefsSlot = diScope.a(uj.e0_2.a.b(DanmakuPrefs.class), null, null);
                viewState.H(prefsSlot);
            }
            viewState.X(false);
            viewState.X(false);
            DanmakuPrefs danmakuPrefs = (DanmakuPrefs) prefsSlot;
            // The state's value is a DanmakuSettings, which the displayArea casts below rely on.
            k2_2 danmakuState = b1.m_2.g(danmakuPrefs.configFlow, viewState);
            FocusEntryRegistry focusEntryRegistry = (FocusEntryRegistry) viewState.d(PelroBexPilotKt.routeRegistryLocal);
            Object entryFocusSlot = viewState.h();
            // Focus style for the enable row, separate from styleState, which the launcher row
            // uses.
            w1.d0_2 focusStyle = (w1.d0_2) (entryFocusSlot == empty ? jk.b_2.x(viewState) : entryFocusSlot);
            boolean registryChanged = viewState.n(focusEntryRegistry);
            Object registryEffect = viewState.h();
            // The registry effect captures both the registry and focusStyle but is rebuilt only
            // when the registry changes.
            if (registryChanged || registryEffect == empty) {
                registryEffect = new DisposableEffectFactory(focusEntryRegistry, focusStyle, 1);
                viewState.H(registryEffect);
            }
            e1_2.b(focusEntryRegistry, (tj.l_2) registryEffect, viewState);
            // Logged on every pass that runs the body, not once per visit to the screen.
            pw.c_2.a.f("[PelroBexPilot][L1] screen composed entry=settings.danmaku.enabled auto-entry-focus=suppressed reason=first_compose_tab_passby_guard");
            // Scrollable column holding all danmaku setting rows
            x.k2_2 scrollState = x.n_2.s(viewState);
            r1.s_2 baseModifier = r1.s_2.a;
            r1.t_2 columnModifier = androidx.compose.foundation.layout.l_2.j(x.n_2.v(baseModifier, scrollState), 6);
            // The same spacing of 4 is used between column items and between the three toggles in
            // the row.
            float spacing = 4;
            androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(spacing);
            r1.f_2 alignment = r1.c_2.m;
            // Measure policy for the column, built from the spacing arrangement and alignment
            // r1.c_2.m.
            androidx.compose.foundation.layout.b0_2 columnPolicy = androidx.compose.foundation.layout.z_2.a(arrangement, alignment, viewState, 6);
            // Hash of the composer's current key, written onto the node below through
            // setCompositeKey.
            int columnKey = Long.hashCode(viewState.T);
            e3_2 columnLocals = viewState.S();
            r1.t_2 columnMaterialized = rb.a_2.H(viewState, columnModifier);
            r2.h0_2 nodeFactory = r2.k.b;
            // Starts the layout node: while S is true, new content is being inserted and the node
            // is created from nodeFactory; otherwise E reuses the existing node. The measure
            // policy, locals, composite key and modifier are then written in that order.
            viewState.u();
            if (viewState.S) {
                viewState.N(nodeFactory);
            } else {
                viewState.E();
            }
            r2.j_2 setMeasurePolicy = r2.k.f;
            b1.m_2.s(viewState, columnPolicy, setMeasurePolicy);
            r2.j_2 setLocals = r2.k.e;
            b1.m_2.s(viewState, columnLocals, setLocals);
            Integer columnKeyValue = columnKey;
            r2.j_2 setCompositeKey = r2.k.h;
            b1.m_2.l(viewState, columnKeyValue, setCompositeKey);
            r2.g_2 applyCompositeKey = r2.k.i;
            b1.m_2.p(viewState, applyCompositeKey);
            r2.j_2 setModifier = r2.k.c;
            b1.m_2.s(viewState, columnMaterialized, setModifier);
            // Heading for the first group of rows.
            MiscUtils.renderSectionHeading(baseModifier, SyncProgressComposables.stateSlot1, null, null, null, viewState, 54, 60);
            r1.t_2 enabledFocusModifier = w1.e_2.k(baseModifier, focusStyle);
            Object focusCallbackSlot = viewState.h();
            if (focusCallbackSlot == empty) {
                // The focus callback captures nothing, so it is created once and never rebuilt.
                focusCallbackSlot = new FocusChangeCallback(4);
                viewState.H(focusCallbackSlot);
            }
            r1.t_2 enabledModifier = w1.e_2.t(enabledFocusModifier, (tj.l_2) focusCallbackSlot);
            // Rebuilt when the prefs object changes or danmakuState differs; the toggle with kind
            // 0 receives both.
            boolean enabledChanged = viewState.n(danmakuPrefs) | viewState.O(danmakuState);
            Object enabledToggle = viewState.h();
            if (enabledChanged || enabledToggle == empty) {
                enabledToggle = new DanmakuToggleAction(danmakuPrefs, danmakuState, 0);
                viewState.H(enabledToggle);
            }
            // The label is a remembered composable lambda under a fixed key, showing
            // SettingsLabelFunction variant 1 over danmakuState; each row below uses its own key
            // and variant.
            SettingsRowKt.SettingsRow((tj.a_2) enabledToggle, SyncProgressComposables.stateSlot8, enabledModifier, false, null, k1.f_2.e(1840042874, new SettingsLabelFunction(danmakuState, 1), viewState), null, null, viewState, 1572912, 440);
            r1.t_2 launcherModifier = w1.e_2.k(baseModifier, styleState);
            // The launcher also captures styleState but is rebuilt only when dialogs, context or
            // prefs change.
            boolean launcherChanged = viewState.n(dialogs) | viewState.n(context) | viewState.n(danmakuPrefs);
            Object dialogLauncher = viewState.h();
            if (launcherChanged || dialogLauncher == empty) {
                dialogLauncher = new androidx.work.impl.utils.p_2(dialogs, context, danmakuPrefs, styleState);
                viewState.H(dialogLauncher);
            }
            SettingsRowKt.SettingsRow((tj.a_2) dialogLauncher, SyncProgressComposables.stateSlot10, launcherModifier, false, null, k1.f_2.e(-1796547869, new SettingsLabelFunction(danmakuState, 2), viewState), null, null, viewState, 1572912, 440);
            boolean firstDialogChanged = viewState.n(dialogs) | viewState.n(context) | viewState.n(danmakuPrefs);
            Object firstDialogAction = viewState.h();
            if (firstDialogChanged || firstDialogAction == empty) {
                // The three dialog rows share the same array, context and prefs and differ only by
                // kinds 0, 1 and 2; unlike the rows above, they pass null for the modifier.
                firstDialogAction = new DialogHolderAction(dialogs, context, danmakuPrefs, 0);
                viewState.H(firstDialogAction);
            }
            SettingsRowKt.SettingsRow((tj.a_2) firstDialogAction, SyncProgressComposables.stateSlot11, null, false, null, k1.f_2.e(-849380926, new SettingsLabelFunction(danmakuState, 3), viewState), null, null, viewState, 1572912, 444);
            boolean secondDialogChanged = viewState.n(dialogs) | viewState.n(context) | viewState.n(danmakuPrefs);
            Object secondDialogAction = viewState.h();
            if (secondDialogChanged || secondDialogAction == empty) {
                secondDialogAction = new DialogHolderAction(dialogs, context, danmakuPrefs, 1);
                viewState.H(secondDialogAction);
            }
            // Label variant 0 comes after variants 2 and 3, so variant numbers do not follow row
            // order.
            SettingsRowKt.SettingsRow((tj.a_2) secondDialogAction, SyncProgressComposables.stateSlot12, null, false, null, k1.f_2.e(97786017, new SettingsLabelFunction(danmakuState, 0), viewState), null, null, viewState, 1572912, 444);
            boolean thirdDialogChanged = viewState.n(dialogs) | viewState.n(context) | viewState.n(danmakuPrefs);
            Object thirdDialogAction = viewState.h();
            if (thirdDialogChanged || thirdDialogAction == empty) {
                thirdDialogAction = new DialogHolderAction(dialogs, context, danmakuPrefs, 2);
                viewState.H(thirdDialogAction);
            }
            SettingsRowKt.SettingsRow((tj.a_2) thirdDialogAction, SyncProgressComposables.stateSlot13, null, false, null, k1.f_2.e(1044952960, new SettingsLabelFunction(danmakuState, 4), viewState), null, null, viewState, 1572912, 444);
            MiscUtils.renderSectionHeading(baseModifier, SyncProgressComposables.stateSlot14, null, null, null, viewState, 54, 60);
            // Row of three toggles sharing the available width
            r1.t_2 rowModifier = s1_2.c(baseModifier, 1.0f);
            // The row uses the same spacing and alignment as the column.
            androidx.compose.foundation.layout.b0_2 rowPolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                    alignment, viewState, 6);
            int rowKey = Long.hashCode(viewState.T);
            e3_2 rowLocals = viewState.S();
            r1.t_2 rowMaterialized = rb.a_2.H(viewState, rowModifier);
            viewState.u();
            if (viewState.S) {
                viewState.N(nodeFactory);
            } else {
                viewState.E();
            }
            b1.m_2.s(viewState, rowPolicy, setMeasurePolicy);
            b1.m_2.s(viewState, rowLocals, setLocals);
            // Writes the composite key and applies it in one call, doing what the separate l and p
            // calls did for the column.
            uj.j_2.l(rowKey, viewState, setCompositeKey, viewState, applyCompositeKey);
            b1.m_2.s(viewState, rowMaterialized, setModifier);
            r1.t_2 firstToggleModifier = s1_2.c(baseModifier, 1.0f);
            boolean firstToggleChanged = viewState.n(danmakuPrefs) | viewState.O(danmakuState);
            Object firstToggle = viewState.h();
            if (firstToggleChanged || firstToggle == empty) {
                // The three row toggles are DanmakuToggleAction kinds 1, 2 and 3, each capturing
                // prefs and danmakuState.
                firstToggle = new DanmakuToggleAction(danmakuPrefs, danmakuState, 1);
                viewState.H(firstToggle);
            }
            SettingsRowKt.SettingsRow((tj.a_2) firstToggle, SyncProgressComposables.stateSlot15, firstToggleModifier, false, null, k1.f_2.e(1750546756, new SettingsLabelFunction(danmakuState, 5), viewState), null, null, viewState, 1573296, 440);
            r1.t_2 secondToggleModifier = s1_2.c(baseModifier, 1.0f);
            boolean secondToggleChanged = viewState.n(danmakuPrefs) | viewState.O(danmakuState);
            Object secondToggle = viewState.h();
            if (secondToggleChanged || secondToggle == empty) {
                secondToggle = new DanmakuToggleAction(danmakuPrefs, danmakuState, 2);
                viewState.H(secondToggle);
            }
            SettingsRowKt.SettingsRow((tj.a_2) secondToggle, SyncProgressComposables.stateSlot16, secondToggleModifier, false, null, k1.f_2.e(-1803383251, new SettingsLabelFunction(danmakuState, 6), viewState), null, null, viewState, 1573296, 440);
            r1.t_2 thirdToggleModifier = s1_2.c(baseModifier, 1.0f);
            boolean thirdToggleChanged = viewState.n(danmakuPrefs) | viewState.O(danmakuState);
            Object thirdToggle = viewState.h();
            if (thirdToggleChanged || thirdToggle == empty) {
                thirdToggle = new DanmakuToggleAction(danmakuPrefs, danmakuState, 3);
                viewState.H(thirdToggle);
            }
            SettingsRowKt.SettingsRow((tj.a_2) thirdToggle, SyncProgressComposables.stateSlot17, thirdToggleModifier, false, null, k1.f_2.e(2057620364, new SettingsLabelFunction(danmakuState, 7), viewState), null, null, viewState, 1573296, 440);
            // Closes the row node; the column stays open until the X(true) at the end of the body.
            viewState.X(true);
            MiscUtils.renderSectionHeading(baseModifier, SyncProgressComposables.stateSlot18, null, null, null, viewState, 54, 60);
            // Each area option reads its label from resources during composition.
            String fullLabel = x6.c_2.g0(R.string.danmaku_area_full, viewState);
            // An option shows as selected when the current displayArea equals its enum value, so
            // selection follows configFlow rather than any local state.
            boolean fullSelected = ((DanmakuSettings) danmakuState.getValue()).displayArea == DanmakuDisplayArea.FULL_SCREEN;
            boolean fullChanged = viewState.n(danmakuPrefs);
            Object fullAction = viewState.h();
            if (fullChanged || fullAction == empty) {
                // Area selectors depend only on prefs; kinds 0 to 3 are paired here with
                // FULL_SCREEN, TOP_HALF, TOP_THIRD and TOP_QUARTER, in that order.
                fullAction = new DanmakuAreaSelector(danmakuPrefs, 0);
                viewState.H(fullAction);
            }
            DanmakuAreaOption(fullLabel, fullSelected, (tj.a_2) fullAction, viewState, 0);
            String halfLabel = x6.c_2.g0(R.string.danmaku_area_half, viewState);
            boolean halfSelected = ((DanmakuSettings) danmakuState.getValue()).displayArea == DanmakuDisplayArea.TOP_HALF;
            boolean halfChanged = viewState.n(danmakuPrefs);
            Object halfAction = viewState.h();
            if (halfChanged || halfAction == empty) {
                halfAction = new DanmakuAreaSelector(danmakuPrefs, 1);
                viewState.H(halfAction);
            }
            DanmakuAreaOption(halfLabel, halfSelected, (tj.a_2) halfAction, viewState, 0);
            String thirdLabel = x6.c_2.g0(R.string.danmaku_area_third, viewState);
            boolean thirdSelected = ((DanmakuSettings) danmakuState.getValue()).displayArea == DanmakuDisplayArea.TOP_THIRD;
            boolean thirdChanged = viewState.n(danmakuPrefs);
            Object thirdAction = viewState.h();
            if (thirdChanged || thirdAction == empty) {
                thirdAction = new DanmakuAreaSelector(danmakuPrefs, 2);
                viewState.H(thirdAction);
            }
            DanmakuAreaOption(thirdLabel, thirdSelected, (tj.a_2) thirdAction, viewState, 0);
            String quarterLabel = x6.c_2.g0(R.string.danmaku_area_quarter, viewState);
            boolean quarterSelected = ((DanmakuSettings) danmakuState.getValue()).displayArea == DanmakuDisplayArea.TOP_QUARTER;
            boolean quarterChanged = viewState.n(danmakuPrefs);
            Object quarterAction = viewState.h();
            if (quarterChanged || quarterAction == empty) {
                quarterAction = new DanmakuAreaSelector(danmakuPrefs, 3);
                viewState.H(quarterAction);
            }
            DanmakuAreaOption(quarterLabel, quarterSelected, (tj.a_2) quarterAction, viewState, 0);
            MiscUtils.renderSectionHeading(baseModifier, SyncProgressComposables.stateSlot19, null, null, null, viewState, 54, 60);
            boolean lastChanged = viewState.n(danmakuPrefs) | viewState.O(danmakuState);
            Object lastAction = viewState.h();
            if (lastChanged || lastAction == empty) {
                // The last row's action is a CancelChecker with variant 20 over prefs and
                // danmakuState, rebuilt when either changes.
                lastAction = new CancelChecker(20, danmakuPrefs, danmakuState);
                viewState.H(lastAction);
            }
            SettingsRowKt.SettingsRow((tj.a_2) lastAction, SyncProgressComposables.stateSlot20, null, false, null, k1.f_2.e(1992119903, new SettingsItemsContent(danmakuState, 5), viewState), null, null,
                    viewState, 1572912, 444);
            // Closes the column node opened at its start.
            viewState.X(true);
        } else {
            // Skip path: the stored content is kept without re-running the body.
            viewState.y();
        }
        // Z returns a restart scope only when one is needed; giving it a RestartGroupLambda with
        // the same changed bits lets this screen be run again on its own.
        m3_2 restartScope = viewState.Z();
        if (restartScope != null) {
            restartScope.d = new RestartGroupLambda(changed, 5);
        }
    }

    /**
     * Draws one display-area choice as a SettingsRow. The row takes onClick as its action, the
     * label wrapped in LicenseScreenLambda as its title slot, and SettingsSwitchContent(2,
     * selected) as its content.
     */
    public static final void DanmakuAreaOption(String label, boolean selected, tj.a_2 onClick, b1.v_2 composer, int changed) {
        b1.a0_2 viewState = composer.s(876446377);
        // Packs per-argument change bits: label 4 or 2, selected 32 or 16, onClick 256 or 128, the
        // higher value meaning changed. With nothing changed and changed 0, the result is 2|16|128
        // = 146.
        int dirty = (viewState.O(label) ? 4 : 2) | changed | (viewState.e(selected) ? 32 : 16) | (viewState.n(onClick) ? 256 : 128);
        // After masking with 0x93, a result of 146 means every argument is unchanged and the
        // lowest bit of changed is clear, so the body may be skipped. A changed label gives 148 &
        // 0x93 = 144 and forces the body to run.
        if (viewState.F(dirty & 1, (dirty & 0x93) != 146)) {
            SettingsRowKt.SettingsRow(onClick, k1.f_2.e(-436366101, new LicenseScreenLambda(label, 3), viewState), null, false, null,
                    k1.f_2.e(-1539127994, new SettingsSwitchContent(2, selected), viewState), null, null, viewState, dirty >> 6 & 0xe | 0x180030, 444);
        } else {
            viewState.y();
        }
        m3_2 restartScope = viewState.Z();
        if (restartScope != null) {
            // The restart scope gets a DelegatedAction holding the same arguments and the original
            // changed value.
            restartScope.d = new DelegatedAction(label, selected, onClick, changed);
        }
    }
}
