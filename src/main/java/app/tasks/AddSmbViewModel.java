/*
 * Runs the add-SMB screen's state. startConfigServer launches a QrConfigServer and posts the page
 * URL, a waiting status and that URL's QR bitmap. testConnection checks the typed or phone-sent
 * fields and launches TestConnectionJob on the IO dispatcher. The LiveData fields are the shared
 * state, and getStatus, getQrLoading and getConnecting merge them into what the activity displays.
 * Values are posted rather than set, so writers on background threads can update them, and
 * onCleared stops the server when the model ends.
 */
package app.tasks;

import android.app.Application;
import android.graphics.Bitmap;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

import app.media.sync.CredentialStore;
import app.media.sync.MediaSourceStore;
import app.smb.SmbConnectionPool;
import app.server.QrConfigServer;
import timber.log.Timber;

/**
 * SMB 共享添加流程。
 *  - 二维码生成（地址中的主机部分在日志里做脱敏）
 *  - 查询本机 IPv4 地址
 *  - SMB 连接测试：空闲 / 测试中 / 失败 等状态写入 testStateLiveData
 */
public final class AddSmbViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MediaSourceStore repository;
    public final SmbConnectionPool serverRepository;
    public final CredentialStore settingsRepository;

    /**
     * Holds the config page's URL string, posted by startConfigServer and exposed through
     * getServerAddress.
     */
    public final androidx.lifecycle.MutableLiveData qrCodeLiveData;
    /**
     * Holds the QR Bitmap, exposed through getQrCode. It is null when the server fails to start or
     * when encoding fails.
     */
    public final androidx.lifecycle.MutableLiveData messageLiveData;
    /**
     * Holds the server status strings written by startConfigServer; any value posted here also
     * ends the QR loading state in getQrLoading.
     */
    public final androidx.lifecycle.MutableLiveData validationLiveData;
    public final androidx.lifecycle.MutableLiveData networkLiveData;
    /**
     * Starts at IdleSource. testConnection moves it to ConnectingState or FailedWithMessage, and
     * getStatus also reads SuccessWithSourceName and DuplicateSourceFound from it.
     */
    public final androidx.lifecycle.MutableLiveData testStateLiveData;
    /**
     * The running server; it is null before startConfigServer and again after onCleared.
     */
    public QrConfigServer client;

    public AddSmbViewModel(Application app, MediaSourceStore repository,
                           SmbConnectionPool serverRepository, CredentialStore settingsRepository) {
        super(app);
        this.repository = repository;
        this.serverRepository = serverRepository;
        this.settingsRepository = settingsRepository;
        this.qrCodeLiveData = new androidx.lifecycle.MutableLiveData();
        this.messageLiveData = new androidx.lifecycle.MutableLiveData();
        this.validationLiveData = new androidx.lifecycle.MutableLiveData();
        this.networkLiveData = new androidx.lifecycle.MutableLiveData();
        this.testStateLiveData = new androidx.lifecycle.MutableLiveData(IdleSource.INSTANCE);
    }

    /* --- QR 码生成 --- */

    public static final Bitmap generateQrCode(AddSmbViewModel viewModel, String url) {
        try {
            Timber.Forest log = Timber.Forest;
            // 日志中隐藏 "://" 之后的主机部分
            Pattern pattern = Pattern.compile("://[^/]*");
            String maskedUrl = pattern.matcher(url).replaceAll("://***");
            log.d("[AddSmbVM] Generating QR code for URL: ".concat(maskedUrl));
            // Asks for a 512x512 matrix. The bitmap below takes the matrix's own width and height,
            // so its size follows whatever the writer returns.
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(url, com.google.zxing.BarcodeFormat.QR_CODE, 512, 512);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // RGB_565 has no alpha channel and uses two bytes per pixel, which is enough for two
            // colours.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // As Android colour ints, -16777216 is opaque black and -1 is opaque white, so
                    // set modules are drawn dark on a light background.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? -16777216 : -1);
                }
            }
            Timber.d("[AddSmbVM] QR code generated successfully (" + width + "x" + height + ")");
            return bitmap;
        } catch (Exception e) {
            // Any encoding or bitmap error is logged and becomes null, which startConfigServer
            // posts unchanged.
            Timber.e(e, "[AddSmbVM] QR code generation failed");
            return null;
        }
    }

    /* --- 本机地址 --- */

    public static final String localIpAddress(AddSmbViewModel viewModel) {
        try {
            java.util.Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            java.util.List<NetworkInterface> list = Collections.list(en);
            java.util.List<InetAddress> addrs = new ArrayList<InetAddress>();
            java.util.Iterator<NetworkInterface> it = list.iterator();
            while (it.hasNext()) {
                NetworkInterface nif = it.next();
                java.util.Enumeration<InetAddress> a = nif.getInetAddresses();
                addrs.addAll(Collections.list(a));
            }
            java.util.Iterator<InetAddress> ai = addrs.iterator();
            InetAddress firstNonLoopback = null;
            while (ai.hasNext()) {
                InetAddress a = ai.next();
                if (a.isLoopbackAddress()) continue;
                if (a.getAddress().length != 4) continue; // 仅 IPv4
                firstNonLoopback = a;
                break;
            }
            if (firstNonLoopback != null) {
                return firstNonLoopback.getHostAddress();
            }
        } catch (Exception ignored) {
        }
        // Any failure while listing interfaces is swallowed, so the caller gets null, the same
        // result as when no IPv4 address exists.
        return null;
    }

    @Override
    public final void onCleared() {
        // Nulling the field after stop makes getConfigServer return null afterwards and keeps a
        // later call from stopping the same server again.
        if (client != null) {
            client.stop();
            client = null;
        }
    }

    /* --- What AddSmbActivity reads --- */

    // The QR bitmap, the config page's address and the status text are the LiveData the server
    // start writes (messageLiveData, qrCodeLiveData, validationLiveData).
    public final androidx.lifecycle.LiveData<Bitmap> getQrCode() {
        // messageLiveData is where startConfigServer posts the QR bitmap.
        return this.messageLiveData;
    }

    public final androidx.lifecycle.LiveData<String> getServerAddress() {
        // qrCodeLiveData is where startConfigServer posts the URL string.
        return this.qrCodeLiveData;
    }

    // The server's status text, then each connection test's outcome in the texts of the WebDAV form.
    private androidx.lifecycle.MediatorLiveData<String> statusText;

    public final androidx.lifecycle.LiveData<String> getStatus() {
        // Built on the first call and reused, so every observer shares one mediator. addSource has
        // to run on the main thread, so the first call belongs there.
        if (this.statusText == null) {
            androidx.lifecycle.MediatorLiveData<String> text = new androidx.lifecycle.MediatorLiveData<String>();
            text.addSource(this.validationLiveData, status -> text.setValue((String) status));
            // IdleSource and ConnectingState leave the text unchanged, and whichever source
            // changed last decides what is shown.
            text.addSource(this.testStateLiveData, state -> {
                if (state instanceof SuccessWithSourceName) {
                    text.setValue("\u6210\u529f\u6dfb\u52a0: " + ((SuccessWithSourceName) state).sourceName);
                } else if (state instanceof FailedWithMessage) {
                    text.setValue("\u9a8c\u8bc1\u5931\u8d25: " + ((FailedWithMessage) state).message);
                } else if (state instanceof DuplicateSourceFound) {
                    text.setValue("\u8be5\u670d\u52a1\u5668\u5df2\u6dfb\u52a0\u4e3a: " + ((DuplicateSourceFound) state).source.getName());
                }
            });
            this.statusText = text;
        }
        return this.statusText;
    }

    // True from the first read until the server start reports a status (success or failure).
    private androidx.lifecycle.MediatorLiveData<Boolean> qrLoading;

    public final androidx.lifecycle.LiveData<Boolean> getQrLoading() {
        if (this.qrLoading == null) {
            // Starts as TRUE before any source value. The waiting message counts as a status, so
            // loading ends as soon as the server is up, before any scan happens.
            androidx.lifecycle.MediatorLiveData<Boolean> loading = new androidx.lifecycle.MediatorLiveData<Boolean>(Boolean.TRUE);
            loading.addSource(this.validationLiveData, status -> loading.setValue(Boolean.FALSE));
            this.qrLoading = loading;
        }
        return this.qrLoading;
    }

    // True while a connection test runs (testStateLiveData holds ConnectingState).
    private androidx.lifecycle.MediatorLiveData<Boolean> connecting;

    public final androidx.lifecycle.LiveData<Boolean> getConnecting() {
        if (this.connecting == null) {
            androidx.lifecycle.MediatorLiveData<Boolean> busy = new androidx.lifecycle.MediatorLiveData<Boolean>();
            // Has no initial value; it becomes false once observed, when testStateLiveData
            // delivers its IdleSource start value.
            busy.addSource(this.testStateLiveData, state -> busy.setValue(Boolean.valueOf(state instanceof ConnectingState)));
            this.connecting = busy;
        }
        return this.connecting;
    }

    // The running QR config server; onCleared and the activity's onDestroy stop it.
    public final QrConfigServer getConfigServer() {
        return this.client;
    }

    public final void setConfigServer(QrConfigServer server) {
        this.client = server;
    }

    // The connect button: the form's fields, any of them null when the view has no text, go to
    // testConnection, which validates them. A blank name is left to testConnection as well.
    public final void save(String name, String host, String port, String shareName, String username, String password) {
        // Moves name from the first parameter to the last. For example, save("Living room",
        // "host", "", "share", "u", "p") calls testConnection("host", "", "share", "u", "p",
        // "Living room"), and the empty port later becomes 445.
        testConnection(host == null ? "" : host, port == null ? "" : port, shareName == null ? "" : shareName,
                username == null ? "" : username, password == null ? "" : password, name == null ? "" : name);
    }

    // Starts the QR config server and publishes its address and QR bitmap. Posted, as the activity
    // runs it on the IO dispatcher. A config sent from the phone goes to ItemActionCallback kind 26,
    // which runs BackgroundTask kind 27 (the connection test with the phone's fields).
    public final void startConfigServer() {
        try {
            QrConfigServer server = new QrConfigServer(getApplication(), new app.player.events.SwitchLambda(8), new app.player2.ItemActionCallback(26, this), null);
            // The server is stored in client before start() runs, so onCleared can stop it even
            // when starting fails.
            this.client = server;
            if (server.start()) {
                String localIp = localIpAddress(this);
                // When no IPv4 address is found, the URL carries the literal host text "unknown",
                // and the QR is still generated from it.
                String url = "http://" + (localIp == null ? "unknown" : localIp) + ":" + server.port + "/?type=smb";
                // The URL, status and bitmap are posted in this order from the background thread,
                // and observers receive them later on the main thread.
                this.qrCodeLiveData.postValue(url);
                this.validationLiveData.postValue("\u7b49\u5f85\u624b\u673a\u626b\u7801...");
                this.messageLiveData.postValue(generateQrCode(this, url));
            } else {
                this.validationLiveData.postValue("\u670d\u52a1\u5668\u542f\u52a8\u5931\u8d25");
                // The bitmap is cleared so that no earlier QR stays on screen.
                this.messageLiveData.postValue(null);
            }
        } catch (Exception e) {
            // An exception posts only a status. The URL and bitmap keep their previous values, and
            // client may still hold the server.
            Timber.e(e, "[AddSmbVM] Server start failed");
            this.validationLiveData.postValue("\u542f\u52a8\u5931\u8d25: " + e.getMessage());
        }
    }

    /* --- 连接测试 —— testConnection --- */

    public final void testConnection(String host, String portStr, String shareName,
                                     String username, String password, String customName) {
        // isBlank treats whitespace-only text as blank, so "  " for the host or share fails the
        // first check.
        boolean hostBlank = kotlin.text.StringsKt.isBlank(host);
        androidx.lifecycle.MutableLiveData testState = this.testStateLiveData;
        if (!hostBlank && !kotlin.text.StringsKt.isBlank(shareName)) {
            // toIntOrNull returns null for empty, non-numeric or out-of-Int-range text, so "",
            // "abc" and "99999999999" all fall back to 445. By contrast, "0" and "70000" parse and
            // then fail the range check.
            Integer parsedPort = kotlin.text.StringsKt.toIntOrNull(portStr);
            // 端口为空或无法解析时使用 SMB 默认端口
            int port = parsedPort != null ? parsedPort.intValue() : 445;
            if (1 <= port && port < 65536) {
                Timber.i("[AddSmbVM] Starting SMB connection test to " + host + ":" + port + "/" + shareName);
                // ConnectingState is posted before the launch so that getConnecting turns true
                // before the job can post its outcome.
                testState.postValue(ConnectingState.INSTANCE);
                kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
                // The job runs on the IO dispatcher inside viewModelScope, so clearing the model
                // cancels a test that is still running.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TestConnectionJob(this, host, port, shareName, username, password, customName, null));
                return;
            }
            Timber.w("[AddSmbVM] Validation failed: invalid port " + port);
            testState.postValue(new FailedWithMessage("\u7aef\u53e3\u53f7\u5fc5\u987b\u5728 1-65535 \u4e4b\u95f4"));
            return;
        }
        Timber.w("[AddSmbVM] Validation failed: host or shareName is blank");
        testState.postValue(new FailedWithMessage("\u670d\u52a1\u5668\u5730\u5740\u548c\u5171\u4eab\u540d\u4e0d\u80fd\u4e3a\u7a7a"));
    }
}
