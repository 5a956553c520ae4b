/*
 * Cases of androidx/compose/foundation/text/selection/u1_2 (a merged zero-argument lambda class) that are
 * the app's own logic in another app version, moved here whole and kept out of the build (leftover):
 * - kind 13, selecting a server from SelectServerFragment: the same as app/settings/DispatchCallback's
 *   SelectServerFragment case; no file builds u1_2 with kind 13.
 * - kind 20, building the Jellyfin device profile from the playback preferences: the same as
 *   app/settings/DispatchCallback's kind 27, which app/di/PlaybackSessionModule builds; only the kept-out
 *   copy app/di4/PlaybackModule builds u1_2 with kind 20.
 * Their imports name classes the tree lacks (server.ServerItem, startup.ServerTask, media, playback and
 * profile stand-ins); DispatchCallback holds the built forms.
 */
package androidx.compose.foundation.text.selection

import media.MediaCodecCapabilities
import playback.ProfileDependency
import profile.DeviceProfileSetup
import server.ServerItem
import app.settings.PlaybackSettings
import startup.ServerTask
            13 -> {
                val fragment = target as SelectServerFragment
                val server = secondary as ServerItem
                val viewModel = fragment.viewModel
                val serverId = server.id
                viewModel.viewModelScope.launch(block = ServerTask(viewModel, serverId, null, 2))
                return Unit
            }
            20 -> {
                val scope = target as Scope
                val prefs = secondary as PlaybackSettings
                val context = scope.androidContext()
                scope.get<ProfileDependency>(ProfileDependency::class, null, null)
                val capabilities = MediaCodecCapabilities(context)
                val maxBitratePreference = PlaybackSettings.MAX_BITRATE
                val configuredBitrate = (prefs.H(maxBitratePreference) as String).toIntOrNull()
                // The preference is in megabits, so "20" becomes 20,000,000. A value that does not
                // parse, or is below 1, falls back to the preference default.
                val maxBitrate = (
                    if (configuredBitrate == null || configuredBitrate < 1) {
                        (maxBitratePreference.defaultValue as String).toInt()
                    } else {
                        configuredBitrate
                    }
                    ) * 1000000
                val downmix = prefs.H(PlaybackSettings.DOWNMIX) as Boolean
                val downmixToStereo = prefs.w(PlaybackSettings.AUDIO) == AudioMode.DOWNMIX_TO_STEREO
                val passthrough = prefs.H(PlaybackSettings.PASSTHROUGH) as Boolean
                return buildDeviceProfile(DeviceProfileSetup(downmixToStereo, downmix, capabilities, maxBitrate, passthrough))
            }
