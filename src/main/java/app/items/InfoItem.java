package app.items;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class InfoItem – một dòng thông tin dạng key-value.
 *
 * params:
 *   label: Nhãn (tên trường thông tin) (String, mặc định "").
 *   value: Giá trị tương ứng (String, mặc định "").
 */
public final class InfoItem {
   public final String label;
   public final String value;

   // Constructor mặc định – tạo InfoItem rỗng
   public InfoItem() {
      // Empty label and value, matching the defaults listed in the class comment.
      this("", "");
   }

   public InfoItem(String label, String value) {
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(value, "value");
      this.label = label;
      this.value = value;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof InfoItem)) {
         return false;
      }

      InfoItem other = (InfoItem) o;
      if (!Intrinsics.areEqual(label, other.label)) {
         return false;
      }
      if (!Intrinsics.areEqual(value, other.value)) {
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // For example, label "a" (hash 97) and value "b" (hash 98) give 97 * 31 + 98 = 3105.
      int hash = label.hashCode() * 31;
      return value.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "InfoItem(label=" + label + ", value=" + value + ")";
   }
}
