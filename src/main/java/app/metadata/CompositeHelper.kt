/*
 * Holds three untyped slots that serve three unrelated jobs, chosen by the constructor. As a task
 * graph, first, second and extra hold the pending, completed and waiting TaskNode lists. fire
 * marks matching edges on completed nodes and then calls runReady, which moves ready waiting nodes
 * into completed. As a subtitle styler, first is the SubtitleView, second is the Typeface and
 * extra caches the last applied render params. As a TMDB sequel resolver, first is the service,
 * second is a detail fetcher and extra is the sequel-suffix Regex shared by normalizeTitle,
 * parseSeasonNumber and resolveSequel.
 */
package app.metadata

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.LocaleList
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import app.media5.StringResources
import app.media5.FileNameParser
import app.media5.ParsedInfo
import app.nav.SubtitleAppearanceSettings
import app.nav.SubtitleRenderParams
import app.server.ServerEndpoint
import app.subtitle.SubtitleStyleMapper
import app.tasks.TaskEdge
import app.tasks.TaskNode
import tmdb.TmdbService
import tmdb.TmdbTvDetail
import app.scrape.Match
import java.lang.reflect.Method
import java.net.URLDecoder
import java.text.Normalizer
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.reflect.KClass

// Shared holder: the meaning of the three slots depends on the constructor that filled them.
class CompositeHelper {
    /**
     * Every accessor casts these slots without checks, so calling a method from the wrong role
     * throws ClassCastException.
     */
    var first: Any? = null
    var second: Any? = null
    var extra: Any? = null

    /**
     * The group argument is ignored; only the three views are kept.
     */
    constructor(group: ViewGroup?, view: View?, view1: View?, view2: View?) {
        first = view
        second = view1
        extra = view2
    }

    constructor(first: Any?, second: Any?, extra: Any?) {
        this.first = first
        this.second = second
        this.extra = extra
    }

    /**
     * The fetcher may be null, but resolveSequel applies !! to it once a search returns matches.
     */
    constructor(service: TmdbService, task: (suspend (Int, String?) -> TmdbTvDetail)?) {
        first = service
        second = task
        // Case-insensitive trailing sequel marker: II–V or a digit 2–5, as a separate word after
        // whitespace. "Planet Earth II" loses " II". "Planet Earth 3" loses " 3".
        extra = "(?i)\\s+(III|II|IV|V|[2-5])$".toRegex()
    }

    /**
     * Leaves every slot null, so the task-graph lists must be assigned before addPending, fire or
     * runReady.
     */
    constructor()

    /**
     * Uses contains (equality, linear scan), so adding the same node twice keeps a single entry.
     */
    fun addPending(node: TaskNode) {
        @Suppress("UNCHECKED_CAST")
        val nodes = first as ArrayList<TaskNode>
        if (!nodes.contains(node)) {
            nodes.add(node)
        }
    }

    /**
     * Skips the view update when the mapped params equal the last applied ones, unless force is
     * set.
     */
    fun applySubtitleStyle(settings: SubtitleAppearanceSettings, reason: String?, force: Boolean) {
        val subtitleView = first as SubtitleView
        val params = SubtitleStyleMapper.toRenderParams(settings)
        val bottomFraction = params.bottomPaddingFraction
        val textSizeFraction = params.textSizeFraction
        // On the first call extra is null, so the comparison fails and the style is always
        // applied.
        if (!force && params == extra as SubtitleRenderParams?) {
            timber.log.Timber.d("[SubtitleStyle] skip unchanged reason=%s", reason)
            return
        }
        extra = params
        // Window colour 0 is fully transparent and edge type 1 is CaptionStyleCompat's outline
        // edge; the log below hard-codes the same 1.
        subtitleView.setStyle(
            CaptionStyleCompat(
                params.foregroundColor,
                params.backgroundColor,
                0,
                1,
                params.edgeColor,
                second as Typeface?,
            )
        )
        subtitleView.setFractionalTextSize(textSizeFraction)
        subtitleView.setBottomPaddingFraction(bottomFraction)
        timber.log.Timber.i(
            "[SubtitleStyle] apply reason=%s force=%s textSizeFraction=%.4f bottomFraction=%.3f edgeType=%d %s",
            reason, force, textSizeFraction, bottomFraction, 1, settings.toLogString(),
        )
    }

