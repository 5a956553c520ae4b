/*
 * Groups unrelated helpers and interface implementations on one class: static helpers that build
 * query strings, pick replacement text for HTML elements and open class-path resources, plus
 * overrides that wrap arguments in new objects, find a socket's OpenSSLSocketImpl class, obtain
 * KeyAgreement or MessageDigest instances and log under a fixed tag. The static helpers need no
 * instance. The overrides do not call one another, so no call order is required. Only
 * getResourceAsStream reaches another member, sneakyThrow, to pass its failures on.
 */
package app.platform;

// Library code (OkHttp, Okio, Conscrypt, Tink, Media3, Guava, emoji2 and others) that R8 merged into
// AndroidPlatform, moved out verbatim with its imports and the original class declaration; kept out of
// the build (the libraries run their own classes).

import android.util.Log;

import androidx.emoji2.text.i0_2;
import androidx.emoji2.text.n_2;
import androidx.media3.exoplayer.audio.h0_2;
import androidx.media3.exoplayer.source.p_2;
import androidx.media3.exoplayer.source.q_2;
import androidx.media3.extractor.i_2;

import com.google.common.collect.n0_2;
import com.google.common.collect.p0_2;
import com.google.common.collect.x1_2;
import com.google.crypto.tink.subtle.m_2;

import cache.Cacheable;

import app.combined.MultiTypeHolder;

import hooks.ProviderHook;

import html.HtmlTag;

import http.HttpEventListener;
import http.HttpResponse;
import http.MediaRowKind;

import net.l_2;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

import javax.crypto.KeyAgreement;
import javax.net.ssl.SSLSocket;

import kotlin.collections.d0_2;
import kotlin.collections.r_2;

import app.baidu.PanelItem;

import po.a0_2;
import po.k;

import qo.g_2;

import app.annotations10.ConnectionOptions;

import recognition.RecognitionResult;
import recognition.RecognitionStopped;

import requests.Requestable;

import response.ResponseHandler;

import zalvovel.RuntimeMarker;

public final class AndroidPlatform implements n_2, RuntimeMarker, h0_2, q_2, i_2, ProviderHook, m_2, Cacheable, l_2, ResponseHandler, RecognitionStopped, HttpEventListener {

    public static final boolean isNotClassFile(a0_2 path) {
        a0_2 ignored = g_2.D;
        return !kotlin.text.a0_2.x0(path.d(), ".class", true);
    }

    // Appends the name/value pairs as "name=value" joined by '&'; a null value leaves only the name
    public static final void appendQuery(final List list, StringBuilder builder) {
        // Names sit at even indices and values at odd ones, so i steps by 2. An odd-length list
        // fails at list.get(i + 1). Example: [a, 1, b, null] appends a=1&b.
        for (int i = 0; i < list.size(); i += 2) {
            String name = (String) list.get(i);
            String value = (String) list.get(i + 1);
            // The separator goes before every pair but the first, so the appended text never
            // starts or ends with '&'. An empty list appends nothing.
            if (i > 0) {
                builder.append('&');
            }
            builder.append(name);
            if (value != null) {
                builder.append('=');
                builder.append(value);
            }
        }
    }


    public static a0_2 parsePath(String path) {
        k ignored = qo.c_2.a;
        po.h_2 buffer = new po.h_2();
        buffer.K0(path);
        return qo.c_2.d(buffer, false);
    }

    public static InputStream getResourceAsStream(String resourceName) {
        try {
            // A null class loader stands for the bootstrap loader, so the lookup falls back to the
            // system class loader's resources.
            ClassLoader classLoader = AndroidPlatform.class.getClassLoader();
            if (classLoader == null) {
                return ClassLoader.getSystemResourceAsStream(resourceName);
            }
            URL resource = classLoader.getResource(resourceName);
            // A resource that is not found gives null rather than an exception.
            if (resource == null) {
                return null;
            }
            URLConnection openConnection = resource.openConnection();
            // Caching is turned off for this connection before its stream is opened.
            openConnection.setUseCaches(false);
            return openConnection.getInputStream();
        } catch (Throwable throwable) {
            // Any failure, checked ones such as IOException included, propagates unchanged. The
            // throw statement is never reached, because sneakyThrow always throws.
            throw sneakyThrow(throwable);
        }
    }

