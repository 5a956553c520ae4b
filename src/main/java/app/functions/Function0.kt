package app.functions

/** A function that takes 0 parameters and returns a single value. */
public fun interface Function0<out R> : Function<R> {
  /** Invokes the function. */
  public operator fun invoke(): R
}
