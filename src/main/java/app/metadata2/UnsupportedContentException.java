package app.metadata2;

import java.io.IOException;

import kotlin.reflect.r_2;

import kotlin.jvm.internal.Intrinsics;
import wm.w_2;

/**
 * Thrown when a request's content cannot be transformed to the given type.
 */
public final class UnsupportedContentException extends IOException implements w_2 {
    public final r_2 type;

    /**
     * Creates a copy of this exception that has this one as its cause.
     */
    @Override
    public final Throwable a() {
        // The copy keeps the same type and message, and the original's stack trace stays reachable
        // through the cause.
        UnsupportedContentException copy = new UnsupportedContentException(this.type);
        // initCause succeeds only because the message-only constructor left the cause unset; a
        // second call would throw IllegalStateException.
        copy.initCause(this);
        return copy;
    }

    public UnsupportedContentException(r_2 type) {
        super("Cannot transform this request's content to " + type);
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }
}