    // Text that stands in for an element that has no text of its own
    public static String replacementText(HtmlTag tag) {
        // Matching uses equals on the literal, so a null name matches no element and falls through
        // to null.
        String name = (String) tag.name;
        if ("br".equals(name)) {
            return "\n";
        }
        if ("img".equals(name)) {
            // An img with a non-empty alt attribute is replaced by that alt text. A missing or
            // empty alt gives U+FFFC instead.
            String alt = (String) tag.attributes().get("alt");
            if (alt != null && alt.length() != 0) {
                return alt;
            }
            return "\ufffc";
        }
        if ("iframe".equals(name)) {
            return "\u00a0";
        }
        return null;
    }

    @Override
    public boolean a(SSLSocket socket) {
        return kotlin.text.a0_2.F0(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public RecognitionResult create(List list) {
        return new RecognitionResult(((ConnectionOptions) r_2.c0(list)).key, (ConnectionOptions) r_2.c0(list), r_2.Q(list));
    }

    @Override
    public Object c(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        switch (this.kind) {
            case 14:
                // A null provider uses the default provider lookup of the JCA getInstance.
                // Otherwise the given Provider object supplies the algorithm, and an unknown
                // algorithm throws NoSuchAlgorithmException.
                if (provider == null) {
                    return KeyAgreement.getInstance(algorithm);
                }
                return KeyAgreement.getInstance(algorithm, provider);
            default:

                if (provider == null) {
                    return MessageDigest.getInstance(algorithm);
                }
                return MessageDigest.getInstance(algorithm, provider);
        }
    }

    @Override
    public Requestable wrap(MultiTypeHolder multiTypeHolder) {
        return new Requestable(multiTypeHolder);
    }

    @Override
    public long e(long value) {
        return value;
    }

    @Override
    public p_2 empty() {
        n0_2 unused = p0_2.z;
        x1_2 emptyList = x1_2.C;
        return new p_2(emptyList, emptyList);
    }

    @Override
    public p_2 f(List list, AbstractList abstractList) {
        return new p_2(list, abstractList);
    }

    @Override
    public io.n_2 g(SSLSocket socket) throws NoSuchMethodException {
        Class cls = socket.getClass();
        Class<?> superclass = cls;
        // Climbs from the socket's runtime class through its superclasses until one's simple name
        // is OpenSSLSocketImpl, so subclasses of that class still match. Passing the top of the
        // hierarchy, where getSuperclass returns null, without a match ends in AssertionError.
        while (true) {
            if (!superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
                superclass = superclass.getSuperclass();
                if (superclass == null) {
                    throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
                }
            } else {
                return new io.e_2(superclass);
            }
        }
    }

    @Override
    public i0_2 h(androidx.emoji2.text.h0_2 item) {
        return new i0_2(item);
    }

    @Override
    public void onEvent(MediaRowKind mediaRowKind, HttpResponse httpResponse) {

    }

    public int logError(String message, Throwable throwable) {
        // Each logging method writes under the fixed tag "a" and returns the result of the
        // android.util.Log call, which is the number of bytes written.
        return Log.e("a", message, throwable);
    }

    public int logInfo(String message) {
        return Log.i("a", message);
    }

    public int logWarn(String message) {
        return Log.w("a", message);
    }

    public int logWarnWithThrowable(String message, Throwable throwable) {
        return Log.w("a", message, throwable);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so no checked exception has to
        // be declared. The cast is erased at run time, so the original throwable is thrown as it
        // is.
        throw (T) thrown;
    }
}
