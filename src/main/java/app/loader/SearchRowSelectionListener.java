/*
 * Leanback item-selection listener held by SearchComponents. Its callback does nothing beyond
 * casting the row, so selecting a result triggers nothing here.
 */
package app.loader;

import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;

public final class SearchRowSelectionListener
  implements OnItemViewSelectedListener
{
  @Override
  public final void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row)
  {
    Row listRow = (Row)row;
  }
}
