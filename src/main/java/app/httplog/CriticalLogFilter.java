/*
 * Classifies a formatted log line as critical by its level markers, by its PLAYBACK stage, or by
 * the playback HTTP client's outcome; FileLogTree uses the result to pick extra files.
 */
package app.httplog;

public abstract class CriticalLogFilter {
    /**
     * Matches a connect_failed or failed stage, or a response_headers stage followed later by a
     * 4xx or 5xx status.
     */
    public static final kotlin.text.r_2 HTTP_ERROR_PATTERN = new kotlin.text.r_2(" stage=(?:connect_failed|failed) |stage=response_headers .*? status=[45]\\d\\d ");

    public static boolean isCritical(String formattedLine) {
        if (kotlin.text.t_2.L0(formattedLine, " [W] ", false) || kotlin.text.t_2.L0(formattedLine, " [E] ", false) || kotlin.text.t_2.L0(formattedLine, " [A] ", false)) {
            return true;
        }
        if (kotlin.text.t_2.L0(formattedLine, "event=PLAYBACK ", false)) {
            return !kotlin.text.t_2.L0(formattedLine, " stage=state ", false);
        }
        if (kotlin.text.t_2.L0(formattedLine, "event=HTTP client=playback ", false)) {
            return HTTP_ERROR_PATTERN.a(formattedLine);
        }
        return false;
    }
}
