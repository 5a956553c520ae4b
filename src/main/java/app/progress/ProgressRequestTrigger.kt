package app.progress

/**
 * Why a progress save was queued; [code] is stored with the queued row (triggerReason) and names
 * the push that follows it.
 */
enum class ProgressRequestTrigger(val code: String) {
    HEARTBEAT("heartbeat"),
    FINISH("finish"),
    REMOVE("remove"),

    /** The device history imported into the account (ProgressSyncManager.answerImport). */
    IMPORT("import"),
}
