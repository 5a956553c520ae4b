/*
 * Builds the settings list. It resolves four dependencies from a Koin scope, mirrors three auto
 * sign-in preferences into Compose mutable state, and launches effects keyed on those states. It
 * then hands the states, the dependencies and the NavController to an AccountsLazyColumn. Every
 * dependency, state and effect lambda is cached in the composer's slot table through
 * rememberedValue and updateRememberedValue, so the slots must be read in the same order on every
 * composition. Each effect is keyed on the current value of its state, so a change to any of the
 * three states relaunches that state's PreferenceSyncLambda.
 */
package app.screen;

import app.auth.AuthRepository;
import app.auth.AccountRepository;
import app.session2.UserService;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.identity.PreferenceKey;
import kotlin.jvm.internal.Reflection;
import app.compose.ComposeKoin;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import app.navigation.NavHostKt;
import app.navigation.NavController;
import app.auth4.AuthPreferences;
import app.auth.ui.AccountsLazyColumn;
import app.auth.ui.SettingsActionLambda;
import app.sync.PreferenceSyncLambda;
import androidx.compose.ui.Modifier;

public abstract class SettingsScreen {
    /**
     * When changedFlags is 0 the caller reports no changed inputs, so shouldExecute may skip the
     * whole body and jump to the group end. A nonzero value makes the body run.
     */
    public static final void SettingsContent(int changedFlags, Composer composer) {
        // startRestartGroup is matched by the single endRestartGroup after the if/else, so both
        // the skip path and the run path close the group.
        Composer state = composer.startRestartGroup(2090664857);
        if (!state.shouldExecute(changedFlags != 0, changedFlags & 1)) {
            state.skipToGroupEnd();
        } else {
            // The NavController comes from a composition local through consume. It is passed into
            // the list content and is one of that content's remember keys.
            NavController navRouter = (NavController) state.consume(NavHostKt.routeSaver);
            // Each lookup is kept in a slot and fetched again only when the scope instance differs
            // or the slot is empty. Every block ends with two endReplaceGroup() calls; keep them paired
            // with the currentScope call before them, because later slot reads depend on this
            // exact sequence.
            Scope repositoryScope = ComposeKoin.scope(state, -1168520582, state, -1633490746);
            // The non-short-circuit | makes both changed calls always run. Each call reads and
            // records a slot, so skipping one would shift every later slot read.
            boolean repositoryScopeChanged = state.changed(null) | state.changed(repositoryScope);
            Object repositoryValue = state.rememberedValue();
            // The empty sentinel marks a slot that has never been written. It is compared by
            // identity in every remember block below.
            Object empty = Composer.Companion.getEmpty();
            // The scope is asked for the dependency only on first composition or when the scope
            // instance changed. Otherwise the cached instance is reused.
            if (repositoryScopeChanged || repositoryValue == empty) {
                repositoryValue = repositoryScope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null);
                state.updateRememberedValue(repositoryValue);
            }
            state.endReplaceGroup();
            state.endReplaceGroup();
            AuthRepository authRepository = (AuthRepository) repositoryValue;
            Scope repository2Scope = ComposeKoin.scope(state, -1168520582, state, -1633490746);
            boolean repository2ScopeChanged = state.changed(null) | state.changed(repository2Scope);
            Object repository2Value = state.rememberedValue();
            if (repository2ScopeChanged || repository2Value == empty) {
                repository2Value = repository2Scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null);
                state.updateRememberedValue(repository2Value);
            }
            state.endReplaceGroup();
            state.endReplaceGroup();
            AccountRepository authRepository2 = (AccountRepository) repository2Value;
            Scope authenticatorScope = ComposeKoin.scope(state, -1168520582, state, -1633490746);
            boolean authenticatorScopeChanged = state.changed(null) | state.changed(authenticatorScope);
            Object authenticatorValue = state.rememberedValue();
            if (authenticatorScopeChanged || authenticatorValue == empty) {
                authenticatorValue = authenticatorScope.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null);
                state.updateRememberedValue(authenticatorValue);
            }
            state.endReplaceGroup();
            state.endReplaceGroup();
            UserService authenticator = (UserService) authenticatorValue;
            Scope preferencesScope = ComposeKoin.scope(state, -1168520582, state, -1633490746);
            boolean preferencesScopeChanged = state.changed(null) | state.changed(preferencesScope);
            Object preferencesValue = state.rememberedValue();
            if (preferencesScopeChanged || preferencesValue == empty) {
                preferencesValue = preferencesScope.get(Reflection.getOrCreateKotlinClass(AuthPreferences.class), null, null);
                state.updateRememberedValue(preferencesValue);
            }
            state.endReplaceGroup();
            state.endReplaceGroup();
            AuthPreferences authPreferences = (AuthPreferences) preferencesValue;
            // Each preference is read into state only when its slot is empty. Later recompositions
            // keep the in-memory value instead of re-reading authPreferences.
            PreferenceKey preferenceKey = AuthPreferences.AUTO_SIGN_IN;
            Object modeStateValue = state.rememberedValue();
            if (modeStateValue == empty) {
                // With structuralEqualityPolicy, writing an equal value does not notify readers,
                // so the effect key below changes only when the value really differs.
                modeStateValue = SnapshotStateKt.mutableStateOf(authPreferences.get(preferenceKey), SnapshotStateKt.structuralEqualityPolicy());
                state.updateRememberedValue(modeStateValue);
            }
            MutableState mutableState = (MutableState) modeStateValue;
            // Reading the value here subscribes this composable to the state. The value is also
            // the LaunchedEffect key, so each change cancels and restarts the sync effect.
            Object value = mutableState.getValue();
            boolean modeKeyChanged = state.changedInstance(authPreferences) | state.changedInstance(preferenceKey);
            Object modeEffect = state.rememberedValue();
            if (modeKeyChanged || modeEffect == empty) {
                // The sync lambda is rebuilt only when the authPreferences or key instance
                // changes, so it keeps pointing at the same MutableState. The trailing 1 here
                // differs from the 0 used for the server and user keys.
                PreferenceSyncLambda modeSync = new PreferenceSyncLambda(authPreferences, preferenceKey, mutableState, null, 1);
                state.updateRememberedValue(modeSync);
                modeEffect = modeSync;
            }
            EffectsKt.LaunchedEffect(value, (Function2) modeEffect, state, 0);
            // The server and user keys repeat the mode key's steps: remember the state, remember
            // the effect, launch. The slot order must stay mode, server, user.
            PreferenceKey preferenceKey2 = AuthPreferences.AUTO_SIGN_IN_SERVER;
            Object userStateValue = state.rememberedValue();
            if (userStateValue == empty) {
                userStateValue = SnapshotStateKt.mutableStateOf(authPreferences.get(preferenceKey2), SnapshotStateKt.structuralEqualityPolicy());
                state.updateRememberedValue(userStateValue);
            }
            MutableState mutableState2 = (MutableState) userStateValue;
            Object value2 = mutableState2.getValue();
            boolean userKeyChanged = state.changedInstance(authPreferences) | state.changedInstance(preferenceKey2);
            Object userEffect = state.rememberedValue();
            if (userKeyChanged || userEffect == empty) {
                PreferenceSyncLambda userSync = new PreferenceSyncLambda(authPreferences, preferenceKey2, mutableState2, null, 0);
                state.updateRememberedValue(userSync);
                userEffect = userSync;
            }
            EffectsKt.LaunchedEffect(value2, (Function2) userEffect, state, 0);
            PreferenceKey preferenceKey3 = AuthPreferences.AUTO_SIGN_IN_USER;
            Object profileStateValue = state.rememberedValue();
            if (profileStateValue == empty) {
                profileStateValue = SnapshotStateKt.mutableStateOf(authPreferences.get(preferenceKey3), SnapshotStateKt.structuralEqualityPolicy());
                state.updateRememberedValue(profileStateValue);
            }
            MutableState mutableState3 = (MutableState) profileStateValue;
            Object value3 = mutableState3.getValue();
            boolean profileKeyChanged = state.changedInstance(authPreferences) | state.changedInstance(preferenceKey3);
            Object profileEffect = state.rememberedValue();
            if (profileKeyChanged || profileEffect == empty) {
                PreferenceSyncLambda profileSync = new PreferenceSyncLambda(authPreferences, preferenceKey3, mutableState3, null, 0);
                state.updateRememberedValue(profileSync);
                profileEffect = profileSync;
            }
            EffectsKt.LaunchedEffect(value3, (Function2) profileEffect, state, 0);
            // The repository sync coroutine is keyed on the AuthRepository instance. It starts
            // once and restarts only if the scope yields a different instance.
            boolean repositoryChanged = state.changedInstance(authRepository);
            Object syncEffect = state.rememberedValue();
            if (repositoryChanged || syncEffect == empty) {
                syncEffect = SyncCoroutineKt.syncCoroutine(authRepository);
                state.updateRememberedValue(syncEffect);
            }
            EffectsKt.LaunchedEffect(authRepository, (Function2) syncEffect, state, 0);
            // The current-user flow is collected into a State so the list recomposes when the
            // signed-in user changes. The State object itself, not its value, is handed to the
            // list.
            androidx.compose.runtime.State currentUserState = SnapshotStateKt.collectAsState(authRepository.observeCurrentUser(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, state, 0, 0);
            Modifier modifier = app.compose.ComposeJava.padding(Modifier.Companion, 6);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = app.compose.ComposeJava.spacedBy(4);
            // The list content is remembered against exactly these seven inputs. Any new argument
            // added to AccountsLazyColumn must also be added here, or the column keeps the old
            // instance.
            boolean contentChanged = state.changed(mutableState) | state.changedInstance(navRouter) | state.changed(currentUserState) | state.changedInstance(authRepository2) | state.changedInstance(authenticator) | state.changed(mutableState2) | state.changed(mutableState3);
            Object content = state.rememberedValue();
            if (contentChanged || content == empty) {
                AccountsLazyColumn listContent = new AccountsLazyColumn(authRepository2, mutableState, navRouter, currentUserState, authenticator, mutableState2, mutableState3);
                state.updateRememberedValue(listContent);
                content = listContent;
            }
            // The remembered AccountsLazyColumn is the LazyColumn builder, so a new builder is
            // supplied only when one of the seven keys above changes.
            LazyDslKt.LazyColumn(modifier, null, null, false, arrangement, null, null, false, null, (Function1) content, state, 24582, 494);
        }
        // endRestartGroup returns null when no restart scope was recorded for this group.
        // Otherwise the registered lambda captures changedFlags so a restart recomposes with the
        // same flags.
        ScopeUpdateScope restartScope = state.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SettingsActionLambda(changedFlags, 10));
        }
    }
}
