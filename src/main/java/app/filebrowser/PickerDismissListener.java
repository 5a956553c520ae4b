/*
 * Handles a dialog being dismissed in one of two settings, chosen by which constructor was used.
 * In mode 0 (FilesFragment), it calls `q(null)` on a non-null `holder.i` and posts follow-up work
 * for the source onto the fragment's view. In mode 1 (episode picker in LocalDetailsActivity),
 * `holder.i` is the requested episode. When it is non-null, the request becomes a list position in
 * the details state's current episodes, and that row is focused. When it is null, focus is
 * restored on the window instead. Because `first` and `second` hold different types per mode, each
 * branch must cast them to match its constructor.
 */
package app.filebrowser;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.episodes.EpisodeBrowser;
import app.episodes.SeasonInfo;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import java.lang.ref.Reference;
import java.util.ArrayList;
import timber.log.Timber;

public final class PickerDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final vj.d0_2 holder;
    public final Object first;
    public final Object second;

    public PickerDismissListener(vj.d0_2 holder, FilesFragment fragment, MediaSourceEntity mediaSourceEntity) {
        this.mode = 0;
        this.holder = holder;
        this.first = fragment;
        this.second = mediaSourceEntity;
    }

    /**
     * Field order differs from the mode 0 constructor: `first` is the season and `second` the
     * activity.
     */
    public PickerDismissListener(SeasonInfo season, vj.d0_2 holder, LocalDetailsActivity activity) {
        this.mode = 1;
        this.first = season;
        this.holder = holder;
        this.second = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        vj.d0_2 holder = this.holder;
        switch (this.mode) {
            case 0: {
                FilesFragment filesFragment = (FilesFragment) this.first;
                MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) this.second;
                wm.u1_2 job = (wm.u1_2) holder.i;
                if (job != null) {
                    job.q(null);
                }
                // When the view is null, the follow-up is skipped entirely. Otherwise it is
                // posted, so it runs on a later pass of the main queue after the dismissal
                // returns.
                View view = filesFragment.L0;
                if (view != null) {
                    view.post(new androidx.work.impl.d_2(19, filesFragment, mediaSourceEntity));
                }
                return;
            }

            default: {
                SeasonInfo seasonInfo = (SeasonInfo) this.first;
                LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) this.second;
                Timber.i("[EpisodePickerFocus] dismissed season=%d selectedEpisode=%s",
                        new Object[]{seasonInfo.number, holder.i});
                // A null `holder.i` takes the cancelled path at the end: no jump, just focus
                // restored on the decor view.
                if (holder.i != null) {
                    EpisodeBrowser episodeBrowser = localDetailsActivity.getDetailsState();
                    Object obj = holder.i;
                    int requested = ((Number) obj).intValue();
                    Reference recyclerRef = episodeBrowser.recyclerRef;
                    RecyclerView recyclerView = recyclerRef != null ? (RecyclerView) recyclerRef.get() : null;
                    // Episode numbers are copied in list order, nulls included, so positions in
                    // `numbers` match adapter positions in the list.
                    Iterable entities = episodeBrowser.currentEpisodes;
                    ArrayList<Integer> numbers = new ArrayList<>(kotlin.collections.s_2.A(entities, 10));
                    for (MediaEntity mediaEntity : (Iterable<MediaEntity>) entities) {
                        numbers.add(mediaEntity.getEpisodeNumber());
                    }

                    // With real episode numbers jump to the first episode at or after the requested one,
                    // otherwise treat the request as a 1-based position clamped to the list
                    Integer index;
                    // Worked example with real numbers [null, 3, 5, 8]: requested 4 skips null and
                    // 3 and stops at 5, giving index 2; requested 9 finds nothing, so index is
                    // null. An empty list or a request below 1 also gives null.
                    if (!numbers.isEmpty() && requested >= 1) {
                        boolean hasNumbered = false;
                        for (Integer number : numbers) {
                            if (number != null && number.intValue() > 0) {
                                hasNumbered = true;
                                break;
                            }
                        }
                        if (hasNumbered) {
                            int found = -1;
                            int position = 0;
                            // `position` counts every entry, nulls and non-positive ones too, so
                            // the index found is a list position, not an episode number.
                            for (Integer number : numbers) {
                                if (number != null && number.intValue() > 0 && number.intValue() >= requested) {
                                    found = position;
                                    break;
                                }
                                position++;
                            }
                            if (found >= 0) {
                                index = found;
                            } else {
                                index = null;
                            }
                        } else {
                            // Here no entry has a positive number, so the request counts from 1:
                            // requested 3 gives target 2, reduced to `last` when it is above it.
                            // Since requested is at least 1, target is never negative.
                            int target = requested - 1;
                            int last = kotlin.collections.d0_2.l(numbers);
                            index = target > last ? last : target;
                        }
                    } else {
                        index = null;
                    }

                    // `numberedCount` only feeds the log lines below; it does not affect the jump.
                    int numberedCount = 0;
                    for (Integer number : numbers) {
                        if (number != null && number.intValue() > 0) {
                            numberedCount++;
                        }
                    }

                    // A missing RecyclerView (the reference was never set or was cleared) or a
                    // null index leads to the warning instead of a jump.
                    if (recyclerView != null && index != null) {
                        // `positional` is recomputed for logging and always equals the negation of
                        // `hasNumbered` above.
                        boolean positional = true;
                        for (Integer number : numbers) {
                            if (number != null && number.intValue() > 0) {
                                positional = false;
                                break;
                            }
                        }
                        Timber.i("[EpisodePicker] jump requested=%d index=%d targetNumber=%s count=%d numbered=%d positional=%s",
                                requested, index, numbers.get(index), numbers.size(), numberedCount, positional);
                        episodeBrowser.focusEpisode(recyclerView, index, "picker_dismissed");
                    } else {
                        Timber.w("[EpisodePicker] jump unavailable requested=%d count=%d numbered=%d recycler=%s",
                                requested, numbers.size(), numberedCount, recyclerView != null);
                    }
                } else {
                    View decorView = localDetailsActivity.getWindow().getDecorView();
                    LocalDetailsActivity.restoreFocus(decorView, "picker_cancelled");
                }
                return;
            }
        }
    }
}
