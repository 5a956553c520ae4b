/*
 * Encodes and decodes WebDavConfigPayload for kotlinx.serialization through one shared INSTANCE.
 * The static block builds a nine-element descriptor whose element order fixes the indices 0 to 8
 * that childSerializers, deserialize and serialize all use. deserialize reads elements in any
 * order, records each one in a bit mask (1 << index), and passes values and mask to the payload's
 * mask constructor, which applies defaults and enforces the required fields. serialize writes
 * host, port and username always and the other fields only when they differ from those defaults or
 * the format asks for defaults.
 */
package app.items;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.JsonObject;
import kotlin.jvm.internal.Intrinsics;

public final class WebDavConfigPayloadSerializer implements GeneratedSerializer {
    /**
     * Created in the static block before the descriptor, which takes it as its serializer
     * argument.
     */
    public static final WebDavConfigPayloadSerializer INSTANCE;

    @org.jetbrains.annotations.NotNull
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        WebDavConfigPayloadSerializer webDavConfigPayloadSerializer = new WebDavConfigPayloadSerializer();
        INSTANCE = webDavConfigPayloadSerializer;
        // The count 9 must equal the number of addElement calls below; the boolean marks an
        // element optional, so host, port and username are the required ones.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.model.WebDavConfigPayload", webDavConfigPayloadSerializer, 9);
        pluginDescriptor.addElement("name", true);
        pluginDescriptor.addElement("type", true);
        pluginDescriptor.addElement("protocol", true);
        pluginDescriptor.addElement("host", false);
        pluginDescriptor.addElement("port", false);
        pluginDescriptor.addElement("username", false);
        pluginDescriptor.addElement("password", true);
        pluginDescriptor.addElement("path", true);
        pluginDescriptor.addElement("extra", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.json.JsonObjectSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Elements never decoded keep null or 0 here; the payload constructor replaces optional
        // ones with defaults and throws for missing required ones.
        String name = null;
        String type = null;
        String protocol = null;
        String host = null;
        String username = null;
        String password = null;
        String path = null;
        JsonObject extra = null;
        int seenMask = 0;
        int port = 0;
        boolean running = true;
        while (running) {
            // -1 ends the loop, and any index outside 0 to 8 throws UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    continue;
                case 0:
                    name = composite.decodeStringElement(descriptor, 0);
                    // Each case sets bit 1 << index, e.g. index 4 sets 16, so the mask tells the
                    // constructor which values were read; a repeated key overwrites the value and
                    // sets the same bit again.
                    seenMask |= 1;
                    continue;
                case 1:
                    type = composite.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    protocol = composite.decodeStringElement(descriptor, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    host = composite.decodeStringElement(descriptor, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    port = composite.decodeIntElement(descriptor, 4);
                    seenMask |= 16;
                    continue;
                case 5:
                    username = composite.decodeStringElement(descriptor, 5);
                    seenMask |= 32;
                    continue;
                case 6:
                    // The current value is passed as the previous one, and an explicit JSON null
                    // still sets bit 64, leaving password null just as the default would.
                    password = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, password);
                    seenMask |= 64;
                    continue;
                case 7:
                    path = composite.decodeStringElement(descriptor, 7);
                    seenMask |= 128;
                    continue;
                case 8:
                    extra = (JsonObject) composite.decodeNullableSerializableElement(descriptor, 8, kotlinx.serialization.json.JsonObjectSerializer.INSTANCE, extra);
                    seenMask |= 256;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure after the loop; the constructor call then throws if host, port or
        // username was never seen.
        composite.endStructure(descriptor);
        return new WebDavConfigPayload(seenMask, name, type, protocol, host, port, username, password, path, extra);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        WebDavConfigPayload payload = (WebDavConfigPayload) value;
        // Rejects a null value before any field is read.
        Intrinsics.checkNotNullParameter(payload, "value");
        String host = payload.host;
        JsonObject extra = payload.extra;
        String password = payload.password;
        String name = payload.name;
        String type = payload.type;
        String protocol = payload.protocol;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Omitting a field equal to its default lets deserialize restore it. Example: name "" with
        // shouldEncodeElementDefault false writes nothing, and decoding then sets name back to ""
        // because bit 1 stays clear.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(name, "")) {
            composite.encodeStringElement(descriptor, 0, name);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(type, "webdav")) {
            composite.encodeStringElement(descriptor, 1, type);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(protocol, "http")) {
            composite.encodeStringElement(descriptor, 2, protocol);
        }
        // Required elements are written unconditionally, matching the non-optional descriptor
        // entries.
        composite.encodeStringElement(descriptor, 3, host);
        composite.encodeIntElement(descriptor, 4, payload.port);
        composite.encodeStringElement(descriptor, 5, payload.username);
        // A null password is omitted unless defaults are encoded, in which case an explicit null
        // is written.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || password != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, password);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(payload.path, "")) {
            composite.encodeStringElement(descriptor, 7, payload.path);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || extra != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, kotlinx.serialization.json.JsonObjectSerializer.INSTANCE, extra);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
