/*
 * Parcelable record of a fragment to recreate: its class, its arguments and its saved state, plus
 * a slot for a live fragment that is never written to the parcel.
 */
package app.tasks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentState implements Parcelable {
    public final Bundle arguments;

    public final Class fragmentClass;
    /**
     * Starts as null and is not written by writeToParcel, so it does not survive parceling.
     */
    public androidx.fragment.app.Fragment fragment;
    public androidx.fragment.app.Fragment.SavedState savedState;

    public FragmentState(Class cls, Bundle bundle, androidx.fragment.app.Fragment.SavedState state) {
        // Only the arguments are required to be non-null; the class and saved state are not
        // checked.
        Intrinsics.checkNotNullParameter(bundle, "arguments");
        this.fragmentClass = cls;
        this.arguments = bundle;
        this.fragment = null;
        this.savedState = state;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Only the class name goes into the parcel; turning it back into a class is left to
        // CREATOR.
        parcel.writeString(this.fragmentClass.getName());
        parcel.writeBundle(this.arguments);
        // The write order is class name, arguments, saved state, and reading must follow the same
        // order.
        parcel.writeParcelable(this.savedState, 0);
    }

    @kotlin.jvm.JvmField
    public static final FragmentStateCreator CREATOR = new FragmentStateCreator();
}
