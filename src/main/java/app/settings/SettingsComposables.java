package app.settings;

import android.text.format.DateUtils;

import annotations3.ComposableContent;
import annotations3.ComposableLambdaFactory;
import app.compose.runtime.BooleanState;
import app.compose.runtime.ComposeState;
import app.compose.runtime.LiveValueState;
import app.di.KoinScope;
import app.internal.ScopeLookup;
import app.progress.sync.ProgressImportPrompt;
import app.progress.sync.ProgressSyncManager;
import app.progress.sync.ProgressSyncStatus;
import app.theme2.TextComponents;
import app.ui.button.ListButton;
import app.ui.segment.SegmentHeader;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The dispatcher index does not follow field order. lambdaKey10 uses 13 and lambdaKey20 uses 2, so
 * find a field by its constructor argument, not by its position.
 */
public abstract class SettingsComposables {
    public static final ComposableContent lambdaKey01 = new ComposableContent(new SettingsContentDispatcher(1, (byte) 0), false, -1300788304);
    public static final ComposableContent lambdaKey02 = new ComposableContent(new SettingsContentDispatcher(3, (byte) 0), false, 1588987314);
    public static final ComposableContent lambdaKey03 = new ComposableContent(new SettingsContentDispatcher(5, (byte) 0), false, 187636653);
    public static final ComposableContent lambdaKey04 = new ComposableContent(new SettingsContentDispatcher(6, (byte) 0), false, 628504072);
    public static final ComposableContent lambdaKey05 = new ComposableContent(new SettingsContentDispatcher(7, (byte) 0), false, 1575671015);
    public static final ComposableContent lambdaKey06 = new ComposableContent(new SettingsContentDispatcher(8, (byte) 0), false, -13615146);
    public static final ComposableContent lambdaKey07 = new ComposableContent(new SettingsContentDispatcher(9, (byte) 0), false, -1541787791);
    public static final ComposableContent lambdaKey08 = new ComposableContent(new SettingsContentDispatcher(10, (byte) 0), false, -1847422320);
    public static final ComposableContent lambdaKey09 = new ComposableContent(new SettingsContentDispatcher(11, (byte) 0), false, -1952154443);
    public static final ComposableContent lambdaKey10 = new ComposableContent(new SettingsContentDispatcher(13, (byte) 0), false, 814640208);
    public static final ComposableContent lambdaKey11 = new ComposableContent(new SettingsContentDispatcher(12, (byte) 0), false, 509005679);
    public static final ComposableContent lambdaKey12 = new ComposableContent(new SettingsContentDispatcher(14, (byte) 0), false, -165889255);
    public static final ComposableContent lambdaKey13 = new ComposableContent(new SettingsContentDispatcher(15, (byte) 0), false, -2104428552);
    public static final ComposableContent lambdaKey14 = new ComposableContent(new SettingsContentDispatcher(16, (byte) 0), false, 421067130);
    public static final ComposableContent lambdaKey15 = new ComposableContent(new SettingsContentDispatcher(17, (byte) 0), false, -463668677);
    public static final ComposableContent lambdaKey16 = new ComposableContent(new SettingsContentDispatcher(18, (byte) 0), false, 251999447);
    public static final ComposableContent lambdaKey17 = new ComposableContent(new SettingsContentDispatcher(19, (byte) 0), false, -1517472167);
    public static final ComposableContent lambdaKey18 = new ComposableContent(new SettingsContentDispatcher(20, (byte) 0), false, 1892759322);
    public static final ComposableContent lambdaKey19 = new ComposableContent(new SettingsContentDispatcher(21, (byte) 0), false, 404273556);
    public static final ComposableContent lambdaKey20 = new ComposableContent(new SettingsContentDispatcher(2, (byte) 0), false, -1123899089);
    public static final ComposableContent lambdaKey21 = new ComposableContent(new SettingsContentDispatcher(4, (byte) 0), false, -1429533618);
    public static final ComposableContent lambdaKey22 = new ComposableContent(new SettingsContentDispatcher(22, (byte) 0), false, 786290978);
    public static final ComposableContent lambdaKey23 = new ComposableContent(new SettingsContentDispatcher(29, (byte) 0), false, -730345697);
    public static final ComposableContent lambdaKey24;
    public static final ComposableContent lambdaKey25;
    public static final ComposableContent lambdaKey26;
    public static final ComposableContent lambdaKey27;
    public static final ComposableContent lambdaKey28;
    public static final ComposableContent lambdaKey29;
    public static final ComposableContent lambdaKey30;
    public static final ComposableContent lambdaKey31;
    public static final ComposableContent lambdaKey32;
    public static final ComposableContent lambdaKey33;
    public static final ComposableContent lambdaKey34;
    public static final ComposableContent lambdaKey35;
    public static final ComposableContent lambdaKey36;
    public static final ComposableContent lambdaKey37;
    public static final ComposableContent lambdaKey38;
    public static final ComposableContent lambdaKey39;
    public static final ComposableContent lambdaKey40;
    public static final ComposableContent lambdaKey41;
    public static final ComposableContent lambdaKey42;
    public static final ComposableContent lambdaKey43;
    public static final ComposableContent lambdaKey44;
    public static final ComposableContent lambdaKey45;
    public static final ComposableContent lambdaKey46;
    public static final ComposableContent lambdaKey47;
    public static final ComposableContent lambdaKey48;
    public static final ComposableContent lambdaKey49;
    public static final ComposableContent lambdaKey50;
    public static final ComposableContent lambdaKey51;
    public static final ComposableContent lambdaKey52;
    public static final ComposableContent lambdaKey53;
    public static final ComposableContent lambdaKey54;
    public static final ComposableContent lambdaKey55;
    public static final ComposableContent lambdaKey56;
    public static final ComposableContent lambdaKey57;
    public static final ComposableContent lambdaKey58;
    public static final ComposableContent lambdaKey59;
    public static final ComposableContent lambdaKey60;
    public static final ComposableContent lambdaKey61;
    public static final ComposableContent lambdaKey62;
    public static final ComposableContent lambdaKey63;
    public static final ComposableContent lambdaKey64;
    public static final ComposableContent lambdaKey65;
    public static final ComposableContent lambdaKey66;
    public static final ComposableContent lambdaKey67;
    public static final ComposableContent lambdaKey68;
    public static final ComposableContent lambdaKey69;
    public static final ComposableContent lambdaKey70;
    public static final ComposableContent lambdaKey71;
    public static final ComposableContent lambdaKey72;
    public static final ComposableContent lambdaKey73;
    public static final ComposableContent lambdaKey74;
    public static final ComposableContent lambdaKey75;
    public static final ComposableContent lambdaKey76;
    public static final ComposableContent lambdaKey77;
    public static final ComposableContent lambdaKey78;
    public static final ComposableContent lambdaKey79;
    public static final ComposableContent lambdaKey80;
    public static final ComposableContent lambdaKey81;
    public static final ComposableContent lambdaKey82;
    public static final ComposableContent lambdaKey83;
    public static final ComposableContent lambdaKey84;
    public static final ComposableContent lambdaKey85;

