package app.home2

/**
 * Collects the hero state while the view lives and asks for the image of each pending hero key
 * (HomeFragment launches this in the view lifecycle scope and keeps its job).
 */
suspend fun HeroImageController.bind() {
    model.heroFlow.collect { state -> requestImage(state) }
}
