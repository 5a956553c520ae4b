/*
 * Wraps source edits, scope selection and detail rendering as suspend steps that callers run from
 * coroutines. An edit is applied inside a Room transaction before the caller's callback fires.
 * Scope changes refuse to proceed while the source is being scanned, then hand candidates or
 * selected paths to the owning repository. A rescrape needs scopes already stored for the source.
 */
package app.media.sync

import android.widget.FrameLayout
import androidx.room.withTransaction
import app.scan.LocatorMode
import app.scope.MediaSourceScanner
import app.scope.ScopeCandidate
import app.filebrowser.FileBrowserViewModel
import app.filebrowser.FileItem
import app.filebrowser.FilesViewModel
import app.episodes.DetailItem
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity

/** Suspend steps for source edits, scope changes and local detail rendering. */
class SourceEditCoroutine {

    suspend fun commitSourceEdit(
        repository: MediaRepository,
        source: MediaSourceEntity,
        requestId: String,
        onCommitted: suspend () -> Unit
    ) {
        // The edit runs inside a Room transaction, so onCommitted is reached only after the
        // transaction finishes; if applySourceEdit throws, neither the callback nor the log call
        // runs.
        repository.database.withTransaction {
            repository.applySourceEdit(source)
        }
        onCommitted()
        qw.c_2.a.f("[SourceMutation] edit committed requestId=%s sourceId=%s type=%s scopesPreserved=true", requestId, source.id, source.type)
    }

    suspend fun rescrapeSourceScope(
        scanner: MediaSourceScanner,
        source: MediaSourceEntity,
        request: ScanRequest
    ): Any? {
        val scopeRepository = scanner.scopeRepository
        val existingSource = scopeRepository.getSourceOrThrow(source.id)
        val existingScopes = scopeRepository.getScopesBySourceId(source.id)
        // A source with no stored scopes fails here with IllegalStateException before any scanning
        // starts.
        check(existingScopes.isNotEmpty()) { "尚未配置刮削文件夹，请先选择导入范围" }
        return scanner.scanScopes(existingSource, existingScopes, request, false)
    }

    suspend fun prepareScopes(ownerScope: FileBrowserViewModel, 
        currentSource: MediaSourceEntity,
        selectedDirs: List<FileItem>,
        requestId: String
    ): Any? {
        // Throws IllegalStateException while this source is scanning, so nothing is inserted
        // mid-scan; the require below throws IllegalArgumentException for any entry that is not a
        // directory of this source, aborting the whole batch.
        check(!ownerScope.scanTracker.isScanning(currentSource.id)) { "正在扫描，完成后可修改" }
        val scopeCandidates = selectedDirs.map { dir ->
            require(dir.isDirectory && dir.sourceId == currentSource.id) { "只能导入当前来源的文件夹" }
            val mode = LocatorMode.forSourceType(dir.sourceType)
            ScopeCandidate(
                path = dir.path,
                locator = if (mode == LocatorMode.FOLDER_ID) {
                    val parentId = ownerScope.resolvePath(dir.path)
                    // An empty resolved id gives the locator "/"; otherwise the stored entry for
                    // dir.path is used, falling back to the current parent path plus the name,
                    // e.g. parent "/movies/" and name "A" give "/movies/A".
                    if (parentId.isEmpty()) "/" else ownerScope.folderParentIds[dir.path] ?: "${ownerScope.parentPathState.value.trimEnd('/')}/${dir.name}"
                } else dir.path,
                displayName = dir.name
            )
        }
        return ownerScope.scopeRepository.insertScopeBatch(currentSource, scopeCandidates, requestId)
    }

    suspend fun replaceScopes(ownerScope: FilesViewModel, 
        source: MediaSourceEntity,
        selectedPaths: Set<String>,
        requestId: String
    ): Any? {
        check(!ownerScope.scanTracker.isScanning(source.id)) { "正在扫描，完成后可修改" }
        // Uses the same scanning guard as prepareScopes, then passes the selected paths to the
        // repository as one snapshot tagged with requestId.
        return ownerScope.repository.replaceScopesWithSnapshot(source.id, selectedPaths, requestId)
    }

    suspend fun bindDetails(ownerScope: LocalDetailsActivity, 
        section: FrameLayout,
        item: DetailItem,
        entity: MediaEntity
    ) {
        ownerScope.renderParitySections(section, item, entity)
    }
}
