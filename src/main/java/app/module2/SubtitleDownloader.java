package app.module2;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downloads an external subtitle into the app cache so it can be loaded from
 * a local file. The body is written to a ".part" file and only renamed to its
 * final name once it has fully arrived under 20MB.
 */
public abstract class SubtitleDownloader {

  /**
   * Download [uri] to a local file under cacheDir/subtitle_remote/<hash>/<sanitizedName> and return
   * the file; an existing non-empty file is returned as is. [name] is the on-disk name with '/' and
   * '\' replaced by '_', or "subtitle.srt" if blank. Throws IOException on I/O errors or if the body
   * exceeds 20MB.
   */
  public static File download(DataSource.Factory factory, Uri uri, String name, File cacheDir) throws IOException {
    // Use a hash of the URI as the directory so same-basename subs from different URIs don't collide
    String hash = String.valueOf((long) uri.toString().hashCode() & 0xFFFFFFFFL);
    // The mask keeps the directory name non-negative. For example, a hash of -1 becomes
    // 4294967295.
    File dir = new File(cacheDir, "subtitle_remote/" + hash);
    dir.mkdirs();
    String sanitized = name.replace('/', '_').replace('\\', '_');
    File dest = new File(dir, kotlin.text.StringsKt.isBlank(sanitized) ? "subtitle.srt" : sanitized);
    File existing = dest;
    // A zero-length file is treated as absent and downloaded again.
    if (existing.isFile() && existing.length() > 0)
      return existing;
    // Writing to a side file keeps an interrupted download from passing the cache check above.
    File partial = new File(dest.getParentFile(), dest.getName() + ".part");
    DataSource ds = factory.createDataSource();
    try {
      ds.open(new DataSpec(uri));
      try (FileOutputStream fos = new FileOutputStream(partial)) {
        byte[] buf = new byte[16 * 1024];
        long total = 0L;
        int n;
        // A negative read result means end of input.
        while ((n = ds.read(buf, 0, buf.length)) >= 0) {
          total += n;
          // The size check runs before the write, so at most 20MB reaches the part file.
          if (total > 20 * 1024 * 1024L)
            throw new IOException("subtitle too large");
          fos.write(buf, 0, n);
        }
      }
    } finally {
      // The source is closed whether open, read or the size check fails.
      ds.close();
    }
    // renameTo reports failure by returning false, not by throwing.
    if (!partial.renameTo(dest))
      throw new IOException("rename failed");
    return dest;
  }
}
