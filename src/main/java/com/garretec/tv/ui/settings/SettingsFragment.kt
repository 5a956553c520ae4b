package com.garretec.tv.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.s3_2
import androidx.fragment.app.Fragment
import app.settings3.FocusHandoffListener
import app.tasks.Cancellable
import com.garretec.tv.R
import timber.log.Timber

/**
 * Back presses checked through isCancelled are forwarded to the handler published by the Compose
 * screen.
 */
class SettingsFragment : Fragment(), Cancellable {

    private var contentCallback: Function1<*, *>? = null
    private var backKeyHandler: ((String) -> Boolean)? = null
    private var restoreFontAppearance = false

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
            // Focusable for D-pad navigation, but not when in touch mode.
            isFocusableInTouchMode = false
            setViewCompositionStrategy(s3_2)
            setContent {
                SettingsScreen(
                    focusHost = focusHost,
                    composeView = composeView,
                    onContentLambdaChanged = { contentCallback = it; null },
                    onBackKeyLambdaChanged = { backKeyHandler = it; null }
                )
            }
        }
        return view
    }

    override fun onDestroyView() {
        contentCallback = null
        backKeyHandler = null
        super.onDestroyView()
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
