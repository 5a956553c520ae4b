/*
 * Collapses repeated log lines. Lines are keyed by the text after their 23-character timestamp.
 * The first occurrence passes through, and later ones only raise a counter. After more than 1000
 * ms without a repeat, or when the key is evicted to make room, a single LOG_REPEATED summary is
 * emitted instead. process() returns the lines to write, in order: summaries for stale keys, an
 * eviction summary, then the new line if it was not a repeat.
 */
package app.diagnostics2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatSuppressor {
    public static final kotlin.text.Regex PREFIX_PATTERN = new kotlin.text.Regex("^\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3} \\[[VDIWEA]] [^:\\s]*: ");
    /**
     * Insertion order is kept, so the first entry is the oldest key and the one evicted when 16
     * keys are held.
     */
    public final LinkedHashMap windows = new LinkedHashMap();

    public final ArrayList process(long j, String str) {
        Intrinsics.checkNotNullParameter(str, "line");
        ArrayList arrayList = new ArrayList(2);
        // Expires stale keys before the lookup, so a line reappearing after its window closes is
        // written again as new.
        this.flush(j, arrayList, false);
        // Lines are keyed without their 23-character timestamp prefix
        String substring = str.length() > 23 ? str.substring(23) : str;
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        SampleRecord sampleRecord = (SampleRecord) this.windows.get(substring);
        if (sampleRecord != null) {
            // Repeats are absorbed. label keeps the latest full line so the summary can reuse its
            // timestamp, level and tag prefix.
            sampleRecord.sampleCount++;
            sampleRecord.timestamp = j;
            sampleRecord.label = str;
        } else {
            // At 16 keys, the oldest is summarized and removed. It is evicted even if it is still
            // inside its window.
            if (this.windows.size() >= 16) {
                Set set = this.windows.entrySet();
                Intrinsics.checkNotNullExpressionValue(set, "<get-entries>(...)");
                Object next = set.iterator().next();
                Intrinsics.checkNotNullExpressionValue(next, "iterator().next()");
                Map.Entry entry = (Map.Entry) next;
                Object value = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
                String summarize = this.summarize((SampleRecord) value);
                if (summarize != null) {
                    arrayList.add(summarize);
                }
                this.windows.remove(entry.getKey());
            }
            SampleRecord newRecord = new SampleRecord();
            newRecord.timestamp = j;
            newRecord.sampleCount = 0;
            newRecord.label = "";
            this.windows.put(substring, newRecord);
            arrayList.add(str);
        }
        return arrayList;
    }

    public final void flush(long j, ArrayList arrayList, boolean z) {
        Iterator it = this.windows.entrySet().iterator();
        while (it.hasNext()) {
            Object value = ((Map.Entry) it.next()).getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
            SampleRecord sampleRecord = (SampleRecord) value;
            if (!z) {
                // Idle time is measured from the last sighting. For example, a line at 0 repeated
                // at 500 is summarized as repeated=1 by a call at 1600, because 1100 > 1000.
                if (!(j - sampleRecord.timestamp > 1000)) {
                    continue;
                }
            }
            String summarize = this.summarize(sampleRecord);
            if (summarize != null) {
                arrayList.add(summarize);
            }
            sampleRecord.sampleCount = 0;
            // A forced flush (z true) emits summaries and resets counts but keeps every key, so
            // suppression continues.
            if (!z) {
                it.remove();
            }
        }
    }

    public final String summarize(SampleRecord sampleRecord) {
        if (sampleRecord.sampleCount == 0) {
            return null;
        }
        kotlin.text.MatchResult b = PREFIX_PATTERN.find(sampleRecord.label, 0);
        // A label without the timestamp-level-tag prefix yields no summary, and its repeat count
        // is lost.
        if (b == null) {
            return null;
        }
        return b.getValue() + "event=LOG_REPEATED repeated=" + sampleRecord.sampleCount + " windowMs=1000";
    }
}
