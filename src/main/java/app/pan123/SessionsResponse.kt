/*
 * Wraps a list of sessions with a cap and a count; when none are given, the list is empty, the cap
 * is 3 and the count is 0.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class SessionsResponse(
    @SerializedName("sessions") val sessions: List<SessionInfo> = emptyList(),
    @SerializedName("maxSessions") val maxSessions: Int = 3,
    @SerializedName("currentCount") val currentCount: Int = 0,
    @SerializedName("currentSessionId") val currentSessionId: String? = null,
) {
    /**
     * Prints the nested sessions through their own toString.
     */
    override fun toString(): String = "Pan123SessionsResponse(sessions=$sessions, maxSessions=$maxSessions, currentCount=$currentCount, currentSessionId=$currentSessionId)"
}
