/*
 * Maps each item's int key to an ExtractionError record holding its list index, running offset and
 * size. The map is built from the item list in order, so offsets are cumulative. shiftOffsets
 * later changes one item's size and moves the offsets of the items at or after it by the
 * difference, scanning the map's metadata groups directly.
 */
package app.media.internal;

import java.util.ArrayList;

import app.ui.callbacks.ValueProvider;
import collection.IntLongMap;
import collection.MutableIntLongMap;
import kotlin.Lazy;
import util.LazyProvider;

public final class ItemIndexMap {
   public final ArrayList items;
   public final MutableIntLongMap keyToIndex;
   public final Lazy keyLookup;
   public final int startIndex;
   public final ArrayList offsets;
   public int cursor;

   public ItemIndexMap(int startIndex, ArrayList items) {
      this.items = items;
      this.startIndex = startIndex;
      // A negative start index is only reported, and construction continues with it.
      if (startIndex < 0) {
         RuntimeErrors.report("Invalid start index");
      }

      this.offsets = new ArrayList<>();
      MutableIntLongMap lookupTable = new MutableIntLongMap();
      int count = items.size();
      int offset = 0;

      // Offsets add up sizes in list order, e.g. sizes 3, 5, 2 give offsets 0, 3, 8; a repeated
      // key keeps only its last record.
      for (int index = 0; index < count; ++index) {
         FilesViewModel item = (FilesViewModel)this.items.get(index);
         int key = item.key;
         int size = item.size;
         lookupTable.set(key, new ExtractionError(index, offset, size));
         offset += size;
      }

      this.keyToIndex = lookupTable;
      // keyLookup is built lazily on first use, not here.
      this.keyLookup = LazyProvider.lazy(new ValueProvider(3, this));
   }

   /**
    * The second argument becomes the entry's new size; the method returns false for an unknown
    * key, else true. E.g. with sizes 3, 5, 2, setting the first entry to 4 gives delta 1, moving
    * offsets 3 and 8 to 4 and 9.
    */
   public final boolean shiftOffsets(int key, int newOffset) {
      IntLongMap lookupTable = this.keyToIndex;
      ExtractionError entry = (ExtractionError)lookupTable.get(key);
      if (entry == null) {
         return false;
      }

      int oldOffset = entry.offset;
      int delta = newOffset - entry.size;
      // The size is written even when it does not change.
      entry.size = newOffset;
      if (delta != 0) {
         Object[] values = lookupTable.values;
         long[] metadata = lookupTable.metadata;
         int lastGroup = metadata.length - 2;
         if (lastGroup >= 0) {
            int group = 0;

            while (true) {
               long slots = metadata[group];
               // each metadata byte below 0x80 marks a filled slot; skip groups without any
               if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                  // Groups before the last scan 8 slots; for the last group ~0 >>> 31 is 1, so
                  // only 7 are scanned.
                  int slotCount = 8 - (~(group - lastGroup) >>> 31);

                  for (int slot = 0; slot < slotCount; ++slot) {
                     // A byte below 128 is a filled slot, and its value sits at index group * 8 +
                     // slot.
                     if ((0xffL & slots) < 128L) {
                        ExtractionError other = (ExtractionError)values[(group << 3) + slot];
                        // Entries sharing the old offset also move, except the changed entry
                        // itself; a move that would go negative is skipped.
                        if (other.offset >= oldOffset && !other.equals(entry)) {
                           int shifted = other.offset + delta;
                           if (shifted >= 0) {
                              other.offset = shifted;
                           }
                        }
                     }

                     slots >>= 8;
                  }

                  if (slotCount != 8) {
                     return true;
                  }
               }

               if (group == lastGroup) {
                  return true;
               }

               ++group;
            }
         }
      }

      return true;
   }
}
