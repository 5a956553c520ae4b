package app.screen;

import androidx.compose.runtime.Composer;
import app.media.internal.ViewState;
import androidx.compose.runtime.MutableState;
import app.media.internal.DetailAction;
import app.media.internal.RatingsJobCallback;
import app.media.internal.States;
import app.media.internal.SlotMarker;
import app.media.internal.Slots;

import app.navigation.NavRouter;
import app.navigation.NavHosts;
import app.identity.PreferenceKey;
import app.settings.UiBlockFunction;
import app.flow.CollectPreferenceTask;
import app.lazy.LazyLists;
import app.modifier.EmptyModifier;
import androidx.compose.ui.Modifier;

import auth.AuthPreferences;

import app.di.DiScope;

import app.jvm.ClassRefs;
import app.jvm.HashUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AccountSection {
    /**
     * Here i2 is the caller's change mask. With i2 = 0 the second argument to shouldExecute is
     * false. A nonzero value always passes true.
     */
    public static final void Content(int i2, Composer composer) {
        ViewState composerImpl = composer.startRestartGroup(766228497);
        if (composerImpl.shouldExecute(i2 & 1, i2 != 0)) {
            NavRouter navigator = (NavRouter) composerImpl.consume(NavHosts.routeCache);
            DiScope diScope = HashUtil.currentScope(composerImpl, -1168520582, composerImpl, -1633490746);
            // The preferences object is looked up again only when the DI scope instance changes.
            // Otherwise the remembered one is reused.
            boolean scopeChanged = composerImpl.changed(null) | composerImpl.changed(diScope);
            Object prefsObject = composerImpl.rememberedValue();
            SlotMarker empty = Slots.empty;
            if (scopeChanged || prefsObject == empty) {
                prefsObject = diScope.get(ClassRefs.factory.getOrCreateKotlinClass(AuthPreferences.class), null, null);
                composerImpl.updateRememberedValue(prefsObject);
            }
            composerImpl.end(false);
            composerImpl.end(false);
            AuthPreferences authPreferences = (AuthPreferences) prefsObject;
            PreferenceKey authTokenKey = AuthPreferences.prefKey;
            // The remembered slots in this method are read in a fixed order on each pass.
            // Reordering them would hand each read another slot's value.
            Object stateObject = composerImpl.rememberedValue();
            // The state is created once, from the value read at that moment. A later change of
            // authPreferences does not rebuild it, so updates must arrive through the collect
            // task.
            if (stateObject == empty) {
                stateObject = States.mutableStateOf(authPreferences.w(authTokenKey));
                composerImpl.updateRememberedValue(stateObject);
            }
            MutableState mutableState = (MutableState) stateObject;
            Object value = mutableState.getValue();
            // The collect task is rebuilt when either the preferences instance or the key instance
            // changes, so it never keeps collecting from a replaced source.
            boolean keyChanged = composerImpl.changedInstance(authPreferences) | composerImpl.changedInstance(authTokenKey);
            Object effect = composerImpl.rememberedValue();
            if (keyChanged || effect == empty) {
                effect = new CollectPreferenceTask(authPreferences, authTokenKey, mutableState, null, 1);
                composerImpl.updateRememberedValue(effect);
            }
            DetailAction.launchedEffect(composerImpl, value, (Function2) effect);
            Modifier modifier = androidx.compose.foundation.layout.l_2.j(EmptyModifier.INSTANCE, 6);
            androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(4);
            boolean changedInstance = composerImpl.changed(mutableState) | composerImpl.changedInstance(navigator);
            Object content = composerImpl.rememberedValue();
            if (changedInstance || content == empty) {
                // The list content is rebuilt when the state object or the navigator changes, so
                // it never holds a stale navigator.
                content = new LoadSeriesRunnable(0, mutableState, navigator);
                composerImpl.updateRememberedValue(content);
            }
            LazyLists.lazyList(modifier, null, null, arrangement, null, null, false, null, (Function1) content, composerImpl, 24582);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RatingsJobCallback scope = composerImpl.endRestartGroup();
        // endRestartGroup can return null, and then there is nothing to restart. Otherwise the
        // block re-enters with the same i2.
        if (scope != null) {
            scope.updateBlock = new UiBlockFunction(i2, 22);
        }
    }
}
