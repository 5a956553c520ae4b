package app.settings5;

import app.logging.AppLog;
import app.media.internal.Disposable;
import pelrobex.FocusEntryRegistry;

/**
 * Runs when the account UI leaves composition: releases the account action focus entry
 * and logs the detach.
 */
public final class AccountUiEffect implements Disposable {
    public final boolean openSettings;
    public final FocusEntryRegistry navigator;

    public AccountUiEffect(boolean openSettings, FocusEntryRegistry navigator) {
        this.openSettings = openSettings;
        this.navigator = navigator;
    }

    @Override
    public final void dispose() {
        // The focus entry is released only when the UI was opened with settings and a registry was
        // given. The detach is logged in every case.
        if (openSettings && navigator != null) {
            navigator.unregister("settings.garretec_account.action");
        }
        AppLog.INSTANCE.log("[Auth][AccountUI] UI detached; application pairing continues");
    }
}
