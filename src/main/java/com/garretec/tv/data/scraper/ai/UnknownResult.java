/*
 * A stateless ScrapeResult that offers one shared INSTANCE instead of new allocations.
 */
package com.garretec.tv.data.scraper.ai;

public final class UnknownResult implements ScrapeResult {
    public final static UnknownResult INSTANCE = new UnknownResult();
}
