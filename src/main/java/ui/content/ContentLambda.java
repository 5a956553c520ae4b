/*
 * Callback that reruns ContentHost.render with its stored content and the composer it receives,
 * then returns a1_2.a. Both mode values take the same path.
 */
package ui.content;

import aj.a1_2;

import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import app.functions.p_2;

public final class ContentLambda implements p_2 {
   public final ContentHost host;
   public final uj.a_2 content;
   public final int mode;

   /**
    * The changed argument is not kept; each call passes m_2.v(7) as the flags instead.
    */
   public ContentLambda(ContentHost host, uj.a_2 content, int changed, int mode) {
      this.mode = mode;
      this.host = host;
      this.content = content;
   }

   @Override
   public final Object C(Object composer, Object changed) {
      int mode = this.mode;
      v_2 composerValue = (v_2)composer;
      switch (mode) {
         case 0: {
            int flags = m_2.v(7);
            this.host.render(this.content, composerValue, flags);
            break;
         }
         default: {
            int flags = m_2.v(7);
            this.host.render(this.content, composerValue, flags);
            break;
         }
      }

      return a1_2.a;
   }
}
