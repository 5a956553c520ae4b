/*
 * Packs many unrelated helpers into one class: each constructor fixes a numeric kind and fills the
 * untyped slots first, second and third with the state for one role. The roles include parsed
 * server URLs, a TMDB sequel resolver for documentaries, image decode option rules, a
 * dependency-injection lookup table, a task activation graph, per-thread values, layout node
 * buckets, subtitle styling, AEAD key checks, a locale cache, server request and response wrappers
 * and an alphabet picker popup. Methods never check kind; they cast the slots to what their
 * matching constructor stored, so a cast fails when the holder was built for another role. Some
 * roles need an order of calls: link wires tasks, process activates pending tasks and fire
 * releases triggered dependencies before calling process again; set and get share one per-thread
 * store; track fills the buckets that isQueued and hasWork read.
 */
package app.media.query

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import com.garretec.tv.R
import com.garretec.tv.ui.browsing.BrowseGridFragment
import com.garretec.tv.ui.browsing.DestinationFragmentView
import app.connection.ActionCallback
import app.core.ApiKeys
import app.core.Dimens
import app.core.EpisodeInfo
import app.core.KeyStore
import app.core.YearHints
import app.detail.AlphaLetterClickListener as AlphaClickListener
import app.detail.AlphaScrollView
import app.playback.Logger
import app.scraper.DetailFetcher
import app.scraper.DetailMatch
import catalog.Catalog
import common.ValueHolder
import config.CatalogConfig
import crypto.aead.EaxKey
import crypto.aead.EaxParameters
import crypto.aead.GcmKey
import crypto.aead.GcmParameters
import crypto.aead.Variant
import crypto.util.ByteSeq
import di.Container
import di.instance.InstanceSource
import di.naming.ClassNames
import di.qualifier.QualifierKey
import di.resolution.ResolveParams
import graph.Dependency
import graph.Task
import guard.Monitor
import hashing.HashingConstants
import hashing.OpenHashMap
import hooks.Hook
import imaging.bitmap.BitmapConfigs
import imaging.bitmap.DiagnosticLog
import imaging.bitmap.HardwareBitmapPolicy
import imaging.bitmap.HardwareBitmaps
import imaging.config.LoaderConfig
import imaging.core.ExtraLookup
import imaging.core.ExtraValues
import imaging.core.ImageEngine
import imaging.request.DecodeOptions
import imaging.request.LoadRequest
import imaging.request.OptionsFactory
import imaging.request.RequestExtras
import imaging.request.TransformationExtras
import imaging.size.ImageSize
import imaging.target.ViewTarget
import layout.buckets.NodeBucket
import layout.tree.DepthSortedNodes
import layout.tree.PassKind
import layout.tree.TreeNode
import locale.LocaleEntry
import locale.LocaleSet
import locale.LocaleSource
import timber.log.Timber
import net.Url
import net.UrlBuilder
import refs.ValueRef
import registry.EntryList
import schema.ProtoSet
import server.call.Call
import server.engine.EngineCall
import server.http.Headers
import server.http.Parameters
import server.http.RequestCookies
import server.http.StatusCode
import server.request.EngineRequest
import server.request.RequestOrigin
import server.request.RequestPipeline
import server.response.EngineResponse
import server.response.ResponseHeaders
import server.response.ResponsePipeline
import speech.ListenState
import state.ObservableValue
import subtitle.SubtitleLook
import subtitle.SubtitleSettings
import threads.MainThread
import threads.ThreadIds
import threads.ThreadValueMap
import tmdb.model.MatchCandidate
import tmdb.model.ShowDetails
import tmdb.TmdbApi
import types.Classifier
import urls.UrlLog
import urls.UrlLogMessage
import util.MapUtils
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.text.Normalizer
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass

/**
 * Shared holder whose meaning of [first], [second] and [third] depends on [kind].
 */
class Holder : Component, OptionsFactory, LocaleSource, Hook, EngineRequest, EngineResponse {

    /**
     * Set once by whichever constructor ran. Apart from call(), no method reads it, so the caller
     * must pick methods that match the constructor it used.
     */
    val kind: Int
    /**
     * The meaning of first, second and third is fixed per constructor. Several methods also
     * overwrite them later: set and applyStyle write third, and locales writes first and second.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /**
     * Sets kind only and leaves all three slots null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the three views in order; the root group is not kept.
     */
    constructor(root: ViewGroup, firstView: View, secondView: View, thirdView: View, kind: Int) {
        this.kind = kind
        first = firstView
        second = secondView
        third = thirdView
    }

    /**
     * Generic form that stores the three values exactly as given.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Stores the listening status and the start and stop callbacks; no method in this class reads
     * these three slots.
     */
    constructor(status: ListenState, startListening: () -> Unit, stopListening: () -> Unit) {
        kind = 24
        first = status
        second = startListening
        third = stopListening
    }

