/*
 * Most methods cast primary and secondary to whatever their own role needs, so calling a method
 * that belongs to another kind's role fails at the cast or reads meaningless state. For GCM
 * hashing, init keeps the 16-byte key H in primary and builds a 256-entry table of 128-bit values
 * in secondary. multiplyH then uses that table to multiply a block by H in place, so init must run
 * first. Kind 1 caches factory results per class and type-argument list, and kind 2 binds a
 * query's arguments. The static invalidateNodes walks a layout tree and notifies position-aware
 * modifier nodes.
 */
package app.gcm;

import androidx.compose.ui.layout.c1_2;
import androidx.media3.container.j_2;
import androidx.media3.session.legacy.n_2;

import state.States;
import state.ValueState;

import collection.ObjectVector;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.t_2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import types.KotlinTypeInfo;

import serial.ParametrizedCache;
import serial.TypeCache;
import serial.TypeWrapper;

import query.BackdropController;
import query.QueryStatement;

import control.Controller;
import control.Event;

import modifier.ModifierNode;

import layoutnode.DelegatingNode;
import layoutnode.LayoutNode;
import layoutnode.LayoutState;
import layoutnode.NodeUtils;
import layoutnode.PositionAwareNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layers.LogLayer;

import tasks.RetrySeasonTask;

import result.Result;

import listeners.ElementListener;

import bytes.Pack;

import element.Element;

import info.ElementInfo;

import descriptor.Descriptor;

import kotlin.ResultKt;

import snapshot.Snapshot;

import kotlin.jvm.internal.Intrinsics;
import intrinsics.PropertyReference;

import ui.NodeOwner;

import binding.ArgumentBinder;

import text.Strings;

import cursor.Cursor;
import cursor.Source;

import storage.StorageManager;

import lambda.IndexedFunction;

import providers.Provider;
import providers.Providers;

public final class GhashMultiplier implements GcmMultiplier, ParametrizedCache, BackdropController, ElementListener, LogLayer, RetrySeasonTask

{
    // Selects which role this instance plays; primary and secondary hold that role's state
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Kind 7 puts in primary a vector over a 16-slot LayoutNode array and leaves secondary null,
     * so a later init allocates a fresh table and replaces primary with the key.
     */
    public GhashMultiplier() {
        kind = 7;
        primary = new ObjectVector(new LayoutNode[16]);
    }

    public GhashMultiplier(int kind) {
        this.kind = kind;
    }

    /**
     * Recursive pass over a layout subtree. A node whose positionObserverCount is zero or less
     * returns at once, so neither it nor any descendant is visited or has positionDirty cleared.
     * Otherwise, position-aware nodes are notified when the node is settled, positionDirty is
     * cleared, and every child is visited whether or not the notification ran.
     */
    public static void invalidateNodes(LayoutNode root) {
        if (root.positionObserverCount <= 0) {
            return;
        }

        // Notify position-aware nodes of this root only when it is idle and attached
        if (root.layoutDelegate.state == LayoutState.Idle && !root.measurePending() && !root.layoutPending() && !root.deactivated && root.isAttached()) {

            ModifierNode head = root.nodes.head;

            // Bit 0x100 in the head's aggregateKinds gates the whole chain scan.
            if ((head.aggregateKinds & 0x100) != 0) {
                ModifierNode n = head;
                while (n != null) {
                    if ((n.kinds & 0x100) != 0) {
                        // Depth-first walk over n and its delegates. Position-aware nodes are
                        // notified and delegating nodes are expanded; any other node ends its
                        // branch, and the next pending node is popped from stack.
                        ModifierNode delegate = n;
                        ObjectVector stack = null;
                        while (delegate != null) {
                            if (delegate instanceof PositionAwareNode) {
                                PositionAwareNode aware = (PositionAwareNode) delegate;
                                aware.onPositioned(NodeUtils.coordinatesOf(aware, 256));
                            } else if ((delegate.kinds & 0x100) != 0 && delegate instanceof DelegatingNode) {
                                // Counts the delegate-chain children that carry bit 0x100. With
                                // exactly one match, delegate moves straight to it and no stack is
                                // made. From the second match on, the node held in delegate and
                                // each later match are pushed, and delegate is cleared so that the
                                // pop below picks the next one.
                                ModifierNode e = ((DelegatingNode) delegate).delegate;
                                int count = 0;
                                while (e != null) {
                                    if ((e.kinds & 0x100) != 0) {
                                        count++;
                                        if (count == 1) {
                                            delegate = e;
                                        } else {
                                            if (stack == null) {
                                                stack = new ObjectVector(new ModifierNode[16]);
                                            }
                                            if (delegate != null) {
                                                stack.add(delegate);
                                                delegate = null;
                                            }
                                            stack.add(e);
                                        }
                                    }
                                    e = e.child;
                                }
                                // continue restarts the inner loop on the single matching child
                                // and skips the pop; with zero matches the branch ends and the pop
                                // runs.
                                if (count == 1) {
                                    continue; // inner loop
                                }
                            }
                            // The inner loop ends once this yields null.
                            delegate = NodeUtils.pop(stack);
                        }
                    }
                    // Stops the chain scan when n's aggregateKinds lacks bit 0x100, even if
                    // n.child is non-null.
                    if ((n.aggregateKinds & 0x100) == 0) {
                        break;
                    }
                    n = n.child;
                }
            }
        }

        // size and content are read once, so children added during the recursion are not visited.
        root.positionDirty = false;
        ObjectVector children = root.children();
        int size = children.size;
        if (size > 0) {
            Object[] content = children.content;
            int count = size;
            for (int index = 0; index < count; index++) {
                invalidateNodes((LayoutNode) content[index]);
            }
        }
    }

