package app.items;

import mn.d0_2;

import qn.d1_2;
import qn.e0_2;
import qn.f1_2;
import qn.m0_2;
import qn.t1_2;

import rn.c0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless. INSTANCE is the only instance created here, and it is what the companion returns.
 */
public final class WebDavConfigPayloadSerializer implements e0_2 {
    public static final WebDavConfigPayloadSerializer INSTANCE;

    @nv.r_2
    private static final on.g_2 descriptor;

    static {
        WebDavConfigPayloadSerializer webDavConfigPayloadSerializer = new WebDavConfigPayloadSerializer();
        INSTANCE = webDavConfigPayloadSerializer;
        // The order of registration fixes element indices 0 to 8, which deserialize, serialize and
        // childSerializers all rely on. The flag is true for elements the payload constructor can
        // default, and false for host, port and username, the three it requires.
        f1_2 pluginDescriptor = new f1_2("com.garretec.tv.data.model.WebDavConfigPayload", webDavConfigPayloadSerializer, 9);
        pluginDescriptor.l("name", true);
        pluginDescriptor.l("type", true);
        pluginDescriptor.l("protocol", true);
        pluginDescriptor.l("host", false);
        pluginDescriptor.l("port", false);
        pluginDescriptor.l("username", false);
        pluginDescriptor.l("password", true);
        pluginDescriptor.l("path", true);
        pluginDescriptor.l("extra", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public mn.i_2[] childSerializers() {
        t1_2 stringSerializer = t1_2.a;
        // One entry per index, in registration order. Index 4 is the only int, used for port.
        return new mn.i_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, m0_2.a, stringSerializer, xj.b_2.Q(stringSerializer), stringSerializer, xj.b_2.Q(rn.e0_2.a)};
    }

    @Override
    public Object deserialize(pn.d_2 decoder) {
        on.g_2 descriptor = getDescriptor();
        pn.b_2 composite = decoder.c(descriptor);
        String name = null;
        String type = null;
        String protocol = null;
        String host = null;
        String username = null;
        String password = null;
        String path = null;
        c0_2 extra = null;
        // Bit i is set when element i is read. host, port and username give 8 | 16 | 32 = 56, the
        // mask the payload constructor requires.
        int seenMask = 0;
        // Stays 0 if port is absent, but the constructor then rejects the input because bit 16 is
        // missing.
        int port = 0;
        boolean running = true;
        while (running) {
            // -1 ends the loop, and any index outside 0 to 8 throws d0_2.
            int index = composite.e(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    continue;
                case 0:
                    name = composite.y(descriptor, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    type = composite.y(descriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    protocol = composite.y(descriptor, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    host = composite.y(descriptor, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    port = composite.d(descriptor, 4);
                    seenMask |= 16;
                    continue;
                case 5:
                    username = composite.y(descriptor, 5);
                    seenMask |= 32;
                    continue;
                case 6:
                    password = (String) composite.i(descriptor, 6, t1_2.a, password);
                    seenMask |= 64;
                    continue;
                case 7:
                    path = composite.y(descriptor, 7);
                    seenMask |= 128;
                    continue;
                case 8:
                    extra = (c0_2) composite.i(descriptor, 8, rn.e0_2.a, extra);
                    seenMask |= 256;
                    continue;
                default:
                    throw new d0_2(index);
            }
        }
        composite.a(descriptor);
        return new WebDavConfigPayload(seenMask, name, type, protocol, host, port, username, password, path, extra);
    }

    @Override
    public on.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(pn.e_2 encoder, Object value) {
        WebDavConfigPayload payload = (WebDavConfigPayload) value;
        Intrinsics.checkNotNullParameter(payload, "value");
        String host = payload.host;
        c0_2 extra = payload.extra;
        String password = payload.password;
        String name = payload.name;
        String type = payload.type;
        String protocol = payload.protocol;
        on.g_2 descriptor = getDescriptor();
        pn.c_2 composite = encoder.c(descriptor);
        // An optional element is skipped when it equals the default the payload constructor fills
        // in, unless composite.g returns true for that index. These defaults must stay in step
        // with the constructor.
        if (composite.g(descriptor, 0) || !Intrinsics.areEqual(name, "")) {
            composite.q(descriptor, 0, name);
        }
        if (composite.g(descriptor, 1) || !Intrinsics.areEqual(type, "webdav")) {
            composite.q(descriptor, 1, type);
        }
        if (composite.g(descriptor, 2) || !Intrinsics.areEqual(protocol, "http")) {
            composite.q(descriptor, 2, protocol);
        }
        // host, port and username are always written, since reading requires all three.
        composite.q(descriptor, 3, host);
        composite.w(4, payload.port, descriptor);
        composite.q(descriptor, 5, payload.username);
        if (composite.g(descriptor, 6) || password != null) {
            composite.u(descriptor, 6, t1_2.a, password);
        }
        if (composite.g(descriptor, 7) || !Intrinsics.areEqual(payload.path, "")) {
            composite.q(descriptor, 7, payload.path);
        }
        if (composite.g(descriptor, 8) || extra != null) {
            composite.u(descriptor, 8, rn.e0_2.a, extra);
        }
        composite.a(descriptor);
    }

    @Override
    public mn.i_2[] typeParametersSerializers() {
        return d1_2.b;
    }
}
