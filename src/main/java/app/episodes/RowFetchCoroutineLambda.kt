package app.episodes

import com.garretec.tv.data.database.entity.MediaVersionPreference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job launched when a version is picked on a details screen (app/home2/SwitchLambda kind 9):
 * it stores the picked version key as the title's version preference, so the screen opens that
 * version next time. [completion] is the launch's continuation slot (the caller passes null).
 * RowFetchCoroutine.kt holds the other rendering's top-level helpers under the same name.
 */
class RowFetchCoroutine(
    @JvmField val controller: MediaVersionController,
    @JvmField val tmdbId: Int,
    @JvmField val versionKey: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.preferences.save(MediaVersionPreference(tmdbId, "movie", versionKey, System.currentTimeMillis()))
    }
}
