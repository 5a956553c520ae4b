/*
 * Holds one static lazyValue built from ErrorCallback(18) and shared by every user of this class.
 */
package app.emby.library;

import app.decoding.AbstractDecoder;
import callbacks.ErrorCallback;
import sync.Mutex;

public abstract class EmbyDefaults {
    public static final Mutex lazyValue = AbstractDecoder.lazy(new ErrorCallback(18));
}
