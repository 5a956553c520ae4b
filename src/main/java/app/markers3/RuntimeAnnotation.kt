package app.markers3

import annotations.ClassAnnotation

@ClassAnnotation
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeAnnotation
