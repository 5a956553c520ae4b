/*
 * Continuation for MediaScopeScanner.loadSourceStep, with fields for a ScanScopeInput, an
 * SmbLibraryScanner and a MediaSourceEntity.
 */
package app.scan;

import app.media.model.ScanScopeInput;
import app.smb2.SmbLibraryScanner;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

public final class SourceLoadStepContinuation extends hj.c_2 {
   public Object result;
   public int label;
   public ScanScopeInput L$0;
   public SmbLibraryScanner L$1;
   public MediaSourceEntity L$2;
   public final MediaScopeScanner this$0;

   public SourceLoadStepContinuation(MediaScopeScanner owner, hj.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      // Every regular argument is passed as null; only this object, carrying the new result and
      // the marked label, goes back into loadSourceStep.
      return this.this$0.loadSourceStep(null, null, null, this);
   }
}
