package app.functions

/** A function that takes 6 parameters and returns a single value. */
public interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : Function<R>
