/*
 * Declares a runtime-visible annotation for methods and constructors that may appear several times
 * on one element; repeated uses are gathered into the nested container.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lu.p_2;
import lu.w_2;

@Documented
@Repeatable(MethodRepeatable.MethodRepeatableContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@p_2
@w_2
public @interface MethodRepeatable {

    /** Holds repeated {@link MethodRepeatable} annotations. */
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @p_2
    @w_2
    @interface MethodRepeatableContainer {
        // Java requires this array-valued value element, with compatible targets and retention, so
        // that repeats are wrapped here and getAnnotationsByType can unwrap them.
        MethodRepeatable[] value();
    }
}
