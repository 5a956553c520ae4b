/*
 * Builds and drives a full-screen overlay for picking one of an item's playback versions. show
 * adds a dimmed layer with a side column and blocks focus in the rest of the screen. render does
 * nothing before show; it fills the column with one focusable row per version, wires focus so it
 * cannot leave the list and posts a focus task for one row. dismiss undoes both and calls
 * onDismiss. Row backgrounds come from createBackground, both when a row is built and, through
 * VersionFocusListener, on each focus change.
 */
package app.episodes;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import cloud.norriren.Labels;
import app.media.MediaUtilsKt;
import app.player2.ActionClickListener;
import app.media6.VersionStatus;
import app.media6.MediaVersion;
import app.decoding.VersionLabels;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public final class VersionPanel {

    /**
     * Non-null exactly while the panel is on screen; show and dismiss use it to tell whether there
     * is anything to do.
     */
    public FrameLayout container;

    /**
     * Set by show and cleared by dismiss; render returns early while it is null.
     */
    public LinearLayout listLayout;

    public TextView titleView;

    public final Activity activity;

    public final kotlin.jvm.functions.Function1 versionsSource;

    /**
     * Called once at the end of each dismiss that actually removes a shown panel.
     */
    public final kotlin.jvm.functions.Function0 onDismiss;

    public final float density;

    /**
     * Maps each row's versionKey to its row view in list order. It is rebuilt on every render,
     * cleared on dismiss, and used for the focus chain and for finding focusKey. Two versions with
     * the same key leave only the later row here.
     */
    public final LinkedHashMap rowsByKey;

    // Parents whose descendant focusability was changed, with the original value.
    public final ArrayList savedFocusability;

    public VersionPanel(LocalDetailsActivity localDetailsActivity, kotlin.jvm.functions.Function1 dispatchingCallback, kotlin.jvm.functions.Function0 detailAction) {
        Intrinsics.checkNotNullParameter(localDetailsActivity, "activity");
        this.activity = localDetailsActivity;
        this.versionsSource = dispatchingCallback;
        this.onDismiss = detailAction;
        this.density = localDetailsActivity.getResources().getDisplayMetrics().density;
        this.rowsByKey = new LinkedHashMap();
        this.savedFocusability = new ArrayList();
    }

    /**
     * Rounded 10dp shape with a translucent white fill that is brighter when focused. A selected
     * row gets a 2dp blue stroke whether focused or not, an unselected focused row gets a 2dp
     * white stroke, and an unselected unfocused row gets none.
     */
    public static final GradientDrawable createBackground(VersionPanel versionPanel, boolean selected, boolean focused) {
        int color;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(versionPanel.dp(10));
        if (focused) {
            color = Color.parseColor("#33FFFFFF");
        } else {
            color = Color.parseColor("#14FFFFFF");
        }
        gradientDrawable.setColor(color);
        if (selected) {
            gradientDrawable.setStroke(versionPanel.dp(2), Color.parseColor("#3D8BFF"));
        } else if (focused) {
            gradientDrawable.setStroke(versionPanel.dp(2), Color.parseColor("#CCFFFFFF"));
        }
        return gradientDrawable;
    }

    /**
     * Single-line label cut with an ellipsis at the end; sizeSp is in scaled pixels, and style 1
     * is Typeface.BOLD.
     */
    public static final TextView createText(VersionPanel versionPanel, String text, float sizeSp, String color, boolean bold) {
        TextView textView = new TextView(versionPanel.activity);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(Color.parseColor(color));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (bold) {
            textView.setTypeface(null, 1);
        }
        return textView;
    }

    /**
     * Shows the panel over the activity's content: a dimmed layer with the list column at the end (the title,
     * then the rows in a scroll view), which render fills. The content's other children block their
     * descendants' focus until dismiss restores them, so focus stays in the list. Does nothing when already
     * shown. (It was missing; written from what dismiss and render read: container, listLayout, titleView and
     * savedFocusability.)
     */
    public final void show() {
        // Guards against a second show, which would stack another layer and save focusability
        // values already changed to blocked.
        if (this.container != null) {
            return;
        }
        ViewGroup content = (ViewGroup) this.activity.findViewById(android.R.id.content);
        FrameLayout frame = new FrameLayout(this.activity);
        frame.setBackgroundColor(Color.parseColor("#99000000"));
        // A clickable layer takes touches that would otherwise reach the screen underneath.
        frame.setClickable(true);
        LinearLayout column = new LinearLayout(this.activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(dp(24), dp(24), dp(24), dp(24));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F01C1C1E"));
        column.setBackground(background);
        TextView title = createText(this, "选择版本", 20.0f, "#FFFFFF", true);
        title.setPadding(0, 0, 0, dp(16));
        column.addView(title);
        android.widget.ScrollView scroll = new android.widget.ScrollView(this.activity);
        LinearLayout list = new LinearLayout(this.activity);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        column.addView(scroll, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // The column is 520dp wide, full height, and pinned to the end edge.
        frame.addView(column, new FrameLayout.LayoutParams(dp(520), MATCH_PARENT, android.view.Gravity.END));
        // Only ViewGroup children are blocked, each with its old value saved for dismiss; other
        // direct children keep their focusability.
        for (int index = 0; index < content.getChildCount(); index++) {
            View child = content.getChildAt(index);
            if (child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) child;
                this.savedFocusability.add(new Pair(group, Integer.valueOf(group.getDescendantFocusability())));
                group.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        }
        // The layer is added after the loop so it is not among the children that get blocked.
        content.addView(frame, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        this.container = frame;
        this.listLayout = list;
        this.titleView = title;
    }

    public final void dismiss() {
        FrameLayout frameLayout = this.container;
        // Nothing is shown, so onDismiss is not called either.
        if (frameLayout == null) {
            return;
        }
        ArrayList arrayList = this.savedFocusability;
        for (Pair pair : (ArrayList<Pair>) arrayList) {
            ((ViewGroup) pair.getFirst()).setDescendantFocusability(((Number) pair.getSecond()).intValue());
        }
        // Emptied so the next show saves fresh values.
        arrayList.clear();
        ViewParent parent = frameLayout.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(frameLayout);
        }
        this.container = null;
        this.listLayout = null;
        this.rowsByKey.clear();
        // Runs after the views are removed and the map cleared.
        this.onDismiss.invoke();
    }

    /**
     * Converts dp to pixels, truncating: at density 1.5, 24 gives 36 and 10 gives 15; at 2.625, 10
     * gives 26.
     */
    public final int dp(int value) {
        return (int) (value * this.density);
    }

    /**
     * Rebuilds the whole list for the given versions. selectedKey marks the chosen row, complete
     * false adds a searching note, and focusKey names the row to focus.
     */
    public final void render(List list, String selectedKey, boolean complete, String focusKey) {
        String statusText;
        LinearLayout linearLayout = this.listLayout;
        if (linearLayout == null) {
            return;
        }
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText("选择版本 · " + list.size());
        }
        // Every call starts from an empty list and map, so rows never carry over between renders.
        linearLayout.removeAllViews();
        LinkedHashMap linkedHashMap = this.rowsByKey;
        linkedHashMap.clear();
        MediaVersion lastPlayed = MediaUtilsKt.findLastPlayed(list);
        // The last-played version's row gets an extra marker after its label.
        String lastPlayedKey = lastPlayed != null ? lastPlayed.versionKey : null;
        Iterator it = list.iterator();
        Activity activity = this.activity;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            MediaVersion mediaVersion = (MediaVersion) it.next();
            String key = mediaVersion.versionKey;
            boolean isSelected = Intrinsics.areEqual(key, selectedKey);
            boolean isLastPlayed = Intrinsics.areEqual(key, lastPlayedKey);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            // A generated id is needed because the focus links below refer to rows by id.
            row.setId(View.generateViewId());
            row.setFocusable(true);
            row.setClickable(true);
            row.setPadding(dp(18), dp(14), dp(18), dp(14));
            row.setBackground(createBackground(this, isSelected, false));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            layoutParams.bottomMargin = dp(12);
            row.setLayoutParams(layoutParams);
            StringBuilder title = new StringBuilder();
            if (isSelected) {
                title.append("✓ ");
            }
            title.append(VersionLabels.buildSourceLabel(mediaVersion));
            if (isLastPlayed) {
                title.append("  · 上次播放");
            }
            row.addView(createText(this, title.toString(), 17.0f, "#FFFFFF", true));
            List audioTags = VersionLabels.buildAudioTags(mediaVersion);
            // An empty tag list adds no line, so a row never shows a blank audio line.
            if (audioTags.isEmpty()) {
                audioTags = null;
            }
            if (audioTags != null) {
                row.addView(createText(this, String.join("  ", audioTags), 14.0f, "#B3FFFFFF", false));
            }
            String videoLabel = VersionLabels.buildVideoLabel(mediaVersion);
            if (videoLabel != null) {
                row.addView(createText(this, videoLabel, 13.0f, "#80FFFFFF", false));
            }
            VersionStatus mediaItemStatus = mediaVersion.notice;
            if (mediaItemStatus != null) {
                // NEEDS_RELOGIN has its own label; DISABLED and SOURCE_DISABLED read as a disabled source.
                int ordinal = mediaItemStatus.ordinal();
                if (ordinal == 0) {
                    statusText = "需重新登录";
                } else {
                    if (ordinal > 2) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    statusText = "源已停用";
                }
                row.addView(createText(this, statusText, 13.0f, "#FF9F43", false));
            }
            row.setContentDescription(VersionLabels.buildSourceLabel(mediaVersion) + (isSelected ? "，当前版本" : ""));
            row.setOnFocusChangeListener(new VersionFocusListener(this, isSelected));
            row.setOnClickListener(new ActionClickListener(18, this, mediaVersion));
            linearLayout.addView(row);
            linkedHashMap.put(key, row);
        }
        // The searching note is a plain TextView, not focusable and not in rowsByKey, so the focus
        // chain skips it.
        if (!complete) {
            TextView searching = new TextView(activity);
            searching.setText("正在查找其它来源…");
            searching.setTextSize(15.0f);
            searching.setTextColor(Color.parseColor("#99FFFFFF"));
            searching.setPadding(dp(4), dp(12), 0, dp(12));
            linearLayout.addView(searching);
        }
        Collection rows = linkedHashMap.values();
        Intrinsics.checkNotNullExpressionValue(rows, "<get-values>(...)");
        List rowList = kotlin.collections.CollectionsKt.toList((Iterable) rows);
        int index = 0;
        for (Object obj : rowList) {
            int next = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            View view = (View) obj;
            // Keep focus inside the list: the ends point back to themselves.
            view.setNextFocusUpId(index == 0 ? view.getId() : ((View) rowList.get(index - 1)).getId());
            // With rows A, B, C: A goes up to itself and down to B, B goes to A and C, and C goes
            // up to B and down to itself; left and right always stay put.
            view.setNextFocusDownId(index == kotlin.collections.CollectionsKt.getLastIndex(rowList) ? view.getId() : ((View) rowList.get(next)).getId());
            view.setNextFocusLeftId(view.getId());
            view.setNextFocusRightId(view.getId());
            index = next;
        }
        // This picks the row for the posted task: a null focusKey, or one with no row, falls back
        // to the first row, and with no versions nothing is posted.
        View focusView = focusKey != null ? (View) linkedHashMap.get(focusKey) : null;
        if (focusView == null) {
            focusView = (View) kotlin.collections.CollectionsKt.firstOrNull(rowList);
        }
        if (focusView != null) {
            // Posting runs the task on a later pass of the UI thread, after this rebuild.
            focusView.post(new androidx.core.view.ViewFocusRunnable(focusView, 5));
        }
        Timber.i("[DetailVersions] panel render count=%d complete=%s focus=%s", Integer.valueOf(list.size()), Boolean.valueOf(complete), Labels.labelFor(focusKey));
    }
}
