/*
 * Pairs a group z3_2 with an immutable list of indices, each checked to lie in [0, group.a).
 * Equality and hash use both parts.
 */
package androidx.media3.common;

import java.util.Collections;
import java.util.List;

public final class a4_2 {
   public static final String c;
   public static final String d;
   public final z3_2 a;
   public final com.google.common.collect.p0_2 b;

   static {
      // Base-36 text of 0 and 1, so c is "0" and d is "1".
      c = Integer.toString(0, 36);
      d = Integer.toString(1, 36);
   }

   public a4_2(z3_2 group, int index) {
      this(group, com.google.common.collect.p0_2.v(Integer.valueOf(index)));
   }

   public a4_2(z3_2 group, List indices) {
      // An empty list skips the check; with group.a = 3, [0, 2] passes but [3] or [-1] throws.
      if (!indices.isEmpty() && (((Integer)Collections.min(indices)).intValue() < 0
              || ((Integer)Collections.max(indices)).intValue() >= group.a)) {
         throw new IndexOutOfBoundsException();
      } else {
         this.a = group;
         this.b = com.google.common.collect.p0_2.p(indices);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && a4_2.class == other.getClass()) {
         a4_2 that = (a4_2)other;
         return this.a.equals(that.a) && this.b.equals(that.b);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.b.hashCode() * 31 + this.a.hashCode();
   }
}
