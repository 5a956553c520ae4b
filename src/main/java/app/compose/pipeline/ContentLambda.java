/*
 * Packs several Compose content bodies into one Function2 whose invoke takes a Composer and boxed
 * change flags, then runs the body picked by kind. A caller builds it with a kind and up to three
 * captured objects, and each branch casts those objects to the types it needs. The branches draw
 * two tab buttons with navigation, an auth status row, a voice search bar, a themed settings
 * screen fed from stored preferences, a document dialog, or a settings back host. Branches that
 * remember values keep them in the composer's slot table, so the cached actions, state and
 * collector only survive if this content runs at the same composition position each time.
 */
package app.compose.pipeline;

import androidx.compose.material3.MaterialThemeKt;

import androidx.compose.ui.platform.ComposeView;

import androidx.compose.runtime.internal.ComposableLambda;

import app.auth2.CloudAuthComposablesKt;
import app.auth2.AuthStatus;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.widget.ButtonColors;
import app.compose.widget.ButtonDefaults;
import app.compose.widget.TvButtonKt;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.identity.PreferenceKey;
import app.module.NavigateAction;
import app.module.TabContents;
import app.module.TabDestination;
import app.navigation.Navigator;
import app.keys.PreferenceStore;
import app.search.ui.VoiceSearchBarKt;
import app.settings.flow.SettingFlowCollector;
import app.settings.focus.PelroBexPilot;
import app.settings2.AppPreferences;
import kotlin.jvm.internal.Reflection;
import com.garretec.tv.ui.settings.SettingsFragment;
import settings.docs.DocumentDialog;
import app.settings3.FocusHandoffListener;
import settings.ui2.SettingsHost;


import kotlin.Unit;

