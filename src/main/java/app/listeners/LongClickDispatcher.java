/*
 * Routes one long-press listener to one of five behaviours chosen by the variant given at
 * construction, casting owner and extra to whatever types that variant expects. Variants 0 and 1
 * pass a view, its context and a function to a shared helper and return what the helper calls
 * yield. Variant 2 forwards a card's continue-watching item to a long-press callback. Variant 3
 * records a selection on the files fragment and reports the pressed source. Any other variant
 * opens a two-button playback dialog on a details activity, and the returned boolean tells Android
 * whether the press was consumed.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.leanback.widget.v0_2;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.ServerButtonView;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.files.SourceViewHolder;

import app.episodes.MoviePlayOptionsListener;
import app.episodes.MoviePlayOptionsCancelListener;
import app.episodes.DialogShowListener;

import app.tv.ui.PopupMenuItemView;
import app.cards.CardViewHolder;
import app.home.ContinueWatchingCallbacks;
import app.melnenia.ContinueWatchingItem;
import app.source.AlertDialogBuilder;
import app.source.DialogDismissHandler;
import kotlin.jvm.internal.Intrinsics;

public final class LongClickDispatcher implements View.OnLongClickListener {
    /**
     * Picks the branch in onLongClick: 0 to 3 are fixed behaviours, and any other value falls
     * through to the playback-options dialog.
     */
    public final int variant;
    /**
     * Cast inside onLongClick to the view, view holder or activity the variant expects, so a
     * mismatch surfaces as a ClassCastException on the first long press rather than at
     * construction.
     */
    public final Object owner;
    /**
     * The function, callbacks, fragment or fallback source id paired with owner; its expected type
     * also depends on variant.
     */
    public final Object extra;

    public LongClickDispatcher(int variant, Object owner, Object extra) {
        this.variant = variant;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.variant;
        // Starts as consumed, and only variant 2 clears it, when the card has no bound item.
        boolean handled = true;
        Object obj = this.extra;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                ServerButtonView serverButtonView = (ServerButtonView) obj2;
                tj.l_2 function1 = (tj.l_2) obj;
                int mode = ServerButtonView.DEFAULT_MODE;
                Context context = serverButtonView.getContext();
                // Throws a NullPointerException naming getContext(...) if the view has no context,
                // before the helper is reached.
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // This branch adds no check of its own, so whether the press counts as consumed is
                // whatever the two helper calls return.
                return androidx.media3.session.legacy.n_2.e0(androidx.media3.session.legacy.n_2.S(context, serverButtonView,
                        function1));
            case 1:
                PopupMenuItemView popupMenuItemView = (PopupMenuItemView) obj2;
                tj.l_2 function12 = (tj.l_2) obj;
                Context context2 = popupMenuItemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // Same path as variant 0, but for a popup menu item view.
                return androidx.media3.session.legacy.n_2.e0(androidx.media3.session.legacy.n_2.S(context2,
                        popupMenuItemView, function12));
            case 2:
                CardViewHolder cardViewHolder = (CardViewHolder) obj2;
                ContinueWatchingCallbacks continueWatchingCallbacks = (ContinueWatchingCallbacks) obj;
                ContinueWatchingItem continueWatchingItem = cardViewHolder.rowData;
                // The callback is cast before the null check, so a wrong callback type fails even
                // on a card without data.
                al.q_2 longPressCallback = (al.q_2) continueWatchingCallbacks.onLongPress;
                // A card without rowData returns false, leaving the press unconsumed, and the
                // callback is not invoked.
                if (continueWatchingItem != null) {
                    timber.log.Timber.i("[ContinueWatching] 长按卡片: title=%s source=%s", continueWatchingItem.getTitle(), continueWatchingItem.getSourceType());
                    longPressCallback.invoke(continueWatchingItem);
                } else {
                    handled = false;
                }
                return handled;
            case 3:
                SourceViewHolder sourceViewHolder = (SourceViewHolder) obj2;
                FilesFragment filesFragment = (FilesFragment) obj;
                timber.log.Timber.i("📂 [FilesFragment] OnLongClick triggered");
                // When d() returns -1, nothing is recorded or reported, but true is still returned
                // below.
                int position = sourceViewHolder.d();
                if (position != -1) {
                    Number selectedId = sourceViewHolder.selectedId;
                    // The selection is updated only when the holder carries an id, while the
                    // long-press callback runs either way.
                    if (selectedId != null) {
                        long longValue = selectedId.longValue();
                        v0_2 selection = filesFragment.selection;
                        // The holder's key and id are copied into the fragment's selection before
                        // onSourceLongPressed is invoked.
                        selection.B = sourceViewHolder.selectedKey;
                        selection.A = longValue;
                    }
                    // position indexes the fragment's sources list, so a value past its end makes
                    // List.get throw IndexOutOfBoundsException.
                    FilesFragment.onSourceLongPressed(filesFragment, (MediaSourceEntity) filesFragment.sources.get(position));
                }
                return true;
            default:
                LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) obj2;
                String str = (String) obj;
                // A set activeSourceId overrides the id passed as extra. For example, extra "a"
                // with activeSourceId "b" gives "b", and a null activeSourceId keeps "a".
                String activeSourceId = localDetailsActivity.activeSourceId;
                if (activeSourceId != null) {
                    str = activeSourceId;
                }
                timber.log.Timber.i("[MoviePlayOptions] long press: opening playback options");
                // One flag is shared by both option listeners and the dismiss handler, so all
                // three see the same value for the whole life of the dialog.
                kotlin.jvm.internal.Ref.BooleanRef busyFlag = new kotlin.jvm.internal.Ref.BooleanRef();
                androidx.appcompat.app.q_2 builder = new AlertDialogBuilder(localDetailsActivity)
                        .setTitle("选择播放方式");
                // The two buttons differ only in the last listener argument, 0 for the continue
                // choice and 1 for the play-from-start choice, and both use the resolved source
                // id.
                builder.c("继续播放", new MoviePlayOptionsListener(busyFlag, localDetailsActivity, str, 0));
                builder.b("从头播放", new MoviePlayOptionsListener(busyFlag, localDetailsActivity, str, 1));
                MoviePlayOptionsCancelListener cancelListener = new MoviePlayOptionsCancelListener(localDetailsActivity);
                builder.a.n = cancelListener;
                Dialog dialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                // Both listeners are attached after create() and before show(), so the show
                // listener is already in place for the first showing.
                dialog.setOnShowListener(new DialogShowListener(0, dialog));
                dialog.setOnDismissListener(new DialogDismissHandler(3, busyFlag));
                dialog.show();
                // Always consumed, because the user's choice arrives later through the dialog
                // listeners.
                return true;
        }
    }
}
