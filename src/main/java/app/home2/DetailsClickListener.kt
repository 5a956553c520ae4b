/*
 * Routes a click to one of three actions, chosen by mode, and casts ownerObj and view to the types
 * that mode expects. Mode 0 shows a single-choice dialog that sorts a grid fragment's items or
 * filters them by source. Mode 1 opens person details for a cast member with a positive id. Any
 * other mode selects a season on the details screen and posts the follow-up work to the tab
 * layout. The casts are unchecked, so owner and view must match the mode.
 */
package app.home2

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.episodes.SeasonSelectedPost
import app.source.AlertDialogBuilder
import pr.MiscUtils
import com.garretec.tv.R
import com.garretec.tv.ui.home.AllMediaGridActivity
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import com.garretec.tv.ui.itemdetail.PersonDetailsActivity
import pw.c_2
import tmdb.model.TmdbCast

/**
 * Click listener whose action depends on [mode]: 0 opens the sort or source filter dialog of a
 * media grid, 1 opens the details of a cast member, any other value selects a season tab.
 */
class DetailsClickListener(
    val ownerObj: Any,
    val pos: Int,
    val view: KeyEvent.Callback,
    val mode: Int,
) : View.OnClickListener {
    /** Grid options listener (mode 0); [pos] 0 opens the sort dialog, any other value the source filter. */
    constructor(activity: AllMediaGridActivity, layout: FrameLayout, pos: Int) : this(activity, pos, layout, 0)

    override fun onClick(v: View) {
        val owner = ownerObj
        when (mode) {
            0 -> {
                val activity = owner as AllMediaGridActivity
                val sourceFrame = view as FrameLayout
                // The fragment is found by the container id of the clicked layout, and if that
                // container holds no GridFragment, the click does nothing.
                val fragment = activity.supportFragmentManager.findFragmentById(sourceFrame.id)
                    as? AllMediaGridActivity.GridFragment
                if (fragment != null) {
                    val isSort = pos == 0
                    // These are the filter keys: the distinct non-null language values of the
                    // loaded items, in first-seen order. Dialog row i + 1 corresponds to key i.
                    val sources = fragment.mediaItems
                        .mapNotNull { it.language }
                        .distinct()

                    // A source row shows the genreMap entry for its key when there is one, and the
                    // raw key otherwise. Row 0 is the all-sources option.
                    val optionLabels: Array<String> = if (isSort) {
                        MiscUtils.getSortOptionLabels(fragment.requireContext())
                    } else {
                        (listOf("全部来源") + sources.map { key -> fragment.genreMap[key] ?: key })
                            .toTypedArray()
                    }

                    // For example, sources [en, ja] with sourceFilter ja gives row 2. A filter
                    // that is not in the list gets indexOf -1, which selects row 0, the
                    // all-sources row.
                    val initialOption = if (isSort) {
                        fragment.sortDrawableToggle
                    } else {
                        // +1 for "全部来源"
                        1 + sources.indexOf(fragment.sourceFilter)
                    }

                    // GridOptionsClickListener receives the same sources list that built the
                    // dialog rows, together with the isSort flag that picked which labels are
                    // shown.
                    AlertDialogBuilder(fragment.requireContext())
                        .setTitle(if (isSort) fragment.getString(R.string.media_sort_title) else "筛选来源")
                        .setSingleChoiceItems(
                            optionLabels,
                            initialOption,
                            GridOptionsClickListener(isSort, fragment, sources),
                        )
                        .setNegativeButton("取消", null)
                        .show()
                }
            }
            1 -> {
                val castMember = owner as TmdbCast
                val target = view as LocalDetailsActivity
                // An id of zero or below counts as having no TMDB entry, so only a short toast is
                // shown and no screen opens.
                if (castMember.id <= 0) {
                    c_2.a.n(
                        "[PersonDetails] cast has no TMDB identity index=%d name=%s",
                        pos,
                        castMember.name,
                    )
                    Toast.makeText(
                        target,
                        "暂无此人物的作品信息",
                        Toast.LENGTH_SHORT,
                    ).show()
                } else {
                    target.captureFocus(v, null)
                    c_2.a.f(
                        "[PersonDetails] launch personId=%d name=%s",
                        castMember.id,
                        castMember.name,
                    )
                    // The person screen receives the id and name in the extras person_id and
                    // person_name.
                    val intent = Intent(
                        target,
                        PersonDetailsActivity::class.java,
                    )
                        .putExtra("person_id", castMember.id)
                        .putExtra("person_name", castMember.name)
                    target.startActivity(intent)
                }
            }
            else -> {
                val player = owner as LocalDetailsActivity
                val layout = view as FrameLayout
                val btn = v as TextView
                // rowCount is set to the clicked season index before the detail state changes, so
                // later code sees the new index.
                player.rowCount = pos
                val focusPilotEnabled = player.isFocusPilotEnabled()
                c_2.a.f(
                    "[DetailsFocusPilot][L1] season tab click index=%d id=%d text=%s keepTabFocus=%s currentFocus=%s",
                    pos,
                    btn.id,
                    btn.text,
                    focusPilotEnabled,
                    LocalDetailsActivity.describeView(player.currentFocus),
                )
                // With the focus pilot off, selectSeason is called with reset true, and with it
                // on, reset is false.
                val reset = !focusPilotEnabled
                player.getDetailState().selectSeason(pos, reset)
                // View.post queues SeasonSelectedPost on the UI thread, so it runs after this
                // click handler returns and not inside it.
                layout.post(
                    SeasonSelectedPost(focusPilotEnabled, player, btn, layout, pos)
                )
            }
        }
    }
}
