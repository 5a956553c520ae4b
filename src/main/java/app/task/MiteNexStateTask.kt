@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.task

/**
 * Merged coroutine lambda, written from its callers: kind 5 opens a non-folder row of the file
 * browser (FileBrowserActivity.handleItemClick, BrowserClickListener; first = FileItem, second =
 * the activity), kind 11 is the settings screen's LaunchedEffect (ScreenContent; first = the
 * settings fragment, second = its NavController). Kind 5's body is not in the tree: it throws
 * until it is written (to revisit). Kind 11 stands on the settings classes, so this class
 * compiles with the start tangle only.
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
            5 -> throw IllegalStateException("MiteNexStateTask kind $kind: no body in the tree")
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
