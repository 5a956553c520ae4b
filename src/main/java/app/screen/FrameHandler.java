package app.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;

import com.garretec.tv.ui.player.photo.PhotoPlayerFragment;
import com.garretec.tv.ui.preference.PreferencesActivity;
import com.garretec.tv.ui.startup.preference.EditServerScreen;



import java.util.Arrays;
import java.util.UUID;

import kotlin.collections.MapsKt;


import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import app.server3.Server;

import androidx.core.os.BundleKt;

import app.ui.callbacks.ValueProvider;

import app.navigation.NavController;

import com.mikepenz.aboutlibraries.entity.Library;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;




import app.carousel.CarouselViewModel;

import kotlin.jvm.functions.Function0;

/**
 * The body of several deferred computations (screen launches and view-model lookups);
 * {@code kind} selects which one {@link #invoke()} runs. The HTTP/2 reader and kotlin-reflect
 * cases merged into it are library code, kept in FrameHandlerLibraryCopies.java.
 */
public final class FrameHandler implements Function0 {
    /**
     * Selects the computation invoke() runs. Kinds without their own case fall to the default
     * case.
     */
    public final int kind;

    /**
     * The first captured value. Its type depends on kind.
     */
    public final Object connection;

    /**
     * The second captured value. Its type depends on kind.
     */
    public final Object target;

    /**
     * Arguments are stored in order: obj becomes connection and obj2 becomes target.
     */
    public FrameHandler(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.connection = obj;
        this.target = obj2;
    }

    /** Same as the three-argument constructor, with the two captured values swapped. */
    public FrameHandler(int kind, Object obj, Object obj2, boolean swapped) {
        this.kind = kind;
        this.target = obj;
        this.connection = obj2;
    }

    /**
     * Runs the computation chosen by kind and returns its result. Cases with nothing to return
     * give Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            Unit unit = Unit.INSTANCE;
            Object first = this.connection;
            Object second = this.target;
            switch (kind) {
                case 0: {
                    Context context = (Context) first;
                    Pair[] extras = new Pair[2];
                    Pair[] screenArgs = new Pair[1];
                    UUID serverId = ((Server) second).id;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(serverId, "serverId");
                    // The server id travels in a nested bundle under "screen_args". The outer
                    // extras name the screen by its qualified class name under "screen".
                    screenArgs[0] = new Pair("server_uuid", serverId);
                    Intent intent = new Intent(context, PreferencesActivity.class);
                    String screen = Reflection.getOrCreateKotlinClass(EditServerScreen.class).getQualifiedName();
                    extras[0] = new Pair("screen", screen);
                    Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(screenArgs, 1));
                    extras[1] = new Pair("screen_args", bundle);
                    intent.putExtras(BundleKt.bundleOf(extras));
                    context.startActivity(intent);
                    return unit;
                }
                case 3: {
                    NavController navigator = (NavController) first;
                    String artifactId = ((Library) second).getArtifactId();
                    // The argument key must match the {artifactId} placeholder in the route
                    // template.
                    navigator.navigate("/license/{artifactId}", MapsKt.mapOf(new Pair("artifactId", artifactId)));
                    return unit;
                }
                default:
                case 24: {
                    androidx.fragment.app.Fragment fragment = (PhotoPlayerFragment) first;
                    ViewModelStore store = ((PhotoPlayerFragment) ((ValueProvider) second).source).getViewModelStore();
                    CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CarouselViewModel.class), store, null, (MutableCreationExtras) extras, null, scope, null);
                }
            }
        } catch (Throwable thrown) {
            // dispatch() declares no checked exceptions. Every throwable, checked or not, leaves
            // unwrapped with its original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
