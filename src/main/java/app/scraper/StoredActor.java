/*
 * Gson-mapped record with an id, name, character and order, compared by all four fields.
 */
package app.scraper;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class StoredActor {

        /**
         * The SerializedName keys fix the JSON names, so renaming the Java fields does not change
         * the stored data.
         */
        @SerializedName("id")
        private final int id;

        @SerializedName("name")
        @mv.r_2
        private final String name;

        @SerializedName("character")
        @mv.s_2
        private final String character;

        @SerializedName("order")
        private final int order;

        /**
         * Arguments run name, id, order, character, unlike the field order id, name, character,
         * order; id and order are both ints and easy to swap.
         */
        public StoredActor(String name, int id, int order, String character) {
            // Gson can build instances without calling this constructor, so this check covers only
            // objects made in code.
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
            this.character = character;
            this.order = order;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StoredActor)) {
                return false;
            }
            StoredActor other2 = (StoredActor) other;
            if (this.id != other2.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, other2.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.character, other2.character)) {
                return false;
            }
            return this.order == other2.order;
        }

        @Override
        public final int hashCode() {
            int h = uj.j_2.f(Integer.hashCode(this.id) * 31, this.name, 31);
            String str = this.character;
            // Folds id, name, character and order in that order, each step times 31, with 0 for a
            // null character.
            return Integer.hashCode(this.order) + ((h + (str == null ? 0 : str.hashCode())) * 31);
        }

        @Override
        public final String toString() {
            int id = this.id;
            String name = this.name;
            String character = this.character;
            int order = this.order;
            return androidx.work.impl.background.systemjob.c_2.q(id, "StoredActor(id=", ", name=", name, ", character=")
                    + character + ", order=" + order + ")";
        }
    }
