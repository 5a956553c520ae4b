/*
 * Leftovers of app/coroutines3/CoroutineTask (a merged suspend-lambda class), moved here whole: the task kinds that
 * no project file constructs (the callers build kinds 1, 2, 10 and 18; their screens were rendered with the work
 * inline), which stand on classes the tree lacks:
 * - kinds 4, 5: network setup and check view models (network.NetworkSetupViewModel, NetworkCheckViewModel) and
 *   their obfuscated discovery helpers;
 * - kinds 6, 9: ByGenreFragment's genre and SuggestedMoviesFragment's resume queries on the screens' apiClient,
 *   folder and currentUser, which those fragments do not have;
 * - kinds 7, 8: LocalBrowseFragment's video scan and MainActivity's stop on members the tree lacks;
 * - kinds 11-17: obfuscated service, repository, animation and view-model classes (uv, ub, ud, v, ve, we, oe) and
 *   HomeFragment's lifecycle collector, none of which the tree holds;
 * - kind 24: FullDetailsFragment's trailer playback on obfuscated lazy and fetch blocks (mg, xe).
 * The twin app/tv/coroutines/SwitchingSuspendLambda holds the same bodies under other names. Kept out of the build
 * (build/excluded.txt) as leftovers, with the imports that only they use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines3

import android.widget.Toast
import com.garretec.tv.R
import com.garretec.tv.ui.browsing.ByGenreFragment
import com.garretec.tv.ui.browsing.LocalBrowseFragment
import com.garretec.tv.ui.browsing.MainActivity
import com.garretec.tv.ui.browsing.SuggestedMoviesFragment
import com.garretec.tv.ui.home.HomeFragment
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import network.NetworkCheckViewModel
import network.NetworkSetupViewModel
import org.jellyfin.sdk.api.client.exception.ApiClientException
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ItemSortBy
import org.jellyfin.sdk.model.api.SortOrder
import org.koin.java.KoinJavaComponent
import app.playback.PlaybackLauncher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.repeatOnLifecycle

/**
 * Resumes one of the listed task kinds as a hand-written state machine: taskId picks the body and
 * label the point to resume at, with 0 for the first entry and 1 after the single suspension.
 * Bodies set label to 1 before their suspending call and return COROUTINE_SUSPENDED when that call
 * does, so the next resume enters branch 1. Any other label throws IllegalStateException, and
 * kinds not listed give null.
 */
