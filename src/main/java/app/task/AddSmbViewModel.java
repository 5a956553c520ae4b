/*
 * Holds the state for adding an SMB share. It validates host, port and share name, then moves the
 * state holder from SmbIdle to SmbTesting or SmbError. Accepted input goes to a
 * TestSmbConnectionTask, which runs on the IO dispatcher inside the view model's scope. Two static
 * helpers render a URL as a QR bitmap and pick a local IPv4 address. The optional LocalServer held
 * in server is shut down and dropped by d().
 */
package app.task;

import android.app.Application;
import android.graphics.Bitmap;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class AddSmbViewModel extends androidx.lifecycle.a_2 {
    public final service.ServerRepository repository;
    public final smb.ShareConnector connector;
    public final service.PreferenceStore preferences;
    /**
     * Nullable and mutable; d() shuts it down and sets it back to null.
     */
    public hosting.LocalServer server;
    public final androidx.lifecycle.i0_2 statusMutable;
    public final androidx.lifecycle.i0_2 errorMutable;
    public final androidx.lifecycle.i0_2 resultMutable;
    public final androidx.lifecycle.i0_2 pendingMutable;
    /**
     * Starts at SmbIdle.INSTANCE; testConnection writes SmbTesting or SmbError here.
     */
    public final androidx.lifecycle.i0_2 stateMutable;

    public AddSmbViewModel(Application application, service.ServerRepository repository, smb.ShareConnector connector,
            service.PreferenceStore preferences) {
        super(application);
        this.repository = repository;
        this.connector = connector;
        this.preferences = preferences;
        this.statusMutable = new androidx.lifecycle.i0_2();
        this.errorMutable = new androidx.lifecycle.i0_2();
        this.resultMutable = new androidx.lifecycle.i0_2();
        this.pendingMutable = new androidx.lifecycle.i0_2();
        this.stateMutable = new androidx.lifecycle.i0_2(SmbIdle.INSTANCE);
    }

    public static final Bitmap createQrBitmap(AddSmbViewModel viewModel, String url) {
        try {
            logging.LogTree logger = logging.Logs.root;
            Pattern pattern = Pattern.compile("://[^/]*");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "input");
            String maskedUrl = pattern.matcher(url).replaceAll("://***");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(maskedUrl, "replaceAll(...)");
            logger.debug("[AddSmbVM] Generating QR code for URL: ".concat(maskedUrl));
            // The matrix is requested at 512 by 512, but width and height are read back from the
            // result rather than assumed.
            bitmatrix.BitGrid bitMatrix = new codec.BarcodeEncoder(25, (byte) 0).encode(url, barcode.BarcodeKind.QR_CODE, 512, 512);
            int width = bitMatrix.width;
            int height = bitMatrix.height;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            int x = 0;
            while (x < width) {
                int y = 0;
                while (y < height) {
                    // Set modules become opaque black and clear ones opaque white, in the ARGB int
                    // form that setPixel takes.
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? -16777216 : -1);
                    y++;
                }
                x++;
            }
            logging.Logs.root.debug("[AddSmbVM] QR code generated successfully (" + width + "x" + height + ")");
            return bitmap;
        } catch (Exception exception) {
            logging.Logs.root.error(exception, "[AddSmbVM] QR code generation failed");
            return null;
        }
    }

    public static final String findLocalIpv4Address(AddSmbViewModel viewModel) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(interfaces, "getNetworkInterfaces(...)");
            Iterable iterable = Collections.list(interfaces);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iterable, "list(...)");
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                NetworkInterface networkInterface = (NetworkInterface) it.next();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addresses, "getInetAddresses(...)");
                ArrayList addressList = Collections.list(addresses);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addressList, "list(...)");
                kotlin.collections.r_2.G(arrayList, addressList);
            }
            InetAddress localHost = null;
            it = arrayList.iterator();
            while (it.hasNext()) {
                InetAddress address = (InetAddress) it.next();
                // The first address in interface enumeration order that is not loopback and has a
                // 4-byte raw form, i.e. IPv4, wins. IPv6 addresses have 16 bytes and are skipped.
                if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                    localHost = address;
                    break;
                }
            }
            if (localHost != null) {
                return localHost.getHostAddress();
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final void d() {
        // Shutting down before clearing the field releases the server once; a repeated call finds
        // null and does nothing.
        hosting.LocalServer localServer = this.server;
        if (localServer != null) {
            localServer.shutdown();
        }
        this.server = null;
    }

    public final void testConnection(String host, String portStr, String shareName, String username, String password,
            String customName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(portStr, "portStr");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareName, "shareName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(username, "username");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customName, "customName");
        // A blank host or share name is rejected first, before the port is looked at. Blank means
        // empty or whitespace only.
        if (!kotlin.text.StringsKt.isBlank(host) && !kotlin.text.StringsKt.isBlank(shareName)) {
            Integer parsedPort = kotlin.text.a0_2.H0(portStr);
            // A null parse result falls back to 445, the standard SMB port.
            int numericPort = parsedPort != null ? parsedPort.intValue() : 445;
            // Accepts 1 through 65535. A port of 8445 passes, while 0 or 70000 fails here and
            // produces the port SmbError.
            if (1 <= numericPort && numericPort < 65536) {
                logging.Logs.root.info("[AddSmbVM] Starting SMB connection test to " + host + ":" + numericPort + "/" + shareName);
                // The state is set to SmbTesting before the task is launched, so observers see the
                // test in progress before the task can report anything.
                this.stateMutable.g(SmbTesting.INSTANCE);
                coroutine.ClosableScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
                dispatch.ThreadDispatcher dispatcher = tasks.Dispatch.DEFAULT;
                // Work runs on the IO dispatcher in the view model's scope. The task gets the view
                // model itself and the parsed numeric port rather than portStr.
                tasks.Launcher.launch(scope, dispatch.IoDispatcher.INSTANCE, null,
                        new TestSmbConnectionTask(this, host, numericPort, shareName, username, password, customName, null), 2);
                return;
            }
            logging.Logs.root.warn(stringutil.Concat.withNumber(numericPort, "[AddSmbVM] Validation failed: invalid port "));
            this.stateMutable.g(new SmbError("\u7aef\u53e3\u53f7\u5fc5\u987b\u5728 1-65535 \u4e4b\u95f4"));
            return;
        }
        logging.Logs.root.warn("[AddSmbVM] Validation failed: host or shareName is blank");
        this.stateMutable.g(new SmbError("\u670d\u52a1\u5668\u5730\u5740\u548c\u5171\u4eab\u540d\u4e0d\u80fd\u4e3a\u7a7a"));
    }
}
