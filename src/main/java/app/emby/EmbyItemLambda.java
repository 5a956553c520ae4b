package app.emby;

import kotlin.jvm.functions.Function0;

/**
 * Lazy element serializers of EmbyItem that SwitchSupplier does not already give: index 0 is the
 * list of media sources (element 25, MediaSources).
 */
public final class EmbyItemLambda implements Function0 {
    public final int index;

    public EmbyItemLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer(EmbyMediaSourceSerializer.INSTANCE);
            default:
                throw new IllegalStateException("no serializer for index " + this.index);
        }
    }
}
