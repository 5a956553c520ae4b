/*
 * Bodies that stood in app.module.ScreenContent under modes that nothing in the tree constructs (the project builds
 * mode 3 (settings/ui2/SettingsHost) and mode 4, the default (settings/docs/DocumentDialog's loading, error and
 * content panel)): modes 0 and 1 (toolbar and tab content restarts) and mode 2 with its constructor (Compose
 * animation's transition value update, library code), moved here verbatim with the imports only they use (NOTES 14
 * and 22). Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.module;

import android.app.Activity;
import app.compose.widget.ButtonColors;
import app.session2.AuthRepository;
import v.d1_2;
import v.r1_2;
import v.u1_2;
import v.x1_2;

    /**
     * The trailing int is ignored and mode is always 2. Note that target is stored in callback and
     * spec in state3.
     */
    public ScreenContent(u1_2 transition, r1_2 animation, Float initial, Float target, d1_2 spec, int i) {
        this.mode = 2;
        this.label = transition;
        this.state = animation;
        this.state2 = initial;
        this.callback = target;
        this.state3 = spec;
    }

            case 0: {
                Composer composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                // For example, changed=2 passes false as the second argument and changed=3 passes
                // true. On the else path only composer.z runs and nothing is emitted.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Screens.showContent(null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(782650112, true, new ToolbarButtons((String) this.label, (TabDestination) this.state, (AuthRepository) this.state2, (Activity) this.callback, (ButtonColors) this.state3), composer, 54), composer, 48, 1);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                MutableState boundsState = (MutableState) this.state;
                t0.c_2 dismissHandler = (t0.c_2) this.callback;
                t_2 modifier = (t_2) this.label;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.state2;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.state3;
                Composer composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The updater is created once, when composer.h returns the u_2.a marker, and
                    // then reused. It keeps the first boundsState it captured even if a later pass
                    // supplies another.
                    Object remembered = composer.rememberedValue();
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new SettingsStateUpdater(boundsState, 7);
                        composer.updateRememberedValue(remembered);
                    }
                    t_2 trackedModifier = androidx.compose.ui.layout.k.m(modifier, (kotlin.jvm.functions.Function1) remembered);
                    c1_2 measurePolicy = s_2.d(r1.c_2.a, true);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    t_2 materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, trackedModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    h0_2 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // When composer.getApplier() is null, androidx.compose.runtime.ComposablesKt.invalidApplier() runs and "throw null" raises a
                    // NullPointerException. The node is built only when x() is non-null.
                    if (composer.getApplier() != null) {
                        composer.startReusableNode();
                        // Either r(constructor) or F() runs, and the b1.m_2 setters that follow
                        // run on both paths.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        app.compose.ComposeJava.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        app.compose.ComposeJava.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        app.compose.ComposeJava.init(composer, Integer.valueOf(keyHash), androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                        app.compose.ComposeJava.reconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        app.compose.ComposeJava.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                        // content is emitted before dismissHandler, and both are emitted inside
                        // the same node. The single composer.N after them balances the composer.u
                        // above.
                        content.C(composer, 0);
                        dismissHandler.b(onDismiss, composer, 6);
                        composer.endNode();
                        break;
                    } else {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                r1_2 animation = (r1_2) this.state;
                Float target = (Float) this.callback;
                d1_2 spec = (d1_2) this.state3;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The trailing int is always androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), whatever flags came in. obj2 is cast
                // only to check that it is a Number.
                x1_2.a((u1_2) this.label, animation, (Float) this.state2, target, spec, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
