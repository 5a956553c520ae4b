/*
 * Builds the account settings screen, which either shows the signed-in account with one action
 * button or walks a signed-out user through QR-code pairing, and holds the routine that starts a
 * pairing for this device. AccountScreen resolves five services by class, subscribes to the token
 * store's account flow and the login manager's login flow, and branches its whole layout on the
 * signed-in flag. Side effects are keyed on those flows, on the pairing's QR content and on the
 * route. These effects drive the status text, the QR bitmap, focus registration and focus
 * requests. Button callbacks hold the same service instances and mutable holders that the screen
 * reads, so their changes feed back into later passes. registerDevice builds a device name and a
 * stable identifier, then launches a new pairing job only when the login manager is neither
 * creating a pairing nor signed in.
 */
package app.settings5;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.ui.platform.a1_2;

import api.AsyncTaskContinuation;
import api.AuthApi;
import api.PairingStatus;
import api.GarretecAccountState;
import api.SessionRecoveryManager;
import api.TokenStore;
import api.TvLoginState;
import api.TvQrLoginManager;

import app.listeners.SettingsSwitchContent;

import app.remote.MediaRepository;

import app.sheet.ModalSheet;

import app.media.internal.c4_2;
import app.media.internal.e1_2;
import app.media.internal.e3_2;
import app.media.internal.k2_2;
import app.media.internal.m3_2;
import app.media.internal.w1_2;
import app.media.internal.z4_2;

import com.garretec.tv.R;

import focus.FocusLocals;
import focus.FocusRegistry;

import java.util.Arrays;
import java.util.UUID;

import model.Account2;
import model.PairingInfo;

import app.navigation.NavEntry;
import navigation.NavigationLocals;
import navigation.NavigationStack;

import vm.b2_2;

import ym.j1_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds static members only and is never instantiated; both methods share the login manager, which
 * owns the pairing job and the login flow.
 */
public abstract class AccountScreenKt {

