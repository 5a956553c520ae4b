/*
 * Builds a fixed set of shared content lambdas once, at class load, and renders the progress sync
 * settings entry through SyncProgressContent. That method resolves a ProgressSyncManager from a
 * dependency scope and caches it. It collects the manager's sync status and import prompt flows as
 * state, picks one of four status texts and draws the entry with a remembered click action. When
 * an import prompt is pending, it also draws the prompt message and two more entries whose actions
 * act on that prompt. The static slots stateSlot14, stateSlot15 and stateSlot16 are passed into
 * those three entries. Each path through the method closes its restart group exactly once.
 */
package app.settings5;

import android.text.format.DateUtils;

import app.providers.AboutUsContent;
import app.actions.ActionTextLambda;
import app.callbacks.CancelChecker;
import app.di.DiScope;
import app.functions.Supplier;
import app.media.internal.CollectedState;
import app.media.internal.EmptyMarker;
import app.media.internal.ObservedState;
import app.media.internal.RatingsJobCallback;
import app.media.internal.SlotDefaults;
import app.media.internal.StateCollectorKt;
import app.media.internal.UiComposer;
import app.media.internal.ViewState;
import app.navigation.SettingsItemsContent;
import app.progress.ProgressImportPrompt;
import app.progress.ProgressSyncManager;
import app.progress.ProgressSyncStatus;
import app.resources.StringResources;
import app.runtime.ClassRefs;
import app.runtime.HashUtil;
import app.sheet.SheetKt;
import app.ui.lambdas.ContentLambda;
import app.ui.lambdas.ContentLambdas;
import app.ui.text.TextStyles;
import app.ui.units.TextUnits;

import com.garretec.tv.R;

/**
 * Abstract, and it holds only static members, so it cannot be instantiated directly and acts
 * purely as a holder for the slots and the composable function.
 */
public abstract class SyncProgressComposables {

    /**
     * In each pageSlotN field the number in the name matches the first AboutUsContent constructor
     * argument, so pageSlot22 wraps AboutUsContent(22, marker). There are twenty of them, numbered
     * 10 to 29, and their declaration order is not numeric.
     */
    public static final ContentLambda pageSlot10;
    public static final ContentLambda pageSlot12;
    public static final ContentLambda pageSlot14;
    public static final ContentLambda pageSlot15;
    public static final ContentLambda pageSlot16;
    public static final ContentLambda pageSlot17;
    public static final ContentLambda pageSlot18;
    public static final ContentLambda pageSlot19;
    public static final ContentLambda pageSlot20;
    public static final ContentLambda pageSlot22;
    public static final ContentLambda pageSlot21;
    public static final ContentLambda pageSlot23;

