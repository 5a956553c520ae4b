/*
 * Performs source edits that must respect scanning state. commitEdit saves the source row in a
 * Room transaction and then runs the caller's follow-up block. rescanScopes reloads the source and
 * its saved scopes and scans them with append set to false. updateFolders and updateSourceConfig
 * refuse to run while a scan for the source is in progress, then save folder scopes or candidate
 * ids under the given request id.
 */
package app.remote

import androidx.room.withTransaction
import timber.log.Timber
import app.scan.MediaScopeScanner
import app.scan.ScopeCandidate
import app.files.FileBrowserViewModel
import app.files.FileItem
import app.files.MediaSourceViewModel
import app.scan.SourceType
import com.garretec.tv.data.database.entity.MediaSourceEntity

class SourceMutationContinuation {
    suspend fun commitEdit(
        repository: MediaSourceRepositoryImpl,
        entity: MediaSourceEntity,
        block: suspend () -> Unit,
        requestId: String
    ) {
        // Only the row update is inside the transaction. block runs after the commit, so if block
        // throws, the update stays saved and the log line is skipped.
        repository.database.withTransaction {
            repository.updateSource(entity)
        }
        block()
        Timber.i(
            "[SourceMutation] edit committed requestId=%s sourceId=%s type=%s scopesPreserved=true",
            requestId,
            entity.id,
            entity.type
        )
    }

    suspend fun rescanScopes(
        scanner: MediaScopeScanner,
        entity: MediaSourceEntity,
        background: BackgroundTask
    ): Any? {
        val source = scanner.scope.getSourceById(entity.id)
        val scopes = scanner.scope.scopesFor(entity.id)
        // With no saved scopes it throws instead of scanning, so callers must be ready for
        // IllegalStateException.
        if (scopes.isEmpty()) throw IllegalStateException("尚未配置刮削文件夹，请先选择导入范围")
        return scanner.scanScopes(source, scopes, background, append = false)
    }

    suspend fun updateFolders(
        viewModel: FileBrowserViewModel,
        entity: MediaSourceEntity,
        items: List<FileItem>,
        requestId: String
    ): Any? {
        // The scan check runs first, so no scopes are saved during a scan.
        if (viewModel.scanTracker.isScanning(entity.id)) throw IllegalStateException("正在扫描，完成后可修改")
        return viewModel.scopeManager.saveScopes(
            entity,
            items.map { item ->
                require(item.isDirectory && item.sourceId == entity.id) { "只能导入当前来源的文件夹" }
                // For example, a currentPath of "/movies/" and an item "Drama" with no resolved
                // entry gives "/movies/Drama".
                val ownerId = when (item.sourceType) {
                    // Folder-id sources store a readable path: root, a known path, or the current path plus the name
                    SourceType.WEBDAV, SourceType.SMB ->
                        if (viewModel.normalizePath(item.path).isEmpty()) "/"
                        else viewModel.resolvedFolderPaths[item.path]
                            ?: (viewModel.currentPath.value.trimEnd('/') + "/" + item.name)
                    else -> item.path
                }
                ScopeCandidate(item.path, ownerId, item.name)
            },
            requestId
        )
    }

    suspend fun updateSourceConfig(
        viewModel: MediaSourceViewModel,
        entity: MediaSourceEntity,
        ids: Set<String>,
        requestId: String
    ): Any? {
        // The same scan check protects the candidate-id save.
        if (viewModel.scanTracker.isScanning(entity.id)) throw IllegalStateException("正在扫描，完成后可修改")
        return viewModel.scopeCandidates.saveIds(entity.id, ids, requestId)
    }
}
