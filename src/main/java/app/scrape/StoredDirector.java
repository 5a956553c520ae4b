/*
 * Gson-mapped director record whose fields serialize under the JSON keys id and name; two records
 * are equal when both id and name match.
 */
package app.scrape;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class StoredDirector {
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;

    /**
     * The fields are private with no getters, so outside code reaches them only through Gson,
     * equals or toString.
     */
    public StoredDirector(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoredDirector)) {
            return false;
        }
        StoredDirector that = (StoredDirector) other;
        if (id != that.id) {
            return false;
        }
        if (!Objects.equals(name, that.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode is the id itself, so id 2 gives 62 plus the name's hash.
        int result = Integer.hashCode(id) * 31;
        return name.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "StoredDirector(id=" + id + ", name=" + name + ")";
    }
}
