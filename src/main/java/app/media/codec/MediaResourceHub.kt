/*
 * Answers questions about the device's decoders by walking the codec list: whether any decoder
 * handles a MIME type, the largest width and height any decoder reports, and whether or how high a
 * profile's level is supported. For AVC and HEVC the highest level is then mapped through a
 * threshold table to a small number. The Context constructor prepares the state these queries
 * read: secondary holds a lazily built value cast to MediaCodecList, and tertiary and quaternary
 * hold the AVC and HEVC tables. Encoders are skipped in every query, as is any decoder whose
 * capabilities lookup throws IllegalArgumentException. The queries assume an instance from the
 * Context constructor, since they cast these fields to Lazy and List.
 */
package app.media.codec

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Size
import app.compose.DependencyFactory
import java.lang.reflect.Method
import app.task.TaskFunction

class MediaResourceHub {
    // Selects which of the roles this instance plays; set by each constructor.
    var kind: Int = 0
    /**
     * What these four fields hold depends on kind: with kind 0 they are the Context, the lazy
     * codec list, the AVC table and the HEVC table; with kind 1 they are the four Method arguments
     * in order.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null

    constructor(
        z1: Method?,
        method: Method?,
        method1: Method?,
        method2: Method?,
    ) {
        kind = 1
        primary = z1
        secondary = method
        tertiary = method1
        quaternary = method2
    }

    constructor(z1: Context?) {
        kind = 0

        primary = z1
        lazy(
            TaskFunction(
                3,
                this
            )
        )
        secondary = lazy(
            DependencyFactory(8)
        )

        // Each pair maps a reported level (first) to the value getMaxAvcLevel returns (second);
        // lookupLevel compares from the last entry backwards, so an entry wins only if no later
        // entry's first value is at or below the input.
        var levels = arrayOf(
            Pair(
                0x0002,
                9
            ),
            Pair(
                0x0001,
                10
            ),
            Pair(
                0x0004,
                11
            ),
            Pair(
                0x0008,
                12
            ),
            Pair(
                0x0010,
                13
            ),
            Pair(
                0x0020,
                20
            ),
            Pair(
                0x0040,
                21
            ),
            Pair(
                0x0080,
                22
            ),
            Pair(
                0x0100,
                30
            ),
            Pair(
                0x0200,
                31
            ),
            Pair(
                0x0400,
                32
            ),
            Pair(
                0x0800,
                40
            ),
            Pair(
                0x1000,
                41
            ),
            Pair(
                0x2000,
                42
            ),
            Pair(
                0x4000,
                50
            ),
            Pair(
                0x8000,
                51
            ),
            Pair(
                0x10000,
                52
            ),
        )
        this.tertiary = listOf(
            *levels
        )

        // HEVC thresholds, read the same way as the AVC table; here the first values rise, so the
        // highest threshold at or below the input wins.
        levels = arrayOf(
            Pair(1, 30),
            Pair(4, 60),
            Pair(16, 63),
            Pair(64, 90),
            Pair(256, 93),
            Pair(1024, 120),
            Pair(4096, 123),
            Pair(16384, 150),
            Pair(65536, 153),
            Pair(262144, 156),
            Pair(1048576, 180),
            Pair(4194304, 183),
            Pair(16777216, 186)
        )
        this.quaternary = listOf(*levels)
    }

    fun getMaxAvcLevel(i2: Int): Int {
        // Returns 0 when no AVC decoder lists profile i2, because the maximum stays 0 and every
        // table threshold is above 0.
        return lookupLevel(
            tertiary as List<Pair<Int, Int>>,
            getMaxProfileLevel(i2, "video/avc")
        )
    }

    fun getMaxProfileLevel(
        i2: Int,
        str: String,
    ): Int {
        val mediaCodecList = (
            secondary as Lazy<*>
            ).value as MediaCodecList
        // Starts at 0, so the result is 0 when no decoder handles str or none lists profile i2.
        var i3 = 0
        for (mediaCodecInfo in mediaCodecList.codecInfos) {
            if (!mediaCodecInfo.isEncoder) {
                // getCapabilitiesForType throws IllegalArgumentException for a decoder that does
                // not handle str; the catch skips just that decoder.
                try {
                    val supportedProfileLevels: Array<MediaCodecInfo.CodecProfileLevel> = mediaCodecInfo
                        .getCapabilitiesForType(str)
                        .profileLevels
                    for (codecProfileLevel in supportedProfileLevels) {
                        if (codecProfileLevel.profile == i2) {
                            i3 = Math.max(i3, codecProfileLevel.level)
                        }
                    }
                } catch (ignored: IllegalArgumentException) {
                }
            }
        }
        return i3
    }

    fun getMaxHevcLevel(i2: Int): Int {
        // Example: if the highest level any HEVC decoder reports for profile i2 is 300, the
        // backward walk passes 1024 and above and stops at 256, returning 93.
        return lookupLevel(
            quaternary as List<Pair<Int, Int>>,
            getMaxProfileLevel(i2, "video/hevc")
        )
    }

    fun getMaxResolution(str: String): Size {
        val mediaCodecList = (
            secondary as Lazy<*>
            ).value as MediaCodecList
        // Width and height are maximised separately, so they may come from different decoders and
        // the pair need not be a size any one decoder supports; with no match the result is 0x0.
        var i2 = 0
        var i3 = 0
        for (mediaCodecInfo in mediaCodecList.codecInfos) {
            if (!mediaCodecInfo.isEncoder) {
                try {
                    val videoCapabilities = mediaCodecInfo.getCapabilitiesForType(
                        str
                    ).videoCapabilities ?: continue
                        // A decoder missing video capabilities or either range is skipped by
                        // continue rather than ending the search.
                        val width = videoCapabilities.supportedWidths?.upper ?: continue
                        val height = videoCapabilities
                                .supportedHeights?.upper ?: continue
                        i2 = Math.max(i2, width)
                        i3 = Math.max(i3, height)
                } catch (ignored: IllegalArgumentException) {
                }
            }
        }
        timber.log.Timber.d(
            "Computed max resolution for %s: %dx%d", str,
            i2, i3
        )
        return Size(i2, i3)
    }

    public fun supportsMimeType(str: String): Boolean {
        val mediaCodecList: MediaCodecList =
            (secondary as Lazy<*>).value as MediaCodecList
        for (mediaCodecInfo in mediaCodecList.codecInfos) {
            if (!mediaCodecInfo.isEncoder) {
                // The comparison ignores case, and the first matching decoder ends the search with
                // true.
                for (str2 in mediaCodecInfo.supportedTypes) {
                    if (str2.equals(
                            str, true
                        )
                    ) {
                        timber.log.Timber
                            .i(
                                "found codec %s for mime %s",
                                mediaCodecInfo.name, str
                            )
                        return true
                    }
                }
            }
        }
        return false
    }

    public fun supportsProfileLevel(
        i2: Int,
        str: String, i3: Int,
    ): Boolean {
        val mediaCodecList: MediaCodecList =
            (secondary as Lazy<*>).value as MediaCodecList
        for (mediaCodecInfo in mediaCodecList.codecInfos) {
            val supportedProfileLevels: Array<MediaCodecInfo.CodecProfileLevel>
            if (!mediaCodecInfo.isEncoder) {
                try {
                    supportedProfileLevels = mediaCodecInfo
                        .getCapabilitiesForType(str)
                        .profileLevels
                    for (codecProfileLevel in supportedProfileLevels) {
                        if (codecProfileLevel.profile == i2) {
                            // For 3GPP, a reported level of 16 is skipped unless the queried level is at most 1.
                            if (str.equals("video/3gpp", ignoreCase = true)) {
                                val level = codecProfileLevel.level
                                if (level != i3 && level == 16 && i3 > 1) continue
                            }
                            // Any one decoder reporting profile i2 at or above level i3 is enough;
                            // for example, i3 = 0x0200 is met by a listed level of 0x0400.
                            if (codecProfileLevel.level >= i3) {
                                return true
                            }
                        }
                    }
                } catch (ignored: IllegalArgumentException) {
                }
            }
        }
        return false
    }

    public companion object {

        // Walks the table from the highest entry and returns the mapped value of the first entry not above n1.
        private fun lookupLevel(
            list: List<Pair<Int, Int>>,
            n1: Int,
        ): Int {
            var c: Pair<Int, Int>? = null
            val iterator: Iterator<Pair<Int, Int>> = list.asReversed().iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (n1 >= next.first) {
                    c = next
                    break
                }
            }
            // Falls back to 0 when the list is empty or n1 is below every threshold.
            return c?.second
                ?: 0
        }
    }
}
