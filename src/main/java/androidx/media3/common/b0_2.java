/*
 * Documented annotation for type uses, kept only in source and absent from class files; it carries
 * u0_2 itself.
 */
package androidx.media3.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE})
@androidx.media3.common.util.u0_2
public @interface b0_2 {
}
