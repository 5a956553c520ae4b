package app.update;

import mn.i_2;

import nv.r_2;

public final class UpdateResponseCompanion {
    @r_2
    public final i_2<UpdateResponse> serializer() {
        return GarretecUpdateResponseSerializer.INSTANCE;
    }
}
