/*
 * Renders one row of a lazy list backed by label/value pairs. The pair at the given index becomes
 * a ListButton whose two slots show the label and the value. Its click runs a remembered
 * LicenseLoader built from the shared lifecycle scope, clipboard and context.
 */
package licenses;

import android.content.Context;

import androidx.compose.ui.platform.Clipboard;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.ui.button.ListButton;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;


import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class LicenseListItem implements Function4 {
    public final List licenses;
    public final LifecycleCoroutineScope owner;
    public final Clipboard stateHolder;
    public final Context context;

    public LicenseListItem(List list, LifecycleCoroutineScope owner, Clipboard x12, Context context) {
        this.licenses = list;
        this.owner = owner;
        this.stateHolder = x12;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        int dirty;
        LazyItemScope itemScope = (LazyItemScope) arg0;
        int idx = ((Number) arg1).intValue();
        Composer composer = (Composer) arg2;
        int changed = ((Number) arg3).intValue();
        // Scope and index are checked only if the caller left their bits empty: the scope slot
        // gets 4 or 2 and the index slot gets 32 or 16, meaning changed or same.
        if ((changed & 6) == 0) {
            dirty = changed | ((composer.changed(itemScope) ? 4 : 2));
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= (composer.changed(idx) ? 32 : 16);
        }
        // The row is skipped only when the masked bits match the all-unchanged pattern and no
        // recompose is forced.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // idx must be a valid index into licenses, or get throws.
            Pair input = (Pair) this.licenses.get(idx);
            composer.startReplaceGroup(-1441519751);
            String str = (String) input.getFirst();
            String str2 = (String) input.getSecond();
            boolean invalid = composer.changedInstance(this.owner) | composer.changedInstance(this.stateHolder) | composer.changed(str) | composer.changed(str2) | composer.changedInstance(this.context);
            Object remembered = composer.rememberedValue();
            // The click action is recreated when the scope, clipboard, context or either string
            // changes, so a row reused for another pair does not keep the old pair's action.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                LicenseLoader licenseLoader = new LicenseLoader(this.owner, this.stateHolder, str, str2, this.context, 0);
                composer.updateRememberedValue(licenseLoader);
                remembered = licenseLoader;
            }
            // The label uses TextLabel kind 0 as is; the value uses kind 1, which shows a null
            // value as an empty caption.
            ListButton.ListButton((Function0) remembered, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2104397276, true, new TextLabel(str, 0), composer, 54), null, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1394085217, true, new TextLabel(str2, 1), composer, 54), null, null, composer, 1572912, 444);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
