/*
 * Mutable holder for a timestamp, a label and a sample count, with no behavior.
 */
package app.diagnostics2;

public final class SampleRecord {

    public long timestamp;
    public String label;
    public int sampleCount;
}
