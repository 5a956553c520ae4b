// Library code moved out of app/auth/ui/SettingsActionLambda.java (NOTES item 14); kept out of the build.
// Kinds 18-20 are kotlinx.coroutines' ThreadContext fold steps (countAll, findOne, updateState over ThreadState),
// kind 24 a Compose foundation list-state Saver (two ints), kind 25 Compose UI text's AnnotatedString Saver and
// kind 26 a library merge policy ((old, new) -> old.a(new) on fd.r_2). The project builds SettingsActionLambda
// with kinds 0-9 (app/auth/ui/ComposableSlots) and 17 (licenses/LicenseListScreen) only.
package app.auth.ui;

import app.compose.runtime.t2;
import app.mapping.k0_2;
import app.mapping.u0_2;
import kotlinx.coroutines.internal.ThreadState;
import f3.a0_2;

            case 18:
                // Fold step that counts ThreadContextElement elements, and other elements leave the accumulator
                // unchanged. A zero accumulator is replaced by the element itself, and a
                // non-Integer accumulator counts as 1. Starting from 0, the first match gives the
                // element, the second gives 2 and the third gives 3.
                CoroutineContext.Element coroutineContextElement = (CoroutineContext.Element) obj2;
                if (!(coroutineContextElement instanceof ThreadContextElement)) {
                    return obj;
                }
                Integer num = obj instanceof Integer ? (Integer) obj : null;
                int intValue = num != null ? num.intValue() : 1;
                return intValue == 0 ? coroutineContextElement : Integer.valueOf(intValue + 1);
            case 19:
                ThreadContextElement threadContextElement = (ThreadContextElement) obj;
                CoroutineContext.Element coroutineContextElement2 = (CoroutineContext.Element) obj2;
                // Fold step that keeps the first ThreadContextElement seen, so once the accumulator is non-null,
                // later elements are ignored. It returns null if nothing matches.
                if (threadContextElement != null) {
                    return threadContextElement;
                }
                if (coroutineContextElement2 instanceof ThreadContextElement) {
                    return (ThreadContextElement) coroutineContextElement2;
                }
                return null;
            case 20:
                ThreadState importFailure = (ThreadState) obj;
                CoroutineContext.Element coroutineContextElement3 = (CoroutineContext.Element) obj2;
                // For each ThreadContextElement, the result of z0 goes into b[d] and the element into c[d] before
                // d advances, so both arrays stay index-aligned. Both arrays need a slot for every
                // matching element, or the write throws ArrayIndexOutOfBoundsException.
                if (coroutineContextElement3 instanceof ThreadContextElement) {
                    ThreadContextElement threadContextElement2 = (ThreadContextElement) coroutineContextElement3;
                    Object oldValue = threadContextElement2.updateThreadContext(importFailure.context);
                    importFailure.append(threadContextElement2, oldValue);
                }
                return importFailure;
            case 24:
                androidx.compose.runtime.saveable.SaverScope saverScope = (androidx.compose.runtime.saveable.SaverScope) obj;
                f0.c0_2 importFailure2 = (f0.c0_2) obj2;
                // Saves two ints as a list, with the g() value of e.b first and that of e.c
                // second.
                return CollectionsKt.listOf(new Integer[]{Integer.valueOf(((t2) importFailure2.e.b).g()), Integer.valueOf(((t2) importFailure2.e.c).g())});
            case 25:
                n1.m_2 saverScope2 = (n1.m_2) obj;
                a0_2 annotatedText = (a0_2) obj2;
                // Saves annotatedText.a with the k0_2.a saver, then annotatedText.b wrapped in
                // u0_2 with k0_2.p, in that order.
                return d0_2.a(new Object[]{k0_2.a(annotatedText.a, k0_2.a, saverScope2), k0_2.a(new u0_2(annotatedText.b), k0_2.p, saverScope2)});
            case 26:
                fd.r_2 drainRequest = (fd.r_2) obj;
                fd.r_2 drainRequest2 = (fd.r_2) obj2;
                Intrinsics.checkNotNullParameter(drainRequest, "old");
                Intrinsics.checkNotNullParameter(drainRequest2, "new");
                // The merge is handed to the older value's a(), with the newer value as its
                // argument.
                return drainRequest.a(drainRequest2);
