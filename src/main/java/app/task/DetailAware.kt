package app.task

/**
 * A tab of the main screen that may handle the back key itself (for an open sub-page or dialog).
 */
interface DetailAware {
    /** Returns true when the back key was consumed. */
    fun onBackPressed(): Boolean
}
