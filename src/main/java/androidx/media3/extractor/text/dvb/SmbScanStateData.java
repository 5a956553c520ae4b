package androidx.media3.extractor.text.dvb;

import android.util.SparseArray;

import app.scan.ScanScopeInput;
import app.smb2.SmbConnectionConfig;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class SmbScanStateData {
    public int unchangedCount;
    public int errorCount;
    public final Object source;
    public final Object config;
    public final Cloneable existing;
    public final Object scope;
    public final Object newFiles;
    public Object timestampUpdates;
    public Object seenKeys;

    /**
     * Source and config are passed to Intrinsics.checkNotNullParameter under those names before being stored. The lists and
     * set start empty, and both counters start at zero.
     */
    public SmbScanStateData(MediaSourceEntity mediaSourceEntity, SmbConnectionConfig smbConfig2, LinkedHashMap linkedHashMap, ScanScopeInput scanScopeInput) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaSourceEntity, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smbConfig2, "config");
        this.source = mediaSourceEntity;
        this.config = smbConfig2;
        this.existing = linkedHashMap;
        this.scope = scanScopeInput;
        this.newFiles = arrayList;
        this.timestampUpdates = arrayList2;
        this.seenKeys = linkedHashSet;
        this.unchangedCount = 0;
        this.errorCount = 0;
    }

    /**
     * The two ints are stored as given, and the five lookup tables start empty. This constructor
     * never assigns timestampUpdates or seenKeys, so both stay null.
     */
    public SmbScanStateData(int first, int second) {
        this.unchangedCount = first;
        this.errorCount = second;
        this.source = new SparseArray();
        this.config = new SparseArray();
        this.existing = new SparseArray();
        this.scope = new SparseArray();
        this.newFiles = new SparseArray();
    }
}
