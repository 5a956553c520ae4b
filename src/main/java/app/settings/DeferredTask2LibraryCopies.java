/*
 * Library code that stood among the kinds of DeferredTask2.invoke, moved here whole with the two constructors that
 * build it (NOTES item 14). None of it is the app's own: the project constructs DeferredTask2 only with kinds 0 (the
 * segment settings' skip-delay cycling) and 3 (the engine probe's generation check), and in the build the libraries
 * run their own classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kind 1: Compose foundation text selection's line lookup in the text layout
 * - kind 2: OkHttp's HTTP/2 connection dropping a pending stream under its monitor
 */
package app.settings;

import kotlin.Unit;
import app.mapping.TextLayout;
import app.net.StreamCode;
import app.net.StreamConnection;

// The kinds and the constructors as they stood in DeferredTask2 (this file is not compiled).
final class DeferredTask2LibraryCopies {
    public final int index;
    public final int kind;
    public final Object target;

    public final Object invoke() {
        switch (kind) {
            case 1:
                androidx.compose.foundation.text.selection.z_2 selection = (androidx.compose.foundation.text.selection.z_2) target;
                return ((TextLayout) selection.e).content.lookup(this.index);
            case 2:
                StreamConnection connection = (StreamConnection) target;
                // getClass() throws if observer is null, before the removal happens.
                connection.observer.getClass();
                // The removal holds the connection's monitor, so code that locks the connection
                // never sees a removal half done.
                synchronized (connection) {
                    connection.pendingStreams.remove(this.index);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException();
        }
    }

    public DeferredTask2(androidx.compose.foundation.text.selection.z_2 selection, int index) {
        this.kind = 1;
        this.target = selection;
        this.index = index;
    }

    public DeferredTask2(StreamConnection connection, int index, StreamCode code) {
        this.kind = 2;
        this.target = connection;
        this.index = index;
    }
}
