/*
 * Coroutine body with two variants that only write log lines about one state holder. Variant 0,
 * used by renderFocusZone, logs the enabled flag and names ZoneRouter or Legacy as owner. Variant
 * 1 reads the state as an AccountState and logs its login, recovery, user id and relogin fields. C
 * builds a fresh copy through create and calls invokeSuspend on it directly, and neither branch
 * ever returns COROUTINE_SUSPENDED.
 */
package pelrobex;

import account.Account;

import api.AccountState;

import app.settings5.SettingsScreenKt;

import app.media.internal.k2_2;

import fj.d_2;

import app.coroutine2.j_2;

import java.util.List;

import logging.AppLog;
import logging.AppLogger;

import tj.p_2;

import vm.f0_2;

import zi.y0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SettingsLogCoroutine extends j_2 implements p_2 {

    public final int variant;
    public final k2_2 state;

    public SettingsLogCoroutine(k2_2 mutableState, d_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        int i = this.variant;
        f0_2 coroutineScope = (f0_2) obj;
        d_2 continuation = (d_2) obj2;
        switch (i) {
            case 0:
                return ((SettingsLogCoroutine) create(coroutineScope, continuation)).invokeSuspend(y0_2.a);
            default:
                return ((SettingsLogCoroutine) create(coroutineScope, continuation)).invokeSuspend(y0_2.a);
        }
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        switch (this.variant) {
            case 0:
                // create keeps the state and maps variant 0 to 0 and every other variant to 1,
                // matching the branches in C and invokeSuspend.
                return new SettingsLogCoroutine(this.state, continuation, 0);
            default:
                return new SettingsLogCoroutine(this.state, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        y0_2 unit = y0_2.a;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k2_2 mutableState = this.state;
        switch (i) {
            case 0: {
                x6.c_2.j0(obj);
                AppLogger logger = AppLog.logger;
                Object value = mutableState.getValue();
                // The value must be a Boolean here; the owner text is ZoneRouter when it is true
                // and Legacy when it is false.
                logger.info("[PelroBexPilot][L1] switch changed enabled=" + value + " owner=" + (((Boolean) mutableState.getValue()).booleanValue() ? "ZoneRouter" : "Legacy"));
                return unit;
            }
            default: {
                x6.c_2.j0(obj);
                AppLogger logger = AppLog.logger;
                List list = SettingsScreenKt.categories;
                Boolean isLoggedIn = ((AccountState) mutableState.getValue()).isLoggedIn;
                Boolean hasRecoverableSession = ((AccountState) mutableState.getValue()).hasRecoverableSession;
                Account account = ((AccountState) mutableState.getValue()).user;
                // userId is the boxed account id, or null when no user is set; for example, an
                // AccountState with a null user logs userId=null.
                logger.info("[SettingsGrid][Account] account card updated loggedIn=%s recoverable=%s userId=%s needsRelogin=%s", isLoggedIn, hasRecoverableSession, account != null ? new Long(account.getId()) : null, ((AccountState) mutableState.getValue()).needsRelogin);
                return unit;
            }
        }
    }
}
