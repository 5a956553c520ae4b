/*
 * Validates a batch of folder candidates for one network media source, then writes them as scope
 * rows. Both the existing scopes and the candidates are normalized with CompatUtils. Candidates
 * are compared against the existing scopes and against each other for duplicates and nesting. All
 * checks finish before the first insert, so a rejected batch writes nothing. Each accepted
 * candidate then gets a derived id and a mode-specific locator, and is inserted as its row is
 * built.
 */
package app.scope

import app.compat.util.CompatUtils
import timber.log.Timber
import app.scan.LocatorMode
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity

/**
 * 批量暂存选中的文件夹范围：先确认来源仍存在（找不到 → "来源已删除，请返回"），且该来源支持刮削文件夹；
 * 再把已有范围与新选择做归一化后的重复/包含检测，任一非法即抛出异常、不写入任何范围。
 * 通过则为每个文件夹派生 scopeId 并写入。成功返回写入的范围列表。
 */
class StageFoldersBatch(
    private val repository: ScopeRepository,
    private val source: MediaSourceEntity,
    private val folders: List<ScopeCandidate>,
    private val requestId: String,
) : suspend () -> List<ResourceLibraryScopeEntity> {

    override suspend operator fun invoke(): List<ResourceLibraryScopeEntity> {
        repository.database.mediaSourceDao().getSourceById(source.id)
            ?: throw IllegalStateException("来源已删除，请返回")
        if (!ScopeRepository.isNetworkSource(source.type)) throw IllegalArgumentException("该来源不支持刮削文件夹")

        val allExisting = repository.getScopesBySourceId(source.id)
        val sourceType = source.type

        // 预校验 + 重复检测：已存在范围与累积的新选择一并参与检测。
        val normalizedExisting = allExisting.map { scope ->
            CompatUtils.normalizeStoragePath(sourceType, scope.locatorValue)
        }.toMutableList()
        require(folders.isNotEmpty()) { "请先选择文件夹" }
        val plannedNormalized = folders.map { candidate ->
            CompatUtils.normalizeStoragePath(sourceType, candidate.locatorValue)
        }
        for (normalized in plannedNormalized) {
            if (normalized in normalizedExisting) {
                // An empty normalized path is shown as the all-folders label in the message.
                error("文件夹已添加或重复选择：${normalized.ifEmpty { "所有文件夹" }}")
            }
            // The two isChildOfParent checks differ only in argument order. Going by their
            // messages, this one rejects a candidate already inside a scope, and the next rejects
            // a candidate that would contain one.
            if (normalizedExisting.any { existing ->
                    CompatUtils.isChildOfParent(sourceType, existing, normalized)
                }
            ) {
                error("父级已包含：$normalized")
            }
            if (normalizedExisting.any { existing ->
                    CompatUtils.isChildOfParent(sourceType, normalized, existing)
                }
            ) {
                error("已有子文件夹范围，请先取消：${normalized.ifEmpty { "所有文件夹" }}")
            }
            normalizedExisting.add(normalized)
        }

        val candidates = folders
        val rows = candidates.map { candidate ->
            val normalizedLocator = ScopeRepository.normalizeLocator(source.type, candidate.locatorValue)
            // 类型序号 5、6 的来源按文件夹 ID 定位，其余按路径定位
            val locatorMode = when (source.type.ordinal) {
                5, 6 -> LocatorMode.FOLDER_ID
                else -> LocatorMode.PATH
            }
            // The id depends only on the source id, the locator mode and the normalized locator.
            val scopeId = repository.deriveScopeId(
                sourceId = source.id,
                locatorMode = locatorMode,
                locatorValue = normalizedLocator,
            )
            // A blank display path falls back to the root path, and a blank display name falls
            // back to the all-folders label.
            val displayPath = candidate.displayPath.ifBlank { "/" }
            val displayName = candidate.displayName.ifBlank { "所有文件夹" }
            // Each row is inserted inside map. If an insert throws, rows inserted earlier in the
            // batch stay written.
            ResourceLibraryScopeEntity(
                id = scopeId,
                sourceId = source.id,
                locatorType = locatorMode.name,
                locatorValue = normalizedLocator,
                displayPath = displayPath,
                displayName = displayName,
            ).also { row ->
                repository.database.resourceLibraryScopeDao().insert(row)
                Timber.d("[ScopeBatch] staged requestId=%s scopeId=%s locator=%s", requestId, row.id, normalizedLocator)
            }
        }
        return rows
    }
}
