@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

/*
 * Packs many unrelated zero-argument lambdas into one class. The integer i picks a branch of d(),
 * and z holds the single captured object, which each branch casts to the type it expects. d() runs
 * only the chosen branch and returns its result. If z does not match the type that branch expects,
 * the cast throws ClassCastException. Every i outside 0 to 28 falls into the final branch, so an
 * unknown index is treated as an AddEmbyActivity.
 */
package androidx.work.impl.constraints

import com.garretec.tv.ui.AsyncImageView
import com.garretec.tv.ui.browsing.AddEmbyActivity
import com.garretec.tv.ui.player.photo.PhotoPlayerFragment
import com.garretec.tv.ui.startup.fragment.SelectServerFragment
import com.garretec.tv.ui.startup.fragment.ServerAddFragment
import com.garretec.tv.ui.startup.fragment.UserLoginCredentialsFragment
import com.garretec.tv.ui.startup.fragment.UserLoginQuickConnectFragment
import java.util.ArrayList
import java.util.Arrays
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * i is fixed at construction and selects the branch; z is the only input any branch reads.
 */
class k(
  @JvmField val i: Int,
  @JvmField val z: Any?
) : () -> Any? {

  override fun invoke(): Any? = when (i) {
    // Branch 0 only allocates an all-null d_2 array whose length matches the number of flows; it
    // never reads the flows themselves.
    0 -> run {
      val flows = z as Array<kotlinx.coroutines.flow.Flow<*>>
      arrayOfNulls<ConstraintsState>(flows.size)
    }
    12 -> run {
      // Branch 12 looks up an o7.m_2 instance with no qualifier or parameters. A wv.b_2 component
      // supplies its own c(); any other component goes through getKoin().c.d.
      val component = z as AsyncImageView
      val scope = if (component is org.koin.core.component.KoinScopeComponent) {
        val jw = component.scope
        val clazz = coil3.ImageLoader::class
        jw.get<Any?>(clazz, null, null)
      } else {
        val jw = component.getKoin()
        val scope2 = jw.scopeRegistry.rootScope
        val clazz = coil3.ImageLoader::class
        scope2.get<Any?>(clazz, null, null)
      }
      scope
    }
    // Branches 15, 17 and 18 return c0() of their fragment, while branches 16 and 22 return the
    // fragment itself.
    15 -> run {
      (z as SelectServerFragment).c0()
    }
    16 -> run {
      z as ServerAddFragment
    }
    17 -> run {
      (z as UserLoginCredentialsFragment).c0()
    }
    18 -> run {
      (z as UserLoginQuickConnectFragment).c0()
    }
    22 -> run {
      z as PhotoPlayerFragment
    }
    else -> run {
      // Builds the result through n_2.L for oe.g_2. The owner and extras producers come from the
      // activity's i() and g(), the default producer from to.b_2.A, and the other two slots are
      // null.
      val activity = z as AddEmbyActivity
      val cls = app.task.BrowseViewModel::class
      val ownerProducer = activity.viewModelStore
      val extrasProducer = activity.defaultViewModelCreationExtras
      val defaultProducer = org.koin.android.ext.android.getKoinScope(activity)
      org.koin.viewmodel.resolveViewModel(cls, ownerProducer, null, extrasProducer, null, defaultProducer, null)
    }
  }
}
