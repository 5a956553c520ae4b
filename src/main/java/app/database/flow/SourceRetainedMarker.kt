/*
 * Marker annotation kept only in source, also tagged with RuntimeMetaFlag.
 */
package app.database.flow

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import meta.RuntimeMetaFlag

@Retention(AnnotationRetention.SOURCE)
@RuntimeMetaFlag
public annotation class SourceRetainedMarker
