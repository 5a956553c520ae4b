package app.search.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.u1_2;

import app.player2.MixedListAdapter;

/**
 * Wraps a TextView as the item view and keeps the adapter passed in.
 */
public final class SearchHeaderViewHolder
  extends u1_2
{
  public final MixedListAdapter owner;
  
  public SearchHeaderViewHolder(MixedListAdapter owner, TextView view)
  {
    super(view);
    this.owner = owner;
  }
}
