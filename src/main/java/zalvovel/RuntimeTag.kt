package zalvovel


/**
 * Parameterless annotation; Kotlin's default retention keeps it at runtime.
 */
annotation class RuntimeTag
