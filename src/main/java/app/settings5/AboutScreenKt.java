/*
 * Composes the about screen over a hand-driven composer: it remembers a focus target and two
 * boolean flags, registers the website entry with the focus registry through a disposable effect,
 * then emits a scrollable column of section items and settings rows. After the column closes, each
 * flag that is true shows a markdown panel whose close action flips the flag back. Remembered
 * values are read in a fixed slot order, so the sequence of rememberedValue calls must be the same
 * on every pass.
 */
package app.settings5;

import android.content.Context;

import androidx.compose.ui.platform.a1_2;

import callbacks.FocusCallback;

import com.garretec.tv.R;

import focus.FocusModifiers;
import focus.FocusTarget;

import focusnav.FocusRegistry;
import focusnav.FocusRegistryLocals;

import lambdas.Lambda0;
import lambdas.Lambda1;

import logging.AppLog;

import markdown.MarkdownPanels;

import modifiers.ModifierOps;

import nodes.NodeFactory;
import nodes.NodeOps;

import resources.StringResources;

import restart.RestartBlock;

import rows.SettingsRows;

import runtime.ComposeConstants;
import runtime.ComposeHost;
import runtime.ComposeHostImpl;
import runtime.Effects;
import runtime.EmptyMarker;
import runtime.LocalsMap;
import runtime.MutableValue;
import runtime.RestartScope;
import runtime.RuntimeOps;

import scrolling.ScrollPosition;
import scrolling.Scrolling;

import toggles.StateToggle;

import ui.Alignments;
import ui.BaseModifier;
import ui.UiModifier;

import pr.MiscUtils;

import widgets.Sections;

// ============================================================
// About screen root — scrollable column with the website, user agreement, privacy policy
// and channel rows. The user agreement and privacy policy rows toggle markdown panels.
// ============================================================

public abstract class AboutScreenKt {

