/*
 * Runs one of three UI actions for LocalDetailsActivity, chosen by kind. Kind 0 reports whether
 * the "cast_up_fallback" tag is present, checking the root view tree first and asking the activity
 * only if that finds nothing. Kind 1 closes the active overlay: it clears activeOverlay, disables
 * the back callback and posts a focus task on the root view. Any other kind ends loading states:
 * sections still holding a skeleton are hidden and recorded in contentStates as EMPTY, and a
 * still-loading overview text is replaced.
 */
package app.episodes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import java.util.Iterator;
import java.util.Map;

public final class DetailParityTask implements Function0 {
   public final int kind;

   public final LocalDetailsActivity activity;

   public final View root;

   public DetailParityTask(LocalDetailsActivity activity, View root, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.root = root;
   }

   @Override
   public final Object invoke() {
      Unit done;
      switch(this.kind) {
      case 0:
         boolean fallback = LocalDetailsActivity.hasTaggedView(this.root, "cast_up_fallback");
         boolean result = fallback;
         if (!fallback) {
            result = this.activity.hasTag("cast_up_fallback");
         }

         // Returned as a boxed Boolean, while the other kinds return Unit.
         return result;
      case 1:
         LocalDetailsActivity owner = this.activity;
         owner.activeOverlay = null;
         owner.backCallback.setEnabled(false);
         View view = this.root;
         // Posted to the view's message queue, so it runs after the current UI work instead of
         // inline.
         view.post(new androidx.core.view.ViewFocusRunnable(view, 4));
         done = Unit.INSTANCE;
         break;
      default:
         // Sections still showing a loading skeleton are hidden and marked as empty.
         Map states = this.activity.contentStates;
         // Only these two fixed sections are checked here; their views are found by the tags
         // section + "_container", "_header" and "_scroll".
         Iterator sections = kotlin.collections.CollectionsKt.listOf(new String[]{"cast", "trailer"}).iterator();
         View rootView = this.root;

         while(sections.hasNext()) {
            String section = (String)sections.next();
            LinearLayout container = (LinearLayout)rootView.findViewWithTag(section + "_container");
            View skeleton;
            if (container != null) {
               skeleton = container.findViewWithTag("detail_skeleton");
            } else {
               skeleton = null;
            }

            // A container without a skeleton has finished loading and is left alone; a missing
            // container also skips the section.
            if (skeleton != null) {
               container.removeView(skeleton);
               View header = rootView.findViewWithTag(section + "_header");
               if (header != null) {
                  header.setVisibility(View.GONE);
               }

               View scroll = rootView.findViewWithTag(section + "_scroll");
               if (scroll != null) {
                  scroll.setVisibility(View.GONE);
               }

               states.put(section, FetchResult.EMPTY);
            }
         }

         ViewGroup group = (LinearLayout)rootView.findViewWithTag("mobile_parity_sections");
         if (group != null) {
            int childCount = group.getChildCount();

            for(int index = 0; index < childCount; ++index) {
               View child = group.getChildAt(index);
               if (child.findViewWithTag("detail_skeleton") != null) {
                  child.setVisibility(View.GONE);
                  // The map key is the child's tag without the "detail_section_" prefix, so
                  // "detail_section_cast" becomes "cast"; a tag lacking the prefix is used whole.
                  states.put(kotlin.text.StringsKt.removePrefix(child.getTag().toString(), "detail_section_"), FetchResult.EMPTY);
               }
            }
         }

         TextView overview = (TextView)rootView.findViewWithTag("overview");
         // Only the two loading texts ("Loading overview…" and "Loading...") become "No overview
         // yet"; a real overview is kept.
         if (overview != null && kotlin.collections.CollectionsKt.listOf(new String[]{"正在加载简介…", "加载中..."}).contains(overview.getText().toString())) {
            overview.setText("暂无简介");
         }

         done = Unit.INSTANCE;
      }

      return done;
   }
}
