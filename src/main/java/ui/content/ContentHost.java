/*
 * Runs collect under a mutex and renders content from a state slot that holds a ScopeHolder.
 * collect wraps the given UploadContinuation in a new ScopeHolder and runs a z1_2 block with it
 * under lock through g0_2.c. render reads mutableState: when it holds a holder, render passes the
 * holder and its state to source.D, and when it is null render returns early. Both paths register
 * a ContentLambda on the restart scope.
 */
package ui.content;

import aj.a1_2;

import androidx.room.z1_2;

import app.compose.runtime.a0_2;
import app.compose.runtime.m3_2;
import app.compose.runtime.m_2;
import app.compose.runtime.v_2;
import app.compose.runtime.w2_2;

import app.coroutines2.j_2;

import wm.g0_2;

import coroutines2.r1_2;
import coroutines2.t1_2;
import coroutines2.v1_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContentHost implements ConnectionOptions {
   public final k1.e_2 source;
   public final v1_2 lock;
   public final w2_2 mutableState;

   public ContentHost(k1.e_2 source) {
      this.source = source;
      this.lock = new v1_2();
      this.mutableState = m_2.o(null);
   }

   @Override
   public Object collect(UploadContinuation state, j_2 continuation) {
      ScopeHolder holder = new ScopeHolder(state);
      z1_2 block = new z1_2(this, holder, null, 9);
      r1_2 priority = r1_2.Default;
      v1_2 mutex = this.lock;
      Object result = g0_2.c(new t1_2(mutex, block, null), continuation);
      // The suspension marker is passed through unchanged so the caller suspends; any other result
      // is replaced by a1_2.a.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : a1_2.a;
   }

   public final void render(uj.a_2 content, v_2 composer, int changed) {
      a0_2 scope = composer.s(723898654);
      int flags;
      if (scope.O(this)) {
         flags = 32;
      } else {
         flags = 16;
      }

      flags |= changed;
      // flags starts at 32 or 16 depending on scope.O, then merges the caller's bits; with flags
      // 16 and changed 2, flags & 19 is 18, so the second argument is false.
      if (scope.G(flags & 1, (flags & 19) != 18)) {
         ScopeHolder holder = (ScopeHolder)this.mutableState.getValue();
         if (holder == null) {
            m3_2 restartScope = scope.Z();
            if (restartScope != null) {
               restartScope.d = new ContentLambda(this, content, changed, 0);
            }

            // A mode-0 ContentLambda has already been registered above, so even this early exit
            // leaves a restart entry.
            return;
         }

         UploadContinuation holderState = holder.state;
         Integer extraFlags = 384;
         this.source.D(holder, holderState, content, scope, extraFlags);
      } else {
         scope.z();
      }

      m3_2 restartScope = scope.Z();
      if (restartScope != null) {
         restartScope.d = new ContentLambda(this, content, changed, 1);
      }

   }
}
