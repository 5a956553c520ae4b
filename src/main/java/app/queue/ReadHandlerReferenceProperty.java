/*
 * Property reference to ChannelState's readHandlerReference, typed by its getter as a
 * CancellableContinuation; get reads it for a given ChannelState.
 */
package app.queue;

public final class ReadHandlerReferenceProperty extends vj.r_2 {
    public static final ReadHandlerReferenceProperty READ_HANDLER_REFERENCE = new ReadHandlerReferenceProperty(ChannelState.class, "readHandlerReference", "getReadHandlerReference()Lkotlinx/coroutines/CancellableContinuation;", 0);

    public ReadHandlerReferenceProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws if the receiver is not a ChannelState.
        return ChannelState.readHandlerReference((ChannelState) obj);
    }
}
