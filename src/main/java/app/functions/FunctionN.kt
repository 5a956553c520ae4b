/*
 * Function type of any arity that also extends FunctionBase.
 */
package app.functions

import aj.l0_2
import kotlin.jvm.internal.FunctionBase

@l0_2
public interface FunctionN<out R> : Function<R>, FunctionBase<R>
