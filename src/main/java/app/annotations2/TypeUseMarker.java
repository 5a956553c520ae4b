/*
 * Runtime-retained, documented annotation limited to type-use positions, so it cannot mark a
 * declaration itself; carries ApiMarker.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotations.meta.ApiMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE})
@ApiMarker
public @interface TypeUseMarker {
}
