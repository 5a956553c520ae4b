package app.media5

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * ImageCache.loadImage as Kotlin callers make it: a suspend call that gives the local path of the
 * cached artwork, or null when it is not in the cache yet. (The Java method takes the continuation.)
 */
suspend fun ImageCache.loadImage(url: String, kind: ArtworkKind): String? =
    suspendCoroutineUninterceptedOrReturn { continuation -> loadImage(url, kind, continuation) }
