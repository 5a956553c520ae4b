/*
 * Typed key that pairs a name with a TypeInfo and compares by value on both fields, so two keys
 * built separately with the same name and type find the same entry in a map such as
 * AttributeStore's.
 */
package http.attributes;

import app.types.TypeInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.t_2;

public final class AttributeKey {
    public final String name;
    public final TypeInfo type;

    public AttributeKey(String name, TypeInfo type) {
        this.name = name;
        this.type = type;
        // The fields are assigned first, then the name goes through t_2.V0; when that check holds,
        // construction fails with IllegalArgumentException and no key is returned.
        if (t_2.V0(name)) {
            throw new IllegalArgumentException("Name can't be blank");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttributeKey)) {
            return false;
        }
        AttributeKey attributeKey = (AttributeKey) obj;
        if (!Intrinsics.areEqual(this.name, attributeKey.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, attributeKey.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash mixes both fields, so it stays consistent with equals: name hash times 31 plus
        // type hash, e.g. a name hash of 2 and a type hash of 5 give 67.
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "AttributeKey: " + this.name;
    }
}
