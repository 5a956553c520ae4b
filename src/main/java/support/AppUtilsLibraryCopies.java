/*
 * Library code that stood in support/AppUtils (an R8-merged helper class), moved here verbatim (NOTES item 14):
 * static helpers and abstract members of libraries that no project file calls; in the build the libraries run
 * their own classes. Kept out of the build (build/excluded.txt) as a copy. They are: Kotlin coroutine intrinsics
 * (startCoroutine, createCoroutine, interceptContinuation), BouncyCastle byte-array and GF(2^8) helpers
 * (cloneBytes, cloneShorts, concatBytes, concatBytes3, constantTimeEquals, copyRange, hashBytes, gfMultiply,
 * polyMod, bitLength, writeIntBE), Ktor/okio argument and query-string parsing (requireNonNegative, parseOptions,
 * parseQuery, parseQueryPart, trimStartIndex, trimEndIndex), Compose UI (visitAncestors, getEllipsisOffset*,
 * createFontResolver, rememberLifecycleState, toExtractedText, createDensity, drawWithOffsets), kotlin-reflect
 * (toMemberKey, toVisibility), Room (readTableInfo), Media3 TTML (resolveStyle), savedstate's view owner
 * (set/findSavedStateRegistryOwner), and the abstract callback members (onEvent, onFailure, getCaption) and the
 * priority mapping (toPriority) of merged library classes, with the imports that only they use.
 */
package support;

import app.subtitle.panel.c0_2;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.ExtractedText;
import androidx.compose.ui.text.android.g0_2;
import app.media.internal.e1_2;
import app.text.saver.w0_2;
import com.garretec.tv.R;
import hl.k2_2;
import hl.n0_2;
import java.util.Map;
import app.media.support.q0_2;
import r2.m1_2;
import r2.o0_2;
import r2.s1_2;
import uj.j0_2;
import kotlin.Unit;

/**
 * Every static method works only on its arguments. The five abstract members have no body here.
 */
