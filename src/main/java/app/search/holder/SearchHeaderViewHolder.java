/*
 * RecyclerView holder for a search header row: it wraps a TextView as its item view and keeps a
 * reference to a MixedListAdapter owner.
 */
package app.search.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player2.MixedListAdapter;

public final class SearchHeaderViewHolder
  extends RecyclerView.ViewHolder
{
  public final MixedListAdapter owner;
  
  public SearchHeaderViewHolder(MixedListAdapter owner, TextView view)
  {
    super(view);
    this.owner = owner;
  }
}
