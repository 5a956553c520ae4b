/*
 * Callback for recording results on a details fragment. Mode 0 takes a refreshed item, stores it
 * as baseItem with its series timer and timer ids, and shows the set-to-record toast. Any other
 * mode takes a series timer and sends it to updateSeriesTimer with a SeriesRecordAction of mode 0,
 * which passes the item id to loadSimilarItems and comes back here in mode 0.
 */
package app.episodes;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import app.di2.AppUtils;
import app.media3.ViewUtils;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.SeriesTimerInfoDto;
import kotlin.jvm.functions.Function1;

public final class RecordResultCallback implements Function1 {
    public final int mode;
    public final DetailActionListener listener;

    public RecordResultCallback(DetailActionListener detailActionListener, int mode) {
        this.mode = mode;
        this.listener = detailActionListener;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                BaseItemDto baseItemDto = (BaseItemDto) obj;
                FullDetailsFragment fullDetailsFragment = this.listener.fragment;
                fullDetailsFragment.baseItem = baseItemDto;
                fullDetailsFragment.setSeriesTimerId(baseItemDto.getSeriesTimerId());
                fullDetailsFragment.setTimerId(baseItemDto.getTimerId());
                ViewUtils.showToast(fullDetailsFragment.d0(), com.garretec.tv.R.string.msg_set_to_record);
                return null;
            default:
                DetailActionListener detailActionListener = this.listener;
                AppUtils.updateSeriesTimer(detailActionListener.fragment, (SeriesTimerInfoDto) obj, new SeriesRecordAction(detailActionListener, 0));
                return null;
        }
    }
}
