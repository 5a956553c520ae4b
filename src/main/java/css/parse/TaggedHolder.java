/*
 * Packs unrelated roles into one class: an int kind set by the constructor, plus two untyped
 * slots, first and second, whose types depend on that constructor. Each interface method casts the
 * slots to what its role expects, so a method only works on a holder built the matching way. For
 * example, get needs the Function2 and ConcurrentHashMap of kind 5, and getSql and size need the
 * query and argument array of kind 2. A static method also walks a layout tree to deliver position
 * callbacks.
 */
package css.parse;

import androidx.compose.ui.layout.c1_2;
import app.compose.runtime.ComposeState;
import app.compose.runtime.States;
import app.crypto.kem.Decapsulator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.imageview.SelectionCallbacks;
import app.media.image.ImageSize;
import app.net.PlaybackSnapshot;
import app.table.MutableVectorList;
import app.util2.AppUtils;
import app.viewtarget.ImageRequest;
import bytes.ByteUtil;
import graphics.Painter;
import handlers.HandlerPair;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import lambdas.IndexedLambda;
import metadata.KmMetadataEntryUsed;
import metadata.KmMetadataListUsed;
import model.Element;
import modifier.ModifierNode;
import node.DelegatingNode;
import node.GlobalPositionAwareNode;
import node.LayoutNode;
import node.LayoutState;
import node.Nodes;
import outcome.Result;
import painter.AsyncPainter;
import painter.LoadingState;
import serialcache.CacheEntry;
import serialcache.ParametrizedCache;
import serialcache.TypeKey;
import sqlite.SqlProgram;
import sqlite.SqlQuery;
import storage.StorageManager;
import tree.Tree;
import tree.TreePath;
import ui.InvalidatableNode;
import vj.MutableIntProperty;
import kotlin.jvm.internal.Intrinsics;
public final class TaggedHolder implements Decapsulator, SqlQuery, SelectionCallbacks, ParametrizedCache, HandlerPair, Element {
    /**
     * Set once by the constructor; toString switches on it, and the other methods trust the caller
     * to use the right kind.
     */
    public final int kind;
    public Object first;
    public Object second;

