/*
 * Each helper resolves the lazy client on every call, builds a new request object from it, passes
 * the item id and returns an untyped result.
 */
package app.episodes

import a.a_2
import app.socket.g_2
import java.util.UUID

suspend fun fetchDetails(itemId: UUID, lazyValue: Lazy<g_2>): Any? = a_2.T(lazyValue.value).b(itemId).a

suspend fun fetchItem(itemId: UUID, lazyValue: Lazy<g_2>): Any? = with(a_2.L(lazyValue.value)) { c(itemId).a }

/**
 * Passes the id as text; fetchSeriesTimer casts this result to SeriesTimerInfoDto.
 */
suspend fun fetchItemByIdString(itemId: UUID, lazyValue: Lazy<g_2>): Any? = with(a_2.L(lazyValue.value)) { d(itemId.toString()).a }

suspend fun fetchItemByString(itemId: UUID, lazyValue: Lazy<g_2>): Any? = with(a_2.L(lazyValue.value)) { f(itemId.toString()).a }

/**
 * Same call chain as fetchDetails.
 */
suspend fun fetchDetailsAgain(itemId: UUID, lazyValue: Lazy<g_2>): Any? = a_2.T(lazyValue.value).b(itemId).a
