/*
 * Selectors of app.tasks.DispatchFunction.invoke that no built or start-path project file constructs, moved here
 * verbatim (NOTES item 22): 0 (built only by the kept-out leftover BrowseItemClickListener), 6 (a drawable drawn into a Compose canvas), 7 and 8 (the saved-server and library
 * links of the preference DSL, on the missing ui.preference.category classes; 7 is built only by the not-yet
 * preference/auth/AuthOptionsBuilder), 9 (the licence screen's options), 17 (the file picker's step into a folder,
 * on FilePickerActivity members it lacks), 18, 19 (a scan state copy), 20 (voice search key state), 21 and 22 (route
 * builders), 25, 26, 28 (a focus hand-off effect) and the default branch; 19, 20, 25 and 28 are built only by
 * kept-out copies. Kept out of the build as a leftover.
 */
package app.tasks;

import android.graphics.drawable.Drawable;
import org.jellyfin.sdk.model.api.BaseItemDto;
import app.navigation.Navigator;
import app.navigation.Destinations;
import android.os.BaseBundle;
import com.garretec.tv.ui.filepicker.FilePickerActivity;
import com.garretec.tv.ui.preference.screen.LicensesScreen;
import com.garretec.tv.ui.startup.preference.EditServerScreen;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import api.AsyncTaskContinuation;
import app.common.TransformFunction;
import cloud.norriren.Labels;
import app.files.ScanState;
import app.settings3.FocusHandoffListener;
import app.options.BoundFunction;
import ui.preference.category.CategoryBuilder;
import ui.preference.category.OptionsBuilder;
import ui.preference.category.PrefItem;
import app.routing.RouteBuilder;
import app.servers.SavedServer;
import app.speech.ListeningState;
import app.media.model.ProgressStatus;
import app.work.BackgroundTask;
import android.content.Context;
import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Holds a single invoke method that picks its behaviour from selector, with payload as the object
 * each case was created around and arg as the one value passed at call time.
 */
