/*
 * Holds one person entry from an Emby item: id, name, role, type and primary image tag, every one
 * nullable, with equality and hashing over all five. EmbyPersonSerializer builds instances through
 * the mask constructor, and any field missing from the input stays null.
 */
package app.emby;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyPerson {
   @org.jetbrains.annotations.NotNull
   public static final EmbyPersonCompanion Companion = new EmbyPersonCompanion();
   /**
    * Null whenever the matching key was absent from the decoded input.
    */
   public final String id;
   public final String name;
   public final String role;
   public final String type;
   public final String primaryImageTag;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("EmbyPerson(Id=");
      builder.append(this.id).append(", Name=").append(this.name).append(", Role=").append(this.role).append(", Type=").append(this.type).append(", PrimaryImageTag=").append(this.primaryImageTag).append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      String id = this.id;
      // Uses a 31-multiplier hash over the same five fields that equals compares, with null
      // counting as 0. Example: with only id and name set, the result is id.hashCode()*923521 +
      // name.hashCode()*29791, wrapping on int overflow.
      int result = (id == null ? 0 : id.hashCode()) * 31;
      String name = this.name;
      result = (result + (name == null ? 0 : name.hashCode())) * 31;
      String role = this.role;
      result = (result + (role == null ? 0 : role.hashCode())) * 31;
      String type = this.type;
      result = (result + (type == null ? 0 : type.hashCode())) * 31;
      String primaryImageTag = this.primaryImageTag;
      return result + (primaryImageTag != null ? primaryImageTag.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EmbyPerson)) {
         return false;
      } else {
         EmbyPerson person = (EmbyPerson)other;
         // Intrinsics.areEqual accepts nulls, so two persons with the same null fields are equal.
         if (!Intrinsics.areEqual(this.id, person.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, person.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.role, person.role)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, person.type)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.primaryImageTag, person.primaryImageTag);
         }
      }
   }

   // seen: bit mask of the fields present in the decoded input
   public EmbyPerson(int seen, String id, String name, String role, String type, String primaryImageTag) {
      // Each bit decides whether its argument is kept: 1 id, 2 name, 4 role, 8 type, 0x10
      // primaryImageTag. Example: seen = 3 keeps id and name and sets the other three to null even
      // if values were passed.
      if ((seen & 1) == 0) {
         this.id = null;
      } else {
         this.id = id;
      }
      if ((seen & 2) == 0) {
         this.name = null;
      } else {
         this.name = name;
      }
      if ((seen & 4) == 0) {
         this.role = null;
      } else {
         this.role = role;
      }
      if ((seen & 8) == 0) {
         this.type = null;
      } else {
         this.type = type;
      }
      if ((seen & 0x10) == 0) {
         this.primaryImageTag = null;
      } else {
         this.primaryImageTag = primaryImageTag;
      }
   }
}
