/*
 * Runtime-retained, repeatable annotation for methods and constructors; its nested container holds
 * several Tagged uses placed on one element.
 */
package app.annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.DocumentedMarker;
import markers.RetainedMarker;

@Documented
@Repeatable(value = Tagged.TaggedContainer.class)
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD, ElementType.CONSTRUCTOR})
@DocumentedMarker
@RetainedMarker
public @interface Tagged {
    @Documented
    @Retention(value = RetentionPolicy.RUNTIME)
    @Target(value = {ElementType.METHOD, ElementType.CONSTRUCTOR})
    @DocumentedMarker
    @RetainedMarker
    public @interface TaggedContainer {
        // Holds each Tagged when one element carries more than one; retention and targets match
        // Tagged's, as Repeatable requires.
        Tagged[] value();
    }
}
