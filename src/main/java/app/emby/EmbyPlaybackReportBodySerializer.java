package app.emby;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for EmbyPlaybackReportBody with seven elements. Each field's element index, mask bit
 * and childSerializers position must stay aligned.
 */
public final class EmbyPlaybackReportBodySerializer implements qn.e0_2 {
    public static final EmbyPlaybackReportBodySerializer INSTANCE;
    @nv.r_2
    private static final on.g_2 descriptor;
    
    static {
        INSTANCE = new EmbyPlaybackReportBodySerializer();
        // The order of the l calls fixes element indexes 0 to 6. The second argument is false
        // exactly for ItemId, PlaySessionId and PositionTicks, the three fields the mask
        // constructor requires.
        final qn.f1_2 serialDesc = new qn.f1_2("com.garretec.tv.data.emby.EmbyPlaybackReportBody", EmbyPlaybackReportBodySerializer.INSTANCE, 7);
        serialDesc.l("ItemId", false);
        serialDesc.l("PlaySessionId", false);
        serialDesc.l("PositionTicks", false);
        serialDesc.l("IsPaused", true);
        serialDesc.l("CanSeek", true);
        serialDesc.l("PlayMethod", true);
        serialDesc.l("Failed", true);
        descriptor = serialDesc;
    }
    
    @Override
    public final mn.i_2[] childSerializers() {
        final qn.g_2 booleanSer = qn.g_2.a;
        final mn.i_2 failedSer = xj.b_2.Q(booleanSer);
        // Entry i serves element i, so reordering here without reordering the descriptor breaks
        // decoding. Only Failed, a Boolean object, goes through xj.b_2.Q.
        return new mn.i_2[] { qn.t1_2.a, qn.t1_2.a, qn.r0_2.a, booleanSer, booleanSer, qn.t1_2.a, failedSer };
    }
    
    @Override
    public final Object deserialize(final pn.d_2 decoder) {
        final on.g_2 descriptor = EmbyPlaybackReportBodySerializer.descriptor;
        final pn.b_2 composite = decoder.c(descriptor);
        String itemId = null;
        String playSessionId = null;
        boolean isPaused = false;
        boolean canSeek = false;
        String playMethod = null;
        Boolean failed = null;
        long positionTicks = 0L;
        // bit set of the fields present in the input
        int mask = 0;
        boolean reading = true;
        while (reading) {
            final int index = composite.e(descriptor);
            switch (index) {
                // -1 ends the element stream. Every other index sets bit 1 << index; for example,
                // CanSeek at index 4 sets 0x10.
                case -1: {
                    reading = false;
                    continue;
                }
                case 0: {
                    itemId = composite.y(descriptor, 0);
                    mask |= 1;
                    continue;
                }
                case 1: {
                    playSessionId = composite.y(descriptor, 1);
                    mask |= 2;
                    continue;
                }
                case 2: {
                    positionTicks = composite.k(descriptor, 2);
                    mask |= 4;
                    continue;
                }
                case 3: {
                    isPaused = composite.n(descriptor, 3);
                    mask |= 8;
                    continue;
                }
                case 4: {
                    canSeek = composite.n(descriptor, 4);
                    mask |= 0x10;
                    continue;
                }
                case 5: {
                    playMethod = composite.y(descriptor, 5);
                    mask |= 0x20;
                    continue;
                }
                case 6: {
                    // The value of failed decoded so far is passed back in with each Failed
                    // element.
                    failed = (Boolean)composite.i(descriptor, 6, qn.g_2.a, failed);
                    mask |= 0x40;
                    continue;
                }
                default: {
                    // Any index beyond 6 is rejected rather than ignored.
                    throw new mn.d0_2(index);
                }
            }
        }
        composite.a(descriptor);
        return new EmbyPlaybackReportBody(mask, itemId, playSessionId, positionTicks, isPaused, canSeek, playMethod, failed);
    }
    
    @Override
    public final on.g_2 getDescriptor() {
        return EmbyPlaybackReportBodySerializer.descriptor;
    }
    
    @Override
    public final void serialize(final pn.e_2 encoder, final Object value) {
        final EmbyPlaybackReportBody self = (EmbyPlaybackReportBody)value;
        Intrinsics.checkNotNullParameter(self, "value");
        final on.g_2 serialDesc = EmbyPlaybackReportBodySerializer.descriptor;
        final pn.c_2 output = encoder.c(serialDesc);
        final String itemId = self.itemId;
        output.q(serialDesc, 0, itemId);
        output.q(serialDesc, 1, self.playSessionId);
        output.z(serialDesc, 2, self.positionTicks);
        // An optional field is skipped when it equals the mask constructor's default (false, true,
        // "DirectPlay", null), unless output.g returns true for its index. Decoding restores the
        // same default.
        if (output.g(serialDesc, 3) || self.isPaused) {
            output.s(serialDesc, 3, self.isPaused);
        }
        if (output.g(serialDesc, 4) || !self.canSeek) {
            output.s(serialDesc, 4, self.canSeek);
        }
        // A null playMethod never equals "DirectPlay", so it is always written.
        if (output.g(serialDesc, 5) || !"DirectPlay".equals(self.playMethod)) {
            output.q(serialDesc, 5, self.playMethod);
        }
        if (output.g(serialDesc, 6) || self.failed != null) {
            output.u(serialDesc, 6, qn.g_2.a, self.failed);
        }
        output.a(serialDesc);
    }
    
    @Override
    public final mn.i_2[] typeParametersSerializers() {
        return qn.d1_2.b;
    }
}
