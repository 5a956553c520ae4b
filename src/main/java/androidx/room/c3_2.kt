/*
 * Holds two unrelated coroutine bodies, chosen by z and resumable through the shared spill fields.
 * Kind 0 walks an array of v0_2 entries in order and, for some ordinals, suspends on d3_2 helpers,
 * passing each entry's index. Kind 1 builds one discover page: it fetches two source lists in
 * parallel, ranks each, merges and sorts them, and computes the total page count. Every body
 * follows the same protocol: store locals and a label, call the suspending function, and restore
 * the locals on resume.
 */
package androidx.room

import com.garretec.tv.ui.browsing.discover.DiscoverRanking
import com.garretec.tv.ui.browsing.discover.DiscoverRankingLoader
import com.garretec.tv.ui.browsing.discover.DiscoverRankingPage
import com.garretec.tv.ui.browsing.discover.FetchDiscoverPages

// z selects the block: 0 walks the v0_2 entries, 1 loads and merges a discover page.
class c3_2 : ij.j_2, uj.p_2 {
    /**
     * In kind 0 the next position; in kind 1 the clamped page number.
     */
    @JvmField
    var A: Int = 0

    /**
     * Saved loop index in kind 0; saved offset in kind 1.
     */
    @JvmField
    var B: Int = 0

    /**
     * Element count in kind 0; the resume label in kind 1.
     */
    @JvmField
    var C: Int = 0

    @JvmField
    var E: Any? = null

    @JvmField
    var G: Any? = null

    @JvmField
    val z: Int

    /**
     * Resume label in kind 0; the page requested by the caller in kind 1.
     */
    @JvmField
    var D: Int = 0

    @JvmField
    val H: Any?

    @JvmField
    var I: Any? = null

    @JvmField
    val J: Any?

    @JvmField
    var F: Any? = null

    constructor(
        page: Int,
        loader: DiscoverRankingLoader,
        ranking: DiscoverRanking,
        item: String,
        completion: gj.d_2?
    ) : super(2, completion) {
        z = 1
        D = page
        H = loader
        I = ranking
        J = item
    }

    /**
     * Creates a fresh instance for the given receiver and starts it with the unit value.
     */
    override fun C(o: Any?, o1: Any?): Any? {
        when (z) {
            0 -> return (create(o as q2_2, o1 as gj.d_2) as c3_2).invokeSuspend(aj.a1_2.a)
            else -> return (create(o as wm.f0_2, o1 as gj.d_2) as c3_2).invokeSuspend(aj.a1_2.a)
        }
    }

