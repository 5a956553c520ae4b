/*
 * Wraps a Kotlin function as a LiveData observer. onChanged forwards each value to the function.
 * getFunctionDelegate, equals and hashCode also go through that one function, so two wrappers
 * around equal functions count as equal and hash alike.
 */
package app.task;

import app.media.db.BoundCallback;

/**
 * Lifecycle observer that hands every value passed to b straight to the wrapped function. kind
 * only selects a branch, and every branch uses the same function. The default branch casts it to
 * BoundCallback and throws ClassCastException for any other function type.
 */
public final class DelegatingObserver implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
      /**
       * Chooses the branch in every method. 0, 1 and 2 use the function as it is, and any other
       * value casts it to BoundCallback first.
       */
      public final int kind;
      /**
       * Receives every value and is the only basis for identity, so it must not be null: hashCode,
       * equals and onChanged all dereference it.
       */
      public final kotlin.jvm.functions.Function1 function;

      public DelegatingObserver(int i, kotlin.jvm.functions.Function1 function1) {
            this.kind = i;
            this.function = function1;
      }

      @Override
      public final kotlin.Function getFunctionDelegate() {
            // Other wrappers' equals calls this and compares its own function with the result.
            switch (this.kind) {
                  case 0:
                        return this.function;
                  case 1:
                        return this.function;
                  case 2:
                        return this.function;
                  default:
                        return (BoundCallback) this.function;
            }
      }

      @Override
      public final int hashCode() {
            // Hashes the function alone, which matches equals, since equals also looks only at the
            // function; equal wrappers therefore land in the same hash bucket.
            switch (this.kind) {
                  case 0:
                        return function.hashCode();
                  case 1:
                        return function.hashCode();
                  case 2:
                        return function.hashCode();
                  default:
                        BoundCallback dispatchLambda = (BoundCallback) function;
                        return dispatchLambda.hashCode();
            }
      }

      @Override
      public final void onChanged(Object obj) {
            // The function's return value is discarded, and any exception it throws propagates to
            // whoever dispatched the change.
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
                        ((BoundCallback) this.function).invoke(obj);
                        return;
            }
      }

      @Override
      public final boolean equals(Object obj) {
            switch (this.kind) {
                  case 0:
                        // The other object must be both an observer and a FunctionAdapter. Its getFunctionDelegate() result is
                        // then compared with this wrapper's function.
                        if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter))
                              return false;
                        return this.function.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                  case 1:
                        // An object that is an Observer but not a FunctionAdapter is never equal,
                        // even if it forwards to the same function.
                        if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter))
                              return false;
                        return this.function.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                  case 2:
                        if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter))
                              return false;
                        return this.function.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                  default:
                        // Follows the same rule as cases 0 to 2, with the receiver viewed as
                        // BoundCallback.
                        boolean isObserver = obj instanceof androidx.lifecycle.Observer;
                        if (!isObserver || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) return false;
                        return ((BoundCallback) this.function).equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
            }
      }
}
