package app.task;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;

import com.garretec.tv.R;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.browsing.BrowseRecordingsFragment;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.browsing.EnhancedBrowseFragment;
import com.garretec.tv.ui.filepicker.FilePickerActivity;
import com.garretec.tv.ui.preference.screen.LicensesScreen;
import com.garretec.tv.ui.startup.preference.EditServerScreen;

import app.media.sync.RetryDelayTask;
import app.settings.SuspendTaskLambda2;
import app.di.factories.AudioFormatInfo;
import app.navigation.Destinations;
import app.navigation.Navigator;
import app.diagnostics2.LogHelper;
import app.dispatch.Dispatcher;
import app.events.Event;
import app.filebrowser.ScanState;
import app.media.codec.ProfileRuleFunction;
import app.metadata.CompositeHelper;
import app.metadata.marker.MetadataMarker;
import app.metadata.marker.RecognitionListening;
import app.player.DisposableHandle;
import app.player.events.EventQueue;
import app.prefs.CategoryBuilder;
import app.prefs.LinkBuilder;
import app.prefs.OptionsBuilder;
import app.prefs.links.CategoryLinks;
import app.routing.RouteBuilder;
import app.scan.ScanPhase;
import app.server3.Server;
import app.annotations10.Keyed;
import app.ui.actions.ScreenActions;
import app.ui.dispatch.DispatchRunnable;
import app.ui.state.Signal;
import app.ui.state.Signals;

import java.io.File;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeReference;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.TripleSerializer;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.TimerInfoDto;
import org.jellyfin.sdk.model.api.TimerInfoDtoQueryResult;

/**
 * One Function1 for many small callbacks. The id picks the branch, and captured holds the single
 * object that branch casts to. An id paired with the wrong captured type fails with
 * ClassCastException.
 */
public final class ActionHandler implements Function1 {
    public final int id;
    public final Object captured;

