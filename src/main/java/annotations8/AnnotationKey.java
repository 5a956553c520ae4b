/*
 * Marker interface with no members, parameterized by an annotation type.
 */
package annotations8;

import java.lang.annotation.Annotation;

public interface AnnotationKey<A extends Annotation> {}
