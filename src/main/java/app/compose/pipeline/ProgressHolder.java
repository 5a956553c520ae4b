/*
 * Mutable record of a PointerChange and a long timestamp, built on EncoderBase.
 */
package app.compose.pipeline;

import app.encoding.EncoderBase;
import app.pointer.PointerChange;

public final class ProgressHolder extends EncoderBase {
    public PointerChange progress;
    public long timestamp;
}
