package app.scrape

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Set in a scrape's coroutine context; the scraper checks [cancelled] before it starts an AI request. */
class ScrapeCancellation : AbstractCoroutineContextElement(ScrapeCancellation) {
    @Volatile
    var cancelled: Boolean = false

    companion object Key : CoroutineContext.Key<ScrapeCancellation>
}

/** Options of one scrape, carried in its coroutine context: [skipAiFallback] leaves out the AI step. */
class ScrapeOptions(val skipAiFallback: Boolean) : AbstractCoroutineContextElement(ScrapeOptions) {
    companion object Key : CoroutineContext.Key<ScrapeOptions>
}
