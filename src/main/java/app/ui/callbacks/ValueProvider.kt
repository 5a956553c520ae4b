package app.ui.callbacks

import androidx.lifecycle.ViewModelStore
import com.garretec.tv.ui.AsyncImageView
import com.garretec.tv.ui.browsing.AddEmbyActivity
import com.garretec.tv.ui.player.photo.PhotoPlayerFragment
import com.garretec.tv.ui.startup.fragment.SelectServerFragment
import com.garretec.tv.ui.startup.fragment.ServerAddFragment
import com.garretec.tv.ui.startup.fragment.UserLoginCredentialsFragment
import com.garretec.tv.ui.startup.fragment.UserLoginQuickConnectFragment
import coil3.ImageLoader
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinScopeComponent
import app.task.BrowseViewModel

/** Zero-argument function whose result is chosen by [kind] and computed from [source]. */
class ValueProvider(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
) : Function0<Any?> {

  /**
   * Each kind expects a matching source type, and a mismatch throws ClassCastException. Any kind
   * not listed falls to the last branch, so its source must be an AddEmbyActivity.
   */
  override fun invoke(): Any? =
      when (kind) {
        12 -> (source as AsyncImageView).run {
          // The component's own c() is used when available, otherwise the global getKoin().
          if (this is KoinScopeComponent) {
            this.scope.get<ImageLoader>(ImageLoader::class, null, null)
          } else {
            getKoin().scopeRegistry.rootScope.get<ImageLoader>(ImageLoader::class, null, null)
          }
        }

        15 -> (source as SelectServerFragment).requireActivity()

        16 -> (source as ServerAddFragment)

        17 -> (source as UserLoginCredentialsFragment).requireActivity()

        18 -> (source as UserLoginQuickConnectFragment).requireActivity()

        22 -> (source as PhotoPlayerFragment)

        27 -> (source as List<*>)

        else -> {
          val activity: androidx.activity.ComponentActivity = source as AddEmbyActivity
          val viewModelStore: ViewModelStore = activity.viewModelStore
          val extras = activity.defaultViewModelCreationExtras
          val scope = activity.getKoinScope()
          org.koin.viewmodel.resolveViewModel(BrowseViewModel::class, viewModelStore, null, extras, null, scope, null)
        }

      }

}
