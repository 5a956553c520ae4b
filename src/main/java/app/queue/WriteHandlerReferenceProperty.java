/*
 * Property reference to ChannelState's writeHandlerReference, typed by its getter as a
 * CancellableContinuation; get reads it for a given ChannelState.
 */
package app.queue;

public final class WriteHandlerReferenceProperty extends vj.r_2 {
    public static final WriteHandlerReferenceProperty WRITE_HANDLER_REFERENCE = new WriteHandlerReferenceProperty(ChannelState.class, "writeHandlerReference", "getWriteHandlerReference()Lkotlinx/coroutines/CancellableContinuation;", 0);

    public WriteHandlerReferenceProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws if the receiver is not a ChannelState.
        return ChannelState.writeHandlerReference((ChannelState) obj);
    }
}
