/*
 * Clears a handler by invoking handlerSetter with null. Variant 0 first logs that the
 * settings.content zone is being unregistered, and any other variant clears it without logging.
 */
package pelrobex;

import app.media.internal.z0_2;

import logging.AppLog;

import tj.l_2;

public final class ZoneDisposable implements z0_2 {

    public final int variant;
    public final l_2 handlerSetter;

    public ZoneDisposable(int i, l_2 function1) {
        this.variant = i;
        this.handlerSetter = function1;
    }

    @Override
    public final void a() {
        switch (this.variant) {
            case 0:
                AppLog.logger.info("[PelroBexPilot][L1] unregister zone=settings.content");
                this.handlerSetter.invoke(null);
                return;
            default:
                this.handlerSetter.invoke(null);
                return;
        }
    }
}