    /**
     * Parses a server address typed by a user into the ordered URL set kept in second. The
     * LinkedHashSet keeps insertion order and drops duplicates.
     */
    constructor(input: String) {
        kind = 10
        first = input
        val urls: MutableSet<Url> = LinkedHashSet()
        second = urls
        third = androidx.compose.ui.text.android.w_2(this)
        // A parse failure surfaces as IllegalArgumentException; it is logged with message code 1,
        // and the set keeps whatever was added before the failure, which here means it stays
        // empty.
        try {
            UrlLog.logger.debug(UrlLogMessage(this, 0))
            // Blank or whitespace-only input yields an empty set and no parsing.
            if (!input.isBlank()) {
                if (!input.startsWith("http://") && !input.startsWith("https://")) {
                    val withScheme = "http://" + input
                    val builder = UrlBuilder()
                    builder.parse(null, withScheme)
                    urls.add(builder.build())
                } else {
                    val builder = UrlBuilder()
                    builder.parse(null, input)
                    urls.add(builder.build())
                }
            }
        } catch (e: IllegalArgumentException) {
            UrlLog.logger.warn(e, UrlLogMessage(this, 1))
        }
    }

    /**
     * Sequel resolver. The regex in third is shared by seasonNumberOf, normalizeTitle and
     * resolveSequel. It is case-insensitive and anchored at the end, and it needs whitespace
     * before the marker, so "Coast ii" yields "ii" in group 1 while "CoastII" yields no match.
     */
    constructor(api: TmdbApi, fetcher: DetailFetcher) {
        kind = 2
        first = api
        second = fetcher
        // Trailing sequel marker: roman numeral or digit 2-5
        third = Regex("(?i)\\s+(III|II|IV|V|[2-5])$")
    }

    /**
     * Turning off embedded styles and font sizes means the cue styling inside the subtitle track
     * cannot override what applyStyle sets. The third slot stays null, so the first applyStyle
     * call always applies.
     */
    constructor(view: SubtitleView, typeface: Typeface?) {
        kind = 20
        first = view
        second = typeface
        view.setApplyEmbeddedStyles(false)
        view.setApplyEmbeddedFontSizes(false)
    }

    /**
     * Keeps the ref, the proto set and the entry list in the three slots; the list argument is not
     * stored.
     */
    constructor(ref: ValueRef, protoSet: ProtoSet, entries: EntryList, list: ArrayList<*>) {
        kind = 25
        first = ref
        second = protoSet
        third = entries
    }

