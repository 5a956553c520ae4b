/*
 * Registers scan folders (scopes) for network media sources and runs handler sessions. addScope
 * normalizes the requested locator, returns a matching stored scope if there is one, rejects
 * overlaps with stored scopes, then derives an id and inserts a new row. runSession builds a
 * handler context from the factory and hands it to the session, with a STARTED record before and a
 * FINISHED record after when a check passes.
 */
package app.scope

import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import kotlin.coroutines.coroutineContext
import app.scan.LocatorMode

class ScopeAdder {

    /**
     * Returns the stored scope when one has the same locator type and normalized value, so
     * repeated calls insert nothing. Throws IllegalArgumentException for non-network sources and
     * IllegalStateException for overlapping scopes.
     */
    suspend fun addScope(host: ScopeRepository, entity: MediaSourceEntity, rootPath: String): ResourceLibraryScopeEntity? {
        if (!host.isNetworkSource(entity.type)) {
            throw IllegalArgumentException("${entity.type} does not support custom scan folders")
        }
        // Source types at ordinals 5 and 6 address their folders by id instead of by path.
        val locatorType = when (entity.type.ordinal) {
            5, 6 -> LocatorMode.FOLDER_ID
            else -> LocatorMode.PATH
        }
        val locator = rootPath
        // Stored values go through the same normalization before comparison, so two spellings of
        // one folder match.
        val normalizedLocator = host.normalizeLocator(entity.type, locator)
        val scopeDao = host.database.resourceLibraryScopeDao()
        val scopes = scopeDao.getBySourceId(entity.id)
        val existing = scopes.firstOrNull { scope ->
            scope.locatorType == locatorType.name &&
                host.normalizeLocator(entity.type, scope.locatorValue) == normalizedLocator
        }
        if (existing != null) return existing

        // Path scopes must not nest: the first check tests each stored locator as an ancestor of
        // the new one, and the second tests the reverse.
        if (locatorType == LocatorMode.PATH) {
            val covered = scopes.firstOrNull { scope ->
                val scopeLocator = host.normalizeLocator(entity.type, scope.locatorValue)
                host.isAncestorPath(scopeLocator, normalizedLocator)
            }
            if (covered != null) throw IllegalStateException("父级已包含，请先取消父级范围")

            val hasChild = scopes.any { scope ->
                val scopeLocator = host.normalizeLocator(entity.type, scope.locatorValue)
                host.isAncestorPath(normalizedLocator, scopeLocator)
            }
            if (hasChild) throw IllegalStateException("已存在子范围，请先取消子范围后再选择父级")
        } else {
            // A blank locator stands for the root here, so a non-blank folder is refused while a
            // blank scope is stored.
            if (normalizedLocator.isNotBlank() && scopes.isNotEmpty()) {
                val rootExists = scopes.any { it.locatorValue.isBlank() }
                if (rootExists) throw IllegalStateException("根目录已包含，请先取消根范围")
            }
            // A new root is refused once any scope exists.
            if (normalizedLocator.isBlank() && scopes.isNotEmpty()) throw IllegalStateException("已有子文件夹范围，请先取消")
        }

        // The id depends on the same normalized values used for matching.
        val scopeId = host.deriveScopeId(entity.id, locatorType, normalizedLocator)
        // Blank rootPath is stored as "/" in both display fields.
        val normalizedDisplay = rootPath.ifBlank { "/" }
        val scopeEntity = ResourceLibraryScopeEntity(
            scopeId,
            entity.id,
            locatorType.name,
            normalizedLocator,
            normalizedDisplay,
            if (rootPath.isBlank()) "/" else rootPath,
        )
        scopeDao.insert(scopeEntity)
        qw.c_2.a.f(
            "[Scope] added sourceId=%s scopeId=%s locatorType=%s locator=%s display=%s",
            entity.id,
            scopeEntity.id,
            scopeEntity.locatorType,
            scopeEntity.locatorValue,
            scopeEntity.displayPath,
        )
        return scopeEntity
    }

    suspend fun runSession(
        key: wh.a_2<*>,
        scopePath: String,
        session: jh.a0_2,
        factory: (Any, ei.e_2) -> Any?,
        scope: Any,
        context: ei.e_2,
    ) {
        val scopeName = key.a
        // Only when this check returns true and the coroutine context holds the keyed element is a
        // STARTED record with the key name and scope path added.
        if (bi.b_2.a()) {
            (coroutineContext[ci.f_2.A] as ci.f_2?)?.z?.add(ci.d_2(scopeName, scopePath, ci.c_2.STARTED))
        }
        val handlerContext = factory(scope, context)
        session.w(handlerContext, context.i as jh.w_2, context.d())
        // The FINISHED record is added only after session.w returns; if it throws, none is added.
        if (bi.b_2.a()) {
            (coroutineContext[ci.f_2.A] as ci.f_2?)?.z?.add(ci.d_2(scopeName, scopePath, ci.c_2.FINISHED))
        }
    }
}