    static {
        // Tooltip and action entries also skip indexes. lambdaKey57 uses tooltip 9, and
        // lambdaKey77/78 use actions 9 and 10.
        lambdaKey24 = new ComposableContent(new SettingsTooltipLambda(0), false, 1961197896);
        lambdaKey25 = new ComposableContent(new SettingsTooltipLambda(1), false, -1386602457);
        lambdaKey26 = new ComposableContent(new SettingsTooltipLambda(2), false, -439435514);
        lambdaKey27 = new ComposableContent(new SettingsTooltipLambda(3), false, 507731429);
        lambdaKey28 = new ComposableContent(new SettingsTooltipLambda(4), false, -839838069);
        lambdaKey29 = new ComposableContent(new SettingsContentDispatcher(23, (byte) 0), false, 1895767145);
        lambdaKey30 = new ComposableContent(new SettingsContentDispatcher(24, (byte) 0), false, 314457106);
        lambdaKey31 = new ComposableContent(new SettingsContentDispatcher(25, (byte) 0), false, -119506575);
        lambdaKey32 = new ComposableContent(new SettingsContentDispatcher(26, (byte) 0), false, 107328874);
        lambdaKey33 = new ComposableContent(new SettingsContentDispatcher(27, (byte) 0), false, 1054495817);
        lambdaKey34 = new ComposableContent(new SettingsContentDispatcher(28, (byte) 0), false, 1454898372);
        lambdaKey35 = new ComposableContent(new SettingsTooltipLambda(5), false, -2090933571);
        lambdaKey36 = new ComposableContent(new SettingsTooltipLambda(6), false, 1303144486);
        lambdaKey37 = new ComposableContent(new SettingsTooltipLambda(7), false, -1910014523);
        lambdaKey38 = new ComposableContent(new SettingsTooltipLambda(8), false, -249392456);
        lambdaKey39 = new ComposableContent(new SettingsTooltipLambda(10), false, 14304569);
        lambdaKey40 = new ComposableContent(new SettingsTooltipLambda(11), false, 278001594);
        lambdaKey41 = new ComposableContent(new SettingsTooltipLambda(12), false, -1398324683);
        lambdaKey42 = new ComposableContent(new SettingsTooltipLambda(13), false, -524508912);
        lambdaKey43 = new ComposableContent(new SettingsTooltipLambda(14), false, -1955126214);
        lambdaKey44 = new ComposableContent(new SettingsTooltipLambda(15), false, 489535454);
        lambdaKey45 = new ComposableContent(new SettingsTooltipLambda(16), false, -1587098631);
        lambdaKey46 = new ComposableContent(new SettingsTooltipLambda(17), false, -1167470787);
        lambdaKey47 = new ComposableContent(new SettingsTooltipLambda(18), false, 1050862424);
        lambdaKey48 = new ComposableContent(new SettingsTooltipLambda(19), false, 1470490268);
        lambdaKey49 = new ComposableContent(new SettingsTooltipLambda(20), false, 806810529);
        lambdaKey50 = new ComposableContent(new SettingsTooltipLambda(21), false, -2020791133);
        lambdaKey51 = new ComposableContent(new SettingsTooltipLambda(22), false, 1788615422);
        lambdaKey52 = new ComposableContent(new SettingsTooltipLambda(23), false, -186515973);
        lambdaKey53 = new ComposableContent(new SettingsTooltipLambda(24), false, 2031817238);
        lambdaKey54 = new ComposableContent(new SettingsTooltipLambda(25), false, -1843522214);
        lambdaKey55 = new ComposableContent(new SettingsTooltipLambda(26), false, 374810997);
        lambdaKey56 = new ComposableContent(new SettingsTooltipLambda(27), false, 794438841);
        lambdaKey57 = new ComposableContent(new SettingsTooltipLambda(9), false, -1282195244);
        lambdaKey58 = new ComposableContent(new SettingsTooltipLambda(28), false, 974348067);
        lambdaKey59 = new ComposableContent(new SettingsTooltipLambda(29), false, -1479889444);
        lambdaKey60 = new ComposableContent(new PlayerActionHandler(0), false, -1145135778);
        lambdaKey61 = new ComposableContent(new PlayerActionHandler(1), false, -1657834443);
        lambdaKey62 = new ComposableContent(new PlayerActionHandler(2), false, -751420414);
        lambdaKey63 = new ComposableContent(new PlayerActionHandler(3), false, -38237286);
        lambdaKey64 = new ComposableContent(new PlayerActionHandler(4), false, 225459739);
        lambdaKey65 = new ComposableContent(new PlayerActionHandler(5), false, 489156764);
        lambdaKey66 = new ComposableContent(new PlayerActionHandler(6), false, -1187169513);
        lambdaKey67 = new ComposableContent(new PlayerActionHandler(7), false, 700690624);
        lambdaKey68 = new ComposableContent(new PlayerActionHandler(8), false, -1842370984);
        lambdaKey69 = new ComposableContent(new PlayerActionHandler(11), false, -1801040043);
        lambdaKey70 = new ComposableContent(new PlayerActionHandler(12), false, -868759426);
        lambdaKey71 = new ComposableContent(new PlayerActionHandler(13), false, -1261758371);
        lambdaKey72 = new ComposableContent(new PlayerActionHandler(14), false, -1654757316);
        lambdaKey73 = new ComposableContent(new PlayerActionHandler(15), false, -1933088063);
        lambdaKey74 = new ComposableContent(new PlayerActionHandler(16), false, 1968880288);
        lambdaKey75 = new ComposableContent(new PlayerActionHandler(17), false, -2047756261);
        lambdaKey76 = new ComposableContent(new PlayerActionHandler(18), false, 1854212090);
        lambdaKey77 = new ComposableContent(new PlayerActionHandler(9), false, 1575881343);
        lambdaKey78 = new ComposableContent(new PlayerActionHandler(10), false, 1182882398);
        lambdaKey79 = new ComposableContent(new PlayerActionHandler(19), false, 1599538346);
        lambdaKey80 = new ComposableContent(new PlayerActionHandler(20), false, -1640721871);
        lambdaKey81 = new ComposableContent(new PlayerActionHandler(21), false, -861246566);
        lambdaKey82 = new ComposableContent(new PlayerActionHandler(22), false, -1288516295);
        lambdaKey83 = new ComposableContent(new PlayerActionHandler(23), false, -1715786024);
        lambdaKey84 = new ComposableContent(new PlayerActionHandler(24), false, -2143055753);
        lambdaKey85 = new ComposableContent(new PlayerActionHandler(25), false, 1724641814);
    }

