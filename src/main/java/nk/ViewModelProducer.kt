package nk

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.filebrowser.FilesViewModel
import com.garretec.tv.ui.files.FilesFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

/**
 * A view-model lookup chosen by [kind], for a lazy property of [owner]. Kind 2 is the Files tab's
 * FilesViewModel: kept in the store of the owner that [storeOwner] yields (the fragment), created
 * through Koin with the fragment's creation extras and scope. Written from its caller
 * (FilesFragment.viewModelLazy); the former FrameHandler default did the same lookup.
 */
class ViewModelProducer(
    private val kind: Int,
    private val owner: Any,
    private val storeOwner: () -> Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        2 -> {
            val fragment: Fragment = owner as FilesFragment
            val store = (storeOwner() as ViewModelStoreOwner).viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            resolveViewModel(FilesViewModel::class, store, null, extras as MutableCreationExtras, null, fragment.getKoinScope(), null)
        }
        else -> throw IllegalStateException("ViewModelProducer: no lookup for kind $kind")
    }
}
