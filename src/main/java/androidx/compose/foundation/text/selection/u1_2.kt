@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package androidx.compose.foundation.text.selection

import app.ui.BackHandlerController as BackCallback
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.UriHandler
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewModelScope
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.c0_2
import androidx.work.impl.d_2
import androidx.work.impl.model.WorkSpecDao
import androidx.compose.runtime.internal.AtomicInt
import app.preference.AudioBehavior as AudioMode
import kotlinx.serialization.descriptors.buildSerialDescriptor as buildDescriptor
import org.jellyfin.sdk.api.okhttp.OkHttpFactory as ClientFactory
import androidx.collection.ScatterSet
import com.garretec.tv.R
import com.garretec.tv.ui.browsing.DestinationFragmentView
import com.garretec.tv.ui.startup.fragment.SelectServerFragment
import com.garretec.tv.ui.startup.preference.EditServerScreen
import kotlinx.serialization.descriptors.SerialDescriptor as Descriptor
import kotlinx.serialization.descriptors.PolymorphicKind.SEALED as DescriptorKind
import org.koin.android.ext.koin.androidContext
import coil3.fetch.Fetcher
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.TextAnnotatorScope
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.ui.geometry.Offset
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import androidx.compose.ui.text.input.TextFieldValue
import java.io.IOException
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.media.sync.PrefsChangeListener
import app.diagnostics2.HttpEventLoggerFactory as TaggedEventListenerFactory
import media.MediaCodecCapabilities
import org.jellyfin.sdk.api.client.HttpClientOptions as ClientOptions
import org.jellyfin.sdk.model.deviceprofile.buildDeviceProfile
import okhttp3.internal.platform.Platform
import playback.ProfileDependency
import app.segment.store.SegmentStore as SegmentPreferences
import profile.DeviceProfileSetup
import androidx.compose.runtime.ComposerImpl as ContentComposer
import androidx.compose.runtime.MovableContentStateReference as ContentReference
import app.media.internal.JobRunnable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import org.koin.core.scope.Scope
import kotlinx.serialization.SealedClassSerializer as ElementSerializer
import server.ServerItem
import app.settings.PlaybackSettings
import org.jellyfin.sdk.api.sockets.DefaultSocketApi as WebSocketManager
import startup.ServerTask
import org.jellyfin.sdk.api.sockets.data.SubscriptionType
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.IntSize
import androidx.work.ExistingWorkPolicy
import androidx.work.Logger
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo

/**
 * Each kind picks one behaviour, and target and secondary are cast to the types that kind expects.
 * A mismatch throws ClassCastException, and any kind above 28 falls through to the fetcher branch.
 */
