/*
 * Gives every Application.ActivityLifecycleCallbacks method an empty default body, so an
 * implementer overrides only the callbacks it needs. Because it is an interface, a class can
 * implement it alongside other types.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 为 Activity 生命周期回调提供空的默认实现。
 */
interface LifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    /**
     * Unlike onActivityCreated, this callback receives a non-null Bundle.
     */
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}
