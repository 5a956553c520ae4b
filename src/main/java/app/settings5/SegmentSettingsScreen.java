/*
 * Draws the segment-skip and auto-next settings list and connects each row to an action that
 * changes a preference. Values are cached in composer slots. SegmentPreferences, AutoNextViewModel
 * and the hero preferences file are built only when their slot is still empty, while the four
 * segment values are read again from SharedPreferences whenever the changed-check on tick.g()
 * fires. Each row action is built from the values current on that pass and rebuilt when they
 * change, so a click works from the value its row shows. nextMode supplies the wrap-around cycle
 * that SegmentActionSaver uses.
 */
package app.settings5;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.a1_2;

import app.actions.PreferenceToggleAction;
import app.focus.FocusRequesters;
import app.labels.BooleanLabel;
import app.labels.StateLabelFunction;
import app.segment.IntroSkipMode;
import app.segment.SegmentPreferences;
import app.settings.AutoNextViewModel;
import pelrobex.FocusEntryRegistry;
import pelrobex.PelroBexPilotKt;
import app.ui.BottomSheet;
import app.ui.SectionHeading;

import app.media.internal.e1_2;
import app.media.internal.e3_2;
import app.media.internal.i2_2;
import app.media.internal.k2_2;
import app.media.internal.m3_2;
import app.media.internal.p1_2;
import app.media.internal.t2;

