package app.task;

import app.media.db.DispatchLambda;

/**
 * Lifecycle observer that hands every value passed to b straight to the wrapped function. kind
 * only selects a branch, and every branch uses the same function. The default branch casts it to
 * DispatchLambda and throws ClassCastException for any other function type.
 */
public final class DelegatingObserver implements androidx.lifecycle.j0_2, vj.g_2 {
      public final int kind;
      public final uj.l_2 function;

      public DelegatingObserver(int i, uj.l_2 function1) {
            this.kind = i;
            this.function = function1;
      }

      @Override
      public final aj.p_2 a() {
            switch (this.kind) {
                  case 0:
                        return this.function;
                  case 1:
                        return this.function;
                  case 2:
                        return this.function;
                  default:
                        DispatchLambda dispatchLambda = (DispatchLambda) this.function;
                        return dispatchLambda;
            }
      }

      /**
       * Hash and equality depend only on the wrapped function. Two wrappers around one function
       * therefore match whatever their kind.
       */
      @Override
      public final int hashCode() {
            switch (this.kind) {
                  case 0:
                        return function.hashCode();
                  case 1:
                        return function.hashCode();
                  case 2:
                        return function.hashCode();
                  default:
                        DispatchLambda dispatchLambda = (DispatchLambda) function;
                        return dispatchLambda.hashCode();
            }
      }

      @Override
      public final void b(Object obj) {
            switch (this.kind) {
                  case 0:
                        this.function.invoke(obj);
                        return;
                  case 1:
                        this.function.invoke(obj);
                        return;
                  case 2:
                        this.function.invoke(obj);
                        return;
                  default:
                        ((DispatchLambda) this.function).invoke(obj);
                        return;
            }
      }

      @Override
      public final boolean equals(Object obj) {
            switch (this.kind) {
                  case 0:
                        // The other object must be both an observer and a g_2. Its a() result is
                        // then compared with this wrapper's function.
                        if (!(obj instanceof androidx.lifecycle.j0_2) || !(obj instanceof vj.g_2))
                              return false;
                        return this.function.equals(((vj.g_2) obj).a());
                  case 1:
                        if (!(obj instanceof androidx.lifecycle.j0_2) || !(obj instanceof vj.g_2))
                              return false;
                        return this.function.equals(((vj.g_2) obj).a());
                  case 2:
                        if (!(obj instanceof androidx.lifecycle.j0_2) || !(obj instanceof vj.g_2))
                              return false;
                        return this.function.equals(((vj.g_2) obj).a());
                  default:
                        boolean isObserver = obj instanceof androidx.lifecycle.j0_2;
                        if (!isObserver || !(obj instanceof vj.g_2)) return false;
                        return ((DispatchLambda) this.function).equals(((vj.g_2) obj).a());
            }
      }
}
