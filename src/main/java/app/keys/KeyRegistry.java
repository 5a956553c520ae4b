/*
 * Keeps a shared registry of key managers, parsers, serializers and parameters parsers, and turns
 * serialized keys into d_2 objects. Each registration is copy-on-write: under the instance lock it
 * builds an ActionDispatcher from the current RegistryMaps, adds the entry, and publishes fresh
 * copied maps through registryRef, so newKey reads without locking. newKey looks up a parser by
 * DanmakuSidePanel.class plus the key type bytes, and falls back to a LegacyKey when none is
 * registered.
 */
package app.keys;

import app.proto.KeyKind;
import app.runtime.WrappedException;
import app.ui.dispatch.ActionDispatcher;
import app.util.Bytes;

import com.google.crypto.tink.d_2;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyRegistry {
    public static final KeyRegistry instance = new KeyRegistry();
    public final AtomicReference registryRef;

    public KeyRegistry() {
        // Starts from an ActionDispatcher built with 12 and publishes its maps as the first
        // snapshot.
        ActionDispatcher dispatcher = new ActionDispatcher(12);
        RegistryMaps maps = new RegistryMaps(dispatcher);
        this.registryRef = new AtomicReference<>(maps);
    }

    public final synchronized void registerKeyManager(KeyManagerEntry entry) {
        // The synchronized keyword keeps two registrations from reading the same snapshot and
        // losing one addition; each register method repeats these same three steps.
        ActionDispatcher dispatcher = new ActionDispatcher((RegistryMaps) this.registryRef.get());
        dispatcher.addKeyManager(entry);
        RegistryMaps maps = new RegistryMaps(dispatcher);
        this.registryRef.set(maps);
    }

    public final synchronized void registerKeyParser(KeyParserEntry entry) {
        ActionDispatcher dispatcher = new ActionDispatcher((RegistryMaps) this.registryRef.get());
        dispatcher.addKeyParser(entry);
        RegistryMaps maps = new RegistryMaps(dispatcher);
        this.registryRef.set(maps);
    }

    public final synchronized void registerKeySerializer(KeySerializerEntry entry) {
        ActionDispatcher dispatcher = new ActionDispatcher((RegistryMaps) this.registryRef.get());
        dispatcher.addKeySerializer(entry);
        RegistryMaps maps = new RegistryMaps(dispatcher);
        this.registryRef.set(maps);
    }

    public final synchronized void registerParametersParser(ParametersParserEntry entry) {
        ActionDispatcher dispatcher = new ActionDispatcher((RegistryMaps) this.registryRef.get());
        dispatcher.addParametersParser(entry);
        RegistryMaps maps = new RegistryMaps(dispatcher);
        this.registryRef.set(maps);
    }

    public final d_2 newKey(DanmakuSidePanel serialized) throws GeneralSecurityException {
        AtomicReference registryRef = this.registryRef;
        RegistryMaps maps = (RegistryMaps) registryRef.get();
        Bytes keyType = (Bytes) serialized.secondary;
        // The lookup key pairs DanmakuSidePanel.class with the type bytes held in
        // serialized.secondary.
        TypeKey typeKey = new TypeKey(DanmakuSidePanel.class, keyType);
        if (!maps.keyParsers.containsKey(typeKey)) {
            // Without a registered parser the key is kept as a legacy key.
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                LegacyKey legacyKey = new LegacyKey();
                ((KeyKind) serialized.kind).ordinal();
                return legacyKey;
            } catch (GeneralSecurityException generalSecurityException) {
                throw new WrappedException("Creating a LegacyProtoKey failed", generalSecurityException);
            }
        }
        // Reads registryRef again and repeats the lookup against that snapshot. If the parser is
        // absent there, a GeneralSecurityException names the type key; otherwise the parser's own
        // result or exception goes back to the caller.
        RegistryMaps currentMaps = (RegistryMaps) registryRef.get();
        TypeKey currentTypeKey = new TypeKey(DanmakuSidePanel.class, keyType);
        HashMap keyParsers = currentMaps.keyParsers;
        if (!keyParsers.containsKey(currentTypeKey)) {
            throw new GeneralSecurityException("No Key Parser for requested key type " + currentTypeKey + " available");
        }
        return ((KeyParserEntry) keyParsers.get(currentTypeKey)).parser.parseKey(serialized);
    }
}
