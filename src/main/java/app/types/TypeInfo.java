/*
 * Value object pairing a required kotlinType with an optional javaType. When at least one side has
 * a javaType, equality and hashing use javaType alone. Only when both lack one is kotlinType
 * compared. hashCode follows the same rule, so equal objects hash the same.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.d_2;
import kotlin.reflect.r_2;

public final class TypeInfo {
    public final r_2 javaType;
    public final d_2 kotlinType;

    public TypeInfo(d_2 kotlinType, r_2 javaType) {
        // A null kotlinType throws here, while javaType may be null.
        Intrinsics.checkNotNullParameter(kotlinType, "type");
        this.kotlinType = kotlinType;
        this.javaType = javaType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeInfo)) {
            return false;
        }
        // If only one side has a javaType, areEqual compares it with null and returns false, so
        // kotlinType is never looked at.
        if (this.javaType != null || ((TypeInfo) obj).javaType != null) {
            return Intrinsics.areEqual(this.javaType, ((TypeInfo) obj).javaType);
        }
        return Intrinsics.areEqual(this.kotlinType, ((TypeInfo) obj).kotlinType);
    }

    @Override
    public final int hashCode() {
        r_2 javaType = this.javaType;
        return javaType != null ? javaType.hashCode() : this.kotlinType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TypeInfo(");
        Object obj = this.javaType;
        // The output shows javaType when present, and kotlinType otherwise.
        if (obj == null) {
            obj = this.kotlinType;
        }
        builder.append(obj);
        builder.append(')');
        return builder.toString();
    }
}
