/*
 * Hands out the shared EmbyPeopleResponseSerializer as EmbyPeopleResponse's serializer.
 */
package app.emby;

import kotlinx.serialization.KSerializer;

public final class EmbyPeopleResponseCompanion {
    public final KSerializer<EmbyPeopleResponse> serializer() {
        return EmbyPeopleResponseSerializer.INSTANCE;
    }
}