    public static final ContentLambda pageSlot24;
    public static final ContentLambda pageSlot25;
    public static final ContentLambda pageSlot26;
    public static final ContentLambda pageSlot27;
    public static final ContentLambda pageSlot28;
    public static final ContentLambda pageSlot29;
    /**
     * The stateSlotN fields, numbered 0 to 29, each wrap SettingsLabelLambda(N) with the same
     * number. SyncProgressContent passes stateSlot14, stateSlot15 and stateSlot16 to its three
     * ModalSheet calls, so changing what those labels build changes that screen.
     */
    public static final ContentLambda stateSlot0;
    public static final ContentLambda pageSlot11;
    public static final ContentLambda pageSlot13;
    public static final ContentLambda stateSlot1;
    public static final ContentLambda stateSlot8;
    public static final ContentLambda stateSlot9;
    public static final ContentLambda stateSlot10;
    public static final ContentLambda stateSlot11;
    public static final ContentLambda stateSlot12;
    public static final ContentLambda stateSlot13;
    public static final ContentLambda stateSlot2;
    public static final ContentLambda stateSlot3;
    public static final ContentLambda stateSlot4;
    public static final ContentLambda stateSlot5;
    public static final ContentLambda stateSlot6;
    public static final ContentLambda stateSlot7;
    public static final ContentLambda stateSlot14;
    public static final ContentLambda stateSlot15;
    public static final ContentLambda stateSlot16;
    public static final ContentLambda stateSlot17;
    public static final ContentLambda stateSlot19;
    public static final ContentLambda stateSlot20;
    public static final ContentLambda stateSlot21;
    public static final ContentLambda stateSlot22;
    public static final ContentLambda stateSlot23;
    public static final ContentLambda stateSlot24;
    public static final ContentLambda stateSlot25;
    public static final ContentLambda stateSlot26;
    public static final ContentLambda stateSlot27;
    public static final ContentLambda stateSlot28;
    public static final ContentLambda stateSlot29;
    /**
     * The itemSlotN fields, numbered 0 to 29, each wrap FallbackReason(N) with the matching
     * number. Their declaration order puts 18 and 19 after 27.
     */
    public static final ContentLambda itemSlot0;
    public static final ContentLambda itemSlot1;
    public static final ContentLambda itemSlot2;
    public static final ContentLambda itemSlot3;
    public static final ContentLambda itemSlot4;
    public static final ContentLambda itemSlot5;
    public static final ContentLambda itemSlot6;
    public static final ContentLambda stateSlot18;
    public static final ContentLambda itemSlot7;
    public static final ContentLambda itemSlot8;
    public static final ContentLambda itemSlot9;
    public static final ContentLambda itemSlot10;
    public static final ContentLambda itemSlot11;
    public static final ContentLambda itemSlot12;
    public static final ContentLambda itemSlot13;
    public static final ContentLambda itemSlot14;
    public static final ContentLambda itemSlot15;
    public static final ContentLambda itemSlot16;
    public static final ContentLambda itemSlot17;
    public static final ContentLambda itemSlot20;
    public static final ContentLambda itemSlot21;
    public static final ContentLambda itemSlot22;
    public static final ContentLambda itemSlot23;
    public static final ContentLambda itemSlot24;
    public static final ContentLambda itemSlot25;
    public static final ContentLambda itemSlot26;
    public static final ContentLambda itemSlot27;
    public static final ContentLambda itemSlot18;
    public static final ContentLambda itemSlot19;
    public static final ContentLambda itemSlot28;

    public static final ContentLambda itemSlot29;

    /**
     * The five chipSlotN fields, numbered 0 to 4, each wrap PlayerSettingsLambda(N) built with its
     * one-argument constructor.
     */
    public static final ContentLambda chipSlot0;
    public static final ContentLambda chipSlot1;
    public static final ContentLambda chipSlot2;
    public static final ContentLambda chipSlot3;
    public static final ContentLambda chipSlot4;

