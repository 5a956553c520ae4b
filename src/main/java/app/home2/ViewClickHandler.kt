/*
 * Handles clicks for three kinds of view, chosen by type, and casts target and callback to the
 * classes that type expects. Type 0 opens a single-choice dialog for sorting or source filtering
 * on the grid fragment held in a FrameLayout. Type 1 opens person details for a cast member. Any
 * other type selects a season tab and then posts follow-up work to the tab layout. If the type and
 * the arguments don't match, the first cast throws a ClassCastException.
 */
package app.home2

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.episodes.SeasonSelectedPost
import tmdb.TmdbCast
import timber.log.Timber
import pr.MiscUtils.Functions.sortOptionLabels
import app.source.TvDialogBuilder
import com.garretec.tv.R
import com.garretec.tv.ui.home.AllMediaGridActivity
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import com.garretec.tv.ui.itemdetail.PersonDetailsActivity

/**
 * 共用的点击处理器，按 type 区分：
 * 0 = 全部媒体页的排序 / 来源筛选，1 = 详情页演员，其它 = 详情页季标签。
 */
internal class ViewClickHandler(
    private val target: Any,
    private val index: Int,
    private val callback: KeyEvent.Callback,
    private val type: Int,
) : View.OnClickListener {

    /**
     * The grid-page constructor always uses type 0. It passes the layout as the callback, which
     * works because every View implements KeyEvent.Callback.
     */
    constructor(activity: AllMediaGridActivity, layout: FrameLayout, index: Int) : this(activity, index, layout, 0)

    override fun onClick(clicked: View) {
        when (type) {
            0 -> {
                val activity = target as AllMediaGridActivity
                val layout = callback as FrameLayout
                val fragment = activity.supportFragmentManager.findFragmentById(layout.id)
                    // If the layout holds no GridFragment, the click is silently ignored.
                    as? AllMediaGridActivity.GridFragment ?: return
                // index 0 = 排序，否则为来源筛选
                val isSort = index == 0
                // Sources are taken from the fragment's current items, with null ids dropped and
                // duplicates removed, so the dialog offers only sources that are present.
                val sources = fragment.items.mapNotNull { it.sourceId }.distinct()
                val options: Array<String> = if (isSort) {
                    sortOptionLabels(fragment.requireContext())
                } else {
                    (listOf("全部来源") + sources.map { fragment.aliasMap[it] ?: it }).toTypedArray()
                }
                // 来源列表首项为“全部来源”，因此下标加 1
                val checked = if (isSort) fragment.sortIndex else 1 + sources.indexOf(fragment.sourceFilter)
                val builder = TvDialogBuilder(fragment.requireContext())
                    .setTitle(if (isSort) fragment.getString(R.string.media_sort_title) else "筛选来源")
                builder.setSingleChoiceItems(options, checked, GridOptionsClickListener(isSort, fragment, sources))
                builder.setNegativeButton("取消", null)
                builder.show()
            }

            1 -> {
                val cast = target as TmdbCast
                val activity = callback as LocalDetailsActivity
                // A cast id of zero or below has no person to open, so a toast is shown instead of
                // starting PersonDetailsActivity.
                if (cast.id <= 0) {
                    Timber.w("[PersonDetails] cast has no TMDB identity index=%d name=%s", index, cast.name)
                    Toast.makeText(activity, "暂无此人物的作品信息", Toast.LENGTH_SHORT).show()
                } else {
                    activity.rememberFocus(clicked, null)
                    val personId = cast.id
                    val name = cast.name
                    Timber.i("[PersonDetails] launch personId=%d name=%s", personId, name)
                    activity.startActivity(
                        Intent(activity, PersonDetailsActivity::class.java)
                            .putExtra("person_id", personId)
                            .putExtra("person_name", name)
                    )
                }
            }

            else -> {
                val activity = target as LocalDetailsActivity
                val layout = callback as FrameLayout
                val tab = clicked as TextView
                activity.selectedSeasonIndex = index
                // keepTabFocus is read before the season changes. Its inverse goes to
                // selectSeason, and the same value is handed to the posted SeasonSelectedPost.
                val keepTabFocus = activity.shouldKeepTabFocus()
                Timber.i(
                    "[DetailsFocusPilot][L1] season tab click index=%d id=%d text=%s keepTabFocus=%s currentFocus=%s",
                    index,
                    tab.id,
                    tab.text,
                    keepTabFocus,
                    LocalDetailsActivity.describeFocus(activity.currentFocus),
                )
                activity.detailsState.selectSeason(index, !keepTabFocus)
                // post queues SeasonSelectedPost on the layout's message queue, so it runs after
                // this click handler returns rather than at once.
                layout.post(SeasonSelectedPost(keepTabFocus, activity, tab, layout, index))
            }
        }
    }
}
