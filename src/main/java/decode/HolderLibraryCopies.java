/*
 * Library code that stood in the R8-merged class decode/Holder, moved here verbatim (NOTES item 14), with the imports
 * that only the moved members used, under the original class line with its interface list: androidx.core's PathParser and
 * OnApplyWindowInsetsListener (CoordinatorLayout), protobuf's rope balancing (kotlin-reflect), kotlin-reflect's
 * descriptor visitor and supertypes, OkHttp/Ktor header access, emoji2's load future, Compose pointer input, lazy-list
 * prefetch and velocity tracking, coil's hardware-bitmap file-descriptor counter, kotlinx.coroutines job handles and
 * the other library interface members. No project file builds Holder in these roles; in the build each library runs
 * its own classes. Kept out of the build (build/excluded.txt) as a copy. Below: the imports, the class line, then
 * the members, in file order.
 */
package decode;

import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.f3_2;
import androidx.core.view.k3_2;
import app.media.internal.w2_2;
import app.media.internal.z4_2;
import app.home.OverviewCallback;
import com.garretec.tv.data.scraper.ai.SmartModelRotator;
import com.garretec.tv.ui.browsing.LocalBrowseFragment;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import app.core.DynamicDelegate;
import app.episodes.DetailLauncher;
import engine.JoinTransform;
import app.engine.MpvBackend2;
import app.smb.Candidate;
import app.smb.InvalidResult;
import app.smb.MediaInfo;
import app.smb.UserSubtitlePreferences;
import app.smb.ValidSelection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;
import java.util.WeakHashMap;
import org.json.JSONObject;
import app.player.ui2.PlaybackAnnotation;
import app.providers.BaseRowItem;
import app.providers.LocalMediaRowItem;
import app.di2.AppUtils;
import text.TextFormat;
import kotlin.jvm.internal.Intrinsics;

/**
 * One object serves many roles. type tags the role and value holds the role's state, so each
 * method casts value to the class it expects. Calling a method on a holder built for another role
 * fails with a ClassCastException.
 */
