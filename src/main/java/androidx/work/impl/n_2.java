/*
 * Holds the log tag for the unfinished-work listener and an interval of one hour in milliseconds.
 */
package androidx.work.impl;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public abstract class n_2 {
   public static final long b;
   public static final String a;

   static {
      String tag = k7.c0_2.g("UnfinishedWorkListener");
      Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(...)");
      a = tag;
      // TimeUnit converts one hour to 3,600,000 milliseconds.
      b = TimeUnit.HOURS.toMillis(1L);
   }
}
