/*
 * Removes a set of folder scopes from one media source, hides media that no remaining scope
 * covers, and returns how many items were hidden. Every selected id is resolved and checked before
 * any scope is deleted. The hide step and the visible-count refresh then run once, in that order.
 */
package app.scope

/**
 * 选择移出：删除选中的文件夹范围，隐藏不再被覆盖的媒体，并刷新来源的可见条目数。
 * 返回 hideUncoveredScopedMedia 的结果。
 */
class SourceScopeRefresher(
    private val repository: ScopeRepository,
    private val sourceId: String,
    private val selectedIds: Set<String>,
) {

        suspend operator fun invoke(): Int {
            val allScopes = repository.getScopesBySourceId(sourceId)
            val db = repository.database

            // 若存在 membershipReady 为 false 的历史范围，要求用户先选中该来源的所有范围后再移出。
            if (allScopes.any { !it.membershipReady }) {
                // These are the scopes of this source that were not selected. If any exist,
                // removal is blocked; for example, three scopes with two selected throws here.
                val toRemovePreCheck = allScopes.filter { it.id !in selectedIds }
                if (toRemovePreCheck.any()) {
                    error("历史文件夹范围的归属需要重建，请先选中所有文件夹重新刮削，再移出")
                }
            }

            // A stale id, or an id that belongs to another source, throws here before any delete
            // runs, so a failing batch removes nothing.
            val selectedScopes = selectedIds.map { selectedId ->
                val scope = db.resourceLibraryScopeDao().getById(selectedId)
                    ?: error("文件夹范围已变更，请刷新后重试")
                check(scope.sourceId == sourceId) { "文件夹不属于当前来源" }
                scope
            }

            // Delete selected scopes, then hide media no longer covered by any scope.
            for (selected in selectedScopes) {
                db.resourceLibraryScopeDao().deleteById(selected.id)
            }
            // Hiding runs only after every deletion, so it checks coverage against the final set
            // of remaining scopes.
            val hidden = db.mediaDao().hideUncoveredScopedMedia(sourceId)
            db.mediaSourceDao().refreshVisibleItemCount(sourceId)
            return hidden
        }
}
