/*
 * Binds size resolution to a single Android View and fixes padding subtraction to true, so only
 * the view varies between instances. Equality checks the view alone, matching the hash below.
 */
package image.size;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * A size resolver for a [View]; its padding is always subtracted.
 */
public final class ViewSizeResolver implements MediaIdentity {

    public final View view;

    public ViewSizeResolver(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public boolean getSubtractPadding() {
        return true;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ViewSizeResolver)) {
            return false;
        } else if (!Intrinsics.areEqual(this.view, ((ViewSizeResolver) other).view)) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.view.hashCode();
        // The constant flag adds the same amount to every hash, so two instances differ in hash
        // only through their views' hashes.
        result = (result * 31) + Boolean.hashCode(true);
        return result;
    }

    public String toString() {
        return "RealViewSizeResolver(view=" + this.view + ", subtractPadding=true)";
    }
}
