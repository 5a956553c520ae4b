/*
 * Library values that stood in the merged supplier websocket/StaticLogMessage as its variants 0-5, 17-19 and 25-28,
 * moved here verbatim (NOTES item 14): the Jellyfin SDK's websocket log lines and stop messages, a Compose lazy-list
 * state and the log lines of the Jellyfin SDK's server discovery. No project file builds StaticLogMessage with these
 * variants; in the build each library runs its own classes. Kept out of the build (build/excluded.txt) as a copy.
 * Below: the cases of invoke.
 */
package websocket;

final class StaticLogMessageLibraryCopies {
    // invoke
            case 0:
                return "Unable to send message: webSocket is null";
            case 1:
                return "Unable to send message: OkHttp returned false";
            case 2:
                return "Disconnecting";
            case 3:
                return "WebSocket has opened";
            case 4:
                return "WebSocket has failed";
            case 5:
                return new b0_2(0, 0);
            case 17:
                return new SessionsStopMessage();
            case 18:
                return new ActivityLogEntryStopMessage();
            case 19:
                return new ScheduledTasksInfoStopMessage();
            case 25:
                return "Adding common candidates";
            case 26:
                return "Adding protocol candidates";
            case 27:
                return "Adding port candidates";
            case 28:
                return "Reading reply...";
            // Any variant above 28 falls back to the receive-failure text.
}
