/*
 * Source-only annotation for fields, methods and types, listed in generated docs, with a nested
 * method-only annotation that keeps the default class retention.
 */
package app.annotations7;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface DocumentedTarget {
    @Target({ElementType.METHOD})
    public @interface MethodOnlyTarget {
    }
}
