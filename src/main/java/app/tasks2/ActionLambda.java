/*
 * Runs one of many unrelated actions as a no-argument callback, chosen by the kind code and
 * applied to the two captured arguments. Each branch casts those arguments to the types it
 * expects, so the kind and the arguments must be supplied together. The actions include opening a
 * media details screen, pushing item conditions into preferences, building serial-name maps and
 * enum descriptors, and finding a value in a composition's slot table. Others create views or
 * repositories, unregister a listener, cycle an index, and open a link annotation. Most branches
 * return Unit, while the rest return the value they compute.
 */
package app.tasks2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.textclassifier.TextClassification;
import android.widget.LinearLayout;

import androidx.compose.ui.layout.b2_2;
import androidx.compose.ui.platform.o3_2;
import androidx.compose.ui.tooling.PreviewActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import app.details.LocalDetailsTarget;
import app.discover.DiscoverViewModel;
import app.episodes.DetailsLauncher;
import app.media.sync.PrefsChangeListener;
import app.prefs.LinkBuilder;
import app.prefs.ListItem;
import app.prefs.MultiSelectItem;
import app.prefs.PreferenceItem;
import app.prefs.SwitchItem;
import app.segment.store.SegmentStore;
import app.filebrowser.FilesSourcesViewModel;

