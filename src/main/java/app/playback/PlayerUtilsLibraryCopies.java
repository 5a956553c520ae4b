/*
 * Library code that stood in PlayerUtils (an R8-merged callback class, the second rendering of
 * app/playback/MediaCallbacks), moved here verbatim (NOTES item 14), as MediaCallbacks' were: its interface
 * implementations (OkHttp's system DNS, Media3's default load-error policy and metadata decoder factory, Tink's
 * Cipher/Mac engine factory, Markwon's default link resolver, the signature reader and log sink) and the static
 * helpers of okio (ByteString hex/UTF-8, public-suffix segment search), emoji2 (span deletion) and the Compose
 * interpolation; with the class's implements list and the imports that only they use. No project file calls them;
 * in the build the libraries run their own classes. Kept out of the build (build/excluded.txt) as a copy.
 */
package app.playback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import androidx.media3.common.h1_2;
import androidx.media3.common.o2_2;
import androidx.media3.datasource.a0_2;
import androidx.media3.datasource.f0_2;
import androidx.media3.exoplayer.upstream.q_2;
import androidx.media3.exoplayer.upstream.r_2;
import androidx.media3.exoplayer.upstream.w_2;
import androidx.media3.extractor.metadata.id3.i_2;
import androidx.media3.session.z1_2;
import app.bytes.ByteChecks;
import app.bytes.ByteString;
import app.callbacks.Callback;
import app.hex.HexDigits;
import app.hooks.Hook;
import app.input.HandleSelectionLambda;
import app.links.LinkHandler;
import app.load.RecognitionState;
import app.logging.LogLevel;
import app.logsink.LogSink;
import app.metadata.MetadataParser;
import app.net.HostResolver;
import app.signing.SignatureReader;
import app.suffix.SuffixTable;
import app.urls.UrlPathBuilder;
import com.google.crypto.tink.subtle.m_2;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;
import javax.crypto.NoSuchPaddingException;
import kotlin.collections.p_2;