public class Holder implements jk.n_2, e3.r_2, f0.w_2, f3.k, f8.c_2, jk.x0_2, androidx.core.view.j0_2, PlaybackAnnotation, i3.k, mm.a_2, k7.i0_2, ki.i_2, l9.o_2, kotlin.collections.a0_2, m0.m0_2, m8.g_2, mm.c_2, OverviewCallback, ru.d_2 {
    /**
     * Parses SVG-style path data into a node list. Each command letter is followed by numbers that
     * are collected into the float[] held in value, and those numbers are then cut into fixed-size
     * groups, one node per group. The buffer must already be a float[] before the call; it is
     * reused and grown across commands.
     */
    public static ArrayList parsePathData(Holder holder, String pathData) {
        ArrayList nodes = new ArrayList<>();
        int end = pathData.length();
        int start;
        // Trims leading and trailing characters at or below the space code, which covers spaces,
        // tabs and line breaks.
        for (start = 0; start < end && Intrinsics.compare(pathData.charAt(start), 32) <= 0; start++) {}
        for (; end > start && Intrinsics.compare(pathData.charAt(end - 1), 32) <= 0; end--) {}
        int count = 0;
        while (start < end) {
            int next;
            char command;
            // Advance to the next command letter (any ASCII letter except 'e').
            while (true) {
                next = start + 1;
                command = pathData.charAt(start);
                int lower = command | 0x20;
                // lower is the letter forced to lowercase. The product is at most zero only for
                // 'a' (97) through 'z' (122), and 'e' is excluded so that an exponent such as 1e5
                // is not read as a command.
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // If the data ends without another letter, the '\0' command makes the outer loop
                // skip to next, which ends parsing.
                if (next >= end) {
                    command = '\0';
                    break;
                }
                start = next;
            }
            if (command != '\0') {
                int letter = command | 0x20;
                // Close commands take no numbers, so the read loop is skipped and count keeps its
                // old value, which the 'Z' case ignores.
                if (letter != 122) {
                    for (; next < end && Intrinsics.compare(pathData.charAt(next), 32) <= 0; next++) {}
                    boolean isArc = letter == 97;
                    count = 0;
                    float number;
                    do {
                        long packed;
                        // Arc flags are single characters and may be written without separators.
                        if (isArc && 3 <= count && count < 5) {
                            // For argument positions 3 and 4, the read is limited to one character
                            // so that flags written together, such as "11", split into two
                            // numbers.
                            packed = f2.a_2.c(next, pathData, Math.min(next + 1, end));
                        } else {
                            packed = f2.a_2.c(next, pathData, end);
                        }
                        // The reader packs its result: the high 32 bits are the index after the
                        // number, and the low 32 bits are the float's bits. NaN means no number
                        // was found, which ends this command's argument list.
                        next = (int) (packed >>> 32);
                        number = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        if (!Float.isNaN(number)) {
                            float[] buffer = (float[]) holder.value;
                            int newCount = count + 1;
                            buffer[count] = number;
                            // Grows the buffer once it is full. Example: with length 4, storing
                            // the fourth number makes newCount 4, so a new array of 8 receives the
                            // old values and becomes value.
                            if (newCount >= buffer.length) {
                                System.arraycopy(buffer, 0, holder.value = new float[newCount * 2], 0, buffer.length);
                            }
                            count = newCount;
                        }
                        // Commas and whitespace between numbers are both treated as separators.
                        for (; next < end && (Intrinsics.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ','); next++) {}
                    } while (next < end && !Float.isNaN(number));
                }
                float[] args = (float[]) holder.value;
                int pairIndex = 2;
                switch (command) {
                    case 'A':
                        {
                            // Arcs take groups of 7 numbers, and flags 3 and 4 become booleans
                            // when they are non-zero. Any trailing numbers that do not fill a
                            // group are dropped, as in every case below.
                            int last = count - 7;
                            for (int index = 0; index <= last; index += 7) {
                                nodes.add(new f2.g_2(args[index], args[index + 1], args[index + 2],
                                        Float.compare(args[index + 3], 0.0F) != 0, Float.compare(args[index + 4], 0.0F) != 0,
                                        args[index + 5], args[index + 6]));
                            }
                            break;
                        }
                    case 'C':
                        {
                            int last = count - 6;
                            for (int index = 0; index <= last; index += 6) {
                                nodes.add(new f2.i_2(args[index], args[index + 1], args[index + 2], args[index + 3], args[index + 4], args[index + 5]));
                            }
                            break;
                        }
                    case 'H':
                        {
                            int last = count - 1;
                            for (int index = 0; index <= last; index++) {
                                nodes.add(new f2.j_2(args[index]));
                            }
                            break;
                        }
                    case 'L':
                        {
                            // Example: "L 1 2 3 4 5" gives count 5 and last 3, so two nodes are
                            // built from indices 0 and 2, and the fifth number is ignored.
                            int last = count - 2;
                            for (int index = 0; index <= last; index += 2) {
                                nodes.add(new f2.k(args[index], args[index + 1]));
                            }
                            break;
                        }
                    case 'M':
                        {
                            // The first pair of a move becomes an f2.l_2 node, and later pairs
                            // become f2.k nodes, the same type that 'L' builds. With fewer than
                            // two numbers, nothing is added.
                            int last = count - 2;
                            if (last >= 0) {
                                nodes.add(new f2.l_2(args[0], args[1]));
                                for (; pairIndex <= last; pairIndex += 2) {
                                    nodes.add(new f2.k(args[pairIndex], args[pairIndex + 1]));
                                }
                            }
                            break;
                        }
                    case 'Q':
                        {
                            int last = count - 4;
                            for (int index = 0; index <= last; index += 4) {
                                nodes.add(new f2.m_2(args[index], args[index + 1], args[index + 2], args[index + 3]));
                            }
                            break;
                        }
                    case 'S':
                        {
                            int last = count - 4;
                            for (int index = 0; index <= last; index += 4) {
                                nodes.add(new f2.n_2(args[index], args[index + 1], args[index + 2], args[index + 3]));
                            }
                            break;
                        }
                    case 'T':
                        {
                            int last = count - 2;
                            for (int index = 0; index <= last; index += 2) {
                                nodes.add(new f2.o_2(args[index], args[index + 1]));
                            }
                            break;
                        }
                    case 'V':
                        {
                            int last = count - 1;
                            for (int index = 0; index <= last; index++) {
                                nodes.add(new f2.y_2(args[index]));
                            }
                            break;
                        }
                    case 'Z':
                    case 'z':
                        {
                            nodes.add(f2.h_2.c);
                            break;
                        }
                    // Lowercase letters build the relative node classes, with the same group sizes
                    // as their uppercase forms.
                    case 'a':
                        {
                            int last = count - 7;
                            for (int index = 0; index <= last; index += 7) {
                                nodes.add(new f2.p_2(args[index], args[index + 1], args[index + 2],
                                        Float.compare(args[index + 3], 0.0F) != 0, Float.compare(args[index + 4], 0.0F) != 0,
                                        args[index + 5], args[index + 6]));
                            }
                            break;
                        }
                    case 'c':
                        {
                            int last = count - 6;
                            for (int index = 0; index <= last; index += 6) {
                                nodes.add(new f2.q_2(args[index], args[index + 1], args[index + 2], args[index + 3], args[index + 4], args[index + 5]));
                            }
                            break;
                        }
                    case 'h':
                        {
                            int last = count - 1;
                            for (int index = 0; index <= last; index++) {
                                nodes.add(new f2.r_2(args[index]));
                            }
                            break;
                        }
                    case 'l':
                        {
                            int last = count - 2;
                            for (int index = 0; index <= last; index += 2) {
                                nodes.add(new f2.s_2(args[index], args[index + 1]));
                            }
                            break;
                        }
                    case 'm':
                        {
                            int last = count - 2;
                            // The relative move follows the same rule as 'M': after the first
                            // pair, the remaining pairs build f2.s_2 nodes, the type that 'l'
                            // uses.
                            if (last >= 0) {
                                nodes.add(new f2.t_2(args[0], args[1]));
                                for (; pairIndex <= last; pairIndex += 2) {
                                    nodes.add(new f2.s_2(args[pairIndex], args[pairIndex + 1]));
                                }
                            }
                            break;
                        }
                    case 'q':
                        {
                            int last = count - 4;
                            for (int index = 0; index <= last; index += 4) {
                                nodes.add(new f2.u_2(args[index], args[index + 1], args[index + 2], args[index + 3]));
                            }
                            break;
                        }
                    case 's':
                        {
                            int last = count - 4;
                            for (int index = 0; index <= last; index += 4) {
                                nodes.add(new f2.v_2(args[index], args[index + 1], args[index + 2], args[index + 3]));
                            }
                            break;
                        }
                    case 't':
                        {
                            int last = count - 2;
                            for (int index = 0; index <= last; index += 2) {
                                nodes.add(new f2.w_2(args[index], args[index + 1]));
                            }
                            break;
                        }
                    case 'v':
                        {
                            int last = count - 1;
                            for (int index = 0; index <= last; index++) {
                                nodes.add(new f2.x_2(args[index]));
                            }
                            break;
                        }
                    default:
                        // Any other letter, such as 'b' or 'x', aborts the whole parse.
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
                start = next;
            } else {
                start = next;
            }
        }
        return nodes;
    }

    /**
     * Adds a piece to the rope stack held in value, merging as it goes so that the stack stays
     * ordered by size thresholds taken from i0_2.G. Pieces for which k() is false must be i0_2
     * ropes; they are split, and their B part is pushed before their C part, which keeps byte
     * order from left to right.
     */
    public void pushRope(kotlin.reflect.jvm.internal.impl.protobuf.g_2 piece) {
        if (piece.k()) {
            int size = piece.size();
            int[] minLengths = kotlin.reflect.jvm.internal.impl.protobuf.i0_2.G;
            int binarySearch = Arrays.binarySearch(minLengths, size);
            if (binarySearch < 0) {
                // If the size is not an exact entry of G, binarySearch returns -(insertion point)
                // - 1, and this turns it into the index of the largest entry below the size.
                // Example: a size between G[i] and G[i+1] yields i.
                binarySearch = -(binarySearch + 2);
            }
            int nextLength = minLengths[binarySearch + 1];
            Stack stack = (Stack) this.value;
            // A top piece shorter than the next threshold must be merged with the new piece;
            // otherwise the piece is pushed on its own.
            if (!stack.isEmpty() && ((kotlin.reflect.jvm.internal.impl.protobuf.g_2) stack.peek()).size() < nextLength) {
                int currentLength = minLengths[binarySearch];
                kotlin.reflect.jvm.internal.impl.protobuf.g_2 prefix = (kotlin.reflect.jvm.internal.impl.protobuf.g_2) stack.pop();
                // First concatenates every stacked piece shorter than the current threshold into
                // prefix, with earlier pieces kept on the left.
                while (!stack.isEmpty() && ((kotlin.reflect.jvm.internal.impl.protobuf.g_2) stack.peek()).size() < currentLength) {
                    prefix = new kotlin.reflect.jvm.internal.impl.protobuf.i0_2((kotlin.reflect.jvm.internal.impl.protobuf.g_2) stack.pop(), prefix);
                }
                kotlin.reflect.jvm.internal.impl.protobuf.i0_2 combined = new kotlin.reflect.jvm.internal.impl.protobuf.i0_2(prefix, piece);
                // Keeps folding the combined rope into the stack while the top is shorter than the
                // threshold above the combined length, so that a larger piece never sits over a
                // smaller one.
                while (!stack.isEmpty()) {
                    int[] lengths = kotlin.reflect.jvm.internal.impl.protobuf.i0_2.G;
                    int position = Arrays.binarySearch(lengths, combined.A);
                    if (position < 0) {
                        position = -(position + 2);
                    }
                    int limit = lengths[position + 1];
                    if (((kotlin.reflect.jvm.internal.impl.protobuf.g_2) stack.peek()).size() >= limit) {
                        break;
                    }
                    combined = new kotlin.reflect.jvm.internal.impl.protobuf.i0_2((kotlin.reflect.jvm.internal.impl.protobuf.g_2) stack.pop(), combined);
                }
                stack.push(combined);
                return;
            }
            stack.push(piece);
            return;
        }
        // Any piece type other than these two is rejected.
        if (!(piece instanceof kotlin.reflect.jvm.internal.impl.protobuf.i0_2)) {
            String className = String.valueOf(piece.getClass());
            throw new IllegalArgumentException(TextFormat.appendToString(new StringBuilder(className.length() + 49), "Has a new type of ByteString been created? Found ", className));
        }
        kotlin.reflect.jvm.internal.impl.protobuf.i0_2 rope = (kotlin.reflect.jvm.internal.impl.protobuf.i0_2) piece;
        pushRope(rope.B);
        pushRope(rope.C);
    }

    /**
     * Returns one value for the header name taken from the headers map. A missing key is replaced
     * by kotlin.collections.x_2.i before s_2.W picks from the list.
     */
    public String getHeaderValue(String name) {
        a1.r_2 headers = ((jh.r_2) this.value).L;
        List list = (List) ((Map) headers.i).get(name);
        return (String) kotlin.collections.s_2.W(list == null ? kotlin.collections.x_2.i : list);
    }

    /**
     * The value map is keyed by Class, so the lookup matches the exact class only.
     */
    public ki.r_2 getMapping(Class cls) {
        return (ki.r_2) ((Map) this.value).get(cls);
    }

    /**
     * Picks one of six dk wrappers from E and from how many of S and T are set. Example: E true
     * with only S set gives 1 and returns dk.o0_2.
     */
    @Override
    public Object D(mk.k0_2 property, Object data) {
        dk.i0_2 container = (dk.i0_2) this.value;
        int accessors = (property.S != null ? 1 : 0) + (property.T != null ? 1 : 0);
        if (property.E) {
            if (accessors == 0) {
                return new dk.m0_2(container, property);
            }
            if (accessors == 1) {
                return new dk.o0_2(container, property);
            }
            if (accessors == 2) {
                return new dk.q0_2(container, property);
            }
        } else {
            if (accessors == 0) {
                return new dk.b1_2(container, property);
            }
            if (accessors == 1) {
                return new dk.e1_2(container, property);
            }
            if (accessors == 2) {
                return new dk.h1_2(container, property);
            }
        }
        throw new dk.t1_2("Unsupported property: " + property);
    }

    /**
     * When c() reports 1, returns i3.m_2(true) at once. Otherwise it registers an i3.h_2 that
     * holds the new future and this holder on the emoji instance, and returns that future, which
     * starts out holding FALSE.
     */
    public z4_2 ensureEmojiLoaded() {
        androidx.emoji2.text.o_2 emoji = androidx.emoji2.text.o_2.a();
        if (emoji.c() == 1) {
            return new i3.m_2(true);
        }
        w2_2 future = b1.m_2.o(Boolean.FALSE);
        emoji.h(new i3.h_2(future, this));
        return future;
    }

    /**
     * Returns the builder only when the writer is an nu.p_2 and its text is non-empty; every other
     * case yields null.
     */
    public StringBuilder getTextBuilder() {
        ru.b_2 writer = (ru.b_2) this.value;
        if (writer instanceof nu.p_2) {
            StringBuilder builder = ((nu.p_2) writer).b.b;
            if (builder.length() != 0) {
                return builder;
            }
        }
        return null;
    }

    /**
     * These visitor callbacks return null, while d, r and t delegate to g, which wraps the
     * descriptor with the dk.i0_2 container held in value.
     */
    @Override
    public Object H(mk.i_2 descriptor, Object data) {
        return null;
    }

    /**
     * Pairs each current pointer with the state it had on the previous call. That state is kept in
     * the s.p_2 map in value, keyed by pointer id. Calls must come in event order, because each
     * one overwrites the stored state.
     */
    public androidx.compose.foundation.text.selection.d1_2 createSelection(DynamicDelegate dynamicDelegate, androidx.compose.ui.platform.e0_2 positionCalculator) {
        s.p_2 previousPointers = (s.p_2) this.value;
        List pointers = (List) dynamicDelegate.first;
        s.p_2 changes = new s.p_2(pointers.size());
        int size = pointers.size();
        for (int index = 0; index < size; index++) {
            m2.a0_2 pointer = (m2.a0_2) pointers.get(index);
            long pointerId = pointer.a;
            m2.z_2 previous = (m2.z_2) previousPointers.b(pointerId);
            long previousUptime;
            long previousPosition;
            boolean previousPressed;
            // A pointer not seen before uses its own uptime and position as its previous values
            // and counts as not previously pressed.
            if (previous == null) {
                previousUptime = pointer.b;
                previousPosition = pointer.d;
                previousPressed = false;
            } else {
                previousUptime = previous.a;
                previousPressed = previous.c;
                // The stored position goes through positionCalculator.p before use.
                previousPosition = positionCalculator.p(previous.b);
            }
            changes.e(pointer.a, new m2.y_2(pointer.a, pointer.b, pointer.d, pointer.e, pointer.f, previousUptime, previousPosition, previousPressed, pointer.g, pointer.i, pointer.j, pointer.k));
            boolean pressed = pointer.e;
            // Only pressed pointers are remembered. A released pointer is removed, so it is
            // treated as new the next time it appears.
            if (pressed) {
                previousPointers.e(pointerId, new m2.z_2(pointer.b, pointer.c, pressed));
            } else {
                previousPointers.f(pointerId);
            }
        }
        return new androidx.compose.foundation.text.selection.d1_2(changes, dynamicDelegate);
    }

    @Override
    public Object J(mk.y_2 descriptor, Object data) {
        return null;
    }

    /**
     * Schedules a prefetch of the item at index. The prefetch uses the layout info and the
     * constraints (layoutInfo.j) currently read from state.
     */
    public h0.o0_2 prefetchItem(int index) {
        f0.b0_2 state = (f0.b0_2) this.value;
        o1.h_2 snapshot = o1.a0_2.c();
        tj.l_2 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.e();
        } else {
            readObserver = null;
        }
        // The layout value is read between o1.a0_2.d and o1.a0_2.f, and finally restores the
        // previous snapshot even if getValue throws.
        o1.h_2 previousSnapshot = o1.a0_2.d(snapshot);
        f0.s_2 layoutInfo;
        try {
            layoutInfo = (f0.s_2) state.f.getValue();
        } finally {
            o1.a0_2.f(snapshot, previousSnapshot, readObserver);
        }
        h0.q0_2 prefetchState = state.p;
        long constraints = layoutInfo.j;
        boolean highPriority = state.d;
        b3.l0_2 measureRequest = new b3.l0_2(index, layoutInfo);
        androidx.media3.exoplayer.d_2 scheduler = prefetchState.d;
        // Without a scheduler, nothing is queued and the shared h0.h_2.a is returned.
        if (scheduler != null) {
            f3.n_2 measurer = prefetchState.c;
            h0.i1_2 executor = (h0.i1_2) scheduler.d;
            // An h0.l1_2 executor receives the request through c when state.d is set and through b
            // otherwise. Any other executor always receives it through a.
            boolean priorityAware = executor instanceof h0.l1_2;
            h0.f1_2 request = new h0.f1_2(scheduler, index, measurer, priorityAware ? (h0.l1_2) executor : null, measureRequest);
            request.e = new s3.a_2(constraints);
            if (priorityAware) {
                if (highPriority) {
                    ((h0.l1_2) executor).c(request);
                } else {
                    ((h0.l1_2) executor).b(request);
                }
            } else {
                executor.a(request);
            }
            androidx.core.graphics.b_2.r(index, "compose:lazy:schedule_prefetch:index");
            return request;
        }
        return h0.h_2.a;
    }

