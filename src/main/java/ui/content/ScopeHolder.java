/*
 * Pairs an UploadContinuation with a j_2 made by rh.c_2.b(0, 7, null); close passes a1_2.a to that
 * j_2's n method.
 */
package ui.content;

import aj.a1_2;

import p0.g_2;

import ym.j_2;

public final class ScopeHolder implements g_2 {
   public final j_2 scope;
   public final UploadContinuation state;

   public ScopeHolder(UploadContinuation state) {
      this.state = state;
      this.scope = rh.c_2.b(0, 7, null);
   }

   @Override
   public void close() {
      this.scope.n(a1_2.a);
   }
}
