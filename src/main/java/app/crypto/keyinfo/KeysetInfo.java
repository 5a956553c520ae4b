/*
 * Immutable value grouping a keyset's annotations, its list of key entries and an optional primary
 * key id, with equality, hashing and a formatted string.
 */
package app.crypto.keyinfo;

import java.util.List;
import java.util.Objects;

public final class KeysetInfo {
    public final KeyAnnotations annotations;
    public final List entries;
    public final Integer primaryKeyId;

    public KeysetInfo(KeyAnnotations keyAnnotations, List entries, Integer primaryKeyId) {
        this.annotations = keyAnnotations;
        this.entries = entries;
        this.primaryKeyId = primaryKeyId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeysetInfo)) {
            return false;
        }
        KeysetInfo keysetInfo = (KeysetInfo) obj;
        // A null primaryKeyId is compared null-safely, but a null annotations or entries on this
        // object makes equals throw.
        return this.annotations.equals(keysetInfo.annotations)
                && this.entries.equals(keysetInfo.entries)
                && Objects.equals(this.primaryKeyId, keysetInfo.primaryKeyId);
    }

    @Override
    public final int hashCode() {
        // primaryKeyId is left out of the hash, so two keysets that differ only in primary id
        // still hash alike.
        return Objects.hash(this.annotations, this.entries);
    }

    @Override
    public final String toString() {
        // The %s conversion prints a null primaryKeyId as the text null.
        return String.format("(annotations=%s, entries=%s, primaryKeyId=%s)", this.annotations, this.entries, this.primaryKeyId);
    }
}