    @Override
    public String getTag() {
        // Log tag role: primary must hold a String, as the kind 10 constructor sets it.
        return (String) primary;
    }

    @Override
    public void multiplyH(byte[] z) {
        // Table-driven multiplication by H, one byte at a time from the end
        long[] entry = ((long[][]) secondary)[z[15] & 0xff];
        // Starts from the table entry for the last byte, z[15]. z needs at least 16 bytes, and
        // secondary must already hold the table built by init.
        long z0 = entry[0];
        long z1 = entry[1];
        for (int i = 14; i >= 0; i--) {
            long[] next = ((long[][]) secondary)[z[i] & 0xff];
            // carry holds the low 8 bits of z1 as the top byte of a long. Shifting the 128-bit
            // value z0:z1 right by 8 drops those bits; xoring carry and its shifts by 1, 2 and 7
            // into z0 folds them back using GCM's reduction polynomial.
            long carry = z1 << 56;
            z1 = (z1 >>> 8 | z0 << 56) ^ next[1];
            z0 = z0 >>> 8 ^ next[0] ^ carry ^ carry >>> 1 ^ carry >>> 2 ^ carry >>> 7;
        }
        // Writes the product back into z in place: z0 fills bytes 0 to 7 and z1 fills bytes 8 to
        // 15.
        Pack.writeLong(z, 0, z0);
        Pack.writeLong(z, 8, z1);
    }

    @Override
    public Object resolveCached(KClass kClass, ArrayList typeArguments) {
        // Kind 1 role: secondary maps each Java class to its TypeCache, and primary is the
        // factory.
        ConcurrentHashMap map = (ConcurrentHashMap) secondary;
        Class javaClass = n_2.z(kClass);
        Object res = map.get(javaClass);
        if (res == null) {
            res = new TypeCache();
            // putIfAbsent settles races: if another thread stored a cache first, that cache is
            // used and the new one is dropped.
            Object prev = map.putIfAbsent(javaClass, res);

            if (prev != null) {
                res = prev;
            }
        }
        TypeCache cache = (TypeCache) res;

        // The key is a list holding one TypeWrapper per type argument, in order, so lookups rely
        // on the list's element-wise equality.
        ArrayList order = new ArrayList<>(t_2.A(typeArguments, 10));
        for (KType type : (ArrayList<KType>) typeArguments)

        {
            order.add(new TypeWrapper(type));

        }

        ConcurrentHashMap entries = cache.entries;

        Object temp = entries.get(order);

        if (temp == null) {

            Object temp2;

            // A throwing factory is caught and its failure is stored like a success, so a failing
            // type is cached and the factory is not called again for that key.
            try {

                temp2 = (KotlinTypeInfo) ((Function2) primary).invoke(kClass, typeArguments);

            } catch (Throwable throwable) {

                temp2 = ResultKt.failure(throwable);

            }

            Result ic = new Result(temp2);

            // If another thread stored a result first, the earlier result wins and the fresh one
            // is discarded.
            temp = entries.putIfAbsent(order, ic);

            if (temp == null) {

                temp = ic;

            }

        }

        // Returns the stored value unwrapped; when the factory threw, this is the failure object.
        return ((Result) temp).value;
    }

