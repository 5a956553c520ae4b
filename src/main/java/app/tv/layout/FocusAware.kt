package app.tv.layout

/**
 * A card presenter that tells its row the width of its cards and the gap it adds beside each one,
 * both in dp. The row's presenter reads them to keep a focused, scaled card clear of its
 * neighbours. A presenter that adds no gap keeps the default of 0.
 */
interface FocusAware {
    val cardWidth: Int

    val cardSpacing: Int
        get() = 0
}
