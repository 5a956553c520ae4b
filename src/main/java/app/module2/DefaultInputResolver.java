/*
 * Turns a locator string into an MpvInput, choosing by its lowercased URI scheme. With no scheme
 * or an empty scheme the raw string becomes a PathInput, file uses the URI path, and content opens
 * a read-only descriptor through the context's ContentResolver. Any other scheme is refused when
 * its path contains .m3u8, and is otherwise handed to the optional fallback function. When that
 * function is absent or returns null, an IOException naming the scheme is thrown.
 */
package app.module2;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.media.db.DispatchLambda;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.Locale;

public final class DefaultInputResolver implements InputResolver {
   public final Context context;
   public final Function1 fallbackResolver;

   public DefaultInputResolver(Context context, Function1 fallbackResolver) {
      this.context = context;
      this.fallbackResolver = fallbackResolver;
   }

   @Override
   public final MpvInput resolve(String locator) throws IOException {
      Uri uri = Uri.parse(locator);
      String rawScheme = uri.getScheme();
      String scheme;
      if (rawScheme != null) {
         // Lowercasing with Locale.ROOT makes "FILE:" and "Content:" match the cases below,
         // independent of the device locale.
         scheme = rawScheme.toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(scheme, "toLowerCase(...)");
      } else {
         scheme = null;
      }

      if (scheme != null) {
         // Each case checks equals after the hash matches, so a different scheme with a colliding
         // hash falls through to the generic handling below.
         switch (scheme.hashCode()) {
            case 0:
               if (scheme.equals("")) {
                  return new PathInput(locator);
               }
               break;
            case 3143036:
               if (scheme.equals("file")) {
                  String path = uri.getPath();
                  if (path == null) {
                     // A file URI such as "file:" has no path, and this is reported as an
                     // IOException rather than by returning null.
                     throw new IOException("file uri without path");
                  }

                  return new PathInput(path);
               }
               break;
            case 951530617:
               if (scheme.equals("content")) {
                  // Opens in mode "r", and a null result is turned into an IOException.
                  ParcelFileDescriptor descriptor = this.context.getContentResolver().openFileDescriptor(uri, "r");
                  if (descriptor == null) {
                     throw new IOException("content uri not readable");
                  }

                  return new ContentFdInput(descriptor);
               }
               break;
         }

         String path = uri.getPath();
         if (path != null) {
            String lowerPath = path.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerPath, "toLowerCase(...)");
            // The match is case-insensitive and can occur anywhere in the path, so both
            // /hls/Index.M3U8 and /a.m3u8.bak are refused.
            if (StringsKt.contains(lowerPath, ".m3u8", false)) {
               throw new IOException("HLS input is not routed to mpv");
            }
         }

         Function1 fallback = this.fallbackResolver;
         if (fallback != null) {
            // The fallback receives the original locator string rather than the parsed Uri, and
            // its result is cast, so it must return an MpvInput or null.
            MpvInput resolved = (MpvInput) fallback.invoke(locator);
            if (resolved != null) {
               return resolved;
            }
         }

         String message = "mpv input not supported: " + uri.getScheme();
         throw new IOException(message);
      }

      // Reached only when the locator has no scheme, such as a bare "/sdcard/movie.mkv", which
      // passes through unchanged.
      return new PathInput(locator);
   }
}
