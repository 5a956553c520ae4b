package app.items;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class AppNotification – một thông báo của app.
 *
 * params:
 *   message:  Nội dung thông báo (String).
 *   dismiss:  Hàm đóng thông báo.
 *   isPublic: Cờ "public" của thông báo.
 */
public final class AppNotification {
   public final String message;
   public final kotlin.jvm.functions.Function0 dismiss;

   /**
    * true nếu thông báo là công khai
    */
   public final boolean isPublic;

   /**
    * The dismiss handler takes part in equality and hashing, so two notifications with the same
    * text and flag but different handlers are not equal.
    */
   public AppNotification(String message, kotlin.jvm.functions.Function0 dismiss, boolean isPublic) {
      Intrinsics.checkNotNullParameter(dismiss, "dismiss");
      this.message = message;
      this.dismiss = dismiss;
      this.isPublic = isPublic;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof AppNotification)) {
         return false;
      }

      AppNotification other = (AppNotification) o;
      if (!Intrinsics.areEqual(message, other.message)) {
         return false;
      }
      if (!Intrinsics.areEqual(dismiss, other.dismiss)) {
         return false;
      }
      if (isPublic != other.isPublic) {
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int hash = (message == null ? 0 : message.hashCode()) * 31;
      int hash2 = dismiss.hashCode() + hash;
      // Result is (message hash * 31 + dismiss hash) * 31 + flag hash, built from the same fields
      // as equals so equal notifications hash alike.
      return Boolean.hashCode(isPublic) + (hash2 * 31);
   }

   @Override
   public final String toString() {
      return "AppNotification(message=" + message + ", dismiss=" + dismiss + ", public=" + isPublic + ")";
   }
}
