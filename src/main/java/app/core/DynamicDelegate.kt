/*
 * Holds an integer kind tag and two untyped slots, first and second, which each constructor fills
 * according to the kind it sets. The rate-limit methods expect first to be an ArrayList of
 * millisecond timestamps and second a non-null lock object. The plain Int constructor's default
 * branch sets up exactly that shape.
 */
package app.core

import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import jsonconfig.JsonConfigLambda
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class DynamicDelegate {
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    constructor(locale: Locale) {
        this.kind = 25
        this.first = locale
        // The locale's short month names go into second, while first keeps the locale itself.
        this.second = DateFormatSymbols.getInstance(locale).shortMonths
        // Two-digit labels for every day of the month
        val calendar = Calendar.getInstance(locale)
        val min = calendar.getMinimum(5)
        val max = calendar.getMaximum(5)
        arrayOfNulls<String>(max - min + 1).forEachIndexed { i, _ ->
            String.format("%02d", min + i)
        }
    }

    constructor(layout: ConstraintLayout, view: TextView, scrollView: ScrollView) {
        this.kind = 13
        this.first = view
        this.second = scrollView
    }

    constructor(i: Int) {
        this.kind = i
        when (i) {
            18 -> {
                val list = Collections.EMPTY_LIST
                this.first = list
                this.second = list
            }
            19 -> {
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(5L, unit)
                builder.readTimeout(8L, unit)
                builder.writeTimeout(8L, unit)
                val client = builder.build()
                val factory = Json(builderAction = JsonConfigLambda(14))
                this.first = client
                this.second = factory
            }
            22 -> {
                this.first = LinkedHashMap<String, String>()
                this.second = ""
            }
            else -> {
                // Any kind other than 18, 19 or 22 gets an empty list and a fresh lock object, the
                // shape canSendRequest and recordRequest cast to.
                this.first = ArrayList<Any?>()
                this.second = Any()
            }
        }
    }

    constructor(i: Int, obj: Any?) {
        this.kind = i
        this.first = obj
    }

    constructor(i: Int, obj: Any?, obj2: Any?) {
        this.kind = i
        this.first = obj
        this.second = obj2
    }

    /**
     * Only the kind is set, so both slots stay null.
     */
    constructor(i: Int, z: Boolean) {
        this.kind = i
    }

    constructor(list: ArrayList<Int>, list2: ArrayList<Float>) {
        this.kind = 16
        val size = list.size
        this.first = IntArray(size)
        this.second = FloatArray(size)
        // Copies the lists pairwise by index; list2 needs at least list.size elements or an
        // IndexOutOfBoundsException is thrown.
        for (i in 0 until size) {
            (this.first as IntArray)[i] = list[i]
            (this.second as FloatArray)[i] = list2[i]
        }
    }

    constructor(startColor: Int, endColor: Int) {
        this.kind = 16
        this.first = intArrayOf(startColor, endColor)
        this.second = floatArrayOf(0.0f, 1.0f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        this.kind = 16
        this.first = intArrayOf(startColor, centerColor, endColor)
        this.second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(map: LinkedHashMap<String, String>, path: String) {
        this.kind = 21
        this.first = map
        this.second = path
    }

    /**
     * Sliding one-minute window: with 60 timestamps newer than now minus 60000 ms it returns
     * false, and with 59 it returns true. Entries older than the cutoff are dropped on each call.
     */
    fun canSendRequest(): Boolean {
        val cutoff = System.currentTimeMillis() - 60000
        val allowed: Boolean
        // Pruning and counting share one lock with recordRequest, so an add cannot land between
        // them; a null second throws here.
        synchronized(this.second!!) {
            (this.first as ArrayList<Long>).removeAll { it < cutoff }
            allowed = (this.first as ArrayList<*>).size < 60
        }
        return allowed
    }

    /**
     * Appends without checking the limit, so callers must ask canSendRequest first; the two locked
     * sections are separate.
     */
    fun recordRequest() {
        synchronized(this.second!!) {
            (this.first as ArrayList<Long>).add(System.currentTimeMillis())
        }
    }

}
