/*
 * Immutable cast-member record serialized by Gson under the keys id, name, character and order,
 * with value-based equality over all four fields.
 */
package app.scrape;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
public final class StoredActor {
    @SerializedName("id") private final int id;
    @org.jetbrains.annotations.NotNull @SerializedName("name") private final String name;
    @org.jetbrains.annotations.Nullable @SerializedName("character") private final String character;
    @SerializedName("order") private final int order;

    /**
     * Parameter order differs from field order: name first, then id, order and character; only
     * name is checked for null.
     */
    public StoredActor(String name, int id, int order, String character) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.character = character;
        this.order = order;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredActor)) {
            return false;
        }
        StoredActor that = (StoredActor) obj;
        if (this.id != that.id || !Intrinsics.areEqual(this.name, that.name) || !Intrinsics.areEqual(this.character, that.character) || this.order != that.order) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines id, name, character and order with multiplier 31 in that order, a null
        // character counting as 0, so actors that are equal hash alike.
        int h = (Integer.hashCode(this.id) * 31 + this.name.hashCode()) * 31;
        String character = this.character;
        return Integer.hashCode(this.order) + (((h + (character == null ? 0 : character.hashCode())) * 31));
    }

    @Override
    public final String toString() {
        int id = this.id;
        String name = this.name;
        String character = this.character;
        int order = this.order;
        // Produces e.g. StoredActor(id=5, name=Ann, character=null, order=0); a null character
        // prints as null.
        StringBuilder sb = new StringBuilder("StoredActor(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", character=");
        sb.append(character);
        sb.append(", order=");
        sb.append(order);
        sb.append(")");
        return sb.toString();
    }
}
