/*
 * Runs one of several small deferred actions, picked by the integer kind given at construction,
 * against a payload whose expected type depends on that kind. Calling the object casts the payload
 * to that type, so a payload of the wrong type fails with a ClassCastException when it is invoked,
 * not when it is built. Most branches are one-line factories or UI callbacks. Kind 25 loads stored
 * servers from a JSON file in the app's files directory and, for version 1 data, rebuilds each
 * user with an access token from the account manager before saving. Any kind without a branch
 * throws IllegalArgumentException.
 */
package app.task

import android.content.Context
import android.view.WindowManager

import com.garretec.tv.auth.service.AuthenticatorService
import com.garretec.tv.ui.home.HomeFragment
import com.garretec.tv.ui.search.SearchFragment

import java.util.UUID

import org.jellyfin.sdk.model.serializer.toUUIDOrNull
import app.server3.StoredServer
import app.server3.StoredUser
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import timber.log.Timber

class TaskFunction(
    val kind: Int,
    val payload: Any?,
) : () -> Any? {
    /**
     * Evaluated anew on every call, so repeated invocations repeat any side effects, such as the
     * file read and save under kind 25.
     */
    override fun invoke(): Any? =
        when (kind) {
            2 -> {
                // Returns the payload unchanged, including null.
                payload
            }
            14 -> {
                // The fragment's context becomes the only injection parameter; requireContext
                // throws if the fragment is not attached at call time.
                val parameters = arrayOf<Any?>((payload as SearchFragment).requireContext()).toMutableList()
                org.koin.core.parameter.ParametersHolder(parameters)
            }
            18 -> {
                app.auth3.StubAccountAuthenticator(payload as AuthenticatorService)
            }
            21 -> {
                val holder = payload as app.metadata.CompositeHelper
                // Calls the third slot while the first holds ListeningState, the second otherwise.
                if (holder.first is app.speech.ListeningState) {
                    (holder.extra as Function0<*>).invoke()
                } else {
                    (holder.second as Function0<*>).invoke()
                }
                // Whatever the chosen function returns is dropped, so this branch always yields
                // Unit.
                Unit
            }
            25 -> {
                // Reads the old authentication store; version 1 also takes the access tokens from the account manager.
                val store = payload as app.auth4.AuthStore
                val json = store.json
                val context = store.context
                var servers: Map<*, *> = emptyMap<Any?, Any?>()
                // If the file is missing, servers stays empty and the method returns an empty map
                // without logging.
                if (java.io.File(context.filesDir, "authentication_store.json").exists()) {
                    val file = try {
                        json.parseToJsonElement(java.io.File(context.filesDir, "authentication_store.json").readText(Charsets.UTF_8)).jsonObject
                    } catch (e: kotlinx.serialization.SerializationException) {
                        Timber.e(e, "Unable to read JSON")
                        kotlinx.serialization.json.JsonObject(emptyMap())
                    }
                    val version = file["version"]
                    val intVersion = if (version == null) null else version.jsonPrimitive.intOrNull
                    // Version 1 reaches the migrating branch at the bottom, version 2 is decoded
                    // as is, and any other value is only logged. For example, version 3 logs an
                    // unknown version and returns an empty map.
                    if (intVersion == null || intVersion != 1) {
                        if (intVersion == null || intVersion != 2) {
                            if (intVersion == null) {
                                Timber.e("Authentication Store is corrupt!")
                            } else {
                                Timber.e("Authentication Store is using an unknown version!")
                            }
                        } else {
                            // Requires a "servers" entry and a contextual UUID serializer in the
                            // module; either missing throws a NullPointerException.
                            val serverElement = file["servers"]!!
                            val keySerializer = json.serializersModule.getContextual(UUID::class)!!
                            val serializer = StoredServer.serializer()
                            servers = json.decodeFromJsonElement(MapSerializer(keySerializer, serializer), serverElement) as Map<*, *>
                        }
                    } else {
                        val serverElement = file["servers"]!!
                        val keySerializer = json.serializersModule.getContextual(UUID::class)!!
                        val serializer = StoredServer.serializer()
                        val map = json.decodeFromJsonElement(MapSerializer(keySerializer, serializer), serverElement) as Map<UUID, StoredServer>
                        val accountStore = store.storage
                        // Sized to the decoded map, and keeps its iteration order, so saved
                        // servers stay in the order they were read.
                        val newServers = LinkedHashMap<UUID, StoredServer>(map.size)
                        servers = newServers
                        for ((serverId, server) in map) {
                            Timber.i("Migrating server $serverId (${server.name})")
                            val users = server.users
                            val newUsers = LinkedHashMap<UUID, StoredUser>(users.size)
                            for ((userId, user) in users) {
                                val accountManager = accountStore.accountManager
                                // Any exception from the account lookup becomes a null token, so
                                // the user is still migrated, only without a token.
                                val accessToken = runCatching {
                                    // An account matches only when both its stored server id and
                                    // user id parse as UUIDs equal to the current pair; values
                                    // that fail to parse never match.
                                    val account = accountManager.getAccountsByType("com.garretec.tv").firstOrNull { candidate ->
                                        val serverMatches =
                                            accountManager.getUserData(candidate, "com.garretec.tv.server")?.toUUIDOrNull() == serverId
                                        val userMatches =
                                            accountManager.getUserData(candidate, "com.garretec.tv.id")?.toUUIDOrNull() == userId
                                        serverMatches && userMatches
                                    }
                                    if (account != null) {
                                        accountManager.peekAuthToken(account, "com.garretec.tv.access_token")
                                    } else {
                                        null
                                    }
                                }.getOrNull()
                                val log = Timber.Forest
                                val alias = user.username
                                val pattern = if (accessToken != null) "success" else "no token"
                                log.i("Migrating user $userId ($alias): $pattern")
                                // Every user is copied, and the token is overwritten with null
                                // when none was found.
                                newUsers[userId] = user.copy(accessToken = accessToken)
                            }
                            newServers[serverId] = server.copy(users = newUsers)
                        }
                        // Saved once, after every server has been rebuilt.
                        store.saveServers(newServers)
                    }
                }
                // Returned as a mutable copy of whichever map was produced.
                servers.toMutableMap()
            }
            26 -> {
                val homeFragment = payload as HomeFragment
                val context = homeFragment.context
                // A detached fragment has no context, so the toast is skipped silently.
                if (context != null) {
                    android.widget.Toast.makeText(context, com.garretec.tv.R.string.continue_watching_action_failed, android.widget.Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            else -> throw IllegalArgumentException("TaskFunction kind $kind")
        }
}
