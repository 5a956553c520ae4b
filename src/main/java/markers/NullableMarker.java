/*
 * Empty generic marker interface, annotated @Keep so code shrinking retains it.
 */
package markers;

import androidx.annotation.Keep;

@Keep
public interface NullableMarker<S> {
}
