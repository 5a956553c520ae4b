/*
 * Describes one media request by URI. It keeps the data source factory, the URI and the request
 * snapshot, marks SMB URIs, and derives a sourceType label from the scheme and a flag on the
 * snapshot. It also creates a concurrent queue and a finished flag, which the constructor leaves
 * empty and false.
 */
package app.module2;

import android.net.Uri;

import app.di.CompositeDataSourceFactory;
import app.di.RequestSnapshot;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UriMediaSource implements MediaSource {
   public final CompositeDataSourceFactory source;
   public final Uri uri;
   public final RequestSnapshot snapshot;
   public final boolean isSmb;
   public final ConcurrentLinkedQueue queue;
   public final AtomicBoolean finished;
   public final String sourceType;

   public UriMediaSource(CompositeDataSourceFactory mediaSourceRegistry, Uri uri, RequestSnapshot snapshot) {
      Intrinsics.checkNotNullParameter(snapshot, "snapshot");
      this.source = mediaSourceRegistry;
      this.uri = uri;
      this.snapshot = snapshot;
      String rawScheme = uri.getScheme();
      String scheme;
      if (rawScheme != null) {
         scheme = rawScheme.toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(scheme, "toLowerCase(...)");
      } else {
         scheme = null;
      }

      // A missing scheme becomes "", so the comparisons below never see null.
      if (scheme == null) {
         scheme = "";
      }

      boolean smb = scheme.equals("smb");
      this.isSmb = smb;
      boolean network;
      if (!smb && !scheme.equals("http") && !scheme.equals("https")) {
         network = false;
      } else {
         network = true;
      }

      this.queue = new ConcurrentLinkedQueue<>();
      this.finished = new AtomicBoolean(false);
      String type;
      // Label precedence: smb always gives SMB, then the snapshot flag wins over http and https,
      // and other schemes are uppercased. For example, "ftp" gives "FTP", and an empty scheme
      // gives UNKNOWN.
      if (smb) {
         type = "SMB";
      } else if (snapshot.baiduOriginal) {
         type = "HTTP_BAIDU_ORIGINAL";
      } else if (network) {
         type = "HTTP";
      } else {
         type = scheme.toUpperCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(type, "toUpperCase(...)");
         if (type.length() == 0) {
            type = "UNKNOWN";
         }
      }

      this.sourceType = type;
   }
}
