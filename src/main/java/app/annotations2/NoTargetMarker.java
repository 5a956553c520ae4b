/*
 * Runtime-retained, documented marker annotation whose target list is empty, so it cannot annotate
 * any declaration directly; itself marked with ApiMarker, SinceMarker and ThreadMarker.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotations.meta.ApiMarker;
import app.annotations.meta.SinceMarker;
import app.annotations.meta.ThreadMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@ApiMarker
@SinceMarker
@ThreadMarker
public @interface NoTargetMarker {
}
