/*
 * Reacts to focus changes on a card: it sets the card's elevation through TvFocusVisuals, animates
 * the image container's scale, toggles the focus ring and logs the resulting state. The
 * constructor used fixes mode, and onFocusChange switches on it. Mode 0 reads card metadata
 * through the ObjectRef for its log line. Mode 1 also lifts the cover above its siblings and turns
 * off clipping on several ancestors. In mode 0 the ObjectRef's element must hold a
 * ViewAllCardHolder by the first focus change, or the branch throws.
 */
package app.cards;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.tv.layout.FocusRingView;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * 卡片焦点变化监听器。
 *
 * 当卡片获得或失去焦点时：
 * 1. 放大/还原卡片（通过 container 的动画）
 * 2. 显示/隐藏边框叠加层（通过 badge 的可见性）
 * 3. 输出焦点状态的调试日志
 *
 * mode 0 用于"查看全部"卡片，mode 1 用于推荐卡片。
 */
public final class FocusHighlightListener implements View.OnFocusChangeListener {

    public final FrameLayout container;
    public final FocusRingView badge;
    public final Object holder;
    /**
     * The card whose elevation changes and whose parent stops clipping; mode 0 also logs its width
     * and height.
     */
    public final androidx.leanback.widget.BaseCardView focusedView;
    /**
     * Fixed by the constructor: 1 for recommendation cards, 0 for view-all cards. holder holds a
     * LinearLayout in mode 1 and a kotlin.jvm.internal.Ref.ObjectRef in mode 0.
     */
    public final int mode;

    /**
     * 创建推荐卡片焦点监听器。
     *
     * @param container 图片包装 FrameLayout（用于放大动画）
     * @param badge 焦点边框（通过 bringToFront 置顶）
     */
    public FocusHighlightListener(MixedCardPresenter holder, androidx.leanback.widget.BaseCardView focusedView, LinearLayout layout, FrameLayout container, FocusRingView badge) {
        this.mode = 1;
        this.focusedView = focusedView;
        // holder keeps the LinearLayout so the focus-gain path can reach that layout's parent.
        this.holder = layout;
        this.container = container;
        this.badge = badge;
    }

