package com.garretec.tv.ui

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.foundation.layout.u1_2
import androidx.compose.ui.platform.b_2
import app.compose.runtime.e1_2
import app.compose.runtime.m_2
import app.compose.runtime.u_2
import app.compose.runtime.v_2
import app.state.e_2
import app.state.o_2
import app.state.p_2
import app.media5.MenuItemAdder
import app.ui.dispatch.SuspendTask
import app.detail.LongClickHandler
import app.detail.ServerButtonContent
import widgets.ServerState
import widgets.alphaPicker

class ServerButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : b_2(context, attrs) {

    /**
     * The public properties below only proxy these holders and keep no separate copies.
     */
    private val nameState = m_2.o("")
    private val addressState = m_2.o("")
    private val versionState = m_2.o<String?>(null)
    private val stateValue = m_2.o(ServerState.DEFAULT)
    private val focusedState = m_2.o(false)

    var name: String
        get() = nameState.value
        set(value) {
            nameState.value = value
        }

    var address: String
        get() = addressState.value
        set(value) {
            addressState.value = value
        }

    var version: String?
        get() = versionState.value
        set(value) {
            versionState.value = value
        }

    var state: ServerState
        get() = stateValue.value
        set(value) {
            stateValue.value = value
        }

    private var focused: Boolean
        get() = focusedState.value
        set(value) {
            focusedState.value = value
        }

    init {
        isFocusable = true
        // Focus stays on this view and never moves into its children, so onFocusChanged here sees
        // every focus gain and loss.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // defaultFocusHighlightEnabled exists only from API 26, hence the version guard. On older
        // releases the system highlight stays on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            defaultFocusHighlightEnabled = false
        }
    }

    // Hand-written composition of the server button content inside a restart group.
    override fun a(changed: Int, parentComposer: v_2) {
        val composer = parentComposer.s(1905266181)
        val dirty = (if (composer.O(this)) 4 else 2) or changed
        if (composer.G(dirty and 1, (dirty and 3) != 2)) {
            val empty = u_2.a
            var rememberedSource = composer.h()
            // Created only when the slot is empty, so later passes reuse the same instance. The
            // same applies to the focus object below.
            if (rememberedSource === empty) {
                rememberedSource = p_2()
                composer.I(rememberedSource)
            }
            val flowSource = rememberedSource as o_2
            var rememberedFocus = composer.h()
            if (rememberedFocus === empty) {
                rememberedFocus = e_2()
                composer.I(rememberedFocus)
            }
            val focusState = rememberedFocus as e_2
            val focusKey: Boolean = focused
            val selfChanged = (dirty and 0xe) == 4
            val effectChanged = composer.n(focusState) or selfChanged
            var effect = composer.h()
            // The task is rebuilt when focusState is reported changed or when the bit for this
            // view marks it changed. Otherwise the stored task is reused.
            if (effectChanged || effect === empty) {
                val task = SuspendTask(this, flowSource, focusState, null, 26)
                composer.I(task)
                effect = task
            }
            e1_2.d(composer, focusKey, effect as Function2<*, *, *>)
            val shape = l0.e_2.a(3)
            val modifier = u1_2.d(r1.s_2.a, 51)
            val statusContent = k1.f_2.e(1161416163, ServerButtonContent(this, 0, 0.toByte()), composer)
            val nameContent = k1.f_2.e(-1297708286, ServerButtonContent(this, 1, 0.toByte()), composer)
            val addressContent = k1.f_2.e(538134561, ServerButtonContent(this, 2, 0.toByte()), composer)
            val versionContent = k1.f_2.e(-1920989888, ServerButtonContent(this, 3, 0.toByte()), composer)
            var onClick = composer.h()
            if (onClick === empty) {
                // A no-op lambda is stored once, so every pass hands the same instance to
                // alphaPicker.
                onClick = {}
                composer.I(onClick)
            }
            alphaPicker(
                statusContent,
                nameContent,
                addressContent,
                versionContent,
                onClick as () -> Unit,
                modifier,
                flowSource,
                shape,
                composer,
                1797558,
            )
        } else {
            // When the change check fails, this branch runs and none of the content above is
            // rebuilt.
            composer.z()
        }
        val scope = composer.Z()
        if (scope != null) {
            // The scope keeps a callback that holds this view and the original changed flags.
            scope.d = ServerButtonContent(this, changed)
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Copying the focus state into focusedState is the only way the composed content learns
        // about focus changes.
        focused = gainFocus
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (super.onKeyUp(keyCode, event)) return true
        // Menu key release opens the long-click action, such as the menu from setPopupMenu, but
        // only when super did not consume the key.
        if (event.keyCode == KeyEvent.KEYCODE_MENU) return performLongClick()
        return false
    }

    fun setPopupMenu(init: MenuItemAdder.() -> Unit) {
        // Replaces any earlier long-click listener, so only the last menu set is kept.
        setOnLongClickListener(LongClickHandler(0, this, init))
    }

    companion object {

        @JvmStatic
        fun readFocused(view: ServerButtonView): Boolean {
            return view.focused
        }
    }
}
