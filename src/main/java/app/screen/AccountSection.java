/*
 * Composes a padded LazyColumn section bound to the SORT_ACCOUNTS_BY preference. AuthPreferences
 * comes from a Koin scope, and its stored value seeds a remembered mutable state. A launched
 * PreferenceSyncLambda runs for each value that state takes. LoadSeriesRunnable builds the list
 * items from the same state and the navigation controller.
 */
package app.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import app.navigation.NavController;
import app.navigation.NavHostKt;
import app.identity.PreferenceKey;
import app.auth.ui.SettingsActionLambda;
import app.sync.PreferenceSyncLambda;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.Modifier;

import app.auth4.AuthPreferences;

import org.koin.core.scope.Scope;

import app.compose.ComposeKoin;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AccountSection {
    public static final void Content(int i2, Composer composer) {
        Composer composerImpl = composer.startRestartGroup(766228497);
        // The body runs when i2 is non-zero or the composer cannot skip. ContentLambda case 27
        // passes 0, so a recomposition there may take the skipToGroupEnd branch.
        if (composerImpl.shouldExecute(i2 != 0, i2 & 1)) {
            NavController navigator = (NavController) composerImpl.consume(NavHostKt.routeSaver);
            Scope diScope = ComposeKoin.scope(composerImpl, -1168520582, composerImpl, -1633490746);
            boolean scopeChanged = composerImpl.changed(null) | composerImpl.changed(diScope);
            Object prefsObject = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // AuthPreferences is resolved again only on first composition or when the scope
            // instance changes; otherwise the remembered object is reused.
            if (scopeChanged || prefsObject == empty) {
                prefsObject = diScope.get(Reflection.getOrCreateKotlinClass(AuthPreferences.class), null, null);
                composerImpl.updateRememberedValue(prefsObject);
            }
            // Each endReplaceGroup must close a replace group opened earlier in this call.
            // Dropping one leaves the composer's groups unbalanced.
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            AuthPreferences authPreferences = (AuthPreferences) prefsObject;
            PreferenceKey authTokenKey = AuthPreferences.SORT_ACCOUNTS_BY;
            Object stateObject = composerImpl.rememberedValue();
            // Remembered without keys, so the preference is read only while the slot is empty,
            // which is on first composition.
            if (stateObject == empty) {
                stateObject = SnapshotStateKt.mutableStateOf(authPreferences.get(authTokenKey), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(stateObject);
            }
            MutableState mutableState = (MutableState) stateObject;
            Object value = mutableState.getValue();
            boolean keyChanged = composerImpl.changedInstance(authPreferences) | composerImpl.changedInstance(authTokenKey);
            Object effect = composerImpl.rememberedValue();
            if (keyChanged || effect == empty) {
                effect = new PreferenceSyncLambda(authPreferences, authTokenKey, mutableState, null, 1);
                composerImpl.updateRememberedValue(effect);
            }
            // Keyed on the state's current value, so each new value cancels the running effect and
            // starts PreferenceSyncLambda again.
            EffectsKt.LaunchedEffect(value, (Function2) effect, composerImpl, 0);
            Modifier modifier = app.compose.ComposeJava.padding(Modifier.Companion, 6);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = app.compose.ComposeJava.spacedBy(4);
            boolean changedInstance = composerImpl.changed(mutableState) | composerImpl.changedInstance(navigator);
            Object content = composerImpl.rememberedValue();
            // The item builder is rebuilt when the state object or the navigator instance changes,
            // so LoadSeriesRunnable always gets the current pair.
            if (changedInstance || content == empty) {
                content = new LoadSeriesRunnable(0, mutableState, navigator);
                composerImpl.updateRememberedValue(content);
            }
            LazyDslKt.LazyColumn(modifier, null, null, false, arrangement, null, null, false, null, (Function1) content, composerImpl, 24582, 494);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // Null when nothing needs a restart. Otherwise a SettingsActionLambda built from the same
        // i2 becomes the restart callback.
        if (scope != null) {
            scope.updateScope(new SettingsActionLambda(i2, 12));
        }
    }
}
