/*
 * Serves as one long-press listener for several screens, where kind decides how the two stored
 * objects are cast and what the press does. Kinds 0 and 1 open a LongPressMenus menu for a server
 * button or a user card. Kind 2 passes a card's continue-watching item to its presenter's
 * callback. Kind 3 records pending focus state on a FilesFragment and opens the menu for the
 * pressed source. Any other kind builds and shows a two-button playback dialog for a
 * LocalDetailsActivity.
 */
package app.detail;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.task.PendingFocusState;
import app.ui.callbacks.CallbackDispatcher;

import app.cards.PosterCardPresenter;
import app.cards.CardViewHolder;
import app.melnenia.ContinueWatchingItem;
import app.episodes.DialogShowListener;
import app.episodes.MoviePlayOptionsCancelListener;
import app.episodes.MoviePlayOptionsClickListener;
import app.filebrowser.SourceViewHolder;
import app.menu.LongPressMenus;
import app.source.DialogDismissListener;
import app.source.TvDialogBuilder;
import app.usercard.UserCardView;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.ServerButtonView;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LongClickHandler implements View.OnLongClickListener {
    /**
     * Second object, whose type depends on kind: a Function1 for kinds 0 and 1, a
     * PosterCardPresenter for 2, a FilesFragment for 3, and the fallback file path String for any
     * other kind.
     */
    public final Object dialogProvider;
    public final int kind;
    /**
     * First object: a ServerButtonView, UserCardView, CardViewHolder, SourceViewHolder or
     * LocalDetailsActivity, by kind. A pairing that does not match kind is not caught at
     * construction; it fails with ClassCastException on the first long press.
     */
    public final Object nameProvider;

    public LongClickHandler(int kind, Object nameProvider, Object dialogProvider) {
        this.kind = kind;
        this.nameProvider = nameProvider;
        this.dialogProvider = dialogProvider;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled = true;
        switch (this.kind) {
            case 0: {
                Context context = ((ServerButtonView) this.nameProvider).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) this.dialogProvider;
                // The return value is whatever LongPressMenus.isConsumed decides for the result of
                // show, so this branch may report the press as not consumed.
                return LongPressMenus.isConsumed(LongPressMenus.show(context, (ServerButtonView) this.nameProvider, listener));
            }
            case 1: {
                Context context2 = ((UserCardView) this.nameProvider).getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                kotlin.jvm.functions.Function1 listener2 = (kotlin.jvm.functions.Function1) this.dialogProvider;
                return LongPressMenus.isConsumed(LongPressMenus.show(context2, (UserCardView) this.nameProvider, listener2));
            }
            case 2: {
                CardViewHolder cardViewHolder = (CardViewHolder) this.nameProvider;
                PosterCardPresenter cardPresenter2 = (PosterCardPresenter) this.dialogProvider;
                ContinueWatchingItem cwi = cardViewHolder.rowData;
                // The factory is cast before the null check, so a presenter whose factory is not a
                // CallbackDispatcher throws even when the card has no row data.
                CallbackDispatcher callback = (CallbackDispatcher) cardPresenter2.getFactory();
                if (cwi != null) {
                    Timber.i("[ContinueWatching] 长按卡片: title=%s source=%s", cwi.displayTitle(), cwi.getSourceType());
                    callback.invoke(cwi);
                } else {
                    // Returning false when the holder has no bound item tells Android the press
                    // was not consumed.
                    handled = false;
                }
                return handled;
            }
            case 3: {
                SourceViewHolder sourceViewHolder = (SourceViewHolder) this.nameProvider;
                FilesFragment filesFragment = (FilesFragment) this.dialogProvider;
                Timber.i("📂 [FilesFragment] OnLongClick triggered");
                int position = sourceViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned when the holder is not bound to an
                // item; then nothing is launched, but the press is still reported as consumed.
                if (position != -1) {
                    Number delay = sourceViewHolder.pendingDelay;
                    // A pending delay is copied into the fragment's shared key state along with
                    // the holder's glowLevel. For example, a delay of 150 stores stamp = 150
                    // before the menu for sourceList.get(position) is launched.
                    if (delay != null) {
                        long longValue = delay.longValue();
                        PendingFocusState keyState = filesFragment.sourceMenuKeyState;
                        keyState.pending = sourceViewHolder.glowLevel;
                        keyState.stamp = longValue;
                    }
                    FilesFragment.launchSourceMenuAction(filesFragment, (MediaSourceEntity) filesFragment.sourceList.get(position));
                }
                return true;
            }
            default: {
                // The constructor's path is only a fallback: a non-null mediaPath on the activity
                // replaces it.
                String filePath = (String) this.dialogProvider;
                String mediaPath = ((LocalDetailsActivity) this.nameProvider).mediaPath;
                if (mediaPath != null) {
                    filePath = mediaPath;
                }
                Timber.i("[MoviePlayOptions] long press: opening playback options");
                // The same BooleanRef instance is shared by both option listeners and the dismiss
                // listener.
                kotlin.jvm.internal.Ref.BooleanRef optionSelected = new kotlin.jvm.internal.Ref.BooleanRef();
                androidx.appcompat.app.AlertDialog.Builder tvModalDialog = new TvDialogBuilder((LocalDetailsActivity) this.nameProvider)
                        .setTitle("选择播放方式");
                // Both buttons get the same listener type with the shared flag, the activity and
                // the chosen path; only the last argument, 0 or 1, tells them apart.
                tvModalDialog.setPositiveButton("继续播放", new MoviePlayOptionsClickListener(optionSelected, (LocalDetailsActivity) this.nameProvider, filePath, 0));
                tvModalDialog.setNegativeButton("从头播放", new MoviePlayOptionsClickListener(optionSelected, (LocalDetailsActivity) this.nameProvider, filePath, 1));
                tvModalDialog.setOnCancelListener(new MoviePlayOptionsCancelListener((LocalDetailsActivity) this.nameProvider));
                Dialog dialog = tvModalDialog.create();
                Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                // The show and dismiss listeners are set on the created Dialog rather than on the
                // builder, so they must follow create(). The dismiss listener receives only the
                // shared flag.
                dialog.setOnShowListener(new DialogShowListener(0, dialog));
                dialog.setOnDismissListener(new DialogDismissListener(3, optionSelected));
                dialog.show();
                return true;
            }
        }
    }
}
