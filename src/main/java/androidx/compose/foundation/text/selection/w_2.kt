/*
 * Classifies selected text through a lazily obtained platform TextClassifier and keeps the last
 * result as Compose state. Requests switch to context a and run through u_2, which shares the
 * classifier under mutex e. The companion d then classifies and stores text, range and result in
 * g. Later, e reads g without waiting and places classification actions around the menu items
 * onBuild adds. f supplies the locales sent with each request.
 */
package androidx.compose.foundation.text.selection

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList

internal class w_2(
    val a: CoroutineContext,
    val b: Context,
    val c: a0_2,
    val d: ComposeLocaleList?
) : q_2 {

    /**
     * Written by u_2 while it holds e, and replaced once it reports destroyed.
     */
    var f: TextClassifier? = null

    /**
     * Guards both the cached classifier f and the stored result g.
     */
    val e: Mutex = Mutex()

    /**
     * Holds the text, range and TextClassification from the latest d call.
     */
    val g: MutableState<e1_2?> = mutableStateOf(null)

    /**
     * One shared object passed to every p0.h_2 item that e creates.
     */
    val h: Any = Any()

    override suspend fun b(text: CharSequence, range: TextRange): TextRange? {
        // Empty text or a collapsed range (start equals end) gives null without reaching the
        // classifier.
        return if (text.isEmpty() || range.collapsed) {
            null
        } else {
            v_2(range, this, text).let { job ->
                withContext(a) {
                    u_2(this@w_2) { job.invoke(this) }.invoke()
                }
            }
        }
    }

    override suspend fun a(text: String, range: TextRange) {
        if (text.isEmpty() || range.collapsed) {
            return
        }
        withContext(a) {
            u_2(this@w_2) { w_2.d(this@w_2, text, range, this) }.invoke()
        }
    }

    override suspend fun c(text: String, range: TextRange) {
        if (text.isEmpty() || range.collapsed) {
            return
        }
        withContext(a) {
            u_2(this@w_2) { w_2.d(this@w_2, text, range, this) }.invoke()
        }
    }

    fun e(builder: o0.a_2, text: String, range: TextRange, onBuild: af.q_2) {
        var classification: TextClassification? = null
        // tryLock keeps this non-suspending function from waiting; while d or u_2 holds e, the
        // stored result is ignored and only onBuild's items are added.
        if (e.tryLock()) {
            val currentState = g.value
            // The stored result counts only when both the range and the text match exactly.
            if (currentState != null && range == currentState.b && text == currentState.a) {
                classification = currentState.c
            }
            e.unlock()
        }
        if (classification == null) {
            onBuild.invoke(builder)
        } else {
            val actions = classification.getActions()
            if (actions.isEmpty().not()) {
                // Index 0 places the first action before the items onBuild adds.
                builder.a.a(p0.h_2(h, classification, 0))
            } else if ((classification.getIcon() != null || !TextUtils.isEmpty(classification.getLabel()))
                && (classification.getIntent() != null || classification.getOnClickListener() != null)
            ) {
                // The -1 index is used when there are no actions but the result has an icon or
                // label together with an intent or click listener.
                builder.a.a(p0.h_2(h, classification, -1))
            }
            onBuild.invoke(builder)
            // Add remaining actions to the menu.
            for (i in 0 until actions.size) {
                // Index 0 was added earlier, so three actions add indices 1 and 2 here.
                if (i > 0) {
                    builder.a.a(p0.h_2(h, classification, i))
                }
            }
        }
    }

    fun f(): LocaleList {
        // A given list d is converted entry by entry in order; otherwise only the first entry of
        // the current Compose list is used.
        val loc = d
        return if (loc != null) {
            val locArray = loc.localeList
            val localeList = ArrayList<java.util.Locale>(locArray.size)
            for (item in locArray) {
                localeList.add(item.platformLocale)
            }
            LocaleList(*localeList.toTypedArray<java.util.Locale>())
        } else {
            val appLocales = ComposeLocaleList.current
            // Indexing with [0] requires the current list to be non-empty.
            val defaultLoc = appLocales.localeList[0]
            LocaleList(defaultLoc.platformLocale)
        }
    }

    companion object {
        @JvmStatic
        suspend fun d(helper: w_2, text: CharSequence, range: TextRange, classifier: TextClassifier) {
            // The lock is released before classifyText, so a slow call never blocks e; if two
            // calls overlap, the later write to g wins.
            helper.e.withLock {
                val currentState = helper.g.value
                // Skip classification when the stored result already covers this text and range.
                if (currentState != null && range == currentState.b && text == currentState.a) {
                    // This return leaves d entirely, and withLock still releases the mutex.
                    return
                }
            }
            val request = TextClassification.Request.Builder(text, range.start, range.end)
                .setDefaultLocales(helper.f())
                .build()
            val textClassification = classifier.classifyText(request)
            helper.e.withLock {
                // Storing text and range with the result lets e and later d calls recognise the
                // same selection.
                helper.g.value = e1_2(text, range, textClassification)
            }
        }
    }
}
