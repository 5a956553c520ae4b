package app.emby;

public final class EmbyUserDataSerializer implements qn.e0_2 {
    public static final EmbyUserDataSerializer INSTANCE = new EmbyUserDataSerializer();
    @nv.r_2
    private static final on.g_2 descriptor;

    static {
        // Indices: 0 PlaybackPositionTicks (Long), 1 PlayedPercentage (Double), 2 Played
        // (Boolean), 3 LastPlayedDate (String, kept unparsed). childSerializers, deserialize and
        // serialize share this order.
        qn.f1_2 pluginGeneratedSerialDescriptor = new qn.f1_2("com.garretec.tv.data.emby.EmbyUserData", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.l("PlaybackPositionTicks", true);
        pluginGeneratedSerialDescriptor.l("PlayedPercentage", true);
        pluginGeneratedSerialDescriptor.l("Played", true);
        pluginGeneratedSerialDescriptor.l("LastPlayedDate", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final mn.i_2[] childSerializers() {
        return new mn.i_2[]{xj.b_2.Q(qn.r0_2.a), xj.b_2.Q(qn.w_2.a), xj.b_2.Q(qn.g_2.a), xj.b_2.Q(qn.t1_2.a)};
    }

    @Override
    public final Object deserialize(pn.d_2 decoder) {
        on.g_2 descriptor2 = EmbyUserDataSerializer.descriptor;
        pn.b_2 decoder2 = decoder.c(descriptor2);
        int mask0 = 0;
        Long playbackPositionTicks = null;
        Double playedPercentage = null;
        Boolean played = null;
        String lastPlayedDate = null;
        boolean reading = true;
        // Bits 1, 2, 4 and 8 mark indices 0 to 3 as read. For example, a payload with only Played
        // and LastPlayedDate gives mask 12 (4 + 8). Index -1 ends the loop, and any other index
        // outside 0..3 throws.
        while (reading) {
            int index = decoder2.e(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new mn.d0_2(index);
                            }
                            lastPlayedDate = (String) decoder2.i(descriptor2, 3, qn.t1_2.a, lastPlayedDate);
                            mask0 |= 8;
                            continue;
                        }
                        played = (Boolean) decoder2.i(descriptor2, 2, qn.g_2.a, played);
                        mask0 |= 4;
                        continue;
                    }
                    playedPercentage = (Double) decoder2.i(descriptor2, 1, qn.w_2.a, playedPercentage);
                    mask0 |= 2;
                    continue;
                }
                playbackPositionTicks = (Long) decoder2.i(descriptor2, 0, qn.r0_2.a, playbackPositionTicks);
                mask0 |= 1;
                continue;
            }
            reading = false;
        }
        decoder2.a(descriptor2);
        // After the mask, constructor arguments follow index order.
        return new EmbyUserData(mask0, playbackPositionTicks, playedPercentage, played, lastPlayedDate);
    }

    @Override
    public final on.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(pn.e_2 encoder, Object o) {
        EmbyUserData value = (EmbyUserData) o;
        String lastPlayedDate = value.lastPlayedDate;
        Boolean played = value.played;
        Double playedPercentage = value.playedPercentage;
        Long playbackPositionTicks = value.playbackPositionTicks;
        on.g_2 descriptor2 = EmbyUserDataSerializer.descriptor;
        pn.c_2 output = encoder.c(descriptor2);
        // A null field is written only when g returns true for its index. Non-null fields are
        // always written.
        if (output.g(descriptor2, 0) || playbackPositionTicks != null) {
            output.u(descriptor2, 0, qn.r0_2.a, playbackPositionTicks);
        }
        if (output.g(descriptor2, 1) || playedPercentage != null) {
            output.u(descriptor2, 1, qn.w_2.a, playedPercentage);
        }
        if (output.g(descriptor2, 2) || played != null) {
            output.u(descriptor2, 2, qn.g_2.a, played);
        }
        if (output.g(descriptor2, 3) || lastPlayedDate != null) {
            output.u(descriptor2, 3, qn.t1_2.a, lastPlayedDate);
        }
        output.a(descriptor2);
    }

    @Override
    public final mn.i_2[] typeParametersSerializers() {
        return qn.d1_2.b;
    }
}
