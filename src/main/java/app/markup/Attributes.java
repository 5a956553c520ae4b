/*
 * Ordered attribute store in parallel keys and values arrays, where only the first size slots
 * count. equals, hashCode and clone read only those slots, and Attribute.setValue writes into
 * values at the slot indexOfKey finds.
 */
package app.markup;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Attribute keys and their values, kept in parallel arrays.
 */
public final class Attributes implements Iterable, Cloneable {
    public int size = 0;

    public String[] keys;
    public String[] values;

    public static final String[] EMPTY_KEYS = new String[0];

    {
        // Both arrays start as the shared empty array, so an instance with size 0 needs no
        // allocation.
        this.keys = EMPTY_KEYS;
        this.values = EMPTY_KEYS;
    }

    /**
     * Linear scan of the first size keys. When a key repeats, the lowest matching index wins, and
     * a null key throws IllegalArgumentException.
     */
    public final int indexOfKey(String key) {
        if (key == null) throw new IllegalArgumentException("Object must not be null");
        for (int i = 0; i < this.size; i++) {
            if (key.equals(this.keys[i])) return i;
        }
        return -1;
    }

    @Override
    public final Object clone() {
        try {
            Attributes clone = (Attributes) super.clone();
            clone.size = this.size;
            String[] strArr = this.keys;
            int i = this.size;
            String[] strArr2 = new String[i];
            // The copies are trimmed to exactly size slots, so any spare capacity in the source
            // arrays is dropped, and the clone no longer shares arrays with this instance.
            System.arraycopy(strArr, 0, strArr2, 0, Math.min(strArr.length, i));
            clone.keys = strArr2;
            String[] strArr3 = this.values;
            int i2 = this.size;
            String[] strArr4 = new String[i2];
            System.arraycopy(strArr3, 0, strArr4, 0, Math.min(strArr3.length, i2));
            clone.values = strArr4;
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Iterator iterator() {
        return new iterators.MultiIterator(this, 1);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Attributes.class != o.getClass()) return false;
        Attributes attributes = (Attributes) o;
        if (this.size != attributes.size) return false;
        // Only the first size slots are compared; slots missing from a shorter array count as null.
        if (!Arrays.equals(Arrays.copyOf(this.keys, this.size), Arrays.copyOf(attributes.keys, attributes.size))) return false;
        return Arrays.equals(Arrays.copyOf(this.values, this.size), Arrays.copyOf(attributes.values, attributes.size));
    }

    @Override
    public final int hashCode() {
        // Computes (size*31 + keysHash)*31 + valuesHash. An empty instance gives (0 + 1)*31 + 1 =
        // 32, since Arrays.hashCode of an empty array is 1.
        return (Arrays.hashCode(Arrays.copyOf(this.values, this.size)) + ((Arrays.hashCode(Arrays.copyOf(this.keys, this.size)) + (this.size * 31)) * 31));
    }
}
