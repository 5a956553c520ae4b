// Library code moved out of app/media/support/CallbackDispatcher.java (NOTES item 14); kept out of the build.
// R8 merged these lambdas of library classes into CallbackDispatcher: Compose animation core's transition
// bookkeeping (11 to 15), Compose foundation's text-editing annotation check (18), WorkManager's delayed-task
// cancel (23) and Compose foundation's focus-interaction emit (24). No project file builds these kinds; the
// libraries run their own lambdas.
package app.media.support;

import java.util.List;

// cases of the switch in invoke
            case 11:
                /**
                 * Cases 11 to 15 cast the stored first and second values to the parameter types of
                 * the matching static method and return its result as is. A stored pair of other
                 * types fails with ClassCastException at the cast.
                 */
                return invoke$lambda$14((v.i0_2) this.first, (v.g0_2) this.second);
            case 12:
                return invoke$lambda$15((vm.f0_2) this.first, (v.u1_2) this.second);
            case 13:
                return invoke$lambda$16((v.u1_2) this.first, (v.u1_2) this.second);
            case 14:
                return invoke$lambda$17((v.u1_2) this.first, (v.o1_2) this.second);
            case 15:
                return invoke$lambda$18((v.u1_2) this.first, (v.r1_2) this.second);
            case 18:
                /**
                 * Case 18 pairs the stored first value with the invoke argument obj instead of
                 * second, and boxes the boolean result.
                 */
                return Boolean.valueOf(invoke$lambda$23((w0.i_2) this.first, (b3.g_2) obj));
            case 23:
                /**
                 * Cases 23 and 24 call their method only for its effect and return Unit.INSTANCE
                 * themselves.
                 */
                invoke$lambda$0((wm.d_2) this.first, (androidx.work.impl.d_2) this.second);
                return Unit.INSTANCE;
            case 24:
                invoke$lambda$1((c0.o_2) this.first, (c0.q_2) this.second);
                return Unit.INSTANCE;

// their bodies
    public static boolean invoke$lambda$23(w0.i_2 editorState, b3.g_2 annotatedText) {
        // When the S flag is false nothing is edited and false is returned; both editing paths
        // below end by returning true.
        if (!editorState.S) {
            return false;
        }
        f3.g0_2 inputSession = editorState.R.e;
        if (inputSession != null) {
            List commands = kotlin.collections.e0_2.n(new f3.g_2[]{new f3.h_2(), new f3.a_2(annotatedText, 1)});
            m0.w0_2 fieldState = editorState.R;
            en.f_2 processor = fieldState.d;
            m0.t_2 valueCallback = fieldState.v;
            // The two commands go to processor.l in list order. The resulting value is passed
            // first to the input session and then to the field's value callback.
            f3.c0_2 newValue = processor.l(commands);
            inputSession.a(null, newValue);
            valueCallback.invoke(newValue);
        } else {
            // No input session: replace the selected range directly.
            f3.c0_2 value = editorState.Q;
            CharSequence charSequence = value.a.A;
            long selection = value.b;
            // The selection packs start in the high 32 bits and end in the low 32 bits: for
            // selection 3L << 32 | 7, start is 3 and end is 7.
            int start = (int) (selection >> 32);
            int end = (int) (selection & 0xffffffffL);
            if (end < start) {
                throw new IndexOutOfBoundsException(androidx.work.impl.background.systemjob.c_2.j("End index (", ") is less than start index (", ").", end, start));
            }
            // Text before start and from end onward is kept and the range between is replaced:
            // "abcdefghij" with selection 3 to 7 and annotated text "XY" gives "abcXYhij".
            StringBuilder sb = new StringBuilder();
            sb.append(charSequence, 0, start);
            sb.append(annotatedText);
            sb.append(charSequence, end, charSequence.length());
            String string = sb.toString();
            int selectionStart = (int) (editorState.Q.b >> 32);
            // The cursor is collapsed just after the inserted text: selection start 3 plus length
            // 2 gives the range 5 to 5.
            int cursor = annotatedText.A.length() + selectionStart;
            long cursorRange = b3.n0_2.a(cursor, cursor);
            editorState.R.v.invoke(new f3.c0_2(cursorRange, string, 4));
        }
        return true;
    }

    public static Unit invoke$lambda$0(wm.d_2 dispatcher, androidx.work.impl.d_2 task) {
        // removeCallbacks on dispatcher.B drops only entries that were posted with this same task
        // object.
        dispatcher.B.removeCallbacks(task);
        return Unit.INSTANCE;
    }

    public static DeferredAction invoke$lambda$14(v.i0_2 animationGate, v.g0_2 callbackEntry) {
        // Registration through a.c happens before b is set to TRUE. The returned DeferredAction
        // holds both arguments with tag 5; cases 13 to 15 build theirs with tags 6 to 8.
        animationGate.a.c(callbackEntry);
        animationGate.b.setValue(Boolean.TRUE);
        return new DeferredAction(5, animationGate, callbackEntry);
    }

    public static v.t1_2 invoke$lambda$15(vm.f0_2 scope, v.u1_2 animationHost) {
        // vm.i0_2.p receives the scope, the UNDISPATCHED constant and a new a1.w_2 wrapping
        // animationHost; a new v.t1_2 is returned whatever p does.
        vm.i0_2.p(scope, null, vm.h0_2.UNDISPATCHED, new a1.w_2(animationHost, null), 1);
        return new v.t1_2();
    }

    public static DeferredAction invoke$lambda$16(v.u1_2 animationHost, v.u1_2 childHost) {
        animationHost.j.add(childHost);
        return new DeferredAction(6, animationHost, childHost);
    }

    public static DeferredAction invoke$lambda$17(v.u1_2 animationHost, v.o1_2 animationStep) {
        // Unlike cases 16 and 18, this one adds nothing to a list of animationHost before building
        // its DeferredAction.
        return new DeferredAction(7, animationHost, animationStep);
    }

    public static DeferredAction invoke$lambda$18(v.u1_2 animationHost, v.r1_2 animationListener) {
        animationHost.i.add(animationListener);
        return new DeferredAction(8, animationHost, animationListener);
    }

    public static Unit invoke$lambda$1(c0.o_2 focusEventBus, c0.q_2 focusClearEvent) {
        focusEventBus.c(focusClearEvent);
        return Unit.INSTANCE;
    }

