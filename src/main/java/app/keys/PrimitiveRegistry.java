/*
 * Shared copy-on-write registry of primitive entries. registerPrimitive, under the instance lock,
 * builds a b_2 from the current RegistrySnapshot, passes it the entry through H, and publishes a
 * new snapshot. getInputPrimitiveClass reads whichever snapshot is current, without locking.
 */
package app.keys;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
    public static final PrimitiveRegistry instance = new PrimitiveRegistry();
    public final AtomicReference registryRef;

    public PrimitiveRegistry() {
        androidx.room.b_2 builder = new androidx.room.b_2(13);
        RegistrySnapshot snapshot = new RegistrySnapshot(builder);
        this.registryRef = new AtomicReference<>(snapshot);
    }

    public final Class getInputPrimitiveClass(Class primitiveClass) throws GeneralSecurityException {
        HashMap hashMap = ((RegistrySnapshot) this.registryRef.get()).primitives;
        // An unregistered class fails with a GeneralSecurityException naming that class instead of
        // dereferencing a missing entry.
        if (!hashMap.containsKey(primitiveClass)) {
            throw new GeneralSecurityException("No input primitive class for " + primitiveClass + " available");
        }
        return ((com.google.crypto.tink.w_2) hashMap.get(primitiveClass)).a();
    }

    public final synchronized void registerPrimitive(PrimitiveFactoryEntry entry) {
        androidx.room.b_2 builder = new androidx.room.b_2((RegistrySnapshot) this.registryRef.get());
        builder.H(entry);
        RegistrySnapshot snapshot = new RegistrySnapshot(builder);
        this.registryRef.set(snapshot);
    }
}
