package app.filebrowser

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.garretec.tv.ui.auth.BaiduAuthActivity
import com.garretec.tv.ui.auth.EvvaNorAuthActivity
import com.garretec.tv.ui.browsing.AddEmbyActivity
import com.garretec.tv.ui.browsing.AddSmbActivity
import com.garretec.tv.ui.browsing.AddWebDavActivity
import com.garretec.tv.ui.files.FilesFragment
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The Files tab's add-source buttons, by kind: 0 SMB, 1 Emby, 2 Baidu, 3 EvvaNor, 4 123pan and 5
 * WebDAV. Each marks its add flow started and opens its screen through the launcher whose result
 * handler (FilesActivityResultHandler) expects that source: SMB through sourceSetupLauncher, Emby
 * through embyEditLauncher, WebDAV through editLauncher, and the cloud drives' sign-in through
 * folderPickerLauncher; 123pan first runs its sign-in preflight (Pan123AuthCoroutine). Written from
 * FilesFragment, which builds one a button; the other rendering's listener (app/files/
 * FilesClickListener) numbers the same buttons one lower, with SMB last.
 */
class AddSourceClickListener(
    private val fragment: FilesFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = fragment.requireContext()
        when (kind) {
            1 -> {
                Timber.i("📂 [FilesFragment] Clicked Add Emby")
                fragment.markAddSourceFlowStarted("emby")
                fragment.embyEditLauncher.launch(Intent(context, AddEmbyActivity::class.java))
            }
            2 -> {
                Timber.i("[CloudDrive][Baidu] TV user started OAuth authorization")
                if ("YOUR_BAIDU_APP_KEY".isBlank()) {
                    Toast.makeText(context, "未配置百度网盘授权参数", Toast.LENGTH_LONG).show()
                    Timber.e("[CloudDrive][Baidu] OAuth unavailable: BAIDU_APP_KEY is empty")
                    return
                }
                fragment.markAddSourceFlowStarted("baidu")
                val authUrl = Uri.parse("https://openapi.baidu.com/device").buildUpon()
                    .appendQueryParameter("client_id", "YOUR_BAIDU_APP_KEY").build().toString()
                fragment.folderPickerLauncher.launch(
                    Intent(context, BaiduAuthActivity::class.java).putExtra("auth_url", authUrl),
                )
            }
            3 -> {
                Timber.i("[CloudDrive][EvvaNor] TV user started QR authorization")
                fragment.markAddSourceFlowStarted("evvanor")
                fragment.folderPickerLauncher.launch(Intent(context, EvvaNorAuthActivity::class.java))
            }
            4 -> {
                Timber.i("[CloudDrive][Pan123] TV user clicked add-123")
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = Pan123AuthCoroutine(fragment, null, 5))
            }
            5 -> {
                Timber.i("📂 [FilesFragment] Clicked Add WebDAV")
                fragment.markAddSourceFlowStarted("webdav")
                fragment.editLauncher.launch(Intent(context, AddWebDavActivity::class.java))
            }
            else -> {
                Timber.i("📂 [FilesFragment] Clicked Add SMB")
                fragment.markAddSourceFlowStarted("smb")
                fragment.sourceSetupLauncher.launch(Intent(context, AddSmbActivity::class.java))
            }
        }
    }
}