    @Override
    public Function1 getHead() {
        // Head and tail roles: primary and secondary must hold Function1 instances, as the
        // three-argument constructor can supply.
        return (Function1) this.primary;
    }

    @Override
    public Function1 getTail() {
        return (Function1) this.secondary;
    }

    public GhashMultiplier(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override

    public void onShow(Element box) {
    }

    @Override

    public void onHide(Element box) {
    }

    @Override
    public void init(byte[] H) {

        // secondary holds the 256-by-2 long table, and primary holds the key that table was built
        // from.
        long[][] table = (long[][]) secondary;

        // Filling starts at index 2. Entry 0 is never written and stays zero, and entry 1 is built
        // from the key first.
        int i = 2;

        if (table == null) {

            secondary = new long[256][2];

        } else {

            // Constant-time comparison with the current key; an unchanged key keeps the table
            byte[] current = (byte[]) primary;

            int diff = 0;

            for (int k = 0; k < 16; k++) {

                diff |= current[k] ^ H[k];

            }

            // diff is zero only for an equal key. Example: diff = 0 gives (0 - 1) >> 31 = -1, a
            // nonzero byte, so init returns and keeps the table. Any nonzero diff, negative ones
            // included, leaves at least 0 after subtracting 1, which gives 0, so the table is
            // rebuilt.
            if ((byte) ((diff >>> 1 | diff & 1) - 1 >> 31) != 0) {

                return;

            }

        }

        // The key is copied byte by byte into a fresh array, so later writes to the caller's H do
        // not change the stored key. H needs at least 16 bytes.
        byte[] key = new byte[16];

        primary = key;

        for (int k = 0; k < 16; k++) {

            key[k] = H[k];

        }

        byte[] source = (byte[]) primary;

        long[] first = ((long[][]) secondary)[1];

        int offset = 0;

        // Loads the key into entry 1 as two longs; in each 8-byte group, the first int read
        // becomes the high 32 bits and the second the low 32 bits.
        for (int k = 0; k < 2; k++) {

            int high = Pack.readInt(source, offset);

            first[k] = Pack.readInt(source, offset + 4) & 0xffffffffL | (high & 0xffffffffL) << 32;

            offset += 8;

        }

        long[] entry = ((long[][]) secondary)[1];

        long c0 = entry[0];

        long c1 = entry[1];

        // Shifts entry 1 right by 7 bits across its two longs. d0 holds the 7 bits that fall off
        // the low end, and xoring d0 with its shifts by 1, 2 and 7 into the high word reduces them
        // using GCM's polynomial.
        long d0 = c1 << 57;

        entry[0] = d0 >>> 7 ^ (c0 >>> 7 ^ d0 ^ d0 >>> 1 ^ d0 >>> 2);

        entry[1] = c0 << 57 | c1 >>> 7;

        // Each even entry is derived from its half, each odd entry adds entry 1
        for (; i < 256; i += 2) {

            long[][] doubles = (long[][]) secondary;

            long[] next = doubles[i >> 1];

            long[] it = doubles[i];

            long e0 = next[0];

            long c1c = next[1];

            // doc2 is all ones when the top bit of e0 is set and zero otherwise. Entry i is entry
            // i/2 shifted left one bit across both words; when that top bit was set, the reduction
            // constant is xored in and -doc2 = 1 sets the lowest bit. Increasing i guarantees
            // entry i/2 is already filled. Example: i = 2 doubles entry 1, and entry 3 is then
            // entry 2 xor entry 1.
            long doc2 = e0 >> 63;

            long it0 = it[0] = (e0 ^ 0xe100000000000000L & doc2) << 1 | c1c >>> 63;

            long it1 = it[1] = c1c << 1 | -doc2;

            long[] target = doubles[1];

            long[] tempTable = doubles[i + 1];

            tempTable[0] = it0 ^ target[0];

            tempTable[1] = target[1] ^ it1;

        }

    }

    @Override

    public void onBind(Element box) {

        // Binding role: secondary is the Controller and primary the Descriptor whose value is
        // used; a null box dispatches an Event carrying null info.
        Controller controller = (Controller) this.secondary;

        ElementInfo info = box != null ? ResultKt.toInfo(box, ((Descriptor) this.primary).value, controller.state) : null;

        Controller.dispatch(controller, new Event(info));

    }

    public c1_2 getContent() {
        // Returns the current value of the mutable state created by the kind 5 constructor.
        return (c1_2) ((ValueState) secondary).getValue();
    }

    public boolean matches(String path, Snapshot snapshot) {
        Snapshot current = (Snapshot) secondary;
        // Matches only when a snapshot is stored, the path and token are equal, and the times lie
        // less than 5000000 apart in either direction. Example: times 10000000 and 14000000 match,
        // while 10000000 and 15000000 do not.
        return current != null && Intrinsics.areEqual((String) primary, path) && Intrinsics.areEqual(current.token, snapshot.token) && Math.abs(current.time - snapshot.time) < 5000000L;
    }

    public void update(String path, Snapshot snapshot) {
        // Records the path and snapshot that matches compares against.
        primary = path;
        secondary = snapshot;
    }

    public void reset() {
        // The owner is refreshed only when a snapshot was stored; secondary is cleared first, so a
        // repeat call does nothing.
        if (secondary != null) {
            secondary = null;
            ((NodeOwner) primary).refresh(true);
        }
    }

    @Override
    public void bind(QueryStatement statement) {
        // Query role: binds the argument array from the kind 2 constructor to statement.
        ArgumentBinder.bind(statement, (Object[]) secondary);
    }

    @Override
    public int argumentCount() {
        Object[] args = (Object[]) secondary;
        // A null argument array counts as zero arguments.
        if (args != null) {
            return args.length;
        }
        return 0;
    }

    @Override
    public String toString() {
        // Only kind 10 instances print their stored name; every other kind uses Object's default.
        switch (kind) {
            case 10:
                return (String) primary;
            default:
                return super.toString();
        }
    }

    public GhashMultiplier(String query, Object[] args) {
        kind = 2;
        primary = query;
        secondary = args;
    }

    public GhashMultiplier(LayoutNode node, c1_2 content) {
        kind = 5;
        primary = node;
        secondary = States.mutableStateOf(content);
    }

    public GhashMultiplier(PropertyReference property, j_2 flag) {
        kind = 11;
        primary = property;
        secondary = flag;
        // Accepts only flags whose b and c are both 1; any other flag throws
        // IllegalArgumentException, so construction fails even though the fields are already set.
        if (flag.b != 1 || flag.c != 1) {
            String message = Strings.concat("BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but ",
                    flag, " was passed");
            throw new IllegalArgumentException(message.toString());
        }
    }

    public GhashMultiplier(Source source) {
        kind = 4;
        primary = source;
        ArrayList list = new ArrayList<>();
        secondary = list;
        list.add(new Cursor(source, new int[]{1}));
    }

    public GhashMultiplier(Map map) {
        kind = 13;
        primary = map;
        secondary = new StorageManager("Java nullability annotation states").memoize(new IndexedFunction(25, this));
    }

    public GhashMultiplier(Function2 factory) {
        kind = 1;
        primary = factory;
        // Starts with an empty class-to-cache map, which resolveCached fills lazily.
        secondary = new ConcurrentHashMap<>();
    }

    public GhashMultiplier(String name) {
        kind = 10;
        primary = name;
        secondary = new ArrayList<>(0);
        Iterable iterable = Providers.registered();
        new ArrayList<>();
        // The registered providers are walked without collecting anything
        for (Provider provider : (Iterable<Provider>) iterable) {
        }
    }

    public GhashMultiplier(NodeOwner owner) {
        kind = 14;
        // secondary is left null, so reset does nothing for this instance until secondary is set.
        primary = owner;
    }

}
