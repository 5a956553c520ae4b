/*
 * Shared image helpers: they convert between ImageSize, Drawable and Bitmap, read extras with
 * fallbacks, and split strings into FolderPageState parts. parseUri scans the string once to find
 * where the scheme, authority, path, query and fragment lie. It then runs percentDecode on each
 * part, reusing one byte buffer sized by the longest part. getPathSegments and getLastPathSegment
 * then work on the path held in the resulting state.
 */
package app.media.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.material.snackbar.l_2;

import app.filesystem.FilePath;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import app.viewtarget.ImageRequest;
import app.viewtarget.Options;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageUtils {
    public static final l_2 TRUE_KEY = new l_2(Boolean.TRUE);

    /**
     * Builds the state for "file:" followed by str, with scheme "file", no authority and str as
     * the path; a null str yields "file:" and a null path.
     */
    public static FolderPageState createFileUri(String str) {
        String separator = FilePath.DIRECTORY_SEPARATOR;
        StringBuilder sb = new StringBuilder("file");
        sb.append(':');
        if (str != null) {
            sb.append(str);
        }
        return new FolderPageState(sb.toString(), separator, "file", null, str);
    }

    public static final Drawable toDrawable(ImageSize image, Resources resources) {
        if (image instanceof DrawableImage) {
            return ((DrawableImage) image).drawable;
        }
        if (image instanceof BitmapImage) {
            return new BitmapDrawable(resources, ((BitmapImage) image).bitmap);
        }
        // Any other ImageSize is wrapped in an androidx.appcompat.widget.b_2 built from 1 and the
        // image.
        return new androidx.appcompat.widget.b_2(1, image);
    }

    public static final ImageSize fromDrawable(Drawable drawable) {
        // A BitmapDrawable is unwrapped to its bitmap, so calling toDrawable on a BitmapImage and
        // then fromDrawable gives back an equal BitmapImage.
        return drawable instanceof BitmapDrawable ? new BitmapImage(((BitmapDrawable) drawable).getBitmap()) : new DrawableImage(drawable);
    }

    /**
     * Lookup order is the request's own extras, then the extras of its defaults, then the key's
     * field a. A stored null counts as missing and falls through to the next level.
     */
    public static final Object getExtra(ImageRequest imageRequest, l_2 key) {
        Object value = imageRequest.extras.data.get(key);
        if (value == null) {
            Object defaultValue = imageRequest.defaults.extras.data.get(key);
            return defaultValue == null ? key.a : defaultValue;
        }
        return value;
    }

    /**
     * Works like getExtra with only one level: the options' extras, then the key's field a.
     */
    public static final Object getExtraOrDefault(Options options, l_2 key) {
        Object value = options.extras.data.get(key);
        return value == null ? key.a : value;
    }

    /**
     * Returns null when no segments are found. Otherwise the prefix starts as the separator and
     * becomes empty when F0 returns false for the path and separator, and the segments, separator
     * and prefix are passed to r_2.a0.
     */
    public static final String getLastPathSegment(FolderPageState folderPageState) {
        List pathSegments = getPathSegments(folderPageState);
        String prefix = folderPageState.separator;
        if (pathSegments.isEmpty()) {
            return null;
        }
        String path = folderPageState.path;
        Intrinsics.checkNotNull(path);
        if (!kotlin.text.a0_2.F0(path, prefix, false)) {
            prefix = "";
        }
        return kotlin.collections.r_2.a0(pathSegments, folderPageState.separator, prefix, null, null, 60);
    }

    /**
     * Cuts the path at the positions S0 reports for '/', falling back to the path's end when it
     * reports -1. A null path yields w_2.i.
     */
    public static final List getPathSegments(FolderPageState folderPageState) {
        String path = folderPageState.path;
        if (path == null) {
            return kotlin.collections.w_2.i;
        }
        ArrayList arrayList = new ArrayList();
        int end;
        for (int start = -1; start < path.length(); start = end) {
            start++;
            end = kotlin.text.t_2.S0('/', start, 4, path);
            if (end == -1) {
                end = path.length();
            }
            String substring = path.substring(start, end);
            // Empty pieces, such as those between adjacent cut points, are not added.
            if (substring.length() > 0) {
                arrayList.add(substring);
            }
        }
        return arrayList;
    }

    /**
     * Decodes "%XY" hex escapes in str into single bytes of buffer and copies every other
     * character as one byte; the buffer needs at least length minus 2 bytes. Escapes are looked
     * for only while read is below length minus 2, and the characters after that bound are copied
     * as they are. If nothing was decoded by the time read reaches the bound, str itself is
     * returned, so a string of length 2 or less comes back unchanged. For example, "a%20b" copies
     * 'a', turns "20" into byte 32, copies 'b', and passes 3 bytes to a0_2.w0.
     */
    public static final String percentDecode(byte[] buffer, String str) {
        int length = str.length();
        int read = 0;
        int max = Math.max(0, length - 2);
        int written = 0;
        while (true) {
            if (read >= max) {
                if (read == written) {
                    return str;
                }
                if (read >= length) {
                    return kotlin.text.a0_2.w0(buffer, written, 5);
                }
            } else if (str.charAt(read) == '%') {
                int hexStart = read + 1;
                int hexEnd = read + 3;
                try {
                    String substring = str.substring(hexStart, hexEnd);
                    AppUtils.checkRadix(16);
                    // Hex values up to 255 are narrowed to a signed byte.
                    buffer[written] = (byte) Integer.parseInt(substring, 16);
                    written++;
                    // Skips the '%' and both hex digits, so read advances by three while written
                    // advances by one.
                    read = hexEnd;
                    continue;
                } catch (NumberFormatException unused) {
                    // not a valid escape: the '%' is copied as is
                }
            }
            // Reached for ordinary characters, for failed escapes and for every character at or
            // past the bound.
            buffer[written] = (byte) str.charAt(read);
            written++;
            read++;
        }
    }

    /**
     * Returns the wrapped bitmap itself when its size and config already match; otherwise it draws
     * the image into a new bitmap of the image's size. The config is the bitmap's own, or
     * ARGB_8888 when there is none.
     */
    public static Bitmap toBitmap(ImageSize image) {
        int width = image.width();
        int height = image.height();
        boolean isBitmap = image instanceof BitmapImage;
        Bitmap.Config config = isBitmap ? ((BitmapImage) image).bitmap.getConfig() : null;
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        if (isBitmap) {
            Bitmap bitmap = ((BitmapImage) image).bitmap;
            // For a BitmapImage the size always matches, so its bitmap is reused unless its config
            // is null; in that case the ARGB_8888 fallback differs and a copy is drawn.
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                return bitmap;
            }
        }
        // createBitmap throws IllegalArgumentException for a width or height of zero or less.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
        image.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    public static FolderPageState parseUri(String str) {
        String separator = FilePath.DIRECTORY_SEPARATOR;
        String normalized;
        if (!Intrinsics.areEqual(separator, "/")) {
            // When the separator is not "/", the string is first passed through a0_2.C0 with the
            // separator and "/", and the scan below looks only for '/'.
            normalized = kotlin.text.a0_2.C0(str, separator, "/", false);
        } else {
            normalized = str;
        }
        // schemeAllowed turns false after a '/' or a "://", so any later ':' stays in the path.
        // For example, "/sdcard/x:y" gives a null scheme and the whole string as its path.
        boolean schemeAllowed = true;
        int fragmentStart = -1;
        int pathStart = -1;
        int queryStart = -1;
        int authorityStart = -1;
        int schemeEnd = -1;
        for (int index = 0; index < normalized.length(); index++) {
            char charAt = normalized.charAt(index);
            if (charAt != '#') {
                if (charAt != '/') {
                    if (charAt != ':') {
                        // Only the first '?' before any '#' opens the query.
                        if (charAt == '?' && queryStart == -1 && fragmentStart == -1) {
                            queryStart = index + 1;
                        }
                    } else if (schemeAllowed && queryStart == -1 && fragmentStart == -1) {
                        // A ':' followed by "//" starts the authority after the slashes, and the
                        // scan resumes just past the second slash.
                        int secondSlash = index + 2;
                        if (secondSlash < str.length() && str.charAt(index + 1) == '/' && str.charAt(secondSlash) == '/') {
                            authorityStart = index + 3;
                            schemeAllowed = false;
                            schemeEnd = index;
                            index = secondSlash;
                        } else if (normalized.equals(str)) {
                            pathStart = index + 1;
                            schemeEnd = index;
                            index = pathStart;
                            authorityStart = index;
                        }
                    }
                } else if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                    // The first '/' outside the query and fragment opens the path. Without an
                    // authority the path starts at index 0, so "a/b" keeps "a"; otherwise it
                    // starts at the slash that ends the authority.
                    if (authorityStart == -1) {
                        pathStart = 0;
                    } else {
                        pathStart = index;
                    }
                    schemeAllowed = false;
                }
            } else if (fragmentStart == -1) {
                fragmentStart = index + 1;
            }
        }
        // fragmentStart - 1 and queryStart - 1 are the positions of '#' and '?'. Integer.MAX_VALUE
        // is used when a delimiter is absent, so min picks the string's end.
        int beforeFragment = Math.min(fragmentStart == -1 ? Integer.MAX_VALUE : fragmentStart - 1, normalized.length());
        int beforeQuery = Math.min(queryStart == -1 ? Integer.MAX_VALUE : queryStart - 1, beforeFragment);
        String scheme;
        String authority;
        // A scheme and authority exist only when a ':' set authorityStart. The authority then ends
        // at the path start or, when there is no path, at the query or fragment.
        if (authorityStart != -1) {
            scheme = normalized.substring(0, schemeEnd);
            authority = normalized.substring(authorityStart, Math.min(pathStart != -1 ? pathStart : Integer.MAX_VALUE, beforeQuery));
        } else {
            authority = null;
            scheme = null;
        }
        String path;
        // A string with no '/' and no ':', such as "abc", ends with a null path.
        if (pathStart != -1) {
            path = normalized.substring(pathStart, beforeQuery);
        } else {
            path = null;
        }
        String query;
        if (queryStart != -1) {
            query = normalized.substring(queryStart, beforeFragment);
        } else {
            query = null;
        }
        String fragment;
        if (fragmentStart != -1) {
            fragment = normalized.substring(fragmentStart, normalized.length());
        } else {
            fragment = null;
        }
        // One buffer serves every part: its length is the longest part's length minus 2, floored
        // at 0, which is the most percentDecode writes for any part.
        byte[] buffer = new byte[Math.max(0,
                Math.max(scheme != null ? scheme.length() : 0,
                Math.max(authority != null ? authority.length() : 0,
                Math.max(path != null ? path.length() : 0,
                Math.max(query != null ? query.length() : 0, fragment != null ? fragment.length() : 0)))) - 2)];
        String decodedScheme = scheme != null ? percentDecode(buffer, scheme) : null;
        String decodedAuthority = authority != null ? percentDecode(buffer, authority) : null;
        String decodedPath = path != null ? percentDecode(buffer, path) : null;
        if (query != null) {
            percentDecode(buffer, query);
        }
        if (fragment != null) {
            percentDecode(buffer, fragment);
        }
        return new FolderPageState(normalized, separator, decodedScheme, decodedAuthority, decodedPath);
    }
}