    public TaggedHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Walks a layout subtree depth-first, clearing positionCallbacksPending on each node it
     * visits. It calls onGloballyPositioned on the bit-256 modifier nodes of nodes that are idle,
     * not pending measure or layout, active and placed.
     */
    public static void propagateModifierUpdates(LayoutNode layoutNode) {
        int i = 0;
        // A node with no position-aware count is skipped with its whole subtree, and its flag is
        // left untouched.
        if (layoutNode.positionAwareCount <= 0) {
            return;
        }
        // A node that is not ready gets no callbacks of its own, but its flag is still cleared and
        // its children are still walked.
        if (layoutNode.layoutDelegate.layoutState != LayoutState.Idle || layoutNode.isMeasurePending()
                || layoutNode.isLayoutPending() || layoutNode.isDeactivated || !layoutNode.isPlaced()) {
            layoutNode.positionCallbacksPending = false;
            MutableVectorList children = layoutNode.children();
            Object[] items = children.content;
            int count = children.size;
            while (i < count) {
                propagateModifierUpdates((LayoutNode) items[i]);
                i++;
            }
            return;
        }
        if ((layoutNode.nodes.head.aggregateKindSet & 256) != 0) {
            for (ModifierNode node = layoutNode.nodes.head; node != null; node = node.child) {
                if ((node.kindSet & 256) != 0) {
                    MutableVectorList stack = null;
                    ModifierNode current = node;
                    // Visits the node and its matching delegates depth-first, ending when current
                    // becomes null.
                    while (true) {
                        if (current == null) {
                            break;
                        }
                        if (current instanceof GlobalPositionAwareNode) {
                            GlobalPositionAwareNode positionAware = (GlobalPositionAwareNode) current;
                            positionAware.onGloballyPositioned(Nodes.requireCoordinator(positionAware, 256));
                        } else if ((current.kindSet & 256) != 0 && (current instanceof DelegatingNode)) {
                            // With matching delegates A, B and C, A becomes current, then at B
                            // both A and B are stacked and current is cleared, then C is stacked
                            // and the next node is popped. With only A matching, A is visited
                            // directly.
                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                            int matches = 0;
                            while (delegate != null) {
                                if ((delegate.kindSet & 256) != 0) {
                                    matches++;
                                    if (matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new MutableVectorList(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            stack.add(current);
                                            current = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                                delegate = delegate.child;
                            }
                            // A single matching delegate is visited directly.
                            if (matches == 1) {
                                continue;
                            }
                        }
                        // Reached after a position-aware call, or when nothing matched; the next
                        // node comes from the stack.
                        current = Nodes.pop(stack);
                    }
                }
                // The walk stops at the first node whose aggregateKindSet lacks bit 256, skipping
                // the rest of the chain.
                if ((node.aggregateKindSet & 256) == 0) {
                    break;
                }
            }
        }
        layoutNode.positionCallbacksPending = false;
        MutableVectorList children = layoutNode.children();
        Object[] items = children.content;
        int count = children.size;
        while (i < count) {
            propagateModifierUpdates((LayoutNode) items[i]);
            i++;
        }
    }

    @Override
    public final String getSql() {
        return (String) this.first;
    }

    /**
     * Expects second to hold the 256-row table built by init. It folds the 16 payload bytes, last
     * to first, into a two-long accumulator, then writes that accumulator back over the payload.
     */
    @Override
    public void decapsulate(byte[] payload) {
        long[] entry = ((long[][]) this.second)[payload[15] & 0xFF];
        long h = entry[0];
        long l = entry[1];
        for (int i = 14; i >= 0; --i) {
            long[] row = ((long[][]) this.second)[payload[i] & 0xFF];
            // t0 holds the low eight bits shifted out of l, which are XORed into h at shifts of 0,
            // 1, 2 and 7.
            long t0 = (l << 56);
            l = ((l >>> 8) | (h << 56)) ^ row[1];
            h = (h >>> 8)
                    ^ row[0]
                    ^ t0 ^ (t0 >>> 1) ^ (t0 >>> 2) ^ (t0 >>> 7);
        }
        // h overwrites payload bytes 0 to 7 and l overwrites bytes 8 to 15.
        ByteUtil.writeLong(payload, 0, h);
        ByteUtil.writeLong(payload, 8, l);
    }

    @Override
    public Object get(KClass op, ArrayList out) {
        // One cache entry per Java class of the requested type.
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap)
                this.second;
        Class klass = android.support.v4.media.session.h_2.A(op);
        Object obj = concurrentHashMap.get(klass);
        if (obj == null) {
            obj = new CacheEntry();
            // If another thread stored an entry first, that entry is used, so every caller shares
            // one CacheEntry per class.
            Object putIfAbsent = concurrentHashMap.putIfAbsent(klass, obj);
            if (putIfAbsent != null) {
                obj = putIfAbsent;
            }
        }
        CacheEntry entry = (CacheEntry) obj;

        // The computed value, or the failure, is cached per list of type arguments.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(out, 10));
        Iterator it = out.iterator();
        while (it.hasNext()) {
            KType type = (KType) it.next();
            list.add(new TypeKey(type));
        }
        ConcurrentHashMap concurrentHashMap2 = entry.entries;
        Object obj2 = concurrentHashMap2.get(list);
        if (obj2 == null) {
            // Two threads missing at once may both compute, but putIfAbsent keeps only the first
            // result, and both return it.
            try {
                obj = ((Function2)
                        this.first)
                        .invoke((Object) op, (Object) out);
            } catch (Throwable th) {
                // A thrown failure is stored like a value, so later calls with the same type
                // arguments return it without recomputing.
                obj = AppUtils.wrapFailure(th);
            }
            Result result = new Result(obj);
            obj2 = concurrentHashMap2.putIfAbsent(list, result);
            if (obj2 == null) {
                obj2 = result;
            }
        }
        return ((Result) obj2).value;
    }

    @Override
    public final Function1 primaryHandler() {
        return (Function1)
                this.first;
    }

    @Override
    public final Function1 secondaryHandler() {
        return (Function1)
                this.second;
    }

    /**
     * Reads the policy through the state object created by the LayoutNode constructor.
     */
    public c1_2 getPolicy() {
        return (c1_2) ((ComposeState)
                this.second).getValue();
    }

    /**
     * Builds the 256-row table from a 16-byte key. Row 0 stays zero, row 1 comes from the key, and
     * each later row comes from earlier ones. A call with the same key as last time returns early.
     */
    @Override
    public void init(byte[] value) {
        long[][] table = (long[][]) this.second;
        int i = 2;
        if (table == null) {
            this.second = new long[256][2];
        } else {
            byte[] previous = (byte[]) this.first;
            // ORs the XOR of all 16 byte pairs without stopping at the first difference; zero
            // means the keys are identical.
            int valueChecked = 0;
            for (int k = 0; k < 16; k++) {
                valueChecked |= previous[k] ^ value[k];
            }
            // The same key was set before, so the tables stay valid.
            if ((byte) ((valueChecked >>> 1 | valueChecked & 1) - 1 >> 31) != 0) {
                return;
            }
        }

        // The key is copied, so later changes to the caller's array cannot affect the next
        // comparison.
        byte[] key = new byte[16];
        this.first = key;
        for (int k = 0; k < 16; k++) {
            key[k] = value[k];
        }

        long[] slice = ((long[][]) this.second)[1];
        int offset = 0;
        for (int k = 0; k < 2; k++) {
            // Each 64-bit half is built from two ints: the high word at offset and the low word at
            // offset+4.
            int high = ByteUtil.readInt(key, offset);
            slice[k] = ByteUtil.readInt(key, offset + 4) & 0xFFFFFFFFL | (high & 0xFFFFFFFFL) << 32;
            offset += 8;
        }

        // Row 1 is the key shifted right by 7 bits, with the seven bits leaving the low word XORed
        // into the high word at shifts 0, 1, 2 and 7.
        long h2 = slice[0];
        long l2 = slice[1];
        long t0 = l2 << 57;
        slice[0] = t0 >>> 7 ^ (h2 >>> 7 ^ t0 ^ t0 >>> 1 ^ t0 >>> 2);
        slice[1] = (h2 << 57) | (l2 >>> 7);

        // Row i is row i/2 shifted left by one bit, and row i+1 is row i XOR row 1. So row 2 comes
        // from row 1, row 3 = row 2 ^ row 1, and row 4 comes from row 2. Rising order ensures each
        // source row is already filled.
        while (i < 256) {
            long[][] tables = (long[][]) this.second;
            long[] slice2 = tables[i >> 1];
            long[] target = tables[i];
            long h3 = slice2[0];
            long l3 = slice2[1];

            // v is 0 or -1 from the top bit of h3. The constant is XORed in only when that bit is
            // set, and -v carries the top bit of h into the low bit of l.
            long v = h3 >> 63;
            long h4 = target[0] = (h3 ^ (0xe100000000000000L & v)) << 1 | l3 >>> 63;
            long l4 = target[1] = l3 << 1 | -v;

            long[] slice3 = tables[1];
            long[] dst = tables[i + 1];

            dst[0] = h4 ^ slice3[0];
            dst[1] = slice3[1] ^ l4;

            i += 2;
        }
    }

    /**
     * False until storeSnapshot has run. Otherwise the path and durationTicks must be equal and
     * positions less than 5_000_000 ticks apart: a stored 10_000_000 matches 14_999_999 but not
     * 15_000_000.
     */
    public boolean matchesSnapshot(String url, PlaybackSnapshot snap) {
        Intrinsics.checkNotNullParameter(url, "path");
        PlaybackSnapshot primitives = (PlaybackSnapshot)
                this.second;
        return primitives != null
                && Intrinsics.areEqual((String)
                this.first, url)
                && Intrinsics.areEqual(primitives.durationTicks, snap.durationTicks)
                && (Math.abs(primitives.positionTicks - snap.positionTicks) < 5_000_000L);
    }

    /**
     * Replaces both path and snapshot; nothing earlier is kept.
     */
    public void storeSnapshot(String url, PlaybackSnapshot snap) {
        Intrinsics.checkNotNullParameter(url, "path");
        Intrinsics.checkNotNullParameter(snap, "snapshot");
        this.first = url;
        this.second = snap;
    }

    /**
     * Kind 0 prints CssProperty{key='color', value='red'}, kind 11 returns the name, and every
     * other kind uses Object.toString.
     */
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("CssProperty{key='");
                sb.append((String)
                        this.first);
                sb.append("', value='");
                sb.append((String)
                        this.second);
                sb.append("'}");
                return sb.toString();
            case 11:
                return (String)
                        this.first;
            default:
                return super.toString();
        }
    }