private fun CoroutineTask.leftoverKinds(result: Result<Any?>): Any? {
        return when (taskId) {
            4 -> {
                val viewModel = subject as NetworkSetupViewModel
                when (label) {
                    0 -> {
                        // throwOnFailure rethrows a failure passed to this resume, so a failed
                        // start ends the body before it does any work.
                        result.throwOnFailure()
                        // The new client is stored on the view model before the network test, so
                        // it is replaced even when no network is found.
                        viewModel.client = hd.b_2(viewModel.e(), o1.p_2(8), null, hf.q_2(25, viewModel))
                        val network = androidx.work.impl.z_2.M(viewModel.e())
                        // With no network, the error text is posted and the body finishes at once
                        // with Unit, leaving label at 0.
                        if (network == null) {
                            viewModel.errorMessage.g("\u672a\u68c0\u6d4b\u5230\u7f51\u7edc\u8fde\u63a5\n\u8bf7\u68c0\u67e5 WiFi \u6216\u7f51\u7ebf")
                        } else {
                            val block = gd.v1_2(viewModel, network, null, 19)
                            label = 1
                            // The block from gd.v1_2 runs under withContext on Dispatchers.IO. If
                            // that suspends, the caller gets COROUTINE_SUSPENDED, and the later
                            // resume only checks the result in branch 1 before returning Unit.
                            if ((suspend { withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            5 -> {
                val viewModel = subject as NetworkCheckViewModel
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Same flow as kind 4 for the check view model, with other arguments to
                        // hd.b_2 and variant 20 of the block instead of 19.
                        viewModel.client = hd.b_2(viewModel.e(), hf.q_2(27, viewModel), null, null)
                        val network = androidx.work.impl.z_2.M(viewModel.e())
                        if (network == null) {
                            viewModel.errorMessage.g("\u672a\u68c0\u6d4b\u5230\u7f51\u7edc\u8fde\u63a5\n\u8bf7\u68c0\u67e5 WiFi \u6216\u7f51\u7ebf")
                        } else {
                            val block = gd.v1_2(viewModel, network, null, 20)
                            label = 1
                            if ((suspend { withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            6 -> {
                val fragment = subject as ByGenreFragment
                // When the query finishes without suspending, its Response is used directly; after
                // a suspension the same Response arrives as result.value in branch 1. Either way
                // the body returns the response content.
                val response: Any? = when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val client = fragment.apiClient
                        // The client caches one API instance per class
                        val key = org.jellyfin.sdk.api.operations.GenresApi::class
                        val apis = client.a
                        var api = apis.get(key)
                        if (api == null) {
                            api = org.jellyfin.sdk.api.operations.GenresApi(client)
                            apis.put(key, api)
                        }
                        val genresApi = api as org.jellyfin.sdk.api.operations.GenresApi
                        // A null folder gives a null parentId, which is passed on as it is.
                        val parentId = fragment.folder?.id
                        val sortBy = kotlin.collections.listOf(ItemSortBy.SORT_NAME)
                        label = 1
                        val empty = kotlin.collections.EmptyList
                        // Every list argument except sortBy gets the same empty list.
                        val pending = genresApi.a(parentId, empty, empty, empty, empty, sortBy, empty, true, true, this)
                        if (pending === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        pending
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (response as org.jellyfin.sdk.api.client.Response<*>).content
            }

            7 -> {
                val fragment = subject as LocalBrowseFragment
                // Both branches turn an exception into the value of error instead of throwing, so
                // failures from starting the scan and from resuming it go through the same report
                // below. Success returns from inside the try.
                val error: Exception = when (label) {
                    0 -> {
                        result.throwOnFailure()
                        try {
                            val videos = flow(a1.x_2(fragment.viewModel, null, 1) as suspend FlowCollector<Any?>.() -> Unit)
                            val flow = videos.flowOn(Dispatchers.IO)
                            val collector = m0.d0_2(fragment, null, 7)
                            label = 1
                            // This return leaves the whole body: COROUTINE_SUSPENDED while
                            // collection is in progress, or Unit if it finished without
                            // suspending. collectLatest cancels the collector's work on a value
                            // when a newer one arrives.
                            return if ((suspend { flow.collectLatest(collector as suspend (Any?) -> Unit) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> {
                        try {
                            result.throwOnFailure()
                            return Unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // CancellationException is rethrown so that cancelling the coroutine is not
                // reported as a scan error. Anything else is logged and shown in statusText, and
                // that step is skipped when statusText is null.
                if (error is CancellationException) throw error
                Timber.e(error, "Error scanning videos")
                fragment.statusText?.text = "Error: " + error.message
                Unit
            }

            8 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        Timber.i("MainActivity stopped")
                        val activity = subject as MainActivity
                        val service = activity.backgroundService
                        label = 1
                        service.c()
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            9 -> {
                val fragment = subject as SuggestedMoviesFragment
                // The query is built for the current user, with movies as the only item type, date
                // played as the only sort key and descending order. As in kind 6, the Response
                // comes from either path and the body returns its content.
                val response: Any? = when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val itemsApi = a.a_2.J(fragment.apiClient)
                        val userId = fragment.currentUser.id
                        val includeItemTypes = kotlin.collections.listOf(BaseItemKind.MOVIE)
                        val sortOrder = kotlin.collections.listOf(SortOrder.DESCENDING)
                        val sortBy = kotlin.collections.listOf(ItemSortBy.DATE_PLAYED)
                        label = 1
                        val pending = gv.q_2.c(
                            itemsApi, null, null, null, null, 8, true, null, sortOrder, userId, null, includeItemTypes,
                            null, null, null, sortBy, null, null, this, -1, -17005, 4194303
                        )
                        if (pending === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        pending
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (response as org.jellyfin.sdk.api.client.Response<*>).content
            }

            11 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val service = (subject as uv.a_2).c.d.a(ub.v_2::class, null, null) as ub.v_2
                        label = 1
                        service.c()
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            12 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // No return precedes this call, so its value becomes the value of the when
                        // and thus of the body. That passes COROUTINE_SUSPENDED up as well as a
                        // direct result; after a resume, result.value is returned.
                        ud.c_2.a(subject as ud.c_2, "explicit", this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            13 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // A direct result from r1 falls through to Unit, just as a resume in
                        // branch 1 does.
                        if (v.a1_2.r1(subject as v.a1_2, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            14 -> {
                val owner = subject as ve.q0_2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val first = owner.j.g
                        val second = owner.i.e
                        val transform = hf.h1_2(3, null, 1)
                        val collector = ve.z_2(owner, 0)
                        label = 1
                        // combine pairs the most recent values of both flows through transform and
                        // hands each combined value to the ve.z_2 collector. The body reaches
                        // branch 1 only when that collection ends.
                        if ((suspend { combine(first, second, transform as suspend (Any?, Any?) -> Any?).collect(collector as FlowCollector<Any?>) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            15 -> {
                val fragment = subject as HomeFragment
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // sharedRef is created once, outside repeatOnLifecycle, so each restart of
                        // the block sees the same object.
                        val sharedRef = vj.d0_2(0)
                        val lifecycleOwner = fragment.viewLifecycleOwner
                        val state = androidx.lifecycle.Lifecycle.State.RESUMED
                        val block = m0.d0_2(fragment, sharedRef, null, 26)
                        label = 1
                        // repeatOnLifecycle runs the block each time the view lifecycle reaches
                        // RESUMED and cancels it when the lifecycle falls below that state. It
                        // returns only once the lifecycle is destroyed, which is when branch 1
                        // runs.
                        if ((suspend { lifecycleOwner.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            16 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        (subject as Function2<Any?, Any?, Any?>).invoke(6, this)
                    }
                    // Works like kind 12: the value of invoke(6, this), suspended marker included,
                    // is returned from branch 0, and after a resume result.value is returned.
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            17 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val owner = subject as we.l0_2
                        val flow = owner.b.p
                        val collector = oe.y1_2(owner, null, 8)
                        label = 1
                        // collectLatest cancels the collector's work on a value as soon as the
                        // flow p emits a newer one; the body reaches branch 1 only when collection
                        // ends.
                        if ((suspend { flow.collectLatest(collector as suspend (Any?) -> Unit) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            24 -> {
                val fragment = subject as FullDetailsFragment
                // The try also covers the resume in branch 1, so an ApiClientException delivered
                // there is handled the same as one thrown while starting. Other exceptions
                // propagate.
                try {
                    val trailers: Any? = when (label) {
                        0 -> {
                            result.throwOnFailure()
                            // The item is computed by mg.a_2 at most once, on first use, with
                            // synchronized initialization, and the IO block shares that same
                            // instance.
                            val item = lazy(LazyThreadSafetyMode.SYNCHRONIZED, mg.a_2(fragment, 5))
                            val block = xe.y0_2(fragment, item, null, 1)
                            label = 1
                            val pending = (suspend { withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                            if (pending === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            pending
                        }
                        1 -> {
                            result.throwOnFailure()
                            result.value
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val list = trailers as List<BaseItemDto>
                    // An empty trailer list ends the body with nothing launched.
                    if (list.isEmpty()) {
                        return Unit
                    }
                    val launcher = KoinJavaComponent.get(PlaybackLauncher::class.java) as PlaybackLauncher
                    val context = fragment.requireContext()
                    // Playback starts at index 0, the first trailer, on a launcher fetched from
                    // Koin on each run.
                    launcher.launchAt(context, list, 0, false)
                } catch (e: ApiClientException) {
                    Timber.e(e, "Error retrieving trailers for playback")
                    // The toast shows the msg_video_playback_error text for Toast.LENGTH_LONG; the
                    // body then still ends with Unit.
                    Toast.makeText(fragment.e0(), fragment.getString(R.string.msg_video_playback_error), Toast.LENGTH_LONG)
                        .show()
                }
                Unit
            }

            else -> null
        }
}
