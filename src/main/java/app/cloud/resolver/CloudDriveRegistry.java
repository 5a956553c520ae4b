/*
 * Holds the list of source connectors and indexes them by the SourceType in each one's descriptor.
 * Construction rejects any list in which two connectors share a type or a route name. findProvider
 * then maps a stored media source's scan type to a SourceType and returns the connector registered
 * for it.
 */
package app.cloud.resolver;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CloudDriveRegistry {
    public final List providers;
    public final LinkedHashMap providersByType;

    // Provider types and route names must both be unique.
    public CloudDriveRegistry(List list) {
        this.providers = list;
        // Groups connectors by descriptor type in insertion order, so a duplicate can be reported
        // together with its type key.
        LinkedHashMap mapGroupBy = new LinkedHashMap();
        for (Object provider : list) {
            SourceType type = ((SourceConnector) provider).getDescriptor().type;
            Object group = mapGroupBy.get(type);
            if (group == null) {
                group = new ArrayList();
                mapGroupBy.put(type, group);
            }
            ((List) group).add(provider);
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) mapGroupBy.entrySet()) {
            if (((List) entry.getValue()).size() > 1) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // All types with more than one connector are named in the message. For example, two
        // connectors of one type fail with that type listed in brackets.
        if (!linkedHashMap.isEmpty()) {
            throw new IllegalArgumentException(("Duplicate CloudDriveProvider type registered: " + linkedHashMap.keySet()).toString());
        }
        // Same grouping and check as above, this time keyed by route name. It runs only after the
        // type check has passed.
        LinkedHashMap mapGroupBy2 = new LinkedHashMap();
        for (Object provider : this.providers) {
            String routeName = ((SourceConnector) provider).getDescriptor().routeName;
            Object group = mapGroupBy2.get(routeName);
            if (group == null) {
                group = new ArrayList();
                mapGroupBy2.put(routeName, group);
            }
            ((List) group).add(provider);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry entry2 : (Set<Map.Entry>) mapGroupBy2.entrySet()) {
            if (((List) entry2.getValue()).size() > 1) {
                linkedHashMap2.put(entry2.getKey(), entry2.getValue());
            }
        }
        if (!linkedHashMap2.isEmpty()) {
            throw new IllegalArgumentException(("Duplicate CloudDriveProvider route registered: " + linkedHashMap2.keySet()).toString());
        }
        List list2 = this.providers;
        // Starts from a capacity based on the list size and never goes below 16 buckets.
        int iMapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list2, 10));
        if (iMapCapacity < 16) {
            iMapCapacity = 16;
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(iMapCapacity);
        for (Object obj : list2) {
            linkedHashMap3.put(((SourceConnector) obj).getDescriptor().type, obj);
        }
        // Each type maps to exactly one connector, because duplicates were rejected above.
        this.providersByType = linkedHashMap3;
        List list3 = this.providers;
        int iMapCapacity2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list3, 10));
        if (iMapCapacity2 < 16) {
            iMapCapacity2 = 16;
        }
        LinkedHashMap linkedHashMap4 = new LinkedHashMap(iMapCapacity2);
        for (Object obj2 : list3) {
            linkedHashMap4.put(((SourceConnector) obj2).getDescriptor().routeName, obj2);
        }
    }

    /**
     * Walks SourceType.values() in declaration order and stops at the first entry whose scanType
     * equals the source's type. It returns the connector for that entry, or null if no connector
     * is registered for it. It also returns null when no SourceType has that scanType.
     */
    public final SourceConnector findProvider(MediaSourceEntity mediaSourceEntity) {
        Intrinsics.checkNotNullParameter(mediaSourceEntity, "source");
        app.scan.SourceType type = mediaSourceEntity.getType();
        Intrinsics.checkNotNullParameter(type, "sourceType");
        SourceType.Companion.getClass();
        for (SourceType sourceType : SourceType.values()) {
            if (sourceType.scanType == type) {
                return (SourceConnector) this.providersByType.get(sourceType);
            }
        }
        return null;
    }
}
