/*
 * Runs one caller-supplied SQL string against the connection passed to invoke, handing it
 * firstText, delta and thirdText at positions 1 to 3 and then each orphanIds entry from position 4
 * upward. The kind field only decides what is returned, and the statement is closed in a finally
 * block however the run ends.
 */
package app.media.db;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BulkSourceUpdate implements uj.l_2 {

   public final int kind;

   public final String sql;

   public final String firstText;

   public final long delta;

   public final String thirdText;

   public final List orphanIds;

   /**
    * Arguments arrive as kind, delta, sql, firstText, thirdText, list, which differs from the
    * field order, so callers must not pass sql second.
    */
   public BulkSourceUpdate(
      final int kind, final long delta, final String sql, final String firstText, final String thirdText, final List list) {
      this.kind = kind;
      this.sql = sql;
      this.firstText = firstText;
      this.delta = delta;
      this.thirdText = thirdText;
      this.orphanIds = list;
   }

   @Override
   public final Object invoke(final Object connection) {
      // Both kinds bind and run the statement the same way. Kind 0 returns Unit.INSTANCE, and any
      // other kind returns the int obtained after the step.
      switch (this.kind) {
         case 0: {
            p6.b_2 database = (p6.b_2)connection;
            Intrinsics.checkNotNullParameter(database, "_connection");
            p6.d_2 stmt = database.a1(this.sql);

            try {
               stmt.N(1, this.firstText);
               stmt.h(2, this.delta);
               stmt.N(3, this.thirdText);
               List orphanIds = this.orphanIds;
               // Starts at 4 because positions 1 to 3 hold the three fixed values; three ids land
               // at 4, 5 and 6, and an empty list leaves only the first three in use.
               int index = 4;

               for (Iterator iterator = orphanIds.iterator(); iterator.hasNext(); ++index) {
                  Object id = iterator.next();
                  // Each element is cast to String, so a list holding any other type throws
                  // ClassCastException here, and finally still closes the statement.
                  stmt.N(index, (String)id);
               }

               stmt.U0();
            } finally {
               stmt.close();
            }

            return Unit.INSTANCE;
         }
         default: {
            p6.b_2 database = (p6.b_2)connection;
            Intrinsics.checkNotNullParameter(database, "_connection");
            String sql = this.sql;
            p6.d_2 stmt = database.a1(sql);

            int changedRows;
            try {
               stmt.N(1, this.firstText);
               stmt.h(2, this.delta);
               stmt.N(3, this.thirdText);
               List orphanIds = this.orphanIds;
               int index = 4;

               for (Iterator iterator = orphanIds.iterator(); iterator.hasNext(); ++index) {
                  Object id = iterator.next();
                  stmt.N(index, (String)id);
               }

               stmt.U0();
               // Computed inside the try, so if it throws the statement is still closed and
               // nothing is returned.
               changedRows = io.g_2.H(database);
            } finally {
               stmt.close();
            }

            return changedRows;
         }
      }
   }
}
