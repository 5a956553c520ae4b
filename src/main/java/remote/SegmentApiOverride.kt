package remote

/**
 * The setting that points the segment lookup ([SegmentApi]) at another address: the system property [PROPERTY], a
 * base URL ending in '/'. Unset, as on a device, the lookup keeps the fixed address its Koin definition names. The
 * tests and the start command set it to the segment stand-in on loopback (stubs/test/stubs/SegmentApiStub).
 */
object SegmentApiOverride {
    const val PROPERTY = "garretec.segment.api"

    @JvmStatic
    fun baseUrl(fixed: String): String = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: fixed
}
