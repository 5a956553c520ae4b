/*
 * Mutable pair of a ProgressSyncSource item and its selected flag, built on EncoderBase.
 */
package app.compose.pipeline;

import app.encoding.EncoderBase;

public final class ListItemHolder extends EncoderBase {
    public ProgressSyncSource item;
    public boolean selected;
}
