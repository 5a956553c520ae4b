/*
 * Function2 objects that take a Composer and an Integer and call one settings composable again
 * with the arguments captured at construction. Kind 0 calls DanmakuSettingsKt.DanmakuAreaOption
 * with a label, the flag and a clear callback; any other kind calls SettingsScreenKt.SettingsItem
 * with an entry, a modifier and the flag.
 */
package app.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DispatchAction implements Function2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    @Override // app.functions.Function2
    public final Object invoke(Object composer, Object i) {
        switch (kind) {
            case 0:
                String label = (String) first;
                Function0 onClear = (Function0) second;
                Composer it = (Composer) composer;
                ((Integer) i).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                DanmakuSettingsKt.DanmakuAreaOption(label, flag, onClear, it, flags);
                return Unit.INSTANCE;
            default:
                SettingsEntry remote = (SettingsEntry) first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) second;
                Composer composerArg = (Composer) composer;
                ((Integer) i).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreenKt.SettingsItem(remote, modifier, flag, composerArg, flags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Both constructors fill the same fields and differ only in parameter order.
     */
    public DispatchAction(Object lazySource, Object seriesId, boolean force, int i, int i2) {
        this.kind = i2;
        this.first = lazySource;
        this.second = seriesId;
        this.flag = force;
    }

    public DispatchAction(Object first, boolean flag, Object second, int i, int i2) {
        this.kind = i2;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }
}
