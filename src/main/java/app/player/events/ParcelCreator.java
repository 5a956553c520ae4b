/*
 * Parcelable creator for ten saved-state types, chosen by kind. Kind 0 reads a BackStack, kinds 1
 * to 8 hand the parcel to that class's constructor, and any other kind yields
 * BaseSavedState.EMPTY_STATE. Both createFromParcel methods and newArray switch on the same kinds,
 * so adding a type means adding the same case to all three. newArray must return an array of the
 * type that createFromParcel builds.
 */
package app.player.events;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.x3_2;
import androidx.recyclerview.widget.n1_2;

import app.collections.PersistentListBuilder;
import app.collections.PersistentLists;
import app.containers.ContainerSavedState;
import app.controls.ControlSavedState;
import app.panels.PanelSavedState;
import app.views.BaseSavedState;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed at construction; each kind must map to the same type in every switch.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads an int count followed by that many values through readValue, collected into a
     * persistent list. A null loader is replaced with the loader of this class.
     */
    public static BackStack readBackStack(Parcel parcel, ClassLoader classLoader) {
        if (classLoader == null) {
            classLoader = ParcelCreator.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        // A zero count uses the no-argument BackStack, while a negative count skips the loop and
        // builds from the empty builder.
        if (readInt == 0) {
            return new BackStack();
        }
        PersistentListBuilder builder = PersistentLists.EMPTY.builder();
        // A count of 2, for example, consumes two readValue calls in the order the values were
        // written.
        for (int i = 0; i < readInt; i++) {
            builder.add(parcel.readValue(classLoader));
        }
        return new BackStack(builder.build());
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                return readBackStack(parcel, classLoader);
            case 1:
                return new x3_2(parcel, classLoader);
            case 2:
                return new n1_2(parcel, classLoader);
            case 3:
                return new com.google.android.material.button.a_2(parcel, classLoader);
            case 4:
                return new com.google.android.material.internal.b_2(parcel, classLoader);
            case 5:
                return new com.google.android.material.sidesheet.e_2(parcel, classLoader);
            case 6:
                return new ContainerSavedState(parcel, classLoader);
            case 7:
                return new PanelSavedState(parcel, classLoader);
            case 8:
                return new ControlSavedState(parcel, classLoader);
            default:
                // The parcel must hold a null parcelable at this point; a non-null one throws
                // IllegalStateException, and otherwise the shared EMPTY_STATE is returned.
                Parcelable parcelableSuperState = parcel.readParcelable(classLoader);
                if (parcelableSuperState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return BaseSavedState.EMPTY_STATE;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new BackStack[size];
            case 1:
                return new x3_2[size];
            case 2:
                return new n1_2[size];
            case 3:
                return new com.google.android.material.button.a_2[size];
            case 4:
                return new com.google.android.material.internal.b_2[size];
            case 5:
                return new com.google.android.material.sidesheet.e_2[size];
            case 6:
                return new ContainerSavedState[size];
            case 7:
                return new PanelSavedState[size];
            case 8:
                return new ControlSavedState[size];
            default:
                // Unknown kinds get BaseSavedState arrays, matching the EMPTY_STATE that
                // createFromParcel returns for them.
                return new BaseSavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return readBackStack(parcel, null);
            case 1:
                return new x3_2(parcel, null);
            case 2:
                return new n1_2(parcel, null);
            case 3:
                return new com.google.android.material.button.a_2(parcel, null);
            case 4:
                return new com.google.android.material.internal.b_2(parcel, null);
            case 5:
                return new com.google.android.material.sidesheet.e_2(parcel, null);
            case 6:
                return new ContainerSavedState(parcel, null);
            case 7:
                return new PanelSavedState(parcel, null);
            case 8:
                return new ControlSavedState(parcel, null);
            default:
                Parcelable parcelableSuperState = parcel.readParcelable(null);
                if (parcelableSuperState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return BaseSavedState.EMPTY_STATE;
        }
    }
}
