/*
 * One callback object serves the local video player fragment both as the player controller's
 * visibility listener and as an activity-result callback. A visibility change shows or hides the
 * focus pilot's HUD view and logs the current focus. Activity results are dispatched by
 * callbackId: id 1 handles a picked subtitle URI and any other id handles the return from the
 * EvvaNor authorization screen. Result handling acts only while the fragment still has a host.
 */
package app.player2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.media3.ui.PlayerView;

import timber.log.Timber;


import com.garretec.tv.ui.auth.EvvaNorAuthActivity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import kotlin.jvm.internal.Intrinsics;
public final class LocalPlayerCallbacks implements PlayerView.ControllerVisibilityListener, androidx.activity.result.ActivityResultCallback {
    /**
     * Used only by onActivityResult: 1 expects a Uri, and any other value expects an
     * ActivityResult.
     */
    public final int callbackId;
    public final LocalVideoPlayerFragment fragment;

    public LocalPlayerCallbacks(LocalVideoPlayerFragment localVideoPlayerFragment, int i) {
        this.callbackId = i;
        this.fragment = localVideoPlayerFragment;
    }

    @Override
    public void onVisibilityChanged(int i) {
        PlayerFocusPilot playerFocusPilot = this.fragment.analytics;
        // With no focus pilot on the fragment, the change is ignored entirely, including the log
        // line.
        if (playerFocusPilot != null) {
            // Only 0 (View.VISIBLE) counts as shown; INVISIBLE and GONE both hide the HUD with
            // GONE.
            boolean z = i == 0;
            View view = playerFocusPilot.hudView;
            if (z) {
                view.setVisibility(View.VISIBLE);
                // The focus graph is rewired only when the controller appears; hiding just removes
                // the HUD.
                playerFocusPilot.wireFocusGraph("controller_visible");
                playerFocusPilot.getFocusState();
                FocusState focusState = FocusState.HUD_HIDDEN;
            } else {
                view.setVisibility(View.GONE);
                playerFocusPilot.getFocusState();
                FocusState focusState2 = FocusState.HUD_HIDDEN;
            }
            Timber.Forest logger = Timber.Forest;
            FocusState focusState3 = playerFocusPilot.getFocusState();
            String describeView = PlayerFocusPilot.describeView(playerFocusPilot.getCurrentFocus());
            logger.i("[PlayerFocusPilot][L1] visibility changed isVisible=" + z + " state=" + focusState3 + " focus=" + describeView);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.callbackId;
        LocalVideoPlayerFragment localVideoPlayerFragment = this.fragment;
        switch (i) {
            case 1:
                Uri uri = (Uri) obj;
                LocalVideoPlayerFragment.Companion scopeRef = LocalVideoPlayerFragment.Companion;
                // A null Uri, as from a cancelled picker, or a fragment detached from its host
                // leads to no action.
                if (uri != null && localVideoPlayerFragment.getHost() != null) {
                    localVideoPlayerFragment.onSubtitleFilePicked(uri);
                    break;
                }
                break;
            default:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                LocalVideoPlayerFragment.Companion scopeRef2 = LocalVideoPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK; other result codes, and a detached fragment, leave
                // playback untouched.
                if (result.getResultCode() == -1 && localVideoPlayerFragment.getHost() != null) {
                    // The expected source id is taken first from currentError, then from the
                    // "sourceId" query parameter of sourceUrl; a blank value counts as absent, and
                    // a sourceUrl query containing sourceId=abc yields abc.
                    String stringExtra = localVideoPlayerFragment.currentError;
                    if (stringExtra == null) {
                        String str = localVideoPlayerFragment.sourceUrl;
                        if (str != null) {
                            Uri uri2 = Uri.parse(str);
                            stringExtra = uri2 != null ? uri2.getQueryParameter("sourceId") : null;
                            if (stringExtra == null || kotlin.text.StringsKt.isBlank(stringExtra)) {
                                stringExtra = null;
                            }
                        } else {
                            stringExtra = null;
                        }
                    }
                    Intent intent = result.getData();
                    String stringExtra2 = intent != null ? intent.getStringExtra("evvanor_source_id") : null;
                    // The scan authorized a different account than the one the source belongs to.
                    boolean z = stringExtra != null && !Intrinsics.areEqual(stringExtra2, stringExtra);
                    Timber.i("[Recovery][EvvaNor] reauthorized otherAccount=%s", Boolean.valueOf(z));
                    // With no expected id the flag is false and playback is retried; with an
                    // expected id, a missing evvanor_source_id extra also counts as a different
                    // account.
                    if (z) {
                        // Shows a fixed error message with the flag true and does not retry
                        // playback.
                        localVideoPlayerFragment.showPlaybackError("\u9519\u8bef\uff1a\u626b\u7801\u7684\u662f\u53e6\u4e00\u4e2a\u5149\u9e2d\u8d26\u53f7\uff0c\u539f\u6765\u6e90\u4ecd\u9700\u7528\u539f\u8d26\u53f7\u6388\u6743", true);
                        break;
                    } else {
                        localVideoPlayerFragment.retryPlayback();
                        break;
                    }
                }
                break;
        }
    }
}
