/*
 * Rebuilds one of five parcelable types from a Parcel, and the kind passed to the constructor
 * chooses which one. createFromParcel and newArray use the same mapping: 0 through 3 select the
 * listed wrappers, and any other value selects PlaybackStateCompat. One instance per kind can
 * therefore serve as that type's CREATOR.
 */
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

// One creator class serving several parcelable types; the field selects which one.
public final class g_2 implements Parcelable.Creator {
    /**
     * Fixed at construction; an unexpected value such as 7 falls to the PlaybackStateCompat branch
     * without failing.
     */
    public final int a;
    public g_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (a) {
            case 0: {
                MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
                // The wrapper holds a platform ResultReceiver, read with the platform's own
                // creator.
                wrapper.i = ResultReceiver.CREATOR.createFromParcel(parcel);
                return wrapper;
            }
            case 1:{
                MediaSessionCompat$QueueItem item = new MediaSessionCompat$QueueItem(parcel);
                return item;
            }
            case 2:{
                // Passing a null class loader makes readParcelable use the default loader to
                // rebuild the nested token.
                MediaSessionCompat$Token token = new MediaSessionCompat$Token((Parcelable)parcel.readParcelable((ClassLoader)null));
                return token;
            }
            case 3:{
                ParcelableVolumeInfo info = new ParcelableVolumeInfo();
                // The five ints are read in this fixed order, so it must match the order in which
                // they were written.
                info.i = parcel.readInt();
                info.A = parcel.readInt();
                info.B = parcel.readInt();
                info.C = parcel.readInt();
                info.z = parcel.readInt();
                return info;
            }
            default:
                return new PlaybackStateCompat(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (a) {
            case 0: {
                MediaSessionCompat$ResultReceiverWrapper[] wrappers = new MediaSessionCompat$ResultReceiverWrapper[size];
                return wrappers;
            }
            case 1:{
                MediaSessionCompat$QueueItem[] items = new MediaSessionCompat$QueueItem[size];
                return items;
            }
            case 2: {
                MediaSessionCompat$Token[] tokens = new MediaSessionCompat$Token[size];
                return tokens;
            }
            case 3: {
                ParcelableVolumeInfo[] infos = new ParcelableVolumeInfo[size];
                return infos;
            }
            default:
                return new PlaybackStateCompat[size];
        }
    }
}
