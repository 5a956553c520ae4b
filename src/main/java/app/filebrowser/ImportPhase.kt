package app.filebrowser

/**
 * Where the browser stands in choosing the import scope of a newly added source: nothing pending,
 * the choice still to be offered, the choice dialog open, the whole-source import submitted, or
 * that submission failed and may be retried from the browser.
 */
enum class ImportPhase {
    NONE,
    PENDING_CHOICE,
    CHOOSING,
    SUBMITTING_ROOT,
    ROOT_RETRY,
}
