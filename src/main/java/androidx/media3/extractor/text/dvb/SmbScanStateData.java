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
    public int a;
    public int b;
    public final Object c;
    public final Object d;
    public final Cloneable e;
    public final Object f;
    public final Object g;
    public Object h;
    public Object i;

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
        this.c = mediaSourceEntity;
        this.d = smbConfig2;
        this.e = linkedHashMap;
        this.f = scanScopeInput;
        this.g = arrayList;
        this.h = arrayList2;
        this.i = linkedHashSet;
        this.a = 0;
        this.b = 0;
    }

    /**
     * The two ints are stored as given, and the five lookup tables start empty. This constructor
     * never assigns h or i, so both stay null.
     */
    public SmbScanStateData(int first, int second) {
        this.a = first;
        this.b = second;
        this.c = new SparseArray();
        this.d = new SparseArray();
        this.e = new SparseArray();
        this.f = new SparseArray();
        this.g = new SparseArray();
    }
}
