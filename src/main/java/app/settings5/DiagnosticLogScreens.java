/*
 * Builds the screens of a diagnostic-log upload dialog: a confirm step, a ready step with an
 * upload button, success and error steps, a section title, a shared action button, and the dialog
 * wrapper that picks up an UploadViewModel and its state. Each function folds parameter checks
 * into a dirty bit mask, then either emits its content or calls y(), and finally stores a lambda
 * holding its own arguments in the scope returned by Z(). ConfirmDialog, ReadyContent and
 * ErrorContent obtain a focus requester, register it through FocusHost and attach it to their
 * first ActionButton. Every ActionButton uses dialogColors.
 */
package app.settings5;

import androidx.compose.foundation.layout.l1_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.k1_2;

import app.animation3.RestartLambda;
import app.channelsync.FocusStateCallback;
import app.dialog.CancelChecker;
import app.licenses.LicenseScreenLambda;
import app.navigation.ComposeWrapperLambda;
import app.navigation.ScreenLambda;
import app.screen.ComposeContentLambda;
import app.screen.ComposeLambdaDispatch;
import app.server.ActionLambda;
import app.settings2.SlotContent;
import app.settings4.KeyEventHandler;
import app.tasks.FilesViewModel;
import app.settings3.UploadViewModel;

import app.media.internal.e1_2;
import app.media.internal.e3_2;
import app.media.internal.k2_2;
import app.media.internal.m3_2;

