/*
 * Picks which AI model to call next and adjusts that choice from request outcomes. Selection drops
 * excluded models and models whose cooldown has not ended, then draws at random in proportion to
 * success rate times weight from per-model ModelStat entries. Successes raise the weight; failures
 * are classified by HTTP status or error text and lower or zero the weight while setting a
 * cooldown. Cooldowns live in the shared CooldownStore under the scope prefix, so rotators with
 * the same scope share them, while stats stay per instance. Timeouts during cancellation count as
 * failures, and reset clears both for this scope.
 */
package com.garretec.tv.data.scraper.ai;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;


public final class SmartModelRotator {
    public static final List DEFAULT_MODELS = kotlin.collections.CollectionsKt.listOf(new String[]{"glm-4-flash-250414", "THUDM/GLM-4-9B-0414", "hunyuan-lite", "Qwen/Qwen3-8B"});
    public static final List HUNYUAN_ONLY = kotlin.collections.CollectionsKt.listOf("hunyuan-lite");
    public static final List GLM_FLASH_ONLY = kotlin.collections.CollectionsKt.listOf("glm-4-flash-250414");
    public static final List GLM_AND_QWEN = kotlin.collections.CollectionsKt.listOf(new String[]{"THUDM/GLM-4-9B-0414", "Qwen/Qwen3-8B"});
    public static final List QWEN_AND_DEEPSEEK = kotlin.collections.CollectionsKt.listOf(new String[]{"Qwen/Qwen3-8B", "deepseek-ai/DeepSeek-R1-0528-Qwen3-8B"});
    public final kotlin.random.Random random;
    /**
     * Prefix of every cooldown key; rotators built with the same non-null scope share cooldowns.
     */
    public final String scope;
    /**
     * Per-instance stats keyed by model id, filled lazily by recordSuccess and recordFailure.
     */
    public final ConcurrentHashMap modelStats;
    /**
     * When false, selectModel returns null at once; reset sets it back to true.
     */
    public boolean enabled = true;
    public final List models;

    public SmartModelRotator(List list, String str) {
        this.models = list;
        // A null scope becomes "instance@" plus the identity hash, so such a rotator normally has
        // cooldown keys of its own.
        this.scope = str == null ? "instance@" + System.identityHashCode(this) : str;
        this.random = kotlin.random.Random.Default;
        this.modelStats = new ConcurrentHashMap();
    }

