/*
 * Supplier for a details fragment's recording actions. Mode 0 passes the item id to
 * loadSimilarItems with a RecordResultCallback of mode 0, whose result replaces baseItem; any
 * other mode clears the timer id, records the item id as changed and shows the recording-cancelled
 * toast.
 */
package app.episodes;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import app.di2.AppUtils;
import app.media3.ViewUtils;
import app.trailer.ItemChangeState;
import tj.Supplier;
import zi.LazyValue;

public final class SeriesRecordAction implements Supplier {
    public final int mode;
    public final DetailActionListener listener;

    public SeriesRecordAction(DetailActionListener detailActionListener, int mode) {
        this.mode = mode;
        this.listener = detailActionListener;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                FullDetailsFragment fullDetailsFragment = this.listener.fragment;
                AppUtils.loadSimilarItems(fullDetailsFragment, fullDetailsFragment.baseItem.getId(), new RecordResultCallback(this.listener, 0));
                return null;
            default:
                FullDetailsFragment fullDetailsFragment2 = this.listener.fragment;
                fullDetailsFragment2.setTimerId(null);
                ((ItemChangeState) ((LazyValue) fullDetailsFragment2.itemStateLazy).getValue()).changedItemId = fullDetailsFragment2.baseItem.getId();
                ViewUtils.showToast(fullDetailsFragment2.d0(), com.garretec.tv.R.string.msg_recording_cancelled);
                return null;
        }
    }
}
