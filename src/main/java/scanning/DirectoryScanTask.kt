package scanning

import android.net.Uri
import androidx.media3.common.MimeTypes
import app.player2.SubtitleExtensions
import app.player2.SubtitleInfo
import app.player2.SubtitleLanguageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.io.File
import kotlin.coroutines.coroutineContext

/**
 * The local subtitle scan (kind 5) that the local provider runs under its time limit: adds to
 * [results] each file of [directory] with a subtitle extension ([matcher]'s list) named after the
 * video, that is "movie", "movie.en" or "movie_chs" for [baseName] "movie", not "movie2".
 * Written from its caller (app/compose/pipeline/MediaLookupContinuation kind 2).
 */
class DirectoryScanTask(
    private val directory: File,
    private val baseName: String,
    @Suppress("unused") private val matcher: SubtitleExtensions,
    private val results: MutableList<Any?>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val extensions = SubtitleExtensions.EXTENSIONS as List<String>
        for (file in directory.listFiles().orEmpty()) {
            coroutineContext.ensureActive()
            if (!file.isFile) continue
            val extension = extensions.firstOrNull { file.name.endsWith(".$it", true) } ?: continue
            val name = file.name.dropLast(extension.length + 1).lowercase()
            if (name == baseName || name.startsWith("$baseName.") || name.startsWith("${baseName}_")) {
                results.add(SubtitleInfo("local_" + file.absolutePath.hashCode(), Uri.fromFile(file), file.name,
                    SubtitleLanguageUtils.detectLanguageFromFileName(file.name), mimeTypeOf(extension), 0))
            }
        }
    }

    companion object {
        /** The MIME type Media3 parses a side-loaded subtitle file of [extension] by (null: not parsed); the SMB scan's too. */
        fun mimeTypeOf(extension: String): String? = when (extension.lowercase()) {
            "srt" -> MimeTypes.APPLICATION_SUBRIP
            "ass", "ssa" -> MimeTypes.TEXT_SSA
            "vtt" -> MimeTypes.TEXT_VTT
            else -> null
        }
    }
}
