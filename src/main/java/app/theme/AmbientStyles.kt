package app.theme

import ce.BackgroundStyle

/**
 * The ambient background style shown while the appearance settings preview one (null: the saved
 * preference applies), and the views that redraw when it changes (AmbientLightView, the
 * navigation rail's capsule).
 */
object AmbientStyles {
    @JvmStatic
    var previewStyle: BackgroundStyle? = null
        private set

    @JvmField
    val listeners: MutableSet<() -> Any?> = LinkedHashSet()

    /** Sets the previewed style (null ends the preview) and tells every listener. */
    @JvmStatic
    fun reset(style: BackgroundStyle?) {
        previewStyle = style
        for (listener in listeners.toList()) {
            listener()
        }
    }
}
