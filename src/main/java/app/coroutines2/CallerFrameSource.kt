package app.coroutines2

import annotations.AnnotationMarker

/** Exposes the frame of the caller, if there is one. */
@AnnotationMarker interface CallerFrameSource { val callerFrame: CallerFrameSource? }
