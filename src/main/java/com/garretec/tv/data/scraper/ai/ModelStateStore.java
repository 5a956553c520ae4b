/*
 * Two static concurrent maps from string keys to Long values, shared by all code in the process.
 */
package com.garretec.tv.data.scraper.ai;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ModelStateStore {
    public static final ConcurrentHashMap<String, Long> cooldowns = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Long> disabledModels = new ConcurrentHashMap<>();
}
