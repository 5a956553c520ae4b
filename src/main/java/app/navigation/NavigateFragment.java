/*
 * NavigateFragment is a navigation request value carrying a Destination and the replace and clear
 * flags, with equality, hashing and printing over all of them. The back-stack flag is not stored;
 * hashCode and toString use a fixed true for it.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateFragment {
    public final Destination destination;
    public final boolean replace;
    public final boolean clear;

    public NavigateFragment(Destination destination, boolean replace, boolean clear) {
        // destination must be non-null; the flags are plain booleans.
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.destination = destination;
        this.replace = replace;
        this.clear = clear;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateFragment)) {
            return false;
        }
        NavigateFragment navigateFragment = (NavigateFragment) obj;
        return Intrinsics.areEqual(this.destination, navigateFragment.destination) && this.replace == navigateFragment.replace && this.clear == navigateFragment.clear;
    }

    @Override
    public final int hashCode() {
        // Folds in the fixed back-stack value true as if it were a field: ((destination*31 +
        // hash(true))*31 + hash(replace))*31 + hash(clear), where Boolean.hashCode gives 1231 for
        // true and 1237 for false.
        return Boolean.hashCode(this.clear) + (((((this.destination.hashCode() * 31) + Boolean.hashCode(true)) * 31) + Boolean.hashCode(this.replace)) * 31);
    }

    @Override
    public final String toString() {
        return "NavigateFragment(destination=" + this.destination + ", addToBackStack=true, replace=" + this.replace + ", clear=" + this.clear + ")";
    }
}
