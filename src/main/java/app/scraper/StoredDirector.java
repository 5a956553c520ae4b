/*
 * Gson-mapped record of an id and a name, compared by both.
 */
package app.scraper;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class StoredDirector {

        @SerializedName("id")
        private final int id;

        @SerializedName("name")
        @mv.r_2
        private final String name;

        /**
         * Gson can create instances without this constructor, so the name check covers only
         * objects built in code.
         */
        public StoredDirector(int id, String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StoredDirector)) {
                return false;
            }
            StoredDirector other2 = (StoredDirector) other;
            if (this.id != other2.id) {
                return false;
            }
            return Intrinsics.areEqual(this.name, other2.name);
        }

        @Override
        public int hashCode() {
            // name is dereferenced, so it must be non-null for hashing; id 2, for example,
            // contributes 2 * 31 = 62 plus the name's hash.
            return this.name.hashCode() + (Integer.hashCode(this.id) * 31);
        }

        @Override
        public String toString() {
            return "StoredDirector(id=" + this.id + ", name=" + this.name + ")";
        }
    }
