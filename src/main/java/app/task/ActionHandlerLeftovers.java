/*
 * Cases of ActionHandler.invoke that no built or start-path project file constructs, moved here verbatim (NOTES
 * item 22): 0 (the recordings screen's next-24-hours row, on the missing BrowseRecordingsFragment and
 * AudioFormatInfo), 2 (the browse screen's refresh signal, on missing app.ui.state classes), 3 (open an item from
 * the missing AppRepository), 7 (a drawable drawn into a Compose canvas, obfuscated names), 14 (the licence screen's
 * options), 20 (the file picker's step into a folder, on FilePickerActivity members it lacks), 22 (a key match,
 * built only by the kept-out ComposeLambdaLeftovers), 23 (an event queue removal) and the default (an event dispatch,
 * on missing app.dispatch/app.events classes). Kept out of the build as a leftover.
 */
package app.task;

import com.garretec.tv.ui.browsing.BrowseRecordingsFragment;
import app.di.factories.AudioFormatInfo;
import app.dispatch.Dispatcher;
import app.events.Event;
import app.player.events.EventQueue;
import app.ui.actions.ScreenActions;
import app.ui.state.Signal;
import app.ui.state.Signals;
import app.annotations10.Keyed;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.EnhancedBrowseFragment;
import com.garretec.tv.ui.filepicker.FilePickerActivity;
import com.garretec.tv.ui.preference.screen.LicensesScreen;
import app.navigation.Destinations;
import app.navigation.Navigator;
import app.prefs.CategoryBuilder;
import app.prefs.OptionsBuilder;
import app.prefs.links.CategoryLinks;
import app.ui.dispatch.DispatchRunnable;
import java.io.File;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.TimerInfoDto;
import org.jellyfin.sdk.model.api.TimerInfoDtoQueryResult;

/**
 * Each instance runs one of several callbacks, chosen by its id, on the object it captured and the
 * single argument it is invoked with.
 */
