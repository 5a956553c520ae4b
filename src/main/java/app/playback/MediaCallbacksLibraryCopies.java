/*
 * Holds standalone implementations of several callback interfaces plus static helpers; they share
 * no state except the final kind field, which only c reads. The load-error methods a, d and f
 * inspect a LoadFailure's exception and error count to choose a fixed return value, a retry delay
 * or a q_2. createMetadataDecoder and supportsMetadataFormat accept the same five MIME types, so a
 * format that supportsMetadataFormat accepts never makes createMetadataDecoder throw.
 * deleteSpansAroundCursor edits an Editable around a collapsed cursor, tagReplacement maps a few
 * HTML tags to text, and resolveLink sends a URL to an activity through a VIEW intent. No method
 * calls another, so they can be called in any order.
 */
package app.playback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.emoji2.text.i0_2;
import androidx.media3.common.a1_2;
import androidx.media3.common.g1_2;
import androidx.media3.common.n2_2;
import androidx.media3.datasource.f0_2;
import androidx.media3.exoplayer.upstream.q_2;
import androidx.media3.exoplayer.upstream.r_2;
import androidx.media3.exoplayer.upstream.w_2;
import androidx.media3.extractor.metadata.id3.i_2;
import androidx.media3.session.a2_2;
import androidx.media3.session.legacy.n_2;
import app.extensions.ExtensionHook;
import app.html.HtmlTag;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.ResponseListener;
import app.input.EditInputConnection;
import app.lifecycle.extras.LinkHandler;
import app.loading.LoadFailure;
import app.ranges.StepRange;
import app.services.ServiceHook;
import app.signing.SignatureLookup;
import app.util.CursorUtil;
import com.google.crypto.tink.subtle.m_2;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import app.keys.TypeKey;
import java.util.List;
import kotlin.text.a0_2;

