package app.filebrowser

import app.emby.EmbyClient
import app.emby.EmbyItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Written from their caller (the tree lacks them): the Emby folder listings FileBrowserViewModel asks
 * EmbyClient for, on EmbyClient's own item query (EmbyClient.queryItems, a decompiled suspend
 * member that takes its Continuation and a defaults mask last). Each gives the items and the total
 * the server reports.
 */

/** One page of the children of parentId, from startIndex. */
@Suppress("UNCHECKED_CAST")
private suspend fun EmbyClient.queryPage(
    userId: String,
    parentId: String,
    recursive: Boolean,
    startIndex: Int,
    limit: Int,
    sortBy: String?,
    sortOrder: String?,
): Pair<List<EmbyItem>, Int?> =
    suspendCoroutineUninterceptedOrReturn<Any?> {
        EmbyClient.queryItems(this, userId, parentId, recursive, startIndex, limit, sortBy, sortOrder, it, 0)
    } as Pair<List<EmbyItem>, Int?>

/** The direct children of parentId (up to 200), for the smart-folder look-ahead. */
suspend fun EmbyClient.queryItems(userId: String, parentId: String): List<EmbyItem> =
    queryPage(userId, parentId, false, 0, 200, null, null).first

/** The first limit direct children of parentId in the given order. */
suspend fun EmbyClient.queryItemsLimited(
    userId: String,
    parentId: String,
    limit: Int,
    sortBy: String?,
    sortOrder: String?,
): Pair<List<EmbyItem>, Int?> = queryPage(userId, parentId, false, 0, limit, sortBy, sortOrder)

/**
 * Every child of parentId, fetched pageSize at a time until the reported total is reached or a
 * page comes back short.
 */
suspend fun EmbyClient.queryItemsAll(
    userId: String,
    parentId: String,
    recursive: Boolean,
    pageSize: Int,
    sortBy: String?,
    sortOrder: String?,
): Pair<List<EmbyItem>, Int?> {
    val items = ArrayList<EmbyItem>()
    var total: Int? = null
    while (true) {
        val page = queryPage(userId, parentId, recursive, items.size, pageSize, sortBy, sortOrder)
        items.addAll(page.first)
        total = page.second ?: total
        val reachedTotal = total != null && items.size >= total
        if (page.first.size < pageSize || reachedTotal) break
    }
    return Pair(items, total)
}
