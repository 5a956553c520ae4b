/*
 * A SaveState outcome that carries one MediaSourceEntity, and compares, hashes and prints by that
 * entity alone.
 */
package app.task;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.jvm.internal.Intrinsics;

public final class DuplicateFound extends SaveState {

   public final MediaSourceEntity source;

   public DuplicateFound(MediaSourceEntity mediaSourceEntity) {
      this.source = mediaSourceEntity;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof DuplicateFound)) {
         return false;
      } else {
         DuplicateFound duplicateFound = (DuplicateFound)object;
         // Two instances are equal exactly when their sources are equal by the entity's own
         // equals; areEqual also lets two null sources match.
         return Intrinsics.areEqual(this.source, duplicateFound.source);
      }
   }

   @Override
   public final int hashCode() {
      return this.source.hashCode();
   }

   @Override
   public final String toString() {
      return "DuplicateFound(source=" + this.source + ")";
   }
}
