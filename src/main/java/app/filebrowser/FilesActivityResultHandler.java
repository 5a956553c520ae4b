/*
 * Routes the results of activities launched from FilesFragment, with kind choosing the flow: 0 a
 * cloud reauthorization, 1 the scan-scope picker, 2 a cloud authorization that may poll by OAuth
 * state, 3 and 4 added WebDAV and SMB sources, and any other kind a third added-source flow. Each
 * branch acts on resultCode -1 (Activity.RESULT_OK); kind 2 alone also does work on other codes. A
 * successful branch refreshes sources through the fragment's scan coordinator and may then call
 * lookupImportChoice or launch a coroutine on the view's lifecycle scope. Kinds 0 and 2 read and
 * clear pending fields on the fragment.
 */
package app.filebrowser;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.garretec.tv.ui.files.FilesFragment;

import app.home.FilesCoroutine;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class FilesActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    /**
     * Fixed per instance; values 0 to 4 have their own branch and every other value goes to
     * default.
     */
    public final int kind;
    public final FilesFragment fragment;

    public FilesActivityResultHandler(FilesFragment filesFragment, int i) {
        this.kind = i;
        this.fragment = filesFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int i = this.kind;
        FilesFragment filesFragment = this.fragment;
        switch (i) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                Intent intent = activityResult.getData();
                // The pending source id is read and cleared before the result code is checked, so
                // a cancelled or failed reauthorization also forgets it.
                String str = filesFragment.evvanorReauthSourceId;
                filesFragment.evvanorReauthSourceId = null;
                if (activityResult.getResultCode() == -1) {
                    filesFragment.getScanCoordinator().refreshSources();
                    String stringExtra = intent != null ? intent.getStringExtra("evvanor_source_id") : null;
                    String stringExtra2 = intent != null ? intent.getStringExtra("evvanor_source_id") : null;
                    // True only when a source id was pending and the returned id differs; a
                    // missing extra (null) counts as different. Example: pending "a", returned "b"
                    // gives true; returned "a" gives false; nothing pending gives false.
                    boolean otherAccount = str != null && !Intrinsics.areEqual(stringExtra2, str);
                    Timber.i("[CloudDrive][EvvaNor] reauthorized sourceId=%s otherAccount=%s", new Object[]{stringExtra, Boolean.valueOf(otherAccount)});
                    // Shows one of two long toasts: that a different account was scanned and the
                    // original source still needs its own account, or that reauthorization
                    // succeeded.
                    Toast.makeText(filesFragment.requireContext(), (otherAccount ? "扫码的是另一个光鸭账号，原来源仍需用原账号授权" : "光鸭云盘已重新授权"), Toast.LENGTH_LONG).show();
                    if (otherAccount) {
                        // Only the other-account case with a returned id launches FilesCoroutine
                        // for that id, tagged "cloud-reauth"; the lifecycle scope cancels it when
                        // the fragment's view is destroyed.
                        if (stringExtra != null) {
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(filesFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FilesCoroutine(filesFragment, stringExtra, "cloud-reauth", null, 5));
                        }
                    }
                }
                break;
            }
            case 1: {
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                int resultCode = activityResult.getResultCode();
                Intent intent2 = activityResult.getData();
                // The message extra is optional and stays null when the picker returned no data.
                String stringExtra3 = intent2 != null ? intent2.getStringExtra("RESULT_MESSAGE") : null;
                Timber.i("[Scope][FilesFragment] scan scope picker returned resultCode=%s message=%s", new Object[]{resultCode, stringExtra3});
                // On success any returned message is shown before sources refresh; any other
                // result code only logs.
                if (resultCode == -1) {
                    if (stringExtra3 != null) {
                        Toast.makeText(filesFragment.requireContext(), stringExtra3, Toast.LENGTH_LONG).show();
                    }
                    filesFragment.getScanCoordinator().refreshSources();
                }
                break;
            }
            case 2: {
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                int resultCode2 = activityResult.getResultCode();
                Intent intent3 = activityResult.getData();
                // The state from the returned extra wins and the fragment's pendingPan123State is
                // the fallback, so polling can still start when the launched screen returns no
                // state.
                String stateFromIntent = intent3 != null ? intent3.getStringExtra("pan123_oauth_state") : null;
                String str3 = stateFromIntent;
                if (str3 == null) {
                    str3 = filesFragment.pendingPan123State;
                }
                Timber.Forest logger = Timber.Forest;
                String str5 = "null";
                // Each state is logged as at most its first 8 characters, or the text "null"; for
                // example "abcdef1234" logs as "abcdef12".
                String str2 = stateFromIntent != null ? kotlin.text.StringsKt.take(stateFromIntent, 8) : "null";
                String str4 = filesFragment.pendingPan123State;
                logger.i("[CloudDrive][Pan123] authorization returned resultCode=%d stateFromIntent=%s pendingState=%s",
                        new Object[]{Integer.valueOf(resultCode2), str2, str4 != null ? kotlin.text.StringsKt.take(str4, 8) : "null"});
                // A handled flag means the launched screen finished the authorization itself: both
                // pending fields are cleared, no polling starts, and sources refresh and the
                // import lookup runs only on success.
                if (intent3 != null && intent3.getBooleanExtra("pan123_auth_handled", false)) {
                    filesFragment.pendingPan123State = null;
                    filesFragment.pendingPan123 = false;
                    logger.i("[CloudDrive][Pan123] QR authorization handled success=%s; no duplicate status polling", new Object[]{Boolean.valueOf(resultCode2 == -1)});
                    if (resultCode2 == -1) {
                        filesFragment.getScanCoordinator().refreshSources();
                        filesFragment.lookupImportChoice("pan123");
                    }
                } else {
                    // A non-OK code does not stop the flow: it clears pendingPan123, logs the
                    // error extra or "null", and still reaches the polling step below when a state
                    // exists.
                    if (resultCode2 != -1) {
                        filesFragment.pendingPan123 = false;
                        if (intent3 != null) {
                            String stringExtra4 = intent3.getStringExtra("pan123_auth_error");
                            if (stringExtra4 != null) {
                                str5 = stringExtra4;
                            }
                        }
                        logger.w("[CloudDrive][Pan123] authorization returned non-ok code=%d error=%s; still polling to confirm server-side result", new Object[]{Integer.valueOf(resultCode2), str5});
                    }
                    // With a state, DownloadPollingCoroutine polls using it, and
                    // FilesFragmentCallback runs when that job completes, whether it finished,
                    // failed or was cancelled.
                    if (str3 != null) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(filesFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadPollingCoroutine(str3, filesFragment, null)).invokeOnCompletion(new FilesFragmentCallback(filesFragment, 0));
                    } else {
                        // Without a state, nothing happens for a non-OK code; on success sources
                        // refresh and an exact source-id lookup is tried.
                        if (resultCode2 == -1) {
                            logger.w("[CloudDrive][Pan123] no oauth state available; skip status polling and just refresh sources");
                            filesFragment.getScanCoordinator().refreshSources();
                            // Two id extras are tried in order and the second is read only when
                            // the first is absent.
                            String sourceId;
                            if (intent3 != null) {
                                sourceId = intent3.getStringExtra("baidu_source_id");
                            } else {
                                sourceId = null;
                            }
                            if (sourceId == null && intent3 != null) {
                                sourceId = intent3.getStringExtra("evvanor_source_id");
                            }
                            if (sourceId != null) {
                                logger.i("[Scope][FilesFragment] authorization returned sourceId=%s; using exact lookup", new Object[]{sourceId});
                                // Cleared only on the exact-lookup path; the fallback to
                                // lookupImportChoice("cloud-auth") leaves addSourceFlowStartedAt
                                // as it was.
                                filesFragment.addSourceFlowStartedAt = null;
                                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(filesFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FilesCoroutine(filesFragment, sourceId, "cloud-auth", null, 5));
                            } else {
                                filesFragment.lookupImportChoice("cloud-auth");
                            }
                        }
                    }
                    // With no state nothing is polling, so pendingPan123 is cleared here; after a
                    // successful launch of polling it keeps its value, while pendingPan123State is
                    // cleared on every path of this branch.
                    if (str3 == null) {
                        filesFragment.pendingPan123 = false;
                    }
                    filesFragment.pendingPan123State = null;
                }
                break;
            }
            case 3: {
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // A successful add refreshes sources and then looks up the import choice tagged
                // "webdav".
                if (activityResult.getResultCode() == -1) {
                    Timber.i("📂 [FilesFragment] WebDAV Source added, refreshing list");
                    filesFragment.getScanCoordinator().refreshSources();
                    filesFragment.lookupImportChoice("webdav");
                }
                break;
            }
            case 4: {
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Same as kind 3, but the import lookup is tagged "smb".
                if (activityResult.getResultCode() == -1) {
                    Timber.i("📂 [FilesFragment] SMB Source added, refreshing list");
                    filesFragment.getScanCoordinator().refreshSources();
                    filesFragment.lookupImportChoice("smb");
                }
                break;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Unlike kinds 3 and 4, a successful add only refreshes sources and runs no import
                // lookup.
                if (activityResult.getResultCode() == -1) {
                    Timber.i("📂 [FilesFragment] Emby Source added, refreshing list");
                    filesFragment.getScanCoordinator().refreshSources();
                }
                break;
            }
        }
    }
}
