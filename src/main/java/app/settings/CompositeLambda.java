package app.settings;




import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import kotlin.Unit;
import app.module2.MpvBackend;
import prefs.PreferenceSync;
import app.server3.Server;
import app.settings2.SettingKeys;
import org.koin.android.ext.koin.ModuleExtKt;
import app.theme2.TextComponents;

import kotlin.coroutines.Continuation;

import com.garretec.tv.ui.browsing.BrowseGridFragment;



/**
 * Two-argument callback whose behaviour is chosen by kind. Each case casts captured and both
 * arguments to its own types, so a kind paired with the wrong captured object fails with
 * ClassCastException. Any kind outside 0 to 28 runs the default branch.
 */
public final class CompositeLambda implements Function2 {

    public final int kind;

    public final Object captured;

    /**
     * The first argument is ignored; only i2 selects the behaviour.
     */
    public CompositeLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.focus.FocusRequester boxModifierScope = (androidx.compose.ui.focus.FocusRequester) this.captured;
                ((Integer) obj2).intValue();
                DiagnosticLogDialogs.applyScreenEffect(boxModifierScope, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 9:
                Function1 function1 = (Function1) this.captured;
                // The second argument is cast to Unit and ignored; only obj is passed on.
                Unit unit = (Unit) obj2;
                function1.invoke(obj);
                return Unit.INSTANCE;
            case 11:
                Server server = (Server) this.captured;
                Composer composer2 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    TextComponents.caption(server.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                MpvBackend backend = (MpvBackend) this.captured;
                String name = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                // The work is posted to backend.handler and runs later on that handler's thread;
                // this call returns before it runs.
                backend.handler.post(new androidx.emoji2.text.MpvPropertyChangeRunnable(backend, name, obj2, 16));
                return Unit.INSTANCE;
            case 19:
                Scope koinScope = (Scope) this.captured;
                long lValue = ((Long) obj).longValue();
                int iIntValue8 = ((Integer) obj2).intValue();
                // Stores row and type in the private "image_repair" preferences. apply() writes in
                // the background and does not report failure.
                ModuleExtKt.androidContext(koinScope).getSharedPreferences("image_repair", 0).edit().putLong("row", lValue).putInt("type", iIntValue8).apply();
                return Unit.INSTANCE;
            case 25:
                BrowseGridFragment browseGridFragment = (BrowseGridFragment) this.captured;
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                // The current layout values are written to settings before loading, so the load
                // reads these values.
                browseGridFragment.settings.put(SettingKeys.ITEM_WIDTH, browseGridFragment.layout.size.width);
                browseGridFragment.settings.put(SettingKeys.ITEM_HEIGHT, browseGridFragment.layout.size.height);
                browseGridFragment.settings.put(SettingKeys.ITEM_SPACING, browseGridFragment.layout.spacing);
                browseGridFragment.settings.put(SettingKeys.COLUMN_COUNT, browseGridFragment.layout.columns);
                SettingKeys settingKeys = browseGridFragment.settings;
                settingKeys.getClass();
                return PreferenceSync.commit(settingKeys, continuation);
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor used by every kind except the one set by the delegate constructor below.
     */
    public CompositeLambda(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }
}