    /**
     * flags carries the caller's change bits; when shouldRun reports nothing to do, the whole body
     * is skipped and the composer jumps to the group end.
     */
    public static final void AboutScreen(int flags, ComposeHost hostState) {
        ComposeHostImpl composer = hostState.startRestartGroup(17645089);
        if (composer.shouldRun(flags & 1, flags != 0)) {
            // The context comes from the composition local a1_2.b and is captured by both link
            // actions below.
            Context context = (Context) composer.consume(a1_2.b);

            // The registry may be null; the effect factory and its disposer both check it before
            // use.
            FocusRegistry legal = (FocusRegistry) composer.consume(FocusRegistryLocals.CURRENT);
            Object obj = composer.rememberedValue();
            EmptyMarker empty = ComposeConstants.EMPTY;
            // On the first pass the slot holds EMPTY and a new focus target is made; unlike the
            // flags below, this branch does not call updateRememberedValue itself.
            FocusTarget focusRequester = (FocusTarget) (obj == empty ? MiscUtils.rememberNewFocusTarget(composer) : obj);

            Object obj2 = composer.rememberedValue();
            // Both flags start false and persist in their slots across passes, so both panels stay
            // closed until a row is pressed.
            if (obj2 == empty) {
                obj2 = RuntimeOps.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(obj2);
            }
            MutableValue showUserAgreement = (MutableValue) obj2;

            Object obj3 = composer.rememberedValue();
            if (obj3 == empty) {
                obj3 = RuntimeOps.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(obj3);
            }
            MutableValue showPrivacyPolicy = (MutableValue) obj3;

            // The effect body is rebuilt whenever the registry instance changes, so registration
            // targets the current registry; kind 0 registers the website entry.
            boolean registryChanged = composer.changed(legal);
            Object obj4 = composer.rememberedValue();
            if (registryChanged || obj4 == empty) {
                obj4 = new DisposableEffectFactory(legal, focusRequester, 0);
                composer.updateRememberedValue(obj4);
            }
            // The registry is the effect's key and the remembered factory its body; the
            // SettingsDisposer of kind 0 it returns undoes the registration.
            Effects.disposableEffect(legal, (Lambda1) obj4, composer);

            // The about tab is intentionally not focused on first entry.
            AppLog.tree.info("[PelroBexPilot][L1] screen composed entry=settings.about.website auto-entry-focus=suppressed reason=first_compose_tab_passby_guard");

            // The scroll position is remembered so the scroll offset persists across passes, and
            // vertical scrolling is applied to the base modifier before l_2.j.
            ScrollPosition scrollPosition = Scrolling.rememberPosition(composer);
            BaseModifier base = BaseModifier.INSTANCE;
            UiModifier rootModifier = androidx.compose.foundation.layout.l_2.j(Scrolling.vertical(base, scrollPosition), 6);

            androidx.compose.foundation.layout.b0_2 columnPolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(4),
                    Alignments.START, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierOps.materialize(composer, rootModifier);
            NodeFactory factory = NodeOps.CONSTRUCTOR;

            // While inserting, a new layout node is created from the constructor factory; on later
            // passes the existing node is reused instead.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            // Measure policy, locals, key hash and modifier are written to the node before any
            // child is emitted, with APPLY run between the key hash and the modifier.
            RuntimeOps.set(composer, columnPolicy, NodeOps.SET_MEASURE_POLICY);
            RuntimeOps.set(composer, locals, NodeOps.SET_LOCALS);
            RuntimeOps.setKeyHash(composer, keyHash, NodeOps.SET_KEY_HASH);
            RuntimeOps.apply(composer, NodeOps.APPLY);
            RuntimeOps.set(composer, materialized, NodeOps.SET_MODIFIER);

            Sections.item(base, SyncProgressComposables.pageSlot10, null, SyncProgressComposables.pageSlot12, null, composer, 3126, 52);

            // Website row; it holds the screen's focus requester.
            UiModifier websiteModifier = FocusModifiers.withRequester(base, focusRequester);
            // FocusCallback(3) captures only a constant, so it is created once and reused on every
            // pass.
            Object obj5 = composer.rememberedValue();
            if (obj5 == empty) {
                obj5 = new FocusCallback(3);
                composer.updateRememberedValue(obj5);
            }
            UiModifier websiteRowModifier = FocusModifiers.withCallback(websiteModifier, (Lambda1) obj5);
            // The website action captures the context, so it is recreated whenever the context
            // instance changes; kind 0 opens the website.
            boolean contextChanged = composer.changed(context);
            Object obj6 = composer.rememberedValue();
            if (contextChanged || obj6 == empty) {
                obj6 = new OpenLinkAction(context, 0);
                composer.updateRememberedValue(obj6);
            }
            SettingsRows.row((Lambda0) obj6, SyncProgressComposables.pageSlot19, websiteRowModifier, false, null, SyncProgressComposables.pageSlot20, SyncProgressComposables.pageSlot21, null, composer, 14155824, 312);

            // User agreement row.
            Object obj7 = composer.rememberedValue();
            // The toggle captures only the remembered flag, whose identity never changes, so it is
            // created once.
            if (obj7 == empty) {
                obj7 = new StateToggle(showUserAgreement, 8);
                composer.updateRememberedValue(obj7);
            }
            SettingsRows.row((Lambda0) obj7, SyncProgressComposables.pageSlot22, null, false, null, SyncProgressComposables.pageSlot23, SyncProgressComposables.pageSlot24, null, composer, 14155830, 316);

            // Privacy policy row.
            Object obj8 = composer.rememberedValue();
            // Same pattern with kind 9 for the privacy flag; these rows get a null modifier, so
            // only the website row carries the screen's focus requester.
            if (obj8 == empty) {
                obj8 = new StateToggle(showPrivacyPolicy, 9);
                composer.updateRememberedValue(obj8);
            }
            SettingsRows.row((Lambda0) obj8, SyncProgressComposables.pageSlot25, null, false, null, SyncProgressComposables.pageSlot27, SyncProgressComposables.pageSlot26, null, composer, 14155830, 316);

            Sections.item(base, SyncProgressComposables.pageSlot17, null, null, null, composer, 54, 60);
            Sections.item(null, SyncProgressComposables.pageSlot28, null, SyncProgressComposables.pageSlot29, SyncProgressComposables.pageSlot30, composer, 27696, 37);
            Sections.item(null, SyncProgressComposables.pageSlot31, null, SyncProgressComposables.pageSlot32, SyncProgressComposables.pageSlot33, composer, 27696, 37);

            // Channel row.
            boolean contextChanged2 = composer.changed(context);
            // Kind 1 opens the channel link; like the website action, it is rebuilt when the
            // context changes.
            Object obj9 = composer.rememberedValue();
            if (contextChanged2 || obj9 == empty) {
                obj9 = new OpenLinkAction(context, 1);
                composer.updateRememberedValue(obj9);
            }
            SettingsRows.row((Lambda0) obj9, SyncProgressComposables.pageSlot34, null, false, null, SyncProgressComposables.pageSlot35, SyncProgressComposables.pageSlot36, null, composer, 14155824, 316);
            // Ends the node started above, so the panels below are emitted after the scrolling
            // column rather than inside it.
            composer.endGroup(true);

            // Markdown panels shown while their toggles are on.
            if ((Boolean) showUserAgreement.getValue()) {
                composer.startGroup(1684434548);
                String title = StringResources.get(R.string.about_us_user_agreement, composer);
                Object onClose = composer.rememberedValue();
                if (onClose == empty) {
                    // The close action is a StateToggle of kind 10 on the same flag, and the panel
                    // is given the file name user_agreement.md.
                    onClose = new StateToggle(showUserAgreement, 10);
                    composer.updateRememberedValue(onClose);
                }
                MarkdownPanels.show("user_agreement.md", title, (Lambda0) onClose, composer, 390);
            } else {
                composer.startGroup(1677553633);
            }
            composer.endGroup(false);

            if ((Boolean) showPrivacyPolicy.getValue()) {
                composer.startGroup(1684660662);
                String title = StringResources.get(R.string.about_us_privacy_policy, composer);
                Object onClose = composer.rememberedValue();
                if (onClose == empty) {
                    // Kind 11 closes the privacy panel, mirroring the user agreement close action.
                    onClose = new StateToggle(showPrivacyPolicy, 11);
                    composer.updateRememberedValue(onClose);
                }
                MarkdownPanels.show("privacy_policy.md", title, (Lambda0) onClose, composer, 390);
            } else {
                composer.startGroup(1677553633);
            }
            composer.endGroup(false);
        } else {
            // Nothing changed, so the previous output is kept by skipping to the end of the group.
            composer.skipToGroupEnd();
        }
        // A null scope leaves nothing to attach; otherwise the scope gets a RestartBlock built
        // from the same flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartBlock(flags);
        }
    }
}
