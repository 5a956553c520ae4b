/*
 * When loaded, this class calls tagWithPrefix with WorkProgressUpdater; it defines no other
 * behavior.
 */
package androidx.work.impl.utils;

import app.work.RetrySeasonTask;

public final class r_2 implements k7.m0_2 {
    static {
        RetrySeasonTask.tagWithPrefix("WorkProgressUpdater");
    }
}
