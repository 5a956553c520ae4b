/*
 * Builds WebSocket close log text on demand from a status code and a reason.
 */
package websocket;

public final class CloseLogMessage implements kotlin.jvm.functions.Function0 {
    // Selects between the closing and the closed message.
    public final int variant;
    public final int code;
    public final String reason;

    public CloseLogMessage(int i, String str, int i2) {
        this.variant = i2;
        this.code = i;
        this.reason = str;
    }

    @Override
    public final Object invoke() {
        // Variant 0 gives the closing text and any other value the closed text. For example, code
        // 1000, reason "bye" and variant 1 yield "WebSocket has closed, code=1000, reason=bye".
        switch (this.variant) {
            case 0:
                return "WebSocket is closing, code=" + this.code + ", reason=" + this.reason;
            default:
                return "WebSocket has closed, code=" + this.code + ", reason=" + this.reason;
        }
    }
}
