package app.auth4;

import aj.c0_2;
import aj.o0_2;

import android.content.Context;

import app.account.AccountManagerProvider;

import h0.c1_2;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.e0_2;

import mn.i_2;
import mn.x_2;

import app.task.TaskFunction;

import rn.d_2;
import rn.g0_2;
import rn.o_2;
import rn.p_2;
import rn.u_2;

import sn.y_2;

import app.server3.StoredServer;
import app.server3.StoredUser;

import vj.d0_2;
import kotlin.jvm.internal.Intrinsics;
/**
 * Servers live in memory and the whole map is written to authentication_store.json after each
 * change.
 */
public final class AuthStore {
    public final Context context;
    public final AccountManagerProvider storage;
    public final u_2 json;
    public final o0_2 servers;

    public AuthStore(Context context, AccountManagerProvider storage) {
        this.context = context;
        this.storage = storage;
        this.json = nh.c_2.f(new MappingFunction(0));
        this.servers = ca.w_2.H(new TaskFunction(25, this));
    }

    public final StoredServer getServer(UUID serverId) {
        Intrinsics.checkNotNullParameter(serverId, "serverId");
        // Null when no server has this id.
        return (StoredServer) getServers().get((Object) serverId);
    }

    public final Map<UUID, StoredServer> getServers() {
        return (Map) this.servers.getValue();
    }

    /**
     * Null when either the server or the user under it is missing.
     */
    public final StoredUser getUser(UUID serverId, UUID userId) {
        Intrinsics.checkNotNullParameter(serverId, "serverId");
        Intrinsics.checkNotNullParameter(userId, "userId");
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
        // Puts into the map held in memory, then persists the full map.
        getServers().put(id, server);
        saveServers(getServers());
    }

    public final boolean updateUser(UUID server, UUID userId, StoredUser user) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(userId, "userId");
        StoredServer existing = (StoredServer) getServers().get((Object) server);
        // An unknown server leaves the store and the file untouched.
        if (existing == null) {
            return false;
        }
        Map<UUID, StoredServer> servers = getServers();
        // The user is added to a map built from the existing one, and a copied StoredServer
        // replaces the old entry.
        Map<UUID, StoredUser> users = e0_2.O(existing.users);
        users.put(userId, user);
        servers.put(server, StoredServer.copy$default(existing, null, null, null, null, false, false, 0L, 0L, users, 255));
        saveServers(getServers());
        return true;
    }

    /** Writes the servers, tagged with store version 2, to authentication_store.json. */
    public final void saveServers(Map<UUID, StoredServer> servers) {
        g0_2 serializer = p_2.a(2);
        c0_2 versionPair = new c0_2("version", serializer);
        d_2 json = this.json;
        i_2 keySerializer = to.b_2.L(json.b, vj.e0_2.a.b(UUID.class));
        i_2<StoredServer> valueSerializer = StoredServer.Companion.serializer();
        qn.g0_2 mapSerializer = new qn.g0_2(keySerializer, valueSerializer, 1);
        d0_2 result = new d0_2(0);
        new y_2(json, new c1_2(result, 1), 1).e(mapSerializer, servers);
        Object encoded = result.i;
        // Encoding must have delivered a value; otherwise this fails before anything is written.
        if (encoded == null) {
            Intrinsics.throwUninitializedPropertyAccessException("result");
            throw null;
        }
        c0_2[] pairs = {versionPair, new c0_2("servers", (o_2) encoded)};
        Map<String, o_2> fields = e0_2.E(pairs);
        rn.c0_2 jsonObject = new rn.c0_2(fields);
        File filesDir = this.context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
        // The file holds one object with "version" and "servers" fields.
        oj.i_2.c0(oj.i_2.a0(filesDir, "authentication_store.json"), json.a((x_2) rn.c0_2.Companion.serializer(), jsonObject));
    }
}
