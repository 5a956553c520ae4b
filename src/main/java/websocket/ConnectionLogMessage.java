/*
 * Produces connection and message log text lazily by choosing a fixed prefix by variant and
 * joining it with the stored text through c_2.h.
 */
package websocket;

import androidx.work.impl.background.systemjob.c_2;

import descriptors.Utils;

public final class ConnectionLogMessage implements kotlin.jvm.functions.Function0 {
    // Selects which message is built from the text.
    public final int variant;
    public final String text;

    public ConnectionLogMessage(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return c_2.h("Sending (raw) message ", this.text);
            case 1:
                return c_2.h("Connecting to ", this.text);
            case 2:
                return c_2.h("Receiving (raw) message ", this.text);
            // Variant 3 returns the stored text unchanged, so a null text yields null.
            case 3:
                return this.text;
            // Variant 4 passes a quote character, a prefix and the text to Utils.concatCharString
            // rather than to c_2.h.
            case 4:
                return Utils.concatCharString('\"', "Received message \"", this.text);
            case 5:
                return c_2.h("Requesting public system info for ", this.text);
            case 6:
                return c_2.h("Could not connect to ", this.text);
            case 7:
                return c_2.h("Could not parse response from ", this.text);
            // Any variant outside 0 to 7, negatives included, falls through to the
            // unable-to-get-response text.
            default:
                return c_2.h("Unable to get response from ", this.text);
        }
    }
}
