/*
 * Continuation for MediaScopeScanner.loadScopes, with fields for a source, several lists and b0_2
 * values, two iterators, a scope entity, a scan input, a DispatchResult, a boolean, four ints and
 * a long.
 */
package app.scan;

import app.media.model.ScanScopeInput;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;

import java.util.Iterator;
import java.util.List;

import uj.b0_2;

public final class ScopeLoadContinuation extends hj.c_2 {
   public Object result;
   public int label;
   public MediaSourceEntity L$0;
   public List L$1;
   public tj.p_2 L$2;
   public b0_2 L$3;
   public b0_2 L$4;
   public Iterator L$5;
   public ResourceLibraryScopeEntity L$6;
   public ScanScopeInput L$7;
   public DispatchResult L$8;
   public List L$9;
   public List L$10;
   public b0_2 L$11;
   public Iterator L$12;
   public b0_2 L$13;
   public boolean Z$0;
   public int I$0;
   public int I$1;
   public int I$2;
   public int I$3;
   public long J$0;
   public final MediaScopeScanner this$0;

   public ScopeLoadContinuation(MediaScopeScanner owner, hj.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      // Stores the outcome, sets the sign bit of label and re-enters loadScopes with null, null,
      // null, false and itself as the arguments.
      return this.this$0.loadScopes(null, null, null, false, this);
   }
}
