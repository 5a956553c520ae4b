/*
 * Builds the work database with a Room builder: either a test builder or one on a named file. It
 * then sets the query executor, adds a clock-based callback and registers schema migrations in
 * version order before building.
 */
package androidx.work.impl;

import android.content.Context;

import androidx.room.l1_2;
import androidx.room.n1_2;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class p_2 {
   public static WorkDatabase a(Context context, Executor queryExecutor, k7.b_2 clock, boolean useTestDatabase) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(queryExecutor, "queryExecutor");
      Intrinsics.checkNotNullParameter(clock, "clock");
      n1_2 builder;
      // The test builder gets a null name and sets flag i; the other path uses the file
      // androidx.work.workdb and sets h from a factory built on the context.
      if (useTestDatabase) {
         builder = new n1_2(context, WorkDatabase.class, null);
         builder.i = true;
      } else {
         builder = xj.b_2.w(context, WorkDatabase.class, "androidx.work.workdb");
         builder.h = new androidx.activity.y_2(12, context);
      }

      builder.f = queryExecutor;
      l1_2 callback = new l1_2(clock);
      builder.d.add(callback);
      // Migrations are added in order; the f_2 objects carry explicit version pairs such as 2 to
      // 3, and the b_2 constants are shared instances.
      builder.a(b_2.h);
      builder.a(new f_2(context, 2, 3));
      builder.a(b_2.i);
      builder.a(b_2.j);
      builder.a(new f_2(context, 5, 6));
      builder.a(b_2.k);
      builder.a(b_2.l);
      builder.a(b_2.m);
      builder.a(new f_2(context));
      builder.a(new f_2(context, 10, 11));
      builder.a(b_2.d);
      builder.a(b_2.e);
      builder.a(b_2.f);
      builder.a(b_2.g);
      builder.a(new f_2(context, 21, 22));
      builder.p = false;
      builder.q = true;
      builder.r = true;
      return (WorkDatabase)builder.b();
   }
}
