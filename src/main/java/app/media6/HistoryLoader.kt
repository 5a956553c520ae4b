package app.media6

import zm.u0_2

interface HistoryLoader {
    /**
     * Loads one page of history for key, starting at offset.
     */
    fun loadPage(offset: Int, key: String): u0_2

}
