/*
 * Appends text-processing entries to a menu scope. After the range and empty-text checks, it
 * fetches activities through resolveActivities and adds a separator, then one item per activity
 * labelled with its loaded label and backed by a ProcessTextCallback, then a closing separator.
 */
package app.processtext;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.text.saver.w0_2;

import java.util.List;

import m0.v0_2;

import p0.d_2;
import p0.f_2;

import s.b0_2;

public abstract class ProcessTextMenuBuilder {
    public static final v0_2 resolveActivities = new v0_2(13);
    public static final ProcessTextLauncher launcher = new ProcessTextLauncher(0);

    public static final void addMenuItems(o0.a_2 menuScope, Context context, boolean z, String str, long j) {
        if (w0_2.c(j) || str.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List activities = (List) resolveActivities.invoke(context);
        // With no activities the menu gets nothing, not even the separators.
        if (activities.isEmpty()) {
            return;
        }
        b0_2 itemList = menuScope.a;
        f_2 menuSeparator = f_2.b;
        itemList.a(menuSeparator);
        int size = activities.size();
        int i = 0;
        while (i < size) {
            ResolveInfo resolveInfo = (ResolveInfo) activities.get(i);
            // Item ids are the list indices, 0 to size-1, in the order the activities were
            // returned.
            p0.a_2 itemId = new p0.a_2(i);
            String label = resolveInfo.loadLabel(packageManager).toString();
            ProcessTextCallback processTextCallback = new ProcessTextCallback(context, resolveInfo, z, str, j);
            itemList.a(new d_2(itemId, label, 0, processTextCallback));
            i++;
        }
        itemList.a(menuSeparator);
    }
}
