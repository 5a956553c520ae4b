package app.functions

/** A function that takes 1 parameter and returns a single value. */
public fun interface Function1<in P1, out R> : Function<R> {
  /** Invokes the function. */
  public operator fun invoke(arg1: P1): R
}