    public ActionHandler(int i, Object obj) {
        this.id = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                BrowseRecordingsFragment browseRecordingsFragment = (BrowseRecordingsFragment) this.captured;
                TimerInfoDtoQueryResult timerInfoDtoQueryResult = (TimerInfoDtoQueryResult) obj;
                ArrayList arrayList = new ArrayList();
                // The cutoff is local time now plus one day. Any start earlier than it qualifies,
                // including starts already past.
                LocalDateTime plusDays = LocalDateTime.now().plusDays(1L);
                // Keep only the timers that start within the next 24 hours.
                Iterator it = timerInfoDtoQueryResult.getItems().iterator();
                while (it.hasNext()) {
                    TimerInfoDto timerInfoDto = (TimerInfoDto) it.next();
                    if (timerInfoDto.getStartDate().isBefore(plusDays)) {
                        arrayList.add(AnchorInfo.fromTimer(timerInfoDto));
                    }
                }
                // With no qualifying timers, no row is added and nothing is posted.
                if (!arrayList.isEmpty()) {
                    AudioFormatInfo audioFormatInfo = new AudioFormatInfo(browseRecordingsFragment.requireContext(), arrayList, (Presenter) browseRecordingsFragment.cardPresenter, browseRecordingsFragment.rowsAdapter);
                    audioFormatInfo.bind();
                    // Index 0 puts the scheduled row above every existing row.
                    browseRecordingsFragment.rowsAdapter.add(0, new ListRow(new HeaderItem(browseRecordingsFragment.getString(R.string.scheduled_in_next_24_hours)), audioFormatInfo));
                    new Handler().postDelayed(new DispatchRunnable(12, browseRecordingsFragment), 500L);
                }
                return null;
            case 1:
                DualTabMainActivity dualTabMainActivity = (DualTabMainActivity) this.captured;
                // The flag is cleared whatever the argument; the argument is ignored.
                dualTabMainActivity.updateCheckInFlight = false;
                LogHelper.w("AppUpdate", "update check settled; inFlight=false");
                return unit;
            case 2:
                EnhancedBrowseFragment enhancedBrowseFragment = (EnhancedBrowseFragment) this.captured;
                Signal signal = (Signal) obj;
                // Only the REFRESH signal reloads; every other signal is ignored.
                if (signal.equals(Signals.REFRESH)) {
                    enhancedBrowseFragment.reload();
                }
                return null;
            case 3:
                AppRepository appRepository = (AppRepository) this.captured;
                BaseItemDto baseItemDto = (BaseItemDto) obj;
                // A null item leads to no navigation.
                if (baseItemDto != null) {
                    ((Navigator) ((Lazy) appRepository.services.navigator).getValue()).navigate(Destinations.itemDestination(baseItemDto.getId()));
                }
                return null;
            case 7:
                Drawable drawable = (Drawable) this.captured;
                a2.g_2 drawScope = (a2.g_2) obj;
                y1.s_2 canvas = drawScope.T0().u();
                // The packed long holds two float bit patterns: the high 32 bits give the right
                // bound and the low 32 bits the bottom. Both are truncated to int, so 99.7 becomes
                // 99.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.r() >> 32)), (int) Float.intBitsToFloat((int) (drawScope.r() & 4294967295L)));
                drawable.draw(y1.d_2.a(canvas));
                return unit;
            case 8:
                ImageView.ScaleType scaleType = (ImageView.ScaleType) this.captured;
                Context context = (Context) obj;
                AsyncImageView asyncImageView = new AsyncImageView(context, null, 6);
                asyncImageView.setAdjustViewBounds(true);
                // A null scale type falls back to FIT_CENTER.
                asyncImageView.setScaleType(scaleType == null ? ImageView.ScaleType.FIT_CENTER : scaleType);
                return asyncImageView;
            case 12:
                Pair[] serverArgs = new Pair[1];
                Server server = (Server) this.captured;
                LinkBuilder serverLink = (LinkBuilder) obj;
                serverLink.title = server.name;
                serverLink.icon = R.drawable.ic_house;
                serverLink.summary = server.address;
                // The server id is the only argument and travels under the key "server_uuid".
                serverArgs[0] = new Pair("server_uuid", server.id);
                Bundle serverBundle = androidx.core.os.BundleKt.bundleOf(serverArgs);
                serverLink.destination = Reflection.getOrCreateKotlinClass(EditServerScreen.class);
                serverLink.arguments = serverBundle;
                return unit;
            case 13:
                Pair[] libraryArgs = new Pair[1];
                com.mikepenz.aboutlibraries.entity.Library library = (com.mikepenz.aboutlibraries.entity.Library) this.captured;
                LinkBuilder libraryLink = (LinkBuilder) obj;
                // The title is field c, a space, then field b. The summary joins the entries of i
                // with ", ".
                libraryLink.title = library.getName() + " " + library.getArtifactVersion();
                libraryLink.summary = kotlin.collections.CollectionsKt.joinToString(library.getLicenses(), ", ", "", "", -1, "...", new ProfileRuleFunction(19));
                libraryArgs[0] = new Pair("library", library.getArtifactId());
                Bundle libraryBundle = androidx.core.os.BundleKt.bundleOf(libraryArgs);
                libraryLink.destination = Reflection.getOrCreateKotlinClass(LicensesScreen.class);
                libraryLink.arguments = libraryBundle;
                return unit;
            case 14:
                LicensesScreen licensesScreen = (LicensesScreen) this.captured;
                OptionsBuilder optionsBuilder = (OptionsBuilder) obj;
                List items = optionsBuilder.items;
                Context screenContext = optionsBuilder.context;
                Bundle arguments = licensesScreen.getArguments();
                String string = arguments != null ? arguments.getString("library") : null;
                // With no "library" argument, and with an argument that matches no entry, the same
                // full sorted list of links is built.
                if (string == null) {
                    optionsBuilder.title = screenContext.getString(R.string.licenses_link);
                    CategoryBuilder category = new CategoryBuilder(screenContext);
                    for (com.mikepenz.aboutlibraries.entity.Library entry : (List<com.mikepenz.aboutlibraries.entity.Library>) kotlin.collections.CollectionsKt.sortedWith(licensesScreen.getLibs().getLibraries(), new androidx.constraintlayout.core.h_2(27))) {
                        CategoryLinks.link(category, new ActionHandler(13, entry));
                    }
                    items.add(category);
                } else {
                    Object found;
                    Iterator iterator = ((com.mikepenz.aboutlibraries.Libs) licensesScreen.libsLazy.getValue()).getLibraries().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next = iterator.next();
                        // Entries are matched on a(), which is the same value the list links store
                        // under "library". The first match wins.
                        if (Intrinsics.areEqual(((com.mikepenz.aboutlibraries.entity.Library) next).getArtifactId(), string)) {
                            found = next;
                            break;
                        }
                    }
                    com.mikepenz.aboutlibraries.entity.Library foundLibrary = (com.mikepenz.aboutlibraries.entity.Library) found;
                    if (foundLibrary == null) {
                        optionsBuilder.title = screenContext.getString(R.string.licenses_link);
                        CategoryBuilder fallbackCategory = new CategoryBuilder(screenContext);
                        for (com.mikepenz.aboutlibraries.entity.Library fallbackEntry : (List<com.mikepenz.aboutlibraries.entity.Library>) kotlin.collections.CollectionsKt.sortedWith(licensesScreen.getLibs().getLibraries(), new androidx.constraintlayout.core.h_2(27))) {
                            CategoryLinks.link(fallbackCategory, new ActionHandler(13, fallbackEntry));
                        }
                        items.add(fallbackCategory);
                    } else {
                        optionsBuilder.title = foundLibrary.getName();
                        optionsBuilder.onClick(new ScreenActions(7, licensesScreen, foundLibrary));
                    }
                }
                return unit;
            case 18:
                File file = (File) this.captured;
                String name = (String) obj;
                // The name is resolved as a child of the captured directory.
                return new File(file, name);
            case 19:
                ((DisposableHandle) this.captured).accept(obj);
                return unit;
            case 20:
                FilePickerActivity filePickerActivity = (FilePickerActivity) this.captured;
                File picked = (File) obj;
                // The up entry is recognised only by this exact display name.
                if (Intrinsics.areEqual(picked.getName(), ".. (Go Up)")) {
                    Stack stack = filePickerActivity.pathStack;
                    // With two or more entries, the top two are popped and the second is shown.
                    // For example, [/a, /a/b] shows /a with the stack empty before showDirectory
                    // runs.
                    if (stack.size() > 1) {
                        stack.pop();
                        Object previous = stack.pop();
                        Intrinsics.checkNotNull(previous);
                        filePickerActivity.showDirectory((File) previous);
                    } else if (!stack.isEmpty()) {
                        File parentFile = ((File) stack.peek()).getParentFile();
                        if (parentFile != null && parentFile.canRead()) {
                            stack.pop();
                            filePickerActivity.showDirectory(parentFile);
                        }
                    }
                } else if (picked.isDirectory()) {
                    filePickerActivity.showDirectory(picked);
                }
                return unit;
            case 22:
                Keyed keyed = (Keyed) this.captured;
                // Two Keyed values match on key alone; the other fields are not compared.
                return Boolean.valueOf(Intrinsics.areEqual(((Keyed) obj).key, keyed.key));
            case 23:
                ((EventQueue) this.captured).remove(obj);
                return unit;
            case 24:
                return ScanState.copy$default((ScanState) obj, false, false, 0, 0, 0, 0, 0, (ScanPhase) this.captured, 0, 0, 57343);
            case 25:
                CompositeHelper compositeHelper = (CompositeHelper) this.captured;
                w1.n0_2 pointerChange = (w1.n0_2) obj;
                if (!pointerChange.d() && ((MetadataMarker) compositeHelper.primary) instanceof RecognitionListening) {
                    ((Function0) compositeHelper.tertiary).invoke();
                }
                return unit;
            case 26:
                RetryDelayTask retryDelayTask = (RetryDelayTask) this.captured;
                RouteBuilder routeBuilder = (RouteBuilder) obj;
                routeBuilder.register(retryDelayTask);
                return unit;
            case 27:
                SuspendTaskLambda2 suspendTaskLambda2 = (SuspendTaskLambda2) this.captured;
                RouteBuilder settingsRoute = (RouteBuilder) obj;
                settingsRoute.register(suspendTaskLambda2);
                return unit;
            default:
                ((Dispatcher) this.captured).dispatch((Event) obj);
                return unit;
        }
    }
}
