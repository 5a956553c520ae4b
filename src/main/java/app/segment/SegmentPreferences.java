/*
 * Opens the app-private "segment_prefs" SharedPreferences store and builds segmentFlow.
 * segmentFlow joins a PeriodicUpdateCoroutine with a ym.c_2 flow whose producer is a
 * BackgroundTask bound to this instance, so that producer can reach prefs.
 */
package app.segment;

import android.content.Context;
import android.content.SharedPreferences;

import app.background.BackgroundTask;
import app.channelsync.PeriodicUpdateCoroutine;

import fj.k;

import kotlin.jvm.internal.Intrinsics;
import ym.s_2;

public final class SegmentPreferences {
    public final SharedPreferences prefs;
    public final s_2 segmentFlow;

    public SegmentPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("segment_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        ym.c_2 flow = new ym.c_2(new BackgroundTask(this, null, 23), k.i, -2, xm.c_2.SUSPEND);
        this.segmentFlow = new s_2(new PeriodicUpdateCoroutine(2, null, 1), flow);
    }
}
