package events;

import androidx.recyclerview.widget.ListUpdateCallback;

import app.cards.ItemListAdapter;

/**
 * Written from its caller (the tree lacks it): a merged update callback selected by kind. Kind 12,
 * which app/util/AppUtils.replaceItems builds on a row adapter, hands a DiffUtil result's updates to
 * that app.cards.ItemListAdapter. No file builds another kind, and no body of one is in the tree.
 */
public final class IndexedPayload implements ListUpdateCallback {
    public final int kind;
    public final Object target;

    public IndexedPayload(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private ItemListAdapter adapter() {
        if (this.kind != 12) {
            throw new IllegalStateException("IndexedPayload kind " + this.kind + " has no body");
        }
        return (ItemListAdapter) this.target;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter().dispatchInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter().dispatchRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter().dispatchMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter().notifyItemRangeChanged(position, count, payload);
    }
}
