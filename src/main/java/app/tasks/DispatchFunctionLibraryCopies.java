/*
 * Library code that stood among the cases of DispatchFunction.invoke, moved here whole (NOTES item 14). None
 * of it is the app's own: no project file constructs app.tasks.DispatchFunction with these selectors (its
 * project callers use 0, 7, 19, 20, 25 and 28), and in the build the library runs its own classes. Kept out
 * of the build (build/excluded.txt) as a copy:
 * - the (DispatchFunction, CallbackDispatcher) constructor, which only builds selector 13
 * - selector 1: Compose runtime's snapshot state observer (read observer of the current scope)
 * - selectors 2, 3, 4, 10: kotlinx.serialization (descriptor builders, element rendering, TripleSerializer,
 *   the JSON tree encoder's element writer)
 * - selectors 11, 12, 13, 15, 24: Compose foundation/ui/animation (text context menu nodes and builders, a
 *   platform content host, an animateTo block on the vector converter)
 * - selector 16: a disk cache's journal flag (Coil/Okio DiskLruCache)
 * - selector 23: kotlin.jvm.internal.TypeReference's type-projection rendering
 */
package app.tasks;

import r2.q2_2;

            case 1: {
                o1.c0_2 observer = (o1.c0_2) payload;
                // Holding observer.g makes reading the current scope and recording the argument
                // one atomic step.
                synchronized (observer.g) {
                    o1.b0_2 scopeMap = observer.i;
                    Intrinsics.checkNotNull(scopeMap);
                    Object currentScope = scopeMap.b;
                    Intrinsics.checkNotNull(currentScope);
                    int currentToken = scopeMap.d;
                    s.a0_2 scopeValues = scopeMap.c;
                    // The value set is created on first use for the current scope and handed to
                    // scopeMap.f with that scope. Later calls reuse it while scopeMap.c stays set.
                    if (scopeValues == null) {
                        scopeValues = new s.a0_2();
                        scopeMap.c = scopeValues;
                        scopeMap.f.m(currentScope, scopeValues);
                    }
                    scopeMap.b(arg, currentToken, currentScope, scopeValues);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final pn.c1_2 serializer = (pn.c1_2) payload;
                final nn.a_2 $this$buildSerialDescriptor = (nn.a_2) arg;
                Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
                serializer.getClass();
                $this$buildSerialDescriptor.b = kotlin.collections.x_2.i;
                return Unit.INSTANCE;
            }
            case 3: {
                int index = (Integer) arg;
                // Renders one element as "name: serial name" for the given index.
                return ((nn.g_2) payload).g(index) + ": " + ((nn.g_2) payload).i(index).a();
            }
            case 4: {
                final pn.x1_2 triple = (pn.x1_2) payload;
                final nn.a_2 $this$buildClassSerialDescriptor = (nn.a_2) arg;
                Intrinsics.checkNotNullParameter($this$buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                nn.a_2.a($this$buildClassSerialDescriptor, "first", triple.a.getDescriptor());
                nn.a_2.a($this$buildClassSerialDescriptor, "second", triple.b.getDescriptor());
                nn.a_2.a($this$buildClassSerialDescriptor, "third", triple.c.getDescriptor());
                return Unit.INSTANCE;
            }
            case 10: {
                rn.y_2 entry = (rn.y_2) payload;
                qn.o_2 node = (qn.o_2) arg;
                Intrinsics.checkNotNullParameter(node, "node");
                entry.M((String) kotlin.collections.s_2.c0(entry.i), node);
                return Unit.INSTANCE;
            }
            case 11:
                ((s0.c_2) payload).P.C((o0.a_2) arg, r2.h_2.i((s0.c_2) payload, androidx.compose.ui.platform.a1_2.b));
                return Unit.INSTANCE;

            case 12:
                ((tj.l_2) arg).invoke((o0.a_2) payload);
                return Unit.INSTANCE;

            case 13: {
                q2_2 node = (q2_2) arg;
                // Only s0.a_2 nodes may carry this key; any other node throws. A matching node is
                // handed to the payload function and the call always returns TRUE.
                if (!(node instanceof s0.a_2)) {
                    throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                }
                ((DispatchFunction) payload).invoke(((s0.a_2) node).N);
                return Boolean.TRUE;
            }
            case 15:
                return new androidx.compose.ui.platform.u0_2(10, (t0.c_2) payload);

            case 16:
                ((t7.e_2) payload).K = true;
                return Unit.INSTANCE;

            case 23: {
                final uj.l0_2 typeReference = (uj.l0_2) payload;
                final kotlin.reflect.u_2 projection = (kotlin.reflect.u_2) arg;
                Intrinsics.checkNotNullParameter(projection, "it");
                typeReference.getClass();
                kotlin.reflect.v_2 variance = projection.a;
                kotlin.reflect.r_2 kType = projection.b;
                String value;
                // A null variance is the star projection, rendered as "*".
                if (variance == null) {
                    value = "*";
                } else {
                    uj.l0_2 argumentReference = kType instanceof uj.l0_2 ? (uj.l0_2) kType : null;
                    // Falls back to String.valueOf(kType) when the type is not a uj.l0_2 or
                    // c(true) yields null.
                    if (argumentReference == null || (value = argumentReference.c(true)) == null) {
                        value = String.valueOf(kType);
                    }
                    // An invariant projection adds no prefix. With OUT variance and type text
                    // "String" the result is "out String". An unknown variance throws.
                    switch (uj.k0_2.$SwitchMap$kotlin$reflect$v_2[variance.ordinal()]) {
                        case 1:
                            break;
                        case 2:
                            value = "in ".concat(value);
                            break;
                        case 3:
                            value = "out ".concat(value);
                            break;
                        default:
                            throw new androidx.fragment.app.e0_2();
                    }
                }
                return value;
            }
            case 24: {
                v.h_2 animation = (v.h_2) arg;
                ((tj.p_2) payload).C(animation.e.getValue(), ((tj.l_2) v.c_2.j.B).invoke(animation.f));
                return Unit.INSTANCE;
            }
    /**
     * The second argument is ignored. This always binds selector 13 with the given dispatcher as
     * payload.
     */
    public DispatchFunction(DispatchFunction callbackDispatcher, app.ui.callbacks.CallbackDispatcher callbackDispatcher1) {
        selector = 13;
        payload = callbackDispatcher;
    }
