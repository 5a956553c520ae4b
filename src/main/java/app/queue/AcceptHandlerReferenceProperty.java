/*
 * Property reference to ChannelState's acceptHandlerReference, typed by its getter as a
 * CancellableContinuation; get reads it for a given ChannelState.
 */
package app.queue;

public final class AcceptHandlerReferenceProperty extends vj.r_2 {
    public static final AcceptHandlerReferenceProperty ACCEPT_HANDLER_REFERENCE = new AcceptHandlerReferenceProperty(ChannelState.class, "acceptHandlerReference", "getAcceptHandlerReference()Lkotlinx/coroutines/CancellableContinuation;", 0);

    public AcceptHandlerReferenceProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a ChannelState, as the cast throws on anything else.
        return ChannelState.acceptHandlerReference((ChannelState) obj);
    }
}
