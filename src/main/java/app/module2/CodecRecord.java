/*
 * Immutable value holding a profile, a level, a blCompatibilityId and a container string. It
 * compares and hashes all four fields and prints them in a readable toString.
 */
package app.module2;

import kotlin.jvm.internal.Intrinsics;

public final class CodecRecord {
   public final int profile;
   public final int level;
   public final int blCompatibilityId;
   public final String container;

   public CodecRecord(int profile, int level, int blCompatibilityId, String container) {
      this.profile = profile;
      this.level = level;
      this.blCompatibilityId = blCompatibilityId;
      this.container = container;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CodecRecord)) {
         return false;
      } else {
         CodecRecord record = (CodecRecord) other;
         if (this.profile != record.profile) {
            return false;
         } else if (this.level != record.level) {
            return false;
         } else if (this.blCompatibilityId != record.blCompatibilityId) {
            return false;
         } else {
            // The container is compared last and null-aware, so two records with null containers
            // are equal when their three ints match.
            return Intrinsics.areEqual(this.container, record.container);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31. For example, profile 8, level 6
      // and id 1 give ((8*31+6)*31+1)*31 = 244125 before the container hash is added.
      int hash = Integer.hashCode(this.profile) * 31;
      int withLevel = (hash + this.level) * 31;
      int withId = (withLevel + this.blCompatibilityId) * 31;
      return this.container.hashCode() + withId;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Record(profile=").append(this.profile).append(", level=").append(this.level).append(", blCompatibilityId=");
      builder.append(this.blCompatibilityId);
      builder.append(", container=");
      builder.append(this.container);
      builder.append(")");
      return builder.toString();
   }
}
