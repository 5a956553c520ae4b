package scanning

import android.net.Uri
import app.player2.SubtitleExtensions
import app.player2.SubtitleFile
import app.player2.SubtitleInfo
import app.player2.SubtitleLanguageUtils
import app.smb.SmbConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The SMB subtitle scan (kind 3) that the SMB provider runs under its time limit: lists
 * [parentPath] of the share through [provider]'s connection pool and adds to [results] each
 * subtitle file named after the video, matched as the local scan ([DirectoryScanTask]) matches;
 * each result is the video's [uri] with the subtitle's name in place of the video's, with the MIME type
 * the local scan gives it (without one Media3 leaves the side-loaded track unparsed).
 * Written from its caller (app/compose/pipeline/MediaLoadSuspendLambda kind 1).
 */
class SmbDirectoryScanTask(
    private val provider: SubtitleFile,
    private val config: SmbConfig,
    private val parentPath: String,
    private val videoBaseName: String,
    private val results: MutableList<Any>,
    private val uri: Uri,
    @Suppress("unused") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val extensions = SubtitleExtensions.EXTENSIONS as List<String>
        for (file in provider.meta.listFiles(config, parentPath)) {
            if (file.directory) continue
            val extension = extensions.firstOrNull { file.name.endsWith(".$it", true) } ?: continue
            val name = file.name.dropLast(extension.length + 1).lowercase()
            if (name == videoBaseName || name.startsWith("$videoBaseName.") || name.startsWith("${videoBaseName}_")) {
                val videoPath = uri.path.orEmpty()
                val subtitleUri = uri.buildUpon().path(videoPath.substringBeforeLast('/') + "/" + file.name).build()
                results.add(SubtitleInfo("smb_" + subtitleUri.toString().hashCode(), subtitleUri, file.name,
                    SubtitleLanguageUtils.detectLanguageFromFileName(file.name), DirectoryScanTask.mimeTypeOf(extension), 0))
            }
        }
    }
}
