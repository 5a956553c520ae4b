/*
 * Resolves the lazy client on each call and queries by name, returning an untyped result.
 */
package app.episodes

import a.a_2
import app.socket.g_2

suspend fun fetchString(name: String, lazyValue: Lazy<g_2>): Any? = a_2.L(lazyValue.value).a(name)

suspend fun fetchStringValue(name: String, lazyValue: Lazy<g_2>): Any? = a_2.L(lazyValue.value).i(name).a