    static {

        // This value is shared by every AboutUsContent built below as its second constructor
        // argument, and nothing else here reads it.
        final byte marker = 0;

        // These locals are reused and rebound for each slot. Only the final ContentLambda assigned
        // to a field survives the static block.
        AboutUsContent aboutContent;
        SettingsLabelLambda labelContent;
        FallbackReason reasonContent;
        PlayerSettingsLambda playerContent;
        ContentLambda lambda;

        // Every field is static final, so the language requires each to be assigned exactly once
        // before this block ends. The assignment order here differs from the declaration order,
        // but no slot is read during initialisation, so the order has no effect. Every
        // ContentLambda gets false as its second argument and a distinct int as its third. Copy
        // that third value unchanged when adding or editing a slot.
        aboutContent = new AboutUsContent(10, marker);
        lambda = new ContentLambda(aboutContent, false, -1300788304);
        pageSlot10 = lambda;
        aboutContent = new AboutUsContent(12, marker);
        lambda = new ContentLambda(aboutContent, false, 1588987314);
        pageSlot12 = lambda;
        aboutContent = new AboutUsContent(14, marker);
        lambda = new ContentLambda(aboutContent, false, 187636653);
        pageSlot14 = lambda;
        aboutContent = new AboutUsContent(15, marker);
        lambda = new ContentLambda(aboutContent, false, 628504072);
        pageSlot15 = lambda;
        aboutContent = new AboutUsContent(16, marker);
        lambda = new ContentLambda(aboutContent, false, 1575671015);
        pageSlot16 = lambda;
        aboutContent = new AboutUsContent(17, marker);
        lambda = new ContentLambda(aboutContent, false, -13615146);
        pageSlot17 = lambda;
        aboutContent = new AboutUsContent(18, marker);
        lambda = new ContentLambda(aboutContent, false, -1541787791);
        pageSlot18 = lambda;
        aboutContent = new AboutUsContent(19, marker);
        lambda = new ContentLambda(aboutContent, false, -1847422320);
        pageSlot19 = lambda;
        aboutContent = new AboutUsContent(20, marker);
        lambda = new ContentLambda(aboutContent, false, -1952154443);
        pageSlot20 = lambda;
        aboutContent = new AboutUsContent(22, marker);
        lambda = new ContentLambda(aboutContent, false, 814640208);
        pageSlot22 = lambda;
        aboutContent = new AboutUsContent(21, marker);
        lambda = new ContentLambda(aboutContent, false, 509005679);
        pageSlot21 = lambda;
        aboutContent = new AboutUsContent(23, marker);
        lambda = new ContentLambda(aboutContent, false, -165889255);
        pageSlot23 = lambda;
        aboutContent = new AboutUsContent(24, marker);
        lambda = new ContentLambda(aboutContent, false, -2104428552);
        pageSlot24 = lambda;
        aboutContent = new AboutUsContent(25, marker);
        lambda = new ContentLambda(aboutContent, false, 421067130);
        pageSlot25 = lambda;
        aboutContent = new AboutUsContent(26, marker);
        lambda = new ContentLambda(aboutContent, false, -463668677);
        pageSlot26 = lambda;
        aboutContent = new AboutUsContent(27, marker);
        lambda = new ContentLambda(aboutContent, false, 251999447);
        pageSlot27 = lambda;
        aboutContent = new AboutUsContent(28, marker);
        lambda = new ContentLambda(aboutContent, false, -1517472167);
        pageSlot28 = lambda;
        aboutContent = new AboutUsContent(29, marker);
        lambda = new ContentLambda(aboutContent, false, 1892759322);
        pageSlot29 = lambda;
        // From here the label-based slots begin, interleaved with the remaining page slots 11 and
        // 13. The field name still gives the constructor argument.
        labelContent = new SettingsLabelLambda(0);
        lambda = new ContentLambda(labelContent, false, 404273556);
        stateSlot0 = lambda;
        aboutContent = new AboutUsContent(11, marker);
        lambda = new ContentLambda(aboutContent, false, -1123899089);
        pageSlot11 = lambda;
        aboutContent = new AboutUsContent(13, marker);
        lambda = new ContentLambda(aboutContent, false, -1429533618);
        pageSlot13 = lambda;
        labelContent = new SettingsLabelLambda(1);
        lambda = new ContentLambda(labelContent, false, 786290978);
        stateSlot1 = lambda;
        labelContent = new SettingsLabelLambda(8);
        lambda = new ContentLambda(labelContent, false, -730345697);
        stateSlot8 = lambda;
        labelContent = new SettingsLabelLambda(9);
        lambda = new ContentLambda(labelContent, false, 1961197896);
        stateSlot9 = lambda;
        labelContent = new SettingsLabelLambda(10);
        lambda = new ContentLambda(labelContent, false, -1386602457);
        stateSlot10 = lambda;
        labelContent = new SettingsLabelLambda(11);
        lambda = new ContentLambda(labelContent, false, -439435514);
        stateSlot11 = lambda;
        labelContent = new SettingsLabelLambda(12);
        lambda = new ContentLambda(labelContent, false, 507731429);
        stateSlot12 = lambda;
        labelContent = new SettingsLabelLambda(13);
        lambda = new ContentLambda(labelContent, false, -839838069);
        stateSlot13 = lambda;
        labelContent = new SettingsLabelLambda(2);
        lambda = new ContentLambda(labelContent, false, 1895767145);
        stateSlot2 = lambda;
        labelContent = new SettingsLabelLambda(3);
        lambda = new ContentLambda(labelContent, false, 314457106);
        stateSlot3 = lambda;
        labelContent = new SettingsLabelLambda(4);
        lambda = new ContentLambda(labelContent, false, -119506575);
        stateSlot4 = lambda;
        labelContent = new SettingsLabelLambda(5);
        lambda = new ContentLambda(labelContent, false, 107328874);
        stateSlot5 = lambda;
        labelContent = new SettingsLabelLambda(6);
        lambda = new ContentLambda(labelContent, false, 1054495817);
        stateSlot6 = lambda;
        labelContent = new SettingsLabelLambda(7);
        lambda = new ContentLambda(labelContent, false, 1454898372);
        stateSlot7 = lambda;
        labelContent = new SettingsLabelLambda(14);
        lambda = new ContentLambda(labelContent, false, -2090933571);
        stateSlot14 = lambda;
        labelContent = new SettingsLabelLambda(15);
        lambda = new ContentLambda(labelContent, false, 1303144486);
        stateSlot15 = lambda;
        labelContent = new SettingsLabelLambda(16);
        lambda = new ContentLambda(labelContent, false, -1910014523);
        stateSlot16 = lambda;
        labelContent = new SettingsLabelLambda(17);
        lambda = new ContentLambda(labelContent, false, -249392456);
        stateSlot17 = lambda;
        labelContent = new SettingsLabelLambda(19);
        lambda = new ContentLambda(labelContent, false, 14304569);
        stateSlot19 = lambda;
        labelContent = new SettingsLabelLambda(20);
        lambda = new ContentLambda(labelContent, false, 278001594);
        stateSlot20 = lambda;
        labelContent = new SettingsLabelLambda(21);
        lambda = new ContentLambda(labelContent, false, -1398324683);
        stateSlot21 = lambda;
        labelContent = new SettingsLabelLambda(22);
        lambda = new ContentLambda(labelContent, false, -524508912);
        stateSlot22 = lambda;
        labelContent = new SettingsLabelLambda(23);
        lambda = new ContentLambda(labelContent, false, -1955126214);
        stateSlot23 = lambda;
        labelContent = new SettingsLabelLambda(24);
        lambda = new ContentLambda(labelContent, false, 489535454);
        stateSlot24 = lambda;
        labelContent = new SettingsLabelLambda(25);
        lambda = new ContentLambda(labelContent, false, -1587098631);
        stateSlot25 = lambda;
        labelContent = new SettingsLabelLambda(26);
        lambda = new ContentLambda(labelContent, false, -1167470787);
        stateSlot26 = lambda;
        labelContent = new SettingsLabelLambda(27);
        lambda = new ContentLambda(labelContent, false, 1050862424);
        stateSlot27 = lambda;
        labelContent = new SettingsLabelLambda(28);
        lambda = new ContentLambda(labelContent, false, 1470490268);
        stateSlot28 = lambda;
        labelContent = new SettingsLabelLambda(29);
        lambda = new ContentLambda(labelContent, false, 806810529);
        stateSlot29 = lambda;
        // The item slots start here. Each wraps FallbackReason with the number taken from its
        // field name, including the out-of-order 18 and 19 further down.
        reasonContent = new FallbackReason(0);
        lambda = new ContentLambda(reasonContent, false, -2020791133);
        itemSlot0 = lambda;
        reasonContent = new FallbackReason(1);
        lambda = new ContentLambda(reasonContent, false, 1788615422);
        itemSlot1 = lambda;
        reasonContent = new FallbackReason(2);
        lambda = new ContentLambda(reasonContent, false, -186515973);
        itemSlot2 = lambda;
        reasonContent = new FallbackReason(3);
        lambda = new ContentLambda(reasonContent, false, 2031817238);
        itemSlot3 = lambda;
        reasonContent = new FallbackReason(4);
        lambda = new ContentLambda(reasonContent, false, -1843522214);
        itemSlot4 = lambda;
        reasonContent = new FallbackReason(5);
        lambda = new ContentLambda(reasonContent, false, 374810997);
        itemSlot5 = lambda;
        reasonContent = new FallbackReason(6);
        lambda = new ContentLambda(reasonContent, false, 794438841);
        itemSlot6 = lambda;
        // stateSlot18 is assigned in the middle of the item slots. It is a label slot like the
        // other stateSlot fields, and its position here does not matter.
        labelContent = new SettingsLabelLambda(18);
        lambda = new ContentLambda(labelContent, false, -1282195244);
        stateSlot18 = lambda;
        reasonContent = new FallbackReason(7);
        lambda = new ContentLambda(reasonContent, false, 974348067);
        itemSlot7 = lambda;
        reasonContent = new FallbackReason(8);
        lambda = new ContentLambda(reasonContent, false, -1479889444);
        itemSlot8 = lambda;
        reasonContent = new FallbackReason(9);
        lambda = new ContentLambda(reasonContent, false, -1145135778);
        itemSlot9 = lambda;
        reasonContent = new FallbackReason(10);
        lambda = new ContentLambda(reasonContent, false, -1657834443);
        itemSlot10 = lambda;
        reasonContent = new FallbackReason(11);
        lambda = new ContentLambda(reasonContent, false, -751420414);
        itemSlot11 = lambda;
        reasonContent = new FallbackReason(12);
        lambda = new ContentLambda(reasonContent, false, -38237286);
        itemSlot12 = lambda;
        reasonContent = new FallbackReason(13);
        lambda = new ContentLambda(reasonContent, false, 225459739);
        itemSlot13 = lambda;
        reasonContent = new FallbackReason(14);
        lambda = new ContentLambda(reasonContent, false, 489156764);
        itemSlot14 = lambda;
        reasonContent = new FallbackReason(15);
        lambda = new ContentLambda(reasonContent, false, -1187169513);
        itemSlot15 = lambda;
        reasonContent = new FallbackReason(16);
        lambda = new ContentLambda(reasonContent, false, 700690624);
        itemSlot16 = lambda;
        reasonContent = new FallbackReason(17);
        lambda = new ContentLambda(reasonContent, false, -1842370984);
        itemSlot17 = lambda;
        reasonContent = new FallbackReason(20);
        lambda = new ContentLambda(reasonContent, false, -1801040043);
        itemSlot20 = lambda;
        reasonContent = new FallbackReason(21);
        lambda = new ContentLambda(reasonContent, false, -868759426);
        itemSlot21 = lambda;
        reasonContent = new FallbackReason(22);
        lambda = new ContentLambda(reasonContent, false, -1261758371);
        itemSlot22 = lambda;
        reasonContent = new FallbackReason(23);
        lambda = new ContentLambda(reasonContent, false, -1654757316);
        itemSlot23 = lambda;
        reasonContent = new FallbackReason(24);
        lambda = new ContentLambda(reasonContent, false, -1933088063);
        itemSlot24 = lambda;
        reasonContent = new FallbackReason(25);
        lambda = new ContentLambda(reasonContent, false, 1968880288);
        itemSlot25 = lambda;
        reasonContent = new FallbackReason(26);
        lambda = new ContentLambda(reasonContent, false, -2047756261);
        itemSlot26 = lambda;
        reasonContent = new FallbackReason(27);
        lambda = new ContentLambda(reasonContent, false, 1854212090);
        itemSlot27 = lambda;
        reasonContent = new FallbackReason(18);
        lambda = new ContentLambda(reasonContent, false, 1575881343);
        itemSlot18 = lambda;
        reasonContent = new FallbackReason(19);
        lambda = new ContentLambda(reasonContent, false, 1182882398);
        itemSlot19 = lambda;
        reasonContent = new FallbackReason(28);
        lambda = new ContentLambda(reasonContent, false, 1599538346);
        itemSlot28 = lambda;
        reasonContent = new FallbackReason(29);
        lambda = new ContentLambda(reasonContent, false, -1640721871);
        itemSlot29 = lambda;
        // These chip slots are the only uses of the single-argument PlayerSettingsLambda
        // constructor in this file. SyncProgressContent uses the two-argument form for its restart
        // blocks.
        playerContent = new PlayerSettingsLambda(0);
        lambda = new ContentLambda(playerContent, false, -861246566);
        chipSlot0 = lambda;
        playerContent = new PlayerSettingsLambda(1);
        lambda = new ContentLambda(playerContent, false, -1288516295);
        chipSlot1 = lambda;
        playerContent = new PlayerSettingsLambda(2);
        lambda = new ContentLambda(playerContent, false, -1715786024);
        chipSlot2 = lambda;
        playerContent = new PlayerSettingsLambda(3);
        lambda = new ContentLambda(playerContent, false, -2143055753);
        chipSlot3 = lambda;
        playerContent = new PlayerSettingsLambda(4);
        lambda = new ContentLambda(playerContent, false, 1724641814);
        chipSlot4 = lambda;
    }