    /**
     * Example: "The Blue Planet II" has " II" stripped, becomes "the blue planet", drops the
     * leading "the ", then loses spaces and ASCII punctuation, giving "blueplanet".
     */
    fun normalizeTitle(title: String): String =
        java.text.Normalizer.normalize(title, java.text.Normalizer.Form.NFKC)
            .trim()
            .replace(extra as Regex, "")
            .trim()
            .lowercase()
            .let { Pattern.compile("^the\\s+").matcher(it).replaceAll("") }
            .let { Pattern.compile("[\\s\\p{Punct}]+").matcher(it).replaceAll("") }

    /**
     * Only nodes already in the completed list can fire; edges match the trigger by identity
     * (===), not equals.
     */
    fun fire(trigger: Any?) {
        @Suppress("UNCHECKED_CAST")
        val completed = second as ArrayList<TaskNode>
        for (index in 0 until completed.size) {
            val node = completed[index]
            val outgoing = node.outgoing
            val fireAll = node.fireAll
            // A node without fireAll fires at most one edge in total, here or in runReady; fireAll
            // nodes fire every matching edge.
            if (outgoing != null && (fireAll || node.firedCount <= 0)) {
                for (edge in outgoing) {
                    if (edge.state != 1 && edge.trigger === trigger) {
                        edge.state = 1
                        node.firedCount++
                        if (!fireAll) {
                            break
                        }
                    }
                }
            }
        }
        // Newly satisfied edges may unblock waiting nodes, so those are run straight away.
        runReady()
    }

