/*
 * Process-wide maps shared by every rotator, keyed "scope|model"; cooldowns holds cooldown end
 * times in milliseconds.
 */
package com.garretec.tv.data.scraper.ai;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CooldownStore {
    public static final ConcurrentHashMap cooldowns = new ConcurrentHashMap();
    public static final ConcurrentHashMap blockedUntil = new ConcurrentHashMap();
}
