package settings

/**
 * One entry of a rich list preference: the value stored when it is picked, the title shown for
 * it, and an optional line under the title.
 */
data class RecognitionStopped<K>(val key: K, val title: String, val summary: String?)
