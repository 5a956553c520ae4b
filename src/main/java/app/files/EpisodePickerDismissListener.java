/*
 * Reacts to a picker dialog closing in one of two screens, chosen by which constructor built the
 * listener. In the file browser case, it clears the picker's pending vm.u1_2 and posts a follow-up
 * for the source onto the file list. In the details case, a chosen episode number is turned into a
 * list index and focus jumps there through the details state. A cancel instead gives focus back
 * through the activity's window.
 */
package app.files;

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
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class EpisodePickerDismissListener implements DialogInterface.OnDismissListener
{
    /**
     * kind is fixed by the constructor: 0 for the file browser and 1 for the details screen.
     * payload and subject hold that case's two objects and are cast back in onDismiss.
     */
    public final int kind;
    public final uj.d0_2 picker;
    public final Object payload;
    public final Object subject;

    public EpisodePickerDismissListener(uj.d0_2 holder, FilesFragment fragment, MediaSourceEntity source)
    {
        this.kind = 0;

        this.picker = holder;
        this.payload = fragment;
        this.subject = source;
    }

    public EpisodePickerDismissListener(SeasonInfo seasonInfo, uj.d0_2 holder, LocalDetailsActivity localDetailsActivity)
    {
        this.kind = 1;

        this.picker = holder;
        this.payload = seasonInfo;
        this.subject = localDetailsActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface)
    {
        switch (this.kind)
        {
            case 0:
            {
                FilesFragment fragment = (FilesFragment) payload;
                MediaSourceEntity source = (MediaSourceEntity) subject;

                // In this case picker.i holds a vm.u1_2; when one is present it gets q(null)
                // before the list is touched.
                vm.u1_2 task = (vm.u1_2) picker.i;
                if (task != null)
                {
                    task.q(null);
                }

                // The follow-up runs later through View.post and is skipped entirely when the
                // fragment has no fileListRecycler.
                View view = fragment.fileListRecycler;
                if (view != null)
                {
                    view.post(new androidx.work.impl.d_2(19, fragment, source));
                }
                break;
            }

            default:
            {
                SeasonInfo seasonInfo = (SeasonInfo) payload;
                LocalDetailsActivity activity = (LocalDetailsActivity) subject;
                Timber.i("[EpisodePickerFocus] dismissed season=%d selectedEpisode=%s", seasonInfo.seasonNumber, picker.i);

                // A null picker.i means the dialog closed without a pick; otherwise it holds the
                // requested episode number.
                if (picker.i != null)
                {
                    EpisodeBrowser detailsState = activity.getDetailState();
                    Object selectedEpisode = picker.i;
                    Intrinsics.checkNotNull(selectedEpisode);
                    int requestedEpisodeNumber = ((Number) selectedEpisode).intValue();

                    Reference recyclerRef = detailsState.recyclerRef;
                    // The recycler is held through a Reference that may already be cleared. A
                    // cleared Reference blocks the jump below but not the position calculation.
                    RecyclerView recyclerView = recyclerRef != null ? (RecyclerView) recyclerRef.get() : null;
                    Iterable episodesInSeason = detailsState.seasonEpisodes;
                    // Holds each episode's number in seasonEpisodes order, with null where an
                    // episode has no number; an index into this list is what focusEpisodeAt
                    // receives.
                    ArrayList<Integer> positionMap = new ArrayList<>(kotlin.collections.t_2.A(episodesInSeason, 10));
                    for (MediaEntity item : (Iterable<MediaEntity>) episodesInSeason)
                    {
                        positionMap.add(item.getEpisodeNumber());
                    }

                    // A single positive number anywhere switches the whole list to number
                    // matching.
                    boolean hasNumbered = false;
                    for (Integer number : positionMap)
                    {
                        if (number != null && number.intValue() > 0)
                        {
                            hasNumbered = true;
                            break;
                        }
                    }

                    // With episode numbers: first numbered episode at or after the requested one.
                    // Without: the requested number taken as a 1-based position, clamped to the last index.
                    Integer position;
                    // For example, numbers [1, 2, 4, 5] with request 3 give index 2, which is
                    // episode 4, while request 9 finds nothing and leaves null. With no numbers at
                    // all, request 2 gives index 1. An empty list or a request below 1 gives null.
                    if (!positionMap.isEmpty() && requestedEpisodeNumber >= 1)
                    {
                        if (hasNumbered)
                        {
                            position = null;
                            int index = 0;
                            for (Integer number : positionMap)
                            {
                                if (number != null && number.intValue() > 0 && number.intValue() >= requestedEpisodeNumber)
                                {
                                    position = index;
                                    break;
                                }
                                index++;
                            }
                        }
                        else
                        {
                            int index = requestedEpisodeNumber - 1;
                            int theLast = kotlin.collections.e0_2.l(positionMap);
                            position = index > theLast ? theLast : index;
                        }
                    }
                    else
                    {
                        position = null;
                    }

                    // Counts the positive numbers for the log lines only; the branch inside is
                    // reached only if the count overflows.
                    int theNumCount = 0;
                    for (Integer number : positionMap)
                    {
                        if (number != null && number.intValue() > 0 && ++theNumCount < 0)
                        {
                            kotlin.collections.e0_2.x();
                            throw null;
                        }
                    }

                    // Both a live recycler and a position are needed; otherwise only a warning is
                    // logged and focus stays where it is.
                    if (recyclerView != null && position != null)
                    {
                        Timber.i("[EpisodePicker] jump requested=%d index=%d targetNumber=%s count=%d numbered=%d positional=%s",
                                requestedEpisodeNumber, position, positionMap.get(position), positionMap.size(), theNumCount, !hasNumbered);

                        detailsState.focusEpisodeAt(recyclerView, position, "picker_dismissed");
                    }
                    else
                    {
                        Timber.w("[EpisodePicker] jump unavailable requested=%d count=%d numbered=%d recycler=%s",
                                requestedEpisodeNumber, positionMap.size(), theNumCount, recyclerView != null);
                    }

                }
                else
                {
                    // On cancel, requestEpisodePickerFocus works from the window's decor view with
                    // the reason picker_cancelled.
                    View decorView = activity.getWindow().getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");

                    LocalDetailsActivity.requestEpisodePickerFocus(decorView, "picker_cancelled");
                }
                break;
            }
        }
    }
}
