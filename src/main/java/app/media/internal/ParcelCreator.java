/*
 * A single Parcelable.Creator serving three types, chosen by kind at construction: 0 rebuilds a
 * Player from one float, 1 a ParcelableIntValue from one int, and any other value a
 * ParcelableLongValue from one long. newArray switches on the same kind, so a creator's arrays
 * always match the objects it creates.
 */
package app.media.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int i2) {
        this.kind = i2;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new Player(parcel.readFloat());
            case 1:
                return new ParcelableIntValue(parcel.readInt());
            default:
                return new ParcelableLongValue(parcel.readLong());
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i2) {
        switch (this.kind) {
            case 0:
                return new Player[i2];
            case 1:
                return new ParcelableIntValue[i2];
            default:
                return new ParcelableLongValue[i2];
        }
    }
}