    @Override
    public void bindTo(SqlProgram program) {
        androidx.media3.session.legacy.n_2.i(
                program, (Object[])
                        this.second);
    }

    @Override
    public final int size() {
        Object[] objArr = (Object[])
                this.second;
        return objArr != null ? objArr.length : 0;
    }

    public TaggedHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 8 holds an empty LayoutNode list with initial capacity 16, and second stays null.
     */
    public TaggedHolder() {
        this.kind = 8;
        this.first = new MutableVectorList(new LayoutNode[16]);
    }

    /**
     * Kind 2: getSql returns the query, and size and bindTo use the argument array.
     */
    public TaggedHolder(String query, Object[] bindArgs) {
        this.kind = 2;
        this.first = query;
        this.second = bindArgs;
    }

    /**
     * Kind 6 keeps the policy in mutable state, which getPolicy reads back.
     */
    public TaggedHolder(LayoutNode layoutNode, c1_2 policy) {
        this.kind = 6;
        this.first = layoutNode;
        this.second = States.mutableStateOf(policy);
    }

    public TaggedHolder(MutableIntProperty flags, androidx.media3.container.j_2 flag) {
        this.kind = 12;
        this.first = flags;
        this.second = flag;
        // Throws IllegalArgumentException unless the flag's fields b and c both equal 1, so no
        // holder exists for other flags.
        if (flag.b != 1 || flag.c != 1) {
            String message = "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but "
                    + flag + " was passed";
            throw new IllegalArgumentException(message);
        }
    }

