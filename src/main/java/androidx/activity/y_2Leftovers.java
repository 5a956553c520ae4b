/*
 * Callbacks of androidx/activity/y_2 (a merged class of small callbacks) that nothing builds, moved here
 * whole (NOTES item 22) with the imports only they use; kept out as a leftover:
 * - the two-argument constructor and f(KeyEvent), kind 19: the Discover grid's top-row UP guard, which
 *   DiscoverFragment installs as its own GridUnhandledKeyListener;
 * - c(Object) kind 14: StartupActivity's network-permission result (a denial shows a toast and finishes;
 *   then the account state is observed), which nothing registers (StartupActivity registers its own
 *   callback), on members StartupActivity lacks;
 * - c(Object)'s former default: the file browser's re-authorization result, which FileBrowserActivity's
 *   pickerLauncher handles in its own lambda.
 */
package androidx.activity;

import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.startup.StartupActivity;
import app.media.LookupFlow;
import app.session2.AuthRepository;
import androidx.lifecycle.x0_2;
import androidx.room.o0_2;
import app.media.sync.SubtitleSource;

    /**
     * Kind is fixed at 19 and only the grid is stored as the target.
     */
    public y_2(VerticalGridView verticalGridView, DiscoverFragment discoverFragment) {
        this.i = 19;
        this.z = verticalGridView;
    }

    @Override
    public final boolean f(KeyEvent keyEvent) {
        VerticalGridView verticalGridView = (VerticalGridView) this.z;
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        boolean blocked = false;
        // Action 0 is ACTION_DOWN and key 19 is KEYCODE_DPAD_UP. Returning true consumes UP only
        // on row 0 while the grid holds focus; other keys and rows fall through.
        if (keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 19 && verticalGridView.hasFocus() && verticalGridView.getSelectedPosition() == 0) {
            blocked = true;
        }
        if (blocked) {
            qw.c_2.a.f("[DiscoverFocusPilot][L1] top-row UP blocked after Leanback navigation row=%d repeat=%d focused=%s", verticalGridView.getSelectedPosition(), keyEvent.getRepeatCount(), DiscoverFragment.describeView(verticalGridView.findFocus()));
        }
        return blocked;
    }

            case 14:
                StartupActivity startupActivity = (StartupActivity) obj;
                Map map = (Map) object;
                int stability = StartupActivity.STABILITY;
                Intrinsics.checkNotNullParameter(map, "grants");
                // An empty map counts as all granted. Any single denial shows the toast and
                // finishes before the state flow below is set up.
                if (!map.isEmpty()) {
                    Iterator it = map.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (!(Boolean) ((Map.Entry) it.next()).getValue()) {
                            Toast.makeText(startupActivity, R.string.no_network_permissions, 1).show();
                            startupActivity.finish();
                            return;
                        }
                    }
                }
                zm.c_2 stateFlow = x0_2.d(((AuthRepository) ((aj.v_2) startupActivity.settingsLazy).getValue()).getState(), startupActivity.i, androidx.lifecycle.r_2.RESUMED);
                LookupFlow lookupFlow = new LookupFlow(2, stateFlow);
                zm.g_2 flow = zm.m_2.l(new o0_2(1, lookupFlow, startupActivity));
                SubtitleSource subtitleSource = new SubtitleSource(startupActivity, null, 7);
                zm.m_2.s(new zm.r_2(flow, subtitleSource), x0_2.h(startupActivity));
                return;
            default:
                FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) obj;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) object;
                int resultNone = FileBrowserActivity.RESULT_NONE;
                Intrinsics.checkNotNullParameter(result, "result");
                // Only result code -1 (Activity.RESULT_OK) is handled; any other code is ignored.
                if (result.i == -1) {
                    Intent intent = result.z;
                    String str2 = fileBrowserActivity.sourceId;
                    // With a known source id, the returned extra must match it. A missing intent
                    // or extra gives null, which never equals a non-null id, so authorization is
                    // skipped.
                    if (str2 != null) {
                        if (intent != null) {
                            str = intent.getStringExtra("evvanor_source_id");
                        }
                        if (!Intrinsics.areEqual(str, str2)) {
                            Toast.makeText(fileBrowserActivity, "扫码的是另一个光鸭账号，原来源仍需用原账号授权", 1).show();
                            return;
                        }
                    }
                    fileBrowserActivity.getViewModel().onAuthorized();
                    return;
                }
                return;
