package app.cloud.resolver

/**
 * The cloud drives that have a provider and a play-URL resolver. scanType is the type a media
 * source of this drive is stored under; scheme is the scheme of its file URIs.
 */
enum class SourceType(@JvmField val scanType: app.scan.SourceType, val scheme: String) {
    BAIDU(app.scan.SourceType.BAIDUPAN, "baidu"),
    EVVANOR(app.scan.SourceType.GUANGYAPAN, "evvanor"),
    PAN123(app.scan.SourceType.PAN123, "pan123");

    companion object
}
