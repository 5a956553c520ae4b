/*
 * Documented source-only annotation whose empty target list names no declaration kind.
 */
package annotations4

@Target()
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class NoTargetTag
