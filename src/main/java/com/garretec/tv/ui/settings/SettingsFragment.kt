package com.garretec.tv.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import app.settings.SettingsScreenKt
import androidx.fragment.app.Fragment
import app.settings3.FocusHandoffListener
import app.compose.pipeline.ContentLambda
import app.tasks.Cancellable
import com.garretec.tv.R
import timber.log.Timber

/**
 * Back presses checked through isCancelled are forwarded to the handler published by the Compose
 * screen.
 */
class SettingsFragment : Fragment(), Cancellable {

    @JvmField var primaryHandler: Function1<*, *>? = null
    @JvmField var backKeyHandler: ((String) -> Boolean)? = null
    @JvmField var restoreFontAppearance = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // False on first creation; restored only when a saved bundle holds the flag.
        restoreFontAppearance = savedInstanceState?.getBoolean("restore_font_appearance") == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Null when the activity does not implement FocusHandoffListener.
        val focusHost = activity as? FocusHandoffListener
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        val composeView = view.findViewById<ComposeView>(R.id.compose_view)
        composeView.apply {
            isFocusable = true
            // The wrapper takes the focus only when its Compose content has nothing focusable, so a
            // D-pad move from the rail enters the settings panel instead of stopping on the wrapper.
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            // Focusable for D-pad navigation, but not when in touch mode.
            isFocusableInTouchMode = false
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The settings screen: the app theme around the settings host, which publishes
                // its content and back-key handlers into primaryHandler and backKeyHandler.
                @Suppress("UNCHECKED_CAST")
                (ContentLambda(focusHost, this@SettingsFragment, composeView, 9) as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
            }
        }
        return view
    }

    override fun onDestroyView() {
        primaryHandler = null
        backKeyHandler = null
        super.onDestroyView()
    }

    /**
     * Applies a newly chosen interface font: the activity is made again so every view takes the
     * font, and the flag saved with the state brings the settings back to the appearance choice.
     */
    fun reloadInterfaceFont() {
        restoreFontAppearance = true
        requireActivity().recreate()
    }

    /**
     * Written from its callers (settings/ui2/PelroBexPilotLayout, under the settings NavHost, whose "/" route draws
     * only a filler): the root list (SettingsScreen, which enables its items only at the root) stays drawn beside the
     * routes' panels. At the root the panel focus handoff enters it through focusRequester; elsewhere entry is refused.
     */
    @Composable
    fun renderContent(isRoot: Boolean, focusRequester: FocusRequester) {
        Box(Modifier.fillMaxSize().focusProperties { onEnter = { if (!isRoot) cancelFocusChange() } }.focusRequester(focusRequester).focusGroup()) {
            SettingsScreenKt.SettingsScreen(0, currentComposer)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("restore_font_appearance", restoreFontAppearance)
    }

    override fun isCancelled(): Boolean {
        // Returns false when no handler is registered, such as before the view exists or after it
        // is destroyed.
        val handled = backKeyHandler?.invoke("activity_back_key") ?: false
        Timber.i(
            "[PelroBexPilot][L1] fragment route back result=$handled hasHandler=${backKeyHandler != null}"
        )
        return handled
    }
}
