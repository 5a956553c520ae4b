package app.screen;

import app.auth.AuthRepository;
import app.auth.AuthRepository2;
import app.auth.UserAuthenticator;
import app.di.DiScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.identity.PreferenceKey;
import app.internal.ClassRefs;
import app.internal.HashUtil;
import app.list.ListColumns;
import androidx.compose.runtime.Composer;
import app.media.internal.ComposerValues;
import app.media.internal.Effects;
import app.media.internal.EmptyMarker;
import androidx.compose.runtime.MutableState;
import app.media.internal.RatingsJobCallback;
import app.media.internal.StateHelpers;
import app.media.internal.ViewState;
import app.navigation.NavHosts;
import app.navigation.NavRouter;
import auth.AuthPreferences;
import app.settings.UiBlockFunction;
import app.sync.PreferenceSync;
import app.ui.UiModifier;
import app.ui.UiModifiers;

public abstract class SettingsScreen {
    /**
     * Settings list. It resolves four dependencies from the scope, mirrors three preferences into
     * state with sync effects, starts a repository effect, then lays out the list column.
     */
    public static final void SettingsContent(int changedFlags, Composer composer) {
        ViewState state = composer.startRestartGroup(2090664857);
        // The body is skipped only when no change flags are set at all.
        if (!state.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            state.skipToGroupEnd();
        } else {
            NavRouter navRouter = (NavRouter) state.consume(NavHosts.routeCache);
            // Each lookup is kept in a slot and fetched again only when the scope instance differs
            // or the slot is empty. Every block ends with two end(false) calls; keep them paired
            // with the currentScope call before them, because later slot reads depend on this
            // exact sequence.
            DiScope repositoryScope = HashUtil.currentScope(state, -1168520582, state, -1633490746);
            boolean repositoryScopeChanged = state.changed(null) | state.changed(repositoryScope);
            Object repositoryValue = state.rememberedValue();
            EmptyMarker empty = ComposerValues.EMPTY;
            if (repositoryScopeChanged || repositoryValue == empty) {
                repositoryValue = repositoryScope.get(ClassRefs.FACTORY.classOf(AuthRepository.class), null, null);
                state.updateRememberedValue(repositoryValue);
            }
            state.end(false);
            state.end(false);
            AuthRepository authRepository = (AuthRepository) repositoryValue;
            DiScope repository2Scope = HashUtil.currentScope(state, -1168520582, state, -1633490746);
            boolean repository2ScopeChanged = state.changed(null) | state.changed(repository2Scope);
            Object repository2Value = state.rememberedValue();
            if (repository2ScopeChanged || repository2Value == empty) {
                repository2Value = repository2Scope.get(ClassRefs.FACTORY.classOf(AuthRepository2.class), null, null);
                state.updateRememberedValue(repository2Value);
            }
            state.end(false);
            state.end(false);
            AuthRepository2 authRepository2 = (AuthRepository2) repository2Value;
            DiScope authenticatorScope = HashUtil.currentScope(state, -1168520582, state, -1633490746);
            boolean authenticatorScopeChanged = state.changed(null) | state.changed(authenticatorScope);
            Object authenticatorValue = state.rememberedValue();
            if (authenticatorScopeChanged || authenticatorValue == empty) {
                authenticatorValue = authenticatorScope.get(ClassRefs.FACTORY.classOf(UserAuthenticator.class), null, null);
                state.updateRememberedValue(authenticatorValue);
            }
            state.end(false);
            state.end(false);
            UserAuthenticator authenticator = (UserAuthenticator) authenticatorValue;
            DiScope preferencesScope = HashUtil.currentScope(state, -1168520582, state, -1633490746);
            boolean preferencesScopeChanged = state.changed(null) | state.changed(preferencesScope);
            Object preferencesValue = state.rememberedValue();
            if (preferencesScopeChanged || preferencesValue == empty) {
                preferencesValue = preferencesScope.get(ClassRefs.FACTORY.classOf(AuthPreferences.class), null, null);
                state.updateRememberedValue(preferencesValue);
            }
            state.end(false);
            state.end(false);
            androidx.media3.session.legacy.n_2 authPreferences = (AuthPreferences) preferencesValue;
            PreferenceKey preferenceKey = AuthPreferences.SELECTION_MODE;
            // The state is seeded from the stored preference only when the slot is empty. Later
            // changes to the stored value are not read back in here.
            Object modeStateValue = state.rememberedValue();
            if (modeStateValue == empty) {
                modeStateValue = StateHelpers.mutableStateOf(authPreferences.w(preferenceKey));
                state.updateRememberedValue(modeStateValue);
            }
            MutableState mutableState = (MutableState) modeStateValue;
            Object value = mutableState.getValue();
            // The sync block is rebuilt only when the preferences instance or the key changes. The
            // state's current value is handed to launchedEffect together with that block.
            boolean modeKeyChanged = state.changedInstance(authPreferences) | state.changedInstance(preferenceKey);
            Object modeEffect = state.rememberedValue();
            if (modeKeyChanged || modeEffect == empty) {
                // The mode sync uses variant 1, while the user and profile syncs below use variant
                // 0.
                PreferenceSync modeSync = new PreferenceSync(authPreferences, preferenceKey, mutableState, null, 1);
                state.updateRememberedValue(modeSync);
                modeEffect = modeSync;
            }
            Effects.launchedEffect(state, value, (Function2) modeEffect);
            PreferenceKey preferenceKey2 = AuthPreferences.SELECTED_USER;
            Object userStateValue = state.rememberedValue();
            if (userStateValue == empty) {
                // User and profile are read with H, whereas mode is read with w.
                userStateValue = StateHelpers.mutableStateOf(authPreferences.H(preferenceKey2));
                state.updateRememberedValue(userStateValue);
            }
            MutableState mutableState2 = (MutableState) userStateValue;
            Object value2 = mutableState2.getValue();
            boolean userKeyChanged = state.changedInstance(authPreferences) | state.changedInstance(preferenceKey2);
            Object userEffect = state.rememberedValue();
            if (userKeyChanged || userEffect == empty) {
                PreferenceSync userSync = new PreferenceSync(authPreferences, preferenceKey2, mutableState2, null, 0);
                state.updateRememberedValue(userSync);
                userEffect = userSync;
            }
            Effects.launchedEffect(state, value2, (Function2) userEffect);
            PreferenceKey preferenceKey3 = AuthPreferences.SELECTED_PROFILE;
            Object profileStateValue = state.rememberedValue();
            if (profileStateValue == empty) {
                profileStateValue = StateHelpers.mutableStateOf(authPreferences.H(preferenceKey3));
                state.updateRememberedValue(profileStateValue);
            }
            MutableState mutableState3 = (MutableState) profileStateValue;
            Object value3 = mutableState3.getValue();
            boolean profileKeyChanged = state.changedInstance(authPreferences) | state.changedInstance(preferenceKey3);
            Object profileEffect = state.rememberedValue();
            if (profileKeyChanged || profileEffect == empty) {
                PreferenceSync profileSync = new PreferenceSync(authPreferences, preferenceKey3, mutableState3, null, 0);
                state.updateRememberedValue(profileSync);
                profileEffect = profileSync;
            }
            Effects.launchedEffect(state, value3, (Function2) profileEffect);
            boolean repositoryChanged = state.changedInstance(authRepository);
            Object syncEffect = state.rememberedValue();
            if (repositoryChanged || syncEffect == empty) {
                // The repository effect is recreated only when the repository instance changes,
                // and it is keyed on that instance.
                syncEffect = new SyncCoroutine(authRepository, null, 0);
                state.updateRememberedValue(syncEffect);
            }
            Effects.launchedEffect(state, authRepository, (Function2) syncEffect);
            // The current user is collected as state, so each emission reaches the list content.
            MutableState currentUserState = StateHelpers.collectAsState(authRepository.observeCurrentUser(), state);
            UiModifier modifier = androidx.compose.foundation.layout.l_2.j(UiModifiers.EMPTY, 6);
            androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(4);
            // The list content is remembered against exactly these seven inputs. Any new argument
            // added to SettingsListContent must also be added here, or the column keeps the old
            // instance.
            boolean contentChanged = state.changed(mutableState) | state.changedInstance(navRouter) | state.changed(currentUserState) | state.changedInstance(authRepository2) | state.changedInstance(authenticator) | state.changed(mutableState2) | state.changed(mutableState3);
            Object content = state.rememberedValue();
            if (contentChanged || content == empty) {
                SettingsListContent listContent = new SettingsListContent(authRepository2, mutableState, navRouter, currentUserState, authenticator, mutableState2, mutableState3);
                state.updateRememberedValue(listContent);
                content = listContent;
            }
            ListColumns.column(modifier, null, null, arrangement, null, null, false, null, (Function1) content, state, 24582);
        }
        // When a restart scope is returned, it gets a block that reruns this screen with the same
        // changedFlags.
        RatingsJobCallback restartScope = state.endRestartGroup();
        if (restartScope != null) {
            restartScope.restartBlock = new UiBlockFunction(changedFlags, 20);
        }
    }
}
