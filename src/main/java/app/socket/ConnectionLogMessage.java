/*
 * Log text about a server, built only when invoke runs, so messages that are never logged cost no
 * concatenation. Case indices 0 to 7 each pick a fixed prefix. Any other index, 8 or negative,
 * falls to the "Unable to get response from" message.
 */
package app.socket;

import app.compose.pipeline.Strings;
import kotlin.jvm.functions.Function0;
import input.BoolHashHelper;

public final class ConnectionLogMessage implements Function0 {
    /**
     * Fixed at construction; indices outside 0 to 7 are not rejected and all share the default
     * message.
     */
    public final int $$case;
    public final String $serverUrl;

    @Override
    public final Object invoke() {
        switch ($$case) {
            case 0:
                return Strings.concat("Sending (raw) message ", this.$serverUrl);
            case 1:
                return Strings.concat("Connecting to ", this.$serverUrl);
            case 2:
                return Strings.concat("Receiving (raw) message ", this.$serverUrl);
            case 3:
                // Case 3 returns the stored string unchanged, so a caller can pass a whole message
                // rather than a URL.
                return this.$serverUrl;
            case 4:
                return BoolHashHelper.concat('"', "Received message \"", this.$serverUrl);
            case 5:
                return Strings.concat("Requesting public system info for ", this.$serverUrl);
            case 6:
                return Strings.concat("Could not connect to ", this.$serverUrl);
            case 7:
                return Strings.concat("Could not parse response from ", this.$serverUrl);
            default:
                return Strings.concat("Unable to get response from ", this.$serverUrl);
        }
    }

    public ConnectionLogMessage(String $serverUrl2, int caseIndex) {
        this.$$case = caseIndex;
        this.$serverUrl = $serverUrl2;
    }
}
