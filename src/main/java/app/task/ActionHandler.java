/*
 * Packs several unrelated one-argument callbacks into a single Function1, with the behavior chosen
 * by an integer id fixed at construction. Each branch combines the captured object with the
 * argument passed to invoke. Depending on the id, a branch clears an update-check flag on the main
 * activity, builds an image view from a Context, fills in a LinkBuilder for a server or a licensed
 * library, resolves a child File, drops saved Compose state, copies a ScanState with a phase,
 * reacts to focus loss, or installs a handler on a Ktor Route. Callers must pair each id with the
 * captured type that its branch casts to, or invoke fails with a ClassCastException.
 */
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
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.browsing.EnhancedBrowseFragment;
import com.garretec.tv.ui.filepicker.FilePickerActivity;
import com.garretec.tv.ui.preference.screen.LicensesScreen;
import com.garretec.tv.ui.startup.preference.EditServerScreen;

import app.media.sync.LaunchBlock;
import app.settings.SuspendTaskLambda;
import app.navigation.Destinations;
import app.navigation.Navigator;
import app.diagnostics2.LogHelper;
import app.filebrowser.ScanState;
import app.media.codec.ProfileRuleFunction;
import app.metadata.CompositeHelper;
import app.speech.Marker;
import app.speech.ListeningState;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import app.prefs.CategoryBuilder;
import app.prefs.LinkBuilder;
import app.prefs.OptionsBuilder;
import app.prefs.links.CategoryLinks;
import io.ktor.server.routing.Route;
import app.scan.ScanPhase;
import app.server3.Server;
import app.ui.dispatch.DispatchRunnable;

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

public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke; an id with no case makes invoke throw
     * IllegalArgumentException.
     */
    public final int id;
    /**
     * Value closed over by the callback; its runtime type must match the cast in the branch for
     * id, for example a Server for id 12 or a File for id 18.
     */
    public final Object captured;

    public ActionHandler(int i, Object obj) {
        this.id = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Result of the branches that work only through side effects, so the Function1 still
        // returns a non-null value.
        Object unit = Unit.INSTANCE;
        switch (this.id) {
            case 1:
                DualTabMainActivity dualTabMainActivity = (DualTabMainActivity) this.captured;
                // Resets the in-flight flag on the activity once the update check has settled, and
                // ignores the argument; the warning log records the change.
                dualTabMainActivity.updateCheckInFlight = false;
                LogHelper.w("AppUpdate", "update check settled; inFlight=false");
                return unit;
            case 8:
                ImageView.ScaleType scaleType = (ImageView.ScaleType) this.captured;
                Context context = (Context) obj;
                // Here the argument is the Context and the captured value is an optional scale
                // type; adjusting view bounds lets the view keep the aspect ratio of its drawable.
                AsyncImageView asyncImageView = new AsyncImageView(context, null, 6);
                asyncImageView.setAdjustViewBounds(true);
                // A null captured scale type falls back to FIT_CENTER.
                asyncImageView.setScaleType(scaleType == null ? ImageView.ScaleType.FIT_CENTER : scaleType);
                return asyncImageView;
            case 12:
                Pair[] serverArgs = new Pair[1];
                Server server = (Server) this.captured;
                LinkBuilder serverLink = (LinkBuilder) obj;
                // The link shows the server name as its title and the address as its summary, and
                // it passes the server id under the key server_uuid as arguments to
                // EditServerScreen.
                serverLink.title = server.name;
                serverLink.icon = R.drawable.ic_house;
                serverLink.summary = server.address;
                serverArgs[0] = new Pair("server_uuid", server.id);
                Bundle serverBundle = androidx.core.os.BundleKt.bundleOf(serverArgs);
                serverLink.destination = Reflection.getOrCreateKotlinClass(EditServerScreen.class);
                serverLink.arguments = serverBundle;
                return unit;
            case 13:
                Pair[] libraryArgs = new Pair[1];
                com.mikepenz.aboutlibraries.entity.Library library = (com.mikepenz.aboutlibraries.entity.Library) this.captured;
                LinkBuilder libraryLink = (LinkBuilder) obj;
                // The title joins the name and the artifact version with one space, so a library
                // named Foo at version 1.2 shows as "Foo 1.2".
                libraryLink.title = library.getName() + " " + library.getArtifactVersion();
                // The licenses are joined with ", " and turned into text by
                // ProfileRuleFunction(19); a limit of -1 means no truncation, so the "..." text is
                // never appended.
                libraryLink.summary = kotlin.collections.CollectionsKt.joinToString(library.getLicenses(), ", ", "", "", -1, "...", new ProfileRuleFunction(19));
                // The artifact id, not the display name, identifies the library for
                // LicensesScreen.
                libraryArgs[0] = new Pair("library", library.getArtifactId());
                Bundle libraryBundle = androidx.core.os.BundleKt.bundleOf(libraryArgs);
                libraryLink.destination = Reflection.getOrCreateKotlinClass(LicensesScreen.class);
                libraryLink.arguments = libraryBundle;
                return unit;
            case 18:
                File file = (File) this.captured;
                String name = (String) obj;
                // Resolves the argument as a child name under the captured directory; only a path
                // object is built, and nothing is created on disk.
                return new File(file, name);
            case 19:
                ((SaveableStateHolder) this.captured).removeState(obj);
                return unit;
            case 24:
                // Returns a copy of the given ScanState made through copy$default with the
                // captured phase passed in; the mask 57343 chooses which passed values are used
                // and which fields keep their current values.
                return ScanState.copy$default((ScanState) obj, false, false, 0, 0, 0, 0, 0, (ScanPhase) this.captured, 0, 0, 57343);
            case 25:
                CompositeHelper compositeHelper = (CompositeHelper) this.captured;
                androidx.compose.ui.focus.FocusState pointerChange = (androidx.compose.ui.focus.FocusState) obj;
                // The captured callback runs only when focus has been lost while the first
                // component is a ListeningState; gaining focus, or any other state, does nothing.
                if (!pointerChange.isFocused() && ((Marker) compositeHelper.getFirst()) instanceof ListeningState) {
                    ((Function0) compositeHelper.getExtra()).invoke();
                }
                return unit;
            case 26:
                LaunchBlock retryDelayTask = (LaunchBlock) this.captured;
                Route routeBuilder = (Route) obj;
                // Installs the captured block as the request handler of the given route.
                routeBuilder.handle((kotlin.jvm.functions.Function2) retryDelayTask);
                return unit;
            case 27:
                kotlin.jvm.functions.Function2 suspendTaskLambda2 = (kotlin.jvm.functions.Function2) this.captured;
                Route settingsRoute = (Route) obj;
                // Same as id 26, but the captured handler is typed only as a plain Function2.
                settingsRoute.handle((kotlin.jvm.functions.Function2) suspendTaskLambda2);
                return unit;
            default:
                // Any id without a case is a construction error and fails here rather than
                // returning a value.
                throw new IllegalArgumentException("ActionHandler id " + this.id);
        }
    }
}
