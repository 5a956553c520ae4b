package app.update;

import kotlinx.serialization.KSerializer;

import nv.r_2;

/**
 * Exposes AppUpdateInfo's serializer through its companion instance.
 */
public final class AppUpdateInfoCompanion {
    @r_2
    public final KSerializer<AppUpdateInfo> serializer() {
        return AppUpdateInfoSerializer.INSTANCE;
    }
}
