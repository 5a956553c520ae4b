package config;

import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import io.ktor.server.plugins.contentnegotiation.ContentNegotiationConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * ContentNegotiation settings of the QR config server (app/server/ServerSetupLambda): kind 26 reads
 * and writes JSON with Ktor's default Json, as `install(ContentNegotiation) { json() }` does. The
 * submit route receives a JsonObject and decodes the payload itself.
 */
public final class ConfigLambda implements Function1<ContentNegotiationConfig, Unit> {
    public final int kind;

    public ConfigLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(ContentNegotiationConfig config) {
        Intrinsics.checkNotNullParameter(config, "$this$install");
        switch (this.kind) {
            case 26:
                JsonSupportKt.json(config, JsonSupportKt.getDefaultJson(), ContentType.Application.INSTANCE.getJson());
                break;
            default:
                throw new IllegalArgumentException("no ContentNegotiation settings for kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
