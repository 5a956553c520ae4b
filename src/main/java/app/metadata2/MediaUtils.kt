package app.metadata2

import android.os.Build
import android.os.Process

/**
 * Process-wide facts about the mpv runtime, probed once by PlayerEngineSwitcher and read by
 * MpvBackend: the device tier that asks for constrained decoding, and why mpv can't run here
 * (the native library failed to load, or the GPU's video output is too old). A null reason means
 * nothing has ruled mpv out.
 */
object MediaUtils {
    /** Set once the device probe has run in this process. */
    @JvmField
    var cachedFlag: Boolean = false

    /** Why the video output can't be used (e.g. "gles=2.0"), or null. */
    @JvmField
    var voLibName: String? = null

    /** Constrained device tier (e.g. "32bit+mem<3G"), or null on a normal device. */
    @JvmField
    var processTier: String? = null

    /** Why the native mpv library is unavailable (the failure's class name), or null. */
    @JvmField
    var nativeLibName: String? = null

    /**
     * Written from its caller (DispatchRunnable kind 8, the mpv frame-drop sample): the smallest video size, in pixels,
     * that mpv was found too slow for in this process; 0 while none was.
     */
    @JvmField
    var cachedTimestamp: Long = 0L

    @JvmStatic
    val isArm64Process: Boolean
        get() = Build.VERSION.SDK_INT >= 23 && Process.is64Bit() && "arm64-v8a" in Build.SUPPORTED_64_BIT_ABIS

    /** The reasons that rule mpv out, joined, or null when there are none. */
    @JvmStatic
    fun describeNativeLibrary(): String? =
        listOfNotNull(nativeLibName?.let { "native=$it" }, voLibName?.let { "vo=$it" })
            .joinToString(" ")
            .ifEmpty { null }

    /** The process's ABI and tier, for log lines. */
    @JvmStatic
    fun describeProcess(): String =
        "abi=${Build.SUPPORTED_ABIS.joinToString(",")} arm64Process=$isArm64Process tier=${processTier ?: "normal"}"

    /**
     * The play queue of a playback manager, under the name the media session's Java code
     * (app/session SessionPlayer, SessionServiceImpl) calls it by in this merged holder.
     */
    @JvmStatic
    fun requireService(manager: player.PlayerManager): app.playback.queue.PlaybackQueue = manager.queue
}