import app.compose.runtime.a4_2;
import app.compose.runtime.i2_2;
import app.compose.runtime.i4_2;
import app.compose.runtime.j4_2;
import app.compose.runtime.l4_2;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.DestinationFragmentView;
import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.browsing.discover.DiscoverRankingRepository;
import com.garretec.tv.ui.browsing.discover.RankingFileStore;
import com.garretec.tv.ui.browsing.discover.ViewModelRankingSource;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.preference.custom.RichListPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jellyfin.sdk.model.api.BaseItemDto;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ActionLambda
implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the branch in invoke. 1 to 26 select their own cases, 0 runs the link code after the
     * switch, and any other value opens local details.
     */
    public final int kind;
    /**
     * Its type depends on kind, and a mismatch fails with ClassCastException when invoke casts it.
     */
    public final Object firstArg;
    public final Object secondArg;

    public ActionLambda(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * linkHost is not kept, and kind is fixed at 0, so this callback always runs the link-opening
     * path with range and uriHandler.
     */
    public ActionLambda(TextLinkHost linkHost, b3.e_2 range, o3_2 uriHandler) {
        this.kind = 0;
        this.firstArg = range;
        this.secondArg = uriHandler;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean result = true;
        kotlin.Unit unit = Unit.INSTANCE;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (kind) {
            default: {
                // Starts the series screen with media type "tv" when target.isSeries is set, and
                // the item details screen otherwise. Both get the canonical path, title, tmdb id,
                // artwork, overview and source id.
                LocalDetailsTarget target = (LocalDetailsTarget)first;
                LocalDetailsActivity activity = (LocalDetailsActivity)second;
                boolean isSeries = target.isSeries;
                MediaSourceEntity source = target.session.source;
                MediaEntity entity = target.entity;
                if (isSeries) {
                    int position = LocalDetailsActivity.DEFAULT_POSITION;
                    DetailsLauncher.launchSeriesDetails(activity, target.canonicalPath, entity.getTitle(), target.tmdbId, "tv", target.canonicalPath, source.getId(), target.posterUrl, target.backdropUrl, entity.getOverview());
                } else {
                    int position = LocalDetailsActivity.DEFAULT_POSITION;
                    DetailsLauncher.launchDetails(activity, target.canonicalPath, entity.getTitle(), entity.getYear(), entity.getOverview(), target.posterUrl, target.backdropUrl, target.tmdbId, entity.getGenres(), source.getId(), target.item.extra, activity.fromSourceEntry);
                }
                // Closes this activity once the details screen has been started.
                activity.finish();
                return unit;
            }
            case 26: {
                ViewGroup parent = (LinearLayout)first;
                LinearLayout layout = (LinearLayout)second;
                int position = LocalDetailsActivity.DEFAULT_POSITION;
                // A null parent leaves layout unattached and still returns Unit.
                if (parent != null) {
                    parent.addView(layout);
                }
                return unit;
            }
            case 25: {
                ((FullDetailsFragment)first).openItem((BaseItemDto)second, 0, false);
                return unit;
            }
            case 24: {
                x.q1_2 measure = (x.q1_2)first;
                x.p1_2 node = (x.p1_2)second;
                s3.c_2 density = r2.h_2.r(node).Y;
                node.O.g();
                // Returns whatever measure.d gives for node.P.g(). The other two reads have no
                // effect on that result.
                return measure.d(node.P.g());
            }
            case 23: {
                ((kotlin.jvm.internal.Ref.ObjectRef)first).i = r2.h_2.i((x.o0_2)second, b2_2.a);
                return unit;
            }
            case 22: {
                x.p_2 node = (x.p_2)first;
                r2.r0_2 layoutNode = (r2.r0_2)second;
                // Recomputes node.U from the layout node's i.r(), its layout direction and the
                // node itself.
                node.U = node.P.a(layoutNode.i.r(), layoutNode.getLayoutDirection(), layoutNode);
                return unit;
            }
            case 21: {
                FilesSourcesViewModel viewModel = (FilesSourcesViewModel)first;
                String key = (String)second;
                wm.u1_2 job = (wm.u1_2)viewModel.reasoningJobs.get(key);
                // Yields true only when a job is stored under key and that job reports cancelled.
                // A missing key gives false.
                return job == null || !job.isCancelled() ? false : result;
            }
            case 20: {
                return v7.e_2.b((v7.e_2)first, (kotlin.jvm.internal.Ref.BooleanRef)second);
            }
            case 19: {
                ((ym.n_2)first).n(second);
                return unit;
            }
            case 18: {
                on.g_2 descriptor = (on.g_2)first;
                rn.d_2 json = (rn.d_2)second;
                // Maps every alternative name from an element's rn.x_2 annotation to that
                // element's index, in insertion order. For example, names a and b on element 0
                // give {a=0, b=1}... more exactly {a=0, b=0}, and a later element naming b again
                // throws.
                Map map = new LinkedHashMap<>();
                rn.k configuration = json.a;
                sn.v_2.r(descriptor, json);
                int count = descriptor.f();
                for (int index = 0; index < count; index++) {
                    Iterable annotations = descriptor.h(index);
                    ArrayList matches = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof rn.x_2) {
                            matches.add(annotation);
                        }
                    }
                    rn.x_2 namesAnnotation = (rn.x_2)kotlin.collections.r_2.t0(matches);
                    if (namesAnnotation != null) {
                        String[] names = namesAnnotation.names();
                        if (names != null) {
                            for (String name : names) {
                                String entryKind;
                                // The message calls each entry an enum value when the descriptor's
                                // e() equals on.k.b, and a property otherwise.
                                if (Intrinsics.areEqual(descriptor.e(), on.k.b)) {
                                    entryKind = "enum value";
                                } else {
                                    entryKind = "property";
                                }
                                // Any name seen before throws, even when it repeats within the
                                // same element. The message names both elements and the
                                // descriptor.
                                if (map.containsKey(name)) {
                                    String message = "The suggested name '" + name + "' for " + entryKind + " " + descriptor.g(index)
                                            + " is already one of the names for " + entryKind + " "
                                            + descriptor.g(((Number)kotlin.collections.e0_2.A(map, name)).intValue()) + " in "
                                            + descriptor;
                                    throw new mn.d0_2(message);
                                }
                                map.put(name, index);
                            }
                        }
                    }
                }
                // With no names at all, the shared x_2.i value is returned in place of the new
                // empty map.
                return map.isEmpty() ? kotlin.collections.x_2.i : map;
            }
            case 17: {
                ((Preference)first).C((Boolean)((LinkBuilder)second).condition.d());
                return unit;
            }
            case 16: {
                ((RichListPreference)first).C((Boolean)((MultiSelectItem)second).condition.d());
                return unit;
            }
            case 15: {
                ((RichListPreference)first).C((Boolean)((ListItem)second).condition.d());
                return unit;
            }
            case 14: {
                ((TwoStatePreference)first).C((Boolean)((SwitchItem)second).condition.d());
                return unit;
            }
            case 13: {
                ((Preference)first).C((Boolean)((PreferenceItem)second).condition.d());
                return unit;
            }
            case 12: {
                r0.o_2.a((Context)first, (TextClassification)second);
                return unit;
            }
            case 11: {
                p0.d_2 menuItem = (p0.d_2)first;
                p0.g_2 menuState = (p0.g_2)second;
                // Runs the item's d callback with the captured state.
                menuItem.d.invoke(menuState);
                return unit;
            }
            case 10: {
                // Wraps the long from n_2.N, computed on the layout value that uj.a_2 supplies,
                // into an s3.m_2.
                long packed = androidx.media3.session.legacy.n_2.N(((t0.d_2)first)
                        .l1((androidx.compose.ui.layout.e0_2)((uj.a_2)second).d()));
                return new s3.m_2(packed);
            }
            case 9: {
                ((kotlin.jvm.internal.Ref.ObjectRef)first).i = ((uj.a_2)second).d();
                return unit;
            }
            case 8: {
                qn.a0_2 serializer = (qn.a0_2)first;
                String serialName = (String)second;
                // Reuses the serializer's existing descriptor b when it is set. While b is null, a
                // fresh qn.z_2 is built on every call, with one entry per enum constant in
                // declaration order, each added by name with false.
                qn.f1_2 descriptor = serializer.b;
                if (descriptor == null) {
                    Enum[] values = serializer.a;
                    int length = values.length;
                    descriptor = new qn.z_2(serialName, length);
                    for (Enum value : values) {
                        descriptor.l(value.name(), false);
                    }
                }
                return descriptor;
            }
            case 7: {
                // Scans the slot table's groups in order for the captured object and stops at the
                // first hit. A hit counts either as the object itself or as an a4_2 whose field a
                // is that object. Ancestors are then collected only for a hit.
                b1.a0_2 composition = ((q1.g_2)first).i;
                j4_2 slotTable = composition.c;
                i4_2 reader = slotTable.i();
                int group = 0;
                q1.s_2 location;
                try {
                    search: while (true) {
                        int groupCount = slotTable.z;
                        location = null;
                        if (group >= groupCount) {
                            break;
                        }
                        checkGroup: {
                            // When reader.l(group) holds, the group's n value is checked first. A
                            // match records the group with no slot and ends the scan, while a miss
                            // falls through to the slot scan.
                            if (reader.l(group)) {
                                Object node = reader.n(group);
                                if (node != second) {
                                    a4_2 holder;
                                    if (node instanceof a4_2) {
                                        holder = (a4_2)node;
                                    } else {
                                        holder = null;
                                    }
                                    if ((holder != null ? holder.a : null) != second) {
                                        break checkGroup;
                                    }
                                }
                                location = new q1.s_2(group, null);
                                break;
                            }
                        }
                        int[] groups = reader.b;
                        int dataStart = l4_2.c(groups, group);
                        int next = group + 1;
                        // Groups take five ints each in groups. The slot count runs to the next
                        // group's entry at index next*5+4, or to reader.e for the last group. For
                        // example, a data start of 10 and a next entry of 24 gives 14 slots.
                        int slotCount = (next < reader.c ? groups[next * 5 + 4] : reader.e) - dataStart;
                        int slot = 0;
                        while (slot < slotCount) {
                            Object value = reader.h(group, slot);
                            if (value != second) {
                                a4_2 holder;
                                if (value instanceof a4_2) {
                                    holder = (a4_2)value;
                                } else {
                                    holder = null;
                                }
                                if ((holder != null ? holder.a : null) != second) {
                                    slot++;
                                    continue;
                                }
                            }
                            Integer slotIndex = slot;
                            location = new q1.s_2(group, slotIndex);
                            break search;
                        }
                        group = next;
                    }
                } finally {
                    // Closes the reader on every exit, including a normal end with no match and
                    // any exception thrown by the scan.
                    reader.c();
                }
                List list;
                if (location != null) {
                    int locationGroup = location.a;
                    Integer locationSlot = location.b;
                    i4_2 ancestorReader = slotTable.i();
                    ArrayList ancestors;
                    try {
                        // Uses a second reader because the first one is already closed. That
                        // reader is also closed in finally.
                        ancestors = x6.c_2.Q(ancestorReader, locationGroup, locationSlot);
                    } finally {
                        ancestorReader.c();
                    }
                    // Joins the ancestors found at the hit with the values from composition.k0().
                    list = kotlin.collections.r_2.l0(ancestors, composition.k0());
                } else {
                    // With no hit, the result wraps the shared w_2.i value.
                    list = kotlin.collections.w_2.i;
                }
                return new q1.a_2(list);
            }
            case 6: {
                DiscoverFragment fragment = (DiscoverFragment)first;
                Context context = (Context)second;
                // Creates a new repository on each call. It ranks from the fragment's view model
                // and persists to discover_rankings in the app's files directory.
                DiscoverViewModel viewModel = (DiscoverViewModel)((aj.v_2)fragment.viewModelLazy).getValue();
                ViewModelRankingSource source = new ViewModelRankingSource(viewModel);
                File filesDir = context.getFilesDir();
                File file = new File(filesDir, "discover_rankings");
                RankingFileStore store = new RankingFileStore(file);
                return new DiscoverRankingRepository(source, store);
            }
            case 5: {
                Context context = (Context)first;
                ViewGroup destinationFragmentView = (DestinationFragmentView)second;
                int flags = DestinationFragmentView.DEFAULT_FLAGS;
                // Each call adds another container with the id R.id.container to the destination
                // view and returns it.
                View container = new FragmentContainerView(context);
                container.setId(R.id.container);
                destinationFragmentView.addView(container);
                return container;
            }
            case 4: {
                u7.m_2.a_2 initializer = (u7.m_2.a_2)first;
                kotlin.reflect.d_2 kClass = (kotlin.reflect.d_2)second;
                // Builds an aj.c0_2 from the initializer and class, and passes it to d0_2.m.
                return kotlin.collections.d0_2.m(new aj.c0_2(initializer, kClass));
            }
            case 3: {
                String string = (String)first;
                mn.q_2 builder = (mn.q_2)second;
                // Passes the name, on.c_2.c and an empty on.g_2 array to xj.b_2.j, with a builder
                // callback that wraps the captured builder using index 0.
                return xj.b_2.j(string, on.c_2.c, new on.g_2[0], new mn.p_2(builder, 0));
            }
            case 2: {
                SegmentStore segmentStore = (SegmentStore)first;
                PrefsChangeListener listener = (PrefsChangeListener)second;
                // Needs the same listener instance that was registered on these preferences, or
                // nothing is removed.
                segmentStore.prefs.unregisterOnSharedPreferenceChangeListener(listener);
                return unit;
            }
            case 1: {
                i2_2 counterState = (i2_2)first;
                Object[] objectArray = (Object[])second;
                int previewIndex = PreviewActivity.U;
                // Advances the stored index cyclically. For example, with 3 entries the index goes
                // 0, 1, 2, 0. An empty array makes the modulo throw ArithmeticException.
                counterState.p((counterState.g() + 1) % objectArray.length);
                return unit;
            }
            case 0: 
        }
        b3.e_2 range = (b3.e_2)first;
        o3_2 uriHandler = (o3_2)second;
        // Only b3.n_2 annotations open anything, using their a value. Other annotation types
        // return Unit and do nothing.
        b3.o_2 annotation = (b3.o_2)range.a;
        if (annotation instanceof b3.n_2) {
            try {
                uriHandler.a(((b3.n_2)annotation).a);
            }
            catch (IllegalArgumentException illegalArgumentException) {
                // Links that cannot be opened are ignored.
            }
        }
        return unit;
    }
}
