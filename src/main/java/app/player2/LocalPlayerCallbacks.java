package app.player2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.media3.ui.PlayerView;

import cn.CoroutineScopeWrapper;
import app.log.Logger2;
import app.log.Loggers;
import com.garretec.tv.ui.auth.EvvaNorAuthActivity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import kotlin.jvm.internal.Intrinsics;
/**
 * One class with two roles. a(int) follows controller visibility. c(Object) handles an activity
 * result: callbackId 1 expects a picked subtitle Uri, and any other id expects a reauthorization
 * result.
 */
public final class LocalPlayerCallbacks implements PlayerView.b_2, androidx.activity.result.b_2 {
    public final int callbackId;
    public final LocalVideoPlayerFragment fragment;

    public LocalPlayerCallbacks(LocalVideoPlayerFragment localVideoPlayerFragment, int i) {
        this.callbackId = i;
        this.fragment = localVideoPlayerFragment;
    }

    @Override
    public void a(int i) {
        // Does nothing until the focus pilot exists.
        PlayerFocusPilot playerFocusPilot = this.fragment.analytics;
        if (playerFocusPilot != null) {
            // Only 0, which is View.VISIBLE, shows the HUD; any other value hides it with GONE.
            boolean z = i == 0;
            View view = playerFocusPilot.hudView;
            if (z) {
                view.setVisibility(0);
                // The focus graph is rewired only on show, not on hide.
                playerFocusPilot.wireFocusGraph("controller_visible");
                playerFocusPilot.getFocusState();
                FocusState focusState = FocusState.HUD_HIDDEN;
            } else {
                view.setVisibility(8);
                playerFocusPilot.getFocusState();
                FocusState focusState2 = FocusState.HUD_HIDDEN;
            }
            Logger2 logger = Loggers.instance;
            FocusState focusState3 = playerFocusPilot.getFocusState();
            String describeView = PlayerFocusPilot.describeView(playerFocusPilot.getCurrentFocus());
            logger.info("[PlayerFocusPilot][L1] visibility changed isVisible=" + z + " state=" + focusState3 + " focus=" + describeView);
        }
    }

    @Override
    public void c(Object obj) {
        int i = this.callbackId;
        LocalVideoPlayerFragment localVideoPlayerFragment = this.fragment;
        switch (i) {
            case 1:
                Uri uri = (Uri) obj;
                CoroutineScopeWrapper scopeRef = LocalVideoPlayerFragment.scope;
                // A cancelled picker gives a null uri and is ignored, as is any pick made while e0
                // is null.
                if (uri != null && localVideoPlayerFragment.e0 != null) {
                    localVideoPlayerFragment.onSubtitleFilePicked(uri);
                    break;
                }
                break;
            default:
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                CoroutineScopeWrapper scopeRef2 = LocalVideoPlayerFragment.scope;
                Intrinsics.checkNotNullParameter(result, "result");
                // Only -1, the value of Activity.RESULT_OK, goes on; every other value does
                // nothing.
                if (result.i == -1 && localVideoPlayerFragment.e0 != null) {
                    String stringExtra = localVideoPlayerFragment.currentError;
                    // The expected id is currentError when set. Otherwise it is the blank-checked
                    // "sourceId" query parameter of epUrl, so an epUrl ending in "?sourceId=42"
                    // gives "42".
                    if (stringExtra == null) {
                        String str = localVideoPlayerFragment.epUrl;
                        if (str != null) {
                            Uri uri2 = Uri.parse(str);
                            stringExtra = uri2 != null ? uri2.getQueryParameter("sourceId") : null;
                            if (stringExtra == null || kotlin.text.t_2.V0(stringExtra)) {
                                stringExtra = null;
                            }
                        } else {
                            stringExtra = null;
                        }
                    }
                    int i2 = EvvaNorAuthActivity.DEFAULT_VALUE;
                    Intent intent = result.z;
                    String stringExtra2 = intent != null ? intent.getStringExtra("evvanor_source_id") : null;
                    // The scan authorized a different account than the one the source belongs to.
                    boolean z = stringExtra != null && !Intrinsics.areEqual(stringExtra2, stringExtra);
                    Loggers.instance.info("[Recovery][EvvaNor] reauthorized otherAccount=%s", Boolean.valueOf(z));
                    // With no expected id the result always retries. Otherwise a differing id
                    // shows the error, passing true, instead of retrying.
                    if (z) {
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
