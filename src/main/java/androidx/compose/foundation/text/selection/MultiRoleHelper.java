/*
 * Packs several unrelated helpers into one object, with the constructor choosing the role and
 * storing its kind in i; the fields z, A and B mean different things per role. As a letterbox
 * cache, loadEntries() fills a map in B from JSON held in the SharedPreferences in A, once per
 * object. As a ReadableSource over the UriMediaSource in B, calls run open(), then read() any
 * number of times, then release(), with the live DataSource in A. As a poster sizer, posterSize()
 * works out a size for the tagged container once and then returns the copy stored in B.
 */
package androidx.compose.foundation.text.selection;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.media3.common.DataReader;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import kotlin.jvm.internal.Intrinsics;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import app.util2.AppUtils;
import timber.log.Timber;
import kotlin.ranges.RangesKt;
import app.di.CompositeDataSourceFactory;
import app.di.RequestSnapshot;
import app.module2.ReadableSource;
import app.module2.UriMediaSource;
import kotlin.math.MathKt;
import app.hero.trailer.MiteNexLetterbox;
import app.tv.layout.PosterLayoutUtils;
import app.tv.layout.PosterSize;
import app.tv.layout.CardSpec;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiRoleHelper implements ReadableSource {
    /**
     * Role kind set by each constructor; it is read only by toString(), where every value falls
     * through to the default.
     */
    public final int i;
    /**
     * Per role: set once the letterbox entries have been loaded, set once open() has returned, or
     * set once a poster size has been measured.
     */
    public boolean z;
    /**
     * Per role: the SharedPreferences, the currently open DataSource (null when nothing is open),
     * or the log tag String.
     */
    public Object A;
    /**
     * Per role: the access-ordered entry map, the UriMediaSource, or the current PosterSize.
     */
    public Object B;

    /**
     * Leaves z false and A and B null.
     */
    public MultiRoleHelper() {
        i = 2;
    }

    /**
     * Holds the cache's monitor, so concurrent callers load once; because z is set before parsing,
     * a failed parse is not retried on this object.
     */
    public static final void loadEntries(MultiRoleHelper cache) {
        synchronized (cache) {
            if (!cache.z) {
                cache.z = true;
                try {
                    // A missing preference reads as "[]", giving an empty array and no entries.
                    JSONArray array = new JSONArray(((SharedPreferences) cache.A).getString("entries", "[]"));
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        float top = (float) jsonObject.getDouble("top");
                        float bottom = (float) jsonObject.getDouble("bottom");
                        // Keeps an entry only if both values are finite, non-negative and sum to
                        // less than 0.6; NaN fails the abs check, and a double too large for float
                        // becomes infinity and fails too. For example, top 0.1 with bottom 0.2
                        // (sum 0.3) is kept, while top 0.4 with bottom 0.3 (sum 0.7) is dropped.
                        if (Math.abs(top) <= Float.MAX_VALUE && Math.abs(bottom) <= Float.MAX_VALUE && top >= 0.0F
                                && bottom >= 0.0F && top + bottom < 0.6F) {
                            ((LinkedHashMap) cache.B).put(jsonObject.getString("key"), new MiteNexLetterbox(top, bottom));
                        }
                    }
                    // Drops the least recently used entries beyond 200.
                    while (((LinkedHashMap) cache.B).size() > 200) {
                        LinkedHashMap map = (LinkedHashMap) cache.B;
                        Set set = map.keySet();
                        Intrinsics.checkNotNullExpressionValue(set, "<get-keys>(...)");
                        map.remove(kotlin.collections.CollectionsKt.first((Iterable) set));
                    }
                } catch (Exception e) {
                    // Any failure (bad JSON, a missing key, a wrong type) is only logged by
                    // exception class name, and the entries added before it stay in the map.
                    Object[] args = new Object[1];
                    Timber.Forest tree = Timber.Forest;
                    args[0] = e.getClass().getSimpleName();
                    tree.w("[MiteNexTV] letterbox cache invalid type=%s elapsedMs=0", args);
                }
                return;
            }
        }
    }

    private final void ignoreFailure(Throwable e) {}

    /**
     * Always reads into the buffer starting at index 0; it returns -1 both when no source is open
     * and when the source reports end of input.
     */
    @Override
    public int read(byte[] buffer, int length) throws IOException {
        DataReader reader = (DataSource) A;
        if (reader != null) {
            int read;
            try {
                read = reader.read(buffer, 0, length);
            } catch (Exception e) {
                // A failed read clears z, so release() closes this source instead of queuing it for
                // reuse.
                z = false;
                throw e;
            }
            if (read != -1) {
                return read;
            }
        }
        return -1;
    }

    /**
     * Releases the source opened by open(). A is cleared first, so a second call does nothing.
     */
    public void release() {
        // B must be the UriMediaSource given by the reader constructor, since it is cast and
        // dereferenced before A is checked.
        UriMediaSource source = (UriMediaSource) B;
        ConcurrentLinkedQueue pending = source.queue;
        AtomicBoolean closed = source.finished;
        DataSource dataSource = (DataSource) A;
        if (dataSource != null) {
            A = null;
            // An SMB source whose open and reads succeeded is closed and queued for reuse by open(),
            // unless the owner is already closed.
            if (source.isSmb && z && !closed.get()) {
                // The source is closed before being queued, so open() can reopen a pooled instance
                // with a new DataSpec.
                try {
                    dataSource.close();
                } catch (Throwable failure) {
                    AppUtils.wrapFailure(failure);
                }
                pending.offer(dataSource);
                // The owner may have closed between the earlier check and the offer; in that case
                // the queue is drained and each queued source is closed, so none stays pooled
                // after close.
                if (closed.get()) {
                    while (true) {
                        DataSource queued = (DataSource) pending.poll();
                        if (queued == null) {
                            return;
                        }
                        try {
                            CompositeDataSourceFactory.closeDataSource(queued);
                        } catch (Throwable failure) {
                            AppUtils.wrapFailure(failure);
                        }
                    }
                }
            } else {
                // Non-SMB sources, and sources whose open or a later read failed, are closed
                // outright.
                try {
                    CompositeDataSourceFactory.closeDataSource(dataSource);
                } catch (Throwable failure) {
                    AppUtils.wrapFailure(failure);
                }
            }
        }
    }

    /**
     * SMB sources first take a pooled DataSource from the queue and create a new one only when the
     * queue is empty; other schemes always create one with the request snapshot.
     */
    public long open(long position, long length) throws IOException {
        UriMediaSource source = (UriMediaSource) B;
        RequestSnapshot snapshot = source.snapshot;
        Uri uri = source.uri;
        DataSource pooled;
        if (source.isSmb) {
            pooled = (DataSource) source.queue.poll();
        } else {
            pooled = null;
        }
        DataSource dataSource = pooled == null ? source.source.createForUri(uri, snapshot) : pooled;
        // Stored before dataSource.open() runs, so release() can still reach the source if open
        // throws.
        A = dataSource;
        Map map = Collections.EMPTY_MAP;
        // A negative length is passed on as -1, meaning read to the end.
        long requested = length >= 0L ? length : -1L;
        Map headers = snapshot.headers;
        long opened = dataSource.open(new DataSpec.Builder().setUri(uri).setHttpRequestHeaders(headers).setPosition(position).setLength(requested).build());
        // Set only after open returns, so a source whose open threw is never queued by release().
        z = true;
        if (opened == -1L) {
            return -1L;
        }
        return opened;
    }

    /**
     * Measures only while z is false and the container reports wide; until then it returns what B
     * holds, which is the default size for the tag constructor. Once a size is stored, z stops any
     * further measuring.
     */
    public PosterSize posterSize(ViewGroup group) {
        if (!this.z && PosterLayoutUtils.isContainerWide(group)) {
            String tag = (String) A;
            int gap = CardSpec.getSafeWidth(160, 8);
            float density = group.getResources().getDisplayMetrics().density;
            int width = group.getWidth();
            PosterSize size;
            if (!PosterLayoutUtils.isContainerWide(group)) {
                size = PosterLayoutUtils.defaultPosterSize;
                String message = "[TvLayout] " + tag + " container not measured yet (width=" + width
                        + "px), use nominal 160x240dp";
                if (!Intrinsics.areEqual(PosterLayoutUtils.posterSizeCache.put(tag, message), message)) {
                    Timber.Forest.d("%s", message);
                }
            } else {
                // Available width in dp is the container width minus horizontal padding, divided
                // by the display density.
                float available = (width - group.getPaddingLeft() - group.getPaddingRight()) / density;
                boolean limited = false;
                int defaultHeight = 240;
                if (!(available <= 0.0F)) {
                    // Fits six columns with five gaps and 16dp of outer extra per poster, then
                    // clamps to 96..160. For example, with available 1000dp and a gap of 8dp:
                    // floor((8 + 1000 - 40) / 6 - 16) = floor(145.33) = 145, so the poster is
                    // limited and its height is round(145 * 1.5) = 218.
                    int posterWidth = RangesKt.coerceIn((int) (float) Math.floor((8 + available - 5 * gap) / 6 - 16), 96, 160);
                    if (posterWidth < 160) {
                        limited = true;
                    }
                    int posterHeight = limited ? MathKt.roundToInt(posterWidth * 3.0F / 2.0F) : defaultHeight;
                    size = new PosterSize(posterWidth, posterHeight, limited);
                } else {
                    // A non-positive available width falls back to the nominal 160x240 and counts
                    // as not limited.
                    size = new PosterSize(160, 240, false);
                }
                int paddingLeft = group.getPaddingLeft();
                int paddingRight = group.getPaddingRight();
                String availableText = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(available)}, 1));
                int sizeWidth = size.imageWidthDp;
                int widthPx = MathKt.roundToInt(sizeWidth * density);
                int sizeHeight = size.imageHeightDp;
                int heightPx = MathKt.roundToInt(sizeHeight * density);
                String densityText = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(density)}, 1));
                StringBuilder builder = new StringBuilder("[TvLayout] ").append(tag).append(" poster fit container=").append(width).append("px padding=");
                builder.append(paddingLeft).append("+").append(paddingRight).append("px available=");
                builder.append(availableText).append("dp columns=6 gap=").append(gap).append("dp image=");
                builder.append(sizeWidth).append("x").append(sizeHeight).append("dp (=");
                builder.append(widthPx).append("x").append(heightPx).append("px) outer=");
                String message = builder.append(sizeWidth + 16).append("dp density=").append(densityText).append(" limited=")
                        .append(size.limitedByContainer).toString();
                // posterSizeCache keeps the last message per tag, so a line is logged only when it
                // differs from the previous one for that tag.
                if (!Intrinsics.areEqual(PosterLayoutUtils.posterSizeCache.put(tag, message), message)) {
                    Timber.Forest.d("%s", message);
                }
            }
            B = size;
            this.z = true;
        }
        return (PosterSize) B;
    }

    @Override
    public String toString() {
        switch (i) {
            default:
                return super.toString();
        }
    }

    public MultiRoleHelper(int kind, Object first, Object second, boolean flag) {
        i = kind;
        z = flag;
        A = first;
        B = second;
    }

    /**
     * Entries are persisted in the private preferences file "hero_trailer_letterbox"; the map's
     * initial capacity matches the 200-entry cap in loadEntries().
     */
    public MultiRoleHelper(LocalDetailsActivity activity) {
        i = 11;
        A = activity.getApplicationContext().getSharedPreferences("hero_trailer_letterbox", 0);
        // Access order, the final true, makes iteration start at the least recently used key,
        // which the eviction loop in loadEntries() relies on.
        B = new LinkedHashMap<>(200, 0.75F, true);
    }

    public MultiRoleHelper(UriMediaSource source) {
        i = 6;
        B = source;
    }

    /**
     * Starts with the default size so posterSize() has a value before measurement.
     */
    public MultiRoleHelper(String tag) {
        i = 7;
        A = tag;
        B = PosterLayoutUtils.defaultPosterSize;
    }

}