final class ActionHandlerLeftovers {
    /**
     * The cases return null, Unit or a Boolean; callers that need a value read it only from the
     * key match case.
     */
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                BrowseRecordingsFragment browseRecordingsFragment = (BrowseRecordingsFragment) this.captured;
                TimerInfoDtoQueryResult timerInfoDtoQueryResult = (TimerInfoDtoQueryResult) obj;
                ArrayList arrayList = new ArrayList();
                // The cut-off is taken once, before the loop, so every timer is compared with the
                // same instant, one day from now.
                LocalDateTime plusDays = LocalDateTime.now().plusDays(1L);
                // Keep only the timers that start within the next 24 hours.
                Iterator it = timerInfoDtoQueryResult.getItems().iterator();
                while (it.hasNext()) {
                    TimerInfoDto timerInfoDto = (TimerInfoDto) it.next();
                    if (timerInfoDto.getStartDate().isBefore(plusDays)) {
                        // Each timer that passes is wrapped through AnchorInfo.fromTimer, so the
                        // row holds those wrappers and not the raw DTOs.
                        arrayList.add(AnchorInfo.fromTimer(timerInfoDto));
                    }
                }
                // With no timer in the window no row is added, so the screen shows no empty "next
                // 24 hours" header.
                if (!arrayList.isEmpty()) {
                    AudioFormatInfo audioFormatInfo = new AudioFormatInfo(browseRecordingsFragment.requireContext(), arrayList, (Presenter) browseRecordingsFragment.cardPresenter, browseRecordingsFragment.rowsAdapter);
                    audioFormatInfo.bind();
                    // The row goes in at index 0, so it appears above the rows already in the
                    // adapter.
                    browseRecordingsFragment.rowsAdapter.add(0, new ListRow(new HeaderItem(browseRecordingsFragment.getString(R.string.scheduled_in_next_24_hours)), audioFormatInfo));
                    // The follow-up runnable is posted 500 ms later on a Handler made on the
                    // calling thread, so it runs after the row is inserted.
                    new Handler().postDelayed(new DispatchRunnable(12, browseRecordingsFragment), 500L);
                }
                return null;
            case 2:
                EnhancedBrowseFragment enhancedBrowseFragment = (EnhancedBrowseFragment) this.captured;
                Signal signal = (Signal) obj;
                // Only the REFRESH signal reloads the fragment; any other signal is ignored.
                if (signal.equals(Signals.REFRESH)) {
                    enhancedBrowseFragment.reload();
                }
                return null;
            case 3:
                AppRepository appRepository = (AppRepository) this.captured;
                BaseItemDto baseItemDto = (BaseItemDto) obj;
                // A null item does nothing; otherwise the navigator is fetched from its Lazy on
                // first use and opens the item's destination by its id.
                if (baseItemDto != null) {
                    ((Navigator) ((Lazy) appRepository.services.navigator).getValue()).navigate(Destinations.itemDestination(baseItemDto.getId()));
                }
                return null;
            case 7:
                Drawable drawable = (Drawable) this.captured;
                a2.g_2 drawScope = (a2.g_2) obj;
                y1.s_2 canvas = drawScope.T0().u();
                // The long is split into its high and low 32 bits, each read back as float bits
                // and cut to an int, for the width and the height of the bounds, so the drawable
                // fills the area from (0, 0).
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.r() >> 32)), (int) Float.intBitsToFloat((int) (drawScope.r() & 4294967295L)));
                drawable.draw(y1.d_2.a(canvas));
                return unit;
            case 14:
                LicensesScreen licensesScreen = (LicensesScreen) this.captured;
                OptionsBuilder optionsBuilder = (OptionsBuilder) obj;
                List items = optionsBuilder.items;
                Context screenContext = optionsBuilder.context;
                Bundle arguments = licensesScreen.getArguments();
                String string = arguments != null ? arguments.getString("library") : null;
                // Without a "library" argument the screen lists every library, sorted, each linked
                // through an ActionHandler of kind 13.
                if (string == null) {
                    optionsBuilder.title = screenContext.getString(R.string.licenses_link);
                    CategoryBuilder category = new CategoryBuilder(screenContext);
                    for (com.mikepenz.aboutlibraries.entity.Library entry : (List<com.mikepenz.aboutlibraries.entity.Library>) kotlin.collections.CollectionsKt.sortedWith(licensesScreen.getLibs().getLibraries(), new androidx.constraintlayout.core.h_2(27))) {
                        CategoryLinks.link(category, new ActionHandler(13, entry));
                    }
                    items.add(category);
                } else {
                    Object found;
                    // Looks for the first library whose artifact id equals the argument; found
                    // stays null when none does.
                    Iterator iterator = ((com.mikepenz.aboutlibraries.Libs) licensesScreen.libsLazy.getValue()).getLibraries().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next = iterator.next();
                        if (Intrinsics.areEqual(((com.mikepenz.aboutlibraries.entity.Library) next).getArtifactId(), string)) {
                            found = next;
                            break;
                        }
                    }
                    com.mikepenz.aboutlibraries.entity.Library foundLibrary = (com.mikepenz.aboutlibraries.entity.Library) found;
                    // An unknown artifact id falls back to the same sorted full list as the
                    // no-argument case, so the screen is never empty.
                    if (foundLibrary == null) {
                        optionsBuilder.title = screenContext.getString(R.string.licenses_link);
                        CategoryBuilder fallbackCategory = new CategoryBuilder(screenContext);
                        for (com.mikepenz.aboutlibraries.entity.Library fallbackEntry : (List<com.mikepenz.aboutlibraries.entity.Library>) kotlin.collections.CollectionsKt.sortedWith(licensesScreen.getLibs().getLibraries(), new androidx.constraintlayout.core.h_2(27))) {
                            CategoryLinks.link(fallbackCategory, new ActionHandler(13, fallbackEntry));
                        }
                        items.add(fallbackCategory);
                    } else {
                        // A found library gives a screen titled with its name, whose click action
                        // carries the library into ScreenActions kind 7.
                        optionsBuilder.title = foundLibrary.getName();
                        optionsBuilder.onClick(new ScreenActions(7, licensesScreen, foundLibrary));
                    }
                }
                return unit;
            case 20:
                FilePickerActivity filePickerActivity = (FilePickerActivity) this.captured;
                File picked = (File) obj;
                // The ".. (Go Up)" entry goes back one level; any other non-directory file does
                // nothing.
                if (Intrinsics.areEqual(picked.getName(), ".. (Go Up)")) {
                    Stack stack = filePickerActivity.pathStack;
                    // With more than one entry the current folder is popped, then the previous one
                    // is popped and shown: for a stack of /a, /a/b and /a/b/c, /a/b is shown.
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
                // Intrinsics.areEqual is null-safe, so two null keys count as a match.
                return Boolean.valueOf(Intrinsics.areEqual(((Keyed) obj).key, keyed.key));
            case 23:
                ((EventQueue) this.captured).remove(obj);
                return unit;
            default:
                ((Dispatcher) this.captured).dispatch((Event) obj);
                return unit;
        }
    }
}