public final class u1_2(
    public val kind: Int,
    public val target: Any?,
    public val secondary: Any?
) : () -> Any? {


    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val workManager = target as WorkManagerImpl
                val workRequest = secondary as PeriodicWorkRequest
                val workName = "LeanbackChannelPeriodicUpdateRequest"
                val workSpecDao: WorkSpecDao = workManager.workDatabase.workSpecDao()
                val idAndStates = workSpecDao.getWorkSpecIdAndStatesForName(workName)
                // A name shared by several specs is a chain, and updating a chain is rejected.
                if (idAndStates.size > 1) {
                    throw UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                }
                val idAndState = idAndStates.firstOrNull()
                // With no existing spec, the request is enqueued under the name with KEEP.
                if (idAndState == null) {
                    b_2.a(p_2(workManager, workName, ExistingWorkPolicy.KEEP, listOf(workRequest), 0))
                } else {
                    val id = idAndState.id
                    val workSpec = workSpecDao.getWorkSpec(id)
                        ?: throw IllegalStateException("WorkSpec with $id, that matches a name \"$workName\", wasn't found")
                    if (!workSpec.isPeriodic) {
                        throw UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                    }
                    // A cancelled spec is deleted and replaced by a fresh enqueue, not updated.
                    if (idAndState.state == WorkInfo.State.CANCELLED) {
                        workSpecDao.delete(id)
                        b_2.a(p_2(workManager, workName, ExistingWorkPolicy.KEEP, listOf(workRequest), 0))
                    } else {
                        // The new spec takes the old id, so the update replaces the stored spec in
                        // place.
                        val newWorkSpec = workRequest.workSpec.copy(id = idAndState.id)
                        val processor = workManager.processor
                        val workDatabase = workManager.workDatabase
                        val configuration = workManager.configuration
                        val schedulers = workManager.schedulers
                        val tags = workRequest.tags
                        val workSpecId = newWorkSpec.id
                        val oldWorkSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId)
                            ?: throw IllegalArgumentException("Worker with $workSpecId doesn't exist")
                        // A finished spec is left as it is, and nothing is enqueued.
                        if (!oldWorkSpec.state.isFinished) {
                            if (oldWorkSpec.isPeriodic xor newWorkSpec.isPeriodic) {
                                throw UnsupportedOperationException(
                                    "Can't update " + (if (oldWorkSpec.isPeriodic) "Periodic" else "OneTime") +
                                        " Worker to " + (if (newWorkSpec.isPeriodic) "Periodic" else "OneTime") +
                                        " Worker. Update operation must preserve worker's type."
                                )
                            }
                            // processor.d is checked while processor.k is locked.
                            val isEnqueued = synchronized(processor.k) {
                                processor.d(workSpecId) != null
                            }
                            // When processor.d returned null, the schedulers cancel the id before
                            // the transaction and schedule again after it.
                            if (!isEnqueued) {
                                for (scheduler in schedulers) {
                                    scheduler.cancel(workSpecId)
                                }
                            }
                            workDatabase.runInTransaction(
                                c0_2(workDatabase, oldWorkSpec, newWorkSpec, schedulers, workSpecId, tags, isEnqueued)
                            )
                            if (!isEnqueued) {
                                Schedulers.schedule(configuration, workDatabase, schedulers)
                            }
                        }
                    }
                }
                return Unit
            }
            12 -> {
                (target as BackCallback).onBack = secondary as () -> Unit
                return Unit
            }
            13 -> {
                val fragment = target as SelectServerFragment
                val server = secondary as ServerItem
                val viewModel = fragment.viewModel
                val serverId = server.id
                viewModel.viewModelScope.launch(block = ServerTask(viewModel, serverId, null, 2))
                return Unit
            }
            15 -> {
                val manager = target as WebSocketManager
                val duration = secondary as Duration
                return "WebSocket connection closed with " + manager._subscriptionCount +
                    " active subscriptions. Reconnect policy suggests waiting for " + duration + "."
            }
            17 -> {
                val screen = target as EditServerScreen
                val serverId = secondary as UUID
                val viewModel = screen.viewModel
                viewModel.viewModelScope.launch(block = ServerTask(viewModel, serverId, null, 2))
                screen.w().W()
                return Unit
            }
            19 -> {
                val builder = (target as ClientFactory).createClient(secondary as ClientOptions).newBuilder()
                builder.eventListenerFactory(TaggedEventListenerFactory("images"))
                return builder.build()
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
            22 -> {
                val preferences = target as SegmentPreferences
                val listener = secondary as PrefsChangeListener
                preferences.prefs.unregisterOnSharedPreferenceChangeListener(listener)
                return Unit
            }
            27 -> {
                val index = target as MutableIntState
                val items = secondary as Array<*>
                // The index wraps at the end: with 3 items, 2 becomes 0. An empty array makes % 0
                // throw ArithmeticException.
                index.intValue = (index.intValue + 1) % items.size
                return Unit
            }
            28 -> {
                val context = target as Context
                val group: ViewGroup = secondary as DestinationFragmentView
                val view: View = FragmentContainerView(context)
                // The new container gets R.id.container before it is added to the group.
                view.id = R.id.container
                group.addView(view)
                return view
            }
            else -> {
                val factory = target as Fetcher.Factory<*>
                val type = secondary as KClass<*>
                return listOf(factory to type)
            }
        }
    }
}