public final class ContentLambda implements Function2 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int kind;
    /**
     * These captured values change type with kind: for kind 1 they are the selected tab
     * destination, the navigator and the selected-tab colors, and for kind 9 the focus handoff
     * listener, the settings fragment and the compose view.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores i2 as kind and the captured objects in order as first, second and third.
     */
    public ContentLambda(int i, int i2, Object capturedB, Object capturedC, Object capturedD) {
        this.kind = i2;
        this.first = capturedB;
        this.second = capturedC;
        this.third = capturedD;
    }

    @Override
    public final Object invoke(Object a0, Object b0) {
        switch (this.kind) {
            case 1:
                TabDestination destination = (TabDestination) this.first;
                Navigator navigator = (Navigator) this.second;
                ButtonColors tabColors = (ButtonColors) this.third;
                Composer composer1 = (Composer) a0;
                int flags1 = (Integer) b0;
                // The tab body runs only when shouldExecute allows it; otherwise the group is
                // skipped and the buttons emitted before stay as they were.
                if (composer1.shouldExecute((flags1 & 3) != 2, flags1 & 1)) {
                    // The home click action is cached in the composer and rebuilt only on first
                    // composition, when the slot is empty, or when the destination ordinal or
                    // navigator instance changes.
                    boolean homeChanged = composer1.changed(destination.ordinal()) | composer1.changedInstance(navigator);
                    Object homeAction = composer1.rememberedValue();
                    Object empty1 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (homeChanged || homeAction == empty1) {
                        homeAction = new NavigateAction(destination, navigator, 0);
                        composer1.updateRememberedValue(homeAction);
                    }
                    Function0 homeClick = (Function0) homeAction;
                    ButtonColors searchColors;
                    // The selected tab keeps the given colors, the other one uses the default colors.
                    if (destination == TabDestination.Home) {
                        // Each branch opens and closes its own replace group, so the composer can
                        // tell which path ran when the selection changes.
                        composer1.startReplaceGroup(-1999572286);
                        composer1.endReplaceGroup();
                        searchColors = tabColors;
                    } else {
                        composer1.startReplaceGroup(-1999571048);
                        searchColors = tabColors;
                        // The given colors are saved in searchColors before tabColors is
                        // overwritten with defaults, so the Search button can still use them.
                        tabColors = ButtonDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer1, 63);
                        composer1.endReplaceGroup();
                    }
                    TvButtonKt.TvButton(homeClick, null, false, null, tabColors, null, TabContents.home, composer1, 100663296, 222);
                    // The search action is cached the same way, with the same keys, but
                    // NavigateAction gets index 1 instead of 0.
                    boolean searchChanged = composer1.changed(destination.ordinal()) | composer1.changedInstance(navigator);
                    Object searchAction = composer1.rememberedValue();
                    if (searchChanged || searchAction == empty1) {
                        searchAction = new NavigateAction(destination, navigator, 1);
                        composer1.updateRememberedValue(searchAction);
                    }
                    Function0 searchClick = (Function0) searchAction;
                    // With Home selected, home gets tabColors and search falls back to defaults
                    // here; with Search selected, home got defaults and search keeps the saved
                    // tabColors; with any other destination both buttons use defaults.
                    if (destination == TabDestination.Search) {
                        composer1.startReplaceGroup(-1999560958);
                        composer1.endReplaceGroup();
                    } else {
                        composer1.startReplaceGroup(-1999559720);
                        searchColors = ButtonDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer1, 63);
                        composer1.endReplaceGroup();
                    }
                    TvButtonKt.TvButton(searchClick, null, false, null, searchColors, null, TabContents.search, composer1, 100663296, 222);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                AuthStatus phase = (AuthStatus) this.first;
                Modifier modifier = (Modifier) this.second;
                String message = (String) this.third;
                // The auth row is rebuilt from the captured phase, modifier and message, using
                // flags from updateChangedFlags rather than b0, which is only unboxed.
                int v = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49 | 1);
                ((Integer) b0).getClass();
                CloudAuthComposablesKt.AuthStatusRow(phase, modifier, message, (Composer) a0, v);
                return Unit.INSTANCE;
            case 8:
                Modifier modifier3 = (Modifier) this.third;
                int v3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0 | 1);
                ((Integer) b0).getClass();
                // Passes the captured callback, action and modifier straight to the voice search
                // bar.
                VoiceSearchBarKt.VoiceSearchBar((Function1) this.first, (Function0) this.second, modifier3, (Composer) a0, v3);
                return Unit.INSTANCE;
            case 9:
                Composer composer5 = (Composer) a0;
                int flags9 = (Integer) b0;
                if (composer5.shouldExecute((flags9 & 3) != 2, flags9 & 1)) {
                    composer5.startReplaceGroup(-1168520582);
                    // The preferences object is looked up in the current Koin scope and
                    // remembered, so the lookup repeats only when the scope changes.
                    Scope koinScope = KoinApplicationKt.currentKoinScope(composer5, 0);
                    composer5.startReplaceGroup(-1633490746);
                    boolean scopeChanged = composer5.changed(null) | composer5.changed(koinScope);
                    Object preferencesValue = composer5.rememberedValue();
                    Object empty9 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (scopeChanged || preferencesValue == empty9) {
                        preferencesValue = koinScope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                        composer5.updateRememberedValue(preferencesValue);
                    }
                    composer5.endReplaceGroup();
                    composer5.endReplaceGroup();
                    PreferenceStore preferences = (AppPreferences) preferencesValue;
                    PreferenceKey settingKey = AppPreferences.settingKey;
                    // The state is seeded from the stored setting only on first composition, and
                    // the same state object is handed to the collector below.
                    Object stateValue = composer5.rememberedValue();
                    if (stateValue == empty9) {
                        stateValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(preferences.get(settingKey), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer5.updateRememberedValue(stateValue);
                    }
                    MutableState settingState = (MutableState) stateValue;
                    Object currentValue = settingState.getValue();
                    // The collector is rebuilt only when the preferences or key instance changes.
                    boolean collectorChanged = composer5.changedInstance(preferences) | composer5.changedInstance(settingKey);
                    Object objH = composer5.rememberedValue();
                    if (collectorChanged || objH == empty9) {
                        SettingFlowCollector settingFlowCollector = new SettingFlowCollector(preferences, settingKey, settingState, null, 0);
                        composer5.updateRememberedValue(settingFlowCollector);
                        objH = settingFlowCollector;
                    }
                    // LaunchedEffect is keyed on the state's current value, so the collector
                    // coroutine is cancelled and relaunched whenever that value changes.
                    androidx.compose.runtime.EffectsKt.LaunchedEffect(currentValue, (Function2) objH, composer5, 0);
                    // The settings content is wrapped as a remembered composable lambda over the
                    // shared state and rendered inside MaterialTheme with its default arguments.
                    MaterialThemeKt.MaterialTheme(null, null, null, (Function2) pr.ComposerCalls.rememberComposableLambda(-1584423437,
                            new SettingsHost(settingState, (FocusHandoffListener) this.first, (SettingsFragment) this.second, (ComposeView) this.third), composer5), composer5, 3072, 7);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer6 = (Composer) a0;
                int v4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(391);
                ((Integer) b0).getClass();
                // Shows the document dialog with the two captured strings and the captured
                // dismiss-style callback.
                DocumentDialog.show((String) this.first, (String) this.second, (Function0) this.third, composer6, v4);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) a0;
                int v5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                ((Integer) b0).getClass();
                // Renders the settings back host from the captured state, callback and composable
                // content.
                PelroBexPilot.SettingsRouteBackHost((MutableState) this.first, (Function1) this.second, (ComposableLambda) this.third, composer7, v5);
                return Unit.INSTANCE;
        }
    }

    /**
     * Same field layout as the other constructor, but kind is the last argument.
     */
    public ContentLambda(Object capturedB, Object capturedC, Object capturedD, int i) {
        this.kind = i;
        this.first = capturedB;
        this.second = capturedC;
        this.third = capturedD;
    }
}
