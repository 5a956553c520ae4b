/*
 * Opens a text classification session for this app, labelled with the widget type that matches the
 * given a0_2 value.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import base.UnmatchedBranchException;

public abstract class e1_2 {
    public static TextClassifier a(Context context, a0_2 widget) {
        TextClassificationManager systemService = context.getSystemService(TextClassificationManager.class);
        // Ordinal 0 maps to "edittext" and ordinal 1 to "textview"; any other ordinal throws
        // UnmatchedBranchException.
        int ordinal = widget.ordinal();
        String widgetType;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new UnmatchedBranchException();
            }
            widgetType = "textview";
        } else {
            widgetType = "edittext";
        }
        String packageName = context.getPackageName();
        return systemService.createTextClassificationSession(new TextClassificationContext.Builder(packageName, widgetType)
                .build());
    }
}
