/*
 * Hosts a Compose server entry inside a classic focusable View for TV navigation. Name, address,
 * version, state and focus each sit in a Compose mutable state, so setting a property from View
 * code recomposes whatever content reads it. The View itself owns focus. onFocusChanged writes the
 * focus state, which keys a launched effect in Content, and the MENU key is turned into a long
 * click that runs the menu set through setPopupMenu.
 */
package com.garretec.tv.ui

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.foundation.layout.height
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.currentComposer
import app.media5.MenuItemAdder
import app.ui.dispatch.SuspendTask
import app.detail.LongClickHandler
import app.detail.ServerButtonContent
import widgets.ServerState
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.detail.AlphaPickerKt.alphaPicker

class ServerButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs) {

    /**
     * These defaults hold until the owner sets the properties; version may stay null.
     */
    private val nameState = mutableStateOf("")
    private val addressState = mutableStateOf("")
    private val versionState = mutableStateOf<String?>(null)
    private val stateValue = mutableStateOf(ServerState.DEFAULT)
    private val focusedState = mutableStateOf(false)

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

    /**
     * Written only from onFocusChanged. Content reads it as an effect key, and the companion
     * helpers read it too.
     */
    private var focused: Boolean
        get() = focusedState.value
        set(value) {
            focusedState.value = value
        }

    init {
        isFocusable = true
        // Children never take focus, so D-pad focus stays on this View and onFocusChanged alone
        // drives the focused flag.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This attribute exists only from API 26. Turning it off stops the system from drawing
            // its own highlight over the composed content.
            defaultFocusHighlightEnabled = false
        }
    }

    // Hand-written composition of the server button content inside a restart group.
    // The compiler adds no groups of its own here: the restart group below is the only one.
    @Composable @ExplicitGroupsComposable
    override fun Content() {
        val changed = 0
        val composer = currentComposer.startRestartGroup(1905266181)
        // changed is always 0 here, so dirty is 4 when the composer reports this View as changed
        // and 2 otherwise.
        val dirty = (if (composer.changed(this)) 4 else 2) or changed
        // Worked values: dirty 4 gives 4 and 3 = 0, which is not 2, so the body runs. Dirty 2
        // gives 2, so the composer may skip to the group end.
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val empty = Composer.Empty
            // rememberedValue returns Composer.Empty only on the first pass. Storing the new
            // object makes later recompositions reuse the same interaction source.
            var rememberedSource = composer.rememberedValue()
            if (rememberedSource === empty) {
                rememberedSource = MutableInteractionSource()
                composer.updateRememberedValue(rememberedSource)
            }
            val flowSource = rememberedSource as MutableInteractionSource
            var rememberedFocus = composer.rememberedValue()
            if (rememberedFocus === empty) {
                rememberedFocus = FocusInteraction.Focus()
                composer.updateRememberedValue(rememberedFocus)
            }
            val focusState = rememberedFocus as FocusInteraction.Focus
            val focusKey: Boolean = focused
            // True only for dirty 4 (4 and 0xe = 4). Dirty 2 gives 2, so the stored effect is kept
            // unless the focus object reports a change.
            val selfChanged = (dirty and 0xe) == 4
            val effectChanged = composer.changed(focusState) or selfChanged
            var effect = composer.rememberedValue()
            if (effectChanged || effect === empty) {
                val task = SuspendTask(this, flowSource, focusState, null, 26)
                composer.updateRememberedValue(task)
                effect = task
            }
            // Keyed on the focus flag, so the effect is cancelled and relaunched each time the
            // View gains or loses focus.
            LaunchedEffect(focusKey, effect as suspend CoroutineScope.() -> Unit)
            val shape = RoundedCornerShape(3)
            val modifier = Modifier.height(51.dp)
            val statusContent = rememberComposableLambda(1161416163, true, ServerButtonContent(this, 0, 0.toByte()))
            val nameContent = rememberComposableLambda(-1297708286, true, ServerButtonContent(this, 1, 0.toByte()))
            val addressContent = rememberComposableLambda(538134561, true, ServerButtonContent(this, 2, 0.toByte()))
            val versionContent = rememberComposableLambda(-1920989888, true, ServerButtonContent(this, 3, 0.toByte()))
            var onClick = composer.rememberedValue()
            // Remembered once, so the same no-op click lambda is passed on every recomposition.
            if (onClick === empty) {
                onClick = {}
                composer.updateRememberedValue(onClick)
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
            composer.skipToGroupEnd()
        }
        // A non-null scope means this group can recompose on its own, and updateScope registers
        // what runs then.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ServerButtonContent(this, changed) as (Composer, Int) -> Unit)
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        focused = gainFocus
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (super.onKeyUp(keyCode, event)) return true
        // MENU opens the popup menu through the long-click listener, but only after the superclass
        // leaves the event unhandled.
        if (event.keyCode == KeyEvent.KEYCODE_MENU) return performLongClick()
        return false
    }

    fun setPopupMenu(init: MenuItemAdder.() -> Unit) {
        // Replaces any long-click listener set earlier, passing the menu builder along as given.
        setOnLongClickListener(LongClickHandler(0, this, init))
    }

    companion object {

        @JvmStatic
        fun readFocused(view: ServerButtonView): Boolean {
            // Exposes the private focus flag to code outside the class.
            return view.focused
        }

        /** Whether the focus indication shows: the view holds focus (the focus effect reads it). */
        @JvmStatic
        fun shouldShowFocus(view: ServerButtonView): Boolean {
            return view.focused
        }
    }
}
