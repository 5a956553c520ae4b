/*
 * Holds the log tag for database path handling and the suffixes of the side files SQLite keeps
 * next to a database file: rollback journal, shared memory and write-ahead log.
 */
package androidx.work.impl;

import kotlin.jvm.internal.Intrinsics;

public abstract class r_2 {
   public static final String[] b;
   public static final String a;

   static {
      String tag = k7.c0_2.g("WrkDbPathHelper");
      Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(...)");
      a = tag;
      b = new String[]{"-journal", "-shm", "-wal"};
   }
}
