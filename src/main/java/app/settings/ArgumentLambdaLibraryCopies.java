/*
 * Library code that stood among the kinds of ArgumentLambda.invoke, moved here whole (NOTES item 14). None of
 * it is the app's own: the project constructs ArgumentLambda only with kinds 1 to 6, and in the build the
 * libraries run their own classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kind 9: Kotlin's Regex match character lookup; kind 11: Compose ui's centre alignment offset (BiasAlignment)
 * - kinds 14 to 28 and the default branch: Compose ui text's Savers (save and restore lambdas of AnnotatedString
 *   ranges, TextRange, TextStyle parts, Offset, Size, Rect, TextUnit and their packing into lists)
 */
package app.settings;

import java.util.ArrayList;
import java.util.List;

            case 14: {
                Object[] parts = new Object[2];
                n1.m_2 scope = (n1.m_2) first;
                b3.g_2 state = (b3.g_2) second;
                // Element order is z first, then the converted i.
                parts[0] = state.z;
                parts[1] = b3.k0_2.a(state.i, b3.k0_2.b, scope);
                return kotlin.collections.d0_2.a(parts);
            }
            case 15:
                return ((l3.l_2) second).a;
            case 16: {
                Float[] sizeFloats = new Float[2];
                l3.p_2 size2 = (l3.p_2) second;
                sizeFloats[0] = size2.a;
                sizeFloats[1] = size2.b;
                return kotlin.collections.d0_2.a(sizeFloats);
            }
            case 17: {
                Object[] parts = new Object[2];
                n1.m_2 scope = (n1.m_2) first;
                l3.q_2 state2 = (l3.q_2) second;
                b3.j0_2 saver = b3.k0_2.x;
                parts[0] = b3.k0_2.a(new s3.r_2(state2.a), saver, scope);
                parts[1] = b3.k0_2.a(new s3.r_2(state2.b), saver, scope);
                return kotlin.collections.d0_2.a(parts);
            }
            case 18:
                return ((e3.z_2) second).i;
            case 19: {
                Object[] parts = new Object[2];
                n1.m_2 scope = (n1.m_2) first;
                b3.n_2 state3 = (b3.n_2) second;
                parts[0] = state3.a;
                parts[1] = b3.k0_2.a(state3.b, b3.k0_2.j, scope);
                return kotlin.collections.d0_2.a(parts);
            }
            case 20:
                return ((l3.a_2) second).a;
            case 21: {
                n1.m_2 scope = (n1.m_2) first;
                List listState = (List) second;
                // One converted entry per input element, in the same order. An empty list gives an
                // empty list.
                ArrayList saved = new ArrayList(listState.size());
                int sizeList = listState.size();
                for (int i = 0; i < sizeList; i++) {
                    saved.add(b3.k0_2.a((b3.e_2) listState.get(i), b3.k0_2.c, scope));
                }
                return saved;
            }
            case 22: {
                Integer[] bounds = new Integer[2];
                b3.u0_2 range = (b3.u0_2) second;
                // Splits one long into its high and low 32-bit halves. For example,
                // 0x0000000500000007 gives [5, 7]. The int cast keeps the sign, so a low half of
                // 0xFFFFFFFF becomes -1.
                bounds[0] = (int) (range.a >> 32);
                bounds[1] = (int) (range.a & 4294967295L);
                return kotlin.collections.d0_2.a(bounds);
            }
            case 23: {
                Object[] rectElements = new Object[3];
                n1.m_2 scope = (n1.m_2) first;
                y1.y0_2 rectState = (y1.y0_2) second;
                y1.u_2 pointState = new y1.u_2(rectState.a);
                rectElements[0] = b3.k0_2.a(pointState, b3.k0_2.r, scope);
                x1.a_2 sizeState = new x1.a_2(rectState.b);
                rectElements[1] = b3.k0_2.a(sizeState, b3.k0_2.z, scope);
                rectElements[2] = rectState.c;
                return kotlin.collections.d0_2.a(rectElements);
            }
            case 24:
                return ((l3.k) second).a;
            case 25:
                return ((l3.m_2) second).a;
            case 26:
                return ((l3.d_2) second).a;
            case 27:
                return ((e3.v_2) second).a;
            case 28:
                return ((e3.w_2) second).a;
                n1.m_2 scope = (n1.m_2) first;
                s3.r_2 state4 = (s3.r_2) second;
                // When s3.r_2.a reports true against s3.r_2.c, Boolean.FALSE is returned instead
                // of a list.
                if (state4 == null ? false : s3.r_2.a(state4.a, s3.r_2.c)) {
                    return Boolean.FALSE;
                }
                Object[] colorParts = new Object[2];
                colorParts[0] = s3.r_2.c(state4.a);
                colorParts[1] = b3.k0_2.a(new s3.s_2(s3.r_2.b(state4.a)), b3.k0_2.y, scope);
                return kotlin.collections.d0_2.a(colorParts);
            case 9: {
                yg.u_2 match = (yg.u_2) first;
                int indexMatch = (Integer) second;
                Intrinsics.checkNotNullParameter(match, "m");
                return Character.valueOf(match.a.charAt(indexMatch));
            }
            case 11: {
                int size = (Integer) first;
                s3.p_2 dir = (s3.p_2) second;
                // For any direction other than Ltr the factor is 2, giving size; for Ltr it is 0.
                // For example, size 101 gives round(2 * 50.5) = 101, or 0 under Ltr.
                return Math.round((1 + (dir != s3.p_2.Ltr ? -1 * -1.0f : -1.0f)) * (size / 2.0f));
            }
