/*
 * Keeps known servers and their users keyed by UUID; the server map is read through a LazyValue
 * built from ServersInitializer and written back as JSON after each change. All access goes
 * through getServers. putServer and putUser change that same map in place and then call save,
 * which rewrites the whole file. The stored document has a "version" entry of 2 and a "servers"
 * entry holding the encoded map.
 */
package auth;

import accounts.ServerEntry;
import accounts.UserEntry;

import android.content.Context;

import app.animation2.TypeConverter;
import app.decoding.AbstractDecoder;
import app.di.ResultCollector;
import app.media.support.MediaUtils;

import core.LazyValue;
import core.Tuple2;

import encoding.MapEncoder;

import fileio.FileOps;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import json.FormBody;
import json.FormElement;
import json.FormElementFactory;
import json.FormEntry;
import json.JsonCodec;
import json.JsonCodecImpl;

import kotlin.collections.f0_2;

import lazyinit.LazyProvider;

import network.NetworkInfoProvider;

import runtime.Checks;
import runtime.ClassRefs;
import runtime.Holder;

import serialcore.EncodeStrategy;
import serialcore.TypeSerializer;

import serializers.MapEntriesSerializer;
import serializers.ServersInitializer;

public final class AuthStore {
    public final Context context;
    public final NetworkInfoProvider settings;
    public final JsonCodecImpl json;
    public final LazyValue servers;

    public AuthStore(Context context, NetworkInfoProvider settings) {
        this.context = context;
        this.settings = settings;
        // save uses this codec both for its serializer module and for writing the final text.
        json = AbstractDecoder.buildJson(new TypeConverter(29));
        servers = LazyProvider.of(new ServersInitializer(22, this));
    }

    public final ServerEntry getServer(UUID serverId) {
        Checks.checkParam("serverId", serverId);
        // Returns null when no server has that id.
        return (ServerEntry)getServers().get(serverId);
    }

    public final Map getServers() {
        return (Map) servers.getValue();
    }

    public final UserEntry getUser(UUID serverId, UUID userId) {
        Checks.checkParam("serverId", serverId);
        Checks.checkParam("userId", userId);
        ServerEntry server = this.getServer(serverId);
        // Null when the server is unknown, has no users map or lacks that user.
        return server != null ?
                server.users != null ? (UserEntry)server.users.get(userId) : null : null;
    }

    public final void putServer(UUID id, ServerEntry server) {
        Checks.checkParam("id", id);
        Checks.checkParam("server", server);
        // Each call rewrites the whole store file, not only the changed entry.
        this.getServers().put(id, server);
        this.save(this.getServers());
    }

    public final boolean putUser(UUID serverId, UUID userId, UserEntry user) {
        Checks.checkParam("server", serverId);
        Checks.checkParam("userId", userId);
        ServerEntry serverEntry = (ServerEntry)this.getServers().get(serverId);
        // Returns false and writes nothing when the server id is unknown.
        if(serverEntry == null) {
            return false;
        }
        Map map = this.getServers();
        // The user is put into a LinkedHashMap made by f0_2.O from the current users. A
        // ServerEntry.copy of the entry carrying that map then replaces it under serverId.
        LinkedHashMap u = f0_2.O(serverEntry.users);
        u.put(userId, user);
        ServerEntry serverEntry2 = ServerEntry.copy(serverEntry, null, null, null, null, false, false, 0L, 0L, u, 0xFF);
        map.put(serverId, serverEntry2);
        this.save(this.getServers());
        return true;
    }

    public final void save(Map servers) {
        FormEntry version = FormElementFactory.of(2);
        Tuple2 fnPair = new Tuple2("version", version);
        JsonCodec jsonCodec = this.json;
        // Keys are encoded with the UUID serializer found in the codec's module, and values with
        // ServerEntry's serializer.
        TypeSerializer keySerializer = MediaUtils.serializerOrThrow(jsonCodec.module, ClassRefs.factory.kotlinClass(UUID.class));
        TypeSerializer<ServerEntry> valueSerializer = ServerEntry.Companion.serializer();
        MapEntriesSerializer mapSerializer = new MapEntriesSerializer(keySerializer, valueSerializer, 1);
        Holder holder = new Holder(0);
        ResultCollector collector = new ResultCollector(holder, 1);
        // Encodes the map into a JSON tree; the collector stores the result in the holder.
        new MapEncoder(jsonCodec, collector, 1).encodeValue(mapSerializer, servers);
        Object encoded = holder.value;
        // A null holder value means the encoding stored nothing, and throwUninitialized reports
        // it. throw null only ends the branch for the compiler.
        if(encoded == null) {
            Checks.throwUninitialized("result");
            throw null;
        }
        // The file root has two entries: "version" with 2 and "servers" with the encoded tree.
        Map requestMap = f0_2.E(new Tuple2[]{fnPair, new Tuple2("servers", (FormElement) encoded)});
        FormBody formBody = new FormBody(requestMap);
        File filesDir = this.context.getFilesDir();
        Checks.checkValue("getFilesDir(...)", filesDir);
        // Writes to authentication_store.json in the app's private files directory.
        FileOps.writeText(FileOps.child(filesDir, "authentication_store.json"),
                jsonCodec.encode((EncodeStrategy) FormBody.Companion.serializer(), formBody));
    }
}
