/*
 * Converts SmbCredentials to and from kotlinx.serialization formats as a structure of three string
 * elements: username at index 0, password at 1 and an optional domain at 2. deserialize reads the
 * elements in whatever order the decoder yields them and records each one in a bit mask. It hands
 * that mask to the SmbCredentials constructor, which checks the required fields and applies the
 * WORKGROUP default. serialize always writes username and password, and writes domain only when it
 * differs from WORKGROUP or the format asks for defaults, so a round trip keeps the value.
 */
package app.smb;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SmbCredentialsSerializer implements GeneratedSerializer {
    public static final SmbCredentialsSerializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        SmbCredentialsSerializer smbCredentialsSerializer = new SmbCredentialsSerializer();
        INSTANCE = smbCredentialsSerializer;
        // Declares three elements; the true flag on domain marks it as optional, which the mask
        // checks depend on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.network.smb.SmbCredentials", smbCredentialsSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("username", false);
        pluginGeneratedSerialDescriptor.addElement("password", false);
        pluginGeneratedSerialDescriptor.addElement("domain", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One string serializer per element, in index order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        int seenMask = 0;
        String username = null;
        String password = null;
        String domain = null;
        // Loops until decodeElementIndex returns -1, meaning the end of the structure; an index
        // outside 0 to 2 throws UnknownFieldException.
        while (true) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                break;
            }
            if (decodeElementIndex != 0) {
                if (decodeElementIndex != 1) {
                    if (decodeElementIndex != 2) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    domain = beginStructure.decodeStringElement(serialDescriptor, 2);
                    // The bit values 1, 2 and 4 match the checks in SmbCredentials; e.g. input
                    // holding only username and password gives mask 3.
                    seenMask |= 4;
                } else {
                    password = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                }
            } else {
                username = beginStructure.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new SmbCredentials(seenMask, username, password, domain);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SmbCredentials smbCredentials = (SmbCredentials) value;
        Intrinsics.checkNotNullParameter(smbCredentials, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        String username = smbCredentials.username;
        String domain = smbCredentials.domain;
        beginStructure.encodeStringElement(serialDescriptor, 0, username);
        beginStructure.encodeStringElement(serialDescriptor, 1, smbCredentials.password);
        // E.g. domain "WORKGROUP" is left out unless shouldEncodeElementDefault asks for it, and
        // decoding restores the same default; "CORP" is always written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(domain, "WORKGROUP")) {
            beginStructure.encodeStringElement(serialDescriptor, 2, domain);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // SmbCredentials has no type parameters, so this is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
