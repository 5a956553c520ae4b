/*
 * Writes app log messages to Android logcat under one fixed tag. Messages below level 4 are
 * refused. The rest are formatted by MediaUtilsKt.formatLogMessage, cut into pieces of at most
 * 2000 characters and printed in order as separate entries.
 */
package app.httplog;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.e0_2;

import app.media.MediaUtilsKt;
import logging.LogTree;
import kotlin.jvm.internal.Intrinsics;

public final class LogcatTree extends LogTree {
    @Override
    public final boolean isLoggable(int i) {
        // Level 4 is Log.INFO, so verbose and debug messages are dropped.
        return i >= 4;
    }

    @Override
    public final void log(int i, String str, String str2, Throwable th) {
        Intrinsics.checkNotNullParameter(str2, "message");

        String formatLogMessage = MediaUtilsKt.formatLogMessage(i, str2, str, th);
        Intrinsics.checkNotNullParameter(formatLogMessage, "<this>");
        e0_2.g(2000, 2000);
        // Split the message into chunks of at most 2000 characters.
        int length = formatLogMessage.length();
        // The capacity is the piece count: 4500 characters give 2 + 1 = 3 pieces, [0,2000),
        // [2000,4000) and [4000,4500). An empty message gives no pieces and prints nothing.
        ArrayList arrayList = new ArrayList((length / 2000) + (length % 2000 == 0 ? 0 : 1));
        int i2 = 0;
        while (i2 >= 0 && i2 < length) {
            int i3 = i2 + 2000;
            if (i3 < 0 || i3 > length) {
                i3 = length;
            }
            CharSequence subSequence = formatLogMessage.subSequence(i2, i3);
            Intrinsics.checkNotNullParameter(subSequence, "it");
            arrayList.add(subSequence.toString());
            i2 = i3;
        }
        Iterator<Object> it = arrayList.iterator();
        while (it.hasNext()) {
            Log.println(i, "GarretecRelease", (String) it.next());
        }
    }
}
