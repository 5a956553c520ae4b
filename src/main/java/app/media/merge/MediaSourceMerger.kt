/*
 * Acts as a flow collector whose e method switches on type and keeps each variant's state in three
 * untyped slots. Each constructor fills the slots in its own order, so a slot's name does not tell
 * what it holds: the type-3 constructor puts the downstream collector in fetcher and the previous
 * value in authService. Variants 0, 3, 4 and 5 forward values downstream, variant 1 publishes a
 * Boolean, variant 2 prunes two maps to one active key, and every other type goes to zm.b_2.c.
 */
package app.media.merge

import app.media.source.SourceGroup
import app.util.AppUtils
import app.media.internal.g3_2
import app.media.internal.k2_2
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.io.Serializable
import kotlin.collections.s_2
import kotlin.text.t_2
import uj.b0_2
import uj.d0_2
import app.animation2.u1_2
import v5.c_2
import app.tasks2.o1_2
import ym.g_2
import ym.i_2
import ym.n_2

/**
 * Flow collector whose behaviour is chosen by [type]; the other three slots hold
 * whatever state the chosen variant works with.
 */
public class MediaSourceMerger : i_2<Any?> {
    @JvmField
    public val type: Int

    @JvmField
    public val fetchedMediaMap: Any?

    @JvmField
    public val fetcher: Any?

    @JvmField
    public val authService: Any?

    public constructor(fetchedMediaMap: Serializable, fetcher: i_2<Any?>, authService: Any?, type: Int) {
        this.type = type
        this.fetchedMediaMap = fetchedMediaMap
        this.fetcher = fetcher
        this.authService = authService
    }

    public constructor(fetcher: Any?, fetchedMediaMap: Any?, authService: Any?, type: Int) {
        this.type = type
        this.fetcher = fetcher
        this.fetchedMediaMap = fetchedMediaMap
        this.authService = authService
    }

    public constructor(distinct: g_2<Any?>, previous: d0_2<Any?>, downstream: i_2<Any?>) {
        this.type = 3
        this.fetchedMediaMap = distinct
        this.authService = previous
        this.fetcher = downstream
    }

    /**
     * Sets type 6, which e handles in its else branch; fetchedMediaMap is derived from the context
     * and authService wraps the downstream collector.
     */
    public constructor(downstream: i_2<Any?>, context: fj.j_2) {
        this.type = 6
        this.fetcher = context
        this.fetchedMediaMap = bn.x_2.b(context)
        this.authService = o1_2(downstream, null, 26)
    }

    override suspend fun e(value: Any?) {
        when (type) {
            0 -> {
                val downstream = fetcher as i_2<Any?>
                val mediaSources = fetchedMediaMap as LinkedHashMap<Any?, MediaSourceEntity>
                val remoteFetcher = authService as RemoteMediaFetcher
                // A group whose sourceId has no entry in mediaSources adds nothing, so the merged
                // list can be shorter than the input and is emitted once as a whole.
                val merged = (value as List<SourceGroup>).flatMap { group ->
                    val entity = mediaSources[group.sourceId]
                    entity?.let {
                        AppUtils.toMediaSourceInfos(
                            group.content,
                            it,
                            t_2.X0(remoteFetcher.uploader.lookup(it.id))
                        )
                    }.orEmpty()
                }
                downstream.e(merged)
            }

            1 -> {
                val enabled = value as Boolean
                val state = fetchedMediaMap as u1_2
                (fetcher as g3_2<Boolean>).value = enabled &&
                    ((authService as k2_2<*>).value as (Any?, Any?) -> Boolean)(state.a.e1(), state.d.value)
            }

            2 -> {
                val current = (fetcher as u1_2).d
                // The !! throws when the current value is null, and entries are compared against
                // this class-and-key pair.
                val active = Pair(current.value!!::class, (current.value as c_2).key)
                val entries = fetchedMediaMap as o1.z_2
                for (entry in s_2.B0(entries.B)) {
                    if (entry != active) {
                        entries.remove(entry)
                    }
                }
                // Walks the map's slot groups and deletes every key other than the active one.
                val weights = authService as s.z_2
                val metadata = weights.a
                // Metadata of size 0 or 1 gives a negative lastIndex, so the walk is skipped.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For group below lastIndex the inverted difference is non-negative
                            // and gives 8; at group == lastIndex, 0.inv() is -1, ushr 31 gives 1,
                            // so 7 slots.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (offset in 0 until slotCount) {
                                // Only bytes with the high bit clear are checked against the
                                // active key.
                                if ((slot and 0xffL) < 128L) {
                                    val index = (group shl 3) + offset
                                    if (weights.b[index] != active) {
                                        weights.e--
                                        val slots = weights.a
                                        val capacity = weights.d
                                        val word = index shr 3
                                        val shift = (index and 7) shl 3
                                        val updated = (slots[word] and (255L shl shift).inv()) or (254L shl shift)
                                        slots[word] = updated
                                        // The same word is also written at a second position; for
                                        // index 3 and capacity 15, ((3 - 7) and 15) + 7 = 19, and
                                        // 19 shr 3 gives word 2.
                                        slots[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated
                                        weights.b[index] = null
                                    }
                                }
                                slot = slot shr 8
                            }
                            // Only the last group has 7 slots, so this ends the walk there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            }

            3 -> {
                val previous = authService as d0_2<Any?>
                val distinct = fetchedMediaMap as g_2<Any?>
                val old = previous.i
                // While previous still holds the zm.b_2.b sentinel, the first value is always
                // emitted; later ones only when distinct.A reports them unequal to the last
                // emitted value.
                if (old === zm.b_2.b || !distinct.A(old, value)) {
                    previous.i = value
                    (fetcher as i_2<Any?>).e(value)
                }
            }

            4 -> {
                val passed = fetchedMediaMap as uj.z_2
                val downstream = fetcher as i_2<Any?>
                // Once a value has failed the predicate, the predicate is no longer called; with x
                // < 3 and inputs 1, 2, 5, 1, only 5 and 1 are emitted.
                if (passed.i) {
                    downstream.e(value)
                } else if (!(authService as suspend (Any?) -> Boolean)(value)) {
                    passed.i = true
                    downstream.e(value)
                }
            }

            5 -> {
                val downstream = fetcher as i_2<Any?>
                val consumed = fetchedMediaMap as b0_2
                // The counter is raised before the test, so a counter starting at 0 sends even the
                // first value to n_2.d.
                if (++consumed.i >= 1) {
                    n_2.d(downstream, value, authService)
                } else {
                    downstream.e(value)
                }
            }

            else -> {
                zm.b_2.c(fetcher as fj.j_2, value, fetchedMediaMap, authService as o1_2)
            }
        }
    }
}