    /**
     * Renders the progress-sync row, plus an optional import prompt with two buttons below it.
     */
    public static final void renderSyncStatus(int i, androidx.compose.runtime.Composer composer) {
        b1.a0_2 startRestartGroup = composer.s(203113979);
        // When this check fails, the body is skipped via z(), but the restart block at the end is
        // still registered.
        if (startRestartGroup.G(i & 1, i != 0)) {
            KoinScope current = ScopeLookup.currentScope(startRestartGroup, -1168520582, startRestartGroup, -1633490746);
            // The manager is fetched from the current scope again only when the scope changes or
            // the slot is empty. Otherwise the remembered instance is reused.
            boolean changed = startRestartGroup.O(null) | startRestartGroup.O(current);
            Object nextSlot = startRestartGroup.h();
            b1.f_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (changed || nextSlot == empty) {
                nextSlot = current.get(vj.e0_2.a.b(ProgressSyncManager.class), null, null);
                startRestartGroup.I(nextSlot);
            }
            // Both X(false) calls close groups opened during the scope lookup. Removing either one
            // unbalances the group stack.
            startRestartGroup.X(false);
            startRestartGroup.X(false);
            ProgressSyncManager progressSyncManager = (ProgressSyncManager) nextSlot;
            BooleanState observeState = ComposeState.observeState(progressSyncManager.syncStateFlow, startRestartGroup);
            LiveValueState observeState2 = ComposeState.observeState(progressSyncManager.importPromptFlow, startRestartGroup);
            String stringRes;
            // This must stay ahead of the next branch. The "membership_required" case also
            // satisfies the plain local-on/server-off test, and would otherwise show the generic
            // unavailable text.
            if (((ProgressSyncStatus) observeState.getValue()).localEnabled && !((ProgressSyncStatus) observeState.getValue()).serverEnabled
                    && Intrinsics.areEqual(((ProgressSyncStatus) observeState.getValue()).serverReason, "membership_required")) {
                // Every P(...) in this chain is closed by the X(false) inside the same branch.
                // Each branch keeps its own group key.
                startRestartGroup.P(1919016685);
                stringRes = SegmentHeader.getStringRes(com.garretec.tv.R.string.progress_sync_member_only, startRestartGroup);
                startRestartGroup.X(false);
            } else if (((ProgressSyncStatus) observeState.getValue()).localEnabled && !((ProgressSyncStatus) observeState.getValue()).serverEnabled) {
                startRestartGroup.P(1919020109);
                stringRes = SegmentHeader.getStringRes(com.garretec.tv.R.string.progress_sync_unavailable, startRestartGroup);
                startRestartGroup.X(false);
            } else if (((ProgressSyncStatus) observeState.getValue()).lastSyncAt != null) {
                startRestartGroup.P(1919023082);
                Object[] formatArgs = new Object[1];
                Long lastSyncAt = ((ProgressSyncStatus) observeState.getValue()).lastSyncAt;
                // The 60000 ms minimum resolution rounds to whole minutes. A sync 90 seconds ago
                // is reported in minutes, never seconds.
                formatArgs[0] = DateUtils.getRelativeTimeSpanString(lastSyncAt.longValue(), System.currentTimeMillis(), 60000L)
                        .toString();
                stringRes = SegmentHeader.formatStringRes(com.garretec.tv.R.string.progress_sync_last_sync, formatArgs, startRestartGroup);
                startRestartGroup.X(false);
            } else {
                startRestartGroup.P(1919030090);
                stringRes = SegmentHeader.getStringRes(com.garretec.tv.R.string.progress_sync_subtitle, startRestartGroup);
                startRestartGroup.X(false);
            }
            // The click action is rebuilt when the observed state or the manager changes, so it
            // never acts on a stale pair.
            boolean changed2 = startRestartGroup.O(observeState) | startRestartGroup.n(progressSyncManager);
            Object nextSlot2 = startRestartGroup.h();
            if (changed2 || nextSlot2 == empty) {
                nextSlot2 = new SyncClickAction(2, progressSyncManager, observeState);
                startRestartGroup.I(nextSlot2);
            }
            uj.a_2 function0 = (uj.a_2) nextSlot2;
            ComposableContent composableLambda = ComposableLambdaFactory.composableLambda(1129887960, new TextContent(stringRes, 3), startRestartGroup);
            ComposableContent composableLambda2 = ComposableLambdaFactory.composableLambda(700229654, new SyncStateContent(observeState, 1), startRestartGroup);
            ListButton.ListButton(function0, lambdaKey35, null, false, null, composableLambda, null, composableLambda2, startRestartGroup, 102236208, 188);
            ProgressImportPrompt progressImportPrompt = (ProgressImportPrompt) observeState2.getValue();
            // With no pending import prompt, the method returns early. The restart block must be
            // registered here too, because the early return skips the one at the end.
            if (progressImportPrompt == null) {
                b1.m3_2 endRestartGroup = startRestartGroup.Z();
                if (endRestartGroup != null) {
                    // This path uses 27 and the normal path uses 28. The two are kept separate, so
                    // a restart re-enters through the path that registered it.
                    endRestartGroup.d = new PlayerActionHandler(i, 27);
                    return;
                }
                return;
            }
            TextComponents.TextLabel(SegmentHeader.formatStringRes(com.garretec.tv.R.string.progress_sync_import_message, new Object[]{progressImportPrompt.count}, startRestartGroup), null, 0L, AppUtils.packInt(17), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 3072, 0, 131062);
            // Each import action is keyed on the current prompt, so a new prompt replaces the
            // captured one and is not reused from the slot.
            boolean changed3 = startRestartGroup.n(progressSyncManager) | startRestartGroup.O(progressImportPrompt);
            Object nextSlot3 = startRestartGroup.h();
            if (changed3 || nextSlot3 == empty) {
                // Argument 0 goes with the lambdaKey36 button and 1 with the lambdaKey37 button.
                // Swapping them swaps what the buttons do.
                nextSlot3 = new ImportPromptAction(progressSyncManager, progressImportPrompt, 0);
                startRestartGroup.I(nextSlot3);
            }
            ListButton.ListButton((uj.a_2) nextSlot3, lambdaKey36, null, false, null, null, null, null, startRestartGroup, 48, 508);
            boolean changed4 = startRestartGroup.n(progressSyncManager) | startRestartGroup.O(progressImportPrompt);
            Object nextSlot4 = startRestartGroup.h();
            if (changed4 || nextSlot4 == empty) {
                nextSlot4 = new ImportPromptAction(progressSyncManager, progressImportPrompt, 1);
                startRestartGroup.I(nextSlot4);
            }
            ListButton.ListButton((uj.a_2) nextSlot4, lambdaKey37, null, false, null, null, null, null, startRestartGroup, 48, 508);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        b1.m3_2 endRestartGroup = startRestartGroup.Z();
        if (endRestartGroup != null) {
            endRestartGroup.d = new PlayerActionHandler(i, 28);
        }
    }
}