    override fun create(o: Any?, completion: gj.d_2): gj.d_2 {
        when (z) {
            // The kind-0 copy does not keep the receiver o, because that body never reads it.
            0 -> return c3_2(F as Array<v0_2>, H as d3_2, J as s2, completion)
            else -> {
                val continuation = c3_2(
                    D,
                    H as DiscoverRankingLoader,
                    I as DiscoverRanking,
                    J as String,
                    completion
                )
                // Kind 1 keeps the coroutine scope here so it can launch the two fetch jobs.
                continuation.G = o
                return continuation
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (z) {
            0 -> {
                val suspended = hj.a_2.COROUTINE_SUSPENDED
                val label = D
                var index = 0
                val count: Int
                var position: Int
                val target: s2
                val owner: d3_2
                val kinds: Array<v0_2>
                // On resume, the locals come back from the spill fields.
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    count = C
                    val resumedIndex = B
                    position = A
                    target = I as s2
                    owner = G as d3_2
                    kinds = E as Array<v0_2>
                    dc.e_2.W(o)
                    // The entry at the saved index already ran before suspending, so the walk
                    // continues with the next one.
                    index = resumedIndex + 1
                } else {
                    dc.e_2.W(o)
                    kinds = F as Array<v0_2>
                    owner = H as d3_2
                    target = J as s2
                    count = kinds.size
                    position = 0
                }
                while (index < count) {
                    val kind = kinds[index]
                    val next = position + 1
                    val ordinal = kind.ordinal
                    // Ordinal 0 makes no call and only advances; ordinal 1 calls d3_2.c and
                    // ordinal 2 calls d3_2.d. Position always equals the entry's index.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // Any ordinal above 2 throws.
                                throw aj.s_2()
                            }
                            // Every local is spilled and the label set before the call, because
                            // returning COROUTINE_SUSPENDED abandons this frame.
                            E = kinds
                            G = owner
                            I = target
                            A = next
                            B = index
                            C = count
                            D = 2
                            if (d3_2.d(owner, target, position, this) === suspended) {
                                return suspended
                            }
                        } else {
                            E = kinds
                            G = owner
                            I = target
                            A = next
                            B = index
                            C = count
                            D = 1
                            if (d3_2.c(owner, target, position, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    position = next
                    index++
                }
                return aj.a1_2.a
            }
            else -> {
                val loader = H as DiscoverRankingLoader
                val ranking = I as DiscoverRanking
                val scope = G as wm.f0_2?
                val suspended = hj.a_2.COROUTINE_SUSPENDED
                val label = C
                var offset: Int
                var page: Int
                val firstPages: List<*>
                val secondResult: Any?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    offset = B
                    page = A
                    firstPages = F as List<*>
                    dc.e_2.W(o)
                    secondResult = o
                } else {
                    val secondJob: wm.l0_2
                    val firstResult: Any?
                    if (label != 0) {
                        offset = B
                        page = A
                        secondJob = E as wm.m0_2
                        dc.e_2.W(o)
                        firstResult = o
                    } else {
                        dc.e_2.W(o)
                        val feature = mg.d_2.a
                        val provider = mg.k0_2.a("tmdb")
                        page = D
                        // Pages below 1 are clamped to 1. Each page spans 20 items, so page 3
                        // starts at offset 40.
                        if (page < 1) {
                            page = 1
                        }
                        offset = (page - 1) * 20
                        // Both source lists are fetched in parallel.
                        val firstJob = wm.i0_2.e(
                            scope!!,
                            null,
                            FetchDiscoverPages(page, loader, provider, J as String, null, 0),
                            3
                        )
                        secondJob = wm.i0_2.e(
                            scope,
                            null,
                            FetchDiscoverPages(page, loader, provider, J as String, null, 1),
                            3
                        )
                        // The scope is not needed once both jobs have started, so its slot is
                        // cleared.
                        G = null
                        E = secondJob
                        A = page
                        B = offset
                        C = 1
                        // Awaits the first job while the second keeps running. The second job is
                        // saved in E so it can be awaited after a resume.
                        firstResult = firstJob.v(this)
                        if (firstResult === suspended) {
                            return suspended
                        }
                    }
                    firstPages = firstResult as List<*>
                    G = null
                    E = null
                    F = firstPages
                    A = page
                    B = offset
                    C = 2
                    // F holds the first result so it survives suspension while the second job is
                    // awaited.
                    secondResult = secondJob.F0(this)
                    if (secondResult === suspended) {
                        return suspended
                    }
                }
                val secondPages = secondResult as List<*>
                val firstItems = ArrayList<Any?>()
                // Appends every item from each response of the first list into one flat list.
                for (response in firstPages) {
                    kotlin.collections.r_2.G(firstItems, (response as yb.o0_2).b())
                }
                // The first list is ranked with false and the second with true; the two rankings
                // are then concatenated.
                val rankedFirst = loader.rankItems(ranking, firstItems, false)
                val secondItems = ArrayList<Any?>()
                for (response in secondPages) {
                    kotlin.collections.r_2.G(secondItems, (response as yb.o0_2).b())
                }
                val merged = kotlin.collections.r_2.l0(
                    rankedFirst,
                    loader.rankItems(ranking, secondItems, true)
                )
                val baseComparator = androidx.constraintlayout.core.h_2(4)
                val comparator = com.google.android.material.button.c_2(1, baseComparator)
                val sorted = kotlin.collections.r_2.w0(merged, com.google.android.material.button.c_2(2, comparator))
                // Totals come only from the first response of each list, and an empty list counts
                // as 0.
                val firstPage = kotlin.collections.r_2.d0(firstPages) as yb.o0_2?
                val firstTotal = if (firstPage != null) firstPage.d() else 0
                val secondPage = kotlin.collections.r_2.d0(secondPages) as yb.o0_2?
                val secondTotal = if (secondPage != null) secondPage.d() else 0
                val totalResults = firstTotal + secondTotal
                // Rounds up to whole pages of 20, with at least 1. For example, 45 results give
                // (45 + 19) / 20 = 3 pages, and 0 results give 1.
                val totalPages = Math.max(1, (totalResults + 19) / 20)
                val logger = qw.c_2.a
                logger.f(
                    "[DiscoverRanking][L2] documentary mixed page=%d sourcePages=%d merged=%d totalResults=%d totalPages=%d",
                    page,
                    page,
                    sorted.size,
                    totalResults,
                    totalPages
                )
                // The returned page receives the sorted merged list cut with offset and size 20.
                return DiscoverRankingPage(
                    ranking,
                    page,
                    totalPages,
                    kotlin.collections.r_2.x0(kotlin.collections.r_2.P(offset, sorted), 20)
                )
            }
        }
    }

    /**
     * Kind 0. The entry array, owner and target are kept in F, H and J until the first run spills
     * them.
     */
    constructor(kinds: Array<v0_2>, owner: d3_2, target: s2, completion: gj.d_2?) : super(2, completion) {
        z = 0
        F = kinds
        H = owner
        J = target
    }
}
