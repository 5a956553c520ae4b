/*
 * Method annotation kept at runtime that may appear more than once on a single method.
 */
package app.annotations7;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lu.p_2;

@Repeatable(RepeatableMethodTag.MethodTags.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@p_2
public @interface RepeatableMethodTag {

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @p_2
    @interface MethodTags {
        /**
         * When the tag is repeated, the compiler gathers all uses into this array, matching the
         * container's retention and target to the tag's own.
         */
        RepeatableMethodTag[] value();
    }
}
