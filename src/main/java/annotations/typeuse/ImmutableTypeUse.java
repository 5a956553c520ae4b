/*
 * Declares a member-less annotation kept at run time, allowed on type uses and type parameters,
 * and itself carrying five marker annotations.
 */
package annotations.typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.ApiMarker;
import markers.DeprecatedMarker;
import markers.OptInMarker;
import markers.SinceMarker;
import markers.ThreadMarker;

@DeprecatedMarker
@ApiMarker
@OptInMarker
@SinceMarker
@ThreadMarker
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ImmutableTypeUse {
}
