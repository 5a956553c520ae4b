/*
 * Packs several unrelated zero-argument actions into one callable object. The kind field picks the
 * branch, and target and secondary carry the two captured values, which each branch casts to its
 * own types. Callers build an instance with a matching kind and pair, then call invoke, which runs
 * that branch and returns Unit or a built object. A mismatched pair fails with ClassCastException
 * at the cast, and any kind not listed goes to the else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package androidx.compose.foundation.text.selection

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.UriHandler
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewModelScope
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.MergedTaskRunnable
import androidx.work.impl.model.WorkSpecDao
import androidx.compose.runtime.internal.AtomicInt
import org.jellyfin.sdk.api.okhttp.OkHttpFactory
import androidx.collection.ScatterSet
import com.garretec.tv.R
import com.garretec.tv.ui.browsing.DestinationFragmentView
import com.garretec.tv.ui.startup.fragment.SelectServerFragment
import com.garretec.tv.ui.startup.preference.EditServerScreen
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
import app.diagnostics2.HttpEventLoggerFactory
import org.jellyfin.sdk.api.client.HttpClientOptions
import org.jellyfin.sdk.model.deviceprofile.buildDeviceProfile
import okhttp3.internal.platform.Platform
import app.segment.store.SegmentStore
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import org.koin.core.scope.Scope
import org.jellyfin.sdk.api.sockets.data.SubscriptionType
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.IntSize
import androidx.work.ExistingWorkPolicy
import androidx.work.Logger
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo

public final class NoArgLambdas(
    public val kind: Int,
    public val target: Any?,
    public val secondary: Any?
) : () -> Any? {


    /**
     * Each branch reads only target and secondary, so the same instance can be invoked repeatedly
     * and does the same work each time.
     */
    override fun invoke(): Any? {
        when (kind) {
            17 -> {
                val screen = target as EditServerScreen
                val serverId = secondary as UUID
                val viewModel = screen.viewModel
                // The coroutine is only launched, not awaited, so the back stack is popped before
                // it finishes; it runs in viewModelScope and is cancelled if that view model is
                // cleared.
                viewModel.viewModelScope.launch(block = app.media.sync.LaunchBlock(viewModel, serverId, null, 9) as suspend CoroutineScope.() -> Unit)
                screen.parentFragmentManager.popBackStack()
                return Unit
            }
            19 -> {
                // newBuilder starts from the configured client, so the listener and interceptor
                // below are added on top of its settings and the returned client is a new
                // instance.
                val builder = (target as OkHttpFactory).createClient(secondary as HttpClientOptions).newBuilder()
                builder.eventListenerFactory(HttpEventLoggerFactory("images"))
                builder.addInterceptor(tmdb.MetadataApiOverride())
                return builder.build()
            }
            22 -> {
                val preferences = target as SegmentStore
                val listener = secondary as PrefsChangeListener
                // Only a listener previously registered with these same preferences is removed;
                // Android treats an unknown listener as a no-op.
                preferences.prefs.unregisterOnSharedPreferenceChangeListener(listener)
                return Unit
            }
            27 -> {
                val index = target as MutableIntState
                val items = secondary as Array<*>
                // Wraps the index around the array, e.g. size 3 and value 2 gives (2 + 1) % 3 = 0;
                // an empty array makes the remainder divide by zero and throw ArithmeticException.
                index.intValue = (index.intValue + 1) % items.size
                return Unit
            }
            28 -> {
                val context = target as Context
                val group: ViewGroup = secondary as DestinationFragmentView
                val view: View = FragmentContainerView(context)
                // Giving the view a fixed id lets fragment transactions that target R.id.container
                // find this container once it is in the group.
                view.id = R.id.container
                group.addView(view)
                return view
            }
            else -> {
                // Returns a one-element list pairing the factory with the KClass it was captured
                // with.
                val factory = target as Fetcher.Factory<*>
                val type = secondary as KClass<*>
                return listOf(factory to type)
            }
        }
    }
}