    public TaggedHolder(Tree tree) {
        this.kind = 4;
        this.first = tree;
        // Kind 4 starts its path list with one TreePath over the tree.
        ArrayList list = new ArrayList();
        this.second = list;
        list.add(new TreePath(tree, new int[]{1}));
    }

    public TaggedHolder(Map states) {
        // first is assigned before the memoized function captures this, so states is already set
        // whenever that function runs.
        this.kind = 16;
        this.first = states;
        this.second = new StorageManager("Java nullability annotation states")
                .createMemoizedFunction(new IndexedLambda(27, this));
    }

    public TaggedHolder(Function2 compute) {
        // Kind 5: the Function2 computes values, and the empty map becomes the per-class cache
        // used by get.
        this.kind = 5;
        this.first = compute;
        this.second = new ConcurrentHashMap();
    }

    public TaggedHolder(String name) {
        // Kind 11 stores the non-null name with an empty list in second.
        this.kind = 11;
        Intrinsics.checkNotNullParameter(name, "name");
        this.first = name;
        this.second = new ArrayList(0);
        KmMetadataEntryUsed.companion.getClass();
        Iterable all = KmMetadataListUsed.entries();
        new ArrayList();

        Iterator it = all.iterator();
        while (it.hasNext()) {
            KmMetadataEntryUsed x = (KmMetadataEntryUsed) it.next();
            x.getClass();
        }
    }

    /**
     * Kind 14 leaves second null, so release does nothing until second is given a value.
     */
    public TaggedHolder(InvalidatableNode node) {
        this.kind = 14;
        this.first = node;
    }

    @Override
    public void onBind(ImageSize imageSize) {
    }

    /**
     * Uses first as the ImageRequest and second as the AsyncPainter. A null size pushes a
     * LoadingState with no painter.
     */
    @Override
    public void onPrepare(ImageSize imageSize) {
        AsyncPainter imagePipeline = (AsyncPainter)
                this.second;
        Painter painter = imageSize != null
                ? androidx.work.impl.z_2.i(imageSize, ((ImageRequest) this.first).context, imagePipeline.filterQuality)
                : null;
        AsyncPainter.updateState(imagePipeline, new LoadingState(painter));
    }

    @Override
    public void onUnbind(ImageSize imageSize) {
    }

    /**
     * second is cleared before invalidating, so repeated calls invalidate at most once per
     * non-null value.
     */
    public void release() {
        if (this.second != null) {
            this.second = null;
            ((InvalidatableNode)
                    this.first).invalidate(true);
        }
    }
}
