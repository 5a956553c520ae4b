/*
 * Shared constants holding the three cloud URL scheme prefixes, plus the bare scheme remnants and
 * the generic label that are not treated as titles.
 */
package app.media5;

import java.util.List;
import java.util.Set;

public abstract class CloudSchemes {
    public static final List cloudSchemePrefixes = kotlin.collections.CollectionsKt.listOf(new String[]{"evvanor://", "baidu://", "pan123://"});
    public static final Set cloudSchemeLabels = kotlin.collections.SetsKt.setOf(new String[]{"evvanor:", "evvanor:/", "baidu:", "baidu:/", "pan123:", "pan123:/", "cloud media"});
}
