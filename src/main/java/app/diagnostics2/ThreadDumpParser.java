package app.diagnostics2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.combined.MultiTypeHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.k0_2;
import kotlin.text.p_2;
import kotlin.text.r_2;
import sequences.LazySequence;
import sequences.SequenceUtil;

// Reads a thread dump and summarizes the main thread and the thread holding its lock.
public abstract class ThreadDumpParser {

    /**
     * Group 1 is the quoted thread name and group 2 is the tid digits.
     */
    public static final r_2 threadHeaderPattern = new r_2("^\"(.*)\".*\\btid=(\\d+)\\b.*$");
    /**
     * Groups are the class (up to the last dot), the method, and the text inside the parentheses.
     */
    public static final r_2 framePattern = new r_2("^\\s*at (\\S+)\\.([^.\\s(]+)\\((.*)\\)\\s*$");
    /**
     * Captures the holding tid from either "held by thread N" or "held by tid=N".
     */
    public static final r_2 heldByPattern = new r_2("held by (?:thread |tid=)(\\d+)");
    /**
     * Matches directory prefixes that follow whitespace, so a native line keeps only the last path
     * segment. For example, " /system/lib/libc.so" becomes " libc.so".
     */
    public static final r_2 nativePattern = new r_2("(?<=\\s)/(?:[^\\s/]+/)+");

    /**
     * Returns null when no main thread block was read. Otherwise it returns the main summary and
     * the summary of the thread holding main's lock, or null for that thread.
     */
    public static MultiTypeHolder parse(final LazySequence lines) {
        final HashMap builders = new HashMap<Integer, ThreadReportBuilder>();
        Integer main = null;
        ThreadReportBuilder current = null;
        // Reads at most 50000 lines, however long the dump is.
        for (final Iterator iterator = SequenceUtil.take(lines, 50000).iterator(); iterator.hasNext();) {
            final String string = (String) iterator.next();
            final p_2 header = ThreadDumpParser.threadHeaderPattern.b(string);
            if (header != null) {
                final Integer threadId = kotlin.text.a0_2.H0((String) ((k0_2) header.a()).get(2));
                // A block whose tid is missing or already seen gets current null, so the first
                // block for a tid wins and later lines are ignored.
                if (threadId != null && !builders.containsKey(threadId)) {
                    current = new ThreadReportBuilder(string);
                    builders.put(threadId, current);
                }
                else {
                    current = null;
                }
                // Only the first accepted block named "main" counts.
                if (current != null && main == null && Intrinsics.areEqual(((k0_2) header.a()).get(1), "main")) {
                    main = threadId;
                }
                continue;
            }
            if (kotlin.text.a0_2.F0(string, "----- ", false)) {
                // A new section begins: stop once the main thread has been seen.
                if (main != null) {
                    break;
                }
                // Threads from a section without main are discarded, so their tids cannot shadow
                // threads in a later section.
                builders.clear();
            }
            else if (!kotlin.text.t_2.V0(string)) {
                if (current != null) {
                    final ArrayList nativeLines = current.nativeLines;
                    final ArrayList lockLines = current.lockLines;
                    final ArrayList frames = current.frames;
                    final String trimmed = kotlin.text.t_2.z1(string).toString();
                    final p_2 frame = ThreadDumpParser.framePattern.b(string);
                    if (frame != null) {
                        // At most 64 frames, 8 lock lines and 8 native lines are kept. Extra lines
                        // are still consumed but dropped.
                        if (frames.size() < 64) {
                            final String className = (String) ((k0_2) frame.a()).get(1);
                            final String methodName = (String) ((k0_2) frame.a()).get(2);
                            String location = (String) ((k0_2) frame.a()).get(3);
                            StackTraceElement stackTraceElement;
                            if (kotlin.text.a0_2.y0(location, "Native method", true)) {
                                // -2 is the line number StackTraceElement uses to mark a native
                                // method.
                                stackTraceElement = new StackTraceElement(className, methodName, null, -2);
                            }
                            else {
                                // Line -1 means unknown. The location text is rewritten only when
                                // a number parsed.
                                final Integer lineNumber = kotlin.text.a0_2.H0(kotlin.text.t_2.p1(':', location, ""));
                                if (lineNumber != null) {
                                    location = kotlin.text.t_2.v1(':', location, location);
                                }
                                stackTraceElement = new StackTraceElement(className, methodName, location, lineNumber != null ? lineNumber.intValue() : -1);
                            }
                            frames.add(stackTraceElement);
                        }
                        continue;
                    }
                    // Lock lines are recognised after trimming, by their "- " prefix.
                    if (kotlin.text.a0_2.F0(trimmed, "- ", false)) {
                        if (lockLines.size() < 8) {
                            lockLines.add(trimmed);
                        }
                        continue;
                    }
                    if (kotlin.text.a0_2.F0(trimmed, "native: ", false) && nativeLines.size() < 8) {
                        nativeLines.add(ThreadDumpParser.nativePattern.g(trimmed, ""));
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
            final p_2 heldBy = ThreadDumpParser.heldByPattern.b(lockLine);
            String holderId;
            // A non-numeric id yields null, so the search moves on to the next lock line.
            if (heldBy != null && (holderId = (String) ((k0_2) heldBy.a()).get(1)) != null) {
                holder = kotlin.text.a0_2.H0(holderId);
            }
            else {
                holder = null;
            }
        } while (holder == null);
        ThreadReportBuilder blocker;
        if (holder != null) {
            // A lock held by the main thread itself names no blocker.
            if (holder.intValue() == main.intValue()) {
                holder = null;
            }
            if (holder != null) {
                // Null when the holder's block was never read, for example because it lay past the
                // line limit.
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