    /**
     * Kotlin default-argument bridge: bit 2 of i replaces the exclusion set with an empty set.
     * Returns null when disabled, when all models are excluded or when all remaining models are
     * cooling down.
     */
    public static String selectModel$default(SmartModelRotator smartModelRotator, Set set, int i) {
        // One timestamp is used for every cooldown check, so all models are judged at the same
        // instant.
        long currentTimeMillis = System.currentTimeMillis();
        if ((i & 2) != 0) {
            set = kotlin.collections.SetsKt.emptySet();
        }
        if (!smartModelRotator.enabled) {
            return null;
        }
        Iterable iterable = smartModelRotator.models;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (!set.contains((String) obj)) {
                arrayList.add(obj);
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            // An end time equal to now counts as available; a model without an entry reads 0 and
            // is always available.
            if (smartModelRotator.getCooldownUntil((String) obj2) <= currentTimeMillis) {
                arrayList2.add(obj2);
            }
        }
        if (arrayList2.isEmpty()) {
            // Every candidate is cooling down: report the shortest remaining wait.
            Iterator it = arrayList.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            long cooldownUntil = smartModelRotator.getCooldownUntil((String) it.next());
            if (cooldownUntil < currentTimeMillis) {
                cooldownUntil = currentTimeMillis;
            }
            long cooldownUntil2 = cooldownUntil;
            while (it.hasNext()) {
                long cooldownUntil3 = smartModelRotator.getCooldownUntil((String) it.next());
                if (cooldownUntil3 < currentTimeMillis) {
                    cooldownUntil3 = currentTimeMillis;
                }
                if (cooldownUntil2 > cooldownUntil3) {
                    cooldownUntil2 = cooldownUntil3;
                }
            }
            // With now at 1000 and end times 1500 and 4000, the shortest end is 1500 and the log
            // shows 500ms.
            cooldownUntil2 -= currentTimeMillis;
            String str = smartModelRotator.scope;
            StringBuilder sb = new StringBuilder("[AI_SCRAPE] SmartModelRotator candidate models in cooldown, unavailable for ");
            sb.append(cooldownUntil2);
            sb.append("ms scope=");
            sb.append(str);
            timber.log.Timber.Forest.w(sb.toString());
            return null;
        }
        // Weight each available model by its success rate times its current weight.
        ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            // A model with no recorded outcomes gets a fresh ModelStat, so its rate is 1.0 and its
            // weight is ModelStat's starting weight.
            ModelStat modelStat = (ModelStat) smartModelRotator.modelStats.get((String) it2.next());
            if (modelStat == null) {
                modelStat = new ModelStat();
            }
            // All recorded outcomes are used. For example, 3 successes and 1
            // failure give a rate of 0.75, and with weight 0.8 that gives 0.6.
            int sampleSize = modelStat.successCount + modelStat.failureCount;
            double successRate = sampleSize > 0 ? (double) modelStat.successCount / sampleSize : 1.0d;
            // The 0.1 floor lets a model whose weight was set to 0 be drawn again once its
            // cooldown ends.
            arrayList3.add(Double.valueOf(Math.max(0.1d, successRate * modelStat.weight)));
        }
        Iterator it3 = arrayList3.iterator();
        double d = 0.0d;
        while (it3.hasNext()) {
            d += ((Number) it3.next()).doubleValue();
        }
        if (d <= 0.0d) {
            return (String) arrayList2.get(0);
        }
        // Roulette-wheel pick proportional to the weights.
        double nextDouble = kotlin.random.Random.Default.nextDouble() * d;
        int size = arrayList3.size();
        int i2 = 0;
        while (true) {
            if (i2 < size) {
                nextDouble -= ((Number) arrayList3.get(i2)).doubleValue();
                if (nextDouble <= 0.0d) {
                    break;
                }
                i2++;
            } else {
                // If rounding leaves a small positive remainder after the last weight, the last
                // model is taken.
                i2 = kotlin.collections.CollectionsKt.getLastIndex(arrayList3);
                break;
            }
        }
        return (String) arrayList2.get(i2);
    }

    /**
     * Takes an absolute end time in milliseconds; merge keeps the later of the stored and new end,
     * so a short cooldown never cuts a longer one.
     */
    public final void addCooldown(long j, String str) {
        CooldownStore.cooldowns.merge(cooldownKey(str), Long.valueOf(j), (a, b) -> Math.max((Long) a, (Long) b));
    }

    /**
     * Returns 0 when the model has no cooldown entry under this scope.
     */
    public final long getCooldownUntil(String str) {
        ConcurrentHashMap concurrentHashMap = CooldownStore.cooldowns;
        Long l = (Long) CooldownStore.cooldowns.get(cooldownKey(str));
        return l != null ? l.longValue() : 0L;
    }

    /**
     * Default-argument bridge: bit 4 of i drops the status code to null; the failure is stamped
     * with the current time.
     */
    public static void reportError$default(SmartModelRotator smartModelRotator, String str, String str2, Integer num, int i) {
        if ((i & 4) != 0) {
            num = null;
        }
        smartModelRotator.recordFailure(str, str2, num, System.currentTimeMillis());
    }

    /**
     * Classifies the failure of model str at time j. Status is checked first: 401 and 403 give
     * AUTH_ERROR, 400 INVALID_REQUEST, 402 PAYMENT_REQUIRED, 429 RATE_LIMIT and 500 or above
     * SERVER_ERROR. Otherwise the text str2 is searched case-insensitively for "timeout", "json"
     * and "empty", in that order, with NETWORK_ERROR as fallback. For example, 404 with "Read
     * timeout" gives TIMEOUT.
     */
    public final void recordFailure(String str, String str2, Integer num, long j) {
        AiErrorKind englishTitlesState = (num != null && num.intValue() == 401) ? AiErrorKind.AUTH_ERROR : (num != null && num.intValue() == 403) ? AiErrorKind.AUTH_ERROR : (num != null && num.intValue() == 400) ? AiErrorKind.INVALID_REQUEST : (num != null && num.intValue() == 402) ? AiErrorKind.PAYMENT_REQUIRED : (num != null && num.intValue() == 429) ? AiErrorKind.RATE_LIMIT : (num == null || num.intValue() < 500) ? kotlin.text.StringsKt.contains(str2, "timeout", true) ? AiErrorKind.TIMEOUT : kotlin.text.StringsKt.contains(str2, "json", true) ? AiErrorKind.JSON_PARSE_ERROR : kotlin.text.StringsKt.contains(str2, "empty", true) ? AiErrorKind.EMPTY_RESPONSE : AiErrorKind.NETWORK_ERROR : AiErrorKind.SERVER_ERROR;
        long j2 = englishTitlesState.cooldownMs;
        int ordinal = englishTitlesState.ordinal();
        ConcurrentHashMap concurrentHashMap = this.modelStats;
        // Printed as the status when no HTTP code was given.
        String str3 = "null";
        // Ordinals 0 and 1 get a fixed 1,800,000 ms (30 minute) cooldown and weight 0, ignoring
        // the kind's own cooldownMs.
        if (ordinal == 0) {
            addCooldown(1800000 + j, str);
            Object obj = concurrentHashMap.get(str);
            Object obj2 = obj;
            // Get-or-create through putIfAbsent, so concurrent callers end up updating the same
            // ModelStat, whichever thread inserted it.
            if (obj == null) {
                ModelStat modelStat = new ModelStat();
                Object putIfAbsent = concurrentHashMap.putIfAbsent(str, modelStat);
                obj2 = modelStat;
                if (putIfAbsent != null) {
                    obj2 = putIfAbsent;
                }
            }
            // Locking the stat keeps concurrent count and weight updates from being lost.
            synchronized (obj2) {
                ((ModelStat) obj2).failureCount++;
                ((ModelStat) obj2).weight = 0.0d;
            }
            String name = englishTitlesState.name();
            if (num != null) {
                String code = num.toString();
                if (code != null) {
                    str3 = code;
                }
            }
            timber.log.Timber.Forest.w("[AI_SCRAPE] SmartModelRotator disabled model=%s errorType=%s http=%s (model disabled, service continues)", str, name, str3);
        } else if (ordinal == 1) {
            addCooldown(1800000 + j, str);
            Object obj3 = concurrentHashMap.get(str);
            Object obj4 = obj3;
            if (obj3 == null) {
                ModelStat modelStat2 = new ModelStat();
                Object putIfAbsent2 = concurrentHashMap.putIfAbsent(str, modelStat2);
                obj4 = modelStat2;
                if (putIfAbsent2 != null) {
                    obj4 = putIfAbsent2;
                }
            }
            synchronized (obj4) {
                ((ModelStat) obj4).failureCount++;
                ((ModelStat) obj4).weight = 0.0d;
            }
            String name2 = englishTitlesState.name();
            if (num != null) {
                String code2 = num.toString();
                if (code2 != null) {
                    str3 = code2;
                }
            }
            timber.log.Timber.Forest.w("[AI_SCRAPE] SmartModelRotator disabled model=%s errorType=%s http=%s (model disabled, service continues)", str, name2, str3);
        } else if (ordinal != 2) {
            // Other kinds cool down for their own cooldownMs and lose 0.1 of weight, never going
            // below 0.1; for example 0.5 becomes 0.4.
            addCooldown(j + j2, str);
            Object obj5 = concurrentHashMap.get(str);
            Object obj6 = obj5;
            if (obj5 == null) {
                ModelStat modelStat3 = new ModelStat();
                Object putIfAbsent3 = concurrentHashMap.putIfAbsent(str, modelStat3);
                obj6 = modelStat3;
                if (putIfAbsent3 != null) {
                    obj6 = putIfAbsent3;
                }
            }
            synchronized (obj6) {
                ((ModelStat) obj6).failureCount++;
                ((ModelStat) obj6).lastUsedMs = j;
                ((ModelStat) obj6).weight = Math.max(0.1d, ((ModelStat) obj6).weight - 0.1d);
            }
            String name3 = englishTitlesState.name();
            if (num != null) {
                String code3 = num.toString();
                if (code3 != null) {
                    str3 = code3;
                }
            }
            timber.log.Timber.Forest.w("[AI_SCRAPE] SmartModelRotator cooldown model=%s errorType=%s http=%s cooldownMs=%d", str, name3, str3, Long.valueOf(j2));
        } else {
            // Payment required affects the whole account, so every model cools down.
            Iterator it = this.models.iterator();
            while (it.hasNext()) {
                addCooldown(j2 + j, (String) it.next());
            }
            addCooldown(j2 + j, str);
            timber.log.Timber.Forest.w("[AI_SCRAPE] account request rejected http=402; all models cooling down for %dms scope=%s", Long.valueOf(j2), this.scope);
        }
    }

    /**
     * For scope "tv" and model "hunyuan-lite" the key is "tv|hunyuan-lite".
     */
    public final String cooldownKey(String str) {
        return this.scope + "|" + str;
    }

    /**
     * Clears only the blockedUntil entry; any cooldown already set in cooldowns stays until it
     * expires. The weight rises by 0.1 up to 1.0, so 0.4 becomes 0.5.
     */
    public final void recordSuccess(String str) {
        CooldownStore.blockedUntil.remove(cooldownKey(str));
        ConcurrentHashMap concurrentHashMap = this.modelStats;
        Object obj = concurrentHashMap.get(str);
        Object obj2 = obj;
        if (obj == null) {
            ModelStat modelStat = new ModelStat();
            Object putIfAbsent = concurrentHashMap.putIfAbsent(str, modelStat);
            obj2 = modelStat;
            if (putIfAbsent != null) {
                obj2 = putIfAbsent;
            }
        }
        synchronized (obj2) {
            ((ModelStat) obj2).successCount++;
            ((ModelStat) obj2).lastUsedMs = System.currentTimeMillis();
            ((ModelStat) obj2).weight = Math.min(1.0d, ((ModelStat) obj2).weight + 0.1d);
        }
        // The log reads the stat after leaving the lock, so its values can include a concurrent
        // update.
        String str2 = "[AI_SCRAPE] Model " + str + " success: totalSuccess=" + ((ModelStat) obj2).successCount + ", weight=" + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(((ModelStat) obj2).weight)}, 1));
        timber.log.Timber.Forest.d(str2);
    }

    /**
     * Removes keys only for models in the list, so a cooldown set by the 402 branch for a model
     * outside it remains.
     */
    public final void reset() {
        for (String str : (List<String>) this.models) {
            CooldownStore.cooldowns.remove(cooldownKey(str));
            CooldownStore.blockedUntil.remove(cooldownKey(str));
        }
        this.modelStats.clear();
        this.enabled = true;
        timber.log.Timber.Forest.i("[AI_SCRAPE] SmartModelRotator reset, service re-enabled scope=" + this.scope);
    }

    /**
     * Returns the earliest end time raised to now, so it equals now whenever any model is free;
     * with now 1000 and ends 0 and 5000 it returns 1000.
     */
    public static Long getEarliestCooldownEnd(SmartModelRotator smartModelRotator) {
        long currentTimeMillis = System.currentTimeMillis();
        List list = smartModelRotator.models;
        if (list.isEmpty()) {
            return null;
        }
        Iterator it = list.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        Long l = Long.valueOf(Math.max(smartModelRotator.getCooldownUntil((String) it.next()), currentTimeMillis));
        while (it.hasNext()) {
            Long valueOf2 = Long.valueOf(Math.max(smartModelRotator.getCooldownUntil((String) it.next()), currentTimeMillis));
            if (l.compareTo(valueOf2) > 0) {
                l = valueOf2;
            }
        }
        return l;
    }

    /** Whether the rotator still hands out models; reset() turns it back on. */
    public final boolean isEnabled() {
        return this.enabled;
    }

    /** The model to try next, or null when every model is cooling down. */
    public final String selectModel() {
        // Bit 2 makes the bridge ignore the null set and exclude nothing.
        return selectModel$default(this, null, 2);
    }

    /** When the first model comes out of its cooldown, or null without models. */
    public final Long earliestCooldownEnd() {
        return getEarliestCooldownEnd(this);
    }

    /** Books a failed request of the model now; the code is the HTTP status, if any. */
    public final void reportError(String model, String errorType, Integer code) {
        recordFailure(model, errorType, code, System.currentTimeMillis());
    }

    public final void handleCancellation(String model, CancellationException cancellationException) {
        handleCancellation(this, model, cancellationException);
    }

    /**
     * Only a TimeoutCancellationException is booked, as status-less text "timeout", which
     * classifies as TIMEOUT; other cancellations leave the model's stats and cooldown unchanged.
     */
    public static void handleCancellation(SmartModelRotator smartModelRotator, String str, CancellationException cancellationException) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cancellationException instanceof kotlinx.coroutines.TimeoutCancellationException) {
            smartModelRotator.recordFailure(str, "timeout", null, currentTimeMillis);
        }
    }
}
