/*
 * Static helpers that convert dp to pixels and show a long toast.
 */
package app.media5;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.component.KoinComponent;

import kotlin.math.MathKt;

public abstract class ViewUtils implements KoinComponent {
    public static final int dpToPx(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, which rounds to 23.
        return MathKt.roundToInt(i * context.getResources().getDisplayMetrics().density);
    }

    public static final void showToast(Context context, int i) {
        Toast.makeText(context, context.getString(i), Toast.LENGTH_LONG).show();
    }
}
