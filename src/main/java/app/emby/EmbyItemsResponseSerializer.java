package app.emby;

import java.util.List;

public final class EmbyItemsResponseSerializer implements qn.e0_2 {
    public static final EmbyItemsResponseSerializer INSTANCE = new EmbyItemsResponseSerializer();
    @nv.r_2
    private static final on.g_2 descriptor;

    static {
        // Index 0 is "Items" and index 1 is "TotalRecordCount".
        qn.f1_2 pluginGeneratedSerialDescriptor = new qn.f1_2("com.garretec.tv.data.emby.EmbyItemsResponse", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.l("Items", true);
        pluginGeneratedSerialDescriptor.l("TotalRecordCount", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final mn.i_2[] childSerializers() {
        // The Items serializer comes from EmbyItemsResponse.$childSerializers[0], the same entry
        // that deserialize and serialize read, so all three agree.
        return new mn.i_2[]{xj.b_2.Q((mn.i_2) EmbyItemsResponse.$childSerializers[0].getValue()), xj.b_2.Q(qn.m0_2.a)};
    }

    @Override
    public final Object deserialize(pn.d_2 decoder) {
        on.g_2 descriptor2 = EmbyItemsResponseSerializer.descriptor;
        pn.b_2 decoder2 = decoder.c(descriptor2);
        aj.v_2[] $childSerializers = EmbyItemsResponse.$childSerializers;
        List items = null;
        boolean reading = true;
        int mask0 = 0;
        Integer totalRecordCount = null;
        // Bit 1 marks Items and bit 2 marks TotalRecordCount, so both present gives mask 3. Index
        // -1 ends the loop, and any other index outside 0..1 throws.
        while (reading) {
            int index = decoder2.e(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new mn.d0_2(index);
                    }
                    totalRecordCount = (Integer) decoder2.i(descriptor2, 1, qn.m0_2.a, totalRecordCount);
                    mask0 |= 2;
                    continue;
                }
                items = (List) decoder2.i(descriptor2, 0, (mn.c_2) $childSerializers[0].getValue(), items);
                mask0 |= 1;
                continue;
            }
            reading = false;
        }
        decoder2.a(descriptor2);
        // The constructor takes totalRecordCount before items, the reverse of index order.
        return new EmbyItemsResponse(mask0, totalRecordCount, items);
    }

    @Override
    public final on.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(pn.e_2 encoder, Object o) {
        EmbyItemsResponse value = (EmbyItemsResponse) o;
        Integer totalRecordCount = value.totalRecordCount;
        List items = value.items;
        on.g_2 descriptor2 = EmbyItemsResponseSerializer.descriptor;
        pn.c_2 output = encoder.c(descriptor2);
        aj.v_2[] $childSerializers = EmbyItemsResponse.$childSerializers;
        // A null field is written only when g returns true for its index. Non-null fields are
        // always written.
        if (output.g(descriptor2, 0) || items != null) {
            output.u(descriptor2, 0, (mn.x_2) $childSerializers[0].getValue(), items);
        }
        if (output.g(descriptor2, 1) || totalRecordCount != null) {
            output.u(descriptor2, 1, qn.m0_2.a, totalRecordCount);
        }
        output.a(descriptor2);
    }

    @Override
    public final mn.i_2[] typeParametersSerializers() {
        return qn.d1_2.b;
    }
}
