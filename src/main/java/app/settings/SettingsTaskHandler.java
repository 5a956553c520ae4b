package app.settings;

import android.content.Context;
import android.speech.SpeechRecognizer;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import app.speech.PermissionDeniedState;
import app.navigation.Navigator;
import app.settings.focus.SettingsZoneRegistry;
import app.settings.focus.ZoneDisposable;
import app.util2.AppUtils;



import java.util.ArrayList;
import java.util.List;



// One callback class shared by several call sites; branch selects which captured behaviour runs.
public final class SettingsTaskHandler implements Function1 {
    /**
     * Selects which case of invoke runs; each constructor fixes it, and the four Object fields
     * hold different types per case.
     */
    public final int branch;
    public final Object focusState;
    public final Object host;
    public final Object items;
    public final Object settingsState;

    /**
     * The argument's type depends on branch. A cast fails with ClassCastException when a call site
     * passes the wrong type for its branch.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                // Restores focus to one grid entry. The saved entry for zone "settings.main" wins;
                // the state value is the fallback.
                ArrayList arrayList = (ArrayList) this.items;
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "reason");
                SettingsZoneRegistry settingsZoneRegistry = (SettingsZoneRegistry) this.host;
                // Throws NullPointerException right away when the registry is null, before any
                // lookup.
                settingsZoneRegistry.getClass();
                MutableState booleanState = (MutableState) this.settingsState;
                String str2 = (String) settingsZoneRegistry.zoneHandlers.get("settings.main");
                if (str2 == null) {
                    str2 = (String) booleanState.getValue();
                }
                // indexOf gives -1 for an entry not in the list, including a null fallback. That
                // case is mapped to index 0, the first entry.
                Integer numValueOf = Integer.valueOf(arrayList.indexOf(str2));
                if (numValueOf.intValue() < 0) {
                    numValueOf = null;
                }
                int iIntValue = numValueOf != null ? numValueOf.intValue() : 0;
                // An empty item or focus list makes get(0) throw inside this try. It ends as a
                // logged failure that returns false, not a crash.
                try {
                    boolean zIsAccepted = app.compose.ComposeJava.requestFocus((FocusRequester) ((List) this.focusState).get(iIntValue));
                    // The grid is four columns wide: index 6 logs as row 1, column 2.
                    Timber.Forest.i("[SettingsGrid] restore entry=" + arrayList.get(iIntValue) + " row=" + (iIntValue / 4) + " column=" + (iIntValue % 4) + " reason=" + str + " accepted=" + zIsAccepted);
                    obj = Boolean.valueOf(zIsAccepted);
                } catch (Throwable th) {
                    obj = AppUtils.wrapFailure(th);
                }
                // obj now holds either the Boolean from requestFocus or the wrapped failure. A
                // failure is logged and turned into false, so callers always get a Boolean.
                Throwable thExceptionOrNull = ResultJava.exceptionOrNull(obj);
                if (thExceptionOrNull != null) {
                    Timber.Forest.e(thExceptionOrNull, "[SettingsGrid] restore failed entry=" + str2 + " reason=" + str);
                    obj = Boolean.FALSE;
                }
                return Boolean.valueOf(((Boolean) obj).booleanValue());
            case 5:
                // A null argument fails on unboxing. True starts recognition; false records the
                // denial in the state instead.
                if (((Boolean) obj).booleanValue()) {
                    app.speech.SpeechRecognizerKt.startListening((Context) this.host, (SpeechRecognizer) this.items, (Function1) this.focusState);
                } else {
                    ((MutableState) this.settingsState).setValue(new PermissionDeniedState(true));
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                // Requests content focus. When the feature state is off it returns false and
                // leaves focus to the legacy path.
                MutableState booleanState3 = (MutableState) this.settingsState;
                MutableState booleanState5 = (MutableState) this.host;
                MutableState booleanState4 = (MutableState) this.items;
                FocusRequester boxModifierScope = (FocusRequester) this.focusState;
                String str3 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "reason");
                Timber.Forest logger = Timber.Forest;
                logger.i("[PelroBexPilot][L1] request content focus reason=" + str3 + " enabled=" + ((Boolean) booleanState3.getValue()).booleanValue() + " zone=settings.content");
                boolean result = false;
                if (!((Boolean) booleanState3.getValue()).booleanValue()) {
                    logger.i("[PelroBexPilot][L1] content focus delegated to Legacy reason=".concat(str3));
                } else {
                    // The entry value is used only in the log line; the optional default-entry
                    // callback decides.
                    String str4 = (String) booleanState5.getValue();
                    Function1 defaultEntryRequest = (Function1) booleanState4.getValue();
                    // A null callback counts as not handled and falls through to focusing the
                    // content host.
                    boolean zBooleanValue = defaultEntryRequest != null && ((Boolean) defaultEntryRequest.invoke(str3)).booleanValue();
                    logger.i("[PelroBexPilot][L1] request default entry result=" + zBooleanValue + " entry=" + (str4 == null ? "none" : str4) + " reason=" + str3);
                    if (zBooleanValue) {
                        result = true;
                    } else {
                        try {
                            obj = Boolean.valueOf(app.compose.ComposeJava.requestFocus(boxModifierScope));
                        } catch (Throwable th2) {
                            obj = AppUtils.wrapFailure(th2);
                        }
                        // Same pattern as the grid restore: a thrown focus request is logged and
                        // reported as false.
                        Throwable thExceptionOrNull2 = ResultJava.exceptionOrNull(obj);
                        if (thExceptionOrNull2 != null) {
                            Timber.Forest.e(thExceptionOrNull2, "[PelroBexPilot][L1] content host focus request failed reason=".concat(str3));
                            obj = Boolean.FALSE;
                        }
                        result = ((Boolean) obj).booleanValue();
                    }
                }
                return Boolean.valueOf(result);
            default:
                // DisposableEffect body: registers a dispatcher through the callback and returns a
                // ZoneDisposable holding the same callback.
                Function1 lambda1 = (Function1) this.host;
                app.navigation.NavController navigator = (app.navigation.NavController) this.items;
                MutableState booleanState6 = (MutableState) this.settingsState;
                MutableState booleanState7 = (MutableState) this.focusState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                lambda1.invoke(new DispatchLambda(navigator, booleanState6, booleanState7, 22));
                return new ZoneDisposable(1, lambda1);
        }
    }

    /**
     * Always branch 9. The first state fills settingsState and the box scope fills focusState.
     */
    public SettingsTaskHandler(DisposableEffectScope composableScope, MutableState booleanState, MutableState booleanState2, MutableState booleanState3, FocusRequester boxModifierScope) {
        this.branch = 9;
        this.settingsState = booleanState;
        this.host = booleanState2;
        this.items = booleanState3;
        this.focusState = boxModifierScope;
    }

    /**
     * The third argument fills focusState and the typed state is the fourth, unlike the all-Object
     * constructor below where the third fills settingsState.
     */
    public SettingsTaskHandler(Object host, Object items, Object focusState, MutableState settingsState, int branch) {
        this.branch = branch;
        this.host = host;
        this.items = items;
        this.focusState = focusState;
        this.settingsState = settingsState;
    }

    public SettingsTaskHandler(Object host, Object items, Object settingsState, Object focusState, int branch) {
        this.branch = branch;
        this.host = host;
        this.items = items;
        this.settingsState = settingsState;
        this.focusState = focusState;
    }

    /**
     * Always branch 0: grid entries in items, focus targets in focusState at matching indices.
     */
    public SettingsTaskHandler(SettingsZoneRegistry settingsZoneRegistry, ArrayList arrayList, DisposableEffectScope composableScope, MutableState booleanState, List list) {
        this.branch = 0;
        this.host = settingsZoneRegistry;
        this.items = arrayList;
        this.settingsState = booleanState;
        this.focusState = list;
    }
}
