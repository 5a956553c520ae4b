/*
 * Mpv input for a plain path string that is passed through unchanged as its URI. It is typed
 * LOCAL_FILE, carries no descriptor or error, and its close() does nothing.
 */
package app.module2;

import android.os.ParcelFileDescriptor;

public final class PathInput implements MpvInput {
   public final String path;

   public PathInput(String path) {
      this.path = path;
   }

   @Override
   public final String getUri() {
      return this.path;
   }

   @Override
   public final void close() {
   }

   @Override
   public final String getType() {
      return "LOCAL_FILE";
   }

   @Override
   public final ParcelFileDescriptor getDescriptor() {
      return null;
   }

   @Override
   public final Throwable getError() {
      return null;
   }
}
