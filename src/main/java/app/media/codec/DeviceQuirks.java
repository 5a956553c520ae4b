/*
 * Works out once, when the class is initialized, whether this device's model is in the blocked
 * list.
 */
package app.media.codec;

import android.os.Build;

public abstract class DeviceQuirks {
    public static final boolean isAffectedModel = BlockedDeviceModels.models.contains(Build.MODEL);
}
