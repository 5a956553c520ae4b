/*
 * Looks up lists of strings by key in a shared, volatile key-to-list table that starts empty.
 * getString returns the first entry of that list, or an empty string.
 */
package app.media5;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class StringResources {
    public static volatile Object stringTable = kotlin.collections.MapsKt.emptyMap();

    public static String getString(String key) {
        String s = (String) kotlin.collections.CollectionsKt.firstOrNull(getStrings(key, ""));
        return s == null ? "" : s;
    }

    public static List getStrings(String resourceKey, String fallback) {
        Intrinsics.checkNotNullParameter(fallback, "fallback");
        // A present key with a null list gives an empty list. An absent key gives the fallback
        // alone, or an empty list if the fallback is blank. Because getString passes an empty
        // fallback, a missing key yields the empty string.
        if (((Map) stringTable).containsKey(resourceKey)) {
            List list = (List) ((Map) stringTable).get(resourceKey);
            if (list == null) {
                list = kotlin.collections.EmptyList.INSTANCE;
            }
            return list;
        }
        Iterable m = kotlin.collections.CollectionsKt.listOf(fallback);
        ArrayList arrayList = new ArrayList();
        for (Object next : m) {
            if (!kotlin.text.StringsKt.isBlank((String) next)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    static {
        new ConcurrentHashMap();
    }
}
