package app.toggles

/**
 * What a toggle button switches (app.player2.ItemActionCallback kind 13: true enables, false
 * disables); the carousel's auto-scroll (app.carousel.CarouselViewModel) is one. Written from that caller.
 */
interface ToggleHandler {
    fun enable()
    fun disable()
}
