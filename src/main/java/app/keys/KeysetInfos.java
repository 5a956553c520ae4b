/*
 * Turns a keyset's entries into a KeysetInfo summary: one KeyInfo per entry with status, ID,
 * shortened type URL and prefix name, plus the primary key ID and the monitoring annotations. The
 * TripleBuilder supplies the map of entry lists in first, the primary entry in second and the
 * annotations in third. It also holds one shared no-op MonitoringListener.
 */
package app.keys;

import app.builder.TripleBuilder;
import app.crypto.keyinfo.KeyInfo;
import app.crypto.keyinfo.KeysetInfo;
import app.crypto.keyinfo.MonitoringAnnotations;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public abstract class KeysetInfos {
    public static final MonitoringListener noOpListener = new MonitoringListener();

    public static KeysetInfo buildKeysetInfo(TripleBuilder primitives) {
        ArrayList arrayList = new ArrayList<>();
        MonitoringAnnotations empty = MonitoringAnnotations.EMPTY;
        MonitoringAnnotations annotations = (MonitoringAnnotations) primitives.third;
        Iterator iterator = ((ConcurrentMap) primitives.first).values().iterator();
        while (iterator.hasNext()) {
            for (com.google.crypto.tink.u_2 entry : (List<com.google.crypto.tink.u_2>) iterator.next()) {
                // Only ordinals 1, 2 and 3 map to l_2.c, l_2.d and l_2.e; any other ordinal,
                // including 0, throws IllegalStateException.
                int ordinal = entry.d.ordinal();
                com.google.crypto.tink.l_2 status;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new IllegalStateException("Unknown key status");
                        }
                        status = com.google.crypto.tink.l_2.e;
                    } else {
                        status = com.google.crypto.tink.l_2.d;
                    }
                } else {
                    status = com.google.crypto.tink.l_2.c;
                }
                int keyId = entry.f;
                String typeUrl = entry.g;
                // Strip the common type URL prefix.
                if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                    // substring(34) drops exactly that 34-character prefix, leaving for example
                    // "tink.HmacKey"; URLs without the prefix are kept whole.
                    typeUrl = typeUrl.substring(34);
                }
                String prefix = entry.e.name();
                arrayList.add(new KeyInfo(status, keyId, typeUrl, prefix));
            }
        }
        com.google.crypto.tink.u_2 primary = (com.google.crypto.tink.u_2) primitives.second;
        Integer primaryId;
        if (primary != null) {
            primaryId = primary.f;
        } else {
            primaryId = null;
        }
        try {
            // A null primary skips the check and is stored as null. Otherwise the ID must equal
            // some KeyInfo's keyId, and the GeneralSecurityException thrown when none does is
            // rethrown as IllegalStateException.
            if (primaryId != null) {
                int primaryIdValue = primaryId;
                Iterator entries = arrayList.iterator();
                do {
                    if (!entries.hasNext()) {
                        throw new GeneralSecurityException("primary key ID is not present in entries");
                    }
                } while (((KeyInfo) entries.next()).keyId != primaryIdValue);
            }
            // The list is wrapped as unmodifiable, so holders of the KeysetInfo cannot change it
            // through that view.
            return new KeysetInfo(annotations, Collections.unmodifiableList(arrayList), primaryId);
        } catch (GeneralSecurityException generalSecurityException) {
            throw new IllegalStateException(generalSecurityException);
        }
    }
}
