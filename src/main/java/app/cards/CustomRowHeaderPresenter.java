/*
 * Builds row headers from an inflated layout with a title label and an optional View All button.
 * The button gets a click listener built from the header item. Header ids control what shows: -999
 * hides both views, 1 and 2000 hide only the button, and 5 changes the button text. Header alpha
 * follows the select level.
 */
package app.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

import timber.log.Timber;
import app.player2.ActionClickListener;

import com.garretec.tv.R;

public final class CustomRowHeaderPresenter extends RowHeaderPresenter {
    public final boolean showViewAll;

    public CustomRowHeaderPresenter(boolean showViewAll) {
        this.showViewAll = showViewAll;
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        HeaderItem headerInfo;

        // Non-Row items bind with a null header, which gives an empty title and a listener built
        // from null.
        if (item instanceof Row) {
            headerInfo = ((Row) item).getHeaderItem();
        } else {
            headerInfo = null;
        }
        
        View root = ((RowHeaderPresenter.ViewHolder) viewHolder).view;
        Context ctx = root.getContext();
        TextView titleLabel = (TextView) root.findViewById(R.id.header_label);
        
        TextView viewAllButton = (TextView) root.findViewById(R.id.button_view_all);
        
        if (titleLabel != null) {
            String headerText = null;
            if (headerInfo != null) {
                headerText = headerInfo.getName();
            }
            titleLabel.setText(headerText);
        }
        
        if (viewAllButton != null) {
            // The listener is attached before the visibility checks, so a hidden button still
            // carries one.
            viewAllButton.setOnClickListener(new ActionClickListener(9, headerInfo, this));
        }

        // Id -999 hides the whole header. The early return also skips the text update.
        if (headerInfo != null && headerInfo.getId() == -999) {
            if (titleLabel != null) titleLabel.setVisibility(View.GONE);
            if (viewAllButton != null) viewAllButton.setVisibility(View.GONE);
            return;
        }
        
        // Made visible again, because a recycled header may have been hidden for a -999 row.
        if (titleLabel != null) titleLabel.setVisibility(View.VISIBLE);
        
        if (viewAllButton != null) {
            boolean isHero = (headerInfo != null) && (headerInfo.getId() == 1);
            boolean isRecs = (headerInfo != null) && (headerInfo.getId() == 2000);
            // The button shows only when enabled in the constructor and the header id is neither 1 nor 2000.
            boolean shouldShow = showViewAll && !isHero && !isRecs;
            
            viewAllButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }

        // Id 5 gets its own label. Every other header, including a null one, gets the plain View
        // All text.
        if (headerInfo != null && headerInfo.getId() == 5) {
            if (viewAllButton != null) viewAllButton.setText(ctx.getString(R.string.view_all_genres));
        } else {
            if (viewAllButton != null) viewAllButton.setText(ctx.getString(R.string.view_all));
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_row_header, parent, false);
        
        Timber.d("[CardSpec] RowHeader create showViewAll=%s paddingStart=%dpx", new Object[]{showViewAll, view.getPaddingStart()});
        
        return new RowHeaderPresenter.ViewHolder(view);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    @Override
    public final void onSelectLevelChanged(RowHeaderPresenter.ViewHolder holder) {
        // Alpha is mapped linearly from 0.5 to 1: select level 0 gives 0.5, 0.5 gives 0.75, and 1
        // gives 1.0.
        float alpha = (holder.getSelectLevel() * 0.5f) + 0.5f;
        holder.view.setAlpha(alpha);
    }
}
