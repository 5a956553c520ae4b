/*
 * A three-argument suspend lambda whose integer z selects one of four bodies. t() creates a fresh
 * instance, stores its arguments in B and C, and starts invokeSuspend at label 0. At label 0 the
 * body runs, and A is set to 1 before the one call that may suspend. A resume at label 1 then only
 * passes result to dc.e_2.W and returns a1_2.a. Any other label throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.work.impl.constraints

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import jh.s_2
import jh.w_2
import jh.x_2
import app.media.util.o0_2
import vh.g0_2

class l_2 : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

  /**
   * State label: 0 means the body has not run yet, and 1 means it is waiting on its single
   * suspending call.
   */
  @JvmField var A: Int = 0
  /**
   * First argument given to t().
   */
  @JvmField var B: Any? = null
  /**
   * Selects the body in both invokeSuspend and t(), and stays fixed after construction.
   */
  @JvmField val z: Int
  /**
   * Either a value captured at construction (kinds 1 and 3) or the second argument from t() (kinds
   * 0 and 2).
   */
  @JvmField var C: Any? = null

  constructor(arity: Int, completion: Continuation<Any?>?, kind: Int) : super(arity, completion) {
    z = kind
  }

  /**
   * Arity is always 3 here, and the captured value is kept in C for the fresh instances that t()
   * creates.
   */
  constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(3, completion) {
    z = kind
    C = captured
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (z) {
      0 -> {
        val suspended = COROUTINE_SUSPENDED
        val label = A
        if (label == 0) {
          result.throwOnFailure()
          val h = B as FlowCollector<Any?>
          val sources = C as Array<ConstraintsState>
          // Emits the first state that differs from b_2.a, or b_2.a when there is none.
          var source: ConstraintsState? = null
          for (candidate in sources) {
            if (candidate != ConstraintsState.ConstraintsMet) {
              source = candidate
              break
            }
          }
          A = 1
          if ((suspend { h.emit(source ?: ConstraintsState.ConstraintsMet) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
            return suspended
          }
        } else {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          result.throwOnFailure()
        }
        return Unit
      }
      1 -> {
        val handler = C as o0_2
        val suspended = COROUTINE_SUSPENDED
        val label = A
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val event = B as ei.e_2
          // The request is forwarded only when a.a_2.R of the event's b() equals handler.a.
          // Otherwise the lambda finishes without suspending.
          if (vj.l_2.a(a.a_2.R((event.i as w_2).b()), handler.a)) {
            val request = event.i as w_2
            A = 1
            if (handler.a(request, this) === suspended) {
              return suspended
            }
          }
        }
        return Unit
      }
      2 -> {
        val suspended = COROUTINE_SUSPENDED
        val label = A
        val unit = Unit
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val s = B as s_2
          val w = C as w_2
          val configuration = s.a as sh.a_2
          val constraintHandlers = configuration.a
          val constraintId = x_2.a(w)
          val resolvedId = constraintId.a
          val ignoredIds = configuration.c
          // Request types listed in configuration.c are traced and skipped, so s.a is never called
          // for them.
          if (ignoredIds.contains(resolvedId)) {
            sh.d_2.a.trace("Skipping for request type " + resolvedId + " because the type is ignored.")
          } else {
            val event = sh.i_2(w, constraintHandlers, constraintId, null)
            // B is cleared before suspending, so this instance no longer refers to s while it
            // waits.
            B = null
            A = 1
            if (s.a(event, this) === suspended) {
              return suspended
            }
          }
        }
        return unit
      }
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
          val e = B as ei.e_2
          // The last kind forwards the event to the captured g0_2's v() and suspends while that
          // call does.
          val g = C as g0_2
          A = 1
          if (g.v(e, this) === suspended) {
            return suspended
          }
        }
        return Unit
      }
    }
  }

  /**
   * p2 is ignored by kinds 1 and 3, whose second value comes from the captured C.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (z) {
      0 -> {
        val h = p1 as FlowCollector<Any?>
        val sources = p2 as Array<Any?>
        val completion = p3 as Continuation<Any?>
        val lambda = l_2(3, completion, 0)
        lambda.B = h
        lambda.C = sources
        return lambda.invokeSuspend(Result.success(Unit))
      }
      1 -> {
        val event = p1 as ei.e_2
        val completion = p3 as Continuation<Any?>
        val lambda = l_2(C as o0_2, completion, 1)
        lambda.B = event
        return lambda.invokeSuspend(Result.success(Unit))
      }
      2 -> {
        val s = p1 as s_2
        val w = p2 as w_2
        val completion = p3 as Continuation<Any?>
        val lambda = l_2(3, completion, 2)
        lambda.B = s
        lambda.C = w
        return lambda.invokeSuspend(Result.success(Unit))
      }
      else -> {
        val e = p1 as ei.e_2
        val completion = p3 as Continuation<Any?>
        val lambda = l_2(C as g0_2, completion, 3)
        lambda.B = e
        return lambda.invokeSuspend(Result.success(Unit))
      }
    }
  }
}
