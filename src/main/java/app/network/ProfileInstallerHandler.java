/*
 * Gathers several unrelated behaviours behind one class, chosen by interface and, in c, by
 * classId: 14 gives KeyFactory, any other id gives Signature. Static helpers manage a shared
 * timeout queue kept in oo.d_2's static fields. addToWatchdog inserts entries and may wake a
 * waiting thread, and takeNextTimeout removes due entries. Other members map TLS protocol names,
 * build line paths, log profile-installer results, and install a plugin on an ApplicationPipeline.
 * Several interface methods are no-ops or throw UnsupportedOperationException.
 */
package app.network;

import android.graphics.Path;
import android.util.Log;

import androidx.compose.ui.layout.v1_2;
import androidx.media3.exoplayer.source.l1_2;
import androidx.media3.extractor.j0_2;
import androidx.media3.extractor.p0_2;

import app.channelsync.BackendState;

import delegates.Delegate;

import filters.RequestFilter;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lifecycle.LifecycleCallback;

import app.logging.Logger2;

import logging.LogLevel;

import media.EligibleMedia;

import player.PlayerHolder;

import reporting.Reporter;

import viewmodels.FilesViewModel;

import vn.w0_2;

import wrappers.DelegateWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileInstallerHandler implements LifecycleCallback, l1_2, androidx.media3.extractor.x_2, BackendState, b6.c_2, com.google.crypto.tink.subtle.m_2, Logger2, RequestFilter, InstallerCallback, EligibleMedia, vn.m_2 {
    // selects which of the merged behaviours this instance provides
    public final int classId;

    public ProfileInstallerHandler(int i) {
        this.classId = i;
    }

    /**
     * If bit 2 is set, bit 64 is added; otherwise the value is returned unchanged. Example: 3
     * gives 67, 1 stays 1.
     */
    public static final int applyFlags(int i) {
        return (i & 2) != 0 ? i | 64 : i;
    }

    /**
     * On first use this creates the shared oo.d_2 and starts a daemon "Okio Watchdog" thread. It
     * then sets the absolute deadline g. With both a timeout and a deadline, the earlier one wins:
     * now=100, c=50, c()=120 gives min(50,20)+100=120. A timeout alone gives now+timeout, and a
     * deadline alone gives c(). An entry with neither raises AssertionError.
     */
    public static final void addToWatchdog(oo.d_2 watchdogEntry) {
        a8.j_2 watchdog = oo.d_2.h;
        if (oo.d_2.i == null) {
            oo.d_2.i = new oo.d_2();
            Thread thread = new oo.c_2("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long now = System.nanoTime();
        long timeout = watchdogEntry.c;
        boolean hasDeadline = watchdogEntry.a;
        if (timeout != 0 && hasDeadline) {
            watchdogEntry.g = Math.min(timeout, watchdogEntry.c() - now) + now;
        } else if (timeout != 0) {
            watchdogEntry.g = now + timeout;
        } else if (hasDeadline) {
            watchdogEntry.g = watchdogEntry.c();
        } else {
            throw new AssertionError();
        }
        a8.j_2 watchdogState = oo.d_2.h;
        // A is incremented before the insert, so slots start at index 1 and index 0 stays unused;
        // takeNextTimeout reads slot 1 as the head. When the index reaches the array length, a new
        // array of twice that length replaces B.
        int insertAt = watchdogState.A + 1;
        watchdogState.A = insertAt;
        oo.d_2[] entries = (oo.d_2[]) watchdogState.B;
        if (insertAt == entries.length) {
            oo.d_2[] watchdogEntryArr = new oo.d_2[insertAt * 2];
            kotlin.collections.q_2.N(0, 0, 14, entries, watchdogEntryArr);
            watchdogState.B = watchdogEntryArr;
        }
        watchdogState.m(insertAt, watchdogEntry);
        // When f is 1 after insertion, k is signalled so a thread waiting in takeNextTimeout
        // rechecks the queue.
        if (watchdogEntry.f == 1) {
            oo.d_2.k.signal();
        }
    }

    /**
     * Returns null whenever the caller should simply call again. With an empty queue it waits up
     * to l ms. If the queue is still empty and at least m nanoseconds have passed, it returns the
     * shared oo.d_2.i as a distinct result. If the head is not yet due, it waits out the remaining
     * time. Otherwise the head is removed via r, marked with e=2 and returned.
     */
    public static oo.d_2 takeNextTimeout() throws InterruptedException {
        a8.j_2 watchdogState = oo.d_2.h;
        oo.d_2 head = ((oo.d_2[]) watchdogState.B)[1];
        if (head == null) {
            long start = System.nanoTime();
            oo.d_2.k.await(oo.d_2.l, TimeUnit.MILLISECONDS);
            if (((oo.d_2[]) watchdogState.B)[1] == null && System.nanoTime() - start >= oo.d_2.m) {
                return oo.d_2.i;
            }
            return null;
        }
        long now = System.nanoTime();
        long waitNanos = head.g - now;
        if (waitNanos > 0L) {
            oo.d_2.k.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        watchdogState.r(head);
        head.e = 2;
        return head;
    }

    /**
     * The switch on hashCode is confirmed by equals, so a string whose hash collides but differs
     * still ends in the IllegalArgumentException. Example: "TLSv1.2" gives TLS_1_2, while
     * "TLSv1.4" throws.
     */
    public static w0_2 tlsVersionOf(String str) {
        Intrinsics.checkNotNullParameter(str, "javaName");
        switch (str.hashCode()) {
            case 79201641:
                if (str.equals("SSLv3")) {
                    return w0_2.SSL_3_0;
                }
                break;
            case 79923350:
                if (str.equals("TLSv1")) {
                    return w0_2.TLS_1_0;
                }
                break;
            case -503070503:
                if (str.equals("TLSv1.1")) {
                    return w0_2.TLS_1_1;
                }
                break;
            case -503070502:
                if (str.equals("TLSv1.2")) {
                    return w0_2.TLS_1_2;
                }
                break;
            case -503070501:
                if (str.equals("TLSv1.3")) {
                    return w0_2.TLS_1_3;
                }
                break;
        }
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(str));
    }

    /**
     * A single straight segment from (f, f2) to (f3, f4).
     */
    public static Path linePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    @Override
    public DelegateWrapper a(Delegate delegate) {
        return new DelegateWrapper(delegate);
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public Object c(String str, Provider provider) throws NoSuchAlgorithmException {
        switch (this.classId) {
            case 14:
                // A null provider falls back to the provider-less getInstance lookup.
                if (provider == null) {
                    return KeyFactory.getInstance(str);
                }
                return KeyFactory.getInstance(str, provider);
            default:
                if (provider == null) {
                    return Signature.getInstance(str);
                }
                return Signature.getInstance(str, provider);
        }
    }

    @Override
    public Object d(di.d_2 pipelineBase, tj.l_2 configure) {
        ApplicationPipeline pipeline = (ApplicationPipeline) pipelineBase;
        Intrinsics.checkNotNullParameter(pipeline, "pipeline");
        uh.g0_2 plugin = new uh.g0_2(pipeline);
        configure.invoke(plugin);
        androidx.work.impl.constraints.l_2 interceptor = new androidx.work.impl.constraints.l_2(plugin, null, 3);
        pipeline.p(PipelineBase.interceptPhase, interceptor);
        return plugin;
    }

    @Override
    public void e() {
    }

    @Override
    public void f(vn.x_2 url) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public void g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public vh.a_2 getKey() {
        return uh.g0_2.X;
    }

    @Override
    public void h(j0_2 value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void i(int i, Object data) {
        String message;
        // Code 9 and any unlisted code produce an empty message.
        switch (i) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must be a
        // Throwable or null for them. Other codes log at debug level and ignore data.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    @Override
    public int j(long j) {
        return 0;
    }

    @Override
    public int k(PlayerHolder playerHolder, androidx.media3.decoder.g_2 buffer, int i) {
        buffer.A = 4;
        return -4;
    }

    @Override
    public void l() {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards to go.e_2.a at level 4 with no throwable.
     */
    @Override
    public void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        go.e_2 platform = go.e_2.a;
        go.e_2.a.j(4, message, null);
    }

    @Override
    public void m(vn.x_2 url, List list) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public p0_2 q(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    public void debug(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        logAt(LogLevel.DEBUG, str);
    }

    public void logAt(LogLevel logLevel, String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        LogLevel.NONE.compareTo(logLevel);
    }

    /**
     * Fixes classId at 11 and constructs a Reporter bound to this instance and a FilesViewModel.
     */
    public ProfileInstallerHandler(v1_2 owner) {
        this.classId = 11;
        new Reporter(this);
        new FilesViewModel();
    }
}
