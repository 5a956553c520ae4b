/*
 * Repeatable, documented, binary-retained annotation; its nested Rules tags MethodFlag,
 * MethodHint, MethodMarker and MethodTag.
 */
package app.model2

@MustBeDocumented
@Repeatable
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Rule {
    @Retention(AnnotationRetention.BINARY)
    @Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
    annotation class Rules
}
