/*
 * Composes the subtitle settings screen. It resolves a SubtitlePrefs object, reads its c value
 * into subtitleState, then lays out a column holding a preview, a note and a scrolling inner
 * column. The inner column holds five option rows, a shadow line, a reset button and a footer. The
 * prefs, the coroutine scope, a one-element dialog holder, five focus requesters and the click
 * lambdas are built only when h() returns the empty marker or their inputs report a change.
 * replaceDialog and launchFocusRequest are small helpers over the dialog holder and a requester.
 */
package app.settings5;

import android.content.Context;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.ui.platform.a1_2;

import app.media.internal.c4_2;
import app.media.internal.e1_2;
import app.media.internal.e3_2;
import app.media.internal.k2_2;
import app.media.internal.m3_2;

import com.garretec.tv.R;

import app.remote.SubtitlePrefs;

import app.tasks2.o1_2;

import zi.y0_2;

public abstract class SubtitleSettingsKt {
    /**
     * changed is passed to F, both masked to bit 0 and tested for non-zero. When F refuses, only
     * y() runs. The restart lambda at the end is attached either way.
     */
    public static final void SubtitleSettingsScreen(int changed, b1.v_2 composer) {
        b1.a0_2 composerImpl = composer.s(1389976795);
        if (composerImpl.F(changed & 1, changed != 0)) {
            Context context = (Context) composerImpl.d(a1_2.b);
            iw.a_2 koinScope = uj.j_2.g(composerImpl, -1168520582, composerImpl, -1633490746);
            // The | operator, not ||, keeps both O calls running on every pass, whatever the first
            // returns.
            boolean scopeChanged = composerImpl.O(null) | composerImpl.O(koinScope);
            Object prefsValue = composerImpl.h();
            b1.f_2 empty = b1.u_2.a;
            if (scopeChanged || prefsValue == empty) {
                // Prefs are resolved by class through koinScope.a and rebuilt only when the scope
                // check or the empty marker calls for it.
                prefsValue = koinScope.a(uj.e0_2.a.b(SubtitlePrefs.class), null, null);
                composerImpl.H(prefsValue);
            }
            composerImpl.X(false);
            composerImpl.X(false);
            SubtitlePrefs subtitlePrefs = (SubtitlePrefs) prefsValue;
            k2_2 subtitleState = b1.m_2.g(subtitlePrefs.c, composerImpl);
            pelrobex.FocusEntryRegistry registry = (pelrobex.FocusEntryRegistry) composerImpl.d(pelrobex.FocusEntryLocals.b);
            Object scopeValue = composerImpl.h();
            // The scope is built only on the empty marker, never for a change in inputs. One
            // coroutine context therefore serves every later pass.
            if (scopeValue == empty) {
                fj.j_2 coroutineContext = composerImpl.B();
                c4_2 scopeHolder = new c4_2(coroutineContext);
                composerImpl.H(scopeHolder);
                scopeValue = scopeHolder;
            }
            vm.f0_2 scope = (vm.f0_2) scopeValue;
            Object dialogValue = composerImpl.h();
            if (dialogValue == empty) {
                // A one-element array lets the row lambdas and replaceDialog share a dialog slot
                // that can be swapped in place. The array is built once, so it stays the same
                // object afterwards.
                dialogValue = new androidx.appcompat.app.r_2[1];
                composerImpl.H(dialogValue);
            }
            androidx.appcompat.app.r_2[] dialogHolder = (androidx.appcompat.app.r_2[]) dialogValue;
            Object requesterValue = composerImpl.h();
            // The five requester reads call h() in a fixed sequence and fall back to jk.b_2.x only
            // on the empty marker. Keep the sequence and count unchanged so each row keeps getting
            // the value from the same position.
            w1.d0_2 sizeRequester = (w1.d0_2) (requesterValue == empty ? jk.b_2.x(composerImpl) : requesterValue);
            requesterValue = composerImpl.h();
            w1.d0_2 row2Requester = (w1.d0_2) (requesterValue == empty ? jk.b_2.x(composerImpl) : requesterValue);
            requesterValue = composerImpl.h();
            w1.d0_2 row3Requester = (w1.d0_2) (requesterValue == empty ? jk.b_2.x(composerImpl) : requesterValue);
            requesterValue = composerImpl.h();
            w1.d0_2 row4Requester = (w1.d0_2) (requesterValue == empty ? jk.b_2.x(composerImpl) : requesterValue);
            requesterValue = composerImpl.h();
            w1.d0_2 row5Requester = (w1.d0_2) (requesterValue == empty ? jk.b_2.x(composerImpl) : requesterValue);
            boolean dialogChanged = composerImpl.n(dialogHolder);
            Object dismissEffect = composerImpl.h();
            if (dialogChanged || dismissEffect == empty) {
                dismissEffect = new i_2(dialogHolder, 1);
                composerImpl.H(dismissEffect);
            }
            tj.l_2 dismissOnDispose = (tj.l_2) dismissEffect;
            // The first effect is keyed on the constant y0_2.a. The one below is keyed on
            // registry, so only its key can differ between passes.
            e1_2.b(y0_2.a, dismissOnDispose, composerImpl);
            boolean registryChanged = composerImpl.n(registry);
            Object registerEffect = composerImpl.h();
            if (registryChanged || registerEffect == empty) {
                // Only sizeRequester is handed to the registry lambda, so the size row is the
                // entry that gets registered.
                registerEffect = new a_2(registry, sizeRequester, 3);
                composerImpl.H(registerEffect);
            }
            e1_2.b(registry, (tj.l_2) registerEffect, composerImpl);
            // This logs on every pass that runs the body, not just the first.
            pw.c_2.a.f("[PelroBexPilot][L1] screen composed entry=settings.subtitle.size auto-entry-focus=suppressed reason=first_compose_tab_passby_guard");
            // This 6 is reused as column padding, the preview's start padding, the note's side
            // padding, and vertical padding for the shadow line and the footer.
            float spacing = 6;
            r1.s_2 modifier = r1.s_2.a;
            r1.t_2 columnModifier = androidx.compose.foundation.layout.l_2.j(modifier, spacing);
            float gap = 4;
            androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(gap);
            r1.f_2 centerStart = r1.c_2.m;
            androidx.compose.foundation.layout.b0_2 columnPolicy = androidx.compose.foundation.layout.z_2.a(arrangement, centerStart, composerImpl, 6);
            // Node setup follows a fixed order. The hash and locals are read, the modifier is
            // built, and u() is called. Then N with the factory or E is called, and the r2.k
            // setters apply policy, locals, hash and modifier. The scrolling column repeats the
            // same order.
            int keyHash = Long.hashCode(composerImpl.T);
            e3_2 locals = composerImpl.S();
            r1.t_2 materialized = rb.a_2.H(composerImpl, columnModifier);
            r2.l_2.t.getClass();
            r2.h0_2 nodeFactory = r2.k.b;
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.N(nodeFactory);
            } else {
                composerImpl.E();
            }
            r2.j_2 setPolicy = r2.k.f;
            b1.m_2.s(composerImpl, columnPolicy, setPolicy);
            r2.j_2 setLocals = r2.k.e;
            b1.m_2.s(composerImpl, locals, setLocals);
            Integer keyHashBoxed = keyHash;
            r2.j_2 setHash = r2.k.h;
            b1.m_2.l(composerImpl, keyHashBoxed, setHash);
            r2.g_2 applyHash = r2.k.i;
            b1.m_2.p(composerImpl, applyHash);
            r2.j_2 setModifier = r2.k.c;
            b1.m_2.s(composerImpl, materialized, setModifier);
            pr.e_2.d(modifier, SyncProgressComposables.itemSlot28, null, null, null, composerImpl, 54, 60);
            // The preview is 280 wide with a start padding of 6. Its factory is built once, and
            // its update lambda is rebuilt when O flags subtitleState.
            r1.t_2 previewModifier = androidx.compose.foundation.layout.l_2.n(s1_2.k(modifier, 280), spacing, 0.0F, 0.0F, 0.0F, 14);
            Object previewFactory = composerImpl.h();
            if (previewFactory == empty) {
                previewFactory = new yg.o_2(8);
                composerImpl.H(previewFactory);
            }
            tj.l_2 previewFactoryLambda = (tj.l_2) previewFactory;
            boolean stateChanged = composerImpl.O(subtitleState);
            Object previewUpdate = composerImpl.h();
            if (stateChanged || previewUpdate == empty) {
                previewUpdate = new he.c_2(subtitleState, 3);
                composerImpl.H(previewUpdate);
            }
            v3.h_2.b(previewFactoryLambda, previewModifier, (tj.l_2) previewUpdate, composerImpl, 54, 0);
            String previewNote = x6.c_2.g0(R.string.subtitle_settings_preview_note, composerImpl);
            long textColor = y1.u_2.c;
            long noteSize = mh.c_2.z(12);
            // The note has padding of 6 on start and end and 10 at the bottom.
            ie.i_2.b(previewNote, androidx.compose.foundation.layout.l_2.n(modifier, spacing, 0.0F, spacing, 0.0F, 10), textColor, noteSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 3504, 0, 131056);
            r1.t_2 scrollModifier = x.n_2.v(modifier, x.n_2.s(composerImpl));
            androidx.compose.foundation.layout.b0_2 scrollPolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(gap),
                    centerStart, composerImpl, 6);
            int scrollKeyHash = Long.hashCode(composerImpl.T);
            e3_2 scrollLocals = composerImpl.S();
            r1.t_2 scrollMaterialized = rb.a_2.H(composerImpl, scrollModifier);
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.N(nodeFactory);
            } else {
                composerImpl.E();
            }
            b1.m_2.s(composerImpl, scrollPolicy, setPolicy);
            b1.m_2.s(composerImpl, scrollLocals, setLocals);
            // This single call covers the hash steps that the outer column does with two calls.
            uj.j_2.l(scrollKeyHash, composerImpl, setHash, composerImpl, applyHash);
            b1.m_2.s(composerImpl, scrollMaterialized, setModifier);
            // Only the size row gets the extra yg.o_2(7) focus-property lambda. The other four
            // rows get only their requester.
            r1.t_2 sizeRowModifier = w1.e_2.k(modifier, sizeRequester);
            Object sizeFocusProperties = composerImpl.h();
            if (sizeFocusProperties == empty) {
                sizeFocusProperties = new yg.o_2(7);
                composerImpl.H(sizeFocusProperties);
            }
            r1.t_2 sizeRowFocusModifier = w1.e_2.t(sizeRowModifier, (tj.l_2) sizeFocusProperties);
            // Each row's click lambda is rebuilt when any of its five inputs reports a change. The
            // last o0_2 argument picks the row, from 0 for size to 4. For example, the third row
            // passes 2.
            boolean sizeRowChanged = composerImpl.n(dialogHolder) | composerImpl.n(context) | composerImpl.O(subtitleState) | composerImpl.n(scope) | composerImpl.n(subtitlePrefs);
            Object sizeRowClick = composerImpl.h();
            if (sizeRowChanged || sizeRowClick == empty) {
                sizeRowClick = new o0_2(context, subtitleState, sizeRequester, scope, subtitlePrefs, dialogHolder, 0);
                composerImpl.H(sizeRowClick);
            }
            // Each row's content lambda is a MediaProgressInfo over subtitleState, with indexes 8
            // to 12 following row order.
            me.c_2.a((tj.a_2) sizeRowClick, SyncProgressComposables.itemSlot29, sizeRowFocusModifier, false, null, k1.f_2.e(536405068, new MediaProgressInfo(subtitleState, 8), composerImpl), null, null, composerImpl,
                    1572912, 440);
            r1.t_2 row2Modifier = w1.e_2.k(modifier, row2Requester);
            boolean row2Changed = composerImpl.n(dialogHolder) | composerImpl.n(context) | composerImpl.O(subtitleState) | composerImpl.n(scope) | composerImpl.n(subtitlePrefs);
            Object row2Click = composerImpl.h();
            if (row2Changed || row2Click == empty) {
                row2Click = new o0_2(context, subtitleState, row2Requester, scope, subtitlePrefs, dialogHolder, 1);
                composerImpl.H(row2Click);
            }
            me.c_2.a((tj.a_2) row2Click, SyncProgressComposables.chipSlot0, row2Modifier, false, null, k1.f_2.e(-291331339, new MediaProgressInfo(subtitleState, 9), composerImpl), null, null,
                    composerImpl, 1572912, 440);
            r1.t_2 row3Modifier = w1.e_2.k(modifier, row3Requester);
            boolean row3Changed = composerImpl.n(dialogHolder) | composerImpl.n(context) | composerImpl.O(subtitleState) | composerImpl.n(scope) | composerImpl.n(subtitlePrefs);
            Object row3Click = composerImpl.h();
            if (row3Changed || row3Click == empty) {
                row3Click = new o0_2(context, subtitleState, row3Requester, scope, subtitlePrefs, dialogHolder, 2);
                composerImpl.H(row3Click);
            }
            me.c_2.a((tj.a_2) row3Click, SyncProgressComposables.chipSlot1, row3Modifier, false, null, k1.f_2.e(-718601068, new MediaProgressInfo(subtitleState, 10), composerImpl), null, null,
                    composerImpl, 1572912, 440);
            r1.t_2 row4Modifier = w1.e_2.k(modifier, row4Requester);
            boolean row4Changed = composerImpl.n(dialogHolder) | composerImpl.n(context) | composerImpl.O(subtitleState) | composerImpl.n(scope) | composerImpl.n(subtitlePrefs);
            Object row4Click = composerImpl.h();
            if (row4Changed || row4Click == empty) {
                row4Click = new o0_2(context, subtitleState, row4Requester, scope, subtitlePrefs, dialogHolder, 3);
                composerImpl.H(row4Click);
            }
            me.c_2.a((tj.a_2) row4Click, SyncProgressComposables.chipSlot2, row4Modifier, false, null, k1.f_2.e(-1145870797, new MediaProgressInfo(subtitleState, 11), composerImpl), null, null,
                    composerImpl, 1572912, 440);
            r1.t_2 row5Modifier = w1.e_2.k(modifier, row5Requester);
            boolean row5Changed = composerImpl.n(dialogHolder) | composerImpl.n(context) | composerImpl.O(subtitleState) | composerImpl.n(scope) | composerImpl.n(subtitlePrefs);
            Object row5Click = composerImpl.h();
            if (row5Changed || row5Click == empty) {
                row5Click = new o0_2(context, subtitleState, row5Requester, scope, subtitlePrefs, dialogHolder, 4);
                composerImpl.H(row5Click);
            }
            me.c_2.a((tj.a_2) row5Click, SyncProgressComposables.chipSlot3, row5Modifier, false, null, k1.f_2.e(-1573140526, new MediaProgressInfo(subtitleState, 12), composerImpl), null, null,
                    composerImpl, 1572912, 440);
            // Two resource strings are joined by a full-width colon into one line.
            String shadowText = x6.c_2.g0(R.string.subtitle_settings_shadow, composerImpl) + "\uff1a" + x6.c_2.g0(R.string.subtitle_settings_shadow_unsupported, composerImpl);
            long shadowSize = mh.c_2.z(14);
            float margin = 12;
            ie.i_2.b(shadowText, androidx.compose.foundation.layout.l_2.n(modifier, margin, spacing, 0.0F, spacing, 4), textColor, shadowSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 3504, 0, 131056);
            boolean prefsChanged = composerImpl.n(subtitlePrefs);
            Object resetClick = composerImpl.h();
            if (prefsChanged || resetClick == empty) {
                // The reset lambda depends only on subtitlePrefs, so only that check rebuilds it.
                resetClick = new y0.g_2(7, subtitlePrefs);
                composerImpl.H(resetClick);
            }
            // The reset button gets no modifier, so none of the five requesters points at it.
            me.c_2.a((tj.a_2) resetClick, SyncProgressComposables.chipSlot4, null, false, null, null, null, null, composerImpl, 48, 508);
            String footer = x6.c_2.g0(R.string.subtitle_settings_footer, composerImpl);
            long footerSize = mh.c_2.z(12);
            ie.i_2.b(footer, androidx.compose.foundation.layout.l_2.m(modifier, margin, spacing, margin, 16), textColor, footerSize, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 3456, 0, 131056);
            // These two X(true) calls pair with the two node openings, inner column first. Keep
            // them in step with the u() calls above.
            composerImpl.X(true);
            composerImpl.X(true);
        } else {
            composerImpl.y();
        }
        // When Z() returns a scope, its d is set to a PlayerSettingsLambda carrying changed and
        // 16, in both branches.
        m3_2 restartScope = composerImpl.Z();
        if (restartScope != null) {
            restartScope.d = new PlayerSettingsLambda(changed, 16);
        }
    }

    /** Dismisses the dialog currently held, if any, and keeps the new one in its place. */
    public static final void replaceDialog(androidx.appcompat.app.r_2[] dialogHolder, androidx.appcompat.app.r_2 dialog) {
        // Only index 0 of the array is read or written.
        androidx.appcompat.app.r_2 current = dialogHolder[0];
        if (current != null) {
            current.dismiss();
        }
        dialogHolder[0] = dialog;
    }

    public static final void launchFocusRequest(vm.f0_2 scope, w1.d0_2 requester) {
        // The requester is wrapped in an o1_2 with mode 22 and handed to vm.i0_2.p on scope, with
        // two nulls and 3.
        vm.i0_2.p(scope, null, null, new o1_2(requester, null, 22), 3);
    }
}
