/*
 * Packs many small callbacks into one Function0: invoke switches on tag, casts payload to the type
 * that branch expects and runs it. Tags 0 to 7 each have their own branch, and every other tag
 * falls to the default. Return values differ by tag (preferences, null, Unit, Boolean.TRUE, a
 * payload field or a string set), so callers must know which tag they built. A payload of the
 * wrong type for its tag fails with ClassCastException.
 */
package app.episodes;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.items.ItemTimestamps;
import app.media5.ViewUtils;
import app.navigation.Destinations;
import app.navigation.Navigator;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import java.util.AbstractCollection;
import java.util.LinkedHashSet;

import org.jellyfin.sdk.model.serializer.UUIDSerializerKt;
import kotlin.Unit;

/**
 * Deferred action; {@code tag} selects what is done with {@code payload}.
 */
public final class MultiAction implements kotlin.jvm.functions.Function0 {
    public final int tag;
    public final Object payload;

    public MultiAction(int tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int tag = this.tag;
        int index = 0;
        Object payload = this.payload;
        switch (tag) {
            case 0:
                // Tag 0 opens the preferences file holding episode browse positions for the
                // browser's context; mode 0 is MODE_PRIVATE.
                return ((EpisodeBrowser) payload).context.getSharedPreferences("episode_browse_positions", 0);
            case 1:
                {
                    DetailsActionClickListener listener = (DetailsActionClickListener) payload;
                    FullDetailsFragment fragment = listener.fragment;
                    // Tag 1 hands the fragment, its item id and a SeriesTimerCallback for this
                    // listener to xj.b_2.N, and returns null.
                    xj.b_2.N(fragment, fragment.item.getId(), new SeriesTimerCallback(listener, 0));
                    return null;
                }
            case 2:
                {
                    // Tags 2 and 3 cast the payload's z field to DetailsActionClickListener. Tag 2
                    // clears both timers on the fragment, records the item id in the
                    // ItemTimestamps held by itemTimestamps and shows a toast.
                    FullDetailsFragment fragment = ((DetailsActionClickListener) ((androidx.preference.h_2) payload).z).fragment;
                    fragment.setTimer(null);
                    fragment.setSeriesTimer(null);
                    ((ItemTimestamps) ((aj.v_2) fragment.itemTimestamps).getValue()).id = fragment.item.getId();
                    ViewUtils.showToast(fragment.e0(), com.garretec.tv.R.string.msg_recording_cancelled);
                    return null;
                }
            case 3:
                {
                    FullDetailsFragment fragment = ((DetailsActionClickListener) ((androidx.preference.h_2) payload).z).fragment;
                    // Tag 3 shows a long toast (duration 1) and stores the timer's id parsed as a
                    // UUID. It then leaves the screen: back when the navigator can go back,
                    // otherwise straight to the default destination without animation.
                    Toast.makeText(fragment.e0(), fragment.y(com.garretec.tv.R.string.msg_recording_cancelled), 1).show();
                    ((ItemTimestamps) ((aj.v_2) fragment.itemTimestamps).getValue()).id = UUIDSerializerKt.toUUID(fragment.timer.getId());
                    Object navigatorLazy = fragment.navigator;
                    if (((Navigator) ((aj.v_2) navigatorLazy).getValue()).canGoBack()) {
                        ((Navigator) ((aj.v_2) navigatorLazy).getValue()).goBack();
                    } else {
                        ((Navigator) ((aj.v_2) navigatorLazy).getValue()).navigateWithoutAnimation(Destinations.defaultDestination);
                    }
                    return null;
                }
            case 4:
                {
                    ViewGroup group = (LinearLayout) payload;
                    // Tag 4 accepts a null layout and still returns Unit.
                    if (group != null) {
                        group.removeAllViews();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                return ((y0.g_2) payload).B.a;
            case 6:
                {
                    // Tags 6 and 7 run the same steps on two node types and differ only in the
                    // field they clear first.
                    y0.n_2 node = (y0.n_2) payload;
                    node.b0 = null;
                    r2.h_2.r(node).T();
                    r2.h_2.r(node).S();
                    r2.h_2.k(node);
                    return Boolean.TRUE;
                }
            case 7:
                {
                    y0.s_2 node = (y0.s_2) payload;
                    node.W = null;
                    r2.h_2.r(node).T();
                    r2.h_2.r(node).S();
                    r2.h_2.k(node);
                    return Boolean.TRUE;
                }
            default:
                {
                    zg.b_2 source = (zg.b_2) payload;
                    zg.o_2 elements = source.c;
                    // Any other tag turns each element of the source, read by index below b, into
                    // a string in a LinkedHashSet sized to b. First-seen order is kept and
                    // duplicate strings collapse, so two elements that both print as "x" give one
                    // entry.
                    AbstractCollection collection = new LinkedHashSet<>(elements.b);
                    int count = elements.b;
                    for (; index < count; index++) {
                        collection.add(elements.c(index).toString());
                    }
                    return collection;
                }
        }
    }
}
