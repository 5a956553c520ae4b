/*
 * Bodies that stood in CoroutineBlock under variants that no project file constructs (the project builds it with
 * variants 0, 3, 5, 7, 10, 13 and 15): variant 4 (the player's episode panel), 6 (the login screen's sign-in,
 * which UserLoginCredentialsFragment does itself), 8 (the OpenSubtitles key check), 9 (the interface font log),
 * 11 (the update download's part file) and 14 (the QR configuration server start), their cases of create and invokeSuspend with the imports only they use, moved here verbatim (NOTES 22).
 * They stand on classes the tree lacks. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

import android.widget.EditText;
import androidx.lifecycle.ViewModelKt;
import app.server3.LoginRequest;
import app.server3.LoginStatus;
import app.server3.Server;
import app.startup.PlaybackState;
import com.garretec.tv.ui.startup.fragment.UserLoginCredentialsFragment;
import kotlin.Lazy;
import android.app.Application;
import app.player.events.SwitchLambda;
import app.player2.EpisodePanel;
import app.player2.ItemActionCallback;
import app.server.QrConfigServer;
import app.subtitle.ExtractionEvent;
import app.subtitle.HashLayer;
import app.subtitle.HashTelemetry;
import app.subtitle.OpenSubtitlesClient;
import app.task.AddSmbViewModel;
import app.update.AppUpdateViewModel;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import kotlin.Pair;

            /**
             * Each create case casts captured to the type that its invokeSuspend case reads. It
             * then builds a fresh block with the same continuation and variant number, so the body
             * below gets back the same object.
             */
            case 4:
                return new CoroutineBlock((LocalVideoPlayerFragment) captured, continuation, i);
            case 8:
                return new CoroutineBlock((OpenSubtitlesClient) captured, continuation, i);
            case 9:
                return new CoroutineBlock((FontSettings) captured, continuation, i);
            case 11:
                return new CoroutineBlock((AppUpdateViewModel) captured, continuation, i);
            case 14:
                return new CoroutineBlock((AddSmbViewModel) captured, continuation, i);
            case 6:
                return new CoroutineBlock((UserLoginCredentialsFragment) captured, continuation, i);
            /**
             * Variant 4, like every case here, first lets throwOnFailure rethrow a failed resume
             * result. The pending request is rendered only when the panel exists, but the episode
             * button is refreshed either way.
             */
            case 4:
                ResultKt.throwOnFailure(result);
                LocalVideoPlayerFragment localVideoPlayerFragment = (LocalVideoPlayerFragment) captured;
                EpisodePanel episodePanel = localVideoPlayerFragment.controlsController;
                if (episodePanel != null) {
                    episodePanel.render(localVideoPlayerFragment.pendingRequest);
                }
                LocalVideoPlayerFragment.updateEpisodeButton(localVideoPlayerFragment);
                return unit;
            case 8:
                ResultKt.throwOnFailure(result);
                OpenSubtitlesClient openSubtitlesClient = (OpenSubtitlesClient) captured;
                /**
                 * A limited throttle ends the check at once with FALSE and a circuit-breaker log,
                 * before the key is read.
                 */
                if (openSubtitlesClient.throttle.isLimited()) {
                    HashTelemetry.logCircuitBreakerOpen("system", "login_guest");
                    return Boolean.FALSE;
                }
                try {
                    // The key is trimmed before its length is tested, so a key made only of spaces
                    // counts as not configured and takes the failure path below.
                    if (kotlin.text.StringsKt.trim(openSubtitlesClient.apiKeyHolder.key).toString().length() != 0) {
                        flag = true;
                    }
                    if (!flag) {
                        HashTelemetry.logFailureWithDefaults$default("system", ExtractionEvent.SEARCH_STARTED, HashLayer.LAYER2, null, "search_opensubtitles_error", 0L, kotlin.collections.e0_2.D(new Pair("error", "API key not configured")), 40);
                        return Boolean.FALSE;
                    }
                    // Reaching this line means the trimmed key has at least one character, so the
                    // answer is TRUE after a success log.
                    HashTelemetry.logSuccessWithDefaults$default("system", ExtractionEvent.SEARCH_STARTED, HashLayer.LAYER2, null, 0L, kotlin.collections.e0_2.D(new Pair("auth_mode", "api_key_only")), 24);
                    return Boolean.TRUE;
                } catch (Exception e) {
                    openSubtitlesClient.reportException(e, "system", "guest_login");
                    return Boolean.FALSE;
                }
            case 9:
                ResultKt.throwOnFailure(result);
                /**
                 * Variant 9 only logs the font family and returns Unit.
                 */
                timber.log.Timber.Forest.i("[InterfaceFont] compose theme family=%s", ((FontSettings) captured).family);
                return unit;
            case 11:
                ResultKt.throwOnFailure(result);
                /**
                 * Variant 11 answers with delete()'s own boolean, boxed, so the caller learns
                 * whether the part file was removed.
                 */
                return Boolean.valueOf(((AppUpdateViewModel) captured).partFile.delete());
            case 14:
                ResultKt.throwOnFailure(result);
                AddSmbViewModel addSmbViewModel = (AddSmbViewModel) captured;
                try {
                    // Variant 14 stores the server in connection before start() is called, so the
                    // view model holds it whether or not start succeeds. A throw anywhere in this
                    // block lands in the catch below.
                    Application application = addSmbViewModel.getApplication();
                    SwitchLambda switchLambda = new SwitchLambda(8);
                    ItemActionCallback itemActionCallback = new ItemActionCallback(26, addSmbViewModel);
                    // Start the local config server; on success its address is shown as a QR code
                    if ((addSmbViewModel.connection = new QrConfigServer(application, switchLambda, itemActionCallback, null)).start()) {
                        String localIp = AddSmbViewModel.localIpAddress(addSmbViewModel);
                        // Without a local address the URL is still built, with the host text
                        // unknown.
                        String host = localIp == null ? "unknown" : localIp;
                        QrConfigServer qrConfigServer = addSmbViewModel.connection;
                        Intrinsics.checkNotNull(qrConfigServer);
                        String url = "http://" + host + ":" + qrConfigServer.port + "/?type=smb";
                        addSmbViewModel.qrCode.g(url);
                        addSmbViewModel.ipAddress.g("等待手机扫码...");
                        addSmbViewModel.loadingState.g(AddSmbViewModel.generateQrCode(addSmbViewModel, url));
                    } else {
                        // When start() returns false, a failure text replaces the address and
                        // loadingState is set to null.
                        addSmbViewModel.ipAddress.g("服务器启动失败");
                        addSmbViewModel.loadingState.g(null);
                    }
                } catch (Exception e2) {
                    timber.log.Timber.Forest.e(e2, "[AddSmbVM] Server start failed");
                    // The exception's message is appended to the failure text shown through
                    // ipAddress.
                    addSmbViewModel.ipAddress.g("启动失败: " + e2.getMessage());
                }
                return unit;
            case 6:
                ResultKt.throwOnFailure(result);
                /**
                 * Variant 6 reads both fields from the binding held in lazyFavorites. checkNotNull
                 * throws if that binding is null, before any login state is touched.
                 */
                UserLoginCredentialsFragment userLoginCredentialsFragment = (UserLoginCredentialsFragment) captured;
                PlaybackState playbackState = (PlaybackState) ((Lazy) userLoginCredentialsFragment.stateLazy).getValue();
                androidx.compose.ui.text.android.v_2 binding = userLoginCredentialsFragment.lazyFavorites;
                Intrinsics.checkNotNull(binding);
                /**
                 * The username comes from the binding's D field and the password from its C field,
                 * both read as plain text.
                 */
                String username = ((EditText) binding.D).getText().toString();
                androidx.compose.ui.text.android.v_2 binding2 = userLoginCredentialsFragment.lazyFavorites;
                Intrinsics.checkNotNull(binding2);
                String password = ((EditText) binding2.C).getText().toString();
                Server server = (Server) playbackState.serverStore.currentServer.getValue();
                /**
                 * With no current server nothing happens: loginState keeps its value and no login
                 * request is built.
                 */
                if (server != null) {
                    zm.i1_2 loginState = playbackState.loginState;
                    LoginStatus loginStatus = LoginStatus.LOADING;
                    // LOADING is set before the login call is built. The repository's login result
                    // and a kind-9 LoadRootContinuation on playbackState are wrapped in zm.r_2,
                    // then handed to zm.m_2.s together with the view model's scope.
                    loginState.q(null, loginStatus);
                    zm.m_2.s(new zm.r_2(playbackState.repository.login(server, new LoginRequest(username, password)), new LoadRootContinuation(playbackState, null, 9)), ViewModelKt.getViewModelScope(playbackState));
                }
                return unit;
