/*
 * Checks under Robolectric that RuntimeKeysStore, reading from a Retrofit RuntimeKeyApi bound to a
 * local AccountServerStub, installs provider keys into the StringResources table and sets its
 * refresh interval, and that RuntimeKeyInterceptor then uses those installed keys. Each test sets
 * the server's reply with setRuntimeKeys, runs one refresh through refreshOnce, and then checks
 * the server's request log, the string table and store.refreshMs. setUp empties the shared string
 * table before every test, so keys from another test cannot show up here.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.media5.StringResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.AccountServerStub;

/**
 * The runtime API keys: fetched from the account server (stand-in on loopback), installed into the
 * string table, and added by RuntimeKeyInterceptor to metadata requests, with the next key tried
 * after a refused one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RuntimeKeysTest {
    private AccountServerStub server;
    private RuntimeKeysStore store;

    @Before
    public void setUp() throws Exception {
        // The string table is static and shared, so without this reset keys installed by an
        // earlier test would still be returned by getStrings.
        StringResources.stringTable = Collections.emptyMap();
        server = new AccountServerStub();
        RuntimeKeyApi api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(RuntimeKeyApi.class);
        // The store gets the Robolectric application context and an API whose base URL is the
        // local server, so every refresh goes to it.
        store = new RuntimeKeysStore(RuntimeEnvironment.getApplication(), api);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Runs one refresh to completion on the test thread through runBlocking. The cast expects a
     * Boolean result: true after the 200 reply, false after the 500.
     */
    private boolean refreshOnce() throws InterruptedException {
        RuntimeKeysRefreshJob job = new RuntimeKeysRefreshJob(store);
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.refreshOnce(continuation));
    }

    @Test
    public void refreshInstallsTrimmedKeysOfEnabledProvidersAndTheInterceptorRetriesTheNextKey() throws Exception {
        server.setRuntimeKeys(200, "{\"version\":3,\"ttlSeconds\":10,\"providers\":{"
                + "\" TMDB \":{\"enabled\":true,\"keys\":[\" k1 \",\"k2\",\"k2\",\"  \"]},"
                + "\"fanart\":{\"enabled\":false,\"keys\":[\"f1\"]}}}");

        assertTrue(refreshOnce());
        // One refresh sends exactly one request, a GET of the runtime-keys path.
        assertEquals(Arrays.asList("GET /api/app/runtime-keys"), server.requests);
        // Names are trimmed and lower-cased, keys trimmed, blank and repeated ones dropped.
        assertEquals(Arrays.asList("k1", "k2"), StringResources.getStrings("tmdb", ""));
        // A disabled provider installs no keys.
        assertEquals(Collections.emptyList(), StringResources.getStrings("fanart", ""));
        // The ttl is held to at least 60 s.
        assertEquals(60_000L, store.refreshMs);

        // The first key is refused with 401, so the request is sent again with the second.
        List<String> sentKeys = new ArrayList<>();
        // The second interceptor acts as the metadata server. It records each api_key query
        // parameter and answers 401 for "k1" and 200 for any other key, so a final 200 can only
        // come from RuntimeKeyInterceptor sending the request again with k2.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RuntimeKeyInterceptor())
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String key = request.url().queryParameter("api_key");
                    sentKeys.add(key);
                    return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                            .code("k1".equals(key) ? 401 : 200).message("stub")
                            .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                })
                .build();
        try (Response response = client.newCall(new Request.Builder().url("https://api.themoviedb.org/3/movie/1").build()).execute()) {
            assertEquals(200, response.code());
        }
        // The keys were sent in installed order, each one once: k1, then k2.
        assertEquals(Arrays.asList("k1", "k2"), sentKeys);
    }

    @Test
    public void failedRefreshKeepsTheInstalledKeysAndRetriesAfterAMinute() throws Exception {
        server.setRuntimeKeys(200, "{\"version\":1,\"ttlSeconds\":7200,\"providers\":{\"tmdb\":{\"enabled\":true,\"keys\":[\"a\"]}}}");
        assertTrue(refreshOnce());
        // A ttlSeconds of 7200 gives 7200 × 1000 = 7_200_000 ms, so a value above the 60-second
        // floor is kept as it is.
        assertEquals(7_200_000L, store.refreshMs);

        server.setRuntimeKeys(500, "{}");
        // After a 500 reply the refresh returns false, key "a" stays installed, and refreshMs
        // falls to 60_000 so the next attempt comes a minute later.
        assertFalse(refreshOnce());
        assertEquals(Arrays.asList("a"), StringResources.getStrings("tmdb", ""));
        assertEquals(60_000L, store.refreshMs);
    }
}
