/*
 * An item action contract for media items: open an item, dispatch one by id with an optional start
 * position, or show a dialog for it.
 */
package app.media5

import android.content.Context
import app.ui.dispatch.TypefaceCompatBase
import java.util.UUID
import org.jellyfin.sdk.model.api.BaseItemDto

interface ItemActionHandler {

    fun openItem(
        context: Context,
        item: BaseItemDto,
    )

    /**
     * The default body delegates with a null start position, so implementers only need to write
     * dispatchItemWithPosition.
     */
    fun dispatchItem(
        id: UUID,
        restrictToAudio: Boolean,
        context: Context,
    ) = dispatchItemWithPosition(
        id,
        restrictToAudio,
        null,
        context
    )

    /**
     * A null startPositionMs is what dispatchItem passes.
     */
    fun dispatchItemWithPosition(
        itemId: UUID,
        restrictToAudio: Boolean,
        startPositionMs: Long?,
        context: Context,
    )

    /**
     * onDismiss is typed as TypefaceCompatBase.
     */
    fun showItemDialog(
        context: Context,
        item: BaseItemDto,
        restrictToAudio: Boolean,
        isNavigable: Boolean,
        onDismiss: TypefaceCompatBase,
    )
}
