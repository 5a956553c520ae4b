package app.viewsize

interface ViewSizeSource {
    suspend fun awaitSize(): ViewSize

    /**
     * defaultSizer is created once with the companion and shared by every caller.
     */
    companion object {
        /** Shared resolver built from [ViewSize.DEFAULT]. */
        @JvmField
        val defaultSizer: DefaultSizer = DefaultSizer(ViewSize.DEFAULT)
    }
}
