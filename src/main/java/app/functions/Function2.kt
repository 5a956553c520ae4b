package app.functions

/** A function that takes 2 parameters and returns a single value. */
public fun interface Function2<in P1, in P2, out R> : Function<R> {
  /** Invokes the function. */
  public operator fun invoke(arg1: P1, arg2: P2): R
}
