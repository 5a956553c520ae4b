/*
 * Carries one WebDAV connection setting for kotlinx.serialization: name, type, protocol, host,
 * port, username, optional password and path, plus an optional raw JSON object. The mask
 * constructor, called by WebDavConfigPayloadSerializer.deserialize, checks that host, port and
 * username were decoded and fills each other absent field with its default. The seven-argument
 * constructor builds the same shape directly in code, fixing type and extra.
 */
package app.items;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.json.JsonObject;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class WebDavConfigPayload {

    /**
     * Static holder whose serializer() returns WebDavConfigPayloadSerializer.INSTANCE.
     */
    @org.jetbrains.annotations.NotNull
    public static final WebDavConfigPayloadCompanion Companion = new WebDavConfigPayloadCompanion();
    /**
     * After deserialization only extra and password can hold null; extra keeps an arbitrary JSON
     * object.
     */
    public final JsonObject extra;
    public final String host;
    public final String name;
    public final String password;
    public final String path;
    public final int port;
    public final String protocol;
    public final String type;
    public final String username;

    // seenMask marks the fields present in the input; host, port and username are required.
    public WebDavConfigPayload(int seenMask, String name, String type, String protocol, String host, int port, String username, String password, String path, JsonObject extra) {
        // 56 is 8 | 16 | 32, the bits for host, port and username, and input missing any of them
        // goes to throwMissingFieldException. If that call returns, throwing null raises a NullPointerException so
        // construction never completes.
        if (56 != (seenMask & 56)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 56, WebDavConfigPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Example: input with only host, port and username gives seenMask 56, so name becomes "",
        // type "webdav", protocol "http", password null, path "" and extra null.
        if ((seenMask & 1) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seenMask & 2) == 0) {
            this.type = "webdav";
        } else {
            this.type = type;
        }
        if ((seenMask & 4) == 0) {
            this.protocol = "http";
        } else {
            this.protocol = protocol;
        }
        // Assigned without a bit test because the check above has already proved bits 8, 16 and 32
        // set.
        this.host = host;
        this.port = port;
        this.username = username;
        if ((seenMask & 64) == 0) {
            this.password = null;
        } else {
            this.password = password;
        }
        if ((seenMask & 128) == 0) {
            this.path = "";
        } else {
            this.path = path;
        }
        if ((seenMask & 256) == 0) {
            this.extra = null;
        } else {
            this.extra = extra;
        }
    }

    /**
     * Direct construction: type is always "webdav" and extra always null, and the other arguments
     * are stored unchecked, including any null.
     */
    public WebDavConfigPayload(String name, String protocol, String host, int port, String username, String password, String path) {
        this.name = name;
        this.type = "webdav";
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.path = path;
        this.extra = null;
    }

    @Override
    public String toString() {
        String name = this.name;
        String type = this.type;
        String protocol = this.protocol;
        String host = this.host;
        int port = this.port;
        String username = this.username;
        String password = this.password;
        String path = this.path;
        JsonObject extra = this.extra;
        StringBuilder builder = new StringBuilder("WebDavConfigPayload(name=").append(name).append(", type=").append(type).append(", protocol=");
        builder.append(protocol).append(", host=").append(host).append(", port=");
        builder.append(port);
        builder.append(", username=");
        builder.append(username);
        builder.append(", password=");
        builder.append(password).append(", path=").append(path).append(", extra=");
        builder.append(extra);
        builder.append(")");
        return builder.toString();
    }

    public boolean equals(Object obj) {
        // Otherwise obj must be a WebDavConfigPayload, so null gives false, and all nine fields
        // must match, with port compared by == and the rest through null-safe Intrinsics.areEqual.
        if (this != obj) {
            return (obj instanceof WebDavConfigPayload) && Intrinsics.areEqual(this.name, ((WebDavConfigPayload) obj).name) && Intrinsics.areEqual(this.type, ((WebDavConfigPayload) obj).type) && Intrinsics.areEqual(this.protocol, ((WebDavConfigPayload) obj).protocol) && Intrinsics.areEqual(this.host, ((WebDavConfigPayload) obj).host) && this.port == ((WebDavConfigPayload) obj).port && Intrinsics.areEqual(this.username, ((WebDavConfigPayload) obj).username) && Intrinsics.areEqual(this.password, ((WebDavConfigPayload) obj).password) && Intrinsics.areEqual(this.path, ((WebDavConfigPayload) obj).path) && Intrinsics.areEqual(this.extra, ((WebDavConfigPayload) obj).extra);
        }
        return true;
    }

    public int hashCode() {
        // name is dereferenced directly, so a null name throws NullPointerException. A null
        // password or extra adds 0, and extra is hashed through its content.
        int result = (((this.name.hashCode() * 31 + this.type.hashCode()) * 31 + this.protocol.hashCode()) * 31 + this.host.hashCode()) * 31;
        // type, protocol, host, username and path are dereferenced directly like name, so any of
        // them null also throws.
        result = ((result + Integer.hashCode(this.port)) * 31 + this.username.hashCode()) * 31;
        String password = this.password;
        result = ((result + (password == null ? 0 : password.hashCode())) * 31 + this.path.hashCode()) * 31;
        JsonObject extra = this.extra;
        return result + (extra != null ? extra.hashCode() : 0);
    }
}