    /**
     * Stores the catalog and its config and starts third as an empty concurrent map.
     */
    constructor(catalog: Catalog, catalogConfig: CatalogConfig) {
        kind = 22
        first = catalog
        second = catalogConfig
        third = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Image options factory. Third must behave as a HardwareBitmapPolicy, because toOptions and
     * adjustOptions cast it that way. Hardware bitmaps exist only from API 26. For example, SDK 25
     * or a disabled HardwareBitmaps flag takes the false branch, SDK 26 or 27 gets a ValueHolder
     * wrapping the log, and SDK 28 and later take the true branch.
     */
    constructor(engine: ImageEngine, config: LoaderConfig, log: DiagnosticLog) {
        kind = 1
        first = engine
        second = log
        val sdk = Build.VERSION.SDK_INT
        third = if (sdk >= 26 && !HardwareBitmaps.disabled) {
            if (sdk != 26 && sdk != 27) androidx.media3.container.s_2(true) else ValueHolder(24, log)
        } else {
            androidx.media3.container.s_2(false)
        }
    }

    /**
     * Stores the layout, the destination view and the overlay view; the view parameter is not
     * kept.
     */
    constructor(layout: RelativeLayout, view: ComposeView, destinationView: DestinationFragmentView, overlayView: ComposeView) {
        kind = 12
        first = layout
        second = destinationView
        third = overlayView
    }

    /**
     * Dependency lookup. Second maps string keys of the form className:qualifierValue:scope to
     * instance sources, as built in resolveInstance. Third is a separate concurrent map.
     */
    constructor(container: Container) {
        kind = 4
        first = container
        second = ConcurrentHashMap<String, InstanceSource<*>>()
        third = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Request wrapper. Most request methods forward to the wrapped engineRequest in third, while
     * call() and requestPipeline() answer from first and second.
     */
    constructor(call: EngineCall, pipeline: RequestPipeline, engineRequest: EngineRequest) {
        kind = 26
        first = call
        second = pipeline
        third = engineRequest
    }

    /**
     * Editor helper. The InputMethodManager lookup runs on the first updateSelection call.
     * LazyThreadSafetyMode.NONE does no locking, so that first access should come from a single
     * thread such as the UI thread.
     */
    constructor(view: View) {
        kind = 0
        first = view
        second = lazy(LazyThreadSafetyMode.NONE) {
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        third = androidx.core.view.e_2(view, 2)
    }

    /**
     * Response wrapper, the counterpart of the request constructor: response queries and status
     * writes forward to third.
     */
    constructor(call: EngineCall, pipeline: ResponsePipeline, engineResponse: EngineResponse) {
        kind = 27
        first = call
        second = pipeline
        third = engineResponse
    }

    /**
     * Links a classifier and its type arguments to an optional enclosing holder, forming a chain
     * through third.
     */
    constructor(classifierDescriptor: Classifier, arguments: List<*>, parent: Holder?) {
        kind = 17
        first = classifierDescriptor
        second = arguments
        third = parent
    }

    /**
     * Takes a snapshot of the current value into second. hasChanged later compares against this
     * snapshot by identity and walks the parent chain held in third.
     */
    constructor(value: ObservableValue<*>, parent: Holder?) {
        kind = 8
        first = value
        third = parent
        second = value.value
    }

    /**
     * Builds empty storage for kinds that need no arguments. Any kind not listed here gets only an
     * OpenHashMap in first.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 6 is the locale cache; this Monitor is the lock that locales() synchronizes on.
            6 -> third = Monitor(19)
            9 -> {
                first = WeakHashMap<Any, Any>()
                second = WeakHashMap<Any, Any>()
                third = WeakHashMap<Any, Any>()
            }
            18 -> {
                // Kind 18 is the per-thread store. First holds an atomic reference to the current
                // thread map, second is a plain object used only as the lock in set(), and third
                // later holds the main thread's value.
                first = AtomicReference(ThreadIds.emptyMap)
                second = Any()
            }
            19 -> {
                // Kind 19 is the task graph. Register adds to first, process scans third as
                // pending tasks and moves each activated one into second, and fire walks second.
                first = ArrayList<Task>()
                second = ArrayList<Task>()
                third = ArrayList<Task>()
            }
            23 -> {
                // Kind 23 sets up three node buckets that track fills and that isQueued and
                // hasWork query.
                first = NodeBucket(4)
                second = NodeBucket(4)
                third = NodeBucket(4)
            }
            else -> {
                HashingConstants.emptyGroup
                first = OpenHashMap<Any, Any>()
            }
        }
    }

    /**
     * Alphabet picker. It builds a focusable popup 900 by 55 dp that holds a horizontal row of
     * letter buttons; first keeps the popup, second the scroll view and third the fragment.
     */
    constructor(fragment: BrowseGridFragment) {
        kind = 21
        third = fragment
        val width = Dimens.dp(fragment.d0(), 900)
        val height = Dimens.dp(fragment.d0(), 55)
        // Inflated with attachToRoot false, so the content frame supplies layout params, but the
        // view is not added to it; the popup hosts it instead.
        val rootView = fragment.layoutInflater.inflate(R.layout.popup_empty, fragment.binding.contentFrame as FrameLayout, false)
            ?: throw NullPointerException("rootView")
        val root = rootView as FrameLayout
        // A focusable popup takes key input, and outside touches dismiss it.
        val popup = PopupWindow(root, width, height, true).apply {
            isOutsideTouchable = true
            animationStyle = R.style.WindowAnimation_SlideTop
        }
        first = popup
        val context = fragment.d0()
        // The scroll view itself takes no focus and shows no scrollbar, so focus lands on the
        // letter buttons inside it.
        val av = AlphaScrollView(context, null, 0, 0).apply {
            scroller = Logger(26)
            isFocusable = false
            isFocusableInTouchMode = false
            isHorizontalScrollBarEnabled = false
        }
        val row = LinearLayout(context)
        val letters = androidx.work.impl.background.systemjob.c_2.h("#", av.resources.getString(R.string.byletter_letters))
        // One button per character of the list. Each click listener gets the scroll view and its
        // own letter.
        for (l in letters) {
            val inflated = LayoutInflater.from(context).inflate(R.layout.view_button_alpha_picker, av, false)
                ?: throw NullPointerException("rootView")
            val btn = (inflated as Button).apply {
                text = l.toString()
                setOnClickListener(AlphaClickListener(av, l))
            }
            row.addView(btn)
        }
        // The row must go into the scroll view before the scroll view is added to the popup root.
        av.addView(row)
        second = av
        // The selection callback is handed this holder, so it can reach the popup and the fragment
        // through the slots.
        av.onAlphaSelected = ActionCallback(26, this)
        root.addView(av)
    }

    /**
     * Returns true when the observed value is no longer the same object as the snapshot, or when
     * any ancestor reports a change. An equal but newly created value counts as changed. Only an
     * unchanged value whose parents are all unchanged, or which has no parent, gives false.
     */
    fun hasChanged(): Boolean {
        if ((first as ObservableValue<*>).value === second) {
            val parent = third as Holder?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * Derives decode options from a request. The requested config falls back to ARGB_8888 when it
     * does not fit the transformations or fails the hardware checks. RGB_565 is allowed only when
     * requested, with no transformations and a config other than ALPHA_8. The disk cache key is
     * left null. For example, a config outside transformationConfigs combined with one
     * transformation becomes ARGB_8888.
     */
    fun toOptions(request: LoadRequest, size: ImageSize): DecodeOptions {
        val context = request.context
        val scale = request.scale
        val precision = request.precision
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        val configKey = RequestExtras.bitmapConfig
        var config = ExtraLookup.fromRequest(request, configKey) as Bitmap.Config?
        val rgb565Key = RequestExtras.allowRgb565
        val allowRgb565 = ExtraLookup.fromRequest(request, rgb565Key) as Boolean
        val transformationsKey = TransformationExtras.transformations
        val validForTransformations = (ExtraLookup.fromRequest(request, transformationsKey) as List<*>).isEmpty() ||
            BitmapConfigs.transformationConfigs.contains(ExtraLookup.fromRequest(request, configKey) as Bitmap.Config?)
        val validForHardware = !androidx.media3.common.audio.e_2.o(ExtraLookup.fromRequest(request, configKey) as Bitmap.Config?) ||
            (isHardwareAllowed(request, ExtraLookup.fromRequest(request, configKey) as Bitmap.Config?) &&
                (third as HardwareBitmapPolicy).canUseHardware(size))
        if (!validForTransformations || !validForHardware) {
            config = Bitmap.Config.ARGB_8888
        }
        val rgb565 = allowRgb565 &&
            (ExtraLookup.fromRequest(request, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        // Request extras are added after the defaults, so the request's entries win on duplicate
        // keys.
        val values = (request.defaults.extras.data + request.extras.data).toMutableMap()
        // Only values that differ from the request's own are written into the map, and a null
        // config removes the key.
        if (config != ExtraLookup.fromRequest(request, configKey) as Bitmap.Config?) {
            if (config != null) {
                values[configKey] = config
            } else {
                values.remove(configKey)
            }
        }
        if (rgb565 != ExtraLookup.fromRequest(request, rgb565Key) as Boolean) {
            values[rgb565Key] = rgb565
        }
        val extras = ExtraValues(MapUtils.immutableCopy(values))
        return DecodeOptions(context, size, scale, precision, null, fileSystem, memoryCachePolicy, diskCachePolicy, networkCachePolicy, extras)
    }

    /**
     * Repairs a documentary episode whose season does not exist by finding a separate show for
     * that sequel, then remapping the episode to season 1 of it. Seasons 2 to 5 are the only ones
     * handled. Returns null when no show matches, when several match, or when every search fails.
     */
    suspend fun resolveSequel(path: String, info: EpisodeInfo, show: ShowDetails, language: String?): DetailMatch? {
        val season = info.season ?: return null
        val numeral = mapOf(2 to "II", 3 to "III", 4 to "IV", 5 to "V")[season] ?: return null
        // URLDecoder turns '+' into a space, so a literal plus is first escaped as %2B to survive
        // decoding. The query string is dropped. A malformed escape falls back to the raw path
        // without its query.
        val decoded = runCatching {
            URLDecoder.decode(path.substringBefore('?', path).replace("+", "%2B"), "UTF-8")
        }.getOrDefault(path.substringBefore('?', path))
        // Backslashes become '/', so Windows-style paths split the same way. For example,
        // /media/Show Name (YYYY)/S02E01.mkv gives the folder /media/Show Name (YYYY) and the
        // parent Show Name (YYYY); a path with no slash gives "" for both.
        val folder = decoded.replace('\\', '/').substringBeforeLast('/', "")
        val parent = folder.substringAfterLast('/', folder)
        var yearHint = info.year ?: YearHints.fromText(0, parent)
        Timber.i(
            "[DocSequel] invalid season tmdb=%d title=%s requested=S%dE%s available=%s yearHint=%s parent=%s",
            show.id, show.title, season, info.episode, show.seasons?.map { it.seasonNumber }, yearHint, parent
        )
        // Normalized keys for both titles; a candidate must reduce to one of these to count as the
        // same series.
        val titleKeys = listOfNotNull(show.title, show.originalTitle)
            .map { normalizeTitle(it) }
            .filter { !it.isBlank() }
            .toSet()
        // The show itself may already be the sequel, for example a show titled "X II" that has a
        // season 1. Since its id equals the original's, matchesSequel skips the later-year rule
        // when no hint is given. If the year is still missing, the show's release year is used.
        if (matchesSequel(this, yearHint, show, season, titleKeys, show)) {
            if (yearHint == null) {
                yearHint = show.releaseYear?.toIntOrNull()
            }
            return DetailMatch(info.copy(year = yearHint, season = 1), show)
        }
        // Builds queries from the original title first. The marker and a leading "the" are
        // stripped and the numeral is appended, so "The Blue Coast 2" becomes "Blue Coast II".
        // When both titles yield the same query, distinct keeps only one.
        val queries = listOfNotNull(show.originalTitle, show.title)
            .filter { !it.isBlank() }
            .map { title ->
                val trimmed = Normalizer.normalize(title, Normalizer.Form.NFKC).trim()
                val base = (third as Regex).replace(trimmed, "").trim()
                Regex("(?i)^the\\s+").replace(base, "") + " " + numeral
            }
            .distinct()
        // Queries are tried in order. Exactly one accepted show returns at once, and more than one
        // aborts the whole repair. Zero accepted shows, or a failed call, moves on to the next
        // query.
        for (query in queries) {
            try {
                val api = first as TmdbApi
                KeyStore.ready
                val apiKey = ApiKeys.forService("tmdb")
                // Only page 1 of the results is examined.
                val response = api.searchTv(apiKey, query, yearHint, language, 1)
                val matches = ArrayList<MatchCandidate>()
                for (candidate in response.results) {
                    // The original show is never its own sequel here. With a year hint, the
                    // candidate's first air year, taken from the first four characters, must equal
                    // the hint.
                    if (candidate.id == show.id) continue
                    if (yearHint != null) {
                        val year = candidate.firstAirDate?.take(4)?.toIntOrNull()
                        if (year != yearHint) continue
                    }
                    // A candidate qualifies when either of its names carries a marker equal to the
                    // requested season and normalizes to a known title key.
                    for (name in arrayOf(candidate.name, candidate.originalName).filterNotNull()) {
                        val number = seasonNumberOf(name) ?: continue
                        if (number == season && titleKeys.contains(normalizeTitle(name))) {
                            matches.add(candidate)
                            break
                        }
                    }
                }
                // Duplicates are removed by id, and at most three detail fetches are made per
                // query before the full details are checked again with matchesSequel.
                val details = matches.distinctBy { it.id }
                    .take(3)
                    .map { (second as DetailFetcher).fetchDetails(it.id, language) }
                val accepted = details.filter { matchesSequel(this, yearHint, show, season, titleKeys, it) }
                if (accepted.size == 1) {
                    val resolved = accepted.single()
                    Timber.i(
                        "[DocSequel] resolved oldTmdb=%d newTmdb=%d title=%s yearHint=%s resolvedYear=%s season=%d->1 episode=%s query=%s",
                        show.id, resolved.id, resolved.title, yearHint, resolved.releaseYear, season, info.episode, query
                    )
                    val year = yearHint ?: resolved.releaseYear?.toIntOrNull()
                    return DetailMatch(info.copy(year = year, season = 1), resolved)
                }
                if (accepted.size > 1) {
                    Timber.w(
                        "[DocSequel] ambiguous query=%s candidates=%s; reject automatic repair",
                        query, accepted.map { it.id }
                    )
                    return null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "[DocSequel] search failed query=%s yearHint=%s", query, yearHint)
            }
        }
        Timber.w(
            "[DocSequel] unresolved tmdb=%d requestedSeason=%d yearHint=%s; reject nonexistent season",
            show.id, season, yearHint
        )
        return null
    }

    /**
     * Looks up an instance by a string key built from the class name, the qualifier value ("" when
     * the qualifier is null) and the scope. For example, a null qualifier gives a key like
     * Name::scope. Returns null when no source is registered or when the source yields null.
     */
    @Throws(androidx.media3.exoplayer.audio.u_2::class)
    fun resolveInstance(qualifier: QualifierKey?, clazz: KClass<*>, scopeQualifier: QualifierKey, context: ResolveParams?): Any? {
        val builder = StringBuilder().append(ClassNames.nameOf(clazz)).append(':')
        val value = qualifier?.value ?: ""
        val key = builder.append(value).append(':').append(scopeQualifier).toString()
        @Suppress("UNCHECKED_CAST")
        val source = (second as ConcurrentHashMap<String, InstanceSource<*>>)[key]
        val instance = source?.get(context)
        if (instance == null) {
            return null
        }
        return instance
    }

    /** Activates pending tasks whose incoming dependencies are satisfied until nothing changes. */
    fun process() {
        @Suppress("UNCHECKED_CAST")
        val pending = third as ArrayList<Task>
        var changed: Boolean
        do {
            changed = false
            // Walks backwards so removeAt(index) shifts only entries already visited. A task whose
            // dependency activates later in the same pass waits for the next pass, which the
            // changed flag guarantees.
            for (index in pending.size - 1 downTo 0) {
                val task = pending[index]
                // State 1 marks a task as active; active tasks are left alone.
                if (task.state == 1) continue
                val incoming = task.incoming
                if (incoming != null) {
                    // A requiresAll task needs every incoming dependency satisfied, and any other
                    // task needs at least one. A task with no incoming list activates straight
                    // away.
                    if (task.requiresAll) {
                        if (incoming.any { it.state != 1 }) continue
                    } else {
                        if (incoming.none { it.state == 1 }) continue
                    }
                }
                task.state = 1
                task.activate()
                val outgoing = task.outgoing
                if (outgoing != null) {
                    for (dependency in outgoing) {
                        // On activation, only dependencies with no trigger and no condition are
                        // satisfied. A task that is not multiple satisfies just the first of them.
                        // The Dependency object is shared with the target's incoming list, so the
                        // target sees the new state.
                        if (dependency.trigger == null && dependency.condition == null) {
                            task.firedCount++
                            dependency.state = 1
                            if (!task.multiple) {
                                break
                            }
                        }
                    }
                }
                // Moving the task to second is what lets fire() find it later.
                pending.removeAt(index)
                @Suppress("UNCHECKED_CAST")
                (second as ArrayList<Task>).add(task)
                changed = true
            }
        } while (changed)
    }

    /**
     * Reads the trailing sequel marker as a number: "Blue Coast iii" gives 3, "Blue Coast 4" gives
     * 4, and "Blue Coast" gives null. NFKC first folds compatibility forms such as full-width
     * digits, so the regex can match them.
     */
    fun seasonNumberOf(title: String): Int? {
        val pattern = third as Regex
        val normalized = Normalizer.normalize(title, Normalizer.Form.NFKC)
        val token = pattern.find(normalized.trim())?.groupValues?.get(1) ?: return null
        val upper = token.uppercase(Locale.ROOT)
        return mapOf("II" to 2, "III" to 3, "IV" to 4, "V" to 5)[upper] ?: upper.toIntOrNull()
    }

    /**
     * The main thread writes third directly, without locking. Other threads write under the lock
     * on second: an existing slot for the thread is overwritten in place, otherwise the map
     * returned by with() replaces the reference that get() reads without locking.
     */
    fun set(value: Any?) {
        val thread = ThreadIds.current()
        if (thread == MainThread.id) {
            third = value
            return
        }
        synchronized(second!!) {
            @Suppress("UNCHECKED_CAST")
            val reference = first as AtomicReference<ThreadValueMap>
            val map = reference.get()
            val index = map.indexOf(thread)
            if (index >= 0) {
                map.values[index] = value
                return
            }
            reference.set(map.with(thread, value))
        }
    }

    /**
     * Rechecks options just before decoding. When the config passes the check and the policy
     * forbids hardware use off the main thread, the config becomes ARGB_8888 in a new options
     * object that keeps the disk cache key. Otherwise the same instance is returned unchanged.
     */
    fun adjustOptions(options: DecodeOptions): DecodeOptions {
        var extras = options.extras
        val configKey = RequestExtras.bitmapConfig
        val changed: Boolean
        if (androidx.media3.common.audio.e_2.o(ExtraLookup.fromOptions(options, configKey) as Bitmap.Config?) &&
            !(third as HardwareBitmapPolicy).canUseHardwareOffMain()
        ) {
            val values = extras.data.toMutableMap()
            val config: Bitmap.Config? = Bitmap.Config.ARGB_8888
            if (config != null) {
                values[configKey] = config
            } else {
                values.remove(configKey)
            }
            extras = ExtraValues(MapUtils.immutableCopy(values))
            changed = true
        } else {
            changed = false
        }
        if (changed) {
            return DecodeOptions(
                options.context, options.size, options.scale, options.precision, options.diskCacheKey,
                options.fileSystem, options.memoryCachePolicy, options.diskCachePolicy, options.networkCachePolicy, extras
            )
        }
        return options
    }

    /**
     * The first call triggers the InputMethodManager lookup stored lazily in second.
     */
    fun updateSelection(selectionStart: Int, selectionEnd: Int, compositionStart: Int, compositionEnd: Int) {
        @Suppress("UNCHECKED_CAST")
        (second as Lazy<InputMethodManager>).value
            .updateSelection(first as View, selectionStart, selectionEnd, compositionStart, compositionEnd)
    }

    /**
     * Request-side queries such as origin, cookies, headers and query parameters forward to the
     * wrapped request held in third.
     */
    override fun origin(): RequestOrigin {
        return (third as EngineRequest).origin()
    }

    override fun responseCookies(): ValueHolder {
        return (third as EngineResponse).responseCookies()
    }

    /**
     * Returns first for every kind, where both the request and the response wrappers store the
     * EngineCall.
     */
    override fun call(): Call {
        return when (kind) {
            26 -> first as EngineCall
            else -> first as EngineCall
        }
    }

    override fun requestPipeline(): RequestPipeline {
        return second as RequestPipeline
    }

    override fun cookies(): RequestCookies {
        return (third as EngineRequest).cookies()
    }

    override fun queryParameters(): Parameters {
        return (third as EngineRequest).queryParameters()
    }

    override fun receiveChannel(): io.ktor.utils.io.o_2 {
        return (third as EngineRequest).receiveChannel()
    }

    override fun status(): StatusCode? {
        return (third as EngineResponse).status()
    }

    override fun rawQueryParameters(): Parameters {
        return (third as EngineRequest).rawQueryParameters()
    }

    /**
     * Status writes go straight to the wrapped response; this holder keeps no status of its own.
     */
    override fun status(value: StatusCode) {
        (third as EngineResponse).status(value)
    }

    override fun isCommitted(): Boolean {
        return (third as EngineResponse).isCommitted()
    }

    /**
     * Files a node by pass ordinal. 0 goes to the first and third buckets, and 1 goes to the
     * second and third. For 2 and 3, a node with a lookahead root goes only to the third bucket,
     * otherwise only to the first or second bucket.
     */
    fun track(node: TreeNode, kind: PassKind) {
        val firstBucket = first as NodeBucket
        val secondBucket = second as NodeBucket
        val thirdBucket = third as NodeBucket
        when (kind.ordinal) {
            0 -> {
                firstBucket.insert(node)
                thirdBucket.insert(node)
            }
            1 -> {
                secondBucket.insert(node)
                thirdBucket.insert(node)
            }
            2 -> if (node.lookaheadRoot != null) thirdBucket.insert(node) else firstBucket.insert(node)
            3 -> if (node.lookaheadRoot != null) thirdBucket.insert(node) else secondBucket.insert(node)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Duplicates are ignored. The contains check is linear in the size of the list.
     */
    fun register(task: Task) {
        @Suppress("UNCHECKED_CAST")
        val list = first as ArrayList<Task>
        if (!list.contains(task)) {
            list.add(task)
        }
    }

    /**
     * Applies a look derived from the settings unless it equals the last one applied and force is
     * false. Third is updated before the view, so a repeated call with the same settings is
     * skipped. Window color 0 is fully transparent, and edge type 1 is
     * CaptionStyleCompat.EDGE_TYPE_OUTLINE.
     */
    fun applyStyle(settings: SubtitleSettings, reason: String?, force: Boolean) {
        val view = first as SubtitleView
        val look: SubtitleLook = kotlin.reflect.c0_2.W(settings)
        val bottomFraction = look.bottomPaddingFraction
        val textSizeFraction = look.textSizeFraction
        if (!force && look == third as SubtitleLook?) {
            Timber.d("[SubtitleStyle] skip unchanged reason=%s", reason)
            return
        }
        third = look
        view.setStyle(CaptionStyleCompat(look.foreground, look.background, 0, 1, look.edgeColor, second as Typeface?))
        view.setFractionalTextSize(textSizeFraction)
        view.setBottomPaddingFraction(bottomFraction)
        Timber.i(
            "[SubtitleStyle] apply reason=%s force=%s textSizeFraction=%.4f bottomFraction=%.3f edgeType=%d %s",
            reason, force, textSizeFraction, bottomFraction, 1, settings.summary()
        )
    }

    /** Lower-cased title without sequel marker, leading article, whitespace and punctuation. */
    fun normalizeTitle(title: String): String {
        val trimmed = Normalizer.normalize(title, Normalizer.Form.NFKC).trim()
        // The marker is stripped before lowercasing and the article after it, so "The Blue Coast
        // II" becomes "blue coast" and then "bluecoast". The marker needs a space before it, so
        // "Blue-Coast: II" also gives "bluecoast".
        val lower = (third as Regex).replace(trimmed, "").trim().lowercase(Locale.ROOT)
        val withoutArticle = Regex("^the\\s+").replace(lower, "")
        return Regex("[\\s\\p{Punct}]+").replace(withoutArticle, "")
    }

    /**
     * Checks run in a fixed order: parameters and key material present, then key size equal to the
     * material's byte count, then an ID present exactly when the variant needs one. The prefix is
     * 5 bytes: a marker byte (0 for the CRUNCHY variant, 1 for the TINK variant) followed by the
     * ID in big-endian order, so ID 7 with EAX_TINK gives 01 00 00 00 07.
     */
    @Throws(GeneralSecurityException::class)
    fun buildEaxKey(): EaxKey {
        val parameters = first as EaxParameters?
        if (parameters != null) {
            val keyMaterial = second as ValueHolder?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != (keyMaterial.value as ByteSeq).bytes.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.variant
                val noPrefix = Variant.EAX_NO_PREFIX
                if (variant != noPrefix && (third as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (third as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant == noPrefix) {
                    ByteSeq.copyFrom(ByteArray(0))
                } else if (variant == Variant.EAX_CRUNCHY) {
                    ByteSeq.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                } else {
                    if (variant != Variant.EAX_TINK) {
                        throw IllegalStateException("Unknown AesEaxParameters.Variant: " + (first as EaxParameters).variant)
                    }
                    ByteSeq.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                }
                return EaxKey()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Follows the same validation order and prefix layout as buildEaxKey, using the GCM variants.
     */
    @Throws(GeneralSecurityException::class)
    fun buildGcmKey(): GcmKey {
        val parameters = first as GcmParameters?
        if (parameters != null) {
            val keyMaterial = second as ValueHolder?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != (keyMaterial.value as ByteSeq).bytes.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.variant
                val noPrefix = Variant.GCM_NO_PREFIX
                if (variant != noPrefix && (third as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (third as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant == noPrefix) {
                    ByteSeq.copyFrom(ByteArray(0))
                } else if (variant == Variant.GCM_CRUNCHY) {
                    ByteSeq.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                } else {
                    if (variant != Variant.GCM_TINK) {
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: " + (first as GcmParameters).variant)
                    }
                    ByteSeq.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                }
                return GcmKey()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * True only when the node has a lookahead root and sits in the first or second bucket; the
     * third bucket is not consulted.
     */
    fun isQueued(node: TreeNode): Boolean {
        val noLookahead = node.lookaheadRoot == null
        val queued = ((first as NodeBucket).nodes as DepthSortedNodes).contains(node) ||
            ((second as NodeBucket).nodes as DepthSortedNodes).contains(node)
        return !noLookahead && queued
    }

    /**
     * For each activated task, marks unsatisfied outgoing dependencies whose trigger equals the
     * given one. A task that is not multiple takes part only if it has never fired, and it
     * releases one dependency at most. Process then activates any pending tasks that became ready.
     */
    fun fire(trigger: androidx.media3.container.a_2) {
        @Suppress("UNCHECKED_CAST")
        val done = second as ArrayList<Task>
        for (index in 0 until done.size) {
            val task = done[index]
            val outgoing = task.outgoing
            val multiple = task.multiple
            if (outgoing != null && (multiple || task.firedCount <= 0)) {
                for (dependency in outgoing) {
                    if (dependency.state != 1 && dependency.trigger == trigger) {
                        dependency.state = 1
                        task.firedCount++
                        if (!multiple) {
                            break
                        }
                    }
                }
            }
        }
        process()
    }

    /**
     * The main thread reads third. Other threads read the current map snapshot without locking. A
     * thread that never called set gets null, which cannot be told apart from a stored null.
     */
    fun get(): Any? {
        val thread = ThreadIds.current()
        if (thread == MainThread.id) {
            return third
        }
        @Suppress("UNCHECKED_CAST")
        val map = (first as AtomicReference<ThreadValueMap>).get()
        val index = map.indexOf(thread)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    /**
     * The cache is keyed on the identity of the default LocaleList, so an equal list returned as a
     * new object still triggers a rebuild. The return inside the synchronized block leaves the
     * whole method while the lock is held, publishing first and second together.
     */
    fun locales(): LocaleSet {
        val current = LocaleList.getDefault()
        val cached = synchronized(third as Monitor) {
            val existing = second as LocaleSet?
            if (existing == null || current !== first) {
                val size = current.size()
                val entries = ArrayList<LocaleEntry>(size)
                for (index in 0 until size) {
                    entries.add(LocaleEntry(current.get(index)))
                }
                val result = LocaleSet(entries)
                first = current
                second = result
                return result
            }
            existing
        }
        return cached
    }

    /**
     * True when any of the three buckets still holds a node.
     */
    fun hasWork(): Boolean {
        return !(((first as NodeBucket).nodes as DepthSortedNodes).isEmpty() &&
            ((third as NodeBucket).nodes as DepthSortedNodes).isEmpty() &&
            ((second as NodeBucket).nodes as DepthSortedNodes).isEmpty())
    }

    /**
     * Response-side queries forward to the wrapped response in third, and the pipeline comes from
     * second.
     */
    override fun responseHeaders(): ResponseHeaders {
        return (third as EngineResponse).responseHeaders()
    }

    override fun headers(): Headers {
        return (third as EngineRequest).headers()
    }

    override fun responsePipeline(): ResponsePipeline {
        return second as ResponsePipeline
    }

    companion object {
        @JvmStatic
        fun isMissingSeason(info: EpisodeInfo, show: ShowDetails): Boolean {
            val season = info.season ?: return false
            if (season <= 1 || !isDocumentary(show)) {
                return false
            }
            val seasons = show.seasons?.takeIf { it.isNotEmpty() }
            if (seasons != null) {
                return seasons.none { it.seasonNumber == season }
            }
            val count = show.numberOfSeasons
            return count != null && season > count.toInt()
        }

        @JvmStatic
        fun matchesSequel(
            holder: Holder,
            yearHint: Int?,
            original: ShowDetails,
            season: Int,
            titleKeys: Set<String>,
            candidate: ShowDetails
        ): Boolean {
            if (!isDocumentary(candidate)) {
                return false
            }
            val year = candidate.releaseYear?.toIntOrNull() ?: return false
            if (yearHint != null) {
                if (year != yearHint) {
                    return false
                }
            } else if (candidate.id != original.id) {
                val originalYear = original.releaseYear?.toIntOrNull() ?: return false
                if (year <= originalYear) {
                    return false
                }
            }
            for (name in listOfNotNull(candidate.title, candidate.originalTitle)) {
                val number = holder.seasonNumberOf(name)
                if (number == null || number != season || !titleKeys.contains(holder.normalizeTitle(name))) {
                    continue
                }
                val seasons = candidate.seasons
                return if (seasons != null) {
                    seasons.any { it.seasonNumber == 1 }
                } else {
                    candidate.numberOfSeasons == 1
                }
            }
            return false
        }

        /** Prefers https and known media-server ports. */
        @JvmStatic
        fun preferenceScore(url: Url): Int {
            val port = url.port
            var score = if (url.isHttps()) 5 else -5
            if (port == 8096) {
                score += 2
            } else if (port == 8920) {
                score--
            }
            if (url.isHttps() && port == 443) {
                score += 3
            }
            return if (!url.isHttps() && port == 80) score + 3 else score
        }

        @JvmStatic
        fun link(source: Task, target: Task, trigger: androidx.media3.container.a_2) {
            val dependency = Dependency(source, target, trigger)
            target.addIncoming(dependency)
            source.addOutgoing(dependency)
        }

        @JvmStatic
        fun findLifecycle(request: LoadRequest): Lifecycle? {
            val target = request.target
            var context: Context = if (target is ViewTarget) target.view.context else request.context
            while (context !is LifecycleOwner) {
                if (context !is ContextWrapper) {
                    return null
                }
                context = context.baseContext
            }
            return (context as LifecycleOwner).lifecycle
        }

        @JvmStatic
        fun isHardwareAllowed(request: LoadRequest, config: Bitmap.Config?): Boolean {
            if (androidx.media3.common.audio.e_2.o(config)) {
                if (ExtraLookup.fromRequest(request, RequestExtras.allowHardware) as Boolean) {
                    val target = request.target
                    if (target !is ViewTarget) {
                        return true
                    }
                    val view = target.view
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        /** TMDB genre 99 is documentary. */
        @JvmStatic
        fun isDocumentary(show: ShowDetails): Boolean {
            val genres = show.genres
            if (genres != null && genres.isNotEmpty() && genres.any { it.id == 99 }) {
                return true
            }
            return show.type.equals("Documentary", ignoreCase = true)
        }
    }
}
