package widgets

/**
 * The state a server button shows beside its name (ServerButtonContent kind 0, by ordinal): the
 * house icon, the house-with-pencil icon, a progress indicator, the error icon.
 */
enum class ServerState {
    DEFAULT,
    EDIT,
    BUSY,
    ERROR,
}
