/*
 * Only properties, observers and three commands are imitated; unlike libmpv, nothing is opened or
 * played, so time-pos moves only through loadfile and seek and never advances on its own.
 */
package dev.jdtech.mpv

import android.content.Context
import android.view.Surface

/**
 * Stand-in for the binding of mpv's native library (libmpv), which can't be had here. It has the
 * binding's shape (an instance made by [Companion.create], options, typed properties, commands,
 * property and log observers) and keeps the properties in a map: `loadfile` reports a started and
 * loaded file, `seek` moves `time-pos`, `stop` ends the file, set properties reach the observers
 * that watch them. Nothing is decoded or drawn.
 */
class MPVLib private constructor() {

    interface EventObserver {
        fun eventProperty(property: String)
        fun eventProperty(property: String, value: Long)
        fun eventProperty(property: String, value: Double)
        fun eventProperty(property: String, value: Boolean)
        fun eventProperty(property: String, value: String)
        fun event(eventId: Int)
    }

    interface LogObserver {
        fun logMessage(prefix: String, level: Int, text: String)
    }

    private val properties = LinkedHashMap<String, String>()
    private val observed = LinkedHashMap<String, Int>()
    private val observers = ArrayList<EventObserver>()
    private val logObservers = ArrayList<LogObserver>()
    private var initialized = false
    private var surface: Surface? = null

    fun addObserver(observer: EventObserver) { synchronized(observers) { observers.add(observer) } }
    fun removeObserver(observer: EventObserver) { synchronized(observers) { observers.remove(observer) } }
    fun addLogObserver(observer: LogObserver) { synchronized(logObservers) { logObservers.add(observer) } }
    fun removeLogObserver(observer: LogObserver) { synchronized(logObservers) { logObservers.remove(observer) } }

    /** Options are accepted before init only, as mpv does; a negative result is an error. */
    fun setOptionString(option: String, value: String): Int {
        if (initialized) return MPV_ERROR_INVALID_PARAMETER
        properties[option] = value
        return 0
    }

    fun init() {
        initialized = true
        properties.putIfAbsent("mpv-version", "mpv stand-in")
        properties.putIfAbsent("ffmpeg-version", "none")
        properties.putIfAbsent("pause", "no")
        properties.putIfAbsent("track-list/count", "0")
        log("cplayer", MPV_LOG_LEVEL_INFO, "stand-in binding: no native mpv library, nothing is decoded")
    }

    fun destroy() {
        initialized = false
        surface = null
        properties.clear()
        observed.clear()
        dispatchEvent(MPV_EVENT_SHUTDOWN)
    }

    fun attachSurface(surface: Surface) { this.surface = surface }
    fun detachSurface() { surface = null }

    fun command(cmd: Array<String>) {
        // Commands other than loadfile, seek and stop do nothing here, whereas mpv carries out
        // each command it knows.
        when (cmd.firstOrNull()) {
            "loadfile" -> {
                set("path", cmd.getOrElse(1) { "" })
                set("eof-reached", "no")
                set("time-pos", properties["start"]?.toDoubleOrNull()?.toString() ?: "0.0")
                dispatchEvent(MPV_EVENT_START_FILE)
                dispatchEvent(MPV_EVENT_FILE_LOADED)
                dispatchEvent(MPV_EVENT_PLAYBACK_RESTART)
            }
            "seek" -> {
                val target = cmd.getOrNull(1)?.toDoubleOrNull() ?: return
                val flags = cmd.getOrNull(2) ?: "relative"
                // Any flag beginning with absolute, absolute-percent included, takes the target as
                // seconds from zero, whereas mpv reads absolute-percent as a percentage of the
                // file.
                val base = if (flags.startsWith("absolute")) 0.0 else properties["time-pos"]?.toDoubleOrNull() ?: 0.0
                set("time-pos", (base + target).coerceAtLeast(0.0).toString())
                dispatchEvent(MPV_EVENT_PLAYBACK_RESTART)
            }
            "stop" -> {
                properties.remove("path")
                dispatchEvent(MPV_EVENT_END_FILE)
            }
            else -> Unit
        }
    }

    /**
     * Only the format is recorded, and no event comes until the property is next set, whereas mpv
     * reports the current value once observation starts.
     */
    fun observeProperty(property: String, format: Int) { observed[property] = format }

    fun getPropertyInt(property: String): Int? = properties[property]?.toDoubleOrNull()?.toInt()
    fun getPropertyDouble(property: String): Double? = properties[property]?.toDoubleOrNull()
    fun getPropertyBoolean(property: String): Boolean? = when (properties[property]) {
        "yes" -> true
        "no" -> false
        else -> null
    }
    fun getPropertyString(property: String): String? = properties[property]

    fun setPropertyInt(property: String, value: Int) = set(property, value.toString())
    fun setPropertyDouble(property: String, value: Double) = set(property, value.toString())
    fun setPropertyBoolean(property: String, value: Boolean) = set(property, if (value) "yes" else "no")
    fun setPropertyString(property: String, value: String) = set(property, value)

    private fun set(property: String, value: String) {
        properties[property] = value
        val format = observed[property] ?: return
        val targets = synchronized(observers) { observers.toList() }
        for (observer in targets) {
            when (format) {
                MPV_FORMAT_STRING -> observer.eventProperty(property, value)
                MPV_FORMAT_FLAG -> observer.eventProperty(property, value == "yes")
                MPV_FORMAT_INT64 -> value.toDoubleOrNull()?.let { observer.eventProperty(property, it.toLong()) }
                MPV_FORMAT_DOUBLE -> value.toDoubleOrNull()?.let { observer.eventProperty(property, it) }
                else -> observer.eventProperty(property)
            }
        }
    }

    private fun dispatchEvent(eventId: Int) {
        val targets = synchronized(observers) { observers.toList() }
        for (observer in targets) observer.event(eventId)
    }

    private fun log(prefix: String, level: Int, text: String) {
        val targets = synchronized(logObservers) { logObservers.toList() }
        for (observer in targets) observer.logMessage(prefix, level, text)
    }

    companion object {
        const val MPV_FORMAT_NONE = 0
        const val MPV_FORMAT_STRING = 1
        const val MPV_FORMAT_FLAG = 3
        const val MPV_FORMAT_INT64 = 4
        const val MPV_FORMAT_DOUBLE = 5
        const val MPV_EVENT_SHUTDOWN = 1
        const val MPV_EVENT_START_FILE = 6
        const val MPV_EVENT_END_FILE = 7
        const val MPV_EVENT_FILE_LOADED = 8
        const val MPV_EVENT_PLAYBACK_RESTART = 21
        const val MPV_LOG_LEVEL_INFO = 30
        const val MPV_ERROR_INVALID_PARAMETER = -4

        /** A fresh handle; null would mean mpv_create failed. */
        fun create(context: Context): MPVLib? = MPVLib()
    }
}
