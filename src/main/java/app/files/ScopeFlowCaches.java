/*
 * Builds two static objects once at class load, each from a FunctionDispatcher with its own
 * selector, 12 or 13, and its own fixed integer.
 */
package app.files;

import app.viewmodel.FunctionDispatcher;

/** @noinspection unused*/
public abstract class ScopeFlowCaches
{
    public static final k1.e_2 stateCache;

    public static final k1.e_2 pendingCache;

    static
    {
        FunctionDispatcher stateContent = new FunctionDispatcher(12);
        stateCache = new k1.e_2(stateContent, false, -1984353826);

        FunctionDispatcher pendingContent = new FunctionDispatcher(13);
        pendingCache = new k1.e_2(pendingContent, false, -308401162);
    }
}
