package app.player.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.R;

/**
 * Holder whose layout must contain item_container. FocusRetryRunnable requests focus on that view.
 */
public final class SimpleItemViewHolder extends RecyclerView.ViewHolder {
    public final View itemContainer;

    public SimpleItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_container);
        uj.l_2.e("findViewById(...)", findViewById);
        this.itemContainer = findViewById;
    }
}
