package app.module2;

import android.os.ParcelFileDescriptor;

public final class ContentFdInput implements MpvInput {
   public final ParcelFileDescriptor descriptor;
   public final String uri;

   public ContentFdInput(ParcelFileDescriptor descriptor) {
      this.descriptor = descriptor;
      this.uri = "fd://" + descriptor.getFd();
   }

   @Override
   public final String getUri() {
      return this.uri;
   }

   /**
    * Does nothing, so the descriptor stays open; whoever reads the descriptor field has to release
    * it.
    */
   @Override
   public final void close() {
   }

   @Override
   public final String getType() {
      return "CONTENT_FD";
   }

   @Override
   public final ParcelFileDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public final Throwable getError() {
      return null;
   }
}
