/*
 * Rebuilds a FragmentState from a Parcel by reading a class name, then a Bundle, then a
 * Fragment.SavedState, in that fixed order. The writing side must therefore put them in the same
 * order. Every failure, whether a missing value, an unknown class or a wrong parcelable type,
 * comes back to the caller as the original Throwable.
 */
package app.tasks;

import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentStateCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        try {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String className = parcel.readString();
            // A null class name fails here, before Class.forName runs.
            Intrinsics.checkNotNull(className);
            Class builder = Class.forName(className);
            Bundle result = parcel.readBundle(FragmentStateCreator.class.getClassLoader());
            Intrinsics.checkNotNull(result);
            ClassLoader initialState = FragmentStateCreator.class.getClassLoader();
            Parcelable initialState1;
            // On API 34 and above the typed ParcelCompat read checks the type itself. Older
            // versions read without a type and check it by hand, throwing the same
            // BadParcelableException. A null SavedState is accepted on both paths.
            if (Build.VERSION.SDK_INT >= 34) {
                initialState1 = (Parcelable) androidx.core.os.ParcelCompat.readParcelable(parcel, initialState, androidx.fragment.app.Fragment.SavedState.class);
            } else {
                initialState1 = parcel.readParcelable(initialState);
                if (initialState1 != null && !androidx.fragment.app.Fragment.SavedState.class.isInstance(initialState1)) {
                    String message = "Parcelable " + String.valueOf(initialState1.getClass())
                            + " is not a subclass of required class " + androidx.fragment.app.Fragment.SavedState.class.getName()
                            + " provided in the parameter";
                    throw new BadParcelableException(message);
                }
            }
            return new FragmentState(builder, result, (androidx.fragment.app.Fragment.SavedState) initialState1);
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, so the outer throw is never reached; it only ends the
            // catch block.
            throw FragmentStateCreator.<RuntimeException>sneakyThrow(thrown);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size for Parcel array reads.
        return new FragmentState[size];
    }

    // Rethrows checked exceptions (such as from Class.forName) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
