/*
 * Keeps the most recent log lines within a byte budget and a cap of 40000 lines, evicting oldest
 * first and counting evictions in droppedCount. snapshot copies the current lines into a new list,
 * oldest first.
 */
package app.httplog;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.ArrayDeque;
import kotlin.collections.t_2;
import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

public final class LogBuffer {
    public final long maxBytes;
    public final ArrayDeque lines;
    public long totalBytes;
    public int droppedCount;


    public LogBuffer(long j) {
        this.maxBytes = j;
        this.lines = new ArrayDeque();
    }

    public final void append(String str) {
        Intrinsics.checkNotNullParameter(str, "line");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // Each line is charged its UTF-8 byte count plus one, so "abc" costs 4.
        long length = bytes.length + 1;
        this.lines.addLast(new LogLine(length, str));
        this.totalBytes += length;
        // Drop the oldest lines while over 40000 lines or over maxBytes.
        while (!this.lines.isEmpty() && (this.lines.size() > 40000 || this.totalBytes > this.maxBytes)) {
            // A single line larger than maxBytes evicts itself. With maxBytes 10, a 12-byte line
            // costs 13, so it is removed at once, leaving totalBytes 0 and droppedCount 1.
            this.totalBytes -= ((LogLine) this.lines.removeFirst()).byteSize;
            this.droppedCount++;
        }
    }

    public final ArrayList snapshot() {
        ArrayList arrayList = new ArrayList<>(t_2.A(this.lines, 10));
        Iterator it = this.lines.iterator();
        while (it.hasNext()) {
            arrayList.add(((LogLine) it.next()).line);
        }
        return arrayList;
    }
}
