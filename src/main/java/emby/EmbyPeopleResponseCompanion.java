/*
 * Gives kotlinx.serialization the shared serializer singleton for EmbyPeopleResponse.
 */
package emby;

import kotlinx.serialization.KSerializer;

public final class EmbyPeopleResponseCompanion {
    @mv.r_2
    public final KSerializer<EmbyPeopleResponse> serializer() {
        return EmbyPeopleResponseSerializer.INSTANCE;
    }
}