    public static final void AccountScreen(int changed, b1.v_2 parentComposer) {
        b1.a0_2 composer = parentComposer.s(-1106953011);
        // Everything up to the matching else belongs to the rendering path; the else branch only
        // calls y().
        if (composer.F(changed & 1, changed != 0)) {
            Context context = (Context) composer.d(a1_2.b);
            // Each of the five lookups below follows the same steps. A scope is fetched, the
            // service is requested by its class with null qualifiers, and the result is stored. A
            // new request is made only when the scope differs from the stored one or nothing has
            // been stored yet.
            iw.a_2 authApiScope = uj.j_2.g(composer, -1168520582, composer, -1633490746);
            boolean authApiScopeChanged = composer.O(null) | composer.O(authApiScope);
            Object rememberedAuthApi = composer.h();
            b1.f_2 empty = b1.u_2.a;
            if (authApiScopeChanged || rememberedAuthApi == empty) {
                rememberedAuthApi = authApiScope.a(uj.e0_2.a.b(AuthApi.class), null, null);
                composer.H(rememberedAuthApi);
            }
            composer.X(false);
            composer.X(false);
            AuthApi authApi = (AuthApi) rememberedAuthApi;
            iw.a_2 tokenStoreScope = uj.j_2.g(composer, -1168520582, composer, -1633490746);
            boolean tokenStoreScopeChanged = composer.O(null) | composer.O(tokenStoreScope);
            Object rememberedTokenStore = composer.h();
            if (tokenStoreScopeChanged || rememberedTokenStore == empty) {
                rememberedTokenStore = tokenStoreScope.a(uj.e0_2.a.b(TokenStore.class), null, null);
                composer.H(rememberedTokenStore);
            }
            composer.X(false);
            composer.X(false);
            TokenStore tokenStore = (TokenStore) rememberedTokenStore;
            iw.a_2 recoveryScope = uj.j_2.g(composer, -1168520582, composer, -1633490746);
            boolean recoveryScopeChanged = composer.O(null) | composer.O(recoveryScope);
            Object rememberedRecovery = composer.h();
            if (recoveryScopeChanged || rememberedRecovery == empty) {
                rememberedRecovery = recoveryScope.a(uj.e0_2.a.b(SessionRecoveryManager.class), null, null);
                composer.H(rememberedRecovery);
            }
            composer.X(false);
            composer.X(false);
            SessionRecoveryManager sessionRecoveryManager = (SessionRecoveryManager) rememberedRecovery;
            iw.a_2 loginManagerScope = uj.j_2.g(composer, -1168520582, composer, -1633490746);
            boolean loginManagerScopeChanged = composer.O(null) | composer.O(loginManagerScope);
            Object rememberedLoginManager = composer.h();
            if (loginManagerScopeChanged || rememberedLoginManager == empty) {
                rememberedLoginManager = loginManagerScope.a(uj.e0_2.a.b(TvQrLoginManager.class), null, null);
                composer.H(rememberedLoginManager);
            }
            composer.X(false);
            composer.X(false);
            TvQrLoginManager tvQrLoginManager = (TvQrLoginManager) rememberedLoginManager;
            iw.a_2 mediaScope = uj.j_2.g(composer, -1168520582, composer, -1633490746);
            boolean mediaScopeChanged = composer.O(null) | composer.O(mediaScope);
            Object rememberedMedia = composer.h();
            if (mediaScopeChanged || rememberedMedia == empty) {
                rememberedMedia = mediaScope.a(uj.e0_2.a.b(MediaRepository.class), null, null);
                composer.H(rememberedMedia);
            }
            composer.X(false);
            composer.X(false);
            MediaRepository mediaRepository = (MediaRepository) rememberedMedia;
            // Both flows are turned into readable holders here, and everything below reads them
            // through getValue(), so the screen follows the latest account and login state.
            k2_2 accountState = b1.m_2.g(tokenStore.accountFlow, composer);
            k2_2 loginState = b1.m_2.g(tvQrLoginManager.loginFlow, composer);
            // The coroutine scope is created once from the composer's context and never rebuilt,
            // so the signed-in action can launch work that outlives the click handler.
            Object rememberedScope = composer.h();
            if (rememberedScope == empty) {
                fj.j_2 coroutineContext = composer.B();
                c4_2 scopeHolder = new c4_2(coroutineContext);
                composer.H(scopeHolder);
                rememberedScope = scopeHolder;
            }
            vm.f0_2 coroutineScope = (vm.f0_2) rememberedScope;
            Object rememberedFocusRequester = composer.h();
            // The focus requester is taken from the stored value when present and otherwise
            // created by jk.b_2.x; it is attached to whichever primary button the current branch
            // shows.
            w1.d0_2 focusRequester =
                    (w1.d0_2) (rememberedFocusRequester == empty ? jk.b_2.x(composer) : rememberedFocusRequester);
            FocusRegistry focusRegistry = (FocusRegistry) composer.d(FocusLocals.LocalFocusRegistry);
            // The route of the navigation entry chosen by d0 is compared with the account route
            // string; if no entry is returned, the route is null and isCurrentRoute is false.
            NavEntry currentEntry = (NavEntry) kotlin.collections.s_2.d0(
                    ((NavigationStack) composer.d(NavigationLocals.LocalNavigationStack)).entries);
            boolean isCurrentRoute = Intrinsics.areEqual(currentEntry != null ? currentEntry.route : null, "/garretec-account");
            // signedIn and creating are snapshots taken in this pass; the effect keys and the
            // branch structure below depend on them, so a change to either flow produces a new
            // pass with new values.
            boolean signedIn = ((GarretecAccountState) accountState.getValue()).signedIn;
            boolean creating = ((TvLoginState) loginState.getValue()).status == PairingStatus.CREATING;
            // actionInProgress starts as false and is shared with the signed-in action handler,
            // which can flip it to disable the button while work runs.
            Object rememberedInProgress = composer.h();
            if (rememberedInProgress == empty) {
                rememberedInProgress = b1.m_2.o(Boolean.FALSE);
                composer.H(rememberedInProgress);
            }
            k2_2 actionInProgress = (k2_2) rememberedInProgress;
            Object rememberedBitmap = composer.h();
            if (rememberedBitmap == empty) {
                rememberedBitmap = b1.m_2.o(null);
                composer.H(rememberedBitmap);
            }
            z4_2 qrBitmap = (k2_2) rememberedBitmap;
            Object rememberedMessage = composer.h();
            String statusMessage = "";
            if (rememberedMessage == empty) {
                rememberedMessage = b1.m_2.o("");
                composer.H(rememberedMessage);
            }
            k2_2 extraMessage = (k2_2) rememberedMessage;
            // The main effect is rebuilt whenever the account or login holder, either snapshot
            // flag, or any of the service instances or the context changes. It receives the
            // message holder so it can write text that the signed-in branch shows below the
            // status.
            boolean effectChanged = composer.O(accountState) | composer.e(signedIn) | composer.O(loginState)
                    | composer.e(creating) | composer.n(tvQrLoginManager) | composer.n(context)
                    | composer.n(sessionRecoveryManager) | composer.n(tokenStore) | composer.n(authApi);
            Object rememberedEffect = composer.h();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new BuildDetailContinuation(signedIn, creating, sessionRecoveryManager, tokenStore,
                        authApi, context, accountState, loginState, tvQrLoginManager, extraMessage, null);
                composer.H(rememberedEffect);
            }
            // This effect is keyed on the constant y0_2.a, so it is keyed by that value rather
            // than by the account or login state; the continuation itself captures the current
            // flags.
            e1_2.d(composer, y0_2.a, (tj.p_2) rememberedEffect);
            PairingInfo pairing = ((TvLoginState) loginState.getValue()).pairing;
            // The QR content of the current pairing serves as the effect key, so a new pairing, or
            // the pairing going away, restarts the bitmap effect.
            String pairingKey = pairing != null ? pairing.qrContent() : null;
            boolean loginStateChanged = composer.O(loginState);
            Object rememberedQrEffect = composer.h();
            if (loginStateChanged || rememberedQrEffect == empty) {
                rememberedQrEffect = new ne.y_2(qrBitmap, loginState, null, 23);
                composer.H(rememberedQrEffect);
            }
            e1_2.d(composer, pairingKey, (tj.p_2) rememberedQrEffect);
            Boolean isCurrentRouteKey = Boolean.valueOf(isCurrentRoute);
            boolean focusRegistrationChanged = composer.e(isCurrentRoute) | composer.n(focusRegistry);
            Object rememberedRegistration = composer.h();
            if (focusRegistrationChanged || rememberedRegistration == empty) {
                rememberedRegistration = new FocusRegistration(1, focusRegistry, focusRequester, isCurrentRoute);
                composer.H(rememberedRegistration);
            }
            e1_2.a(focusRegistry, isCurrentRouteKey, (tj.l_2) rememberedRegistration, composer);
            PairingInfo currentPairing = ((TvLoginState) loginState.getValue()).pairing;
            String currentPairingKey = currentPairing != null ? currentPairing.qrContent() : null;
            // Five values key the focus request: the signed-in flag, the pairing's QR content, the
            // route flag, the creating flag and the busy flag. Any change, such as the busy flag
            // going from true back to false, relaunches the request so focus returns to the button
            // after it is re-enabled.
            Object[] focusKeys =
                    new Object[] {Boolean.valueOf(signedIn), currentPairingKey, Boolean.valueOf(isCurrentRoute),
                            Boolean.valueOf(creating), (Boolean) actionInProgress.getValue()};
            // The request lambda itself is rebuilt only for route or sign-in changes; the other
            // three keys only cause a relaunch of the existing lambda.
            boolean focusRequestChanged = composer.e(isCurrentRoute) | composer.e(signedIn);
            Object rememberedFocusRequest = composer.h();
            if (focusRequestChanged || rememberedFocusRequest == empty) {
                rememberedFocusRequest = new i6.c_2(isCurrentRoute, focusRequester, signedIn, null);
                composer.H(rememberedFocusRequest);
            }
            tj.p_2 focusRequest = (tj.p_2) rememberedFocusRequest;
            fj.j_2 applyContext = composer.B();
            // The array is copied to exactly five entries, matching focusKeys, before each key is
            // checked in turn.
            Object[] keys = Arrays.copyOf(focusKeys, 5);
            // Relaunches the focus request whenever any of the keys changes
            boolean keysChanged = false;
            for (Object key : keys) {
                keysChanged |= composer.O(key);
            }
            Object rememberedLaunch = composer.h();
            // A new w1_2 wrapping the applier context and the request is stored only when a key
            // changed or nothing is stored yet; otherwise the earlier launch stays in place.
            if (keysChanged || rememberedLaunch == empty) {
                composer.H(new w1_2(applyContext, focusRequest));
            }
            // The current account value keys this effect, so every new account state emitted by
            // the token store restarts it with the latest signed-in flag.
            GarretecAccountState accountValue = (GarretecAccountState) accountState.getValue();
            boolean accountEffectChanged = composer.O(accountState) | composer.e(signedIn);
            Object rememberedAccountEffect = composer.h();
            if (accountEffectChanged || rememberedAccountEffect == empty) {
                rememberedAccountEffect = new androidx.work.impl.n_2(signedIn, accountState, null);
                composer.H(rememberedAccountEffect);
            }
            e1_2.d(composer, accountValue, (tj.p_2) rememberedAccountEffect);
            // Five ordinals choose a status string: 3 gives confirmed, 4 success, 5 expired, 6
            // failed and 7 poll failed. Any other ordinal, for example 0, leaves statusMessage
            // empty, and the empty string suppresses every status line below.
            int ordinal = ((TvLoginState) loginState.getValue()).status.ordinal();
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            if (ordinal != 7) {
                                composer.P(-473420911);
                                composer.X(false);
                            } else {
                                composer.P(1370199552);
                                statusMessage = x6.c_2.g0(R.string.garretec_account_poll_failed, composer);
                                composer.X(false);
                            }
                        } else {
                            composer.P(1370196955);
                            statusMessage = x6.c_2.g0(R.string.garretec_account_failed, composer);
                            composer.X(false);
                        }
                    } else {
                        composer.P(1370194396);
                        statusMessage = x6.c_2.g0(R.string.garretec_account_expired, composer);
                        composer.X(false);
                    }
                } else {
                    composer.P(1370191804);
                    statusMessage = x6.c_2.g0(R.string.garretec_account_success, composer);
                    composer.X(false);
                }
            } else {
                composer.P(1370189150);
                statusMessage = x6.c_2.g0(R.string.garretec_account_confirmed, composer);
                composer.X(false);
            }
            x.k2_2 scrollState = x.n_2.s(composer);
            r1.s_2 modifier = r1.s_2.a;
            r1.t_2 scrollModifier = x.n_2.v(modifier, scrollState);
            // The same 12 is used as the outer padding and as the vertical gap between column
            // children, including the nested pairing column.
            float spacing = 12;
            r1.t_2 paddedModifier = androidx.compose.foundation.layout.l_2.j(scrollModifier, spacing);
            androidx.compose.foundation.layout.b0_2 columnMeasurePolicy =
                    androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                            r1.c_2.m, composer, 6);
            // The column node is either created with nodeConstructor or reused, depending on
            // composer.S. Its measure policy, local map, key hash and modifier are then applied in
            // this order; the pairing column repeats the same sequence.
            int compositeKeyHash = Long.hashCode(composer.T);
            e3_2 localMap = composer.S();
            r1.t_2 materialized = rb.a_2.H(composer, paddedModifier);
            r2.h0_2 nodeConstructor = r2.k.b;
            composer.u();
            if (composer.S) {
                composer.N(nodeConstructor);
            } else {
                composer.E();
            }
            r2.j_2 setMeasurePolicy = r2.k.f;
            b1.m_2.s(composer, columnMeasurePolicy, setMeasurePolicy);
            r2.j_2 setLocalMap = r2.k.e;
            b1.m_2.s(composer, localMap, setLocalMap);
            Integer keyHash = compositeKeyHash;
            r2.j_2 setKeyHash = r2.k.h;
            b1.m_2.l(composer, keyHash, setKeyHash);
            r2.g_2 applyKeyHash = r2.k.i;
            b1.m_2.p(composer, applyKeyHash);
            r2.j_2 setModifier = r2.k.c;
            b1.m_2.s(composer, materialized, setModifier);
            // The header row is drawn above both branches and receives the signed-in flag through
            // SettingsSwitchContent with tag 3.
            pr.e_2.d(null, SyncProgressComposables.itemSlot8, null,
                    k1.f_2.e(277737694, new SettingsSwitchContent(3, signedIn), composer), null, composer, 3120, 53);
            // The signed-in branch shows the account heading, the optional status and extra
            // messages, a spacer and one action button.
            if (signedIn) {
                composer.P(988409948);
                Account2 account = ((GarretecAccountState) accountState.getValue()).account;
                String accountName;
                // The display name falls back to a fixed string when either the account or its
                // displayName is null, so the heading is always formatted with a non-null
                // argument.
                if (account == null || (accountName = account.displayName()) == null) {
                    accountName = "Nordwave";
                }
                ie.i_2.b(x6.c_2.h0(R.string.garretec_account_signed_in, new Object[] {accountName}, composer), null, 0L,
                        mh.c_2.z(20), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                // The status line is emitted only when X0 is false for statusMessage; an empty
                // message, as left by an unhandled ordinal, produces no line.
                if (!kotlin.text.t_2.X0(statusMessage)) {
                    composer.P(-1907775460);
                    ie.i_2.b(statusMessage, null, 0L, mh.c_2.z(17), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3072, 0, 131062);
                } else {
                    composer.P(980906987);
                }
                composer.X(false);
                // The extra message comes from the holder that the main effect and the action
                // handler write to, and it is checked the same way as the status line.
                if (!kotlin.text.t_2.X0((String) extraMessage.getValue())) {
                    composer.P(-1907772803);
                    ie.i_2.b((String) extraMessage.getValue(), null, 0L, mh.c_2.z(17), null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3072, 0, 131062);
                } else {
                    composer.P(980906987);
                }
                composer.X(false);
                SyncProgressComposables.SectionSpacer(0, composer);
                r1.t_2 focusModifier = w1.e_2.k(modifier, focusRequester);
                // The button is disabled while actionInProgress is true, which stops a second
                // click from starting another action before the first finishes.
                boolean buttonEnabled = !(Boolean) actionInProgress.getValue();
                // The handler is rebuilt if any service, the coroutine scope, the account holder
                // or the context changes. It holds the same busy and extra-message holders that
                // this branch reads.
                boolean signedInActionChanged = composer.n(tvQrLoginManager) | composer.n(coroutineScope)
                        | composer.O(accountState) | composer.n(authApi) | composer.n(tokenStore)
                        | composer.n(mediaRepository) | composer.n(context);
                Object rememberedSignedInAction = composer.h();
                if (signedInActionChanged || rememberedSignedInAction == empty) {
                    SettingsEffectHandler signedInAction = new SettingsEffectHandler(tvQrLoginManager, coroutineScope,
                            actionInProgress, authApi, tokenStore, accountState, mediaRepository, extraMessage, context);
                    composer.H(signedInAction);
                    rememberedSignedInAction = signedInAction;
                }
                // The focus requester goes on this button, so the focus request lands here when
                // signed in.
                ModalSheet.ActionButton((tj.a_2) rememberedSignedInAction, SyncProgressComposables.signedInActionContent,
                        focusModifier, buttonEnabled, null, null, null, null, composer, 48, 496);
                composer.X(false);
            } else {
                composer.P(990877052);
                ie.i_2.b(x6.c_2.g0(R.string.garretec_account_scan_description, composer), null, 0L, mh.c_2.z(18), null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                // While a pairing is being created, a loading line follows the scan description.
                if (creating) {
                    composer.P(-1907696610);
                    ie.i_2.b(x6.c_2.g0(R.string.garretec_account_loading, composer), null, 0L, mh.c_2.z(18), null, null,
                            0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                } else {
                    composer.P(980906987);
                }
                composer.X(false);
                PairingInfo activePairing = ((TvLoginState) loginState.getValue()).pairing;
                // The pairing column with the QR image, user code and countdown appears only when
                // the login state has a pairing.
                if (activePairing == null) {
                    composer.P(991066213);
                    composer.X(false);
                } else {
                    composer.P(991066214);
                    r1.t_2 pairingModifier = s1_2.c(modifier, 1.0F);
                    r1.f_2 centerAlignment = r1.c_2.n;
                    androidx.compose.foundation.layout.b0_2 pairingMeasurePolicy =
                            androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                                    centerAlignment, composer, 54);
                    int pairingKeyHash = Long.hashCode(composer.T);
                    e3_2 pairingLocalMap = composer.S();
                    r1.t_2 pairingMaterialized = rb.a_2.H(composer, pairingModifier);
                    composer.u();
                    if (composer.S) {
                        composer.N(nodeConstructor);
                    } else {
                        composer.E();
                    }
                    b1.m_2.s(composer, pairingMeasurePolicy, setMeasurePolicy);
                    b1.m_2.s(composer, pairingLocalMap, setLocalMap);
                    uj.j_2.l(pairingKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    b1.m_2.s(composer, pairingMaterialized, setModifier);
                    // The image is skipped while the bitmap holder is still null, for example
                    // before the QR effect finishes; the code and countdown lines are still shown.
                    Bitmap bitmap = (Bitmap) qrBitmap.getValue();
                    if (bitmap == null) {
                        composer.P(-1015371865);
                    } else {
                        composer.P(-1015371864);
                        x.n_2.c(new y1.g_2(bitmap), x6.c_2.g0(R.string.garretec_account_title, composer),
                                s1_2.g(androidx.compose.foundation.layout.l_2.j(x.n_2.f(modifier, y1.u_2.e, y1.c0_2.b),
                                        spacing), 180), null, composer, 384, 248);
                    }
                    composer.X(false);
                    ie.i_2.b(x6.c_2.h0(R.string.garretec_account_code, new Object[] {activePairing.userCode()}, composer),
                            null, 0L, mh.c_2.z(22), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            3072, 0, 131062);
                    // remainingSeconds is split into minutes and seconds, so 125 is formatted as 2
                    // and 5.
                    ie.i_2.b(x6.c_2.h0(R.string.garretec_account_waiting,
                            new Object[] {((TvLoginState) loginState.getValue()).remainingSeconds / 60,
                                    ((TvLoginState) loginState.getValue()).remainingSeconds % 60}, composer),
                            null, 0L, mh.c_2.z(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            3072, 0, 131062);
                    composer.X(true);
                    composer.X(false);
                }
                if (!kotlin.text.t_2.X0(statusMessage)) {
                    composer.P(-1907668324);
                    ie.i_2.b(statusMessage, null, 0L, mh.c_2.z(18), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3072, 0, 131062);
                } else {
                    composer.P(980906987);
                }
                composer.X(false);
                r1.t_2 focusModifier = w1.e_2.k(modifier, focusRequester);
                // Start is disabled during creation, which matches the guard in registerDevice
                // that ignores calls while a pairing is being created.
                boolean buttonEnabled = !creating;
                boolean startPairingChanged = composer.n(tvQrLoginManager) | composer.n(context);
                Object rememberedStartPairing = composer.h();
                if (startPairingChanged || rememberedStartPairing == empty) {
                    // The start callback captures the login manager and the context; it is rebuilt
                    // only when one of them changes.
                    rememberedStartPairing = new pn.a0_2(25, tvQrLoginManager, context);
                    composer.H(rememberedStartPairing);
                }
                ModalSheet.ActionButton((tj.a_2) rememberedStartPairing, SyncProgressComposables.startPairingContent,
                        focusModifier, buttonEnabled, null, null, null, null, composer, 48, 496);
                // Cancel is shown whenever a pairing exists or one is being created, and it is
                // hidden only when both are absent.
                if (((TvLoginState) loginState.getValue()).pairing == null && !creating) {
                    composer.P(980906987);
                } else {
                    composer.P(992186585);
                    boolean cancelChanged = composer.n(tvQrLoginManager);
                    Object rememberedCancel = composer.h();
                    if (cancelChanged || rememberedCancel == empty) {
                        rememberedCancel = new y0.g_2(6, tvQrLoginManager);
                        composer.H(rememberedCancel);
                    }
                    // Cancel gets no focus modifier, so focus requests always target the start
                    // button in this branch.
                    ModalSheet.ActionButton((tj.a_2) rememberedCancel, SyncProgressComposables.cancelPairingContent,
                            null, false, null, null, null, null, composer, 48, 508);
                }
                composer.X(false);
                composer.X(false);
            }
            composer.X(true);
        } else {
            composer.y();
        }
        // When Z() returns a scope, it gets a ScreenRecomposer built from the same `changed` value
        // and tag 13.
        m3_2 restartScope = composer.Z();
        if (restartScope != null) {
            restartScope.d = new ScreenRecomposer(changed, 13);
        }
    }

    /**
     * Starts QR pairing for this device unless the login manager is already creating a pairing or
     * the account is signed in; in either of those cases only the name and identifier steps run.
     */
    public static final void registerDevice(TvQrLoginManager tvQrLoginManager, Context context) {
        String rawName = kotlin.text.t_2.B1(Build.MANUFACTURER + " " + Build.MODEL).toString();
        // When X0 is true for the name built from manufacturer and model, the fixed TV name is
        // used instead.
        String deviceName = kotlin.text.t_2.X0(rawName) ? "Nordwave TV" : rawName;
        // Mode 0 is Context.MODE_PRIVATE, so the identifier lives in a preferences file private to
        // the app.
        SharedPreferences prefs = context.getSharedPreferences("garretec_tv_pairing", 0);
        String deviceIdentifier = prefs.getString("device_id", null);
        // A new random UUID is stored only when no identifier exists or X0 is true for the stored
        // one. Later calls reuse the stored value, so the device keeps one identifier across
        // pairings. apply() writes asynchronously.
        if (deviceIdentifier == null || kotlin.text.t_2.X0(deviceIdentifier)) {
            deviceIdentifier = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", deviceIdentifier).apply();
        }
        j1_2 loginStateFlow = tvQrLoginManager.mutableLoginFlow;
        PairingStatus status = ((TvLoginState) loginStateFlow.getValue()).status;
        PairingStatus creatingStatus = PairingStatus.CREATING;
        // Starts a new pairing only when none is being created and the user is not signed in
        if (status != creatingStatus
                && !((GarretecAccountState) tvQrLoginManager.tokenStore.accountFlow.i.getValue()).signedIn) {
            // The current pairing is read before the state is replaced, so the new job receives
            // the previous pairing.
            PairingInfo existingPairing = ((TvLoginState) loginStateFlow.getValue()).pairing;
            b2_2 job = tvQrLoginManager.pairingJob;
            // Any earlier pairing job gets q(null) before a new one is launched, so at most one
            // job is referenced by pairingJob at a time.
            if (job != null) {
                job.q(null);
            }
            // The CREATING state is given to the same flow that the guard reads, before the
            // launch, so a call made after this point and before the status changes again skips
            // the block.
            loginStateFlow.q(null, new TvLoginState(creatingStatus, 5));
            // The job runs on the manager's scope with the previous pairing, device name, manager
            // and identifier. Its handle replaces pairingJob for the next call to act on.
            tvQrLoginManager.pairingJob = vm.i0_2.p(tvQrLoginManager.scope, null, null,
                    new AsyncTaskContinuation(existingPairing, deviceName, tvQrLoginManager, deviceIdentifier, null, 1),
                    3);
        }
    }
}