    @Override
    public Object M(mk.g_2 descriptor, Object data) {
        return null;
    }

    @Override
    public void a() {
        // Calls q(null) on the job only when e() holds.
        kotlinx.coroutines.Job job = (vm.m0_2) this.value;
        if (job.e()) {
            job.q(null);
        }
    }

    @Override
    public vm.l0_2 b() {
        return (vm.m0_2) this.value;
    }

    /**
     * Lists the class descriptors of a class's supertypes in their original order. Supertypes
     * whose classifier, after a(), is not a class descriptor are skipped. A class the mapper
     * returns null for is kept as it is.
     */
    @Override
    public Iterable c(Object obj) {
        ik.o_2 mapper = (ik.o_2) this.value;
        Collection supertypes = ((jk.f_2) obj).m().e();
        ArrayList arrayList = new ArrayList<>();
        for (dm.w_2 supertype : (Iterable<dm.w_2>) supertypes) {
            jk.i_2 classifier = supertype.S0().r();
            jk.i_2 original;
            if (classifier != null) {
                original = classifier.a();
            } else {
                original = null;
            }
            jk.f_2 classDescriptor = original instanceof jk.f_2 ? (jk.f_2) original : null;
            jk.f_2 mapped = null;
            if (classDescriptor != null) {
                mapped = mapper.f(classDescriptor);
                if (mapped == null) {
                    mapped = classDescriptor;
                }
            }
            if (mapped != null) {
                arrayList.add(mapped);
            }
        }
        return arrayList;
    }

