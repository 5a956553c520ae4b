package app.coroutine2

import annotations.LoadEpisodesContinuation

/**
 * A frame of a virtual stack trace, linked to the frame of its caller.
 */
@LoadEpisodesContinuation
interface StackFrame {
    /**
     * Non-nullable, so every frame must supply a caller; the chain never ends in null.
     */
    public val callerFrame: StackFrame
}
