/*
 * Holds what Koin builds for the search screen: the repository, plus a rows adapter, a selection
 * listener and a focus listener created once per instance. The context is only checked for null
 * and is not stored.
 */
package app.loader;

import android.content.Context;

import androidx.leanback.widget.ListRowPresenter;

import app.cards.ItemListAdapter;
import app.task.ItemSelectedListener;

import app.ai.BackgroundService;

import kotlin.jvm.internal.Intrinsics;
public final class SearchComponents
{
  public final BackgroundService repository;
  public final ItemListAdapter rowsAdapter;
  public final SearchRowSelectionListener selectionListener;
  public final ItemSelectedListener focusListener;
  
  public SearchComponents(Context context, BackgroundService repository)
  {
    Intrinsics.checkNotNullParameter(context, "context");
    this.repository = repository;
    rowsAdapter = new ItemListAdapter(new ListRowPresenter(3));
    selectionListener = new SearchRowSelectionListener();
    // The focus listener receives this object, whose adapter and repository fields are public.
    focusListener = new ItemSelectedListener(3, this);
  }
}
