/*
 * Key-value entry whose setValue also writes the new value into the owning Attributes, at the slot
 * that holds the same key. Equality and hashing use only key and value, never owner.
 */
package app.markup;

import java.util.Map;

/**
 * A key-value attribute pair.
 */
public final class Attribute implements Map.Entry, Cloneable {
    public String key;
    public String value;
    public Attributes owner;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || Attribute.class != object.getClass()) {
            return false;
        }
        Attribute attribute = (Attribute) object;
        String str = this.key;
        if (str == null ? attribute.key != null : !str.equals(attribute.key)) {
            return false;
        }
        String str2 = this.value;
        String str3 = attribute.value;
        return str2 != null ? str2.equals(str3) : str3 == null;
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        int hashCode = 0;
        // Null parts hash as 0; for example, key "a" with a null value gives 97*31 = 3007.
        int hashCode2 = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        if (str2 != null) {
            hashCode = str2.hashCode();
        }
        return hashCode2 + hashCode;
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same owner.
            return (Attribute) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    /**
     * Returns the owner's previous value for the key, not this entry's own value field, or "" when
     * the key is absent from the owner or stored there as null.
     */
    @Override
    public final Object setValue(Object object) {
        String str;
        String str2 = (String) object;
        Attributes attributes = this.owner;
        String str3 = this.key;
        int indexOfKey = attributes.indexOfKey(str3);
        if (indexOfKey == -1 || (str = attributes.values[indexOfKey]) == null) {
            str = "";
        }
        int indexOfKey2 = attributes.indexOfKey(str3);
        // An absent key leaves the owner untouched, yet this entry's value still changes below.
        if (indexOfKey2 != -1) {
            attributes.values[indexOfKey2] = str2;
        }
        this.value = str2;
        return str;
    }
}
