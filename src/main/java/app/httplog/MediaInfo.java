/*
 * Mutable holder of a label, a byte count and an index.
 */
package app.httplog;

public final class MediaInfo {
    public String label;
    public long byteCount;
    public int index;
}
