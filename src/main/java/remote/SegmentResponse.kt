package remote

import com.google.gson.annotations.SerializedName

/** IntroDB's answer for one episode: each segment kind it holds, or null. */
class SegmentResponse(
    @SerializedName("intro") private val intro: ApiSegmentRange?,
    @SerializedName("outro") private val outro: ApiSegmentRange?,
    @SerializedName("recap") private val recap: ApiSegmentRange?,
) {
    fun intro(): ApiSegmentRange? = intro

    fun outro(): ApiSegmentRange? = outro

    fun recap(): ApiSegmentRange? = recap
}
