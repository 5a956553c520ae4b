/*
 * Renders one row of a lazy list of Pair2 label/value entries, chosen by the index passed to
 * invoke. The row is a ModalBottomSheet whose action is a remembered LicenseLaunchAction of kind
 * 0. That action captures the lifecycle scope, view configuration, label, value and context, while
 * StringTextLambda draws the label and the value.
 */
package app.licenses;

import android.content.Context;

import androidx.compose.ui.platform.y1_2;
import androidx.lifecycle.LifecycleCoroutineScope;

import androidx.compose.runtime.Composer;
import app.media.internal.ComposerEmpty;
import app.sheet.SheetKt;

import core.Pair2;
import kotlin.Unit;

import functions.EntryContent;
import functions.Supplier;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import scaffold.ItemScope;

public final class LicenseListItem implements EntryContent {
    public final Context context;
    public final List licenses;
    public final LifecycleCoroutineScope lifecycleOwner;
    public final y1_2 viewConfiguration;

    public LicenseListItem(List list, LifecycleCoroutineScope lifecycleCoroutineScope, y1_2 viewConfiguration, Context context) {
        this.licenses = list;
        this.lifecycleOwner = lifecycleCoroutineScope;
        this.viewConfiguration = viewConfiguration;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        int flags;
        ItemScope itemScope = (ItemScope)arg1;
        int index = ((Number)arg2).intValue();
        Composer composer = (Composer)arg3;
        int changedFlags = ((Number)arg4).intValue();
        // The scope bits are computed only when the caller left bits 2 and 4 empty: 4 if the scope
        // changed, 2 if not.
        if ((changedFlags & 6) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // The index is handled the same way, in bits 16 and 32.
        if ((changedFlags & 48) == 0) {
            flags |= composer.changedInt(index) ? 32 : 16;
        }
        // With changedFlags 0 and nothing changed, flags is 2 | 16 = 18, and 18 & 147 = 18, not
        // 146, so the body runs; it can be skipped only when bits 2, 16 and 128 are set and bit 1
        // is clear.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            // The index must lie inside licenses, or List.get throws.
            Pair2 entry = (Pair2) this.licenses.get(index);
            composer.startReplaceableGroup(-1441519751);
            String label = (String) entry.first;
            String value = (String) entry.second;
            // The action is recreated whenever any captured value, or the row's label or value,
            // changes.
            boolean changed = composer.changedObject(this.lifecycleOwner) | composer.changedObject(this.viewConfiguration) | composer.changed(label) | composer.changed(value) | composer.changedObject(this.context);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new LicenseLaunchAction(this.lifecycleOwner, this.viewConfiguration, label, value, this.context, 0);
                composer.updateRememberedValue(remembered);
            }
            // The label uses kind 0 of StringTextLambda and the value uses kind 1, which shows an
            // empty string for a null value such as a missing repository URL.
            SheetKt.ModalBottomSheet((Supplier) remembered, ComposableLambdaKt.composableLambda(2104397276, new StringTextLambda(label, 0), composer), null, false, null, ComposableLambdaKt.composableLambda(1394085217, new StringTextLambda(value, 1), composer), null, null, composer, 1572912, 444);
            // Closes the group opened before the remember step.
            composer.endGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
