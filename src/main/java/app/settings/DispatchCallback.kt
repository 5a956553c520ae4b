/*
 * Runs one of several unrelated settings and startup actions as a zero-argument function, chosen
 * by caseId, with owner and arg cast to whatever that case expects. Each branch either writes a
 * preference, updates Compose state, launches a coroutine on a scope taken from its owner, or
 * builds and returns an object. Cases that perform an action return Unit, and any caseId without a
 * branch also returns Unit. The creator must pair each caseId with owner and arg of matching
 * types, or the casts throw ClassCastException when invoked.
 */
@file:Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")

package app.settings

import android.content.Context
import app.auth.TvQrPairingController
import danmaku.DanmakuSettings
import app.diagnostics2.HttpEventLoggerFactory
import app.media.codec.DeviceProfileBlock
import app.media.codec.MediaResourceHub
import app.media.sync.DanmakuPrefs
import app.media.sync.LaunchBlock
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.preference.AudioBehavior
import app.progress.ProgressSyncStatus
import app.progress.ProgressSyncManager
import app.server3.Server
import app.settings2.ConfigService
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import timber.log.Timber
import org.koin.android.ext.koin.androidContext
import org.jellyfin.sdk.api.okhttp.OkHttpFactory
import com.garretec.tv.ui.startup.fragment.SelectServerFragment
import com.garretec.tv.ui.startup.preference.EditServerScreen
import java.util.UUID
import org.jellyfin.sdk.model.deviceprofile.buildDeviceProfile

class DispatchCallback(@JvmField val caseId: Int, @JvmField val owner: Any?, @JvmField val arg: Any?) : () -> Any? {

    /**
     * Fixes caseId to 4 and swaps the argument order, so entryState becomes owner and reportState
     * becomes arg; case 4 sets both to true.
     */
    constructor(reportState: MutableState<Any?>, entryState: MutableState<Any?>) : this(4, entryState, reportState)

    override fun invoke(): Any? {
        when (this.caseId) {
            0 -> {
                val danmakuPrefs = this.owner as DanmakuPrefs
                // Reads the current setting and writes its negation, so true stores false and
                // false stores true.
                val z = (this.arg as State<DanmakuSettings>).value.avoidSubtitleArea
                danmakuPrefs.prefs.edit().putBoolean("danmaku_avoid_subtitle", !z).apply()
                return Unit
            }
            1 -> {
                val onDismiss = this.owner as () -> Any?
                Timber.i("[LogReport][UI] dismissed state=%s", (this.arg as State<*>).value)
                onDismiss()
                return Unit
            }
            2 -> {
                val progressSyncManager = this.owner as ProgressSyncManager
                // The flipped value is computed once, so the preference write, both logs and
                // applyLocalSwitch all use the same value.
                val localEnabled = !(this.arg as MutableState<ProgressSyncStatus>).value.localEnabled
                Timber.i("[ProgressSync] TV settings toggle → %s", localEnabled)
                progressSyncManager.prefs.edit().putBoolean("local_enabled", localEnabled).apply()
                Timber.i("[ProgressSync] local switch → " + localEnabled)
                // The preference is already written before this launch, and applyLocalSwitch runs
                // asynchronously in the manager's own scope.
                progressSyncManager.scope.launch { progressSyncManager.applyLocalSwitch(localEnabled) }
                return Unit
            }
            3 -> {
                val imageLoader = this.owner as coil3.ImageLoader
                val cacheSizeState = this.arg as androidx.compose.runtime.MutableLongState
                // Either cache may be null, in which case clearing is skipped and the reported
                // size falls back to 0.
                imageLoader.memoryCache?.clear()
                imageLoader.diskCache?.clear()
                cacheSizeState.longValue = imageLoader.diskCache?.size ?: 0L
                return Unit
            }
            4 -> {
                val booleanState = this.arg as MutableState<Any?>
                val booleanState2 = this.owner as MutableState<Any?>
                Timber.i("[LogReport][UI] entry activated key=log_report")
                booleanState.value = true
                booleanState2.value = true
                return Unit
            }
            5 -> {
                AccountScreen.startPairing(this.owner as TvQrPairingController, this.arg as Context)
                return Unit
            }
            20 -> {
                val selectServerFragment = this.owner as SelectServerFragment
                val server = this.arg as Server
                val viewModel = selectServerFragment.viewModel
                val serverId = server.id
                // The cast is needed because LaunchBlock is passed where launch expects a suspend
                // block on CoroutineScope; the server id is handed to it along with the view
                // model.
                viewModel.viewModelScope.launch(block = LaunchBlock(viewModel, serverId, null, 9) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            23 -> {
                val editServerScreen = this.owner as EditServerScreen
                val uuid = this.arg as UUID
                val viewModel = editServerScreen.viewModel
                viewModel.viewModelScope.launch(block = LaunchBlock(viewModel, uuid, null, 9) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                // Pops the screen right after launching, without waiting for the coroutine to
                // finish.
                editServerScreen.parentFragmentManager.popBackStack()
                return Unit
            }
            26 -> {
                // Derives a builder from the shared factory's client, so the result keeps its
                // options and only adds the event listener.
                val builder = (this.owner as OkHttpFactory).createClient(this.arg as org.jellyfin.sdk.api.client.HttpClientOptions).newBuilder()
                builder.eventListenerFactory(HttpEventLoggerFactory("images"))
                // Returns the built client instead of Unit, unlike the action cases.
                return builder.build()
            }
            27 -> {
                val koinScope = this.owner as org.koin.core.scope.Scope
                val configService = this.arg as ConfigService
                val context = koinScope.androidContext()
                val resolved = koinScope.get<org.jellyfin.sdk.model.ServerVersion>(org.jellyfin.sdk.model.ServerVersion::class, null, null)
                val mediaResourceHub = MediaResourceHub(context)
                val bitrateKey = ConfigService.maxBitrate
                val bitrate = (configService.get(bitrateKey) as String).toIntOrNull()
                // A non-numeric, zero or negative stored value falls back to the key's default;
                // "20" gives 20 * 1000000 = 20000000, while "0" or "abc" gives default * 1000000.
                val maxBitrate = (if (bitrate == null || bitrate < 1) {
                    (bitrateKey.defaultValue as String).toInt()
                } else {
                    bitrate
                }) * 1000000
                val profileToggle = configService.get(ConfigService.deviceProfileToggle) as Boolean
                // Downmixing is enabled only for the DOWNMIX_TO_STEREO behavior; every other audio
                // behavior passes false.
                val downmixToStereo = configService.getEnum(ConfigService.audioBehavior) == AudioBehavior.DOWNMIX_TO_STEREO
                val extraProfileToggle = configService.get(ConfigService.deviceProfileExtraToggle) as Boolean
                return buildDeviceProfile(DeviceProfileBlock(downmixToStereo, profileToggle, mediaResourceHub, maxBitrate, extraProfileToggle))
            }
            else -> {
                return Unit
            }
        }
    }
}
