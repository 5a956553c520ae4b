/*
 * Supplier whose get either tears down the details screen in mode 0 or, for any other mode, turns
 * skeleton placeholders that are still showing into hidden, empty sections. Sections are found
 * through view tags under the given root, and each section it empties is recorded as EMPTY in the
 * activity's sectionStates map; both branches return Unit.
 */
package app.episodes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import java.util.Iterator;
import java.util.Map;

import tj.Supplier;
import kotlin.Unit;

public final class DetailsSkeletonClearer implements Supplier {
    public final int mode;
    public final View view;
    public final LocalDetailsActivity activity;

    public DetailsSkeletonClearer(LocalDetailsActivity localDetailsActivity, View view, int mode) {
        this.mode = mode;
        this.activity = localDetailsActivity;
        this.view = view;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                LocalDetailsActivity localDetailsActivity = this.activity;
                // Drops the adapter and passes false to the back dispatcher's e before posting
                // work to the view.
                localDetailsActivity.detailsAdapter = null;
                localDetailsActivity.backDispatcher.e(false);
                this.view.post(new androidx.core.view.s0_2(this.view, 4));
                return Unit.INSTANCE;
            default:
                // 移除仍在显示的骨架占位，并将对应区块标记为空
                Map map = this.activity.sectionStates;
                View root = this.view;
                // Only a container that still holds a detail_skeleton child is changed; a section
                // whose content already arrived keeps its views and its state.
                Iterator iterator = kotlin.collections.e0_2.n(new String[]{"cast", "trailer"}).iterator();
                while (iterator.hasNext()) {
                    String section = (String) iterator.next();
                    LinearLayout container = (LinearLayout) root.findViewWithTag(section + "_container");
                    View skeleton = container != null ? container.findViewWithTag("detail_skeleton") : null;
                    if (skeleton != null) {
                        container.removeView(skeleton);
                        View header = root.findViewWithTag(section + "_header");
                        if (header != null) {
                            // 8 is View.GONE, so the header and the scroll row take no space.
                            header.setVisibility(8);
                        }
                        View scroll = root.findViewWithTag(section + "_scroll");
                        if (scroll != null) {
                            scroll.setVisibility(8);
                        }
                        map.put(section, SectionLoadState.EMPTY);
                    }
                }
                ViewGroup group = (LinearLayout) root.findViewWithTag("mobile_parity_sections");
                if (group != null) {
                    int childCount = group.getChildCount();
                    // Each child of the mobile_parity_sections group with a skeleton anywhere
                    // inside it is hidden, and its state key comes from passing its tag and the
                    // detail_section_ prefix to e1.
                    for (int i = 0; i < childCount; i++) {
                        View child = group.getChildAt(i);
                        if (child.findViewWithTag("detail_skeleton") != null) {
                            child.setVisibility(8);
                            map.put(kotlin.text.t_2.e1(child.getTag().toString(), "detail_section_"), SectionLoadState.EMPTY);
                        }
                    }
                }
                TextView overview = (TextView) root.findViewWithTag("overview");
                if (overview != null
                        && kotlin.collections.e0_2.n(new String[]{"正在加载简介…", "加载中..."}).contains(overview.getText().toString())) {
                    overview.setText("暂无简介");
                }
                return Unit.INSTANCE;
        }
    }
}
