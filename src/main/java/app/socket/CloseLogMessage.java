/*
 * Log text built only when invoked: case 0 says the WebSocket is closing, any other case says it
 * has closed.
 */
package app.socket;

import kotlin.jvm.functions.Function0;

public final class CloseLogMessage implements Function0 {
    public final int $$case;
    public final int $code;
    public final String $reason;

    @Override
    public final Object invoke() {
        switch ($$case) {
            case 0:
                // For code 1000 and reason "bye" this yields "WebSocket is closing, code=1000,
                // reason=bye".
                return "WebSocket is closing, code=" + this.$code + ", reason=" + this.$reason;
            default:
                return "WebSocket has closed, code=" + this.$code + ", reason=" + this.$reason;
        }
    }

    public CloseLogMessage(int $code2, String $reason2, int caseIndex) {
        this.$$case = caseIndex;
        this.$code = $code2;
        this.$reason = $reason2;
    }
}
