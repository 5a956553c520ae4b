/*
 * Library code that stood among the kinds of v0_2 (a merged suspend-lambda class), moved here whole
 * (NOTES item 14). No project file builds v0_2 with these kinds (the project callers use 0, 4 and 5), and
 * in the build the libraries run their own classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kind 1 (with its constructor): Compose foundation's text field selection manager classifying the
 *   selected text on a long press
 * - kind 2: Ktor's websocket reconnect ("retry" after a delay)
 */
package androidx.compose.foundation.text.selection


    constructor(manager: q1_2, completion: Continuation<Any?>?) : super(2, completion) {
        z = 1
        C = manager
    }
            1 -> {
                val packedOffset = (first as Offset).packedValue
                val completion = second as Continuation<Any?>
                val lambda = v0_2(C as q1_2, completion)
                lambda.B = packedOffset
                return lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> return (create(first as CoroutineScope, second as Continuation<Any?>) as v0_2).invokeSuspend(Result.success(Unit))
            1 -> {
                val lambda = v0_2(C as q1_2, completion as Continuation<Any?>)
                lambda.B = (value as Offset).packedValue
                return lambda
            }
            2 -> return v0_2(B, C as dd.t0_2, completion as Continuation<Any?>, 2)
            1 -> {
                val manager = captured as q1_2
                val suspended = COROUTINE_SUSPENDED
                val label = A
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        return unit
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    A = 1
                    // The selection is read only after this call completes. Missing selection or a
                    // null manager.j end the block without classifying.
                    if (manager.s(this) === suspended) {
                        return suspended
                    }
                }
                val selection = q1_2.a(manager) ?: return unit
                val selectedText = selection.i as String
                val selectedRange = (selection.z as androidx.compose.ui.text.TextRange).packedValue
                val classifier = manager.j ?: return unit
                A = 2
                // With A=2 set first, a resume after classification lands in the label-2 branch
                // and returns Unit.
                if (classifier.c(selectedText, selectedRange, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = A
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        return unit
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val delayMillis = B
                    A = 1
                    // Kind 2 sends "retry" only after the delay of B ms has run out.
                    if ((suspend { delay(delayMillis) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                val retryTarget = captured as dd.t0_2
                A = 2
                if (retryTarget.l("retry", this) !== suspended) {
                    return unit
                }
                return suspended
            }

// kind 7: Compose UI interop (AndroidViewHolder handing a fling velocity to its nested-scroll dispatcher)
            else -> return v0_2(C as v3.g_2, B, completion as Continuation<Any?>, 7)
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val label = A
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val service = (captured as v3.g_2).i
                    val value = B
                    A = 1
                    // Kind 7 passes B to the service of the captured v3.g_2 and completes with
                    // Unit once it returns.
                    if (service.b(value, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