    /**
     * Progress sync settings entry; when an import prompt is pending, also shows its message
     * and the confirm and dismiss actions.
     */
    public static final void SyncProgressContent(int flags, UiComposer composer) {
        // Opens the restart group that every exit must close with endRestartGroup. The early
        // return for a missing prompt and the normal fall-through each do this once.
        ViewState viewState = composer.startRestartGroup(203113979);
        // Decides whether the body runs at all, from whether flags is non-zero and from its lowest
        // bit. If it does not, control jumps to skipToGroupEnd and the body below is not run.
        if (viewState.shouldExecute(flags != 0, flags & 1)) {
            // The scope is looked up on every composition. Only the object resolved from it is
            // cached, in the remembered slot read next.
            DiScope scope = HashUtil.rememberScope(viewState, -1168520582, viewState, -1633490746);
            // The non-short-circuit | makes both changed calls run on every pass, whatever the
            // first one returns. With || the second call would be skipped whenever the first
            // reported a change.
            boolean scopeChanged = viewState.changed(null) | viewState.changed(scope);
            Object rememberedValue = viewState.rememberedValue();
            // The Empty sentinel is compared by identity to detect a slot that has never been
            // written, as on the first composition.
            EmptyMarker empty = SlotDefaults.Empty;
            if (scopeChanged || rememberedValue == empty) {
                // Resolves the ProgressSyncManager by class from the scope and stores it. Later
                // compositions reuse it until the scope changes, so the lookup is not repeated on
                // each pass.
                rememberedValue = scope.get(ClassRefs.instance.kotlinClass(ProgressSyncManager.class), null, null);
                viewState.updateRememberedValue(rememberedValue);
            }
            // These two endGroup calls close the two groups still open at this point.
            // startRestartGroup's group stays open until endRestartGroup, so removing either call
            // would break the group nesting.
            viewState.endGroup(false);
            viewState.endGroup(false);
            ProgressSyncManager syncManager = (ProgressSyncManager) rememberedValue;
            // Both flows are read through state holders. A new value makes this function run
            // again, and getValue always returns the latest value seen.
            ObservedState syncStatusState = StateCollectorKt.collectAsState(syncManager.syncStatusFlow, viewState);
            CollectedState importPromptState = StateCollectorKt.collectAsState(syncManager.importPromptFlow, viewState);
            String status;

            // The order of the checks decides the text, and the first match wins. With
            // localEnabled true, serverEnabled false and serverReason "membership_required", the
            // result is the member-only text. The same flags with any other reason, including
            // null, which equals() treats as no match, give the unavailable text. Only when
            // neither applies does a non-null lastSyncAt give the last-sync text, and otherwise
            // the plain subtitle is shown. The first branch must stay ahead of the second, because
            // the second's condition also covers it.
            if (((ProgressSyncStatus) syncStatusState.getValue()).localEnabled && !((ProgressSyncStatus) syncStatusState.getValue()).serverEnabled
                    && "membership_required".equals(((ProgressSyncStatus) syncStatusState.getValue()).serverReason)) {
                // Each branch wraps its string lookup in its own replaceable group, with a key
                // distinct from the other three branches, and closes it before leaving the branch.
                viewState.startReplaceableGroup(1919016685);
                status = StringResources.getString(R.string.progress_sync_member_only, viewState);
                viewState.endGroup(false);
            } else if (((ProgressSyncStatus) syncStatusState.getValue()).localEnabled && !((ProgressSyncStatus) syncStatusState.getValue()).serverEnabled) {
                viewState.startReplaceableGroup(1919020109);
                status = StringResources.getString(R.string.progress_sync_unavailable, viewState);
                viewState.endGroup(false);
            } else if (((ProgressSyncStatus) syncStatusState.getValue()).lastSyncAt != null) {
                viewState.startReplaceableGroup(1919023082);
                // Holds the single format argument for the last-sync string, the relative time
                // text built next.
                Object[] args = new Object[1];
                Long lastSyncAt = ((ProgressSyncStatus) syncStatusState.getValue()).lastSyncAt;
                // lastSyncAt was checked non-null in the branch condition, so unboxing it is fine
                // here. With a minimum resolution of 60000 ms, spans are reported in minutes at
                // the finest. A sync 5 minutes before now gives a "5 minutes ago" style text, and
                // one 30 seconds ago is still reported in minutes rather than seconds.
                args[0] = DateUtils.getRelativeTimeSpanString(lastSyncAt.longValue(), System.currentTimeMillis(), 60000L)
                        .toString();
                status = StringResources.getStringWithArgs(R.string.progress_sync_last_sync, args, viewState);
                viewState.endGroup(false);
            } else {
                viewState.startReplaceableGroup(1919030090);
                status = StringResources.getString(R.string.progress_sync_subtitle, viewState);
                viewState.endGroup(false);
            }

            // The click action is rebuilt only when the status state or the manager instance
            // changes. Otherwise the same CancelChecker object is reused across compositions.
            boolean statusChanged = viewState.changed(syncStatusState) | viewState.changedInstance(syncManager);
            Object toggleAction = viewState.rememberedValue();
            if (statusChanged || toggleAction == empty) {
                toggleAction = new CancelChecker(22, syncManager, syncStatusState);
                viewState.updateRememberedValue(toggleAction);
            }
            // The remembered object is used as the Supplier passed first to ModalSheet for the
            // main entry.
            Supplier onClick = (Supplier) toggleAction;
            // The status text chosen above is wrapped for the entry's subtitle, and the status
            // state for its trailing content. Both go through rememberContentLambda with fixed
            // keys.
            ContentLambda subtitleContent = ContentLambdas.rememberContentLambda(1129887960, new ActionTextLambda(status, 6), viewState);
            ContentLambda trailingContent = ContentLambdas.rememberContentLambda(700229654, new SettingsItemsContent(syncStatusState, 6), viewState);
            // Draws the main entry with the click action, stateSlot14, the subtitle and the
            // trailing content. The null and false arguments leave those parameters unset, and the
            // two trailing ints are passed through unchanged.
            SheetKt.ModalSheet(onClick, stateSlot14, null, false, null, subtitleContent, null, trailingContent, viewState, 102236208, 188);
            // A null prompt means nothing is pending. In that case the prompt message and both
            // prompt entries below are skipped.
            ProgressImportPrompt prompt = (ProgressImportPrompt) importPromptState.getValue();

            // This path closes the restart group itself and returns, so it never reaches the
            // shared endRestartGroup at the bottom. Its restart block uses
            // PlayerSettingsLambda(flags, 6), while the bottom uses 7. If endRestartGroup returns
            // null, no restart block is set.
            if (prompt == null) {
                RatingsJobCallback restartScope = viewState.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new PlayerSettingsLambda(flags, 6);
                    return;
                }
                return;
            }
            // Shows the prompt message with prompt.count as its only format argument, at 17 sp.
            // The remaining arguments are the defaults this call passes through.
            TextStyles.StyledText(StringResources.getStringWithArgs(R.string.progress_sync_import_message, new Object[]{prompt.count}, viewState), null,
                    0L, TextUnits.sp(17), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, viewState, 3072, 0, 131062);

            // The action is rebuilt when the manager instance or the prompt changes, so it always
            // refers to the prompt currently shown.
            boolean confirmChanged = viewState.changedInstance(syncManager) | viewState.changed(prompt);
            Object confirmAction = viewState.rememberedValue();
            if (confirmChanged || confirmAction == empty) {
                // The third argument is 0 here and 1 for the second prompt entry below, and it is
                // the only difference between the two actions.
                confirmAction = new ImportPromptAction(syncManager, prompt, 0);
                viewState.updateRememberedValue(confirmAction);
            }
            // Draws the first prompt entry with stateSlot15 as its second argument and no subtitle
            // or trailing content.
            SheetKt.ModalSheet((Supplier) confirmAction, stateSlot15, null, false, null, null, null, null, viewState, 48, 508);

            // The same change test as above, for the second action, which keeps its own remembered
            // slot.
            boolean dismissChanged = viewState.changedInstance(syncManager) | viewState.changed(prompt);
            Object dismissAction = viewState.rememberedValue();
            if (dismissChanged || dismissAction == empty) {
                dismissAction = new ImportPromptAction(syncManager, prompt, 1);
                viewState.updateRememberedValue(dismissAction);
            }
            // Draws the second prompt entry, which is identical to the first except for
            // stateSlot16 and its action.
            SheetKt.ModalSheet((Supplier) dismissAction, stateSlot16, null, false, null, null, null, null, viewState, 48, 508);
        } else {
            // Reached when shouldExecute rejects the body. It skips to the end of the group
            // without resolving the manager or reading any state.
            viewState.skipToGroupEnd();
        }
        // Shared exit for the skip path and for the path where a prompt was drawn. The restart
        // block captures the same flags, so a restart runs this function again with identical
        // input.
        RatingsJobCallback restartScope = viewState.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PlayerSettingsLambda(flags, 7);
        }
    }
}
