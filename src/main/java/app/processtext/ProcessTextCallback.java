/*
 * Menu action for one text-processing activity: invoked with the session object, it hands the
 * stored context, activity, read-only flag, text and packed range to the shared kind-0 launcher,
 * then closes the session and returns the unit value.
 */
package app.processtext;

import android.content.Context;
import android.content.pm.ResolveInfo;

import app.text.saver.w0_2;

import p0.g_2;

import tj.l_2;

import zi.y0_2;

public final class ProcessTextCallback implements l_2 {
    public final Context context;
    public final ResolveInfo info;
    public final boolean readOnly;
    public final String text;
    public final long range;

    public ProcessTextCallback(Context context, ResolveInfo resolveInfo, boolean z, String str, long j) {
        this.context = context;
        this.info = resolveInfo;
        this.readOnly = z;
        this.text = str;
        this.range = j;
    }

    @Override
    public final Object invoke(Object obj) {
        g_2 session = (g_2) obj;
        Boolean valueOf = Boolean.valueOf(this.readOnly);
        w0_2 textRange = new w0_2(this.range);
        Context context = this.context;
        ResolveInfo resolveInfo = this.info;
        String str = this.text;
        ProcessTextMenuBuilder.launcher.E(context, resolveInfo, valueOf, str, textRange);
        // Reached only after the launch call returns, so an exception thrown by the launch leaves
        // the session open.
        session.close();
        return y0_2.a;
    }
}
