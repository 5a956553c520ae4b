package app.emby;

public final class EmbyAuthResponseSerializer implements qn.e0_2 {
    public static final EmbyAuthResponseSerializer INSTANCE = new EmbyAuthResponseSerializer();
    @nv.r_2
    private static final on.g_2 descriptor;

    static {
        // Indices follow this order: 0 AccessToken, 1 ServerId, 2 ServerName, 3 User. Reordering
        // here needs the same change in childSerializers, deserialize and serialize.
        qn.f1_2 pluginGeneratedSerialDescriptor = new qn.f1_2("com.garretec.tv.data.emby.EmbyAuthResponse", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.l("AccessToken", true);
        pluginGeneratedSerialDescriptor.l("ServerId", true);
        pluginGeneratedSerialDescriptor.l("ServerName", true);
        pluginGeneratedSerialDescriptor.l("User", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final mn.i_2[] childSerializers() {
        qn.t1_2 stringSerializer = qn.t1_2.a;
        // User is nested through EmbyUserSerializer, so its own "Id"/"Name" rules apply inside it.
        return new mn.i_2[]{xj.b_2.Q(stringSerializer), xj.b_2.Q(stringSerializer), xj.b_2.Q(stringSerializer), xj.b_2.Q(EmbyUserSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(pn.d_2 decoder) {
        on.g_2 descriptor2 = EmbyAuthResponseSerializer.descriptor;
        pn.b_2 decoder2 = decoder.c(descriptor2);
        int mask0 = 0;
        String accessToken = null;
        String serverId = null;
        String serverName = null;
        EmbyUser user = null;
        boolean reading = true;
        // Bits 1, 2, 4 and 8 mark indices 0 to 3 as read. For example, a payload with only
        // AccessToken and User gives mask 9 (1 + 8). Index -1 ends the loop, and any other index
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
                            user = (EmbyUser) decoder2.i(descriptor2, 3, EmbyUserSerializer.INSTANCE, user);
                            mask0 |= 8;
                            continue;
                        }
                        serverName = (String) decoder2.i(descriptor2, 2, qn.t1_2.a, serverName);
                        mask0 |= 4;
                        continue;
                    }
                    serverId = (String) decoder2.i(descriptor2, 1, qn.t1_2.a, serverId);
                    mask0 |= 2;
                    continue;
                }
                accessToken = (String) decoder2.i(descriptor2, 0, qn.t1_2.a, accessToken);
                mask0 |= 1;
                continue;
            }
            reading = false;
        }
        decoder2.a(descriptor2);
        // After the mask, constructor arguments follow index order.
        return new EmbyAuthResponse(mask0, accessToken, serverId, serverName, user);
    }

    @Override
    public final on.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(pn.e_2 encoder, Object o) {
        EmbyAuthResponse value = (EmbyAuthResponse) o;
        EmbyUser user = value.user;
        String serverName = value.serverName;
        String serverId = value.serverId;
        String accessToken = value.accessToken;
        on.g_2 descriptor2 = EmbyAuthResponseSerializer.descriptor;
        pn.c_2 output = encoder.c(descriptor2);
        // A null field is written only when g returns true for its index. Non-null fields are
        // always written.
        if (output.g(descriptor2, 0) || accessToken != null) {
            output.u(descriptor2, 0, qn.t1_2.a, accessToken);
        }
        if (output.g(descriptor2, 1) || serverId != null) {
            output.u(descriptor2, 1, qn.t1_2.a, serverId);
        }
        if (output.g(descriptor2, 2) || serverName != null) {
            output.u(descriptor2, 2, qn.t1_2.a, serverName);
        }
        if (output.g(descriptor2, 3) || user != null) {
            output.u(descriptor2, 3, EmbyUserSerializer.INSTANCE, user);
        }
        output.a(descriptor2);
    }

    @Override
    public final mn.i_2[] typeParametersSerializers() {
        return qn.d1_2.b;
    }
}