import com.garretec.tv.R;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DiagnosticLogScreens {
    // Colors shared by every action button of the diagnostic log screens
    public static final je.c_2 dialogColors;

    static {
        // Built once at class load. ActionButton passes this single instance, so any change here
        // affects the confirm, cancel, upload and retry buttons alike.
        long sharedColor = y1.u_2.e;
        dialogColors = new je.c_2(y1.c0_2.d(0xFF18181FL), sharedColor, sharedColor, y1.u_2.b, y1.c0_2.d(0xFF18181FL), y1.u_2.c);
    }

    /**
     * Remembers one FilesViewModel built from focusRequester, created only while the remembered
     * slot is empty, and hands it with the requester to e1_2.d. Every caller here passes 6, so
     * (changed & 3) is 2 and F receives false as its second argument.
     */
    public static final void FocusHost(final w1.d0_2 focusRequester, b1.v_2 composer, final int changed) {
        b1.a0_2 composerImpl = composer.s(1398364208);
        if (composerImpl.F(changed & 1, (changed & 3) != 2)) {
            Object remembered = composerImpl.h();
            if (remembered == b1.u_2.a) {
                remembered = new FilesViewModel(focusRequester, null, 16);
                composerImpl.H(remembered);
            }
            e1_2.d(composerImpl, focusRequester, (tj.p_2) remembered);
        } else {
            composerImpl.y();
        }
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            // The stored lambda carries changed and focusRequester. If this function's parameters
            // change, the arguments given to RestartLambda must change with them; the same holds
            // for every function below.
            scope.d = new RestartLambda(changed, 5, focusRequester);
        }
    }

    /**
     * Only onConfirm is folded into dirty, as 4 when n reports a change and 2 otherwise. Worked
     * example: with changed 16 and onConfirm unchanged, dirty is 18, (18 & 0x13) is 18, and F gets
     * false.
     */
    public static final void ConfirmDialog(final tj.a_2 onConfirm, final tj.a_2 onCancel, b1.v_2 composer, final int changed) {
        b1.a0_2 composerImpl = composer.s(296340071);
        int dirty = changed | (composerImpl.n(onConfirm) ? 4 : 2);
        if (composerImpl.F(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composerImpl.h();
            // Reuses the remembered requester when the slot is filled; otherwise jk.b_2.x supplies
            // one. The same requester goes to FocusHost and to the confirm ActionButton, while the
            // cancel button gets null.
            w1.d0_2 focusRequester = (w1.d0_2) (remembered == b1.u_2.a ? jk.b_2.x(composerImpl) : remembered);
            FocusHost(focusRequester, composerImpl, 6);
            r1.s_2 modifier = r1.s_2.a;
            r1.t_2 fillModifier = s1_2.c(modifier, 1.0f);
            // One spacing value is shared by the column and by the button row below.
            float spacing = 12;
            androidx.compose.foundation.layout.b0_2 columnPolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(spacing), r1.c_2.n, composerImpl, 54);
            // The column's layout steps run as follows: after u(), S chooses between N(factory)
            // and E(), then the policy, localMap, keyHash and materialized modifier are passed
            // with the r2.k setters. The row below repeats these steps, and the two X(true) calls
            // at the end match the two u() calls.
            int keyHash = Long.hashCode(composerImpl.T);
            e3_2 localMap = composerImpl.S();
            r1.t_2 materialized = rb.a_2.H(composerImpl, fillModifier);
            r2.l_2.t.getClass();
            r2.h0_2 factory = r2.k.b;
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.N(factory);
            } else {
                composerImpl.E();
            }
            // The setters are kept in locals because the row below passes the same ones.
            r2.j_2 setMeasurePolicy = r2.k.f;
            b1.m_2.s(composerImpl, columnPolicy, setMeasurePolicy);
            r2.j_2 setLocalMap = r2.k.e;
            b1.m_2.s(composerImpl, localMap, setLocalMap);
            r2.j_2 setKeyHash = r2.k.h;
            b1.m_2.l(composerImpl, Integer.valueOf(keyHash), setKeyHash);
            r2.g_2 applyNode = r2.k.i;
            b1.m_2.p(composerImpl, applyNode);
            r2.j_2 setModifier = r2.k.c;
            b1.m_2.s(composerImpl, materialized, setModifier);
            ie.i_2.b(x6.c_2.g0(R.string.diagnostic_log_confirm_title, composerImpl), null, y1.u_2.e, mh.c_2.z(18), e3.z_2.I, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026);
            ie.i_2.b(x6.c_2.g0(R.string.diagnostic_log_confirm_message, composerImpl), null, y1.u_2.d, mh.c_2.z(14), null, null, 0L, null, mh.c_2.z(20), 0, false, 0, 0, null, null, composerImpl, 3456, 6, 130034);
            // Row holding the confirm and cancel buttons
            n1_2 rowPolicy = l1_2.a(androidx.compose.foundation.layout.j_2.g(spacing), r1.c_2.j, composerImpl, 6);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            e3_2 rowLocalMap = composerImpl.S();
            r1.t_2 rowMaterialized = rb.a_2.H(composerImpl, modifier);
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.N(factory);
            } else {
                composerImpl.E();
            }
            b1.m_2.s(composerImpl, rowPolicy, setMeasurePolicy);
            b1.m_2.s(composerImpl, rowLocalMap, setLocalMap);
            // Receives rowKeyHash together with the setKeyHash and applyNode handles that the
            // column passed in two separate calls.
            uj.j_2.l(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
            b1.m_2.s(composerImpl, rowMaterialized, setModifier);
            // (dirty << 6) & 896 moves the onConfirm bit into ActionButton's onClick slot: 4 << 6
            // = 256 and 2 << 6 = 128. The added 48 presets the focusRequester bits, so
            // ActionButton skips that check. With 256, ActionButton's (dirty & 896) == 256 holds
            // and it builds a new KeyEventHandler.
            ActionButton(x6.c_2.g0(R.string.diagnostic_log_confirm, composerImpl), focusRequester, onConfirm, composerImpl, (dirty << 6) & 896 | 48);
            // 432 is 256 + 128 + 48, so the onClick and focusRequester bits are both preset and
            // ActionButton checks only label. Since 432 & 896 is 384, not 256, its key handler is
            // built only while the slot is empty.
            ActionButton(x6.c_2.g0(R.string.diagnostic_log_cancel, composerImpl), null, onCancel, composerImpl, 432);
            composerImpl.X(true);
            composerImpl.X(true);
        } else {
            composerImpl.y();
        }
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new SlotContent(onConfirm, onCancel, changed, 2);
        }
    }

    /**
     * onUpload is not folded into a dirty value, so only bits 1 and 2 of changed decide the F
     * call. For example, changed 2 gives false and changed 0 gives true.
     */
    public static final void ReadyContent(final tj.a_2 onUpload, b1.v_2 composer, final int changed) {
        b1.a0_2 composerImpl = composer.s(-2044469717);
        if (composerImpl.F(changed & 1, (changed & 3) != 2)) {
            Object remembered = composerImpl.h();
            w1.d0_2 focusRequester = (w1.d0_2) (remembered == b1.u_2.a ? jk.b_2.x(composerImpl) : remembered);
            FocusHost(focusRequester, composerImpl, 6);
            r1.t_2 fillModifier = s1_2.c(r1.s_2.a, 1.0f);
            float spacing = 12;
            androidx.compose.foundation.layout.b0_2 columnPolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(spacing), r1.c_2.n, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.T);
            e3_2 localMap = composerImpl.S();
            r1.t_2 materialized = rb.a_2.H(composerImpl, fillModifier);
            r2.l_2.t.getClass();
            r2.h0_2 factory = r2.k.b;
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.N(factory);
            } else {
                composerImpl.E();
            }
            b1.m_2.s(composerImpl, columnPolicy, r2.k.f);
            b1.m_2.s(composerImpl, localMap, r2.k.e);
            b1.m_2.l(composerImpl, Integer.valueOf(keyHash), r2.k.h);
            b1.m_2.p(composerImpl, r2.k.i);
            b1.m_2.s(composerImpl, materialized, r2.k.c);
            ie.i_2.b(x6.c_2.g0(R.string.diagnostic_log_ready_hint, composerImpl), null, y1.u_2.d, mh.c_2.z(16), null, null, 0L, new l3.k(3), 0L, 0, false, 0, 0, null, null, composerImpl, 3456, 0, 130546);
            ActionButton(x6.c_2.g0(R.string.diagnostic_log_upload_server, composerImpl), focusRequester, onUpload, composerImpl, 432);
            composerImpl.X(true);
        } else {
            composerImpl.y();
        }
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new ActionLambda(onUpload, changed, 3);
        }
    }

    /**
     * Unlike the confirm, ready and error steps, this step obtains no focus requester and has no
     * button. content adds 4 to dirty when O reports a change and 2 otherwise.
     */
    public static final void SuccessContent(final String content, b1.v_2 composer, final int changed) {
        b1.a0_2 composerImpl = composer.s(-1299289853);
        int dirty = changed | (composerImpl.O(content) ? 4 : 2);
        if (composerImpl.F(dirty & 1, (dirty & 3) != 2)) {
            r1.s_2 modifier = r1.s_2.a;
            r1.t_2 fillModifier = s1_2.c(modifier, 1.0f);
            androidx.compose.foundation.layout.b0_2 columnPolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(12), r1.c_2.n, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.T);
            e3_2 localMap = composerImpl.S();
            r1.t_2 materialized = rb.a_2.H(composerImpl, fillModifier);
            r2.l_2.t.getClass();
            r2.h0_2 factory = r2.k.b;
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.N(factory);
            } else {
                composerImpl.E();
            }
            b1.m_2.s(composerImpl, columnPolicy, r2.k.f);
            b1.m_2.s(composerImpl, localMap, r2.k.e);
            b1.m_2.l(composerImpl, Integer.valueOf(keyHash), r2.k.h);
            b1.m_2.p(composerImpl, r2.k.i);
            b1.m_2.s(composerImpl, materialized, r2.k.c);
            rb.a_2.a(wj.b_2.P(R.drawable.ic_check_circle, composerImpl), null, s1_2.g(modifier, 48), y1.c0_2.d(0xFF4CAF50L), composerImpl, 3512, 0);
            ie.i_2.b(x6.c_2.g0(R.string.diagnostic_log_upload_success, composerImpl), null, y1.u_2.e, mh.c_2.z(18), e3.z_2.I, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026);
            // (dirty & 14) forwards the bits for content to the text call that shows it.
            ie.i_2.b(content, null, y1.u_2.d, mh.c_2.z(14), null, null, 0L, new l3.k(3), 0L, 0, false, 0, 0, null, null, composerImpl, (dirty & 14) | 3456, 0, 130546);
            composerImpl.X(true);
        } else {
            composerImpl.y();
        }
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new LicenseScreenLambda(content, changed, 4);
        }
    }

    /**
     * message adds 4 or 2 and onRetry adds 32 or 16. With both unchanged and changed 0, dirty is
     * 18, so (dirty & 0x13) is 18 and F gets false. Either argument changing turns 2 into 4 or 16
     * into 32 and makes it true.
     */
    public static final void ErrorContent(final String message, final tj.a_2 onRetry, b1.v_2 composer, final int changed) {
        b1.a0_2 composerImpl = composer.s(1823830420);
        int dirty = changed | (composerImpl.O(message) ? 4 : 2) | (composerImpl.n(onRetry) ? 32 : 16);
        if (composerImpl.F(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composerImpl.h();
            w1.d0_2 focusRequester = (w1.d0_2) (remembered == b1.u_2.a ? jk.b_2.x(composerImpl) : remembered);
            FocusHost(focusRequester, composerImpl, 6);
            r1.s_2 modifier = r1.s_2.a;
            r1.t_2 fillModifier = s1_2.c(modifier, 1.0f);
            float spacing = 12;
            androidx.compose.foundation.layout.b0_2 columnPolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(spacing), r1.c_2.n, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.T);
            e3_2 localMap = composerImpl.S();
            r1.t_2 materialized = rb.a_2.H(composerImpl, fillModifier);
            r2.l_2.t.getClass();
            r2.h0_2 factory = r2.k.b;
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.N(factory);
            } else {
                composerImpl.E();
            }
            b1.m_2.s(composerImpl, columnPolicy, r2.k.f);
            b1.m_2.s(composerImpl, localMap, r2.k.e);
            b1.m_2.l(composerImpl, Integer.valueOf(keyHash), r2.k.h);
            b1.m_2.p(composerImpl, r2.k.i);
            b1.m_2.s(composerImpl, materialized, r2.k.c);
            rb.a_2.a(wj.b_2.P(R.drawable.ic_error, composerImpl), null, s1_2.g(modifier, 48), y1.c0_2.d(0xFFE53935L), composerImpl, 3512, 0);
            // (dirty & 14) forwards the bits for message to the text call.
            ie.i_2.b(message, null, y1.c0_2.d(0xFFE53935L), mh.c_2.z(15), null, null, 0L, new l3.k(3), 0L, 0, false, 0, 0, null, null, composerImpl, (dirty & 14) | 3456, 0, 130546);
            // (dirty << 3) & 896 moves onRetry's bit into the onClick slot: 32 << 3 = 256 and 16
            // << 3 = 128. The 48 presets the focusRequester bits.
            ActionButton(x6.c_2.g0(R.string.diagnostic_log_retry, composerImpl), focusRequester, onRetry, composerImpl, (dirty << 3) & 896 | 48);
            composerImpl.X(true);
        } else {
            composerImpl.y();
        }
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new ComposeLambdaDispatch(message, onRetry, changed, 24);
        }
    }

    /**
     * Each argument is checked only when its slot in changed is zero: 6 for label, 48 for
     * focusRequester, 384 for onClick. Otherwise the caller's bits are kept as given. Both ways of
     * starting dirty keep the other bits of changed.
     */
    public static final void ActionButton(final String label, final w1.d0_2 focusRequester, final tj.a_2 onClick, b1.v_2 composer, final int changed) {
        b1.a0_2 composerImpl = composer.s(-1108087464);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.O(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.O(focusRequester) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.n(onClick) ? 256 : 128;
        }
        // (dirty & 0x93) equals 146 only when bits 2, 16 and 128 are set and bit 1 is clear. For
        // example, label unchanged (2) with 432 gives 2 + 16 + 128 = 146, so F receives false.
        if (composerImpl.F(dirty & 1, (dirty & 0x93) != 146)) {
            Object remembered = composerImpl.h();
            b1.f_2 empty = b1.u_2.a;
            if (remembered == empty) {
                remembered = b1.m_2.o(Boolean.FALSE);
                composerImpl.H(remembered);
            }
            // Updated by the focus callback below and handed to the button content
            k2_2 focusedState = (k2_2) remembered;
            r1.t_2 buttonModifier = s1_2.h(r1.s_2.a, 160, 48);
            // Only a button given a requester gets w1.e_2.k; null leaves the modifier as it is,
            // which is how the cancel button is built.
            if (focusRequester != null) {
                buttonModifier = w1.e_2.k(buttonModifier, focusRequester);
            }
            // The focus callback is created once, while its slot is empty, and keeps writing to
            // the same focusedState.
            Object focusCallback = composerImpl.h();
            if (focusCallback == empty) {
                focusCallback = new FocusStateCallback(focusedState, 14);
                composerImpl.H(focusCallback);
            }
            r1.t_2 focusModifier = w1.e_2.t(buttonModifier, (tj.l_2) focusCallback);
            // True only when the onClick bits are 256. In that case KeyEventHandler is rebuilt so
            // it holds the current onClick; otherwise the remembered handler is kept once created.
            boolean onClickChanged = (dirty & 896) == 256;
            Object keyHandler = composerImpl.h();
            if (onClickChanged || keyHandler == empty) {
                keyHandler = new KeyEventHandler(1, onClick);
                composerImpl.H(keyHandler);
            }
            r1.t_2 keyModifier = k2.c_2.d(focusModifier, (tj.l_2) keyHandler);
            l0.d_2 shape = l0.e_2.a(8);
            // The content lambda reads label and the same focusedState that the focus callback
            // updates.
            k1.e_2 content = k1.f_2.e(355275238, new ComposeContentLambda(9, label, focusedState), composerImpl);
            // (dirty >> 6) & 14 shifts the onClick bits back down: 256 >> 6 = 4 and 128 >> 6 = 2.
            // onClick reaches the button both here directly and through keyHandler.
            i8.a_2.a(onClick, keyModifier, false, shape, dialogColors, null, content, composerImpl, (dirty >> 6) & 14 | 0xc30000, 76);
        } else {
            composerImpl.y();
        }
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new ComposeWrapperLambda(label, focusRequester, onClick, changed, 12);
        }
    }

    /**
     * Uses the same column steps with a spacing of 16. Both the 48-sized element from qh.c_2.J and
     * the title text use the color y1.u_2.e.
     */
    public static final void SectionTitle(final String title, b1.v_2 composer, final int changed) {
        b1.a0_2 composerImpl = composer.s(1480001481);
        int dirty = changed | (composerImpl.O(title) ? 4 : 2);
        if (composerImpl.F(dirty & 1, (dirty & 3) != 2)) {
            r1.s_2 modifier = r1.s_2.a;
            r1.t_2 fillModifier = s1_2.c(modifier, 1.0f);
            androidx.compose.foundation.layout.b0_2 columnPolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(16), r1.c_2.n, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.T);
            e3_2 localMap = composerImpl.S();
            r1.t_2 materialized = rb.a_2.H(composerImpl, fillModifier);
            r2.l_2.t.getClass();
            r2.h0_2 factory = r2.k.b;
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.N(factory);
            } else {
                composerImpl.E();
            }
            b1.m_2.s(composerImpl, columnPolicy, r2.k.f);
            b1.m_2.s(composerImpl, localMap, r2.k.e);
            b1.m_2.l(composerImpl, Integer.valueOf(keyHash), r2.k.h);
            b1.m_2.p(composerImpl, r2.k.i);
            b1.m_2.s(composerImpl, materialized, r2.k.c);
            long color = y1.u_2.e;
            qh.c_2.J(color, s1_2.g(modifier, 48), composerImpl, 54, 0);
            ie.i_2.b(title, null, color, mh.c_2.z(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, (dirty & 14) | 3456, 0, 131058);
            composerImpl.X(true);
        } else {
            composerImpl.y();
        }
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new LicenseScreenLambda(title, changed, 5);
        }
    }

    /**
     * dirty always has bit 16 set, so viewModel is never checked. (dirty & 0x13) is 18 exactly
     * when (changed & 3) is 2; for example, changed 2 gives dirty 18 and F gets false.
     */
    public static final void DiagnosticLogDialog(final tj.a_2 onDismiss, UploadViewModel viewModel, b1.v_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        b1.a0_2 composerImpl = composer.s(-215272273);
        int dirty = changed | 0x10;
        if (composerImpl.F(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.y0();
            // With bit 1 of changed set and f0() false, y() runs and the passed viewModel is kept.
            // In the other branch the resolved instance replaces whatever was passed.
            if ((changed & 1) != 0 && !composerImpl.f0()) {
                composerImpl.y();
            } else {
                // Resolves the view model from the current ViewModelStoreOwner when none was passed
                composerImpl.P(-1614864554);
                k1_2 owner = q5.a_2.a(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                p5.c_2 extras = androidx.media3.session.legacy.n_2.q(owner);
                iw.a_2 resolverScope = sv.b_2.a(composerImpl);
                f1_2 resolved = androidx.work.impl.a0_2.U(uj.e0_2.a.b(UploadViewModel.class), owner.i(), extras, resolverScope);
                composerImpl.X(false);
                viewModel = (UploadViewModel) resolved;
            }
            UploadViewModel currentViewModel = viewModel;
            composerImpl.Y();
            k2_2 uiState = b1.m_2.g(currentViewModel.state, composerImpl);
            Object remembered = composerImpl.h();
            b1.f_2 empty = b1.u_2.a;
            if (remembered == empty) {
                remembered = b1.m_2.o(Boolean.FALSE);
                composerImpl.H(remembered);
            }
            // Starts as false. This function passes it on to ScreenLambda without reading it.
            k2_2 flagState = (k2_2) remembered;
            Object effect = composerImpl.h();
            // Created once while the slot is empty, then passed to e1_2.d together with y0_2.a.
            if (effect == empty) {
                effect = new androidx.compose.ui.platform.f1_2(2, null, 2);
                composerImpl.H(effect);
            }
            tj.p_2 effectBlock = (tj.p_2) effect;
            e1_2.d(composerImpl, y0_2.a, effectBlock);
            // dismissAction is rebuilt whenever O reports that uiState changed, so CancelChecker
            // holds the current state object alongside onDismiss.
            boolean stateChanged = composerImpl.O(uiState);
            Object dismissAction = composerImpl.h();
            if (stateChanged || dismissAction == empty) {
                dismissAction = new CancelChecker(21, onDismiss, uiState);
                composerImpl.H(dismissAction);
            }
            // ScreenLambda receives the view model, its state, flagState and onDismiss. The flag
            // true and dismissAction go to a.a_2.c with it.
            a.a_2.c(true, (tj.a_2) dismissAction, null, k1.f_2.e(-233087683, new ScreenLambda(currentViewModel, uiState, flagState, onDismiss, 6), composerImpl), composerImpl, 3078);
            // Reassigning viewModel lets the lambda stored below capture the resolved instance
            // rather than the argument.
            viewModel = currentViewModel;
        } else {
            composerImpl.y();
        }
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new ComposeLambdaDispatch(onDismiss, viewModel, changed, 23);
        }
    }
}