    /**
     * 创建"查看全部"卡片焦点监听器。
     *
     * @param container 图片包装 FrameLayout（用于放大动画）
     * @param imgView 焦点边框
     * @param detailsState 持有卡片 ViewHolder 的引用（获取 targetId/title 等元数据用于日志）
     */
    public FocusHighlightListener(androidx.leanback.widget.BaseCardView focusedView, FrameLayout container, FocusRingView imgView, kotlin.jvm.internal.Ref.ObjectRef detailsState) {
        this.mode = 0;
        this.focusedView = focusedView;
        this.container = container;
        this.badge = imgView;
        // Stores the reference itself, not its element, so a holder placed in the ref after
        // construction is still seen on focus.
        this.holder = detailsState;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0: {
                kotlin.jvm.internal.Ref.ObjectRef holderRef = (kotlin.jvm.internal.Ref.ObjectRef) holder;
                app.tv.layout.TvFocusVisuals.applyCardElevation(focusedView, hasFocus, "DiscoverViewAll");
                // Both directions share one path: focus gives 1.08 and a VISIBLE ring, loss gives
                // 1.00 and INVISIBLE, which keeps the ring's layout space.
                float scale = hasFocus ? 1.08f : 1.00f;
                View view3 = container;
                // Cancelling first stops a running 150 ms animation, so a quick focus-in then
                // focus-out starts the new animation from the current scale instead of competing
                // with the old one.
                view3.animate().cancel();
                view3.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
                int i = hasFocus ? View.VISIBLE : View.INVISIBLE;
                FocusRingView frameLayout = badge;
                frameLayout.setVisibility(i);
                if (hasFocus) {
                    // bringToFront moves the ring to the end of its parent's child list, so it
                    // draws above its siblings.
                    frameLayout.bringToFront();
                    ViewParent vParent = focusedView.getParent();
                    ViewGroup vParent2 = (ViewGroup) (vParent instanceof ViewGroup ? vParent : null);
                    if (vParent2 != null) {
                        // With the default centered pivot, a 200px-wide wrapper scaled by 1.08
                        // spans 216px, 8px past each edge. Turning off clipping on the card's
                        // parent lets that overflow show.
                        vParent2.setClipChildren(false);
                        vParent2.setClipToPadding(false);
                    }
                }
                Timber.Forest logger2 = Timber.Forest;
                Object obj = holderRef.element;
                // Logging is the last step, so if the ref is still empty, the scale and ring
                // changes are already applied when the exception is thrown.
                if (obj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("holder");
                    throw null;
                }
                ViewAllCardHolder discoverCardHolder = (ViewAllCardHolder) obj;
                logger2.d("[ViewAllCard][Focus] surface=%s targetId=%s title=%s focus=%s scale=%.2f border=%s size=%dx%d", new Object[]{discoverCardHolder.surface, discoverCardHolder.targetId, discoverCardHolder.title, Boolean.valueOf(hasFocus), Float.valueOf(scale), frameLayout.describe(), Integer.valueOf(focusedView.getWidth()), Integer.valueOf(focusedView.getHeight())});
                return;
            }
            default: {
                LinearLayout linearLayout = (LinearLayout) holder;
                FrameLayout coverContainer = (FrameLayout) container;
                FocusRingView focusBadge = (FocusRingView) badge;
                // Gaining focus returns early after logging; the lines after this block run only
                // on focus loss.
                if (hasFocus) {
                    app.tv.layout.TvFocusVisuals.applyCardElevation(focusedView, true, "Recommendation");
                    coverContainer.animate().cancel();
                    coverContainer.animate().scaleX(1.08f).scaleY(1.08f).setDuration(150L).start();
                    // The foreground is cleared on both gain and loss, so the highlight comes only
                    // from the ring view.
                    coverContainer.setForeground(null);
                    focusBadge.setVisibility(View.VISIBLE);
                    focusBadge.invalidate();
                    focusBadge.bringToFront();
                    // Each bringToFront places its view last among its own parent's children. If
                    // the ring and the cover share a parent, the cover ends up drawn above the
                    // ring.
                    coverContainer.bringToFront();
                    // Clipping is turned off on three ancestors: the cover's parent, the
                    // LinearLayout's parent and the card's parent. This lets the 1.08 scale spill
                    // past each level; a parent that is not a ViewGroup is skipped.
                    ViewParent vParent = coverContainer.getParent();
                    ViewGroup parentGroup = (ViewGroup) (vParent instanceof ViewGroup ? vParent : null);
                    if (parentGroup != null) {
                        parentGroup.setClipChildren(false);
                        parentGroup.setClipToPadding(false);
                    }
                    ViewParent vParentLinear = linearLayout.getParent();
                    ViewGroup vParentLinearGroup = (ViewGroup) (vParentLinear instanceof ViewGroup ? vParentLinear : null);
                    if (vParentLinearGroup != null) {
                        vParentLinearGroup.setClipChildren(false);
                        vParentLinearGroup.setClipToPadding(false);
                    }
                    ViewParent vParentFocused = focusedView.getParent();
                    ViewGroup parentFocused = (ViewGroup) (vParentFocused instanceof ViewGroup ? vParentFocused : null);
                    if (parentFocused != null) {
                        parentFocused.setClipChildren(false);
                        parentFocused.setClipToPadding(false);
                    }
                    Timber.Forest logger2 = Timber.Forest;
                    // The scale, border width and cover size entries are fixed literals. Only the
                    // foreground state and the ring's size, visibility, description, index,
                    // sibling count and isShown are read from the views.
                    Float fScale1 = Float.valueOf(1.08f);
                    Integer dpUnit = Integer.valueOf(5);
                    Integer coverW = Integer.valueOf(320);
                    Integer coverH = Integer.valueOf(180);
                    Boolean l2 = coverContainer.getForeground() == null;
                    Integer badgeW = Integer.valueOf(focusBadge.getWidth());
                    Integer badgeH = Integer.valueOf(focusBadge.getHeight());
                    Boolean l3 = focusBadge.getVisibility() == View.VISIBLE;
                    String l4 = focusBadge.describe();
                    ViewParent vParentBadge = focusBadge.getParent();
                    ViewGroup parentBadge = (ViewGroup) (vParentBadge instanceof ViewGroup ? vParentBadge : null);
                    // -1 marks a ring with no ViewGroup parent; the index and the child count both
                    // come from the ring's own parent.
                    Integer l5 = parentBadge != null ? parentBadge.indexOfChild(focusBadge) : -1;
                    ViewParent vParentLinearGroup2 = focusBadge.getParent();
                    ViewGroup parentLinearGroup2 = (ViewGroup) (vParentLinearGroup2 instanceof ViewGroup ? vParentLinearGroup2 : null);
                    Object[] objArray = new Object[12];
                    objArray[0] = fScale1;
                    objArray[1] = dpUnit;
                    objArray[2] = coverW;
                    objArray[3] = coverH;
                    objArray[4] = l2;
                    objArray[5] = badgeW;
                    objArray[6] = badgeH;
                    objArray[7] = l3;
                    objArray[8] = l4;
                    objArray[9] = l5;
                    objArray[10] = parentLinearGroup2 != null ? parentLinearGroup2.getChildCount() : -1;
                    objArray[11] = coverContainer.isShown();
                    logger2.d("[Home][Recommendation] focus gained -> scale=%.2f, border=canvas_overlay_%ddp, coverContainer=%dx%ddp, coverForegroundCleared=%s, borderOverlay=%dx%dpx, borderVisible=%s, borderDebug={%s}, borderIndex=%d/%d, isShown=%s", objArray);
                    return;
                }
                // Focus loss mirrors focus gain but restores scale 1.00 and hides the ring;
                // ancestor clipping stays off.
                app.tv.layout.TvFocusVisuals.applyCardElevation(focusedView, false, "Recommendation");
                coverContainer.animate().cancel();
                coverContainer.animate().scaleX(1.00f).scaleY(1.00f).setDuration(150L).start();
                coverContainer.setForeground(null);
                focusBadge.setVisibility(View.INVISIBLE);
                Timber.Forest logger2 = Timber.Forest;
                Boolean l6 = coverContainer.getForeground() == null;
                Boolean l7 = focusBadge.getVisibility() == View.VISIBLE;
                String l8 = focusBadge.describe();
                logger2.d("[Home][Recommendation] focus lost -> reset scale=1.0 + clear overlay border, coverForegroundCleared=%s, borderVisible=%s, borderDebug={%s}", new Object[]{l6, l7, l8});
                return;
            }
        }
    }
}
