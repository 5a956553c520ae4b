/*
 * Parcelable.Creator shared by three types, chosen by kind. Kind 0 reads one float into a
 * SaveFileBlock, kind 1 reads one int into a ParcelableIntState, and any other kind reads one long
 * into a ParcelableLongState. newArray uses the same mapping. Each read consumes exactly one
 * value, so it must match what the type wrote to the parcel.
 */
package app.compose.runtime;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator
        implements Parcelable.Creator {

    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 0: {
                return new SaveFileBlock(source.readFloat());
            }
            case 1: {
                return new ParcelableIntState(source.readInt());
            }
            default: {
                return new ParcelableLongState(source.readLong());
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0: {
                return new SaveFileBlock[size];
            }
            case 1: {
                return new ParcelableIntState[size];
            }
            default: {
                return new ParcelableLongState[size];
            }
        }
    }
}
