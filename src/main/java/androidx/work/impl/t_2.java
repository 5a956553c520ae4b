/*
 * A deferred supplier: when d() is called, it returns one static accessor's result from
 * WorkDatabase_Impl for the database it holds, chosen by the index given at construction.
 */
package androidx.work.impl;

public final class t_2 implements uj.a_2 {
   public final int i;
   public final WorkDatabase_Impl z;

   public t_2(WorkDatabase_Impl database, int index) {
      this.i = index;
      this.z = database;
   }

   @Override
   public final Object d() {
      int index = this.i;
      WorkDatabase_Impl database = this.z;
      // Indexes 0 to 6 each map to one accessor; any other index, such as 7 or -1, returns
      // i(database).
      switch (index) {
         case 0:
            return WorkDatabase_Impl.d(database);
         case 1:
            return WorkDatabase_Impl.f(database);
         case 2:
            return WorkDatabase_Impl.b(database);
         case 3:
            return WorkDatabase_Impl.g(database);
         case 4:
            return WorkDatabase_Impl.c(database);
         case 5:
            return WorkDatabase_Impl.h(database);
         case 6:
            return WorkDatabase_Impl.e(database);
         default:
            return WorkDatabase_Impl.i(database);
      }
   }
}
