/*
 * Returns the single AppUpdateInfoSerializer instance, which encodes and decodes AppUpdateInfo.
 */
package app.update;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AppUpdateInfoCompanion {
    @NotNull
    public final KSerializer<AppUpdateInfo> serializer() {
        return AppUpdateInfoSerializer.INSTANCE;
    }
}
