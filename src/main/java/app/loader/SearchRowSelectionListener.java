package app.loader;

import androidx.leanback.widget.b2_2;
import androidx.leanback.widget.g2_2;
import androidx.leanback.widget.s1_2;
import androidx.leanback.widget.w1_2;

/**
 * Selection has no effect. A null row passes, but any other non-b2_2 row throws
 * ClassCastException.
 */
public final class SearchRowSelectionListener
  implements s1_2
{
  @Override
  public final void a(w1_2 itemViewHolder, Object item, g2_2 rowViewHolder, Object row)
  {
    b2_2 listRow = (b2_2)row;
  }
}
