/*
 * Holds the settings screen's prebuilt composable lambdas and the composable that shows progress
 * sync status. Each static field wraps one content object in a ComposableLambdaImpl built once at
 * class load. renderSyncStatus gets ProgressSyncManager from the Koin scope, collects its status
 * and import-prompt flows as Compose state, and picks a subtitle string from the status. It then
 * draws a sync button and, only when an import prompt exists, a caption and two more buttons,
 * using lambdaKey35 to lambdaKey37 as fixed content. Its remembered values and group starts and
 * ends must keep the same order on every composition.
 */
package app.settings;

import android.text.format.DateUtils;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import org.koin.core.scope.Scope;
import app.compose.ComposeKoin;
import app.progress.ProgressImportPrompt;
import app.progress.ProgressSyncManager;
import app.progress.ProgressSyncStatus;
import app.theme2.TextComponents;
import app.ui.button.ListButton;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.ComposeJava;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract and holding only static members, so it is used through its fields and its static method
 * rather than as an instance.
 */
public abstract class SettingsComposables {
    /**
     * Each field is built once and reused by every composition that reads it. The arguments are an
     * integer key for the Compose runtime, the tracked flag and the content object, whose first
     * argument selects the branch it renders.
     */
    public static final ComposableLambdaImpl lambdaKey01 = new ComposableLambdaImpl(-1300788304, false, new SettingsContentDispatcher(1, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey02 = new ComposableLambdaImpl(1588987314, false, new SettingsContentDispatcher(3, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey03 = new ComposableLambdaImpl(187636653, false, new SettingsContentDispatcher(5, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey04 = new ComposableLambdaImpl(628504072, false, new SettingsContentDispatcher(6, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey05 = new ComposableLambdaImpl(1575671015, false, new SettingsContentDispatcher(7, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey06 = new ComposableLambdaImpl(-13615146, false, new SettingsContentDispatcher(8, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey07 = new ComposableLambdaImpl(-1541787791, false, new SettingsContentDispatcher(9, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey08 = new ComposableLambdaImpl(-1847422320, false, new SettingsContentDispatcher(10, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey09 = new ComposableLambdaImpl(-1952154443, false, new SettingsContentDispatcher(11, (byte) 0));
    /**
     * Field numbers do not follow dispatcher variants: lambdaKey10 uses variant 13 and lambdaKey11
     * uses 12, so an edit must target the variant argument, not the field's position.
     */
    public static final ComposableLambdaImpl lambdaKey10 = new ComposableLambdaImpl(814640208, false, new SettingsContentDispatcher(13, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey11 = new ComposableLambdaImpl(509005679, false, new SettingsContentDispatcher(12, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey12 = new ComposableLambdaImpl(-165889255, false, new SettingsContentDispatcher(14, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey13 = new ComposableLambdaImpl(-2104428552, false, new SettingsContentDispatcher(15, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey14 = new ComposableLambdaImpl(421067130, false, new SettingsContentDispatcher(16, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey15 = new ComposableLambdaImpl(-463668677, false, new SettingsContentDispatcher(17, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey16 = new ComposableLambdaImpl(251999447, false, new SettingsContentDispatcher(18, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey17 = new ComposableLambdaImpl(-1517472167, false, new SettingsContentDispatcher(19, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey18 = new ComposableLambdaImpl(1892759322, false, new SettingsContentDispatcher(20, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey19 = new ComposableLambdaImpl(404273556, false, new SettingsContentDispatcher(21, (byte) 0));
    /**
     * lambdaKey20 and lambdaKey21 take variants 2 and 4, which the fields above skip.
     */
    public static final ComposableLambdaImpl lambdaKey20 = new ComposableLambdaImpl(-1123899089, false, new SettingsContentDispatcher(2, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey21 = new ComposableLambdaImpl(-1429533618, false, new SettingsContentDispatcher(4, (byte) 0));
    public static final ComposableLambdaImpl lambdaKey22 = new ComposableLambdaImpl(786290978, false, new SettingsContentDispatcher(22, (byte) 0));
    /**
     * Variant 29 is bound here, while variants 23 to 28 are assigned in the static block below.
     */
    public static final ComposableLambdaImpl lambdaKey23 = new ComposableLambdaImpl(-730345697, false, new SettingsContentDispatcher(29, (byte) 0));
    /**
     * Fields from lambdaKey24 onward have no initialiser and get their values in the static block.
     * Java runs field initialisers and static blocks in textual order, so lambdaKey01 to
     * lambdaKey23 already exist when the block runs.
     */
    public static final ComposableLambdaImpl lambdaKey24;
    public static final ComposableLambdaImpl lambdaKey25;
    public static final ComposableLambdaImpl lambdaKey26;
    public static final ComposableLambdaImpl lambdaKey27;
    public static final ComposableLambdaImpl lambdaKey28;
    public static final ComposableLambdaImpl lambdaKey29;
    public static final ComposableLambdaImpl lambdaKey30;
    public static final ComposableLambdaImpl lambdaKey31;
    public static final ComposableLambdaImpl lambdaKey32;
    public static final ComposableLambdaImpl lambdaKey33;
    public static final ComposableLambdaImpl lambdaKey34;
    public static final ComposableLambdaImpl lambdaKey35;
    public static final ComposableLambdaImpl lambdaKey36;
    public static final ComposableLambdaImpl lambdaKey37;
    public static final ComposableLambdaImpl lambdaKey38;
    public static final ComposableLambdaImpl lambdaKey39;
    public static final ComposableLambdaImpl lambdaKey40;
    public static final ComposableLambdaImpl lambdaKey41;
    public static final ComposableLambdaImpl lambdaKey42;
    public static final ComposableLambdaImpl lambdaKey43;
    public static final ComposableLambdaImpl lambdaKey44;
    public static final ComposableLambdaImpl lambdaKey45;
    public static final ComposableLambdaImpl lambdaKey46;
    public static final ComposableLambdaImpl lambdaKey47;
    public static final ComposableLambdaImpl lambdaKey48;
    public static final ComposableLambdaImpl lambdaKey49;
    public static final ComposableLambdaImpl lambdaKey50;
    public static final ComposableLambdaImpl lambdaKey51;
    public static final ComposableLambdaImpl lambdaKey52;
    public static final ComposableLambdaImpl lambdaKey53;
    public static final ComposableLambdaImpl lambdaKey54;
    public static final ComposableLambdaImpl lambdaKey55;
    public static final ComposableLambdaImpl lambdaKey56;
    public static final ComposableLambdaImpl lambdaKey57;
    public static final ComposableLambdaImpl lambdaKey58;
    public static final ComposableLambdaImpl lambdaKey59;
    public static final ComposableLambdaImpl lambdaKey60;
    public static final ComposableLambdaImpl lambdaKey61;
    public static final ComposableLambdaImpl lambdaKey62;
    public static final ComposableLambdaImpl lambdaKey63;
    public static final ComposableLambdaImpl lambdaKey64;
    public static final ComposableLambdaImpl lambdaKey65;
    public static final ComposableLambdaImpl lambdaKey66;
    public static final ComposableLambdaImpl lambdaKey67;
    public static final ComposableLambdaImpl lambdaKey68;
    public static final ComposableLambdaImpl lambdaKey69;
    public static final ComposableLambdaImpl lambdaKey70;
    public static final ComposableLambdaImpl lambdaKey71;
    public static final ComposableLambdaImpl lambdaKey72;
    public static final ComposableLambdaImpl lambdaKey73;
    public static final ComposableLambdaImpl lambdaKey74;
    public static final ComposableLambdaImpl lambdaKey75;
    public static final ComposableLambdaImpl lambdaKey76;
    public static final ComposableLambdaImpl lambdaKey77;
    public static final ComposableLambdaImpl lambdaKey78;
    public static final ComposableLambdaImpl lambdaKey79;
    public static final ComposableLambdaImpl lambdaKey80;
    public static final ComposableLambdaImpl lambdaKey81;
    public static final ComposableLambdaImpl lambdaKey82;
    public static final ComposableLambdaImpl lambdaKey83;
    public static final ComposableLambdaImpl lambdaKey84;
    public static final ComposableLambdaImpl lambdaKey85;

    static {
        // SettingsTooltipLambda takes a single variant argument; variants 0 to 4 go to lambdaKey24
        // to lambdaKey28.
        lambdaKey24 = new ComposableLambdaImpl(1961197896, false, new SettingsTooltipLambda(0));
        lambdaKey25 = new ComposableLambdaImpl(-1386602457, false, new SettingsTooltipLambda(1));
        lambdaKey26 = new ComposableLambdaImpl(-439435514, false, new SettingsTooltipLambda(2));
        lambdaKey27 = new ComposableLambdaImpl(507731429, false, new SettingsTooltipLambda(3));
        lambdaKey28 = new ComposableLambdaImpl(-839838069, false, new SettingsTooltipLambda(4));
        lambdaKey29 = new ComposableLambdaImpl(1895767145, false, new SettingsContentDispatcher(23, (byte) 0));
        lambdaKey30 = new ComposableLambdaImpl(314457106, false, new SettingsContentDispatcher(24, (byte) 0));
        lambdaKey31 = new ComposableLambdaImpl(-119506575, false, new SettingsContentDispatcher(25, (byte) 0));
        lambdaKey32 = new ComposableLambdaImpl(107328874, false, new SettingsContentDispatcher(26, (byte) 0));
        lambdaKey33 = new ComposableLambdaImpl(1054495817, false, new SettingsContentDispatcher(27, (byte) 0));
        lambdaKey34 = new ComposableLambdaImpl(1454898372, false, new SettingsContentDispatcher(28, (byte) 0));
        // lambdaKey35, lambdaKey36 and lambdaKey37 are the content renderSyncStatus passes as
        // ListButton's second argument: first for the sync button, then for the two import-prompt
        // buttons.
        lambdaKey35 = new ComposableLambdaImpl(-2090933571, false, new SettingsTooltipLambda(5));
        lambdaKey36 = new ComposableLambdaImpl(1303144486, false, new SettingsTooltipLambda(6));
        lambdaKey37 = new ComposableLambdaImpl(-1910014523, false, new SettingsTooltipLambda(7));
        lambdaKey38 = new ComposableLambdaImpl(-249392456, false, new SettingsTooltipLambda(8));
        lambdaKey39 = new ComposableLambdaImpl(14304569, false, new SettingsTooltipLambda(10));
        lambdaKey40 = new ComposableLambdaImpl(278001594, false, new SettingsTooltipLambda(11));
        lambdaKey41 = new ComposableLambdaImpl(-1398324683, false, new SettingsTooltipLambda(12));
        lambdaKey42 = new ComposableLambdaImpl(-524508912, false, new SettingsTooltipLambda(13));
        lambdaKey43 = new ComposableLambdaImpl(-1955126214, false, new SettingsTooltipLambda(14));
        lambdaKey44 = new ComposableLambdaImpl(489535454, false, new SettingsTooltipLambda(15));
        lambdaKey45 = new ComposableLambdaImpl(-1587098631, false, new SettingsTooltipLambda(16));
        lambdaKey46 = new ComposableLambdaImpl(-1167470787, false, new SettingsTooltipLambda(17));
        lambdaKey47 = new ComposableLambdaImpl(1050862424, false, new SettingsTooltipLambda(18));
        lambdaKey48 = new ComposableLambdaImpl(1470490268, false, new SettingsTooltipLambda(19));
        lambdaKey49 = new ComposableLambdaImpl(806810529, false, new SettingsTooltipLambda(20));
        lambdaKey50 = new ComposableLambdaImpl(-2020791133, false, new SettingsTooltipLambda(21));
        lambdaKey51 = new ComposableLambdaImpl(1788615422, false, new SettingsTooltipLambda(22));
        lambdaKey52 = new ComposableLambdaImpl(-186515973, false, new SettingsTooltipLambda(23));
        lambdaKey53 = new ComposableLambdaImpl(2031817238, false, new SettingsTooltipLambda(24));
        lambdaKey54 = new ComposableLambdaImpl(-1843522214, false, new SettingsTooltipLambda(25));
        lambdaKey55 = new ComposableLambdaImpl(374810997, false, new SettingsTooltipLambda(26));
        lambdaKey56 = new ComposableLambdaImpl(794438841, false, new SettingsTooltipLambda(27));
        // Tooltip variant 9 is bound here rather than between 8 and 10, so lambdaKey39 to
        // lambdaKey56 hold variants 10 to 27.
        lambdaKey57 = new ComposableLambdaImpl(-1282195244, false, new SettingsTooltipLambda(9));
        lambdaKey58 = new ComposableLambdaImpl(974348067, false, new SettingsTooltipLambda(28));
        lambdaKey59 = new ComposableLambdaImpl(-1479889444, false, new SettingsTooltipLambda(29));
        // PlayerActionHandler variants start here, with 9 and 10 bound late to lambdaKey77 and
        // lambdaKey78. renderSyncStatus builds its own instances with the two-argument
        // constructor, passing its int and 27 or 28.
        lambdaKey60 = new ComposableLambdaImpl(-1145135778, false, new PlayerActionHandler(0));
        lambdaKey61 = new ComposableLambdaImpl(-1657834443, false, new PlayerActionHandler(1));
        lambdaKey62 = new ComposableLambdaImpl(-751420414, false, new PlayerActionHandler(2));
        lambdaKey63 = new ComposableLambdaImpl(-38237286, false, new PlayerActionHandler(3));
        lambdaKey64 = new ComposableLambdaImpl(225459739, false, new PlayerActionHandler(4));
        lambdaKey65 = new ComposableLambdaImpl(489156764, false, new PlayerActionHandler(5));
        lambdaKey66 = new ComposableLambdaImpl(-1187169513, false, new PlayerActionHandler(6));
        lambdaKey67 = new ComposableLambdaImpl(700690624, false, new PlayerActionHandler(7));
        lambdaKey68 = new ComposableLambdaImpl(-1842370984, false, new PlayerActionHandler(8));
        lambdaKey69 = new ComposableLambdaImpl(-1801040043, false, new PlayerActionHandler(11));
        lambdaKey70 = new ComposableLambdaImpl(-868759426, false, new PlayerActionHandler(12));
        lambdaKey71 = new ComposableLambdaImpl(-1261758371, false, new PlayerActionHandler(13));
        lambdaKey72 = new ComposableLambdaImpl(-1654757316, false, new PlayerActionHandler(14));
        lambdaKey73 = new ComposableLambdaImpl(-1933088063, false, new PlayerActionHandler(15));
        lambdaKey74 = new ComposableLambdaImpl(1968880288, false, new PlayerActionHandler(16));
        lambdaKey75 = new ComposableLambdaImpl(-2047756261, false, new PlayerActionHandler(17));
        lambdaKey76 = new ComposableLambdaImpl(1854212090, false, new PlayerActionHandler(18));
        lambdaKey77 = new ComposableLambdaImpl(1575881343, false, new PlayerActionHandler(9));
        lambdaKey78 = new ComposableLambdaImpl(1182882398, false, new PlayerActionHandler(10));
        lambdaKey79 = new ComposableLambdaImpl(1599538346, false, new PlayerActionHandler(19));
        lambdaKey80 = new ComposableLambdaImpl(-1640721871, false, new PlayerActionHandler(20));
        lambdaKey81 = new ComposableLambdaImpl(-861246566, false, new PlayerActionHandler(21));
        lambdaKey82 = new ComposableLambdaImpl(-1288516295, false, new PlayerActionHandler(22));
        lambdaKey83 = new ComposableLambdaImpl(-1715786024, false, new PlayerActionHandler(23));
        lambdaKey84 = new ComposableLambdaImpl(-2143055753, false, new PlayerActionHandler(24));
        lambdaKey85 = new ComposableLambdaImpl(1724641814, false, new PlayerActionHandler(25));
    }

    /**
     * Composes the progress sync section. shouldExecute decides from i whether to run the body or
     * reuse the previous output. Every exit ends the restart group exactly once and, when a scope
     * comes back, registers a PlayerActionHandler carrying the same i.
     */
    public static final void renderSyncStatus(int i, androidx.compose.runtime.Composer composer) {
        // Opening a restart group with a fixed key lets Compose rerun just this function when
        // state it read changes.
        androidx.compose.runtime.Composer startRestartGroup = composer.startRestartGroup(203113979);
        if (startRestartGroup.shouldExecute(i != 0, i & 1)) {
            // The Koin scope is looked up through the composition so the manager can be fetched
            // from dependency injection.
            Scope current = ComposeKoin.scope(startRestartGroup, -1168520582, startRestartGroup, -1633490746);
            // The null stands for the absent qualifier and never varies, so the lookup is redone
            // only when the scope changes or nothing is remembered yet.
            boolean changed = startRestartGroup.changed(null) | startRestartGroup.changed(current);
            Object nextSlot = startRestartGroup.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (changed || nextSlot == empty) {
                // Looks up ProgressSyncManager by its Kotlin class with no qualifier and no
                // parameters. It then stores the result in the slot so recompositions skip the
                // lookup.
                nextSlot = current.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressSyncManager.class), null, null);
                startRestartGroup.updateRememberedValue(nextSlot);
            }
            // Compose needs each group start to have one matching end. These two close groups this
            // method does not open itself, so they are tied to the ComposeKoin.scope call above
            // and must move or go together with it.
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endReplaceGroup();
            ProgressSyncManager progressSyncManager = (ProgressSyncManager) nextSlot;
            // The context argument is left at its default, and reading getValue below subscribes
            // this group, so each new status emission recomposes it.
            MutableState observeState = (MutableState) SnapshotStateKt.collectAsState(progressSyncManager.getSyncStatusFlow(), null, startRestartGroup, 0, 1);
            // The prompt state may hold null, which sends control to the early return further
            // down.
            State observeState2 = SnapshotStateKt.collectAsState(progressSyncManager.getImportPromptFlow(), null, startRestartGroup, 0, 1);
            String stringRes;
            // Subtitle choice, checked in order: local on, server off and reason
            // "membership_required" gives the member-only text. Local on and server off for any
            // other reason gives the unavailable text; otherwise a known last sync time gives a
            // relative time, and failing all three the plain subtitle shows. Example:
            // localEnabled=true, serverEnabled=false, serverReason=null fails areEqual and shows
            // the unavailable text.
            if (((ProgressSyncStatus) observeState.getValue()).localEnabled && !((ProgressSyncStatus) observeState.getValue()).serverEnabled
                    && Intrinsics.areEqual(((ProgressSyncStatus) observeState.getValue()).serverReason, "membership_required")) {
                // Each branch wraps its string lookup in a replace group with its own key.
                // Switching branch between compositions then replaces those slots instead of
                // reusing another branch's.
                startRestartGroup.startReplaceGroup(1919016685);
                stringRes = StringResources_androidKt.stringResource(com.garretec.tv.R.string.progress_sync_member_only, startRestartGroup, 0);
                startRestartGroup.endReplaceGroup();
            } else if (((ProgressSyncStatus) observeState.getValue()).localEnabled && !((ProgressSyncStatus) observeState.getValue()).serverEnabled) {
                startRestartGroup.startReplaceGroup(1919020109);
                stringRes = StringResources_androidKt.stringResource(com.garretec.tv.R.string.progress_sync_unavailable, startRestartGroup, 0);
                startRestartGroup.endReplaceGroup();
            } else if (((ProgressSyncStatus) observeState.getValue()).lastSyncAt != null) {
                startRestartGroup.startReplaceGroup(1919023082);
                Object[] formatArgs = new Object[1];
                Long lastSyncAt = ((ProgressSyncStatus) observeState.getValue()).lastSyncAt;
                // The 60000 ms minimum resolution counts whole minutes back from now, so a sync
                // 300000 ms ago formats as a span of 5 minutes. The text is fixed when composed
                // and only changes when this group recomposes.
                formatArgs[0] = DateUtils.getRelativeTimeSpanString(lastSyncAt.longValue(), System.currentTimeMillis(), 60000L)
                        .toString();
                stringRes = StringResources_androidKt.stringResource(com.garretec.tv.R.string.progress_sync_last_sync, formatArgs, startRestartGroup, 0);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(1919030090);
                stringRes = StringResources_androidKt.stringResource(com.garretec.tv.R.string.progress_sync_subtitle, startRestartGroup, 0);
                startRestartGroup.endReplaceGroup();
            }
            // The click callback is remembered and rebuilt only when the status state object or
            // the manager instance changes, so ListButton gets the same function across
            // recompositions.
            boolean changed2 = startRestartGroup.changed(observeState) | startRestartGroup.changedInstance(progressSyncManager);
            Object nextSlot2 = startRestartGroup.rememberedValue();
            if (changed2 || nextSlot2 == empty) {
                nextSlot2 = new DispatchCallback(2, progressSyncManager, observeState);
                startRestartGroup.updateRememberedValue(nextSlot2);
            }
            kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) nextSlot2;
            // rememberComposableLambda keeps one lambda per call site and updates what it
            // captures, here the chosen string and, next line, the status state, instead of
            // allocating new content each time.
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(1129887960, true, new StringLambda(stringRes, 3), startRestartGroup, 54);
            ComposableLambda composableLambda2 = ComposableLambdaKt.rememberComposableLambda(700229654, true, new SettingsContentLambda(observeState, 1), startRestartGroup, 54);
            // The first button gets the remembered callback first, lambdaKey35 second, and the
            // title and status lambdas in later slots.
            ListButton.ListButton(function0, lambdaKey35, null, false, null, composableLambda, null, composableLambda2, startRestartGroup, 102236208, 188);
            ProgressImportPrompt progressImportPrompt = (ProgressImportPrompt) observeState2.getValue();
            // Without a prompt, the method ends the restart group and returns here, so the end at
            // the bottom is not reached a second time. This path passes 27 where the normal exit
            // passes 28.
            if (progressImportPrompt == null) {
                androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new PlayerActionHandler(i, 27));
                    return;
                }
                return;
            }
            // The caption inserts the prompt's count into the import message, at 17 sp.
            TextComponents.caption(StringResources_androidKt.stringResource(com.garretec.tv.R.string.progress_sync_import_message, new Object[]{progressImportPrompt.count}, startRestartGroup, 0), null, 0L, ComposeJava.sp(17), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 3072, 0, 131062);
            // Both import actions are remembered, keyed on the manager instance and the prompt, so
            // a new prompt value produces fresh actions bound to it.
            boolean changed3 = startRestartGroup.changedInstance(progressSyncManager) | startRestartGroup.changed(progressImportPrompt);
            Object nextSlot3 = startRestartGroup.rememberedValue();
            if (changed3 || nextSlot3 == empty) {
                // ResetAndRefreshAction variant 0 backs the first import button, shown with
                // lambdaKey36 content.
                nextSlot3 = new ResetAndRefreshAction(progressSyncManager, progressImportPrompt, 0);
                startRestartGroup.updateRememberedValue(nextSlot3);
            }
            ListButton.ListButton((kotlin.jvm.functions.Function0) nextSlot3, lambdaKey36, null, false, null, null, null, null, startRestartGroup, 48, 508);
            boolean changed4 = startRestartGroup.changedInstance(progressSyncManager) | startRestartGroup.changed(progressImportPrompt);
            Object nextSlot4 = startRestartGroup.rememberedValue();
            if (changed4 || nextSlot4 == empty) {
                // Variant 1 backs the second import button, shown with lambdaKey37 content.
                nextSlot4 = new ResetAndRefreshAction(progressSyncManager, progressImportPrompt, 1);
                startRestartGroup.updateRememberedValue(nextSlot4);
            }
            ListButton.ListButton((kotlin.jvm.functions.Function0) nextSlot4, lambdaKey37, null, false, null, null, null, null, startRestartGroup, 48, 508);
        } else {
            // When skipping is allowed and nothing changed, the previous output stays and no state
            // is read.
            startRestartGroup.skipToGroupEnd();
        }
        // Normal exit: the restart group ends once here, and PlayerActionHandler with the same i
        // becomes the scope's update lambda.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PlayerActionHandler(i, 28));
        }
    }
}
