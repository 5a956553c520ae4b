/*
 * Keeps a lookup from BaseItemKind ordinal to an int case number for switching on the enum; SEASON
 * maps to 1 and every other kind stays 0.
 */
package app.tasks;

import org.jellyfin.sdk.model.api.BaseItemKind;

public abstract class BaseItemKindMappings {
    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind;

    static {
        int[] mapping = new int[BaseItemKind.values().length];
        try {
            mapping[BaseItemKind.SEASON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind = mapping;
    }
}