    @Override
    public Object d(mk.j_2 descriptor, Object data) {
        return g(descriptor, data);
    }

    @Override
    public Object e(Object obj) {
        // Anything that is not a Character fails with a ClassCastException.
        return (Character) obj;
    }

    @Override
    public Object g(jk.x_2 descriptor, Object data) {
        return new dk.k0_2((dk.i0_2) this.value, descriptor);
    }

    @Override
    public Object i(mk.c_2 descriptor, Object data) {
        return null;
    }

    /**
     * True only when both dimensions exceed 100. A dimension that is not a g8.a_2 counts as
     * Integer.MAX_VALUE. Example: a width of 200 with a non-pixel height passes, while a width of
     * exactly 100 fails.
     */
    @Override
    public boolean j(g8.i_2 size) {
        g8.c_2 width = size.a;
        boolean isPixels = width instanceof g8.a_2;
        int fallback = Integer.MAX_VALUE;
        if ((isPixels ? ((g8.a_2) width).a : Integer.MAX_VALUE) > 100) {
            g8.c_2 height = size.b;
            if ((height instanceof g8.a_2 ? ((g8.a_2) height).a : fallback) > 100) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean k() {
        m8.f_2 counter = m8.f_2.a;
        m8.l_2 logger = (m8.l_2) this.value;
        boolean result;
        // The check and the shared counters in m8.f_2 are guarded by one lock. Between checks, the
        // last result stored in e is returned.
        synchronized (counter) {
            // Re-count open file descriptors every 30 calls or after 30 seconds.
            if (m8.f_2.c++ >= 30 || SystemClock.uptimeMillis() > m8.f_2.d + 30000) {
                boolean hasCapacity = false;
                m8.f_2.c = 0;
                m8.f_2.d = SystemClock.uptimeMillis();
                String[] files = m8.f_2.b.list();
                // A null listing counts as zero entries. Fewer than 800 entries means capacity
                // remains.
                int length = (files == null ? new String[0] : files).length;
                if (length < 800) {
                    hasCapacity = true;
                }
                m8.f_2.e = hasCapacity;
                // The warning is logged only when capacity runs out, a logger exists and its level
                // admits Warn.
                if (!hasCapacity && logger != null) {
                    m8.k level = m8.k.Warn;
                    if (logger.h().compareTo(level) <= 0) {
                        logger.j("FileDescriptorCounter", level, "Unable to allocate more hardware bitmaps. Number of used file descriptors: " + length, null);
                    }
                }
            }
            result = m8.f_2.e;
        }
        return result;
    }

    /**
     * Iterates over the characters of the CharSequence held in value.
     */
    @Override
    public Iterator m() {
        return new kotlin.text.b0_2((CharSequence) this.value);
    }

    @Override
    public Object n(mk.d_2 descriptor, Object data) {
        return null;
    }

    @Override
    public Object p(mk.e0_2 descriptor, Object data) {
        return null;
    }

    @Override
    public Object r(mk.l0_2 descriptor, Object data) {
        return g(descriptor, data);
    }

    @Override
    public Object s(mk.a0_2 descriptor, Object data) {
        return null;
    }

    @Override
    public Object t(mk.m0_2 descriptor, Object data) {
        return g(descriptor, data);
    }

    @Override
    public String toString() {
        // Kind 7 prints the scope followed by the key set of the map taken from its H field. Every
        // other kind uses the default Object text.
        switch (this.type) {
            case 7:
                {
                    al.t_2 scope = (al.t_2) this.value;
                    return scope + ": " + ((Map) ho.g_2.x(scope.H, al.t_2.L[0])).keySet();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Insets listener for the CoordinatorLayout held in value. It acts only when the insets differ
     * from the stored M, and returns them unchanged.
     */
    @Override
    public k3_2 u(View view, k3_2 insets) {
        f3_2 impl = insets.a;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
        if (!Objects.equals(coordinatorLayout.M, insets)) {
            coordinatorLayout.M = insets;
            // N records whether d() is positive. The layout keeps drawing enabled when N is set or
            // when it has a background.
            boolean hasTopInset = insets.d() > 0;
            coordinatorLayout.N = hasTopInset;
            coordinatorLayout.setWillNotDraw(hasTopInset || coordinatorLayout.getBackground() != null ? false : true);
            if (!impl.o()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    WeakHashMap viewMap = androidx.core.view.w1_2.a;
                    if (childAt.getFitsSystemWindows() && ((g4.c_2) childAt.getLayoutParams()).a != null && impl.o()) {
                        break;
                    }
                }
            }
            // The layout is requested again after every change to the insets.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public Object v(mk.t0_2 descriptor, Object data) {
        return null;
    }

    /**
     * Adds a header to the headers L of the jh.r_2 in value. When checkUnsafe is set, a name that
     * matches one of the first two entries of xg.r_2.a throws before anything is added. Name and
     * value then pass xg.r_2.a and xg.r_2.b before S0 stores them.
     */
    public void addHeader(String name, String value, boolean checkUnsafe) {
        if (checkUnsafe) {
            String[] unsafeHeaders = xg.r_2.a;
            for (int index = 0; index < 2; index++) {
                if (kotlin.text.a0_2.A0(unsafeHeaders[index], name, true)) {
                    throw new kotlin.time.i_2(androidx.work.impl.background.systemjob.c_2.i("Header(s) ", name, " are controlled by the engine and cannot be set explicitly"));
                }
            }
        }
        xg.r_2.a(name);
        xg.r_2.b(value);
        ((jh.r_2) this.value).L.S0(name, value);
    }

    /**
     * maximumVelocity packs two components, which s3.t_2.b and s3.t_2.c read. Both should be
     * positive, and p2.a_2.b receives the message otherwise. The A tracker is limited by the first
     * component and the B tracker by the second, and ng.a_2.F packs the two results.
     */
    public long clampVelocity(long maximumVelocity) {
        a8.h_2 tracker = (a8.h_2) this.value;
        if (!(s3.t_2.b(maximumVelocity) > 0.0f) || !(s3.t_2.c(maximumVelocity) > 0.0f)) {
            p2.a_2.b("maximumVelocity should be a positive value. You specified=" + s3.t_2.f(maximumVelocity));
        }
        return ng.a_2.F(((n2.e_2) tracker.A).b(s3.t_2.b(maximumVelocity)), ((n2.e_2) tracker.B).b(s3.t_2.c(maximumVelocity)));
    }

    /**
     * Validates in this order: params must be non-null, every part of publicKey must be non-null,
     * the number of parts must equal params.d, and each part's length must equal params.b.
     * Example: with params.d equal to 3, two parts fail with "wrong publicKey size".
     */
    public Holder(androidx.compose.foundation.text.selection.z_2 params, byte[][] publicKey) {
        this.type = 8;
        if (params != null) {
            for (byte[] part : publicKey) {
                if (part != null) {
                } else {
                    throw new NullPointerException("publicKey byte array == null");
                }
            }
            if (publicKey.length == params.d) {
                for (byte[] part : publicKey) {
                    if (part.length != params.b) {
                        throw new IllegalArgumentException("wrong publicKey format");
                    }
                }
                this.value = kotlin.reflect.c0_2.s(publicKey);
                return;
            }
            throw new IllegalArgumentException("wrong publicKey size");
        }
        throw new NullPointerException("params == null");
    }

    /**
     * Stores only kVar; owner is not kept.
     */
    public Holder(androidx.lifecycle.j0_2 owner, x3.k kVar) {
        this.type = 16;
        this.value = kVar;
    }
}
