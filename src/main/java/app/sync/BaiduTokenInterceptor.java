package app.sync;

import android.content.SharedPreferences;

import aj.j0_2;

import app.cloud.resolver.CloudDriveError;
import app.media.sync.BaiduTokenRefresher;

import net.solsalio.g_2;

import java.util.List;

import kotlin.collections.d0_2;
import kotlin.collections.r_2;

import parsing.SegmentHeader;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import wm.i0_2;

import wn.g0_2;
import wn.h0_2;
import wn.q0_2;
import wn.w_2;
import wn.y_2;

/**
 * Network interceptor that refreshes the Baidu access token when it is within one week
 * of expiry and retries the request once when the API rejects the token.
 */
public final class BaiduTokenInterceptor implements y_2 {

    public final BaiduTokenRefresher tokenSource;

    public BaiduTokenInterceptor(final BaiduTokenRefresher tokenSource) {
        this.tokenSource = tokenSource;
    }

    @Override
    public final q0_2 a(g_2 chain) {
        h0_2 httpRequest = chain.e;

        // Requests to the token host pass through unchanged.
        if (Intrinsics.areEqual(httpRequest.a.d, "openapi.baidu.com")) {
            return chain.b(httpRequest);
        }

        final BaiduTokenRefresher tokenSource = this.tokenSource;

        // Pre-emptive refresh: renew when expiry is within one week.
        final long expiresAtMs = ((SharedPreferences) tokenSource.prefs.getValue()).getLong("baidu_expires_at", 0L);
        final long oneWeekMs = 7L * 24 * 60 * 60 * 1000;
        // Example: a token expiring in 10 days is kept, and one expiring in 6 days is refreshed. A
        // failed refresh is only logged, and the request still goes out.
        if (System.currentTimeMillis() > expiresAtMs - oneWeekMs) {
            try {
                i0_2.t(new TokenFetchJob(this, null));
            } catch (Exception e) {
                Timber.w("[BaiduRefresh] pre-refresh unavailable type=%s", e.getClass().getSimpleName());
            }
        }

        // Apply current token to this request.
        final String initialToken = tokenSource.getAccessToken();
        if (initialToken != null) {
            final g0_2 builder = httpRequest.a();
            final w_2 urlBuilder = httpRequest.a.g();
            // The existing access_token parameter is removed first, so the request carries exactly
            // one.
            urlBuilder.m("access_token");
            urlBuilder.c("access_token", initialToken);
            builder.a = urlBuilder.d();
            httpRequest = new h0_2(builder);
        }

        final q0_2 response = chain.b(httpRequest);
        final int status = response.B;

        // A 200 is inspected too, because the body may still carry a rejection code.
        if (d0_2.n(new Integer[]{200, 400, 401, 403}).contains(status)) {
            CloudDriveError driveError;
            try {
                driveError = SegmentHeader.parse(response.e(2048L).string());
            } catch (Exception e) {
                Timber.w("[BaiduRefresh] cannot inspect response type=%s", e.getClass().getSimpleName());
                // If the body cannot be parsed, the response is returned as it came.
                return response;
            }

            final List rejectCodes = d0_2.n(new Integer[]{-6, 110, 111, 31045});
            final Integer errorCode = driveError != null ? Integer.valueOf(driveError.code) : null;
            // Any listed code triggers exactly one refresh. The retried response is returned
            // without further inspection.
            if (r_2.N(rejectCodes, errorCode)) {
                Timber.w(
                        "[BaiduRefresh] auth rejected code=%s http=%d; refreshing once",
                        driveError != null ? Integer.valueOf(driveError.code) : null,
                        status
                );
                final Object refreshResult;
                try {
                    refreshResult = ((j0_2) i0_2.s(gj.k.i, new TokenRefreshJob(this, null))).i;
                } catch (Exception e) {
                    Timber.w("[BaiduRefresh] refresh unavailable type=%s", e.getClass().getSimpleName());
                    return response;
                }

                // A result of type aj.i0_2 counts as a failed refresh. If the refresh succeeds but
                // yields no token, control falls through and the original response is returned.
                if (!(refreshResult instanceof aj.i0_2)) {
                    final String refreshedToken = tokenSource.getAccessToken();
                    if (refreshedToken != null) {
                        final g0_2 builder = httpRequest.a();
                        final w_2 urlBuilder = httpRequest.a.g();
                        urlBuilder.m("access_token");
                        urlBuilder.c("access_token", refreshedToken);
                        builder.a = urlBuilder.d();
                        final h0_2 retried = new h0_2(builder);
                        // The rejected response is closed before the retry, so its body is
                        // released.
                        response.close();
                        return chain.b(retried);
                    }
                } else {
                    Timber.w("[BaiduRefresh] refresh failed; original response retained");
                    return response;
                }
            }
        }

        return response;
    }
}
