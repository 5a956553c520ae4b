/*
 * Submits text prefetch work to an executor taken from a composition local, but only for text
 * lengths judged worth running in parallel. launchOnExecutor reads executorLocal from the composer
 * and checks the length with isParallelEligible. It then reuses the remembered TextPrefetchTask
 * unless any input changed, and runs it on the executor. multiCoreAvailable caches the processor
 * check across calls.
 */
package app.tasks2;

import android.os.Build;

import androidx.compose.ui.platform.c2_2;

import app.compose.runtime.a5_2;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThreadUtils {
    /**
     * Null until the first eligible length is checked. It then holds whether at least four
     * processors were reported.
     */
    public static Boolean multiCoreAvailable;
    public static final a5_2 executorLocal;

    static {
        lv.o_2 defaultFactory = new lv.o_2(13);
        executorLocal = new a5_2(defaultFactory);
    }

    public static final void launchOnExecutor(b3.g_2 text, b3.v0_2 style, e3.n_2 resolver, List placeholders, b1.v_2 composer, int flags) {
        Executor executor = (Executor)composer.d(executorLocal);
        if (executor != null && ThreadUtils.isParallelEligible(text.z.length())) {
            composer.P(-518761746);
            s3.p_2 layoutDirection = (s3.p_2)composer.d(c2_2.n);
            s3.c_2 density = (s3.c_2)composer.d(c2_2.h);
            // Style counts as changed when flags & 0x30 is 32, and is compared with O only when
            // this value exceeds 32. For example, flags 0x20 marks style changed without a
            // comparison. Text follows the same rule with the 6 and 0xE masks.
            int styleBits = (flags & 0x70) ^ 0x30;
            boolean fallback = false;
            try {
                boolean changed = (styleBits > 32 && composer.O(style) || (flags & 0x30) == 32) | composer.k(layoutDirection.ordinal()) | composer.n(placeholders)
                        | (((flags & 0xE) ^ 6) > 4 && composer.O(text) || (flags & 6) == 4 ? true : fallback) | composer.O(density) | composer.n(resolver);
                Object task = composer.h();
                // A new task replaces the remembered one when any of style, layout direction,
                // placeholders, text, density or resolver changed, or when nothing was remembered
                // yet.
                if (changed || task == b1.u_2.a) {
                    TextPrefetchTask newTask = new TextPrefetchTask(style, layoutDirection, placeholders, text, density, resolver);
                    composer.I(newTask);
                    task = newTask;
                }
                executor.execute((Runnable)task);
            }
            catch (RejectedExecutionException rejectedExecutionException) {
                // A rejected task is simply skipped.
            }
            // Runs after the try so that each path pairs its P call with an H call, even when
            // execute is rejected.
            composer.H();
            return;
        }
        composer.P(-523310345);
        composer.H();
    }

    public static final boolean isParallelEligible(int length) {
        // Requires API 28 or higher and a length from 8 to 999. For example, length 500 on API 30
        // with 8 processors passes, while length 1000 or length 7 never does.
        if (Build.VERSION.SDK_INT >= 28 && length >= 8 && length < 1000) {
            if (ThreadUtils.multiCoreAvailable == null) {
                ThreadUtils.multiCoreAvailable = Runtime.getRuntime().availableProcessors() >= 4;
            }
            Boolean available = ThreadUtils.multiCoreAvailable;
            Intrinsics.checkNotNull(available);
            if (available) {
                return true;
            }
        }
        return false;
    }
}