import app.tasks2.o1_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentSettingsScreen {
    public static final void SegmentSettingsContent(int changedFlags, b1.v_2 composer) {
        b1.a0_2 composerImpl = composer.s(-1600039479);
        // When F rejects changedFlags, the whole body is skipped and only y() runs, in the else
        // branch.
        if (composerImpl.F(changedFlags & 1, changedFlags != 0)) {
            // The context comes from the a1_2.b local and feeds SegmentPreferences,
            // AutoNextViewModel and the hero preferences file.
            Context context = (Context) composerImpl.d(a1_2.b);
            Object rememberedPrefs = composerImpl.h();
            b1.f_2 empty = b1.u_2.a;
            // Built only on a pass that finds the slot empty, so the same SegmentPreferences is
            // kept for as long as the slot holds it.
            if (rememberedPrefs == empty) {
                rememberedPrefs = new SegmentPreferences(context);
                composerImpl.H(rememberedPrefs);
            }
            SegmentPreferences prefs = (SegmentPreferences) rememberedPrefs;
            Object rememberedTick = composerImpl.h();
            if (rememberedTick == empty) {
                // tick starts at 0, and its value g() is the key that decides when the preference
                // reads below are redone.
                rememberedTick = new t2(0);
                composerImpl.H(rememberedTick);
            }
            p1_2 tick = (i2_2) rememberedTick;
            boolean changedInstance = composerImpl.n(prefs);
            Object rememberedWatcher = composerImpl.h();
            // Rebuilt only when prefs changes. It receives both prefs and tick and is handed to
            // e1_2.d with the constant y0_2.a key.
            if (changedInstance || rememberedWatcher == empty) {
                rememberedWatcher = new o1_2(prefs, tick, null, 21);
                composerImpl.H(rememberedWatcher);
            }
            e1_2.d(composerImpl, y0_2.a, (tj.p_2) rememberedWatcher);
            boolean skipEnabledChanged = composerImpl.k(tick.g());
            Object rememberedSkipEnabled = composerImpl.h();
            if (skipEnabledChanged || rememberedSkipEnabled == empty) {
                // A missing key counts as enabled.
                rememberedSkipEnabled = prefs.prefs.getBoolean("pref_enable_skip_segment", true);
                composerImpl.H(rememberedSkipEnabled);
            }
            // The cast holds because only a Boolean is ever stored in this slot.
            boolean skipEnabled = (Boolean) rememberedSkipEnabled;
            boolean changed = composerImpl.k(tick.g());
            Object rememberedIntro = composerImpl.h();
            if (changed || rememberedIntro == empty) {
                String string = prefs.prefs.getString("pref_segment_action_intro", "ask");
                // "auto" maps to AUTO_SKIP and "nothing" maps to NOTHING. "ask" (the default for a
                // missing key) and any other stored text, such as "skip", map to ASK.
                IntroSkipMode introSkipMode = Intrinsics.areEqual(string, "auto") ? IntroSkipMode.AUTO_SKIP : Intrinsics.areEqual(string, "nothing") ? IntroSkipMode.NOTHING : IntroSkipMode.ASK;
                rememberedIntro = introSkipMode;
                composerImpl.H(rememberedIntro);
            }
            IntroSkipMode intro = (IntroSkipMode) rememberedIntro;
            boolean outroChanged = composerImpl.k(tick.g());
            Object rememberedOutro = composerImpl.h();
            if (outroChanged || rememberedOutro == empty) {
                String string2 = prefs.prefs.getString("pref_segment_action_outro", "ask");
                // Parsed the same way as the intro value, but from the outro key.
                IntroSkipMode introSkipMode2 = Intrinsics.areEqual(string2, "auto") ? IntroSkipMode.AUTO_SKIP : Intrinsics.areEqual(string2, "nothing") ? IntroSkipMode.NOTHING : IntroSkipMode.ASK;
                rememberedOutro = introSkipMode2;
                composerImpl.H(rememberedOutro);
            }
            IntroSkipMode outro = (IntroSkipMode) rememberedOutro;
            boolean delayChanged = composerImpl.k(tick.g());
            Object rememberedDelay = composerImpl.h();
            if (delayChanged || rememberedDelay == empty) {
                // The stored delay, or 3 when it is missing, goes through n_2.i with the bounds 1
                // and 10 before it is shown or handed to the delay action.
                rememberedDelay = Integer.valueOf(androidx.media3.session.legacy.n_2.i(prefs.prefs.getInt("pref_segment_autoskip_delay_sec", 3), 1, 10));
                composerImpl.H(rememberedDelay);
            }
            int skipDelaySec = ((Number) rememberedDelay).intValue();
            Object rememberedViewModel = composerImpl.h();
            if (rememberedViewModel == empty) {
                rememberedViewModel = new AutoNextViewModel(context);
                composerImpl.H(rememberedViewModel);
            }
            AutoNextViewModel autoNextViewModel = (AutoNextViewModel) rememberedViewModel;
            Object rememberedEnabledState = composerImpl.h();
            if (rememberedEnabledState == empty) {
                // Both auto-next holders are seeded once from AutoNextViewModel.read. Unlike the
                // segment values, they are not re-read when tick changes.
                rememberedEnabledState = b1.m_2.o(autoNextViewModel.read(AutoNextViewModel.KEY_ENABLED));
                composerImpl.H(rememberedEnabledState);
            }
            k2_2 autoNextEnabledState = (k2_2) rememberedEnabledState;
            Object rememberedDelayState = composerImpl.h();
            if (rememberedDelayState == empty) {
                rememberedDelayState = b1.m_2.o(autoNextViewModel.read(AutoNextViewModel.KEY_DELAY));
                composerImpl.H(rememberedDelayState);
            }
            k2_2 autoNextDelayState = (k2_2) rememberedDelayState;
            Object rememberedHeroPrefs = composerImpl.h();
            if (rememberedHeroPrefs == empty) {
                // Mode 0 opens the file as private to the app. The width below is read from it
                // once, and is 960 when the key is missing.
                rememberedHeroPrefs = context.getSharedPreferences("hero_trailer_developer", 0);
                composerImpl.H(rememberedHeroPrefs);
            }
            SharedPreferences heroPrefs = (SharedPreferences) rememberedHeroPrefs;
            Object rememberedRenderWidth = composerImpl.h();
            if (rememberedRenderWidth == empty) {
                rememberedRenderWidth = new t2(heroPrefs.getInt("render_width", 960));
                composerImpl.H(rememberedRenderWidth);
            }
            i2_2 heroRenderWidth = (i2_2) rememberedRenderWidth;
            Object rememberedFocusRequester = composerImpl.h();
            if (rememberedFocusRequester == empty) {
                rememberedFocusRequester = FocusRequesters.rememberFocusRequester(composerImpl);
            }
            w1.d0_2 focusRequester = (w1.d0_2) rememberedFocusRequester;
            FocusEntryRegistry focusEntryRegistry = (FocusEntryRegistry) composerImpl.d(PelroBexPilotKt.routeRegistryLocal);
            boolean registryChanged = composerImpl.n(focusEntryRegistry);
            Object rememberedFocusEntry = composerImpl.h();
            // Rebuilt when the registry from routeRegistryLocal changes, so the entry is tied to
            // the current registry and to this screen's focusRequester. e1_2.b is keyed on that
            // same registry.
            if (registryChanged || rememberedFocusEntry == empty) {
                rememberedFocusEntry = new FocusEntryEffect(focusEntryRegistry, focusRequester, 2);
                composerImpl.H(rememberedFocusEntry);
            }
            e1_2.b(focusEntryRegistry, (tj.l_2) rememberedFocusEntry, composerImpl);
            x.k2_2 scrollState = x.n_2.s(composerImpl);
            r1.s_2 modifier = r1.s_2.a;
            r1.t_2 columnModifier = androidx.compose.foundation.layout.l_2.j(x.n_2.v(modifier, scrollState), 6);
            androidx.compose.foundation.layout.b0_2 verticalArrangement = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(4), r1.c_2.m, composerImpl, 6);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            e3_2 currentCompositionLocalMap = composerImpl.S();
            r1.t_2 itemModifier = rb.a_2.H(composerImpl, columnModifier);
            r2.h0_2 nodeConstructor = r2.k.b;
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.N(nodeConstructor);
            } else {
                composerImpl.E();
            }
            // These b1.m_2 calls pass the arrangement, the locals map, the key hash and the
            // modifier computed above, each paired with an r2.k entry.
            b1.m_2.s(composerImpl, verticalArrangement, r2.k.f);
            b1.m_2.s(composerImpl, currentCompositionLocalMap, r2.k.e);
            b1.m_2.l(composerImpl, compositeKeyHash, r2.k.h);
            b1.m_2.p(composerImpl, r2.k.i);
            b1.m_2.s(composerImpl, itemModifier, r2.k.c);
            // Section headings take fixed slots from SyncProgressComposables and have no action.
            SectionHeading.renderSectionHeading(null, SyncProgressComposables.itemSlot17, null, null, null, composerImpl, 48, 61);
            // Only this first row carries focusRequester, so the focus entry registered above
            // points at the skip toggle.
            r1.t_2 itemModifier2 = w1.e_2.k(modifier, focusRequester);
            // The toggle captures skipEnabled as a plain boolean, so it must be rebuilt when that
            // flag or prefs changes.
            boolean changedInstance2 = composerImpl.n(prefs) | composerImpl.e(skipEnabled);
            Object rememberedToggle = composerImpl.h();
            if (changedInstance2 || rememberedToggle == empty) {
                rememberedToggle = new PreferenceToggleAction(prefs, skipEnabled, 4);
                composerImpl.H(rememberedToggle);
            }
            BottomSheet.settingsItem((tj.a_2) rememberedToggle, SyncProgressComposables.itemSlot20, itemModifier2, false, null, k1.f_2.e(-286603088, new BooleanLabel(4, skipEnabled), composerImpl), null, null, composerImpl, 1572912, 440);
            // Keyed on the intro ordinal because the saver stores the mode it was built with. With
            // intro at ordinal 0, a click saves ordinal 1. Only after a rebuild with the new mode
            // does the next click save ordinal 2 instead of ordinal 1 again.
            boolean changedInstance3 = composerImpl.n(prefs) | composerImpl.k(intro.ordinal());
            Object rememberedIntroSaver = composerImpl.h();
            if (changedInstance3 || rememberedIntroSaver == empty) {
                rememberedIntroSaver = new SegmentActionSaver(prefs, intro, 0);
                composerImpl.H(rememberedIntroSaver);
            }
            BottomSheet.settingsItem((tj.a_2) rememberedIntroSaver, SyncProgressComposables.itemSlot21, null, false, null, k1.f_2.e(-1488759015, new IntroSkipModeLabel(intro, 1), composerImpl), null, null, composerImpl, 1572912, 444);
            // Same as the intro row, but with kind 1 so the saver writes the outro key.
            boolean changedInstance4 = composerImpl.n(prefs) | composerImpl.k(outro.ordinal());
            Object rememberedOutroSaver = composerImpl.h();
            if (changedInstance4 || rememberedOutroSaver == empty) {
                rememberedOutroSaver = new SegmentActionSaver(prefs, outro, 1);
                composerImpl.H(rememberedOutroSaver);
            }
            BottomSheet.settingsItem((tj.a_2) rememberedOutroSaver, SyncProgressComposables.itemSlot22, null, false, null, k1.f_2.e(-1881757960, new IntroSkipModeLabel(outro, 0), composerImpl), null, null, composerImpl, 1572912, 444);
            // Rebuilt when the shown delay or prefs changes, so the action starts from the delay
            // that is on screen.
            boolean changedInstance5 = composerImpl.k(skipDelaySec) | composerImpl.n(prefs);
            Object rememberedDelayAction = composerImpl.h();
            if (changedInstance5 || rememberedDelayAction == empty) {
                rememberedDelayAction = new androidx.compose.foundation.text.selection.f0_2(skipDelaySec, 3, prefs);
                composerImpl.H(rememberedDelayAction);
            }
            // SkipSecondsLabel gets the same value the action was built with, so the label and the
            // action agree on each pass.
            BottomSheet.settingsItem((tj.a_2) rememberedDelayAction, SyncProgressComposables.itemSlot23, null, false, null, k1.f_2.e(2020210391, new SkipSecondsLabel(skipDelaySec), composerImpl), null, null, composerImpl, 1572912, 444);
            SectionHeading.renderSectionHeading(null, SyncProgressComposables.itemSlot24, null, null, null, composerImpl, 48, 61);
            SectionHeading.renderSectionHeading(null, SyncProgressComposables.itemSlot25, null, null, null, composerImpl, 48, 61);
            // Keyed only on the view model. These actions get the state holders themselves, not a
            // snapshot of their values, so they need no rebuild when those values change.
            boolean changedInstance6 = composerImpl.n(autoNextViewModel);
            Object rememberedEnabledToggle = composerImpl.h();
            if (changedInstance6 || rememberedEnabledToggle == empty) {
                rememberedEnabledToggle = new AutoNextToggleAction(autoNextViewModel, autoNextEnabledState, 0);
                composerImpl.H(rememberedEnabledToggle);
            }
            // StateLabelFunction kinds 19 and 20 each read the state holder passed with them.
            BottomSheet.settingsItem((tj.a_2) rememberedEnabledToggle, SyncProgressComposables.itemSlot26, null, false, null, k1.f_2.e(1627211446, new StateLabelFunction(autoNextEnabledState, 19), composerImpl), null, null, composerImpl, 1572912, 444);
            boolean changedInstance7 = composerImpl.n(autoNextViewModel);
            Object rememberedDelayToggle = composerImpl.h();
            if (changedInstance7 || rememberedDelayToggle == empty) {
                rememberedDelayToggle = new AutoNextToggleAction(autoNextViewModel, autoNextDelayState, 1);
                composerImpl.H(rememberedDelayToggle);
            }
            BottomSheet.settingsItem((tj.a_2) rememberedDelayToggle, SyncProgressComposables.itemSlot27, null, false, null, k1.f_2.e(1234212501, new StateLabelFunction(autoNextDelayState, 20), composerImpl), null, null, composerImpl, 1572912, 444);
            SectionHeading.renderSectionHeading(null, SyncProgressComposables.itemSlot18, null, null, null, composerImpl, 48, 61);
            composerImpl.P(-287174705);
            composerImpl.X(false);
            SectionHeading.renderSectionHeading(null, SyncProgressComposables.itemSlot19, null, null, null, composerImpl, 48, 61);
            composerImpl.X(true);
        } else {
            composerImpl.y();
        }
        // When Z returns a scope, a PlayerSettingsLambda holding changedFlags and kind 15 is
        // stored in its d field. With no scope, nothing is stored.
        m3_2 restartScope = composerImpl.Z();
        if (restartScope != null) {
            restartScope.d = new PlayerSettingsLambda(changedFlags, 15);
        }
    }

    /**
     * Steps to the next entry by ordinal, taking (ordinal + 1) modulo entries.c(). If c() gives 3,
     * ordinal 2 wraps to 0 and ordinal 0 moves to 1.
     */
    public static final IntroSkipMode nextMode(IntroSkipMode introSkipMode) {
        ij.b_2 entries = IntroSkipMode.ENTRIES;
        return (IntroSkipMode) entries.get((introSkipMode.ordinal() + 1) % entries.c());
    }
}
