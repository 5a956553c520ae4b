/*
 * Names the ConnectionOptions event that ItemCollector mode 0 drops.
 */
package app.state;

public final class ItemRemovedEvent implements PipelineStage {
    public final ConnectionOptions addEvent;

    public ItemRemovedEvent(ConnectionOptions connectionOptions) {
        this.addEvent = connectionOptions;
    }
}