final class DispatchFunctionLeftovers {
    /**
     * Each case casts payload and arg to the types it expects, so a mismatched pair throws
     * ClassCastException at the cast. Most cases return Unit.INSTANCE; case 0 returns null, case
     * 19 a new ScanState, case 25 a Boolean and case 28 the object handed to DisposableEffect.
     */
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0: {
                BrowseItemClickListener clicks = (BrowseItemClickListener) payload;
                BaseItemDto item = (BaseItemDto) arg;
                // A null item is ignored and the method still returns null, so no navigation
                // happens.
                if (item != null) {
                    // The navigator comes from a kotlin.Lazy, so the first click creates it and
                    // later clicks reuse that same instance.
                    Navigator navigator = (Navigator) ((kotlin.Lazy) clicks.fragment.navigatorLazy).getValue();
                    navigator.navigate(Destinations.itemDestination(item.getId()));
                }
                return null;
            }
            case 6: {
                Drawable drawable = (Drawable) payload;
                a2.g_2 $this$drawIntoCanvas = (a2.g_2) arg;
                y1.s_2 canvas = $this$drawIntoCanvas.U0().s();
                // The long from r() is split into its upper and lower 32 bits, each read as float
                // bits and truncated toward zero to give the right and bottom bounds; for example
                // 120.9 and 64.2 give bounds 0, 0, 120, 64. Left and top always stay at 0.
                drawable.setBounds(0, 0,
                        (int) Float.intBitsToFloat((int) ($this$drawIntoCanvas.r() >> 32)),
                        (int) Float.intBitsToFloat((int) ($this$drawIntoCanvas.r() & 4294967295L))
                );
                drawable.draw(y1.d_2.a(canvas));
                return Unit.INSTANCE;
            }
            case 7: {
                SavedServer server = (SavedServer) payload;
                PrefItem item = (PrefItem) arg;
                // Guards the receiver of the link builder, so a null item fails here before any of
                // its fields is written.
                Intrinsics.checkNotNullParameter(item, "$this$link");
                item.title = server.name;
                item.icon = R.drawable.ic_house;
                item.summary = server.address;
                item.target = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditServerScreen.class);
                // EditServerScreen receives the server's id as the single bundle entry, under the
                // key server_uuid.
                item.arguments = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[] {new kotlin.Pair("server_uuid", server.id)});
                return Unit.INSTANCE;
            }
            case 8: {
                com.mikepenz.aboutlibraries.entity.Library license = (com.mikepenz.aboutlibraries.entity.Library) payload;
                PrefItem item = (PrefItem) arg;
                Intrinsics.checkNotNullParameter(item, "$this$link");
                // Name and version are joined by one space; if either is null, Java string
                // concatenation shows it as the text null.
                item.title = license.getName() + " " + license.getArtifactVersion();
                // Licences are joined with a comma and a space, and the limit of -1 means no
                // truncation, so the ... text is never appended.
                item.summary = kotlin.collections.CollectionsKt.joinToString(license.getLicenses(), ", ", "", "", -1, "...", new TransformFunction(6));
                String pageTitle = license.getArtifactId();
                item.target = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LicensesScreen.class);
                // The artifact id goes under the key library, the same key case 9 reads back to
                // find this one library again.
                item.arguments = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[] {new kotlin.Pair("library", pageTitle)});
                return Unit.INSTANCE;
            }
            case 9: {
                LicensesScreen screen = (LicensesScreen) payload;
                OptionsBuilder $this$optionsScreen = (OptionsBuilder) arg;
                Intrinsics.checkNotNullParameter($this$optionsScreen, "$this$optionsScreen");
                ArrayList preferenceScreenBuilders = $this$optionsScreen.categories;
                Context context = $this$optionsScreen.context;
                BaseBundle arguments = screen.E;
                // Missing arguments and a missing library key both leave string null, which skips
                // the search and falls through to the full list.
                String string = arguments != null ? arguments.getString("library") : null;
                com.mikepenz.aboutlibraries.entity.Library library = null;
                if (string != null) {
                    // Linear search in library order: the first library whose artifact id equals
                    // string wins, and any later one with the same id is never reached.
                    Iterator iterator = ((com.mikepenz.aboutlibraries.Libs) screen.licenseModel.getValue()).getLibraries().iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Intrinsics.areEqual(((com.mikepenz.aboutlibraries.entity.Library) element).getArtifactId(), string)) {
                            library = (com.mikepenz.aboutlibraries.entity.Library) element;
                            break;
                        }
                    }
                }
                if (library == null) {
                    // No single library requested or found: list every library
                    $this$optionsScreen.title = context.getString(R.string.licenses_link);
                    CategoryBuilder allLibraries = new CategoryBuilder(context);
                    // Libraries are sorted with the comparator h_2(27), and each becomes one link
                    // built by selector 8, which is case 8 above, all inside a single category.
                    for (com.mikepenz.aboutlibraries.entity.Library entry : (List<com.mikepenz.aboutlibraries.entity.Library>) kotlin.collections.CollectionsKt.sortedWith(screen.getLicenseModel().getLibraries(),
                            new androidx.constraintlayout.core.h_2(27))) {
                        Labels.link(allLibraries, new DispatchFunction(8, entry));
                    }
                    // The category is added straight to the categories list rather than through
                    // category(), unlike the single-library branch below.
                    preferenceScreenBuilders.add(allLibraries);
                } else {
                    $this$optionsScreen.title = library.getName();
                    // A matched library is titled by its name alone, without the version that the
                    // list entries show, and its content comes from BoundFunction(6, screen,
                    // library).
                    $this$optionsScreen.category(new BoundFunction(6, screen, library));
                }
                return Unit.INSTANCE;
            }
            case 17: {
                FilePickerActivity this$0 = (FilePickerActivity) payload;
                File file = (File) arg;
                Intrinsics.checkNotNullParameter(file, "file");
                // Only an entry named exactly .. (Go Up) moves upward; every other name is checked
                // as a possible directory.
                if (Intrinsics.areEqual(file.getName(), ".. (Go Up)")) {
                    Stack backStack = this$0.backStack;
                    // With two or more entries, both the current directory and its predecessor are
                    // popped before the predecessor is loaded; for a stack /a, /a/b, /a/b/c this
                    // loads /a/b and leaves only /a before loadDirectory runs.
                    if (backStack.size() > 1) {
                        backStack.pop();
                        file = (File) backStack.pop();
                        Intrinsics.checkNotNull(file);
                        this$0.loadDirectory(file);
                    } else if (!backStack.isEmpty()) {
                        // With one entry there is no predecessor, so that entry's parent is used
                        // instead; a null or unreadable parent leaves both the stack and the
                        // listing untouched.
                        file = ((File) backStack.peek()).getParentFile();
                        if (file != null && file.canRead()) {
                            backStack.pop();
                            this$0.loadDirectory(file);
                        }
                    }
                } else if (file.isDirectory()) {
                    this$0.loadDirectory(file);
                }
                return Unit.INSTANCE;
            }
            case 18:
                ((n1.c_2) payload).b(arg);
                return Unit.INSTANCE;

            case 19: {
                ScanState it = (ScanState) arg;
                ProgressStatus progress = (ProgressStatus) payload;
                // Returns a new ScanState built by copy with the payload's progress, leaving the
                // incoming state unchanged.
                return ScanState.copy(it, false, false, 0, 0, 0, 0, 0, progress, 0, 0, 28671);
            }
            case 20: {
                f3.n_2 state = (f3.n_2) payload;
                w1.n0_2 updates = (w1.n0_2) arg;
                Intrinsics.checkNotNullParameter(updates, "it");
                if (!updates.d() && state.A instanceof ListeningState) {
                    ((tj.a_2) state.C).d();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                RouteBuilder $this$route = (RouteBuilder) arg;
                Intrinsics.checkNotNullParameter($this$route, "$this$route");
                // Cases 21 and 22 differ only in how payload is cast; each adds that one item to
                // the route builder passed as the receiver.
                $this$route.add((BackgroundTask) payload);
                return Unit.INSTANCE;
            }
            case 22: {
                RouteBuilder $this$route = (RouteBuilder) arg;
                Intrinsics.checkNotNullParameter($this$route, "$this$route");
                $this$route.add((AsyncTaskContinuation) payload);
                return Unit.INSTANCE;
            }
            case 25: {
                u5.e_2 expected = (u5.e_2) payload;
                u5.e_2 element = (u5.e_2) arg;
                // Intrinsics.areEqual treats two null b values as equal and otherwise uses equals,
                // so the result works as a match test against the expected element.
                return Intrinsics.areEqual(element.b, expected.b);
            }
            case 26:
                ((o1.z_2) payload).remove(arg);
                return Unit.INSTANCE;

            case 28: {
                FocusHandoffListener listener = (FocusHandoffListener) payload;
                Intrinsics.checkNotNullParameter((b1.a1_2) arg, "$this$DisposableEffect");
                // DisposableEffect keeps the returned object and calls its dispose when the effect
                // leaves the composition; it is built around the listener.
                return new androidx.compose.ui.platform.u0_2(11, listener);
            }
            default:
                ((w0.z_2) payload).b((f3.g_2) arg);
                return Unit.INSTANCE;
        }
    }
}
