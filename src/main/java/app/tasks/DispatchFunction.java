/*
 * A single Function1 whose behaviour is chosen by a selector fixed at construction, with payload
 * as the value that branch uses. Selector 5 builds an AsyncImageView for a Context, 14 resolves a
 * child File under the payload directory, and 27 formats a debug line describing a HomeFragment
 * row. Any other selector fails only when invoke is called, not when the function is built.
 */
package app.tasks;

import android.content.Context;
import android.widget.ImageView;

import com.garretec.tv.R;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.home.HomeFragment;

import java.io.File;



import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DispatchFunction implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final Object payload;

    public DispatchFunction(int selector, Object payload) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 5: {
                Intrinsics.checkNotNullParameter((Context) arg, "context");
                AsyncImageView image = new AsyncImageView((Context) arg, null, 6);
                image.setAdjustViewBounds(true);
                ImageView.ScaleType scaleType = (ImageView.ScaleType) payload;
                // A null payload falls back to FIT_CENTER.
                image.setScaleType(scaleType != null ? scaleType : ImageView.ScaleType.FIT_CENTER);
                return image;
            }
            case 14:
                Intrinsics.checkNotNullParameter((String) arg, "it");
                // The argument is a name relative to the payload directory, for example
                // "cache.bin" under /data/x gives /data/x/cache.bin.
                return new File((File) payload, (String) arg);

            case 27: {
                HomeFragment fragment = (HomeFragment) payload;
                // Unboxing fails with NullPointerException if the argument is null.
                int position = (Integer) arg;
                androidx.leanback.widget.ArrayObjectAdapter rowsAdapter = fragment.rowsAdapter;
                if (rowsAdapter == null) {
                    // An unset rowsAdapter raises Kotlin's uninitialized-property exception; the
                    // throw null that follows is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                    throw null;
                }
                Object obj = rowsAdapter.get(position);
                // Items that are not a ListRow are treated like a missing row, so they get neither
                // id nor name.
                androidx.leanback.widget.Row row = obj instanceof androidx.leanback.widget.ListRow
                        ? (androidx.leanback.widget.ListRow) obj : null;
                Object id = null;
                if (row != null) {
                    androidx.leanback.widget.HeaderItem rowHeader = row.getHeaderItem();
                    if (rowHeader != null) {
                        id = rowHeader.getId();
                    }
                }
                String name;
                androidx.leanback.widget.HeaderItem header;
                // Example: position 2 holding a ListRow with header id 7 named Movies gives "[2]
                // id=7 name=Movies". A plain item gives "[2] id=null name=(no header)".
                if (row == null || (header = row.getHeaderItem()) == null || (name = header.getName()) == null) {
                    name = "(no header)";
                }
                return "[" + position + "] id=" + id + " name=" + name;
            }
            default:
                throw new IllegalArgumentException("DispatchFunction selector " + selector);
        }
    }

}
