package cloud.norriren

/**
 * Log labels of the details screens' version keys (written from its callers: the version switch in
 * app/home2/SwitchLambda and we/DetailListener log `forLog`, app/episodes' version panel and snapshot
 * collector log `labelFor`; both name the same label).
 */
object Labels {
    /** The key as the version logs show it; a missing key shows as "none". */
    @JvmStatic
    fun forLog(key: String?): String = key ?: "none"

    @JvmStatic
    fun labelFor(key: String?): String = forLog(key)
}
