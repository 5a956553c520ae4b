/*
 * Opens a text classification session for the app's package, with widget type "edittext" for
 * ordinal 0 of the a0_2 value and "textview" for ordinal 1. Any other ordinal throws e0_2 before a
 * session is created.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

public abstract class f1_2 {
    public static TextClassifier createTextClassifier(Context context, a0_2 type) {
        TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
        int ordinal = type.ordinal();
        String widgetType;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new androidx.fragment.app.e0_2();
            }
            widgetType = "textview";
        } else {
            widgetType = "edittext";
        }
        String packageName = context.getPackageName();
        return manager.createTextClassificationSession(new TextClassificationContext.Builder(packageName, widgetType)
                .build());
    }
}
