/*
 * Stores attribute values keyed by AttributeKey in one of two maps, chosen by kind when the store
 * is built. Kind 0 holds a ConcurrentHashMap and kind 1 a HashMap, and each accessor casts storage
 * back by switching on the same kind. Plain reads and writes go through backingMap, while
 * computeIfAbsent picks its own branch so the concurrent case can use putIfAbsent. Null values are
 * refused on put, so a null read means the key is absent.
 */
package http.attributes;

import app.emby.SwitchSupplier;

import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.r_2;

public final class AttributeStore implements HandleSelectionLambda {
    /**
     * Declared as AbstractMap so either map type fits; callers reach it through backingMap or the
     * casts in computeIfAbsent.
     */
    public final AbstractMap storage;
    public final int kind;

    /**
     * The map type is fixed here for the store's whole life; kind 1 gets a HashMap and any other
     * kind a ConcurrentHashMap.
     */
    public AttributeStore(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.storage = new HashMap();
                return;
            default:
                this.storage = new ConcurrentHashMap();
                return;
        }
    }

    @Override
    public final Object get2(AttributeKey attributeKey) {
        Intrinsics.checkNotNullParameter(attributeKey, "key");
        return backingMap().get(attributeKey);
    }

    @Override
    public final Object getOrFail(AttributeKey attributeKey) {
        Intrinsics.checkNotNullParameter(attributeKey, "key");
        Object obj = get2(attributeKey);
        if (obj != null) {
            return obj;
        }
        throw new IllegalStateException("No instance for key " + attributeKey);
    }

    @Override
    public final boolean contains(AttributeKey attributeKey) {
        Intrinsics.checkNotNullParameter(attributeKey, "key");
        return backingMap().containsKey(attributeKey);
    }

    @Override
    public final void put2(AttributeKey attributeKey, Object value) {
        Intrinsics.checkNotNullParameter(attributeKey, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        backingMap().put(attributeKey, value);
    }

    @Override
    public final List keys() {
        return r_2.B0((Iterable) backingMap().keySet());
    }

    @Override
    public final Object computeIfAbsent(AttributeKey attributeKey, SwitchSupplier switchSupplier) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(attributeKey, "key");
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.storage;
                Object obj = concurrentHashMap.get(attributeKey);
                if (obj == null) {
                    obj = switchSupplier.get();
                    // putIfAbsent settles a race: if another thread stored a value between the get
                    // and this call, that stored value is returned and the one just supplied is
                    // dropped. The supplier may therefore run more than once under contention, and
                    // it must not return null because ConcurrentHashMap rejects null values.
                    Object putIfAbsent = concurrentHashMap.putIfAbsent(attributeKey, obj);
                    if (putIfAbsent != null) {
                        obj = putIfAbsent;
                    }
                }
                return obj;
            }
            // HashMap branch: a plain get followed by put with no atomicity. If put reports an
            // earlier non-null value, that earlier value is what gets returned.
            default: {
                Intrinsics.checkNotNullParameter(attributeKey, "key");
                HashMap hashMap = (HashMap) this.storage;
                Object obj2 = hashMap.get(attributeKey);
                if (obj2 == null) {
                    obj2 = switchSupplier.get();
                    Object put = hashMap.put(attributeKey, obj2);
                    if (put != null) {
                        obj2 = put;
                    }
                }
                return obj2;
            }
        }
    }

    @Override
    public final void remove2(AttributeKey attributeKey) {
        Intrinsics.checkNotNullParameter(attributeKey, "key");
        backingMap().remove(attributeKey);
    }

    /**
     * Kind 0 reads storage as a ConcurrentHashMap and any other kind as a HashMap. The cast has to
     * match what the constructor created for the same kind.
     */
    public final Map backingMap() {
        switch (this.kind) {
            case 0:
                return (ConcurrentHashMap) this.storage;
            default:
                return (HashMap) this.storage;
        }
    }
}
