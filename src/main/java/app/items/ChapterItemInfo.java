package app.items;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class ChapterItemInfo – thông tin của một chương (chapter).
 *
 * params:
 *   itemId:             ID của item (UUID).
 *   name:               Tên chapter (String).
 *   startPositionTicks: Vị trí bắt đầu tính bằng Ticks (Long).
 *   imagePath:          Đường dẫn ảnh của chapter (String).
 */
public final class ChapterItemInfo {

   // ID của item
   public final UUID itemId;
   public final String name;
   /**
    * Position in ticks, kept as a long and compared exactly in equals.
    */
   public final long startPositionTicks;

   // Đường dẫn ảnh của chapter
   public final String imagePath;

   public ChapterItemInfo(UUID itemId, String name, long startPositionTicks, String imagePath) {
      Intrinsics.checkNotNullParameter(itemId, "itemId");
      this.itemId = itemId;
      this.name = name;
      this.startPositionTicks = startPositionTicks;
      this.imagePath = imagePath;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ChapterItemInfo)) {
         return false;
      }

      ChapterItemInfo other = (ChapterItemInfo) o;
      if (!Intrinsics.areEqual(itemId, other.itemId)) {
         return false;
      }
      if (!Intrinsics.areEqual(name, other.name)) {
         return false;
      }
      if (startPositionTicks != other.startPositionTicks) {
         return false;
      }
      if (!Intrinsics.areEqual(imagePath, other.imagePath)) {
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int hash = itemId.hashCode() * 31;
      String nameValue = name;
      // itemId is hashed without a null guard, while a null name or imagePath adds 0. Every field
      // compared in equals feeds the hash, so equal chapters hash alike.
      int hash2 = ((hash + (nameValue == null ? 0 : nameValue.hashCode())) * 31 + Long.hashCode(startPositionTicks)) * 31;
      String path = this.imagePath;
      return hash2 + (path != null ? path.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "ChapterItemInfo(itemId=" + itemId + ", name=" + name + ", startPositionTicks=" + startPositionTicks + ", imagePath=" + imagePath + ")";
   }
}
