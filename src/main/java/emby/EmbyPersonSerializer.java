/*
 * Reads and writes EmbyPerson as a structure of five optional string fields, all sharing one
 * descriptor built in the static block. deserialize pulls elements by index until it gets -1,
 * keeps a bit mask of which ones appeared, and hands the mask with the five values to the
 * EmbyPerson constructor. serialize writes the same indices in the same order, skipping a null
 * field unless output.w returns true for it.
 */
package emby;

import kotlin.jvm.internal.Intrinsics;

public final class EmbyPersonSerializer implements pn.f0_2 {
    public static final EmbyPersonSerializer INSTANCE;
    @mv.r_2
    private static final nn.g_2 descriptor;

    static {
        final EmbyPersonSerializer embyPersonSerializer;
        embyPersonSerializer = new EmbyPersonSerializer();
        INSTANCE = embyPersonSerializer;
        // The order of the calls to l fixes the element indices, Id 0, Name 1, Role 2, Type 3,
        // PrimaryImageTag 4, and 5 is the element count; deserialize and serialize both depend on
        // this order.
        final pn.h1_2 serialDescriptor = new pn.h1_2("com.garretec.tv.data.emby.EmbyPerson", embyPersonSerializer, 5);
        serialDescriptor.l("Id", true);
        serialDescriptor.l("Name", true);
        serialDescriptor.l("Role", true);
        serialDescriptor.l("Type", true);
        serialDescriptor.l("PrimaryImageTag", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final ln.i_2[] childSerializers() {
        final pn.v1_2 stringSerializer = pn.v1_2.a;
        // One entry per element, in descriptor order, each built from the string serializer by
        // a.a_2.F.
        return new ln.i_2[] { a.a_2.F(stringSerializer), a.a_2.F(stringSerializer), a.a_2.F(stringSerializer),
                a.a_2.F(stringSerializer), a.a_2.F(stringSerializer) };
    }

    @Override
    public final Object deserialize(final on.d_2 decoder) {
        final nn.g_2 descriptor = getDescriptor();
        final on.b_2 input = decoder.a(descriptor);
        int reading = 1;
        // Bit k is set when element k is read; a body with only Name and Type gives 0x2 | 0x8 =
        // 0x0A, and a repeated key sets the same bit again.
        int seenMask = 0;
        String id = null;
        String name = null;
        String role = null;
        String type = null;
        String primaryImageTag = null;
        while (reading != 0) {
            final int index = input.i(descriptor);
            // -1 ends the loop; any index other than -1 and 0 to 4 reaches the throw of ln.d0_2
            // with that index.
            if (index == -1) {
                reading = 0;
            }
            else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                throw new ln.d0_2(index);
                            }
                            primaryImageTag = (String) input.n(descriptor, 4, pn.v1_2.a, primaryImageTag);
                            seenMask |= 0x10;
                        }
                        else {
                            type = (String) input.n(descriptor, 3, pn.v1_2.a, type);
                            seenMask |= 0x8;
                        }
                    }
                    else {
                        role = (String) input.n(descriptor, 2, pn.v1_2.a, role);
                        seenMask |= 0x4;
                    }
                }
                else {
                    name = (String) input.n(descriptor, 1, pn.v1_2.a, name);
                    seenMask |= 0x2;
                }
            }
            else {
                id = (String) input.n(descriptor, 0, pn.v1_2.a, id);
                seenMask |= 0x1;
            }
        }
        // Called once, after the last element has been read and before the object is built.
        input.c(descriptor);
        return new EmbyPerson(seenMask, id, name, role, type, primaryImageTag);
    }

    @Override
    public final nn.g_2 getDescriptor() {
        return EmbyPersonSerializer.descriptor;
    }

    @Override
    public final void serialize(final on.e_2 encoder, final Object o) {
        final EmbyPerson embyPerson = (EmbyPerson) o;
        Intrinsics.checkNotNullParameter(embyPerson, "value");
        final nn.g_2 descriptor = getDescriptor();
        final on.c_2 output = encoder.a(descriptor);
        // A null field is written only when output.w returns true for its index; a non-null field
        // is always written.
        if (output.w(descriptor, 0) || embyPerson.id != null) {
            output.x(descriptor, 0, pn.v1_2.a, embyPerson.id);
        }
        if (output.w(descriptor, 1) || embyPerson.name != null) {
            output.x(descriptor, 1, pn.v1_2.a, embyPerson.name);
        }
        if (output.w(descriptor, 2) || embyPerson.role != null) {
            output.x(descriptor, 2, pn.v1_2.a, embyPerson.role);
        }
        if (output.w(descriptor, 3) || embyPerson.type != null) {
            output.x(descriptor, 3, pn.v1_2.a, embyPerson.type);
        }
        if (output.w(descriptor, 4) || embyPerson.primaryImageTag != null) {
            output.x(descriptor, 4, pn.v1_2.a, embyPerson.primaryImageTag);
        }
        output.c(descriptor);
    }

    @Override
    public final ln.i_2[] typeParametersSerializers() {
        return pn.f1_2.b;
    }
}
