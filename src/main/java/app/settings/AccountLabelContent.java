/*
 * Renders one caption as composable slot content, with its text chosen by two fixed fields. invoke
 * treats its arguments as the Composer and the changed-flags integer, switches on kind, and lets
 * enabled pick between the two texts of that branch. Kind 0 gives a check mark or an empty
 * caption, kind 1 gives one of two string resources, and every other kind gives one of two fixed
 * labels.
 */
package app.settings;

import com.garretec.tv.R;
import kotlin.Unit;

public final class AccountLabelContent implements kotlin.jvm.functions.Function2 {
    /**
     * Read on every invoke; only 0 and 1 have their own branch, and all other values share the
     * default.
     */
    public final int kind;
    public final boolean enabled;

    public AccountLabelContent(int i, int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                // This is the standard Compose skip test: when the low two bits equal 2, the
                // caller reports no changed inputs, and if the composer also permits skipping,
                // skipToGroupEnd keeps the previous output instead of drawing again.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    app.theme2.TextComponents.caption(this.enabled ? "✓" : "", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(this.enabled ? R.string.garretec_account_manage : R.string.garretec_account_description, composer2, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    app.theme2.TextComponents.caption(this.enabled ? "已开启" : "已关闭", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public AccountLabelContent(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }
}
