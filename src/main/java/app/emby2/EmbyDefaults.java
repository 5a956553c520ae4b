package app.emby2;

import app.media.util.MediaUtilsKt;
import app.player.events.SwitchLambda;
import json.Json2;

public abstract class EmbyDefaults {
    /**
     * Built once at class load and shared by every user of this field.
     */
    public static final Json2 DEFAULT_IMAGE_LOADER = MediaUtilsKt.buildJsonConfig(new SwitchLambda(2));
}
