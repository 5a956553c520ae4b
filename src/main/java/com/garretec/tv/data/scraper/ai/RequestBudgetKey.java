package com.garretec.tv.data.scraper.ai;

/**
 * Empty marker type; context lookups match only the shared RequestBudget.KEY instance, by
 * identity.
 */
public final class RequestBudgetKey implements gj.j_2.b_2 {
}
