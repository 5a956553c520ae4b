/*
 * Collects lazy list intervals. The constructor runs a caller-supplied builder lambda on the new
 * object, and build and item each wrap content in a RecognitionStopped and add it to the content
 * vector.
 */
package app.metadata;

import annotations3.ComposableContent;
import kotlin.jvm.functions.Function1;
import app.media.sync.DatabaseQuery;

public final class LazyBuilder implements LoadProgressContinuation {
    public final androidx.appcompat.widget.e0_2 content = new androidx.appcompat.widget.e0_2(12, (byte) 0);

    /**
     * Field initializers run before this body, so the vector already exists when the lambda calls
     * build or item; the parameter shadows the field of the same name.
     */
    public LazyBuilder(Function1 content) {
        content.invoke(this);
    }

    @Override
    public final void build(ComposableContent content2) {
        androidx.appcompat.widget.e0_2 mutableVector = this.content;
        // build gives every interval DatabaseQuery(7) as its key function, while item uses the
        // caller's key function unchanged.
        DatabaseQuery lazyListIntervalContent$item$1 = new DatabaseQuery(7);
        RecognitionStopped interval = new RecognitionStopped(null, lazyListIntervalContent$item$1,
                new ComposableContent(new RecognitionState(0, content2), true, -857469575));
        mutableVector.b(1, interval);
    }

    @Override
    public final void item(int index, Function1 key, ComposableContent composable) {
        RecognitionStopped interval = new RecognitionStopped(null, key, composable);
        content.b(index, interval);
    }
}
