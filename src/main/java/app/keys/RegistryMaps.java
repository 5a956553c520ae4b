/*
 * Snapshot of four maps copied out of an ActionDispatcher's first to fourth fields; KeyRegistry
 * publishes a new one after each registration.
 */
package app.keys;

import app.ui.dispatch.ActionDispatcher;

import java.util.HashMap;

public final class RegistryMaps {
    public final HashMap keyManagers;
    public final HashMap keyParsers;
    public final HashMap keyDerivers;
    public final HashMap keySerializers;

    public RegistryMaps(ActionDispatcher dispatcher) {
        // Each map is copied, so later changes to the dispatcher's maps never reach a snapshot
        // already published.
        this.keyManagers = new HashMap<>((HashMap) dispatcher.first);
        this.keyParsers = new HashMap<>((HashMap) dispatcher.second);
        this.keyDerivers = new HashMap<>((HashMap) dispatcher.third);
        this.keySerializers = new HashMap<>((HashMap) dispatcher.fourth);
    }
}
