package app.server3;

/** Base of the server selection states (ServerVersionNotSupported, ...). */
public abstract class ServerSelectionState {
    public ServerSelectionState() {
    }
}