abstract class AppUtilsLibraryCopies {
    /**
     * Picks gj.e_2 when completion's context is the same object as fj.k.i, and otherwise gj.f_2,
     * which also receives that context. It then hands the receiver and that wrapper to block.C and
     * returns C's result as it is.
     */
    public static Object startCoroutine(@NonNull tj.p_2 block, Object receiver, @NonNull fj.d_2 completion) {
        fj.j_2 context = completion.getContext();
        hj.a_2 wrappedContinuation = (context == fj.k.i)
            ? new gj.e_2(completion)
            : new gj.f_2(completion, context);

        j0_2.d(2, block);
        return block.C(receiver, wrappedContinuation);
    }
    /**
     * Writes the int as four bytes, most significant first: 0x01020304 is written as 1, 2, 3, 4.
     * The unsigned shift and the byte cast keep just the low eight bits of each step.
     */
    public static void writeIntBE(int value, iq.u_2 sink) {
        sink.update((byte)(value >>> 24));
        sink.update((byte)(value >>> 16));
        sink.update((byte)(value >>> 8));
        sink.update((byte)value);
    }
    /**
     * Walks from node up through its ancestors and calls j1 on the first node that is a v2.a_2 and
     * carries the 0x80000 flag. Returns the suspended marker if that call suspends, otherwise
     * Unit.INSTANCE. An unattached node returns Unit.INSTANCE at once.
     */
    public static final Object visitAncestors(r2.n_2 node, tj.a_2 block, hj.c_2 completion) {
        if (node.p().M) {
            if (!node.p().M) {
                p2.a_2.b("visitAncestors called on an unattached node");
            }

            // The search starts at the node after the given one in its own chain (p().D), inside
            // the layout node returned by r2.h_2.r.
            r1.u_2 matchNode = node.p().D;
            o0_2 current = r2.h_2.r(node);

            while (true) {
                r1.u_2 directChain = null;
                search: {
                    if (current != null) {
                        // A layer is scanned only when its aggregate mask C carries the flag.
                        // Otherwise the walk climbs straight to the parent.
                        if ((current.g0.f.C & 0x80000) != 0) {
                            for (; matchNode != null; matchNode = matchNode.D) {
                                if ((matchNode.B & 0x80000) != 0) {
                                    directChain = matchNode;
                                    e1.e_2 mutableVector = null;

                                    // Within one match, a v2.a_2 ends the search. An r2.o_2
                                    // carrying the flag is opened: a single flagged child is
                                    // followed at once, and several are pushed on mutableVector.
                                    // The next node then comes from r2.h_2.f over that vector.
                                    while (directChain != null) {
                                        if (directChain instanceof v2.a_2) {
                                            break search;
                                        }

                                        if ((directChain.B & 0x80000) != 0 && directChain instanceof r2.o_2) {
                                            int elementCount = 0;
                                            for (r1.u_2 child = ((r2.o_2) directChain).O; child != null; child = child.E) {
                                                if ((child.B & 0x80000) != 0) {
                                                    elementCount++;
                                                    if (elementCount == 1) {
                                                        directChain = child;
                                                    } else {
                                                        if (mutableVector == null) {
                                                            mutableVector = new e1.e_2(new r1.u_2[16]);
                                                        }

                                                        if (directChain != null) {
                                                            mutableVector.c(directChain);
                                                            directChain = null;
                                                        }

                                                        mutableVector.c(child);
                                                    }
                                                }
                                            }

                                            if (elementCount == 1) {
                                                continue;
                                            }
                                        }

                                        directChain = r2.h_2.f(mutableVector);
                                    }
                                }
                            }
                        }

                        // After a layer, the walk moves to current.K() and starts at that parent's
                        // chain head g0.e. Once no parent remains, current is null, the search
                        // block is skipped, and the null directChain ends the loop.
                        current = current.K();
                        if (current != null) {
                            m1_2 nodes = current.g0;
                            if (nodes != null) {
                                matchNode = nodes.e;
                                continue;
                            }
                        }

                        matchNode = null;
                        continue;
                    }
                }

                v2.a_2 parent = (v2.a_2) directChain;
                if (parent == null) {
                    break;
                }

                s1_2 coordinates = r2.h_2.q(node);
                // Only the first match is called, and the loop breaks after one call whether or
                // not it suspended.
                Object result = parent.j1(coordinates, new androidx.compose.ui.platform.s_2(9, block, coordinates), completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
    /**
     * For example, n = -3 with name "offset" throws with the message "offset (-3) must be >= 0".
     * Zero passes.
     */
    public static void requireNonNegative(long n, String name) {
        if (n < 0L) {
            throw new IllegalArgumentException(name + " (" + n + ") must be >= 0");
        }
    }
    /**
     * A null array gives null, and any other array gives a new array of the same length and
     * contents.
     */
    public static byte[] cloneBytes(byte[] data) {
        return data == null ? null : (byte[])data.clone();
    }
    public static short[] cloneShorts(short[] data) {
        return data == null ? null : (short[])data.clone();
    }
    /**
     * A null side returns a copy of the other side, two nulls give null, and two non-null arrays
     * of lengths 3 and 2 give a new array of length 5.
     */
    public static byte[] concatBytes(byte[] left, byte[] right) {
        if (left == null) {
            return cloneBytes(right);
        }

        if (right == null) {
            return cloneBytes(left);
        }
        else {
            byte[] output = new byte[left.length + right.length];

            System.arraycopy(left, 0, output, 0, left.length);
            System.arraycopy(right, 0, output, left.length, right.length);

            return output;
        }
    }
    /**
     * Each null part is dropped by passing the other two to concatBytes, so all three null gives
     * null.
     */
    public static byte[] concatBytes3(byte[] first, byte[] second, byte[] third) {
        if (first == null) {
            return concatBytes(second, third);
        }

        if (second == null) {
            return concatBytes(first, third);
        }

        if (third == null) {
            return concatBytes(first, second);
        }
        else {
            byte[] output = new byte[first.length + second.length + third.length];
            int pos = 0;

            System.arraycopy(first, 0, output, pos, first.length);

            pos += first.length;
            System.arraycopy(second, 0, output, pos, second.length);

            pos += second.length;
            System.arraycopy(third, 0, output, pos, third.length);

            return output;
        }
    }
    /**
     * A null a is never equal, and the same reference is always equal. result starts as the XOR of
     * the two lengths, so different lengths can never end at 0. For example, {1,2} against {1,2,3}
     * starts at 2 ^ 3 = 1 and returns false.
     */
    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        int i;
        int result;
        int compareLength;
        if (a == null) {
            return false;
        }
        if (a == b) {
            return true;
        }

        if (a.length < b.length) {
            compareLength = a.length;
        }
        else {
            compareLength = b.length;
        }

        result = a.length ^ b.length;

        for (i = 0; i != compareLength; ++i) {
            result |= (int)a[i] ^ (int)b[i];
        }

        // Keeps the running time independent of where the arrays differ.
        for (i = compareLength; i < b.length; ++i) {
            // For any byte, b[i] ^ ~b[i] has all bits set, so this loop only adds work and never
            // lowers result.
            result |= (int)b[i] ^ (int)(~b[i]);
        }

        return result == 0;
    }
    /**
     * Moves forward past characters for which so.b_2.T holds, never past endIndex, and returns the
     * first index where T fails, or endIndex.
     */
    public static final int trimStartIndex(int startIndex, @NonNull String value, int endIndex) {
        int currentIndex;

        currentIndex = startIndex;
        while (currentIndex < endIndex && so.b_2.T(value.charAt(currentIndex))) {
            currentIndex++;
        }

        return currentIndex;
    }
    /**
     * Moves back from the exclusive endIndex while the character before it satisfies T, never
     * going below startIndex. The result is the new exclusive end.
     */
    public static final int trimEndIndex(int startIndex, @NonNull String value, int endIndex) {
        int currentIndex;

        currentIndex = endIndex;
        while (currentIndex > startIndex && so.b_2.T(value.charAt(currentIndex - 1))) {
            currentIndex--;
        }

        return currentIndex;
    }
    /**
     * Values mapped to 1 through 4 keep that number. null or any unmapped value gives 1.
     */
    public static final int toPriority(final n0_2 position) {
        int index = position == null ? -1 : c0_2.$SwitchMap$hl$n0_2[position.ordinal()];
        return switch (index) {
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 3;
            case 4 -> 4;
            default -> 1;
        };
    }
    public abstract void drawWithOffsets(l9.x_2 target, float x, float y);
    /**
     * to below from throws, with a message such as "5 > 3". Only the bytes that exist are copied
     * and the rest stay zero: length 4, from 2, to 6 gives two copied bytes and two zeros.
     */
    public static byte[] copyRange(byte[] data, int from, int to) {
        final int range = to - from;
        if (range < 0) {
            final StringBuffer buffer = new StringBuffer(String.valueOf(from));
            buffer.append(" > ").append(to);
            throw new IllegalArgumentException(buffer.toString());
        }

        final byte[] copy = new byte[range];
        final int size = data.length - from;
        System.arraycopy(data, from, copy, 0, Math.min(size, range));
        return copy;
    }
    /**
     * A block that is an hj.a_2 builds the continuation itself through create. Otherwise the
     * wrapper is picked by the same test on fj.k.i as in startCoroutine: gj.c_2 when it matches,
     * or gj.d_2 with the context.
     */
    public static fj.d_2 createCoroutine(fj.d_2 receiver, fj.d_2 completion, tj.p_2 block) {
        if (block instanceof hj.a_2) {
            return ((hj.a_2) block).create(receiver, completion);
        }

        fj.j_2 context = completion.getContext();
        if (context == fj.k.i) {
            return new gj.c_2(completion, receiver, block);
        }

        return new gj.d_2(completion, context, block, receiver);
    }
    // Multiplies two polynomials over GF(2) modulo poly.
    public static int gfMultiply(int a, int b, int poly) {
        // Shift-and-add: each set bit of a adds the current b by XOR, and b is doubled and reduced
        // once it reaches 1 << degree(poly). With poly 7, a = 2 and b = 3: mask is 4, the first
        // step skips, b becomes 6 and then 6 ^ 7 = 1, and the second step gives result 1.
        int result = 0;
        a = polyMod(a, poly);
        b = polyMod(b, poly);

        if (b != 0) {
            int mask = 1 << bitLength(poly);
            while (a != 0) {
                if (((byte) a & 1) == 1) {
                    result = result ^ b;
                }
                a >>>= 1;
                b <<= 1;
                if (b >= mask)
                    b = b ^ poly;
            }
        }
        return result;
    }
    public abstract void onEvent(a1.y_2 event);
    /**
     * The builder flag a is set after changeOptions runs, so any value the block gave it is
     * replaced by true.
     */
    public static pl.h_2 buildConfig(@NonNull tj.l_2 changeOptions) {
        pl.k builder = new pl.k();
        changeOptions.invoke(builder);
        builder.a = true;
        return new pl.h_2(builder);
    }
    /**
     * Repeatedly cancels the top bit of dividend with the modulus shifted to the same degree. For
     * example, polyMod(6, 7) gives 6 ^ 7 = 1. A dividend of 0 has bitLength -1 and is returned as
     * 0. A modulus of 0 prints a message and returns 0.
     */
    public static int polyMod(int dividend, int modulus) {
        if (modulus == 0)
        {
            System.err.println("Error: to be divided by 0");
            return 0;
        }
        while (bitLength(dividend) >= bitLength(modulus))
            dividend ^= (modulus << (bitLength(dividend) - bitLength(modulus)));
        return dividend;
    }
    /**
     * null gives null. The whole input is parsed first, and exactly one item is returned as it is.
     * Otherwise the input is split on spaces and commas and each token is parsed alone. Flags a, b
     * and c are ORed across tokens, and tokens that yield no item are collected as errors.
     */
    public static yg.m_2 parseOptions(zg.b_2 input) {
        int length;
        int start;
        int end;
        List<String> errors;

        if (input == null) {
            return null;
        }
        List parsedItems = o1.m_2.Z(yg.m_2.f, input, 0, 0, new ye.u_2(5, (byte) 0), 6);

        if (parsedItems.size() == 1) {
            return (yg.m_2) ((zi.b0_2) parsedItems.get(0)).A;
        }

        yg.m_2 mergedOptions = null;
        errors = null;
        start = 0;

        length = input.length();
        for (int i = 0; i < length;) {
            // Skips separators; the token start only moves when a token is found.
            do {
                char ch = input.charAt(i);
                if (ch != ' ' && ch != ',') {
                    start = i;
                    break;
                }
            } while (++i < length);

            while (i < length && input.charAt(i) != ' ' && input.charAt(i) != ',') {
                i++;
            }

            end = i;
            zi.b0_2 firstItem = (zi.b0_2) kotlin.collections.s_2.t0(
                yg.m_2.f.Y(input, start, end, true, new ye.u_2(5, (byte) 0))
            );

            if (firstItem == null) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(input.subSequence(start, end).toString());
            } else {
                yg.m_2 options = (yg.m_2) firstItem.A;

                if (mergedOptions != null) {
                    // The merged options get x_2.i as their fourth value, so each token's own
                    // fourth value is dropped. The error tokens are attached only after the loop.
                    mergedOptions = new yg.m_2(
                        mergedOptions.a || options.a,
                        mergedOptions.b || options.b,
                        mergedOptions.c || options.c,
                        kotlin.collections.x_2.i
                    );
                }
                else {
                    mergedOptions = options;
                }
            }
        }

        // If no token parsed, yg.m_2.e is used before any errors are attached.
        if (mergedOptions == null) {
            mergedOptions = yg.m_2.e;
        }

        if (errors != null) {
            mergedOptions = new yg.m_2(
                mergedOptions.a,
                mergedOptions.b,
                mergedOptions.c,
                errors
            );
        }

        return mergedOptions;
    }
    /**
     * Bit 2 of defaults restarts the scan at index 0, and bit 8 turns on decoding. A start beyond
     * the index that t_2.R0 gives for the query returns xg.j_2.c. Otherwise, each '&' closes one
     * part and only the first '=' of a part is recorded. For example, "a=1&b" gives part "a=1",
     * with '=' at index 1, and part "b".
     */
    public static xg.x_2 parseQuery(int startIndex, String query, int defaults) {
        int count = 0;
        if ((defaults & 2) != 0) {
            startIndex = 0;
        }
        boolean decode = (defaults & 8) != 0;
        if (startIndex > t_2.R0(query)) {
            return xg.j_2.c;
        }
        xg.p_2 parsedQueryBuilder = new xg.p_2(1);
        int lastIndex = t_2.R0(query);
        int equalsIndex = -1;
        // At most 1000 parameters are read.
        for (int index = startIndex; ; index++) {
            // Parts closed by '&' count toward the limit. On reaching 1000, the builder is
            // returned at once and the rest of the string is dropped.
            if (count == 1000) {
                return parsedQueryBuilder.build();
            }
            char ch = query.charAt(index);
            if (ch == '&') {
                parseQueryPart(parsedQueryBuilder, query, startIndex, equalsIndex, index, decode);
                count++;
                startIndex = index + 1;
                equalsIndex = -1;
            } else if (ch == '=' && equalsIndex == -1) {
                equalsIndex = index;
            }
            if (index == lastIndex) {
                break;
            }
        }
        if (count != 1000) {
            // The part after the last '&' runs to the string's end and is added here, since no '&'
            // closes it.
            parseQueryPart(parsedQueryBuilder, query, startIndex, equalsIndex, query.length(), decode);
        }
        return parsedQueryBuilder.build();
    }
    /**
     * Names and values are trimmed with trimStartIndex and trimEndIndex, and a part whose trimmed
     * name is empty is dropped. A part without '=' goes to T0 with the empty list x_2.i. Otherwise
     * the name and the possibly empty value go to S0. When decoding, xg.b_2.d gets 12 for names
     * and 8 for values.
     */
    public static final void parseQueryPart(xg.p_2 parsedQueryBuilder, String query, int start, int equalsIndex, int end, boolean decode) {
        String name;
        String value;
        if (equalsIndex == -1) {
            int nameStart = trimStartIndex(start, query, end);
            int nameEnd = trimEndIndex(nameStart, query, end);
            if (nameEnd <= nameStart) {
                return;
            }
            if (decode) {
                name = xg.b_2.d(nameStart, nameEnd, 12, query);
            } else {
                name = query.substring(nameStart, nameEnd);
            }
            parsedQueryBuilder.T0(name, kotlin.collections.x_2.i);
            return;
        }
        int nameStart = trimStartIndex(start, query, equalsIndex);
        int nameEnd = trimEndIndex(nameStart, query, equalsIndex);
        if (nameEnd <= nameStart) {
            return;
        }
        if (decode) {
            name = xg.b_2.d(nameStart, nameEnd, 12, query);
        } else {
            name = query.substring(nameStart, nameEnd);
        }
        int valueStart = trimStartIndex(equalsIndex + 1, query, end);
        int valueEnd = trimEndIndex(valueStart, query, end);
        if (decode) {
            value = xg.b_2.d(valueStart, valueEnd, 8, query);
        } else {
            value = query.substring(valueStart, valueEnd);
        }
        parsedQueryBuilder.S0(name, value);
    }
    /**
     * Only an hj.c_2 is asked for its intercepted continuation. Any other continuation, or a null
     * answer, returns the argument itself.
     */
    public static fj.d_2 interceptContinuation(fj.d_2 continuation) {
        hj.c_2 continuationImpl;

        if (continuation instanceof hj.c_2) {
            continuationImpl = (hj.c_2) continuation;
        }
        else {
            continuationImpl = null;
        }

        if (continuationImpl != null) {
            fj.d_2<Object> intercepted = continuationImpl.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }

        return continuation;
    }
    /**
     * Returns 0 unless the line is ellipsized, has paragraph direction -1 and extends past the
     * layout width. Otherwise, with an ellipsis 10 wide, width 100, line right 120, and the
     * ellipsis starting at 90: width = 30 + 10 = 40, and the result is -20 - 60 = -80. A case-1
     * alignment halves the second term instead: (100 - 40) / 2 = 30.
     */
    public static final float getEllipsisOffsetRight(
        Layout layout,
        int line,
        Paint paint
    ) {
        ThreadLocal threadLocalObtain;
        int i;
        float lineRight;
        float lineRight2;
        float ellipsisStart;

        threadLocalObtain = g0_2.a;
        if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != -1 || layout.getWidth() >= layout.getLineRight(line)) {
            return 0.0f;
        }

        ellipsisStart = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line));
        float width = layout.getLineRight(line) - ellipsisStart;
        width = paint.measureText("\u2026") + width;

