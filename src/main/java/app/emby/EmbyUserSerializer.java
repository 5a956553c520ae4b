package app.emby;

public final class EmbyUserSerializer implements qn.e0_2 {
    public static final EmbyUserSerializer INSTANCE = new EmbyUserSerializer();
    @nv.r_2
    private static final on.g_2 descriptor;

    static {
        // Element order fixes the indices: 0 is "Id" and 1 is "Name". childSerializers,
        // deserialize and serialize all depend on this order.
        qn.f1_2 pluginGeneratedSerialDescriptor = new qn.f1_2("com.garretec.tv.data.emby.EmbyUser", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.l("Id", true);
        pluginGeneratedSerialDescriptor.l("Name", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final mn.i_2[] childSerializers() {
        qn.t1_2 stringSerializer = qn.t1_2.a;
        return new mn.i_2[]{xj.b_2.Q(stringSerializer), xj.b_2.Q(stringSerializer)};
    }

    @Override
    public final Object deserialize(pn.d_2 decoder) {
        on.g_2 descriptor2 = EmbyUserSerializer.descriptor;
        pn.b_2 decoder2 = decoder.c(descriptor2);
        String userId = null;
        boolean reading = true;
        int mask0 = 0;
        String name = null;
        // Reading stops at index -1, and any other index outside 0..1 throws. Bit 1 marks Id as
        // read and bit 2 marks Name, so both together give mask 3.
        while (reading) {
            int index = decoder2.e(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new mn.d0_2(index);
                    }
                    name = (String) decoder2.i(descriptor2, 1, qn.t1_2.a, name);
                    mask0 |= 2;
                    continue;
                }
                userId = (String) decoder2.i(descriptor2, 0, qn.t1_2.a, userId);
                mask0 |= 1;
                continue;
            }
            reading = false;
        }
        decoder2.a(descriptor2);
        return new EmbyUser(mask0, userId, name);
    }

    @Override
    public final on.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(pn.e_2 encoder, Object o) {
        EmbyUser value = (EmbyUser) o;
        String name = value.name;
        String userId = value.userId;
        on.g_2 descriptor2 = EmbyUserSerializer.descriptor;
        pn.c_2 output = encoder.c(descriptor2);
        // A null field is written only when g returns true for its index. Non-null fields are
        // always written.
        if (output.g(descriptor2, 0) || userId != null) {
            output.u(descriptor2, 0, qn.t1_2.a, userId);
        }
        if (output.g(descriptor2, 1) || name != null) {
            output.u(descriptor2, 1, qn.t1_2.a, name);
        }
        output.a(descriptor2);
    }

    @Override
    public final mn.i_2[] typeParametersSerializers() {
        return qn.d1_2.b;
    }
}
