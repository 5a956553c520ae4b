/*
 * Deprecated annotation with no elements, kept in source only, absent from class files.
 */
package app.legacy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
@Retention(RetentionPolicy.SOURCE)
public @interface LegacySourceAnnotation {
}
