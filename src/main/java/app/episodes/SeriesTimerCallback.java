/*
 * Callback for series recording, linked to DetailsActionClickListener. Action 0 takes a refreshed
 * BaseItemDto and copies its timer ids onto the fragment; any other action takes a
 * SeriesTimerInfoDto and creates the series timer. It always returns null.
 */
package app.episodes;

import com.garretec.tv.R;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import extensions.ComposeModifierKt;
import functions.Callback;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.SeriesTimerInfoDto;
import app.media5.ViewUtils;

public final class SeriesTimerCallback implements Callback {
    public final int action;
    public final DetailsActionClickListener owner;

    public SeriesTimerCallback(DetailsActionClickListener detailsActionClickListener, int action) {
        this.action = action;
        this.owner = detailsActionClickListener;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                // A value of the wrong type for the action fails with ClassCastException.
                BaseItemDto baseItemDto = (BaseItemDto) obj;
                FullDetailsFragment fullDetailsFragment = this.owner.fragment;
                // programItem is replaced before the ids are set, so both sources agree
                // afterwards.
                fullDetailsFragment.programItem = baseItemDto;
                fullDetailsFragment.setSeriesTimerId(baseItemDto.getSeriesTimerId());
                fullDetailsFragment.setTimerId(baseItemDto.getTimerId());
                ViewUtils.showToast(fullDetailsFragment.e0(), R.string.msg_set_to_record);
                break;
            default:
                SeriesTimerInfoDto seriesTimerInfoDto = (SeriesTimerInfoDto) obj;
                DetailsActionClickListener detailsActionClickListener = this.owner;
                // This branch gets the default timer fetched by the listener's series case and
                // creates the series timer from it, with HunyuanService handling the result.
                ComposeModifierKt.createSeriesTimer(detailsActionClickListener.fragment, seriesTimerInfoDto, new HunyuanService(1, detailsActionClickListener));
                break;
        }
        return null;
    }
}
