package app.functions

/** A function that takes 3 parameters and returns a single value. */
public fun interface Function3<in P1, in P2, in P3, out R> : Function<R> {
  /** Invokes the function. */
  public operator fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}
