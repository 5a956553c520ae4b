package jsonconfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Json { } settings of an Emby client (EmbyClient): case 14 reads server replies, which carry many
 * fields the app has no class member for; case 15 writes the playback reports, with every field.
 */
public final class JsonConfigLambda implements Function1<JsonBuilder, Unit> {
    public final int index;

    public JsonConfigLambda(int index) {
        this.index = index;
    }

    @Override
    public final Unit invoke(JsonBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        switch (this.index) {
            case 14:
                builder.setIgnoreUnknownKeys(true);
                break;
            case 15:
                builder.setIgnoreUnknownKeys(true);
                builder.setEncodeDefaults(true);
                break;
            default:
                throw new IllegalArgumentException("no Json settings for index " + this.index);
        }
        return Unit.INSTANCE;
    }
}