    // Repairs a documentary whose requested season does not exist by looking for a sequel
    // series whose title carries the season number, mapping the episode to its season 1.
    suspend fun resolveSequel(
        path: String,
        info: ParsedInfo,
        details: TmdbTvDetail,
        language: String?,
    ): Match? {
        // Only seasons 2 to 5 can be repaired, because only they have a numeral here.
        val season = info.season ?: return null
        val numeral = mapOf(2 to "II", 3 to "III", 4 to "IV", 5 to "V")[season] ?: return null
        // Turning "+" into "%2B" keeps a literal plus instead of a space. A malformed escape makes
        // decode throw, and the raw path before '?' is used instead.
        val decodedPath = runCatching {
            URLDecoder.decode(path.substringBefore('?').replace("+", "%2B"), "UTF-8")
        }.getOrDefault(path.substringBefore('?'))
        // Takes the parent folder name, e.g. "/tv/Blue Planet (2017)/S02E01.mkv" gives "Blue
        // Planet (2017)"; a path with no slash gives "".
        val parentName = decodedPath.replace('\\', '/').substringBeforeLast('/', "").substringAfterLast('/')
        val yearHint = info.year ?: FileNameParser.extractYear(0, parentName)
        timber.log.Timber.i(
            "[DocSequel] invalid season tmdb=%d title=%s requested=S%dE%s available=%s yearHint=%s parent=%s",
            details.id, details.name, season, info.episode,
            details.seasons?.map { it.seasonNumber }, yearHint, parentName,
        )
        val titles = listOfNotNull(details.name, details.originalName)
            .map { normalizeTitle(it) }
            .filter { it.isNotBlank() }
            .toSet()
        // Checks the series itself first. Its id equals the candidate's, so without a year hint
        // the later-year test is skipped.
        if (isSequelCandidate(this, yearHint, details, season, titles, details)) {
            val resolvedYear = yearHint ?: details.firstAirYear?.toIntOrNull()
            // Keeps the same series, with season 1 and the resolved year.
            return Match(ParsedInfo.`copy$default`(info, null, resolvedYear, 1, null, false, null, null, null, 249), details)
        }
        // Example: original name "The Blue Planet", season 2, gives the query "Blue Planet II";
        // distinct drops the copy when name and original name match.
        val queries = listOfNotNull(details.originalName, details.name)
            .filter { it.isNotBlank() }
            .map { title ->
                val stripped = Normalizer.normalize(title, Normalizer.Form.NFKC)
                    .trim()
                    .replace(extra as Regex, "")
                    .trim()
                Pattern.compile("(?i)^the\\s+").matcher(stripped).replaceAll("") + " " + numeral
            }
            .distinct()
        for (query in queries) {
            try {
                // Asks for page 1 only, passing the year hint as a filter.
                val response = (first as TmdbService).searchTv(StringResources.getString("tmdb"), query, yearHint, language, 1)
                // Keeps results other than the original whose first-air year equals any hint, and
                // whose name carries the same season number and normalizes to an original title.
                val matches = response.results.filter { result ->
                    if (result.id == details.id) return@filter false
                    if (yearHint != null && result.firstAirDate?.take(4)?.toIntOrNull() != yearHint) {
                        return@filter false
                    }
                    listOfNotNull(result.name, result.originalName).any { name ->
                        val parsedSeason = parseSeasonNumber(name)
                        parsedSeason != null && parsedSeason == season && titles.contains(normalizeTitle(name))
                    }
                }
                // At most three distinct ids are fetched in full; a null fetcher raises an
                // exception that the generic catch logs.
                val fetched = matches
                    .distinctBy { it.id }
                    .take(3)
                    .map { (second as (suspend (Int, String?) -> TmdbTvDetail)?)!!(it.id, language) }
                // Re-checks each candidate with full details, including genre and a season 1.
                val candidates = fetched.filter { isSequelCandidate(this, yearHint, details, season, titles, it) }
                if (candidates.size == 1) {
                    val resolved = candidates.single()
                    timber.log.Timber.i(
                        "[DocSequel] resolved oldTmdb=%d newTmdb=%d title=%s yearHint=%s resolvedYear=%s season=%d->1 episode=%s query=%s",
                        details.id, resolved.id, resolved.name, yearHint, resolved.firstAirYear, season, info.episode, query,
                    )
                    val resolvedYear = yearHint ?: resolved.firstAirYear?.toIntOrNull()
                    return Match(ParsedInfo.`copy$default`(info, null, resolvedYear, 1, null, false, null, null, null, 249), resolved)
                }
                // Several candidates reject the repair outright instead of trying later queries;
                // zero candidates moves on to the next query.
                if (candidates.size > 1) {
                    timber.log.Timber.w(
                        "[DocSequel] ambiguous query=%s candidates=%s; reject automatic repair",
                        query, candidates.map { it.id },
                    )
                    return null
                }
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation is not logged and swallowed like a search
                // failure.
                throw e
            } catch (e: Exception) {
                timber.log.Timber.e(e, "[DocSequel] search failed query=%s yearHint=%s", query, yearHint)
            }
        }
        timber.log.Timber.w(
            "[DocSequel] unresolved tmdb=%d requestedSeason=%d yearHint=%s; reject nonexistent season",
            details.id, season, yearHint,
        )
        return null
    }

