/*
 * Keeps the app's saved servers and their users in a map from server id to StoredServer, and
 * writes the whole map back to authentication_store.json in the app's files directory after each
 * change. The map is built once, on the first getServers call, through the lazy servers field, and
 * every later read and write uses that same instance. putServer and updateUser change the map in
 * place and then call saveServers, so the file holds the full map as it stood after the last
 * change. User lookups go through the server first, then through that server's users map.
 */
package app.auth4;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

import app.account.AccountManagerProvider;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.MapsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import app.task.TaskFunction;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;


import app.server3.StoredServer;
import app.server3.StoredUser;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
public final class AuthStore {
    public final Context context;
    public final AccountManagerProvider storage;
    /**
     * Built with MappingFunction index 0, so default values are encoded, unknown keys are skipped
     * on decode, and UUID has a contextual serializer that saveServers looks up for the map keys.
     */
    public final Json json;
    public final Lazy servers;

    public AuthStore(Context context, AccountManagerProvider storage) {
        this.context = context;
        this.storage = storage;
        this.json = JsonKt.Json(Json.Default, new MappingFunction(0));
        // Kotlin's lazy runs the TaskFunction once, on the first getValue; putServer and
        // updateUser then call put on that same map, so changes stay in memory without any reload.
        this.servers = LazyKt.lazy(new TaskFunction(25, this));
    }

    public final StoredServer getServer(UUID serverId) {
        Intrinsics.checkNotNullParameter(serverId, "serverId");
        return getServers().get(serverId);
    }

    public final Map<UUID, StoredServer> getServers() {
        return (Map) this.servers.getValue();
    }

    public final StoredUser getUser(UUID serverId, UUID userId) {
        Intrinsics.checkNotNullParameter(serverId, "serverId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Null comes back both when the server id is unknown and when the server has no user under
        // userId.
        StoredServer server = getServer(serverId);
        Map<UUID, StoredUser> map = null;
        if (server != null) {
            map = server.users;
        }
        if (map != null) {
            return (StoredUser) map.get(userId);
        }
        return null;
    }

    public final void putServer(UUID id, StoredServer server) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(server, "server");
        // Puts the server in memory first and then rewrites the whole file from the map, replacing
        // any server already stored under the same id.
        getServers().put(id, server);
        saveServers(getServers());
    }

    public final boolean updateUser(UUID server, UUID userId, StoredUser user) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(userId, "userId");
        StoredServer existing = getServers().get(server);
        // An unknown server id returns false at once: nothing is added and the file is not
        // rewritten.
        if (existing == null) {
            return false;
        }
        Map<UUID, StoredServer> servers = getServers();
        // Works on a copy, so the existing StoredServer's users map is left as it was; the new
        // user reaches the store only through the copied server put back below.
        Map<UUID, StoredUser> users = MapsKt.toMutableMap(existing.users);
        users.put(userId, user);
        // Passes every field through unchanged except users, which now holds the added or replaced
        // entry.
        servers.put(server, existing.copy(existing.name, existing.address, existing.version, existing.loginDisclaimer, existing.splashscreenEnabled, existing.setupCompleted, existing.lastAccessedAt, existing.lastRefreshedAt, users));
        saveServers(getServers());
        return true;
    }

    /** Writes the servers, tagged with store version 2, to authentication_store.json. */
    public final void saveServers(Map<UUID, StoredServer> servers) {
        JsonPrimitive serializer = JsonElementKt.JsonPrimitive(2);
        Pair versionPair = new Pair("version", serializer);
        Json json = this.json;
        // Fetches the UUID serializer registered as contextual in the Json module; the empty list
        // is the type-argument list, since UUID takes none.
        KSerializer keySerializer = json.getSerializersModule().getContextual(Reflection.getOrCreateKotlinClass(UUID.class), kotlin.collections.CollectionsKt.emptyList());
        KSerializer<StoredServer> valueSerializer = StoredServer.Companion.serializer();
        KSerializer mapSerializer = BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer);
        Object encoded = json.encodeToJsonElement(mapSerializer, servers);
        if (encoded == null) {
            Intrinsics.throwUninitializedPropertyAccessException("result");
            throw null;
        }
        // Kotlin's mapOf keeps insertion order, so the output reads like
        // {"version":2,"servers":{...}} with each map key encoded through the UUID serializer.
        Pair[] pairs = {versionPair, new Pair("servers", (JsonElement) encoded)};
        Map<String, JsonElement> fields = MapsKt.mapOf(pairs);
        JsonObject jsonObject = new JsonObject(fields);
        File filesDir = this.context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
        // writeText replaces the file's contents, so each save overwrites the previous one.
        FilesKt.writeText(new File(filesDir, "authentication_store.json"), json.encodeToString(JsonObject.Companion.serializer(), jsonObject), Charsets.UTF_8);
    }
}
