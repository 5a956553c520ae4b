/*
 * Abstract base for one-argument function objects; it declares nothing of its own.
 */
package app.metadata;

import kotlin.jvm.functions.Function1;

public abstract class LazyLayoutItem implements Function1 {
}
