/*
 * Holds the six string values that fill a source edit form: id, display name, protocol, host, port
 * and username. It is an immutable value with field-by-field equality, a hash over all six fields
 * and a readable toString. sourceId, displayName and port must not be null; protocol, host and
 * username may be.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

public final class EditPrefill {
    public final String displayName;
    public final String host;
    /**
     * port is kept as text, so an empty string is a valid value distinct from null.
     */
    public final String port;
    public final String protocol;
    public final String sourceId;
    public final String username;

    /**
     * Null checks run before any field is assigned, so a null sourceId, displayName or port throws
     * and no partial object is built.
     */
    public EditPrefill(String sourceId, String displayName, String protocol, String host, String port, String username) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(port, "port");
        this.sourceId = sourceId;
        this.displayName = displayName;
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.username = username;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditPrefill)) {
            return false;
        }
        EditPrefill editPrefill = (EditPrefill) obj;
        // Compares all six fields and stops at the first difference; areEqual treats two nulls as
        // equal.
        if (!Intrinsics.areEqual(this.sourceId, editPrefill.sourceId) || !Intrinsics.areEqual(this.displayName, editPrefill.displayName) || !Intrinsics.areEqual(this.protocol, editPrefill.protocol) || !Intrinsics.areEqual(this.host, editPrefill.host) || !Intrinsics.areEqual(this.port, editPrefill.port) || !Intrinsics.areEqual(this.username, editPrefill.username)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual 31-multiplier chain: with protocol, host and username all null it reduces to
     * ((((s*31+d)*31)*31)*31+p)*31, where s, d and p are the hashes of sourceId, displayName and
     * port.
     */
    @Override
    public final int hashCode() {
        // Calls hashCode directly only on sourceId, displayName and port; the nullable fields hash to 0 when null.
        return (this.username == null ? 0 : this.username.hashCode()) + (((((((this.sourceId.hashCode() * 31 + this.displayName.hashCode()) * 31) + (this.protocol == null ? 0 : this.protocol.hashCode())) * 31) + (this.host == null ? 0 : this.host.hashCode())) * 31) + this.port.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        String str = this.sourceId;
        String str2 = this.displayName;
        String str3 = this.protocol;
        String str4 = this.host;
        String str5 = this.port;
        String str6 = this.username;
        // The builder is split across statements but yields one line such as
        // EditPrefill(sourceId=..., ..., username=null), with null fields printed as null.
        StringBuilder beginFields = new StringBuilder("EditPrefill(sourceId=").append(str).append(", displayName=").append(str2).append(", protocol=");
        beginFields.append(str3).append(", host=").append(str4).append(", port=");
        return beginFields.append(str5).append(", username=").append(str6).append(")").toString();
    }
}
