/*
 * Keeps a list of pending events and, after each emitted ScanProgress, sets the BooleanState to
 * whether that list is non-empty. Mode 0 adds ConnectionOptions events and removes the one an
 * ItemRemovedEvent names. Any other mode adds ItemAddedEvent and removes on HunyuanService or
 * CancelEvent.
 */
package app.state;

import app.compose.runtime.BooleanState;
import kotlin.coroutines.Continuation;
import app.flow.Collector;
import kotlin.Unit;

import java.util.ArrayList;

public final class ItemCollector implements Collector {
    public final int mode;
    public final ArrayList events;
    public final BooleanState state;

    public ItemCollector(ArrayList arrayList, BooleanState booleanState, int i) {
        this.mode = i;
        this.events = arrayList;
        this.state = booleanState;
    }

    // Tracks the added events that were not removed yet and publishes whether any is left.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                ScanProgress event = (ScanProgress) value;
                boolean added = event instanceof ConnectionOptions;
                ArrayList events = this.events;
                if (added) {
                    // Duplicates are kept. Each removal drops only the first equal entry, and a
                    // removal whose event is absent leaves the list unchanged.
                    events.add(event);
                } else if (event instanceof ItemRemovedEvent) {
                    events.remove(((ItemRemovedEvent) event).addEvent);
                }
                // Recomputed on every emission, even for unrelated events: adding A and B, then
                // removing A, leaves true; then removing B gives false.
                Boolean active = !events.isEmpty();
                this.state.setValue(active);
                return Unit.INSTANCE;
            }
            default: {
                ScanProgress event = (ScanProgress) value;
                boolean added = event instanceof ItemAddedEvent;
                ArrayList events = this.events;
                if (added) {
                    events.add(event);
                } else if (event instanceof HunyuanService) {
                    events.remove(((HunyuanService) event).addEvent);
                } else if (event instanceof CancelEvent) {
                    events.remove(((CancelEvent) event).addEvent);
                }
                Boolean active = !events.isEmpty();
                this.state.setValue(active);
                return Unit.INSTANCE;
            }
        }
    }
}
