/*
 * Library code that stood in ComposableContentLambda (the constructor of the default branch and the cases of
 * invoke below), moved here whole (NOTES item 14). None of it is the app's own: the project constructs
 * ComposableContentLambda only with case 0 (the diagnostic log dialog); the default branch's only caller is
 * ui/contextmenu/ContextMenuContentSlots, itself a library copy. In the build the libraries run their own
 * classes. Kept out of the build (build/excluded.txt) as a copy:
 * - case 4: Compose foundation text's cursor drawing modifier (BasicTextField's cursor)
 * - case 5: Compose ui-tooling's PreviewActivity content (a preview invoked by reflection)
 * - the default branch: Compose foundation's context-menu item (ContextMenuScope.item)
 */
package app.settings;

import androidx.compose.ui.platform.z3_2;
import androidx.compose.ui.tooling.PreviewActivity;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

            case 4: {
                // Cursor drawing modifier for a text field
                y1.b1_2 cursorBrush = (y1.b1_2) first;
                m0.v0_2 fieldState = (m0.v0_2) second;
                f3.a0_2 fieldValue = (f3.a0_2) third;
                long selection = fieldValue.b;
                f3.u_2 offsetMapping = (f3.u_2) fourth;
                r1.t_2 baseModifier = (r1.t_2) p0;
                b1.v_2 composer = (b1.v_2) p1;
                composer.P(-84507373);
                boolean blinkEnabled = (Boolean) composer.d(androidx.compose.ui.platform.c2_2.w);
                boolean blinkChanged = composer.e(blinkEnabled);
                int notSpecified = 0;
                Object animationHolder = composer.h();
                // A new animation object is created whenever the blink setting changes. That in
                // turn invalidates the restart effect and draw action below, because both are
                // keyed on cursorAnimation.
                if (blinkChanged || animationHolder == empty) {
                    animationHolder = new w0.k(blinkEnabled);
                    composer.I(animationHolder);
                }
                w0.k cursorAnimation = (w0.k) animationHolder;
                // The flag is 1 only when the brush's field a differs from 16.
                int brushSpecified = cursorBrush.a != 16L ? 1 : notSpecified;
                // The cursor is drawn only when all four conditions hold. Otherwise the P and H
                // pair at the else branch keeps the group structure the same on both paths.
                if (((z3_2) composer.d(androidx.compose.ui.platform.c2_2.t)).a() && fieldState.b() && b3.u0_2.c(selection) && brushSpecified != 0) {
                    composer.P(-707487962);
                    b3.g_2 text = fieldValue.a;
                    b3.u0_2 boxedSelection = new b3.u0_2(selection);
                    boolean animationChanged = composer.n(cursorAnimation);
                    Object restartEffect = composer.h();
                    if (animationChanged || restartEffect == empty) {
                        restartEffect = new SuspendTaskLambda(cursorAnimation, null, 27);
                        composer.I(restartEffect);
                    }
                    b1.e1_2.f(text, boxedSelection, (Function2) restartEffect, composer);
                    // The draw action is recreated if any of its five captured values changes.
                    // Each of them is passed to b0.m1_2, so a stale one would draw with old state.
                    boolean drawChanged = composer.n(cursorAnimation) | composer.n(offsetMapping) | composer.O(fieldValue) | composer.n(fieldState) | composer.O(cursorBrush);
                    Object drawAction = composer.h();
                    if (drawChanged || drawAction == empty) {
                        drawAction = new b0.m1_2(cursorAnimation, offsetMapping, fieldValue, fieldState, cursorBrush, 4);
                        composer.I(drawAction);
                    }
                    modifier = v1.j_2.e(baseModifier, (Function1) drawAction);
                    composer.H();
                } else {
                    composer.P(-705473241);
                    composer.H();
                }
                composer.H();
                // This is the only case that returns something other than Unit. It returns the
                // shared modifier local, which is still r1.s_2.a unless the drawing branch
                // replaced it. Callers of case 4 therefore always get a modifier back, and the
                // base modifier is dropped when the conditions fail.
                return modifier;
            }

            case 5: {
                // Preview content invoked inside a padded box
                String className = (String) first;
                String methodName = (String) second;
                Object[] previewParameters = (Object[]) third;
                b1.i2_2 parameterIndex = (b1.i2_2) fourth;
                androidx.compose.foundation.layout.g1_2 padding = (androidx.compose.foundation.layout.g1_2) p0;
                b1.v_2 composer = (b1.v_2) p1;
                int changed = (Integer) p2;
                int previewFlag = PreviewActivity.U;
                // Bits 1 and 2 are filled in only when the caller left both clear: 4 when
                // O(padding) returns true, otherwise 2. After that, the test below is false only
                // for values like 18 (2 | 16), where bits 0, 1 and 4 give exactly 18.
                if ((changed & 6) == 0) {
                    changed |= composer.O(padding) ? 4 : 2;
                }
                if (composer.G(changed & 1, (changed & 0x13) != 18)) {
                    r1.t_2 paddedModifier = androidx.compose.foundation.layout.l_2.i(modifier, padding);
                    androidx.compose.ui.layout.c1_2 boxPolicy = androidx.compose.foundation.layout.s_2.d(defaultAlignment, false);
                    int keyHash = Long.hashCode(composer.A());
                    e3_2 localMap = composer.D();
                    r1.t_2 materialized = xj.b_2.Z(composer, paddedModifier);
                    r2.h0_2 constructor = r2.k.b;
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    composer.u();
                    if (composer.o()) {
                        composer.r(constructor);
                    } else {
                        composer.F();
                    }
                    b1.m_2.s(composer, boxPolicy, r2.k.f);
                    b1.m_2.s(composer, localMap, r2.k.e);
                    b1.m_2.l(composer, keyHash, r2.k.h);
                    b1.m_2.p(composer, r2.k.i);
                    b1.m_2.s(composer, materialized, r2.k.c);
                    // parameterIndex.g() must be a valid index into previewParameters. Otherwise
                    // this throws ArrayIndexOutOfBoundsException.
                    m3.a_2.c(className, methodName, composer, previewParameters[parameterIndex.g()]);
                    composer.N();
                } else {
                    composer.z();
                }
                return unit;
            }

                // Context menu item with a non-blank label
                Function2 labelContent = (Function2) first;
                Function3 leadingIcon = (Function3) third;
                Function0 onClick = (Function0) fourth;
                z.c_2 itemScope = (z.c_2) p0;
                b1.v_2 composer = (b1.v_2) p1;
                int changed = (Integer) p2;
                if ((changed & 6) == 0) {
                    changed |= composer.O(itemScope) ? 4 : 2;
                }
                if (composer.G(changed & 1, (changed & 0x13) == 18 ? false : alwaysTrue)) {
                    String label = (String) labelContent.invoke(composer, 0);
                    // Kotlin's isBlank is true for an empty string or one made only of whitespace.
                    // Such a label is passed to d0.b_2.c before the item is built.
                    if (StringsKt.isBlank(label)) {
                        d0.b_2.c("Label must not be blank");
                    }
                    // The item is always built with enabled set to true. This case has no capture
                    // that could disable it.
                    Boolean enabled = Boolean.TRUE;
                    // This copies bits 1 to 3 of changed into bits 10 to 12. For example, changed
                    // = 6 gives 6 << 9 = 3072 (0xC00), which survives the 0x1c00 mask unchanged,
                    // and any bit above 3 is dropped.
                    Integer flags = changed << 9 & 0x1c00;
                    z.b_2.a.H(label, enabled, itemScope, leadingIcon, onClick, composer, flags);
                } else {
                    composer.z();
                }
                return unit;
            }
    /**
     * This constructor fixes caseIndex at 6, which lands in the default branch. That branch reads
     * the first, third and fourth captures.
     */
    public ComposableContentLambda(Function2 labelContent, z.d_2 menuScope, Function3 leadingIcon, Function0 onClick) {
        this.caseIndex = 6;
        this.firstCapture = labelContent;
        this.secondCapture = menuScope;
        this.thirdCapture = leadingIcon;
        this.fourthCapture = onClick;
    }

