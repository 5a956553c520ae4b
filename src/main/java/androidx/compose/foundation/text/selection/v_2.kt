/*
 * Requests text classifications for a range of text, caches the latest one in the state held in g,
 * and uses that cache to add classification items to a menu. a, b and c return early for empty
 * text or when b3.u0_2.c(range) holds; otherwise they pass a t_2 built from this and an s_2 or u_2
 * block to wm.i0_2.x together with a. The companion d reads and writes the cache only between
 * e.e(frame) and e.f(null), calls classifyText between those two windows, and saves its locals in
 * an r_2 frame so it can resume after either e.e call. e reads the same cache without waiting,
 * through tryLock.
 */
package androidx.compose.foundation.text.selection

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import app.compose.runtime.w2_2

class v_2(
    @JvmField val a: gj.j_2,
    @JvmField val b: Context,
    @JvmField val c: a0_2,
    @JvmField val d: h3.b_2?,
) : q_2 {
    @JvmField var f: TextClassifier? = null
    @JvmField val e: gn.c_2 = gn.c_2()
    /**
     * Holds the cached d1_2, or null until d first stores one; e reads it, and d both checks and
     * replaces it.
     */
    @JvmField val g: w2_2 = b1.m_2.o(null)
    /**
     * Passed unchanged as the first argument of every p0.h_2 item built in e.
     */
    @JvmField val h: Any = Any()

    /**
     * a and c have the same body; both return COROUTINE_SUSPENDED when x parks and Unit otherwise,
     * discarding any other value x returns.
     */
    override fun a(text: String, range: Long, continuation: h1_2): Any? {
        val length = text.length
        val unit = aj.a1_2.a
        val outcome: Any?
        if (length == 0 || b3.u0_2.c(range)) {
            outcome = unit
        } else {
            val block = s_2(range, this, null, text)
            val guarded = t_2(this, block, null)
            outcome = wm.i0_2.x(a, guarded, continuation)
        }
        if (outcome === hj.a_2.COROUTINE_SUSPENDED) {
            return outcome
        }
        return unit
    }

    /**
     * Unlike a and c, returns null for the early exit and passes x's outcome through unchanged.
     */
    override fun b(sequence: CharSequence, range: Long, continuation: n1_2): Any? {
        if (sequence.length == 0 || b3.u0_2.c(range)) {
            return null
        }
        val block = u_2(range, this, null, sequence)
        val guarded = t_2(this, block, null)
        return wm.i0_2.x(a, guarded, continuation)
    }

    override fun c(text: String, range: Long, continuation: v0_2): Any? {
        val length = text.length
        val unit = aj.a1_2.a
        val outcome: Any?
        if (length == 0 || b3.u0_2.c(range)) {
            outcome = unit
        } else {
            val block = s_2(range, this, null, text)
            val guarded = t_2(this, block, null)
            outcome = wm.i0_2.x(a, guarded, continuation)
        }
        if (outcome === hj.a_2.COROUTINE_SUSPENDED) {
            return outcome
        }
        return unit
    }

    fun e(menuBuilder: o0.a_2, text: String, range: Long, onBuild: ag.n0_2) {
        val mutex = this.e
        // tryLock does not wait, so when it fails the cache is skipped and the menu is built
        // without classification items.
        val locked = mutex.tryLock()
        var classification: TextClassification? = null
        // Only a cached classification for the same text and range is used.
        if (locked) {
            val cached = g.getValue() as d1_2?
            classification = if (cached != null && b3.u0_2.b(range, cached.b) && text == cached.a) cached.c else null
            mutex.f(null)
        }
        if (classification == null) {
            onBuild.invoke(menuBuilder)
            return
        }
        // With actions, the item for action 0 goes before onBuild's items; without actions, a
        // single item with index -1 is added only if there is an icon or label and also an intent
        // or click listener.
        val empty = classification.actions.isEmpty()
        val lock = h
        if (!empty) {
            menuBuilder.a.a(p0.h_2(lock, classification, 0))
        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
            (classification.intent != null || classification.onClickListener != null)
        ) {
            menuBuilder.a.a(p0.h_2(lock, classification, -1))
        }
        onBuild.invoke(menuBuilder)
        val actions = classification.actions
        val size = actions.size
        // Index 0 was added above, so this adds actions 1 onward after onBuild; 3 actions give
        // item 0, then onBuild's items, then items 1 and 2.
        for (index in 0 until size) {
            if (index > 0) {
                menuBuilder.a.a(p0.h_2(lock, classification, index))
            }
        }
    }

    /**
     * Uses the a of each entry in d.i when d is set, and otherwise the a of the first entry in
     * h3.d_2.a.l().i.
     */
    fun f(): LocaleList {
        val localeList = this.d
        if (localeList != null) {
            val locales = (localeList.i as List<h3.a_2>).map { it.a }
            return LocaleList(*locales.toTypedArray())
        }
        return LocaleList((h3.d_2.a.l().i.get(0) as h3.a_2).a)
    }

    companion object {
        // Classifies the text within the range and caches the result, unless the cache already holds it.
        @JvmStatic
        fun d(classifierHost: v_2, text: CharSequence, range: Long, classifier: TextClassifier, continuation: ij.c_2): Any? {
            val state = classifierHost.g
            var mutex = classifierHost.e
            // A frame whose E has the sign bit set is being resumed and is reused with the bit
            // cleared, so Int.MIN_VALUE + 2 becomes label 2; otherwise a new r_2 wraps the
            // caller's continuation.
            val frame = if (continuation is r_2 && (continuation.E and Int.MIN_VALUE) != 0) {
                continuation.E = continuation.E - Int.MIN_VALUE
                continuation
            } else {
                r_2(classifierHost, continuation)
            }
            val outcome = frame.C
            val suspended = hj.a_2.COROUTINE_SUSPENDED
            val label = frame.E
            val unit = aj.a1_2.a
            val classification: TextClassification
            val currentText: CharSequence
            var currentRange = range
            // Label 2 resumes after the second e.e call, restoring the saved text, range and
            // classification and going straight to the cache write.
            if (label == 2) {
                currentRange = frame.B
                mutex = frame.A
                classification = frame.z as TextClassification
                currentText = frame.i
                dc.e_2.W(outcome)
            } else {
                val lockedMutex: gn.a_2
                val currentClassifier: TextClassifier
                if (label == 1) {
                    currentRange = frame.B
                    lockedMutex = frame.A
                    currentClassifier = frame.z as TextClassifier
                    currentText = frame.i
                    dc.e_2.W(outcome)
                } else if (label == 0) {
                    dc.e_2.W(outcome)
                    currentText = text
                    // Locals are saved into the frame before e.e so that a resumption at label 1
                    // can restore them.
                    frame.i = text
                    currentClassifier = classifier
                    frame.z = classifier
                    frame.A = mutex
                    frame.B = range
                    frame.E = 1
                    if (mutex.e(frame) === suspended) {
                        return suspended
                    }
                    lockedMutex = mutex
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The finally calls f(null) on both the early cache-hit return and the miss path.
                try {
                    val cached = state.getValue() as d1_2?
                    if (cached != null) {
                        x_2.a
                        if (b3.u0_2.b(currentRange, cached.b) && currentText == cached.a) {
                            return unit
                        }
                    }
                } finally {
                    lockedMutex.f(null)
                }
                val start = b3.u0_2.f(currentRange)
                val end = b3.u0_2.e(currentRange)
                // classifyText runs after f(null) and before the next e.e, so the cache can change
                // meanwhile; the later write replaces whatever it then holds.
                classification = currentClassifier.classifyText(
                    TextClassification.Request.Builder(currentText, start, end)
                        .setDefaultLocales(classifierHost.f())
                        .build()
                )
                frame.i = currentText
                frame.z = classification
                frame.A = mutex
                frame.B = currentRange
                frame.E = 2
                if (mutex.e(frame) === suspended) {
                    return suspended
                }
            }
            // The new d1_2 replaces the cache without re-checking it, and f(null) in the finally
            // runs even if setValue throws.
            try {
                state.setValue(d1_2(currentText, currentRange, classification))
            } finally {
                mutex.f(null)
            }
            return unit
        }
    }
}
