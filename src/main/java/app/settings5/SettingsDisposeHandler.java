/*
 * Runs when disposed and picks its behaviour by kind. Kind 0 calls registry.b with
 * "settings.appearance", calls AppearancePreview.a with null and logs the saved appearance. Any
 * other kind calls registry.b with an entry taken from an ArrayList payload. Nothing happens
 * unless active. A null registry skips only the registry call.
 */
package app.settings5;

import app.media.internal.k2_2;
import app.media.internal.z0_2;

import java.util.ArrayList;

public final class SettingsDisposeHandler implements z0_2 {
    public final int kind;
    public final boolean active;
    public final pelrobex.FocusEntryRegistry registry;
    public final Object payload;

    public SettingsDisposeHandler(boolean active, pelrobex.FocusEntryRegistry registry, Object payload, int kind) {
        this.kind = kind;
        this.active = active;
        this.registry = registry;
        this.payload = payload;
    }

    @Override
    public final void a() {
        // The type of payload depends on kind. Kind 0 needs a k2_2 holding a be.Appearance, and
        // any other kind needs an ArrayList of String. A mismatched pair throws ClassCastException
        // here.
        switch (this.kind) {
            case 0:
                if (this.active) {
                    pelrobex.FocusEntryRegistry focusEntryRegistry = this.registry;
                    if (focusEntryRegistry != null) {
                        focusEntryRegistry.b("settings.appearance");
                    }
                    app.appearance.AppearancePreview.a(null);
                    // The logged value is read from payload when disposal happens, not when the
                    // handler is built.
                    pw.c_2.a.f("[Appearance] exit; restore saved=%s", (be.Appearance) ((k2_2) this.payload).getValue());
                }
                return;
            default:
                if (this.active) {
                    pelrobex.FocusEntryRegistry focusEntryRegistry = this.registry;
                    if (focusEntryRegistry != null) {
                        focusEntryRegistry.b((String) kotlin.collections.s_2.U((ArrayList) this.payload));
                    }
                }
                return;
        }
    }
}