        Layout.Alignment align = layout.getParagraphAlignment(line);

        if (align != null) {
            i = d3.d_2.$SwitchMap$android$text$Layout$Alignment[align.ordinal()];
        }
        else {
            i = -1;
        }

        if (i == 1) {
            lineRight = layout.getWidth() - layout.getLineRight(line);
            lineRight2 = (layout.getWidth() - width) / 2.0f;
        }
        else {
            lineRight = layout.getWidth() - layout.getLineRight(line);
            lineRight2 = layout.getWidth() - width;
        }

        return lineRight - lineRight2;
    }
    /**
     * The mirror of the right-hand case for direction 1 with a negative line left. With line left
     * -20, ellipsis start 60, ellipsis 10 and width 100: width becomes 80 + 10 = 90, and the
     * result is 20 + 10 = 30. A case-1 alignment gives 20 + 5 = 25.
     */
    public static final float getEllipsisOffsetLeft(
        Layout layout,
        int line,
        Paint paint
    ) {
        ThreadLocal threadLocalObtain;
        int i2;
        float lineLeft;
        float lineLeft2;
        float ellipsisStart;

        threadLocalObtain = g0_2.a;
        lineLeft = layout.getLineLeft(line);

        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
            ellipsisStart = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line)) - lineLeft;
            float width = paint.measureText("\u2026") + ellipsisStart;

            Layout.Alignment align = layout.getParagraphAlignment(line);

            if (align != null) {
                i2 = d3.d_2.$SwitchMap$android$text$Layout$Alignment[align.ordinal()];
            }
            else {
                i2 = -1;
            }

            if (i2 == 1) {
                lineLeft = Math.abs(lineLeft);
                lineLeft2 = (layout.getWidth() - width) / 2.0f;
            }
            else {
                lineLeft = Math.abs(lineLeft);
                lineLeft2 = layout.getWidth() - width;
            }

            return lineLeft + lineLeft2;
        }

        return 0.0f;
    }
    // Index of the highest set bit, or -1 for zero.
    public static int bitLength(int value) {
        // For example, 1 gives 0 and 6 gives 2. The unsigned shift ends a negative value after 32
        // steps, giving 31.
        int i = -1;
        for (; value != 0; value >>>= 1)
        {
            i++;
        }
        return i;
    }
    /**
     * An ll.e_2 key joins name and descriptor directly, for example "foo" and "(I)V" give
     * "foo(I)V". An ll.d_2 puts '#' between them, giving "foo#(I)V". Any other signature throws
     * androidx.fragment.app.e0_2.
     */
    public static fl.b0_2 toMemberKey(final ho.g_2 signature) {
        if (signature instanceof ll.e_2) {
            ll.e_2 s = (ll.e_2) signature;
            String name = s.b;
            String desc = s.c;
            return new fl.b0_2(name.concat(desc));
        }
        if (!(signature instanceof ll.d_2)) {
            throw new androidx.fragment.app.e0_2();
        }
        ll.d_2 m = (ll.d_2) signature;
        String name = m.b;
        String desc = m.c;
        return new fl.b0_2(name + "#" + desc);
    }
    /**
     * Mapped cases 1 through 6 pick one jk.r_2 constant each. null or an unmapped level gives
     * jk.r_2.a, the same as case 2.
     */
    public static final jk.q_2 toVisibility(final k2_2 level) {
        return switch (level == null ? -1 : c0_2.$SwitchMap$hl$k2_2[level.ordinal()]) {
            case 1 -> jk.r_2.d;
            case 2 -> jk.r_2.a;
            case 3 -> jk.r_2.b;
            case 4 -> jk.r_2.c;
            case 5 -> jk.r_2.e;
            case 6 -> jk.r_2.f;
            default -> jk.r_2.a;
        };
    }
    public abstract void onFailure(Throwable error);
    public static final e3.p_2 createFontResolver(Context context) {
        e3.c_2 loader = new e3.c_2(context, 0);
        // On SDK 31 and later, the adjustment comes from e3.a0_2.a.a(context); earlier versions
        // use 0.
        int adjustment = Build.VERSION.SDK_INT >= 31 ? e3.a0_2.a.a(context) : 0;
        e3.e_2 resolver = new e3.e_2(adjustment);
        return new e3.p_2(loader, resolver);
    }
    /**
     * Three blocks each read composer.h() and build a new value, handing it to composer.H, when
     * the checks before it flag a change or h returns b1.u_2.a. The holder is tied to the
     * lifecycle owner read from n5.g_2.a. The two lambdas are rebuilt when the holder, owner or
     * state ordinal changes.
     */
    public static final n5.a_2 rememberLifecycleState(androidx.lifecycle.r_2 state, b1.v_2 composer) {
        androidx.lifecycle.y_2 lifecycleOwner = (androidx.lifecycle.y_2)composer.d(n5.g_2.a);
        boolean invalid = composer.O(lifecycleOwner);
        Object value = composer.h();
        b1.f_2 empty = b1.u_2.a;
        if (invalid || value == empty) {
            value = new n5.a_2();
            composer.H(value);
        }

        n5.a_2 holder = (n5.a_2)value;
        invalid = composer.n(holder) | composer.n(lifecycleOwner);
        value = composer.h();
        if (invalid || value == empty) {
            value = new q0_2(1, lifecycleOwner, holder);
            composer.H(value);
        }

        e1_2.a(holder, lifecycleOwner, (tj.l_2)value, composer);
        invalid = composer.n(holder) | composer.k(state.ordinal());
        value = composer.h();
        if (invalid || value == empty) {
            value = new androidx.lifecycle.s_2(holder, state, null, 24);
            composer.H(value);
        }

        e1_2.f(holder, state, (tj.p_2)value, composer);

        return holder;
    }
    public abstract String getCaption();
    public static i6.o_2 readTableInfo(p6.b_2 connection, String tableName) {
        Map columns;
        p6.d_2 columnStatement = connection.b1("PRAGMA table_info(`" + tableName + "`)");
        try {
            // No row gives the empty map y_2.i. A do-while is used because W0 has already moved to
            // the first row.
            if (!columnStatement.W0()) {
                columns = kotlin.collections.y_2.i;
            } else {
                int nameIndex = aw.c_2.l(columnStatement, "name");
                int typeIndex = aw.c_2.l(columnStatement, "type");
                int notNullIndex = aw.c_2.l(columnStatement, "notnull");
                int primaryKeyIndex = aw.c_2.l(columnStatement, "pk");
                int defaultValueIndex = aw.c_2.l(columnStatement, "dflt_value");
                bj.f_2 columnMap = new bj.f_2();
                do {
                    String name = columnStatement.w0(nameIndex);
                    String type = columnStatement.w0(typeIndex);
                    boolean notNull = columnStatement.getLong(notNullIndex) != 0L;
                    int primaryKeyPosition = (int) columnStatement.getLong(primaryKeyIndex);
                    String defaultValue = columnStatement.isNull(defaultValueIndex) ? null : columnStatement.w0(defaultValueIndex);
                    columnMap.put(name, new i6.k(primaryKeyPosition, 2, name, type, defaultValue, notNull));
                } while (columnStatement.W0());
                columns = columnMap.b();
            }
        } catch (Throwable e) {
            i8.a_2.i(columnStatement, e);
            throw e;
        }
        i8.a_2.i(columnStatement, null);

        p6.d_2 foreignKeyStatement = connection.b1("PRAGMA foreign_key_list(`" + tableName + "`)");
        bj.i_2 foreignKeys;
        try {
            int idIndex = aw.c_2.l(foreignKeyStatement, "id");
            int sequenceIndex = aw.c_2.l(foreignKeyStatement, "seq");
            int tableIndex = aw.c_2.l(foreignKeyStatement, "table");
            int onDeleteIndex = aw.c_2.l(foreignKeyStatement, "on_delete");
            int onUpdateIndex = aw.c_2.l(foreignKeyStatement, "on_update");
            // References are read by i6.j_2.a before the reset, so the loop below walks the same
            // rows again from the start.
            Iterable references = i6.j_2.a(foreignKeyStatement);
            foreignKeyStatement.reset();
            bj.i_2 foreignKeySet = new bj.i_2();
            while (foreignKeyStatement.W0()) {
                // Only the first row of each foreign key starts a new entry.
                if (foreignKeyStatement.getLong(sequenceIndex) != 0L) {
                    continue;
                }
                int id = (int) foreignKeyStatement.getLong(idIndex);
                ArrayList columnNames = new ArrayList<>();
                ArrayList referenceColumnNames = new ArrayList<>();
                ArrayList matching = new ArrayList<>();
                for (Object reference : references) {
                    if (((i6.i_2) reference).i == id) {
                        matching.add(reference);
                    }
                }
                for (Object item : matching) {
                    i6.i_2 reference = (i6.i_2) item;
                    columnNames.add(reference.B);
                    referenceColumnNames.add(reference.C);
                }
                foreignKeySet.add(new i6.m_2(foreignKeyStatement.w0(tableIndex), foreignKeyStatement.w0(onDeleteIndex),
                        foreignKeyStatement.w0(onUpdateIndex), columnNames, referenceColumnNames));
            }
            foreignKeys = e0_2.d(foreignKeySet);
        } catch (Throwable e) {
            i8.a_2.i(foreignKeyStatement, e);
            throw e;
        }
        i8.a_2.i(foreignKeyStatement, null);

        p6.d_2 indexStatement = connection.b1("PRAGMA index_list(`" + tableName + "`)");
        bj.i_2 indices = null;
        try {
            int nameIndex = aw.c_2.l(indexStatement, "name");
            int originIndex = aw.c_2.l(indexStatement, "origin");
            int uniqueIndex = aw.c_2.l(indexStatement, "unique");
            // indices stay null when a needed column is missing. They also stay null when any
            // index with origin "c" cannot be read by i6.j_2.b, since the loop then stops and
            // readAll is false.
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                bj.i_2 indexSet = new bj.i_2();
                boolean readAll = true;
                while (indexStatement.W0()) {
                    if (!"c".equals(indexStatement.w0(originIndex))) {
                        continue;
                    }
                    i6.n_2 index = i6.j_2.b(connection, indexStatement.w0(nameIndex), indexStatement.getLong(uniqueIndex) == 1L);
                    if (index == null) {
                        readAll = false;
                        break;
                    }
                    indexSet.add(index);
                }
                if (readAll) {
                    indices = e0_2.d(indexSet);
                }
            }
        } catch (Throwable e) {
            i8.a_2.i(indexStatement, e);
            throw e;
        }
        i8.a_2.i(indexStatement, null);

        return new i6.o_2(tableName, columns, foreignKeys, indices);
    }
    /**
     * With no style, null ids give null, a single id returns the global style itself, and several
     * ids build a new style with each referenced style applied through a in id order. A given
     * style gets the referenced styles applied to it and is returned. A null style with an empty
     * id array returns null.
     */
    public static androidx.media3.extractor.text.ttml.k resolveStyle(androidx.media3.extractor.text.ttml.k style,
            String[] styleIds, Map globalStyles) {
        int i = 0;
        if (style == null) {
            if (styleIds == null) {
                return null;
            }
            if (styleIds.length == 1) {
                return (androidx.media3.extractor.text.ttml.k) globalStyles.get(styleIds[0]);
            }
            if (styleIds.length > 1) {
                androidx.media3.extractor.text.ttml.k chainedStyle = new androidx.media3.extractor.text.ttml.k();
                for (; i < styleIds.length; i++) {
                    chainedStyle.a((androidx.media3.extractor.text.ttml.k) globalStyles.get(styleIds[i]));
                }
                return chainedStyle;
            }
        } else {
            if (styleIds != null && styleIds.length == 1) {
                style.a((androidx.media3.extractor.text.ttml.k) globalStyles.get(styleIds[0]));
                return style;
            }
            if (styleIds != null && styleIds.length > 1) {
                for (; i < styleIds.length; i++) {
                    style.a((androidx.media3.extractor.text.ttml.k) globalStyles.get(styleIds[i]));
                }
            }
        }
        return style;
    }
    public static final void setSavedStateRegistryOwner(View view, j6.d_2 owner) {
        // Stores the owner as a view tag under R.id.view_tree_saved_state_registry_owner;
        // findSavedStateRegistryOwner reads it back.
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
    public static final j6.d_2 findSavedStateRegistryOwner(View view) {
        // Checks this view and then each ancestor view reached through rb.a_2.B. It stops at the
        // first tag that is a j6.d_2, and returns null once a parent is not a View.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            j6.d_2 owner = tag instanceof j6.d_2 ? (j6.d_2) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = rb.a_2.B(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
    public static final ExtractedText toExtractedText(f3.c0_2 value) {
        // The whole content is reported from offset 0, with partialEndOffset equal to the content
        // length. The selection start and end are taken from the packed long b by w0_2.f and
        // w0_2.e.
        ExtractedText text = new ExtractedText();
        String content = value.a.A;
        text.text = content;
        text.startOffset = 0;
        text.partialEndOffset = content.length();
        text.partialStartOffset = -1;
        long selection = value.b;
        text.selectionStart = w0_2.f(selection);
        text.selectionEnd = w0_2.e(selection);
        // Single-line text when there is no line break.
        text.flags = !t_2.M0(value.a.A, '\n') ? 1 : 0;
        return text;
    }
    public static final s3.e_2 createDensity(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        t3.a_2 converter;
        // The third argument is the converter that t3.b_2.a gives for the font scale, or a new
        // s3.q_2 built from that scale when it gives null.
        return new s3.e_2(context.getResources().getDisplayMetrics().density, fontScale,
                (converter = t3.b_2.a(fontScale)) == null ? new s3.q_2(fontScale) : converter);
    }
    /**
     * null gives 0. The hash starts at length + 1 and folds bytes from last to first as hash * 257
     * ^ byte, with bytes sign-extended. For example, {} gives 1 and {1} gives 2 × 257 ^ 1 = 515.
     */
    public static int hashBytes(byte[] data) {
        if (data == null) {
            return 0;
        }
        int index = data.length;
        int hash = index + 1;
        while (--index >= 0) {
            hash = hash * 257 ^ data[index];
        }
        return hash;
    }
}
