/*
 * Holds one static log tag, built once at class load from the text WorkForegroundRunnable.
 */
package androidx.work.impl.utils;

import app.work.RetrySeasonTask;

public abstract class o_2 {
    public static final String TAG;

    static {
        String tagWithPrefix = RetrySeasonTask.tagWithPrefix("WorkForegroundRunnable");
        TAG = tagWithPrefix;
    }
}
