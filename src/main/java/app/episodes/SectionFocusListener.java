/*
 * Highlights an item in a detail section when focus changes and logs the change. On focus it sets
 * the focused background, scales the view to 1.05 over 150 ms and raises its elevation. On focus
 * loss it scales back to 1.0 and drops the elevation to 0.
 */
package app.episodes;

import android.view.View;

import timber.log.Timber;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

public final class SectionFocusListener implements View.OnFocusChangeListener {
   public final int itemIndex;

   public final float density;

   public final String section;

   public SectionFocusListener(String section, int itemIndex, float density) {
      this.section = section;
      this.itemIndex = itemIndex;
      this.density = density;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      // Stops any running animation, so a quick focus change starts from the current scale.
      view.animate().cancel();
      float density = this.density;
      view.setBackground(LocalDetailsActivity.focusBackground(density, hasFocus));
      view.animate().scaleX(hasFocus ? 1.05F : 1.0F).scaleY(hasFocus ? 1.05F : 1.0F).setDuration(150L).start();
      // Elevation is 8 dp converted to pixels and truncated to a whole number: density 2.75 gives
      // 22.
      view.setElevation(hasFocus ? (int)(8.0F * density) : 0.0F);
      Timber.Forest logger = Timber.Forest;
      Object[] args = new Object[3];
      args[0] = this.section;
      args[1] = this.itemIndex;
      args[2] = hasFocus;
      logger.d("[DetailParityFocus] section=%s item=%d hasFocus=%s", args);
   }
}
