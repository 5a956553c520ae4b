package androidx.work.impl;

public abstract class r_2 {
   public static final String[] b;
   public static final String a;

   static {
      String tag = k7.c0_2.g("WrkDbPathHelper");
      vj.l_2.e("tagWithPrefix(...)", tag);
      a = tag;
      // These are the suffixes of SQLite's side files that sit next to the main database file.
      b = new String[]{"-journal", "-shm", "-wal"};
   }
}
