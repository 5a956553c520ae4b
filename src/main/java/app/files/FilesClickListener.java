/*
 * Routes each add-source button on the files screen to its setup flow, with one instance bound to
 * each button. Most branches build an explicit Intent for the matching setup activity and pass it
 * to one of the fragment's launcher fields. Two branches work differently. Baidu can stop after
 * showing a toast. Pan123 starts a coroutine and uses the fragment's focusRequested flag to guard
 * against repeat clicks.
 */
package app.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.garretec.tv.ui.auth.BaiduAuthActivity;
import com.garretec.tv.ui.auth.EvvaNorAuthActivity;
import com.garretec.tv.ui.browsing.AddEmbyActivity;
import com.garretec.tv.ui.browsing.AddSmbActivity;
import com.garretec.tv.ui.browsing.AddWebDavActivity;
import com.garretec.tv.ui.files.FilesFragment;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Handles the add-source buttons: kind 0 is Emby, 1 Baidu, 2 EvvaNor, 3 Pan123, 4 WebDAV and any
 * other SMB. Each branch marks its flow started before launching its activity.
 */
public final class FilesClickListener implements View.OnClickListener {
    // selects which add-source button this listener handles
    public final int kind;
    public final FilesFragment fragment;

    public FilesClickListener(FilesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FilesFragment filesFragment = this.fragment;
        switch (kind) {
            case 0: {
                Timber.i("\ud83d\udcc2 [FilesFragment] Clicked Add Emby");
                int mode = AddEmbyActivity.DEFAULT_MODE;
                Context context = filesFragment.requireContext();
                Intent intent = new Intent(context, AddEmbyActivity.class);
                filesFragment.markAddSourceFlowStarted("emby");
                // Emby has its own launcher. WebDAV and SMB reuse sourceSettingsLauncher and
                // scopeManagerLauncher, and both cloud auth flows share secondaryBrowserLauncher,
                // so whatever those launchers do with results applies to these flows as well.
                filesFragment.addEmbyLauncher.a(intent);
                return;
            }
            case 1: {
                Timber.Forest logger = Timber.Forest;
                logger.i("[CloudDrive][Baidu] TV user started OAuth authorization");
                // When the X0 check on the app key succeeds, a toast is shown and an error is
                // logged. The method then returns before anything is marked started or launched.
                if (StringsKt.X0("YOUR_BAIDU_APP_KEY")) {
                    Toast.makeText(filesFragment.requireContext(), "\u672a\u914d\u7f6e\u767e\u5ea6\u7f51\u76d8\u6388\u6743\u53c2\u6570", 1).show();
                    logger.e("[CloudDrive][Baidu] OAuth unavailable: BAIDU_APP_KEY is empty");
                    return;
                }
                filesFragment.markAddSourceFlowStarted("baidu");
                androidx.fragment.app.x_2 launcher = filesFragment.secondaryBrowserLauncher;
                Intent intent = new Intent(filesFragment.requireContext(), BaiduAuthActivity.class);
                int mode = BaiduAuthActivity.ZERO;
                // The authorization URL is the device endpoint with the app key added as
                // client_id. It reaches the auth activity in the auth_url extra.
                String uri = Uri.parse("https://openapi.baidu.com/device").buildUpon().appendQueryParameter("client_id", "YOUR_BAIDU_APP_KEY").build().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                launcher.a(intent.putExtra("auth_url", uri));
                return;
            }
            case 2:
                Timber.i("[CloudDrive][EvvaNor] TV user started QR authorization");
                filesFragment.markAddSourceFlowStarted("evvanor");
                filesFragment.secondaryBrowserLauncher.a(new Intent(filesFragment.requireContext(), EvvaNorAuthActivity.class));
                return;
            case 3:
                // focusRequested serves as the Pan123 bind guard: a click while it is true is
                // logged and ignored. FilesImportCallback with kind 0 clears it once polling
                // completes.
                if (filesFragment.focusRequested) {
                    Timber.w("[CloudDrive][Pan123] bind already in progress, ignore duplicate click");
                    return;
                }
                // The flag is set before the coroutine starts, so a click that arrives during
                // launch is already rejected.
                filesFragment.focusRequested = true;
                // Logs the settings snapshot and its usable, recoverable and relogin state for
                // tracing bind problems. snapshot() is called twice: once for the whole object and
                // once for needsRelogin.
                Timber.i("[CloudDrive][Pan123] TV user clicked add-123; snapshot=%s usable=%s recoverable=%s needsRelogin=%s", new Object[]{filesFragment.getScanSettings().store.snapshot(), filesFragment.getScanSettings().isUsable(), filesFragment.getScanSettings().isRecoverable(), filesFragment.getScanSettings().store.snapshot().needsRelogin});
                vm.i0_2.p(androidx.lifecycle.y0_2.h(filesFragment.getViewLifecycleOwner()), null, null, new Pan123OAuthStarter(filesFragment, null, 4), 3);
                return;
            case 4: {
                Timber.i("\ud83d\udcc2 [FilesFragment] Clicked Add WebDAV");
                int mode = AddWebDavActivity.DEFAULT_MODE;
                final Context context = filesFragment.requireContext();
                final Intent intent = new Intent(context, AddWebDavActivity.class);
                filesFragment.markAddSourceFlowStarted("webdav");
                filesFragment.sourceSettingsLauncher.a(intent);
                return;
            }
            default: {
                Timber.i("\ud83d\udcc2 [FilesFragment] Clicked Add SMB");
                int mode = AddSmbActivity.DEFAULT_MODE;
                Context context = filesFragment.requireContext();
                Intent intent = new Intent(context, AddSmbActivity.class);
                filesFragment.markAddSourceFlowStarted("smb");
                filesFragment.scopeManagerLauncher.a(intent);
                return;
            }
        }
    }
}