/** Library code (media3, Tink, okio, Markwon and emoji2 interface implementations) moved out of MediaCallbacks; kept out of the build. */
public class MediaCallbacksLibraryCopies implements LinkHandler,
    a1_2,
    androidx.media3.exoplayer.metadata.a_2,
    r_2,
    a2_2,
    SignatureLookup,
    m_2,
    ExtensionHook,
    ServiceHook,
    ResponseListener {
  /**
   * Read only by c, where 14 selects Cipher and any other value selects Mac; because it is final
   * and 0, every c call takes the Mac branch.
   */
  public final int kind = 0;

  /**
   * Returns the negation of a0_2.z0 called with the key's name, the literal ".class" and true.
   */
  public static final boolean isNotClassEntry(TypeKey key) {
    return !a0_2.z0(key.getName(), ".class", true);
  }

  /**
   * Writes segments into result as key/value pairs, taking elements start and start+1 at each step
   * of the StepRange built by n_2 over 0..segments.size(). Each pair except the one at start 0
   * gets a leading '&', and a null value writes the key alone with no '='.
   */
  public static final void appendQueryParams(
      List<String> segments, StringBuilder result) {
    StepRange range = n_2.f0(n_2.g0(0, segments.size()), 2);
    int start = range.first;
    int end = range.last;
    int step = range.step;

    // The loop runs only when the range is non-empty in its step's direction, and it stops only
    // when start equals end, so end must be a value the stepping reaches. With first 0, last 2,
    // step 2 and segments [a, 1, b, null], result receives a=1&b.
    if ((step > 0 && start <= end) || (step < 0 && end <= start)) {
      while (true) {
        String key = segments.get(start);
        String value = segments.get(start + 1);
        if (start > 0) {
          result.append('&');
        }
        result.append(key);
        if (value != null) {
          result.append('=');
          result.append(value);
        }
        if (start == end) break;
        start += step;
      }
    }
  }


  @Override
  public Object c(String str, Provider provider)
      throws NoSuchAlgorithmException, NoSuchPaddingException {
    // In both branches a null provider uses the one-argument getInstance, and a non-null one uses
    // the provider overload.
    switch (kind) {
      case 14:
        return provider == null
            ? Cipher.getInstance(str)
            : Cipher.getInstance(str, provider);
      default:
        return provider == null
            ? Mac.getInstance(str)
            : Mac.getInstance(str, provider);
    }
  }

  /**
   * Ignores every request and response; nothing is read or stored.
   */
  @Override
  public void onResponse(HttpRequest request, HttpResponse httpResponse) {
  }

  /**
   * Deletes the emoji spans that touch the text around a collapsed selection.
   */
  public static boolean deleteSpansAroundCursor(
      EditInputConnection conn, Editable editable,
      int beforeLength, int afterLength, boolean inCodePoints) {
    // Null text or a negative length returns false before the selection is read, so the text is
    // left untouched.
    if (editable == null) return false;
    if (beforeLength < 0 || afterLength < 0) return false;

    int selStart = Selection.getSelectionStart(editable);
    int selEnd = Selection.getSelectionEnd(editable);

    // Only a collapsed cursor qualifies; a missing selection (-1) or a ranged selection returns
    // false.
    if (selStart == -1 || selEnd == -1) return false;
    if (selStart != selEnd) return false;

    int start, end;
    if (inCodePoints) {
      int beforeRemaining = Math.max(beforeLength, 0);
      int len = editable.length();
      start = selStart;

      // Walk back by code points; -1 marks an unpaired surrogate or a bad position.
      findStart:
      {
        // beforeRemaining counts the code points still to pass. A plain char costs one, and a low
        // surrogate sets afterLowSurrogate, so the next char back must be a high surrogate, the
        // pair costing one together. With a pair at 1–2, cursor 3 and beforeLength 1, start moves
        // to 2 (low), then to 1 (high), and stops at 1.
        if (start >= 0 && len >= start && beforeRemaining >= 0) {
          invalidStart:
          while (true) {
            boolean afterLowSurrogate = false;
            while (true) {
              if (beforeRemaining == 0) {
                break findStart;
              }
              // Running off the front with nothing pending clamps start to 0, so a count larger
              // than the text deletes up to its start; a pending low surrogate at that point is an
              // unpaired half and fails.
              if (--start < 0) {
                if (afterLowSurrogate) {
                  break invalidStart;
                }
                start = 0;
                break findStart;
              }
              char c = editable.charAt(start);
              if (afterLowSurrogate) {
                if (!Character.isHighSurrogate(c)) {
                  break invalidStart;
                }
                beforeRemaining--;
                // Leaving the inner loop lets the outer loop reset afterLowSurrogate before the
                // next char is read.
                break;
              }
              if (!Character.isSurrogate(c)) {
                beforeRemaining--;
                continue;
              }
              if (Character.isHighSurrogate(c)) {
                break invalidStart;
              }
              afterLowSurrogate = true;
            }
          }
        }
        start = -1;
      }

      int afterRemaining = Math.max(afterLength, 0);
      len = editable.length();
      end = selEnd;

      // Walk forward by code points; -1 marks an unpaired surrogate or a bad position.
      findEnd:
      {
        // Mirrors the backward walk: a high surrogate advances end and must be followed by a low
        // one, and reaching len with nothing pending stops end at len.
        if (end >= 0 && len >= end && afterRemaining >= 0) {
          invalidEnd:
          while (true) {
            boolean afterHighSurrogate = false;
            while (true) {
              if (afterRemaining == 0) {
                break findEnd;
              }
              if (end >= len) {
                if (afterHighSurrogate) {
                  break invalidEnd;
                }
                break findEnd;
              }
              char c = editable.charAt(end);
              if (afterHighSurrogate) {
                if (!Character.isLowSurrogate(c)) {
                  break invalidEnd;
                }
                afterRemaining--;
                end++;
                break;
              }
              if (!Character.isSurrogate(c)) {
                afterRemaining--;
                end++;
                continue;
              }
              if (Character.isLowSurrogate(c)) {
                break invalidEnd;
              }
              end++;
              afterHighSurrogate = true;
            }
          }
        }
        end = -1;
      }

      // An unpaired surrogate on either side aborts the whole call with false, so nothing is
      // deleted.
      if (start == -1 || end == -1) return false;
    } else {
      // In char-unit mode there are no surrogate checks; the bounds are only clamped into
      // 0..length.
      start = Math.max(selStart - beforeLength, 0);
      end = Math.min(selEnd + afterLength, editable.length());
    }

    // Text is deleted only when at least one i0_2 span overlaps the range; otherwise the method
    // returns false and leaves the text for the caller.
    i0_2[] spans = editable.getSpans(start, end, i0_2.class);
    if (spans == null || spans.length <= 0) return false;

    int minStart = start;
    int maxEnd = end;

    // Widens the range to the union of every overlapping span, so a span that only partly overlaps
    // is removed whole; a range 3..4 over a span at 2..6 deletes 2..6.
    for (i0_2 span : spans) {
      int spanStart = editable.getSpanStart(span);
      int spanEnd = editable.getSpanEnd(span);
      minStart = Math.min(spanStart, minStart);
      maxEnd = Math.max(spanEnd, maxEnd);
    }

    int finalStart = Math.max(minStart, 0);
    int finalEnd = Math.min(maxEnd, editable.length());

    // Brackets the delete with beginBatchEdit and endBatchEdit on conn so it counts as one batch
    // edit.
    conn.beginBatchEdit();
    editable.delete(finalStart, finalEnd);
    conn.endBatchEdit();
    return true;
  }

  /**
   * Casts element.name to String; any tag other than br, img or iframe returns null.
   */
  public static String tagReplacement(HtmlTag element) {
    String babelFallback = (String) element.name;
    if ("br".equals(babelFallback)) {
      return "\n";
    }

    if ("img".equals(babelFallback)) {
      Map<?, ?> attributes = element.attributes();
      String alt = (String) attributes.get("alt");
      // img yields its alt attribute when that is non-empty, otherwise U+FFFC, the object
      // replacement character.
      return (alt != null && alt.length() != 0) ? alt : "\uFFFC";
    }

    if ("iframe".equals(babelFallback)) {
      return "\u00A0";
    }

    return null;
  }

  @Override
  public long a(LoadFailure loadErrorInfo) {
    // Casts the exception to IOException, so a LoadFailure holding any other type throws
    // ClassCastException here.
    IOException error = (IOException) loadErrorInfo.exception;
    // These four exception types return the fixed value -9223372036854775807L at once, without
    // computing a delay.
    if (error instanceof n2_2
        || error instanceof FileNotFoundException
        || error instanceof androidx.media3.datasource.a0_2
        || error instanceof w_2) {
      return -9223372036854775807L;
    }

    Throwable current = error;
    int errorCode = androidx.media3.datasource.m_2.A;

    // Walks the cause chain, so an m_2 whose i is 2008 returns the same fixed value however deep
    // it is wrapped.
    while (current != null) {
      if (current instanceof androidx.media3.datasource.m_2 && ((androidx.media3.datasource.m_2) current).i == 2008) {
        return -9223372036854775807L;
      }
      current = current.getCause();
    }

    // Otherwise the delay grows by 1000 per earlier failure and is capped at 5000: errorCount 1
    // gives 0, 3 gives 2000 and 8 gives 5000.
    return Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
  }

  @Override
  public q_2 d(
      androidx.core.view.i0_2 fallbackOptions,
      LoadFailure loadErrorInfo) {
    IOException exception = (IOException) loadErrorInfo.exception;
    // Only an f0_2 whose C is 403, 404, 410, 416, 500 or 503 qualifies, and only when
    // fallbackOptions.a exceeds fallbackOptions.b by more than 1. With a=3 and b=1 it returns
    // q_2(2, 60000L); with a=2 and b=1 it returns null.
    if (exception instanceof f0_2) {
      int code = ((f0_2) exception).C;
      boolean isRecoverable = (code == 403 || code == 404 || code == 410 || code == 416 || code == 500 || code == 503);
      if (isRecoverable && (fallbackOptions.a - fallbackOptions.b) > 1) {
        return new q_2(2, 60000L);
      }
    }
    return null;
  }

  @Override
  public int f(int trackType) {
    // 7 maps to 6, and any other value, including a negative one, maps to 3.
    return trackType == 7 ? 6 : 3;
  }

  public CursorUtil createMetadataDecoder(g1_2 format) {
    String mimeType = format.n;
    // Switching on a null String would throw NullPointerException, so a null type skips the switch
    // and reaches the IllegalArgumentException like any unmatched type.
    if (mimeType != null) {
      switch (mimeType) {
        case "application/id3":
          return new i_2(null);
        case "application/x-emsg":
          return new androidx.media3.extractor.metadata.dvbsi.b_2(1);
        case "application/x-scte35":
          return new androidx.media3.extractor.metadata.scte35.c_2();
        case "application/x-icy":
          return new androidx.media3.extractor.metadata.icy.a_2();
        case "application/vnd.dvb.ait":
          return new androidx.media3.extractor.metadata.dvbsi.b_2(0);
      }
    }
    throw new IllegalArgumentException(androidx.work.impl.background.systemjob.c_2.h(
        "Attempted to create decoder for unsupported MIME type: ", mimeType));
  }

  /**
   * Uses equals on the literals, so a null MIME type simply gives false.
   */
  public boolean supportsMetadataFormat(g1_2 format) {
    String mimeType = format.n;
    return "application/id3".equals(mimeType)
        || "application/x-emsg".equals(mimeType)
        || "application/x-scte35".equals(mimeType)
        || "application/x-icy".equals(mimeType)
        || "application/vnd.dvb.ait".equals(mimeType);
  }

  public Signature[] getSignatures(
      PackageManager pm, String packageName)
      throws PackageManager.NameNotFoundException {
    // GET_SIGNATURES is needed for the signatures field to be filled; an unknown package name
    // throws NameNotFoundException to the caller.
    PackageInfo pkgInfo = pm.getPackageInfo(
        packageName, PackageManager.GET_SIGNATURES);
    return pkgInfo.signatures;
  }

  @Override
  public void resolveLink(View view, String url) {
    Uri uri = Uri.parse(url);
    // A link with no scheme, such as a bare host and path, is given https before the intent is
    // built.
    if (TextUtils.isEmpty(uri.getScheme())) {
      uri = uri.buildUpon().scheme("https").build();
    }

    Context context = view.getContext();
    Intent internalIntent = new Intent("android.intent.action.VIEW", uri);
    // Passes this app's package name as an extra on the VIEW intent.
    internalIntent.putExtra("com.android.browser.application_id", context.getPackageName());

    // A missing handler activity is logged as a warning and swallowed, so callers never see the
    // exception.
    try {
      context.startActivity(internalIntent);
    } catch (ActivityNotFoundException e) {
      Log.w("LinkResolverDef", "Actvity was not found for the link: '" + url + "'");
    }
  }
}
