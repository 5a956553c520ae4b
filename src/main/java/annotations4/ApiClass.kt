/*
 * Class-only marker annotation, kept in bytecode but hidden from reflection.
 */
package annotations4


@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ApiClass
