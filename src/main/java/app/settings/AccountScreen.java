/*
 * Builds the account settings screen with Jetpack Compose and starts QR-based pairing.
 * showAccountScreen takes five services from the Koin scope and turns the token store's login
 * state and the pairing controller's state into Compose State. It keeps a busy flag, a QR bitmap
 * and a message in remembered snapshot state. Effects keyed on these values run polling, QR
 * rendering, focus-zone registration, focus requests and account-change handling. The body lays
 * out a scrolling column whose content depends on whether a recoverable session exists.
 * startPairing resets the controller's state to CREATING and launches a new pairing job on the
 * controller's scope.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;

import app.auth.AccountState;
import app.auth.AuthApi;
import app.auth.PairingStatus;
import app.auth.SessionManager;
import app.auth.TokenStore;
import app.auth.TvLoginState;
import app.auth.TvQrPairingController;
import account.TvLoginPairingResponse;
import account.User;
import app.focus.FocusRequestEffect;
import app.media.sync.RemoteApi;
import app.navigation.NavController;
import app.navigation.NavHostKt;
import app.navigation.RouteContext;
import app.settings.focus.PelroBexPilot;
import app.settings.focus.SettingsZoneRegistry;

import androidx.compose.runtime.RememberedCoroutineScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

import com.garretec.tv.R;

import java.util.Arrays;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public abstract class AccountScreen {
    /**
     * Composes inside a restart group; the body runs when changed is non-zero or the composer
     * cannot skip, and otherwise skipToGroupEnd reuses the prior output. Every rememberedValue
     * read below takes the next slot in a fixed order, so remembered blocks must not be reordered
     * or made conditional without matching group changes, or values would be read from the wrong
     * slot.
     */
    public static final void showAccountScreen(int changed, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.Composer composer2 = composer.startRestartGroup(-1106953011);
        if (composer2.shouldExecute(changed != 0, changed & 1)) {
            // The context feeds the poll continuation, the signed-in button action and the pairing
            // callback, and its identity is part of their invalidation checks.
            Context context = (Context) composer2.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            // Each service is looked up in the Koin scope once and remembered; the lookup repeats
            // only when changed reports a different scope instance. The same block, with its two
            // endReplaceGroup calls, repeats for the other four services in a fixed order.
            org.koin.core.scope.Scope koinScope = app.compose.ComposeKoin.scope(composer2, -1168520582, composer2, -1633490746);
            boolean authApiInvalid = composer2.changed(null) | composer2.changed(koinScope);
            Object authApiSlot = composer2.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (authApiInvalid || authApiSlot == empty) {
                // Resolves by Kotlin class with no qualifier and no parameters, so the default
                // binding for the type is returned.
                authApiSlot = koinScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuthApi.class), null, null);
                composer2.updateRememberedValue(authApiSlot);
            }
            composer2.endReplaceGroup();
            composer2.endReplaceGroup();
            AuthApi authApi = (AuthApi) authApiSlot;
            org.koin.core.scope.Scope koinScope2 = app.compose.ComposeKoin.scope(composer2, -1168520582, composer2, -1633490746);
            boolean tokenStoreInvalid = composer2.changed(null) | composer2.changed(koinScope2);
            Object tokenStoreSlot = composer2.rememberedValue();
            if (tokenStoreInvalid || tokenStoreSlot == empty) {
                tokenStoreSlot = koinScope2.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TokenStore.class), null, null);
                composer2.updateRememberedValue(tokenStoreSlot);
            }
            composer2.endReplaceGroup();
            composer2.endReplaceGroup();
            TokenStore tokenStore = (TokenStore) tokenStoreSlot;
            org.koin.core.scope.Scope koinScope3 = app.compose.ComposeKoin.scope(composer2, -1168520582, composer2, -1633490746);
            boolean sessionManagerInvalid = composer2.changed(null) | composer2.changed(koinScope3);
            Object sessionManagerSlot = composer2.rememberedValue();
            if (sessionManagerInvalid || sessionManagerSlot == empty) {
                sessionManagerSlot = koinScope3.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                composer2.updateRememberedValue(sessionManagerSlot);
            }
            composer2.endReplaceGroup();
            composer2.endReplaceGroup();
            SessionManager sessionManager = (SessionManager) sessionManagerSlot;
            org.koin.core.scope.Scope koinScope4 = app.compose.ComposeKoin.scope(composer2, -1168520582, composer2, -1633490746);
            boolean qrControllerInvalid = composer2.changed(null) | composer2.changed(koinScope4);
            Object qrControllerSlot = composer2.rememberedValue();
            if (qrControllerInvalid || qrControllerSlot == empty) {
                qrControllerSlot = koinScope4.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TvQrPairingController.class), null, null);
                composer2.updateRememberedValue(qrControllerSlot);
            }
            composer2.endReplaceGroup();
            composer2.endReplaceGroup();
            TvQrPairingController qrController = (TvQrPairingController) qrControllerSlot;
            org.koin.core.scope.Scope koinScope5 = app.compose.ComposeKoin.scope(composer2, -1168520582, composer2, -1633490746);
            boolean remoteApiInvalid = composer2.changed(null) | composer2.changed(koinScope5);
            Object remoteApiSlot = composer2.rememberedValue();
            if (remoteApiInvalid || remoteApiSlot == empty) {
                remoteApiSlot = koinScope5.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null);
                composer2.updateRememberedValue(remoteApiSlot);
            }
            composer2.endReplaceGroup();
            composer2.endReplaceGroup();
            RemoteApi remoteApi = (RemoteApi) remoteApiSlot;
            // collectAsState subscribes to the token store's login flow, so each emission
            // recomposes this screen; the value decides signedIn and the account effect key.
            androidx.compose.runtime.State account = androidx.compose.runtime.SnapshotStateKt.collectAsState(tokenStore.loggedInState, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
            androidx.compose.runtime.State qrState = androidx.compose.runtime.SnapshotStateKt.collectAsState(qrController.state, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
            // The coroutine scope is created once, on the composer's apply context, and kept for
            // the life of this composition; it is handed to the signed-in button action so the
            // work it launches is tied to this screen staying composed.
            Object scopeSlot = composer2.rememberedValue();
            if (scopeSlot == empty) {
                kotlin.coroutines.CoroutineContext coroutineContext = composer2.getApplyCoroutineContext();
                RememberedCoroutineScope rememberedScope = new RememberedCoroutineScope(coroutineContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
                composer2.updateRememberedValue(rememberedScope);
                scopeSlot = rememberedScope;
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeSlot;
            Object focusSlot = composer2.rememberedValue();
            // Takes the requester from the slot, or a new one from ComposeJava when the slot is
            // empty; the same requester goes to the zone effect, the focus effect and whichever
            // main button is drawn.
            androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) (focusSlot == empty ? app.compose.ComposeJava.rememberNewFocusRequester(composer2) : focusSlot);
            SettingsZoneRegistry zoneRegistry = (SettingsZoneRegistry) composer2.consume(PelroBexPilot.zoneRegistryLocal);
            // The current route is the last entry of the navigation back stack; an empty stack
            // gives null, which makes onAccountRoute false. Only an exact match with the account
            // route string counts.
            RouteContext currentRoute = (RouteContext) kotlin.collections.CollectionsKt.lastOrNull(
                    ((NavController) composer2.consume(NavHostKt.routeSaver)).backStack);
            boolean onAccountRoute = Intrinsics.areEqual(currentRoute != null ? currentRoute.route : null, "/garretec-account");
            // signedIn follows hasRecoverableSession rather than whether a user object is present,
            // so the signed-in layout can appear with no user; that is why the name below has a
            // fallback.
            boolean signedIn = ((AccountState) account.getValue()).hasRecoverableSession;
            // True only while the pairing status is CREATING; it shows the loading caption,
            // disables the pair button and keeps the secondary button visible.
            boolean creating = ((TvLoginState) qrState.getValue()).status == PairingStatus.CREATING;
            // busy, qrBitmap and message are remembered snapshot states created once with false,
            // null and an empty string; writing to them triggers recomposition.
            Object busySlot = composer2.rememberedValue();
            if (busySlot == empty) {
                busySlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(busySlot);
            }
            androidx.compose.runtime.MutableState busy = (androidx.compose.runtime.MutableState) busySlot;
            Object bitmapSlot = composer2.rememberedValue();
            if (bitmapSlot == empty) {
                bitmapSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(bitmapSlot);
            }
            androidx.compose.runtime.MutableState qrBitmap = (androidx.compose.runtime.MutableState) bitmapSlot;
            Object messageSlot = composer2.rememberedValue();
            // A plain local, recomputed on every pass from the pairing status below; unlike the
            // message state, it is not kept between recompositions.
            String statusMessage = "";
            if (messageSlot == empty) {
                messageSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(messageSlot);
            }
            androidx.compose.runtime.MutableState message = (androidx.compose.runtime.MutableState) messageSlot;
            // The poll continuation is rebuilt when any listed input changes. Its LaunchedEffect
            // is keyed on Unit, though, so only the instance present when the screen enters
            // composition is started; later instances are stored without restarting the running
            // effect.
            boolean pollInvalid = composer2.changed(account) | composer2.changed(signedIn) | composer2.changed(qrState) | composer2.changed(creating)
                    | composer2.changedInstance(qrController) | composer2.changedInstance(context) | composer2.changedInstance(sessionManager)
                    | composer2.changedInstance(tokenStore) | composer2.changedInstance(authApi);
            Object pollSlot = composer2.rememberedValue();
            if (pollInvalid || pollSlot == empty) {
                AccountPollContinuation pollEffect = new AccountPollContinuation(signedIn, creating, sessionManager,
                        tokenStore, authApi, context, account, qrState, qrController, message);
                composer2.updateRememberedValue(pollEffect);
                pollSlot = pollEffect;
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(Unit.INSTANCE, (kotlin.jvm.functions.Function2) pollSlot, composer2, 0);
            TvLoginPairingResponse pairing = ((TvLoginState) qrState.getValue()).pairing;
            String loginUrl = pairing != null ? pairing.getLoginUrl() : null;
            // The QR block is rebuilt when the pairing State object changes and receives the
            // qrBitmap holder, which the image below reads. Its effect is keyed on the current
            // login URL, so it is cancelled and restarted each time that URL changes, including
            // when the pairing goes away and the key becomes null.
            boolean qrInvalid = composer2.changed(qrState);
            Object qrSlot = composer2.rememberedValue();
            if (qrInvalid || qrSlot == empty) {
                qrSlot = new FourCaptureSuspendLambda(qrBitmap, qrState, null);
                composer2.updateRememberedValue(qrSlot);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(loginUrl, (kotlin.jvm.functions.Function2) qrSlot, composer2, 0);
            Boolean onAccountRouteKey = onAccountRoute;
            // A DisposableEffect keyed on the registry and the route flag: leaving or re-entering
            // the account route disposes the old registration and runs a new one with the current
            // flag and focus requester.
            boolean zoneInvalid = composer2.changed(onAccountRoute) | composer2.changedInstance(zoneRegistry);
            Object zoneSlot = composer2.rememberedValue();
            if (zoneInvalid || zoneSlot == empty) {
                zoneSlot = new AccountZoneEffect(1, zoneRegistry, focusRequester, onAccountRoute);
                composer2.updateRememberedValue(zoneSlot);
            }
            androidx.compose.runtime.EffectsKt.DisposableEffect(zoneRegistry, onAccountRouteKey, (kotlin.jvm.functions.Function1) zoneSlot, composer2, 0);
            Boolean signedInKey = signedIn;
            TvLoginPairingResponse currentPairing = ((TvLoginState) qrState.getValue()).pairing;
            String currentLoginUrl = currentPairing != null ? currentPairing.getLoginUrl() : null;
            // These are the five keys of the focus effect. It reruns whenever the sign-in flag,
            // the login URL, the route flag, the creating flag or the busy flag changes; for
            // example, busy going from false to true and back restarts it twice.
            Object[] focusKeys = new Object[5];
            focusKeys[0] = signedInKey;
            focusKeys[1] = currentLoginUrl;
            focusKeys[2] = onAccountRoute;
            focusKeys[3] = creating;
            focusKeys[4] = (Boolean) busy.getValue();
            // The effect body itself is rebuilt only when the route flag or the sign-in flag
            // changes; changes to the other three keys restart the same body.
            boolean focusInvalid = composer2.changed(onAccountRoute) | composer2.changed(signedIn);
            Object focusEffectSlot = composer2.rememberedValue();
            if (focusInvalid || focusEffectSlot == empty) {
                focusEffectSlot = new FocusRequestEffect(onAccountRoute, focusRequester, signedIn, null);
                composer2.updateRememberedValue(focusEffectSlot);
            }
            kotlin.jvm.functions.Function2 focusEffect = (kotlin.jvm.functions.Function2) focusEffectSlot;
            kotlin.coroutines.CoroutineContext parentContext = composer2.getApplyCoroutineContext();
            // This is LaunchedEffect with a vararg of keys written out. Each changed call uses its
            // own slot, so the key count must stay at five on every pass. Storing a new
            // LaunchedEffectImpl in the slot is what restarts the effect: the runtime starts the
            // newly remembered one and cancels the one it replaces.
            Object[] keys = Arrays.copyOf(focusKeys, 5);
            boolean keysChanged = false;
            for (Object key : keys) {
                keysChanged |= composer2.changed(key);
            }
            Object launchedSlot = composer2.rememberedValue();
            if (keysChanged || launchedSlot == empty) {
                composer2.updateRememberedValue(new androidx.compose.runtime.LaunchedEffectImpl(parentContext, focusEffect));
            }
            // Keyed on the AccountState value itself, so the account effect restarts whenever the
            // login flow emits a value not equal to the previous one; its body is rebuilt when the
            // State object or the sign-in flag changes.
            AccountState accountValue = (AccountState) account.getValue();
            boolean accountInvalid = composer2.changed(account) | composer2.changed(signedIn);
            Object accountSlot = composer2.rememberedValue();
            if (accountInvalid || accountSlot == empty) {
                accountSlot = new AccountChangeEffect(signedIn, account, null);
                composer2.updateRememberedValue(accountSlot);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(accountValue, (kotlin.jvm.functions.Function2) accountSlot, composer2, 0);
            // Status line shown for the terminal pairing states.
            int ordinal = ((TvLoginState) qrState.getValue()).status.ordinal();
            // Ordinals 3 to 7 each select one string resource, and every other status leaves
            // statusMessage empty, so no status caption is drawn. The mapping follows the
            // declaration order of PairingStatus, so reordering that enum changes which text
            // appears. Each branch uses its own replace-group key so the composer can tell the
            // branches apart when the status changes.
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            if (ordinal != 7) {
                                composer2.startReplaceGroup(-473420911);
                                composer2.endReplaceGroup();
                            } else {
                                composer2.startReplaceGroup(1370199552);
                                statusMessage = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_poll_failed, composer2, 0);
                                composer2.endReplaceGroup();
                            }
                        } else {
                            composer2.startReplaceGroup(1370196955);
                            statusMessage = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_failed, composer2, 0);
                            composer2.endReplaceGroup();
                        }
                    } else {
                        composer2.startReplaceGroup(1370194396);
                        statusMessage = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_expired, composer2, 0);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.startReplaceGroup(1370191804);
                    statusMessage = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_success, composer2, 0);
                    composer2.endReplaceGroup();
                }
            } else {
                composer2.startReplaceGroup(1370189150);
                statusMessage = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_confirmed, composer2, 0);
                composer2.endReplaceGroup();
            }
            // The outer column scrolls vertically from offset 0, is padded by spacing, spaces its
            // children by the same amount and aligns them to the start edge.
            androidx.compose.foundation.ScrollState scrollState = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer2, 0, 1);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier scrollModifier = androidx.compose.foundation.ScrollKt.verticalScroll(modifierCompanion, scrollState, true, null, false);
            // One spacing value of 12 is reused for the outer padding, both column arrangements
            // and the QR image's padding, so changing it moves all four together.
            float spacing = 12;
            androidx.compose.ui.Modifier paddedModifier = app.compose.ComposeJava.padding(scrollModifier, spacing);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    app.compose.ComposeJava.spacedBy(spacing), androidx.compose.ui.Alignment.Companion.getStart(), composer2, 6);
            // The composite key hash, the current composition locals and the materialized modifier
            // are taken before the node is opened, then written into it.
            int compositeKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, paddedModifier);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Opens the column's layout node: a new node is created while the composer is
            // inserting, and the existing one is reused otherwise. The setters that follow write
            // the measure policy, locals, key hash and modifier. The node stays open until the
            // endNode at the end of the method, so every child emitted in between becomes part of
            // this column.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeJava.set(composer2, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeJava.set(composer2, localMap, setLocalMap);
            Integer keyHash = compositeKeyHash;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            app.compose.ComposeJava.init(composer2, keyHash, setKeyHash);
            kotlin.jvm.functions.Function1 applyKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            app.compose.ComposeJava.reconcile(composer2, applyKeyHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeJava.set(composer2, materialized, setModifier);
            androidx.compose.runtime.internal.ComposableLambda headline = SettingsComposables.lambdaKey59;
            // The heading's supporting text is AccountLabelContent kind 1, which shows the manage
            // resource when signed in and the description resource otherwise.
            androidx.compose.runtime.internal.ComposableLambda supporting = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(277737694, true, new AccountLabelContent(1, signedIn), composer2, 54);
            State qrBitmapState = qrBitmap;
            pr.MiscUtils.sectionHeading(null, headline, null, supporting, null, composer2, 3120, 53);
            // The two layouts sit in separate replace groups, so switching between signed in and
            // signed out replaces the content instead of reusing mismatched slots.
            if (signedIn) {
                composer2.startReplaceGroup(988409948);
                User user = ((AccountState) account.getValue()).user;
                String userName;
                // Falls back to "Garretec" when there is no user or the user has no display name.
                if (user == null || (userName = user.getDisplayName()) == null) {
                    userName = "Garretec";
                }
                // The display name, or the fallback, is formatted into the signed-in string
                // resource and shown at size 20, larger than the 17 used for the lines beneath it.
                app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_signed_in, new Object[]{userName}, composer2, 0), null, 0L,
                        app.compose.ComposeJava.sp(20), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
                // When there is nothing to show, optional captions like this one open an empty
                // group under a shared key, so the group structure stays balanced in both cases.
                if (!kotlin.text.StringsKt.isBlank(statusMessage)) {
                    composer2.startReplaceGroup(-1907775460);
                    app.theme2.TextComponents.caption(statusMessage, null, 0L, app.compose.ComposeJava.sp(17), null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer2, 3072, 0, 131062);
                } else {
                    composer2.startReplaceGroup(980906987);
                }
                composer2.endReplaceGroup();
                // message is the remembered state passed to the poll continuation and to the
                // button action below; it is drawn only when it holds non-blank text.
                if (!kotlin.text.StringsKt.isBlank((String) message.getValue())) {
                    composer2.startReplaceGroup(-1907772803);
                    app.theme2.TextComponents.caption((String) message.getValue(), null, 0L, app.compose.ComposeJava.sp(17), null, null, 0L, null, 0L, 0, false, 0,
                            0, null, null, composer2, 3072, 0, 131062);
                } else {
                    composer2.startReplaceGroup(980906987);
                }
                composer2.endReplaceGroup();
                SettingsComposables.renderSyncStatus(0, composer2);
                androidx.compose.ui.Modifier buttonModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifierCompanion, focusRequester);
                // The button is disabled while busy is true; busy is also handed to the action.
                boolean buttonEnabled = !(Boolean) busy.getValue();
                // The action is rebuilt when any captured service, the scope, the context or the
                // account State instance changes, so a rebuilt action captures the current ones.
                boolean actionInvalid = composer2.changedInstance(qrController) | composer2.changedInstance(coroutineScope) | composer2.changed(account)
                        | composer2.changedInstance(authApi) | composer2.changedInstance(tokenStore) | composer2.changedInstance(remoteApi) | composer2.changedInstance(context);
                Object actionSlot = composer2.rememberedValue();
                if (actionInvalid || actionSlot == empty) {
                    LoadOnceAction action = new LoadOnceAction(qrController, coroutineScope, busy, authApi, tokenStore,
                            account, remoteApi, message, context);
                    composer2.updateRememberedValue(action);
                    actionSlot = action;
                }
                // The focus requester is attached here, so this button is the focus target in the
                // signed-in layout.
                app.ui.button.ListButton.ListButton((kotlin.jvm.functions.Function0) actionSlot, SettingsComposables.lambdaKey60, buttonModifier, buttonEnabled,
                        null, null, null, null, composer2, 48, 496);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(990877052);
                // Signed-out layout: instructions, a loading line while CREATING, the QR block
                // when a pairing exists, the status text, then the pair button and, when relevant,
                // a secondary button.
                String scanDescription = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_scan_description, composer2, 0);
                long descriptionSize = app.compose.ComposeJava.sp(18);
                State pairingState = qrState;
                app.theme2.TextComponents.caption(scanDescription, null, 0L, descriptionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer2, 3072, 0, 131062);
                if (creating) {
                    composer2.startReplaceGroup(-1907696610);
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_loading, composer2, 0), null, 0L, app.compose.ComposeJava.sp(18), null, null,
                            0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
                } else {
                    composer2.startReplaceGroup(980906987);
                }
                composer2.endReplaceGroup();
                TvLoginPairingResponse shownPairing = ((TvLoginState) pairingState.getValue()).pairing;
                // Without a pairing, the QR block is replaced by an empty group, so no code or
                // countdown is drawn.
                if (shownPairing == null) {
                    composer2.startReplaceGroup(991066213);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(991066214);
                    // A nested column across the full width with its children centered; it reuses
                    // the outer column's node factory and setters and is closed by the endNode
                    // inside this branch.
                    androidx.compose.ui.Modifier qrColumnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    androidx.compose.ui.layout.MeasurePolicy qrColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                            app.compose.ComposeJava.spacedBy(spacing), centerHorizontally, composer2, 54);
                    int qrKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap qrLocalMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier qrMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, qrColumnModifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    app.compose.ComposeJava.set(composer2, qrColumnPolicy, setMeasurePolicy);
                    app.compose.ComposeJava.set(composer2, qrLocalMap, setLocalMap);
                    app.compose.ComposeJava.set(composer2, qrKeyHash, setKeyHash); app.compose.ComposeJava.reconcile(composer2, applyKeyHash);
                    app.compose.ComposeJava.set(composer2, qrMaterialized, setModifier);
                    // The image appears only once the bitmap state holds a value; while it is
                    // null, the code and countdown still appear.
                    Bitmap bitmap = (Bitmap) qrBitmapState.getValue();
                    if (bitmap == null) {
                        composer2.startReplaceGroup(-1015371865);
                    } else {
                        composer2.startReplaceGroup(-1015371864);
                        // The QR image sits on a white rectangle, padded by spacing and sized 180,
                        // with the title resource as its content description.
                        app.compose.ComposeJava.image(bitmap, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_title, composer2, 0),
                                app.compose.ComposeJava.size(app.compose.ComposeJava.padding(app.compose.ComposeJava.background(
                                modifierCompanion, app.compose.ComposeJava.colorWhite(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), spacing), 180), composer2, 0);
                    }
                    composer2.endReplaceGroup();
                    // The pairing's user code is formatted into the code resource. In the
                    // countdown that follows, a secondsLeft of 125 gives 2 minutes and 5 seconds.
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_code, new Object[]{shownPairing.getUserCode()}, composer2, 0),
                            null, 0L, app.compose.ComposeJava.sp(22), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3072,
                            0, 131062);
                    // Remaining time as minutes and seconds.
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_waiting,
                            new Object[]{((TvLoginState) pairingState.getValue()).secondsLeft / 60,
                                    ((TvLoginState) pairingState.getValue()).secondsLeft % 60}, composer2, 0),
                            null, 0L, app.compose.ComposeJava.sp(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3072,
                            0, 131062);
                    // Closes only the QR column node; the outer column ends at the final endNode.
                    composer2.endNode();
                    composer2.endReplaceGroup();
                }
                // The same status text as in the signed-in layout, here at size 18 and drawn after
                // the QR block.
                if (!kotlin.text.StringsKt.isBlank(statusMessage)) {
                    composer2.startReplaceGroup(-1907668324);
                    app.theme2.TextComponents.caption(statusMessage, null, 0L, app.compose.ComposeJava.sp(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer2, 3072, 0, 131062);
                } else {
                    composer2.startReplaceGroup(980906987);
                }
                composer2.endReplaceGroup();
                // The same focus requester is used here; the two layouts never appear in the same
                // pass, so it is attached to only one button at a time.
                androidx.compose.ui.Modifier pairButtonModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifierCompanion, focusRequester);
                // Disabled while CREATING, so the pair action cannot be pressed during creation.
                boolean pairEnabled = !creating;
                boolean pairInvalid = composer2.changedInstance(qrController) | composer2.changedInstance(context);
                Object pairSlot = composer2.rememberedValue();
                if (pairInvalid || pairSlot == empty) {
                    pairSlot = new DispatchCallback(5, qrController, context);
                    composer2.updateRememberedValue(pairSlot);
                }
                app.ui.button.ListButton.ListButton((kotlin.jvm.functions.Function0) pairSlot, SettingsComposables.lambdaKey61, pairButtonModifier, pairEnabled,
                        null, null, null, null, composer2, 48, 496);
                // The secondary button appears while a pairing exists or one is being created;
                // when neither holds, an empty group stands in.
                if (((TvLoginState) pairingState.getValue()).pairing == null && !creating) {
                    composer2.startReplaceGroup(980906987);
                } else {
                    composer2.startReplaceGroup(992186585);
                    boolean secondaryInvalid = composer2.changedInstance(qrController);
                    Object secondarySlot = composer2.rememberedValue();
                    if (secondaryInvalid || secondarySlot == empty) {
                        secondarySlot = new ControllerAction(2, qrController);
                        composer2.updateRememberedValue(secondarySlot);
                    }
                    app.ui.button.ListButton.ListButton((kotlin.jvm.functions.Function0) secondarySlot, SettingsComposables.lambdaKey62, null, false, null,
                            null, null, null, composer2, 48, 508);
                }
                // The first call closes the secondary button's group, and the second closes the
                // signed-out layout group.
                composer2.endReplaceGroup();
                composer2.endReplaceGroup();
            }
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        // endRestartGroup returns a scope when this function read state that can change;
        // registering ArgumentLambda with the same changed value lets the runtime re-invoke the
        // screen on recomposition.
        androidx.compose.runtime.ScopeUpdateScope updateScope = composer2.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ArgumentLambda(changed, 4));
        }
    }

    /**
     * Starts a new QR pairing for the controller unless one is already being created or the token
     * store already holds a recoverable session; in either of those cases it does nothing.
     */
    public static final void startPairing(TvQrPairingController controller, Context context) {
        // This name is passed to the pairing task. "Garretec TV" is used when manufacturer and model
        // give only whitespace.
        String deviceName = kotlin.text.StringsKt.trim(Build.MANUFACTURER + " " + Build.MODEL).toString();
        String name = kotlin.text.StringsKt.isBlank(deviceName) ? "Garretec TV" : deviceName;
        // The device id lives in private shared preferences and is generated once as a random
        // UUID; a missing or blank stored value is replaced, so every later pairing passes the
        // same id to the pairing task.
        SharedPreferences prefs = context.getSharedPreferences("garretec_tv_pairing", 0);
        String deviceId = prefs.getString("device_id", null);
        if (deviceId == null || kotlin.text.StringsKt.isBlank(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", deviceId).apply();
        }
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = controller.mutableState;
        PairingStatus currentStatus = ((TvLoginState) stateFlow.getValue()).status;
        PairingStatus creating = PairingStatus.CREATING;
        // Checking CREATING first means repeated calls during creation do not cancel and relaunch
        // the job.
        if (currentStatus != creating && !((AccountState) controller.tokenStore.loggedInState.getValue()).hasRecoverableSession) {
            // The previous pairing is read before the state is reset, so it can be passed to the
            // new job.
            TvLoginPairingResponse previousPairing = ((TvLoginState) stateFlow.getValue()).pairing;
            kotlinx.coroutines.Job previousJob = controller.pairingJob;
            // Cancels any earlier pairing job, so only the one launched below remains referenced
            // by the controller.
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            // The state switches to CREATING before the job launches, so the screen's creating
            // flag flips at once and disables the pair button.
            stateFlow.setValue(new TvLoginState(creating, 5));
            // The job runs on the controller's scope rather than the screen's, and is stored so a
            // later call can cancel it.
            controller.pairingJob = kotlinx.coroutines.BuildersKt.launch(controller.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2) new FourCaptureSuspendLambda(previousPairing, name, controller, deviceId, null, 7));
        }
    }
}
