/*
 * Immutable value holding one key's status, numeric id, type name and prefix, with value-based
 * equality, hashing and a readable string form.
 */
package app.crypto.keyinfo;

import com.google.crypto.tink.l_2;

import input.BoolHashHelper;

import java.util.Objects;

public final class KeyInfo {
    public final l_2 status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(l_2 status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyInfo)) {
            return false;
        }
        KeyInfo keyInfo = (KeyInfo) obj;
        // The status is compared by reference and the two strings with equals, so a null keyType
        // or keyPrefix on this object makes equals throw NullPointerException.
        return this.status == keyInfo.status && this.keyId == keyInfo.keyId
                && this.keyType.equals(keyInfo.keyType)
                && this.keyPrefix.equals(keyInfo.keyPrefix);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances get equal hash
        // codes.
        return Objects.hash(this.status, this.keyId, this.keyType, this.keyPrefix);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("(status=");
        sb.append(this.status);
        sb.append(", keyId=");
        sb.append(this.keyId);
        sb.append(", keyType='");
        // The helper appends the type, the prefix and their quoting text, then returns the
        // finished string.
        return BoolHashHelper.appendAndBuild(sb, this.keyType, "', keyPrefix='", this.keyPrefix, "')");
    }
}
