/*
 * Property reference to ChannelState's connectHandlerReference, typed by its getter as a
 * CancellableContinuation; get reads it for a given ChannelState.
 */
package app.queue;

public final class ConnectHandlerReferenceProperty extends vj.r_2 {
    public static final ConnectHandlerReferenceProperty CONNECT_HANDLER_REFERENCE = new ConnectHandlerReferenceProperty(ChannelState.class, "connectHandlerReference", "getConnectHandlerReference()Lkotlinx/coroutines/CancellableContinuation;", 0);

    public ConnectHandlerReferenceProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a ChannelState, as the cast throws on anything else.
        return ChannelState.connectHandlerReference((ChannelState) obj);
    }
}
