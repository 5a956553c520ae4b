/*
 * Handles results sent back to a FilesFragment from several launched screens. The id given to the
 * constructor picks the branch: 0 is the scan scope picker, 1 is Pan123 cloud authorization, 2 is
 * WebDAV, 3 is SMB, and any other id is Emby, going by the log text. Every branch casts the
 * incoming object to a result whose i is the result code and whose A is an optional Intent. On -1,
 * which is Activity.RESULT_OK, each branch refreshes the fragment's scan view model. Branch 1 also
 * reads and clears the fragment's pendingPan123State and focusRequested fields, and it may start
 * status polling or a lookup for one source.
 */
package app.files;

import android.content.Intent;
import android.widget.Toast;

import app.tasks.MultiTaskCoroutine;

import com.garretec.tv.ui.files.FilesFragment;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
public final class ActivityResultHandler implements androidx.activity.result.b_2
{
    
    /**
     * The id fixed here picks the branch of c for every result passed to this instance; any value
     * outside 0 to 3 falls to the default branch.
     */
    public ActivityResultHandler(FilesFragment fragment, int  id)
    {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void c(Object object)
    {
        switch (this.id)
        {
            case 0:
            {
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) object;

                String resultMessage = null;
                Intrinsics.checkNotNullParameter(result, "result");
                
                int resultCode = result.i;
                Intent intent = result.A;
                
                // The Intent can be null, so the message stays null unless an Intent came back
                // carrying RESULT_MESSAGE.
                if (intent != null)
                {
                    resultMessage = intent.getStringExtra("RESULT_MESSAGE");
                }
                
                Timber.i("[Scope][FilesFragment] scan scope picker returned resultCode=%s message=%s", resultCode, resultMessage);
             
                // Only an OK result shows the optional message, as a long toast with the
                // fragment's d0() as the Context, and then refreshes the scan list; a cancel only
                // produces the log line.
                if (resultCode == -1)
                {
                    if (resultMessage != null)
                    {
                        Toast.makeText(
                                fragment.d0(),
                                resultMessage, 
                                Toast.LENGTH_LONG).show();
                    }
                    this.fragment.getScanViewModel().refresh();
                }
                break;
            }

            case 1:
            {
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) object;
    
                Intrinsics.checkNotNullParameter(result, "result");

                int resultCode = result.i;
                Intent data = result.A;
                
                // A state sent back in the Intent wins, and the fragment's pendingPan123State is
                // the fallback. For example, a null Intent with a pending state "abc" gives
                // pendingAuthState "abc".
                String stateFromIntent = data != null ? data.getStringExtra("pan123_oauth_state") : null;
                String pendingAuthState = stateFromIntent;
                if (pendingAuthState == null)
                {
                    pendingAuthState = fragment.pendingPan123State;
                }

                Timber.Forest logger = Timber.Forest;

                logger.i("[CloudDrive][Pan123] authorization returned resultCode=%d stateFromIntent=%s pendingState=%s", Integer.valueOf(resultCode), stateFromIntent != null ? kotlin.text.t_2.z1(0x8, stateFromIntent) : "null", fragment.pendingPan123State != null ? kotlin.text.t_2.z1(0x8, fragment.pendingPan123State) : "null");

                // When the returned screen says it has handled the authorization itself, the
                // pending state and the focus flag are cleared and no polling starts, so the same
                // result is not followed up a second time.
                if (data != null && data.getBooleanExtra("pan123_auth_handled", false))
                {
                    fragment.pendingPan123State = null;
                    fragment.focusRequested = false;
                    
                    logger.i("[CloudDrive][Pan123] QR authorization handled success=%s; no duplicate status polling", resultCode == -1);
                    
                    if (resultCode == -1)
                    {
                        fragment.getScanViewModel().refresh();
                        
                        fragment.lookupImportChoice("pan123");
                    }
                }
                else {
                    // A non-OK code is not treated as final. Focus is released and the error extra
                    // is logged, using the literal "null" when the extra is absent, but polling
                    // below still runs if a state exists.
                    if (resultCode != -1)
                    {
                        fragment.focusRequested = false;

                        String authError = "null";
                        if (data != null)
                        {
                            String error = data.getStringExtra("pan123_auth_error");
                            if (error != null)
                            {
                                authError = error;
                            }
                        }
                        
                        logger.w("[CloudDrive][Pan123] authorization returned non-ok code=%d error=%s; still polling to confirm server-side result", Integer.valueOf(resultCode), authError);
                    }
                    
                    // With a state, the polling coroutine is launched whatever the result code
                    // was, and ProgressSyncRequest(fragment, 0) is attached through C to the value
                    // that the launch returns.
                    if (pendingAuthState != null)
                    {
                        vm.i0_2.p(androidx.lifecycle.y0_2.h(fragment.B()), null, null, new StateMachineCoroutine(pendingAuthState, fragment, null), 3).C(new ProgressSyncRequest(fragment, 0));
                    }
                    else if (resultCode == -1)
                    {
                        logger.w("[CloudDrive][Pan123] no oauth state available; skip status polling and just refresh sources");
                        
                        fragment.getScanViewModel().refresh();

                        String addedSourceId = null;
                        if (data != null)
                        {
                            addedSourceId = data.getStringExtra("baidu_source_id");
                        }
                        if (addedSourceId == null)
                        {
                            if (null != data)
                            {
                                addedSourceId = data.getStringExtra("evvanor_source_id");
                            }
                        }
                        
                        // A known source id skips the generic lookup: addSourceFlowStartedAt is
                        // cleared and MultiTaskCoroutine is launched for that id. With no id, the
                        // import choice is looked up under the tag cloud-auth.
                        if (addedSourceId != null)
                        {
                            logger.i("[Scope][FilesFragment] authorization returned sourceId=%s; using exact lookup", addedSourceId);
                            
                            fragment.addSourceFlowStartedAt = null;

                            vm.i0_2.p(androidx.lifecycle.y0_2.h(fragment.B()), null, null, new MultiTaskCoroutine(fragment, addedSourceId, null, 9), 3);
                        }
                        else
                        {
                            fragment.lookupImportChoice("cloud-auth");
                        }
                    }
                    // focusRequested is kept while polling runs and cleared otherwise.
                    // pendingPan123State is cleared in both cases, because the polling coroutine
                    // was already handed the state.
                    if (pendingAuthState == null)
                    {
                        fragment.focusRequested = false;
                    }
                    fragment.pendingPan123State = null;
                }

                break;
            }

            case 2:
            {
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) object;
    
                Intrinsics.checkNotNullParameter(result, "result");
                // WebDAV here and SMB below both refresh and then look up the import choice under
                // their own tag; the default Emby branch only refreshes.
                if (result.i == -1)
                {
                    Timber.i("📂 [FilesFragment] WebDAV Source added, refreshing list");

                    fragment.getScanViewModel().refresh();

                    fragment.lookupImportChoice("webdav");
                }
                break;
            }

            case 3:
            {
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) object;
    
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.i == -1)
                {
                    Timber.i("📂 [FilesFragment] SMB Source added, refreshing list");

                    fragment.getScanViewModel().refresh();

                    fragment.lookupImportChoice("smb");
                }
                break;
            }

            default:
            {
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) object;
    
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.i == -1)
                {
                    Timber.i("📂 [FilesFragment] Emby Source added, refreshing list");

                    fragment.getScanViewModel().refresh();
                }
                break;
            }
        }
    }
    
    public final FilesFragment fragment;
    public final int id;
}
