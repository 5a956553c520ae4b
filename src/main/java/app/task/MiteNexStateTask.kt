@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.task

/**
 * Merged coroutine lambda, written from its callers: kind 5 opens a non-folder row of the file
 * browser (FileBrowserActivity.handleItemClick, BrowserClickListener; first = FileItem, second =
 * the activity: the file's details screen, opened as an entry of its source), kind 11 is the
 * settings screen's LaunchedEffect (ScreenContent; first = the settings fragment, second = its
 * NavController).
 */
class MiteNexStateTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val kind: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion),
    kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as MiteNexStateTask).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        MiteNexStateTask(first, second, completion as kotlin.coroutines.Continuation<Any?>, kind)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        when (kind) {
            5 -> {
                // A file row opens the file's details screen as an entry of its source (the screen
                // reads extra_source_entry and finds the file's library row by its path).
                val item = first as app.files.FileItem
                val activity = second as com.garretec.tv.ui.files.FileBrowserActivity
                val sourceId = item.sourceId ?: activity.sourceId ?: ""
                app.episodes.DetailsLauncher.launchDetails(
                    activity, item.path, item.name, null, null, item.thumbnailUrl, null, null, null, sourceId, null, true
                )
                return Unit
            }
            11 -> {
                // A font change recreates the settings screen with restoreFontAppearance set; the
                // flag is cleared once and the appearance page is opened again.
                val fragment = first as com.garretec.tv.ui.settings.SettingsFragment
                if (fragment.restoreFontAppearance) {
                    fragment.restoreFontAppearance = false
                    (second as app.navigation.NavController).navigate("/appearance", emptyMap<Any?, Any?>())
                }
                return Unit
            }
            else -> throw IllegalStateException("MiteNexStateTask: unknown kind $kind")
        }
    }
}
