/*
 * A shared Json instance built from Json.Default and adjusted by the SwitchLambda(2) configuration
 * block.
 */
package app.emby2;

import app.player.events.SwitchLambda;

public abstract class EmbyDefaults {
    public static final kotlinx.serialization.json.Json DEFAULT_IMAGE_LOADER = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, (kotlin.jvm.functions.Function1) new SwitchLambda(2));
}
