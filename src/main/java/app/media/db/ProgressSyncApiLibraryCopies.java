// Library code moved out of app/media/db/ProgressSyncApi.java (NOTES item 14); kept out of the build.
// R8 merged these lambdas of library classes into ProgressSyncApi: Compose foundation's lazy-layout and
// saveable-state holders (5 to 7), kotlinx.coroutines' job-group completion (15), Compose foundation's text
// cursor drawing, text measuring, interaction cleanup, link styles and inline-content placement (16 to 21, with
// the constructor for 19) and the lifecycle effect observer of lifecycle-runtime-compose (25). No project file
// builds these kinds; the libraries run their own lambdas.
package app.media.db;

import androidx.compose.ui.layout.c2_2;
import androidx.compose.ui.layout.d2_2;
import androidx.compose.ui.platform.t3_2;
import app.dispatch.DispatchLambda;
import app.ui.CleanupTask;
import app.compose.runtime.k2_2;
import app.compose.runtime.t2;
import app.compose.runtime.w2_2;
import java.util.Map;
import app.tasks2.r1_2;
import app.tasks2.s1_2;
import wm.w1_2;

// cases of the switch in invoke
            case 5:
                /**
                 * Kind 5 calls b() on the node's handle M if present, then passes Unit to the
                 * request continuation's U if present. Nulling both fields means a second run
                 * makes neither call.
                 */
                h0.c_2 node = (h0.c_2) this.target;
                h0.d_2 request = (h0.d_2) this.payload;
                aj.a1_2 unit = Unit.INSTANCE;
                z2.d_2 handle = node.M;
                if (handle != null) {
                    handle.b();
                }
                node.M = null;
                wm.b2_2 continuation = request.b;
                if (continuation != null) {
                    continuation.U(unit);
                }
                request.b = null;
                return unit;
            case 6:
                h0.a1_2 stateHolder = (h0.a1_2) this.target;
                /**
                 * Kind 6 calls i with the key on the holder's A, then returns a CleanupTask of
                 * kind 1 bound to the same holder and key for the caller to run later.
                 */
                Object key = this.payload;
                stateHolder.A.i(key);
                return new CleanupTask(1, stateHolder, key);
            case 7:
                n1.f_2 registry = (n1.f_2) this.target;
                n1.c_2 parentRegistry = (n1.c_2) this.payload;
                Map restored = (Map) input;
                /**
                 * Kind 7 builds a new state holder from the registry, the restored map taken from
                 * the input, and the parent registry, with the map passed on as given.
                 */
                return new h0.a1_2(registry, restored, parentRegistry);
            case 15:
                w1_2 jobGroup = (w1_2) this.target;
                wm.r_2 deferred = (wm.r_2) this.payload;
                Throwable th = (Throwable) input;
                /**
                 * Kind 15 hands a non-null throwable to the deferred's C0 before the group's l()
                 * runs. A null input means only l() runs.
                 */
                if (th != null) {
                    deferred.C0(th);
                }
                jobGroup.l();
                return Unit.INSTANCE;
            case 16:
                m0.v0_2 cursorState = (m0.v0_2) this.target;
                y1.q_2 path = (y1.q_2) this.payload;
                a2.d_2 drawScope = (a2.d_2) input;
                /**
                 * x1() runs on every call, before the cursor check.
                 */
                drawScope.x1();
                /**
                 * The cursor path is drawn only when the cursor's s or t state holds true. With
                 * both false, the x1 call is the only effect.
                 */
                if ((Boolean) cursorState.s.getValue() || (Boolean) cursorState.t.getValue()) {
                    a2.g_2.g0(drawScope, path, 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            case 17:
                List list = (List) this.target;
                m0.x0_2 measurePolicy = (m0.x0_2) this.payload;
                c2_2 layout = (c2_2) input;
                /**
                 * m pairs the list with the policy's a field. A null result skips placement
                 * entirely.
                 */
                ArrayList matchPlaceables = m0.q0_2.m(list, measurePolicy.a);
                if (matchPlaceables != null) {
                    int size = matchPlaceables.size();
                    for (int i = 0; i < size; i++) {
                        aj.c0_2 keyValuePair = (aj.c0_2) matchPlaceables.get(i);
                        d2_2 placeable = (d2_2) keyValuePair.i;
                        uj.a_2 function0 = (uj.a_2) keyValuePair.z;
                        // Each pair holds a placeable and an optional offset function. Without a
                        // function the placeable goes at 0L; otherwise at the a field of the value
                        // d() returns.
                        c2_2.w(layout, placeable, function0 != null ? ((s3.m_2) function0.d()).a : 0L);
                    }
                }
                return Unit.INSTANCE;
            case 18:
                k2_2 effectOwner = (k2_2) this.target;
                c0.o_2 interactionSource = (c0.o_2) this.payload;
                /**
                 * Kind 18 only pairs the owner and the interaction source in a CleanupTask of kind
                 * 2 for the caller to run.
                 */
                return new CleanupTask(2, effectOwner, interactionSource);
            case 19:
                b3.e_2 styleRange = (b3.e_2) this.target;
                t2 stateFlags = ((m0.w0_2) this.payload).b;
                m0.z0_2 textScope = (m0.z0_2) input;
                /**
                 * Kind 19 layers styles in a fixed order: base, then focused (flag bit 1), hovered
                 * (bit 2) and pressed (bit 4), each later one passed to c on the result so far.
                 * With flags 5 and all styles present, the result is
                 * base.c(focused).c(null).c(pressed), since hovered is off.
                 */
                b3.o_2 styleSource = (b3.o_2) styleRange.a;
                b3.t0_2 baseStyles = styleSource.b();
                b3.m0_2 baseStyle = baseStyles != null ? baseStyles.a : null;
                b3.m0_2 focusedStyle;
                b3.t0_2 focusedStyles;
                /**
                 * styleSource.b() is fetched again for each flag rather than reusing baseStyles.
                 */
                if ((1 & stateFlags.g()) != 0 && (focusedStyles = styleSource.b()) != null) {
                    focusedStyle = focusedStyles.b;
                } else {
                    focusedStyle = null;
                }
                if (baseStyle != null) {
                    // With no base style, the focused style passes through unchanged. With a base
                    // but no focused style, c is still called with null.
                    focusedStyle = baseStyle.c(focusedStyle);
                }
                b3.m0_2 hoveredStyle;
                b3.t0_2 hoveredStyles;
                if ((2 & stateFlags.g()) != 0 && (hoveredStyles = styleSource.b()) != null) {
                    hoveredStyle = hoveredStyles.c;
                } else {
                    hoveredStyle = null;
                }
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle);
                }
                b3.m0_2 pressedStyle = null;
                if ((4 & stateFlags.g()) != 0) {
                    b3.t0_2 pressedStyles = styleSource.b();
                    if (pressedStyles != null) {
                        pressedStyle = pressedStyles.d;
                    }
                }
                /**
                 * The pressed style stands on its own only when the focused-and-hovered chain
                 * produced null.
                 */
                b3.m0_2 mergedStyle = hoveredStyle != null ? hoveredStyle.c(pressedStyle) : pressedStyle;
                vj.z_2 styleChanged = new vj.z_2(0);
                b3.g_2 text = textScope.a;
                DispatchLambda spanMapper = new DispatchLambda(styleChanged, styleRange, mergedStyle, 14);
                /**
                 * getClass() only forces a null check on the text before it is copied.
                 */
                text.getClass();
                /**
                 * The text is copied into a builder, and its spans are replaced in place by the
                 * mapper's results. The mapper carries the merged style, the target range and the
                 * shared styleChanged holder.
                 */
                b3.d_2 textBuilder = new b3.d_2(text);
                ArrayList spans = textBuilder.z;
                int spanCount = spans.size();
                for (int i2 = 0; i2 < spanCount; i2++) {
                    // Each span is converted with a(Integer.MIN_VALUE) before mapping, then
                    // rebuilt from the mapped range's four fields a to d.
                    b3.e_2 mapped = (b3.e_2) spanMapper.invoke(((b3.c_2) spans.get(i2)).a(Integer.MIN_VALUE));
                    spans.set(i2, new b3.c_2(mapped.a, mapped.b, mapped.c, mapped.d));
                }
                /**
                 * The rebuilt text replaces the scope's b.
                 */
                textScope.b = textBuilder.b();
                return Unit.INSTANCE;
            case 20:
                s1_2 selectionState = (s1_2) this.target;
                b3.e_2 linkRange = (b3.e_2) this.payload;
                y1.d0_2 graphicsLayer = (y1.d0_2) input;
                /**
                 * Kind 20 clips the layer to the link's path only when the current layout was made
                 * from this same annotated text. With no layout, another text, or no visible range
                 * from s1_2.c, nothing is set on the layer.
                 */
                b3.g_2 annotatedText = selectionState.b;
                w2_2 layoutState = selectionState.a;
                b3.s0_2 layoutResult = (b3.s0_2) layoutState.getValue();
                b3.g_2 layoutText;
                b3.r0_2 layoutInput;
                if (layoutResult != null && (layoutInput = layoutResult.a) != null) {
                    layoutText = layoutInput.a;
                } else {
                    layoutText = null;
                }
                y1.j_2 clipPath;
                if (Intrinsics.areEqual(annotatedText, layoutText)) {
                    b3.s0_2 currentLayout = (b3.s0_2) layoutState.getValue();
                    if (currentLayout != null) {
                        b3.r_2 paragraphs = currentLayout.b;
                        b3.e_2 visibleRange = s1_2.c(linkRange, currentLayout);
                        if (visibleRange != null) {
                            int rangeEnd = visibleRange.c;
                            int rangeStart = visibleRange.b;
                            // The path covers rangeStart up to rangeEnd. Bounds are read for the
                            // first character and for the last one, at rangeEnd - 1.
                            clipPath = currentLayout.i(rangeStart, rangeEnd);
                            x1.b_2 startBounds = currentLayout.b(rangeStart);
                            int lastIndex = rangeEnd - 1;
                            x1.b_2 endBounds = currentLayout.b(lastIndex);
                            // When d gives the same value for the first and last character, left
                            // is the smaller left edge of the two bounds; otherwise it is 0. For
                            // example, start bounds at 40 and end bounds at 80 on the same d give
                            // 40.
                            float left = paragraphs.d(rangeStart) == paragraphs.d(lastIndex) ? Math.min(endBounds.a, startBounds.a) : 0.0f;
                            float top = startBounds.b;
                            // left fills the high 32 bits and top the low 32 bits of the packed
                            // offset below.
                            long leftBits = Float.floatToRawIntBits(left);
                            // Shifts the path by the negated (left, top) packed offset.
                            clipPath.s((Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32) ^ 0x8000000080000000L);
                        } else {
                            clipPath = null;
                        }
                    } else {
                        clipPath = null;
                    }
                } else {
                    clipPath = null;
                }
                if (clipPath != null) {
                    // The clip wrapper and t(true) are applied only when a path was built.
                    graphicsLayer.B(new r1_2(clipPath));
                    graphicsLayer.t(true);
                }
                return Unit.INSTANCE;
            case 21:
                List<aj.c0_2> list3 = (List) this.target;
                List list2 = (List) this.payload;
                c2_2 layout2 = (c2_2) input;
                /**
                 * Kind 21 places two lists in order. First come pairs whose offsets are read
                 * directly. Then come pairs whose offsets come from an optional function, or 0L
                 * without one. A null list is skipped.
                 */
                if (list3 != null) {
                    for (aj.c0_2 keyValuePair2 : list3) {
                        c2_2.w(layout2, (d2_2) keyValuePair2.i, ((s3.m_2) keyValuePair2.z).a);
                    }
                }
                if (list2 != null) {
                    int size3 = list2.size();
                    for (int i5 = 0; i5 < size3; i5++) {
                        aj.c0_2 keyValuePair3 = (aj.c0_2) list2.get(i5);
                        d2_2 placeable2 = (d2_2) keyValuePair3.i;
                        uj.a_2 function02 = (uj.a_2) keyValuePair3.z;
                        c2_2.w(layout2, placeable2, function02 != null ? ((s3.m_2) function02.d()).a : 0L);
                    }
                }
                return Unit.INSTANCE;
            case 25:
                androidx.lifecycle.x_2 lifecycleOwner = (androidx.lifecycle.x_2) this.target;
                n5.a_2 effectScope = (n5.a_2) this.payload;
                /**
                 * Kind 25 wraps the effect scope in an observer. The observer is added only when
                 * both the owner and its lifecycle are non-null.
                 */
                t3_2 observerWrapper = new t3_2(2, effectScope);
                if (lifecycleOwner != null) {
                    androidx.lifecycle.z_2 lifecycle = lifecycleOwner.b();
                    if (lifecycle != null) {
                        lifecycle.a(observerWrapper);
                    }
                }
                /**
                 * Without an owner, the scope's z is set straight to the ON_RESUME event's value
                 * and a() runs at once.
                 */
                if (lifecycleOwner == null) {
                    androidx.lifecycle.q_2 event = androidx.lifecycle.q_2.ON_RESUME;
                    effectScope.getClass();
                    effectScope.z = event.a();
                    effectScope.a();
                }
                /**
                 * The returned object holds the owner, observer and scope together, built with
                 * kind 2.
                 */
                return new n1.d_2(lifecycleOwner, observerWrapper, effectScope, 2);
    public ProgressSyncApi(s1_2 state, b3.e_2 target, m0.w0_2 payload) {
        // This constructor fixes the kind at 19, so invoke on such an instance takes the
        // style-layering branch with this range as target and payload.
        this.caseIndex = 19;
        this.target = target;
        this.payload = payload;
    }
