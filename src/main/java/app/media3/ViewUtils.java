/*
 * Small view helpers: a long toast for a string resource, and dp-to-pixel conversion.
 */
package app.media3;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import vv.Marker;
import wj.LazyProvider;

public abstract class ViewUtils implements Marker {
    public static final void showToast(Context context, int i) {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, context.getString(i), 1).show();
    }

    public static final int dpToPx(Context context, int dp) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // Multiplies by the display density and rounds; for example, 16 dp at density 2.75 gives
        // 44 px.
        return LazyProvider.roundToInt(dp * context.getResources().getDisplayMetrics().density);
    }
}
