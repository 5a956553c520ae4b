/*
 * Binary search over the first size elements of sorted int or long arrays, plus empty-array
 * constants and helpers that always throw a given exception type carrying the message.
 */
package util.arrays;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
public abstract class ArraySearch {
   public static final int[] EMPTY_INT_ARRAY = new int[0];
   public static final long[] EMPTY_LONG_ARRAY = new long[0];
   public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

   /**
    * Indices 0 to size-1 must be sorted ascending, and with duplicates any matching index may be
    * returned. Example: {1,3,5}, size 3, value 4 moves low to 2, then high to 1, and returns ~2,
    * which is -3.
    */
   public static final int binarySearchInt(int size, int value, int[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      int high = size - 1;
      int low = 0;

      while(low <= high) {
         // The unsigned shift halves the sum as an unsigned value, so a sum above
         // Integer.MAX_VALUE still gives the right midpoint.
         int mid = low + high >>> 1;
         int midValue = array[mid];
         if (midValue < value) {
            low = mid + 1;
         } else {
            if (midValue <= value) {
               return mid;
            }

            high = mid - 1;
         }
      }

      // not found: encodes the insertion point
      return ~low;
   }

   /**
    * Same algorithm for long values; size is still an int bound on the indices searched.
    */
   public static final int binarySearchLong(int size, long value, long[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      int high = size - 1;
      int low = 0;

      while(low <= high) {
         int mid = low + high >>> 1;
         long midValue = array[mid];
         if (midValue < value) {
            low = mid + 1;
         } else {
            if (midValue <= value) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return ~low;
   }

   public static final void throwIllegalArgument(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      throw new IllegalArgumentException(message);
   }

   public static final void throwIndexOutOfBounds(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      throw new IndexOutOfBoundsException(message);
   }

   public static final void throwNoSuchElement(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      throw new NoSuchElementException(message);
   }
}
