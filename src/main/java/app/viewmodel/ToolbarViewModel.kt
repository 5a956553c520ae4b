package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the main toolbar, scoped to the hosting activity: [flag] turns true when the
 * toolbar's settings button is pressed (`app.module.FlagSetterAction` mode 0) and false again
 * through the other mode. Written from its callers (the class was missing).
 */
class ToolbarViewModel : ViewModel() {
    @JvmField
    val flag = MutableStateFlow(false)
}
