/*
 * Scans at most 50,000 lines and starts a ThreadReportBuilder at each thread header, keyed by its
 * tid. Each later non-blank line feeds that thread as a frame, a lock line or a native line. A
 * "----- " marker stops the scan once main was seen, and otherwise discards all threads collected
 * so far. The result is a MultiTypeHolder with main's summary and that of the thread named in
 * main's first usable "held by" line, or null without a main thread.
 */
package app.diagnostics2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.combined.MultiTypeHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

// Reads a thread dump and summarizes the main thread and the thread holding its lock.
public abstract class ThreadDumpParser {

    /**
     * Needs a quoted name and tid=digits: the line "main" prio=5 tid=1 Blocked gives the name main
     * and the id 1.
     */
    public static final Regex threadHeaderPattern = new Regex("^\"(.*)\".*\\btid=(\\d+)\\b.*$");
    /**
     * Splits an "at" line at the last dot before the parenthesis: "at a.b.C.run(C.java:12)" gives
     * class a.b.C, method run and location C.java:12.
     */
    public static final Regex framePattern = new Regex("^\\s*at (\\S+)\\.([^.\\s(]+)\\((.*)\\)\\s*$");
    /**
     * Accepts both "held by thread 12" and "held by tid=12", capturing the digits.
     */
    public static final Regex heldByPattern = new Regex("held by (?:thread |tid=)(\\d+)");
    /**
     * Matches a directory prefix that follows whitespace, so " /a/b/libx.so" keeps only "libx.so".
     */
    public static final Regex nativePattern = new Regex("(?<=\\s)/(?:[^\\s/]+/)+");

    public static MultiTypeHolder parse(final Sequence lines) {
        final HashMap builders = new HashMap<Integer, ThreadReportBuilder>();
        Integer main = null;
        ThreadReportBuilder current = null;
        for (final Iterator iterator = SequencesKt.take(lines, 50000).iterator(); iterator.hasNext();) {
            final String string = (String) iterator.next();
            final MatchResult header = ThreadDumpParser.threadHeaderPattern.find(string, 0);
            if (header != null) {
                final Integer threadId = kotlin.text.StringsKt.toIntOrNull((String) header.getGroupValues().get(2));
                // A tid that does not fit an int, or one already seen, leaves current null, so
                // that block's lines are skipped and the first block with a given tid wins.
                if (threadId != null && !builders.containsKey(threadId)) {
                    current = new ThreadReportBuilder(string);
                    builders.put(threadId, current);
                }
                else {
                    current = null;
                }
                // Only a recorded thread can become main, and only the first one whose name is
                // exactly "main".
                if (current != null && main == null && Intrinsics.areEqual(header.getGroupValues().get(1), "main")) {
                    main = threadId;
                }
                continue;
            }
            if (kotlin.text.StringsKt.startsWith(string, "----- ", false)) {
                // A new section begins: stop once the main thread has been seen.
                if (main != null) {
                    break;
                }
                builders.clear();
            }
            else if (!kotlin.text.StringsKt.isBlank(string)) {
                if (current != null) {
                    final ArrayList nativeLines = current.nativeLines;
                    final ArrayList lockLines = current.lockLines;
                    final ArrayList frames = current.frames;
                    final String trimmed = kotlin.text.StringsKt.trim((CharSequence) string).toString();
                    final MatchResult frame = ThreadDumpParser.framePattern.find(string, 0);
                    if (frame != null) {
                        // Frames past 64 are dropped, but the line still counts as a frame and is
                        // never tested as a lock or native line.
                        if (frames.size() < 64) {
                            final String className = (String) frame.getGroupValues().get(1);
                            final String methodName = (String) frame.getGroupValues().get(2);
                            String location = (String) frame.getGroupValues().get(3);
                            StackTraceElement stackTraceElement;
                            if (kotlin.text.StringsKt.equals(location, "Native method", true)) {
                                // Line number -2 is the value StackTraceElement uses to mark a
                                // native method.
                                stackTraceElement = new StackTraceElement(className, methodName, null, -2);
                            }
                            else {
                                final Integer lineNumber = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfterLast(location, ':', ""));
                                if (lineNumber != null) {
                                    location = kotlin.text.StringsKt.substringBeforeLast(location, ':', location);
                                }
                                stackTraceElement = new StackTraceElement(className, methodName, location, lineNumber != null ? lineNumber.intValue() : -1);
                            }
                            frames.add(stackTraceElement);
                        }
                        continue;
                    }
                    if (kotlin.text.StringsKt.startsWith(trimmed, "- ", false)) {
                        if (lockLines.size() < 8) {
                            lockLines.add(trimmed);
                        }
                        continue;
                    }
                    // Lines beyond 8 lock lines or 8 native lines, and any other text, are
                    // ignored.
                    if (kotlin.text.StringsKt.startsWith(trimmed, "native: ", false) && nativeLines.size() < 8) {
                        nativeLines.add(ThreadDumpParser.nativePattern.replace(trimmed, ""));
                    }
                }
                continue;
            }
            // Blank lines and section markers end the current thread block.
            current = null;
        }
        if (main == null) {
            return null;
        }
        final ThreadReportBuilder threadReportBuilder = (ThreadReportBuilder) builders.get(main);
        if (threadReportBuilder == null) {
            return null;
        }
        // First lock line of the main thread that names a holding thread.
        final Iterator lockIterator = threadReportBuilder.lockLines.iterator();
        Integer holder;
        do {
            if (!lockIterator.hasNext()) {
                holder = null;
                break;
            }
            final String lockLine = (String) lockIterator.next();
            final MatchResult heldBy = ThreadDumpParser.heldByPattern.find(lockLine, 0);
            String holderId;
            if (heldBy != null && (holderId = (String) heldBy.getGroupValues().get(1)) != null) {
                holder = kotlin.text.StringsKt.toIntOrNull(holderId);
            }
            else {
                holder = null;
            }
        } while (holder == null);
        ThreadReportBuilder blocker;
        if (holder != null) {
            // A thread shown holding its own lock is not reported as a blocker, and a holder id
            // missing from the map also yields no blocker.
            if (holder.intValue() == main.intValue()) {
                holder = null;
            }
            if (holder != null) {
                blocker = (ThreadReportBuilder) builders.get(holder);
            }
            else {
                blocker = null;
            }
        }
        else {
            blocker = null;
        }
        return new MultiTypeHolder(29, threadReportBuilder.build(), blocker != null ? blocker.build() : null);
    }
}
