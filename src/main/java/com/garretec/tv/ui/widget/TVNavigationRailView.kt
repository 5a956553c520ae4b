/*
 * Hosts a vertical column of navigation items beside a content area, both inflated from a layout,
 * and keeps a capsule background matched to the ambient style. Items are created through addItem
 * and live as children of itemsContainer, so the item count and ids are read straight from that
 * container. While attached, the rail listens to shared preference changes and to
 * AmbientStyles.listeners. It registers both in onAttachedToWindow, removes them in
 * onDetachedFromWindow, and refreshes the capsule once on attach. The rail itself is not
 * focusable; focus goes to its items.
 */
package com.garretec.tv.ui.widget

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.preference.PreferenceManager

import com.garretec.tv.R

import app.media.sync.PrefsChangeListener

import app.theme.AmbientStyles

import app.tv.layout.NavRailItemView
import app.tv.layout.TaskDispatcher

import timber.log.Timber

/**
 * App-side custom TV navigation rail with an item column and a content container.
 */
class TVNavigationRailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Public so callers can reach item views directly; addItem appends to it in call order.
     */
    @JvmField val itemsContainer: LinearLayout
    private val contentContainer: FrameLayout
    private val capsuleView: View

    // 背景风格偏好（background_style），决定胶囊背景。
    private val prefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Set by setOnItemFocusChangeListener; the rail's own code only stores it.
     */
    @JvmField var itemFocusListener: ((Int, Boolean) -> Unit)? = null
    /**
     * Kept as fields because the same instances must be passed to remove and unregister on detach.
     */
    private val styleListener = TaskDispatcher(0, this)
    private val preferenceListener = PrefsChangeListener(3, this)

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_tv_navigation_rail, this, true)
        itemsContainer = requireViewById<LinearLayout>(R.id.navigation_items_container)
        contentContainer = requireViewById<FrameLayout>(R.id.content_container)
        capsuleView = requireViewById<View>(R.id.rail_capsule)
        itemsContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            itemsContainer.post { repositionCapsule() }
        }
        post { repositionCapsule() }

        // The rail is not a focus target itself. FOCUS_AFTER_DESCENDANTS lets the items take focus
        // first, and the rail only if none of them can.
        isFocusable = false
        isFocusableInTouchMode = false
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    /** 按当前环境风格（无则取偏好设置）切换胶囊背景。 */
    fun updateCapsuleStyle() {
        // A preview style wins over the stored preference. SILVER_BLUE applies only when nothing
        // is stored, and any name other than PURE_BLACK selects the standard capsule.
        val styleName = AmbientStyles.previewStyle?.name
            ?: prefs.getString("background_style", "SILVER_BLUE")
        capsuleView.setBackgroundResource(
            if (styleName == "PURE_BLACK") R.drawable.nav_rail_capsule_black_bg else R.drawable.nav_rail_capsule_bg
        )
        Timber.i("[Ambient] rail capsule style=%s", styleName)
    }

    private fun repositionCapsule() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        prefs.registerOnSharedPreferenceChangeListener(preferenceListener)
        AmbientStyles.listeners.add(styleListener)
        // Applied once on attach, because changes made while detached were not observed.
        updateCapsuleStyle()
    }

    override fun onDetachedFromWindow() {
        prefs.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        AmbientStyles.listeners.remove(styleListener)
        super.onDetachedFromWindow()
    }

    val itemCount: Int
        get() = itemsContainer.childCount

    /**
     * Reads the requested layout width, which can be a negative MATCH_PARENT or WRAP_CONTENT
     * constant, and falls back to the measured width when there are no params. Setting it does
     * nothing until layout params exist; reassigning them requests a new layout.
     */
    var layoutWidth: Int
        get() = layoutParams?.width ?: width
        set(value) {
            val lp = layoutParams ?: return
            lp.width = value
            layoutParams = lp
        }

    /**
     * 添加一个导航项：轮廓/填充图标、标签与激活回调。
     */
    fun addItem(
        @IdRes id: Int,
        @DrawableRes outlineIconRes: Int,
        @DrawableRes filledIconRes: Int,
        label: String,
        onActivated: () -> Unit
    ) {
        // All fields are set before updateVisuals, so the first refresh sees both icon resources
        // and the current focus and activation state. The id is also stored as the tag.
        val itemView = NavRailItemView(this, context, label)
        itemView.id = id
        itemView.outlineIconRes = outlineIconRes
        itemView.filledIconRes = filledIconRes
        itemView.lastFilled = null
        itemView.updateVisuals(itemView.hasFocus(), itemView.isActivated)
        itemView.labelView.text = label
        itemView.onActivated = { onActivated() }
        itemView.tag = id
        itemsContainer.addView(itemView)
        Timber.i("[NavRailVisual] item added id=$id label=$label itemCount=${itemsContainer.childCount}")
    }

    /** item 的 view id，越界时为 -1。 */
    fun getItemIdAt(index: Int): Int = itemsContainer.getChildAt(index)?.id ?: -1

    /**
     * Detaches contentView from any current parent first, because addView throws if the child
     * already has a parent. Only one content view is kept.
     */
    fun setContentView(contentView: View) {
        contentContainer.removeAllViews()
        if (contentView.parent != null) {
            (contentView.parent as ViewGroup).removeView(contentView)
        }
        contentContainer.addView(contentView)
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setOnItemFocusChangeListener(listener: (Int, Boolean) -> Unit) {
        itemFocusListener = listener
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
