package app.smb2

import android.net.Uri
import app.media.sync.RemoteApi
import app.smb.OperationKind
import app.smb.SmbConnectionPool
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.share.DiskShare
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * The NFO pass of an SMB scan: for each new video it reads the Kodi-style .nfo file beside it (the
 * video's name with ".nfo", else "movie.nfo" in its folder) and stores the TMDB id that file names
 * (`<uniqueid type="tmdb">` or `<tmdbid>`), so the scrape matches by id. Paths are the scanner's row
 * keys (`smb://host/share/path?sourceId=...`); a file without an NFO or id is left as it is.
 */
class SmbNfoScanner(
    private val connectionPool: SmbConnectionPool,
    private val repository: RemoteApi,
    private val configResolver: SmbConfigResolver,
) {
    suspend fun queueNfoScan(paths: List<String>) {
        var found = 0
        for (path in paths) {
            try {
                if (scanOne(path)) found++
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "[SMB_NFO] failed path=%s", path)
            }
        }
        Timber.i("[SMB_NFO] done candidates=%d withTmdbId=%d", paths.size, found)
    }

    private suspend fun scanOne(path: String): Boolean {
        val uri = Uri.parse(path)
        val sourceId = uri.getQueryParameter("sourceId") ?: return false
        val config = configResolver.resolveConfig(uri).let { SmbConnectionConfig(it.port, it.host, it.shareName, it.username, it.password, it.domain) }
        // The URI path is "/share/dir/name.mkv"; the share's own path drops the share segment.
        val filePath = uri.path.orEmpty().trimStart('/').substringAfter('/', "")
        val folder = filePath.substringBeforeLast('/', "")
        val nfoPaths = listOf(
            filePath.substringBeforeLast('.') + ".nfo",
            if (folder.isEmpty()) "movie.nfo" else "$folder/movie.nfo",
        )
        val tmdbId = connectionPool.withConnection(config, OperationKind.SCAN) { share ->
            nfoPaths.firstNotNullOfOrNull { nfo -> if (share.fileExists(nfo)) parseTmdbId(readText(share, nfo)) else null }
        } ?: return false
        repository.updateTmdbId(path, sourceId, tmdbId)
        return true
    }

    private fun readText(share: DiskShare, path: String): String =
        share.openFile(path, setOf(AccessMask.GENERIC_READ), null, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null).use { file ->
            file.inputStream.bufferedReader().readText()
        }

    private fun parseTmdbId(nfo: String): Int? =
        (UNIQUE_ID.find(nfo) ?: TMDB_ID.find(nfo))?.groupValues?.get(1)?.toIntOrNull()

    private companion object {
        val UNIQUE_ID = Regex("<uniqueid[^>]*type=\"tmdb\"[^>]*>\\s*(\\d+)\\s*</uniqueid>", RegexOption.IGNORE_CASE)
        val TMDB_ID = Regex("<tmdbid>\\s*(\\d+)\\s*</tmdbid>", RegexOption.IGNORE_CASE)
    }
}
