/*
 * Function type with eight input type parameters whose invoke takes five values, a Compose
 * Composer and a changed argument.
 */
package app.functions

import androidx.compose.runtime.Composer

public fun interface Function8<
  in P1,
  in P2,
  in P3,
  in P4,
  in P5,
  in P6,
  in P7,
  in P8,
  out R,
> : Function<R> {
  public operator fun invoke(
    arg1: Any?,
    arg2: Boolean?,
    arg3: Any?,
    arg4: Any?,
    arg5: Any?,
    composer: Composer?,
    changed: Int?,
  ): Any?
}
