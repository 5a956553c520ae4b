/*
 * Immutable value class for one person entry (id, name, role, type, primaryImageTag), marked for
 * kotlinx serialization. The constructor takes a presence mask and five strings, and sets to null
 * each field whose bit is clear. equals, hashCode and toString all use the five fields in the same
 * order: id, name, role, type, primaryImageTag. Callers reach the serializer through the static
 * Companion.
 */
package emby;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;
import strings.TextFormat;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@k1.s_2
public final class EmbyPerson {

    /**
     * Shared companion instance; its serializer() is the way callers get the serializer for this
     * class.
     */
    @NotNull
    public static final EmbyPersonCompanion Companion = new EmbyPersonCompanion();

    public final String id;

    public final String name;

    public final String primaryImageTag;

    public final String role;

    public final String type;

    // Each bit of the mask marks a property that was present in the serialized form.
    public EmbyPerson(int i, String str, String str2, String str3, String str4, String str5) {
        // Bit 1 is id, 2 is name, 4 is role, 8 is type and 16 is primaryImageTag. For example, a
        // mask of 5 (binary 00101) keeps str as id and str3 as role, and leaves name, type and
        // primaryImageTag null even if strings were passed for them.
        if ((i & 1) == 0) {
            this.id = null;
        } else {
            this.id = str;
        }
        if ((i & 2) == 0) {
            this.name = null;
        } else {
            this.name = str2;
        }
        if ((i & 4) == 0) {
            this.role = null;
        } else {
            this.role = str3;
        }
        if ((i & 8) == 0) {
            this.type = null;
        } else {
            this.type = str4;
        }
        // primaryImageTag is the fifth argument and uses the highest bit, although it is declared
        // third among the fields, so the argument order does not follow the field order.
        if ((i & 16) == 0) {
            this.primaryImageTag = null;
        } else {
            this.primaryImageTag = str5;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyPerson)) {
            return false;
        }
        EmbyPerson embyPerson = (EmbyPerson) obj;
        // Compares all five fields and treats two nulls as equal, so two instances whose fields
        // are all null are equal.
        return Intrinsics.areEqual(this.id, embyPerson.id) && Intrinsics.areEqual(this.name, embyPerson.name) && Intrinsics.areEqual(this.role, embyPerson.role) && Intrinsics.areEqual(this.type, embyPerson.type) && Intrinsics.areEqual(this.primaryImageTag, embyPerson.primaryImageTag);
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        // Folds the fields with the usual multiply-by-31 pattern, in equals order, and counts a
        // null field as 0; hashCode and equals must cover the same fields or hash-based
        // collections break.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.role;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.type;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.primaryImageTag;
        return hashCode4 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.name;
        String str3 = this.role;
        String str4 = this.type;
        String str5 = this.primaryImageTag;
        // Builds the text in three steps, giving the form EmbyPerson(Id=…, Name=…, Role=…, Type=…,
        // PrimaryImageTag=…).
        StringBuilder sbBegin = TextFormat.begin("EmbyPerson(Id=", str, ", Name=", str2, ", Role=");
        TextFormat.extend(sbBegin, str3, ", Type=", str4, ", PrimaryImageTag=");
        return TextFormat.end(sbBegin, str5, ")");
    }
}
