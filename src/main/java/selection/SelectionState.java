package selection;

/**
 * The grid's selection mode: active while the user is picking items, locked when the picked set is
 * fixed. Written from its callers (TaskDispatcher kind 27, ProviderFactory).
 */
public final class SelectionState {
    public boolean active;
    public boolean locked;
}