    // Runs every waiting node whose incoming edges are satisfied, repeating until nothing changes.
    fun runReady() {
        @Suppress("UNCHECKED_CAST")
        val waiting = extra as ArrayList<TaskNode>
        do {
            var progressed = false
            // Walks backwards so removeAt does not shift entries not yet visited. Nodes already in
            // state 1 are skipped and stay in the list.
            for (index in waiting.size - 1 downTo 0) {
                val node = waiting[index]
                if (node.state == 1) continue
                val incoming = node.incoming
                if (incoming != null) {
                    // A node without an incoming list is ready at once; otherwise requiresAll
                    // needs every edge set, else one is enough.
                    val ready = if (node.requiresAll) {
                        incoming.all { it.state == 1 }
                    } else {
                        incoming.any { it.state == 1 }
                    }
                    if (!ready) continue
                }
                // Marked before run so the node is never picked twice.
                node.state = 1
                node.run()
                val outgoing = node.outgoing
                if (outgoing != null) {
                    for (edge in outgoing) {
                        // Only edges with no trigger and no condition fire on completion;
                        // triggered edges wait for fire.
                        if (edge.trigger == null && edge.condition == null) {
                            node.firedCount++
                            edge.state = 1
                            if (!node.fireAll) {
                                break
                            }
                        }
                    }
                }
                waiting.removeAt(index)
                @Suppress("UNCHECKED_CAST")
                (second as ArrayList<TaskNode>).add(node)
                // Another sweep follows, because edges fired now may unblock nodes passed earlier
                // in this sweep.
                progressed = true
            }
        } while (progressed)
    }

    /**
     * Example: "Planet Earth iii" yields token "III", giving 3; "Frozen Planet 2" gives 2; a title
     * with no trailing marker gives null.
     */
    fun parseSeasonNumber(text: String): Int? {
        val match = (extra as Regex).find(java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFKC).trim()) ?: return null
        val token = match.groupValues[1].uppercase()
        val map = mapOf("II" to 2, "III" to 3, "IV" to 4, "V" to 5)
        return map[token] ?: token.toIntOrNull()
    }

    companion object {
        @JvmStatic
        fun connect(from: TaskNode, to: TaskNode, trigger: Any?) {
            val edge = TaskEdge(from, to, trigger)
            to.addIncoming(edge)
            from.addOutgoing(edge)
        }

        /**
         * True when any genre has id 99 or the type is "Documentary", ignoring case.
         */
        @JvmStatic
        fun isDocumentary(details: TmdbTvDetail): Boolean =
            details.genres?.any { it.id == 99 } == true ||
                details.type.equals("Documentary", ignoreCase = true)

        @JvmStatic
        fun shouldResolveSeason(info: ParsedInfo, details: TmdbTvDetail): Boolean {
            val seasonNum = info.season ?: return false
            if (seasonNum <= 1 || !isDocumentary(details)) return false
            val seasons = details.seasons?.takeIf { it.isNotEmpty() }
            if (seasons != null) {
                return seasons.none { it.seasonNumber == seasonNum }
            }
            val count = details.numberOfSeasons
            return count != null && seasonNum > count
        }

        @JvmStatic
        fun isSequelCandidate(
            helper: CompositeHelper,
            yearHint: Int?,
            original: TmdbTvDetail,
            season: Int,
            titles: Set<String>,
            candidate: TmdbTvDetail,
        ): Boolean {
            if (!isDocumentary(candidate)) return false
            val year = candidate.firstAirYear?.toIntOrNull() ?: return false
            if (yearHint != null) {
                if (year != yearHint) return false
            } else if (candidate.id != original.id) {
                val originalYear = original.firstAirYear?.toIntOrNull() ?: return false
                if (year <= originalYear) return false
            }
            val titleMatches = listOfNotNull(candidate.name, candidate.originalName).any { name ->
                val parsedSeason = helper.parseSeasonNumber(name)
                parsedSeason != null && parsedSeason == season && titles.contains(helper.normalizeTitle(name))
            }
            if (!titleMatches) return false
            val seasons = candidate.seasons
            return if (seasons != null) {
                seasons.any { it.seasonNumber == 1 }
            } else {
                candidate.numberOfSeasons == 1
            }
        }

        @JvmStatic
        fun scoreEndpoint(endpoint: ServerEndpoint): Int {
            val secure = endpoint.isHttps()
            val port = endpoint.port
            var score = if (secure) 5 else -5
            if (port == 8096) {
                score += 2
            } else if (port == 8920) {
                score--
            }
            if (endpoint.isHttps() && port == 443) {
                score += 3
            }
            return if (!endpoint.isHttps() && port == 80) score + 3 else score
        }
    }
}
