/*
 * The default branch that stood in app.carousel.ItemContentRenderer (kinds other than 0), which nothing in the tree
 * constructs (ItemDetailsContent builds kind 0, the item image, only): the content of a navigation entry with its
 * lifecycle owner, animated-content scope and entry locals, navigation3's NavDisplay code (library code), moved here
 * verbatim with the imports only it uses (NOTES 14). Kept out of the build (build/excluded.txt) as a copy of library
 * code.
 */
package app.carousel;

import androidx.appcompat.widget.y_2;
import annotations3.ComposableLambdaFactory;
import app.compose.runtime.ComposeState;
import app.compose.runtime.ProvidableLocal;
import app.core.Pair;
import kotlin.jvm.internal.Reflection;
import app.lifecycle.LifecycleStates;
import app.lifecycle.compose.LifecycleObserverHolder;
import app.lifecycle.compose.LocalLifecycle;
import app.navigation.entry.NavigationEntry;
import app.navigation.entry.NavigationLocals;
import app.navigation.scope.NavigationScopeLocals;
import app.transition.ItemScreenState;
import app.ui.menu.EpisodeAdapter;
import java.util.Map;

            default: {
                ItemScreenState itemScreenState = (ItemScreenState) this.owner;
                Map map = (Map) this.extra;
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavigationEntry entry = (NavigationEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                // The lifecycle is RESUMED only when the holder's current value equals the target
                // value. While they differ, the entry is held at STARTED.
                androidx.lifecycle.r_2 lifecycleState = Intrinsics.areEqual(itemScreenState.holder.currentValue(), itemScreenState.targetValue.getValue()) ? androidx.lifecycle.r_2.RESUMED : androidx.lifecycle.r_2.STARTED;
                y_2[] providedValues = new y_2[3];
                LifecycleObserverHolder ownerHolder = LifecycleStates.rememberOwner(lifecycleState, composer2);
                providedValues[0] = LocalLifecycle.local.provides(ownerHolder);
                providedValues[1] = NavigationScopeLocals.local.provides(animatedScope);
                ProvidableLocal entryLocal = NavigationLocals.local;
                Class entryClass = entry.getClass();
                kotlin.reflect.d_2 entryType = Reflection.factory.kotlinClass(entryClass);
                Object key = entry.getKey();
                // The entry local receives the map's value for the pair of entry class and entry
                // key.
                providedValues[2] = entryLocal.provides(kotlin.collections.e0_2.A(map, new Pair(entryType, key)));
                ComposeState.provideLocals(providedValues, ComposableLambdaFactory.composableLambda(-1734941436, new EpisodeAdapter(3, entry), composer2), composer2, 56);
                break;
            }
