/*
 * Function1 with three conversions chosen by kind, each wrapped around the held function. It
 * either scales a number before passing it on, turns a result into a string, or wraps a listener
 * in an entry with a fresh id.
 */
package app.media.internal;

import app.annotations4.Listener;
import app.annotations4.ListenerEntry;
import app.annotations4.Registry;
import data.DataItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertingLambda implements Function1 {
   public final int kind;
   public final Function1 function;

   public ConvertingLambda(int kind, Function1 function) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            // Integer division drops the remainder, e.g. 2,500,000 ns becomes 2 ms.
            long nanos = ((Number)arg).longValue();
            return this.function.invoke(nanos / 1000000L);
         }
         case 1: {
            Function1 function = this.function;
            DataItem item = (DataItem)arg;
            Intrinsics.requireNotNull(item);
            return function.invoke(item).toString();
         }
         default: {
            Listener listener = (Listener)arg;
            long id;
            // Reading and bumping nextId under the lock gives each entry made here a distinct id,
            // even across threads.
            synchronized (Registry.lock) {
               id = Registry.nextId;
               Registry.nextId = 1L + id;
            }

            Function1 function = this.function;
            return new ListenerEntry(id, listener, function);
         }
      }
   }
}
