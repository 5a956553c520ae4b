package remote

import com.google.gson.annotations.SerializedName

/** One segment as IntroDB sends it: its range in milliseconds, the confidence and how many submissions agree. */
class ApiSegmentRange(
    @SerializedName("start_ms") private val startMs: Long,
    @SerializedName("end_ms") private val endMs: Long,
    @SerializedName("confidence") private val confidence: Double,
    @SerializedName("submission_count") private val submissionCount: Int,
) {
    fun startMs(): Long = startMs

    fun endMs(): Long = endMs

    fun confidence(): Double = confidence

    fun submissionCount(): Int = submissionCount
}
