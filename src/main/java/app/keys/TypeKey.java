/*
 * Pairs a class with an object identifier as a value key. Equality needs both parts equal,
 * hashCode hashes the same two parts, and toString gives the class's simple name and the
 * identifier.
 */
package app.keys;

import app.identity.ObjectIdentifier;

import java.util.Objects;

public final class TypeKey {
    public final ObjectIdentifier objectId;
    public final Class type;

    public TypeKey(Class<?> type, ObjectIdentifier objectId) {
        this.type = type;
        this.objectId = objectId;
    }

    @Override
    public final boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof TypeKey)) {
            return false;
        }
        TypeKey other = (TypeKey) o;
        return other.type.equals(this.type) && other.objectId.equals(this.objectId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.type, this.objectId);
    }

    @Override
    public final String toString() {
        return this.type.getSimpleName() + ", object identifier: " + this.objectId;
    }
}
