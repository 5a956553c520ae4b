/*
 * Resolves one dependency from Koin for a ClockUserView, chosen by the kind fixed at construction.
 * Kind 0 gives PlaybackSettings, 1 gives ItemRepository, 2 gives ItemImages, and any other value
 * gives Navigator. Each branch looks in the view's own scope when the view is a
 * KoinScopeComponent, and otherwise in the root scope of the view's Koin instance. Nothing is
 * cached here, so every invoke repeats the lookup.
 */
package app.listeners;

import app.auth.ItemRepository;
import app.media3.ItemImages;
import app.navigation.Navigator;
import app.settings.PlaybackSettings;
import com.garretec.tv.ui.ClockUserView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ClockDependencyGetter implements Function0 {
    /**
     * Values outside 0..2 do not fail; they fall through to the Navigator branch.
     */
    public final int kind;
    public final ClockUserView view;

    public ClockDependencyGetter(ClockUserView clockUserView, int kind) {
        this.kind = kind;
        this.view = clockUserView;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                KoinComponent koinComponent = this.view;
                // No qualifier and no parameters are passed, so the unqualified definition for the
                // class is requested; Koin throws if none is registered.
                return (koinComponent instanceof KoinScopeComponent
                        ? ((KoinScopeComponent) koinComponent).getScope()
                        : koinComponent.getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(PlaybackSettings.class), null, null);
            }
            case 1: {
                KoinComponent koinComponent = this.view;
                return (koinComponent instanceof KoinScopeComponent
                        ? ((KoinScopeComponent) koinComponent).getScope()
                        : koinComponent.getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(ItemRepository.class), null, null);
            }
            case 2: {
                KoinComponent koinComponent = this.view;
                return (koinComponent instanceof KoinScopeComponent
                        ? ((KoinScopeComponent) koinComponent).getScope()
                        : koinComponent.getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(ItemImages.class), null, null);
            }
            // Covers kind 3 and every other value not matched above.
            default: {
                KoinComponent koinComponent = this.view;
                return (koinComponent instanceof KoinScopeComponent
                        ? ((KoinScopeComponent) koinComponent).getScope()
                        : koinComponent.getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
            }
        }
    }
}