// public class PlayerUtils implements Hook, a1_2, androidx.media3.exoplayer.metadata.a_2, r_2, z1_2, LinkHandler, m_2, SignatureReader, Callback, LogSink, HostResolver {
abstract class PlayerUtilsLibraryCopies {
    // Binary search over newline-separated entries for the labels starting at labelIndex, joined by '.'.
    public static final String indexOfSegments(ByteString bytes, ByteString[] labels, int labelIndex) {
        ByteString separator = SuffixTable.separator;
        // low and high bound a byte range of the table. Every entry must end with byte 10 (a
        // newline), and entries must be sorted in unsigned byte order for the halving to find a
        // match.
        int high = bytes.size();
        int low = 0;
        while (low < high) {
            int previousNewline;
            // Steps back from the midpoint to the previous newline, or to -1, so lineStart is the
            // first byte of the entry containing the midpoint.
            for (previousNewline = (low + high) / 2; previousNewline > -1 && bytes.getByte(previousNewline) != 10; previousNewline--) {}
            int lineStart = previousNewline + 1;
            int offset = 1;
            int lineEnd;
            // Scans forward for the entry's closing newline, starting one byte in, so each entry
            // is taken to hold at least one byte and to end in byte 10.
            while (true) {
                lineEnd = lineStart + offset;
                if (bytes.getByte(lineEnd) == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            // Compares the labels from labelIndex on, joined by '.', against the entry byte by
            // byte as unsigned values; expectDot makes the next compared byte 46, the dot.
            int currentLabel = labelIndex;
            int expectDot = 0;
            int labelByteIndex = 0;
            int lineByteIndex = 0;
            int compareResult;
            while (true) {
                int expectedByte;
                if (expectDot != 0) {
                    expectedByte = 46;
                    expectDot = 0;
                } else {
                    byte labelByte = labels[currentLabel].getByte(labelByteIndex);
                    byte[] table = UrlPathBuilder.byteTable;
                    expectedByte = labelByte & 0xff;
                }
                byte lineByte = bytes.getByte(lineStart + lineByteIndex);
                byte[] table = UrlPathBuilder.byteTable;
                compareResult = expectedByte - (lineByte & 0xff);
                if (compareResult != 0) {
                    break;
                }
                lineByteIndex++;
                labelByteIndex++;
                // The comparison stops at the end of the entry, at a mismatch, or after the last
                // label's last byte.
                if (lineByteIndex == lineLength) {
                    break;
                }
                if (labels[currentLabel].size() != labelByteIndex) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // Set to -1 because the increment after the dot comparison brings it to 0, ready
                // for the next label's first byte.
                labelByteIndex = -1;
                expectDot = 1;
            }
            // A positive result means the labels sort after this entry, so the search continues
            // past its newline.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // On a full prefix match the remaining lengths decide: equal counts return the
                // entry, more label bytes move the search right, and fewer move it left through
                // high. With labels [co, uk] and entry co.uk, both counts end at 0, so co.uk is
                // returned; against entry co, 2 label bytes remain against 0, so the search goes
                // right.
                int lineBytesLeft = lineLength - lineByteIndex;
                int labelBytesLeft = labels[currentLabel].size() - labelByteIndex;
                currentLabel++;
                int length = labels.length;
                for (; currentLabel < length; currentLabel++) {
                    labelBytesLeft += labels[currentLabel].size();
                }
                if (labelBytesLeft >= lineBytesLeft) {
                    if (labelBytesLeft <= lineBytesLeft) {
                        return bytes.substring(lineStart, lineLength + lineStart).string(kotlin.text.b_2.a);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            // A negative result, or an entry longer than the labels, keeps only the bytes before
            // this entry's start.
            high = previousNewline;
        }
        // Returns null when the range empties without an exact entry.
        return null;
    }
    // Piecewise-linear lookup of |value| in inputs, keeping the sign; extrapolates linearly past the last point.
    public static final float interpolate(float value, float[] inputs, float[] outputs) {
        // Works on |value| and reapplies its sign, so the result is odd-symmetric. inputs must be
        // sorted ascending, non-empty and the same length as outputs.
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        int index = Arrays.binarySearch(inputs, abs);
        if (index >= 0) {
            return signum * outputs[index];
        }
        // When the value is not found, binarySearch returns -(insertion point) - 1; adding 1 and
        // negating gives the insertion point as upperIndex. For inputs [1, 2], the value 1.5 gives
        // -2, so upperIndex is 1 and lowerIndex is 0.
        index++;
        int upperIndex = -index;
        int lowerIndex = upperIndex - 1;
        // Beyond the last input, the last point's slope through the origin is applied to the
        // signed value: inputs [1, 2], outputs [10, 30] and value 4 give 30 / 2 * 4 = 60. A last
        // input of 0 returns 0 rather than dividing by it.
        if (lowerIndex >= inputs.length - 1) {
            float lastInput = inputs[inputs.length - 1];
            float lastOutput = outputs[inputs.length - 1];
            if (lastInput == 0.0F) {
                return 0.0F;
            }
            return lastOutput / lastInput * value;
        }
        float upperOutput;
        float upperInput;
        float lowerInput;
        float lowerOutput;
        // Below the first input, interpolation runs from (0, 0) to the first point, so 0.5 with
        // the arrays above gives 5.
        if (lowerIndex == -1) {
            upperInput = inputs[0];
            upperOutput = outputs[0];
            lowerInput = 0.0F;
            lowerOutput = 0.0F;
        } else {
            lowerInput = inputs[lowerIndex];
            upperInput = inputs[upperIndex];
            lowerOutput = outputs[lowerIndex];
            upperOutput = outputs[upperIndex];
        }
        // Equal neighbouring inputs give fraction 0 and so return the lower output, and the
        // fraction is clamped to 0..1. Value -1.5 gives fraction 0.5, then (30 - 10) * 0.5 + 10 =
        // 20, and times -1 the result is -20.
        float fraction = lowerInput == upperInput ? 0.0F : (abs - lowerInput) / (upperInput - lowerInput);
        return ((upperOutput - lowerOutput) * Math.max(0.0F, Math.min(1.0F, fraction)) + lowerOutput) * signum;
    }
    public static ByteString decodeHex(String hex) {
        // Each byte needs two digits, so an odd length throws before anything is decoded; an empty
        // string gives an empty ByteString.
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException(("Unexpected hex string: " + hex).toString());
        }

        int size = hex.length() / 2;
        byte[] bytes = new byte[size];
        for (int index = 0; index < size; ++index) {
            int charIndex = index * 2;
            // The first digit of each pair is the high nibble: digits worth 1 and 15 give (1 << 4)
            // + 15 = 31.
            int highNibble = HexDigits.decodeDigit(hex.charAt(charIndex)) << 4;
            bytes[index] = (byte) (HexDigits.decodeDigit(hex.charAt(charIndex + 1)) + highNibble);
        }

        return new ByteString(bytes);
    }
    public static ByteString encodeUtf8(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        // Encodes with the charset kotlin.text.b_2.a and keeps value in utf8 alongside the bytes.
        byte[] bytes = value.getBytes(kotlin.text.b_2.a);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        ByteString byteString = new ByteString(bytes);
        byteString.utf8 = value;
        return byteString;
    }
    // Deletes around the cursor and widens the range so that emoji spans inside it are removed whole.
    public static boolean deleteEmojiSpans(HandleSelectionLambda inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // Null text, a negative length, no selection or a ranged selection all fall through to
        // false without touching the text.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (inCodePoints) {
                    // Reuses selectionStart as the backward cursor. A plain char costs one of
                    // remainingBefore; a low surrogate sets pendingLowSurrogate and must be
                    // preceded by a high one, the pair costing one. Ending at -1 means an unpaired
                    // half or a bad start.
                    int remainingBefore = Math.max(beforeLength, 0);
                    int length = editable.length();
                    startFound: {
                        if (selectionStart >= 0 && length >= selectionStart && remainingBefore >= 0) {
                            scanBackward: while (true) {
                                int pendingLowSurrogate = 0;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break startFound;
                                    }
                                    // Running off the front with nothing pending stops at 0, so a
                                    // count larger than the text deletes up to its start.
                                    if (--selectionStart < 0) {
                                        if (pendingLowSurrogate != 0) {
                                            break scanBackward;
                                        }
                                        selectionStart = 0;
                                        break startFound;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (pendingLowSurrogate != 0) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break scanBackward;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break scanBackward;
                                    }
                                    pendingLowSurrogate = 1;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    // end holds the text length during the walk and is then overwritten with the
                    // result, or with -1 on failure.
                    end = editable.length();
                    endFound: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            scanForward: while (true) {
                                int pendingHighSurrogate = 0;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        // Once every code point is passed, the range ends at the
                                        // advanced selectionEnd.
                                        end = selectionEnd;
                                        break endFound;
                                    }
                                    // At the end of the text with nothing pending, end keeps the
                                    // length, which here equals selectionEnd.
                                    if (selectionEnd >= end) {
                                        if (pendingHighSurrogate != 0) {
                                            break scanForward;
                                        }
                                        break endFound;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pendingHighSurrogate != 0) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break scanForward;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break scanForward;
                                    }
                                    // A high surrogate is stepped over at once, and the next char
                                    // must be its low partner or the walk fails.
                                    selectionEnd++;
                                    pendingHighSurrogate = 1;
                                }
                            }
                        }
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // Char-unit counts are only clamped into 0..length, with no surrogate checks.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Nothing is deleted unless an i0_2 span overlaps the range. Each such span widens
                // the range to its own bounds so it is removed whole; a range 4..5 over a span at
                // 3..7 deletes 3..7.
                i0_2[] spans = editable.getSpans(selectionStart, end, i0_2.class);
                if (spans != null && spans.length > 0) {
                    for (i0_2 span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    // Wraps the delete in a single batch edit on inputConnection.
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }
    public static ByteString fromBytes(byte[] bytes) {
        ByteString empty = ByteString.EMPTY;
        int length = bytes.length;
        // Checks offset 0 and count bytes.length against the array's length before passing the
        // full range to p_2.O.
        ByteChecks.checkOffsetAndCount(bytes.length, 0, length);
        return new ByteString(p_2.O(bytes, 0, length));
    }
    @Override
    public List lookup(String hostname) {
        try {
            Intrinsics.checkNotNullParameter(hostname, "hostname");
            try {
                // A NullPointerException from getAllByName becomes an UnknownHostException that
                // names the host and keeps the original as its cause.
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(...)");
                return p_2.p0(allByName);
            }
            catch(NullPointerException cause) {
                UnknownHostException unknownHost = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                unknownHost.initCause(cause);
                throw unknownHost;
            }
        }
        catch(Throwable thrown) {
            // Rethrows any throwable unchanged through rethrow, including the checked
            // UnknownHostException that lookup does not declare.
            throw rethrow(thrown);
        }
    }
    @Override
    public long b(RecognitionState errorInfo) {
        // Casts the exception to IOException, so any other type throws ClassCastException.
        Throwable error = (IOException) errorInfo.exception;
        // o2_2, FileNotFoundException, a0_2 and w_2 each return 0x8000000000000001L without
        // computing a delay.
        if(!(error instanceof o2_2)) {
            if(!(error instanceof FileNotFoundException) && !(error instanceof a0_2)) {
                if(!(error instanceof w_2)) {
                    int unusedCode = androidx.media3.datasource.m_2.z;
                    // Any m_2 in the cause chain whose i is 2008 returns the same fixed value.
                    while(error != null) {
                        if((error instanceof androidx.media3.datasource.m_2) && ((androidx.media3.datasource.m_2) error).i == 2008) {
                            return 0x8000000000000001L;
                        }

                        error = error.getCause();
                    }

                    // Otherwise the delay is 1000 per earlier failure, capped at 5000: errorCount
                    // 2 gives 1000 and 6 gives 5000.
                    return Math.min((errorInfo.errorCount - 1) * 1000, 5000);
                }
            }

            return 0x8000000000000001L;
        }

        return 0x8000000000000001L;
    }
    @Override
    public Object c(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Mode 14 returns a Cipher and any other mode a Mac; in both cases a null provider uses
        // getInstance without a provider.
        int currentMode = this.mode;
        if(currentMode != 14) {
            if(provider == null) {
                return Mac.getInstance(algorithm);
            }

            return Mac.getInstance(algorithm, provider);
        }

        if(provider == null) {
            return Cipher.getInstance(algorithm);
        }

        return Cipher.getInstance(algorithm, provider);
    }
    @Override
    public void openLink(View view, String link) {
        Uri uri = Uri.parse(link);
        // A link without a scheme is given https; a link that has one is kept as it is.
        uri = TextUtils.isEmpty(uri.getScheme()) ? uri.buildUpon().scheme("https").build() : uri;
        Context context = view.getContext();
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Sends this app's package name as an extra; a missing handler activity is only logged,
        // not thrown.
        intent.putExtra("com.android.browser.application_id", context.getPackageName());
        try {
            context.startActivity(intent);
        }
        catch(ActivityNotFoundException unused) {
            Log.w("LinkResolverDef", "Actvity was not found for the link: \'" + link + "\'");
        }
    }
    @Override
    public q_2 e(androidx.core.view.i0_2 fallbackOptions, RecognitionState errorInfo) {
        IOException error = (IOException) errorInfo.exception;
        if(error instanceof f0_2) {
            int responseCode = ((f0_2) error).B;
            // Only these six B values qualify, and only when fallbackOptions.a exceeds b by more
            // than 1. With a=4 and b=2 it returns q_2(2, 60000L); with a=3 and b=2 it returns
            // null.
            if((responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416
                    || responseCode == 500 || responseCode == 503) && fallbackOptions.a - fallbackOptions.b > 1) {
                return new q_2(2, 60000L);
            }
        }

        return null;
    }
    @Override
    public int f(int dataType) {
        // 7 maps to 6, and every other value maps to 3.
        return dataType == 7 ? 6 : 3;
    }
    public MetadataParser j(h1_2 format) {
        String mimeType = format.n;
        // A null type skips the switch, which would throw NullPointerException on it, and reaches
        // the same IllegalArgumentException as an unmatched type.
        if(mimeType != null) {
            switch(mimeType) {
                case "application/x-emsg": {
                    return new androidx.media3.extractor.metadata.dvbsi.b_2(1);
                }
                case "application/x-scte35": {
                    return new androidx.media3.extractor.metadata.scte35.c_2();
                }
                case "application/x-icy": {
                    return new androidx.media3.extractor.metadata.icy.a_2();
                }
                case "application/id3": {
                    return new i_2(null);
                }
                case "application/vnd.dvb.ait": {
                    return new androidx.media3.extractor.metadata.dvbsi.b_2(0);
                }
                default: {
                    break;
                }
            }
        }

        throw new IllegalArgumentException(("Attempted to create decoder for unsupported MIME type: " + mimeType));
    }
    public void logDebug(String message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        // Passes the message to log at DEBUG level.
        this.log(LogLevel.DEBUG, message);
    }
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // GET_SIGNATURES is needed for signatures to be filled; an unknown package throws
        // NameNotFoundException to the caller.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
    public void log(LogLevel level, String message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        LogLevel.NONE.compareTo(level);
    }
    public boolean r(h1_2 format) {
        String mimeType = format.n;
        // True for exactly the five types that j builds a parser for, so j does not throw on a
        // format accepted here; a null type gives false.
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType)
                || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType)
                || "application/vnd.dvb.ait".equals(mimeType);
    }
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown whatever its type; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
