/*
 * Builds the response to pass on after a network fetch. Any result other than a 304 with a cached
 * result passes through unchanged, and a 304 is merged with the cached result. The merged
 * ParseResult keeps the network code, timing and extra, takes headers from both sides, and gets a
 * null fifth constructor argument.
 */
package app.http;

import kotlin.jvm.internal.Intrinsics;
import app.network.CacheEntry2;
import app.network.MergeResult;
import app.network.ParseResult;
import app.network.ResponseFactory;
import app.network.ResponseWrapper;

import kotlin.collections.e0_2;
import kotlin.collections.r_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class NotModifiedResponseFactory implements ResponseFactory {
    @Override
    public final ResponseWrapper wrapResponse(ParseResult result) {
        return new ResponseWrapper(result);
    }

    @Override
    public final MergeResult mergeNotModified(ParseResult cached, ParseResult network) {
        // Either condition alone returns the network result unchanged, for example a 200, or a 304
        // that has no cached result.
        if (network.code != 304 || cached == null) {
            return new MergeResult(network);
        }
        // A 304 keeps the cached headers, overridden by the network ones with lower-cased names.
        CacheEntry2 cachedHeaders = cached.headers;
        CacheEntry2 networkHeaders = network.headers;
        Map cachedValues = cachedHeaders.values;
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) cachedValues.entrySet()) {
            linkedHashMap.put(entry.getKey(), r_2.C0((Collection) entry.getValue()));
        }
        // Network headers are put after the cached ones, so the network list wins on an equal key.
        // Cached keys are not lower-cased, so a cached "ETag" and a network "ETag" stored as
        // "etag" both survive.
        for (Map.Entry entry2 : (Set<Map.Entry>) networkHeaders.values.entrySet()) {
            String str = (String) entry2.getKey();
            List list = (List) entry2.getValue();
            String lowerCase = str.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullValue("toLowerCase(...)", lowerCase);
            linkedHashMap.put(lowerCase, r_2.C0(list));
        }
        CacheEntry2 mergedHeaders = new CacheEntry2(e0_2.M(linkedHashMap));
        int code = network.code;
        long sentRequestAtMillis = network.sentRequestAtMillis;
        long receivedResponseAtMillis = network.receivedResponseAtMillis;
        return new MergeResult(new ParseResult(code, sentRequestAtMillis, receivedResponseAtMillis, mergedHeaders, null, network.extra));
    }
}
