package app.metadata.annotations

import meta.AnnotationMarker
import meta.KotlinDocumentedUsed
import meta.KotlinMetadataUsed
import meta.KotlinTargetUsed

/**
 * Stored in class files but hidden from reflection; classes only.
 */
@KotlinTargetUsed
@KotlinDocumentedUsed
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@KotlinMetadataUsed
@AnnotationMarker
annotation class MetadataAnnotationA()
