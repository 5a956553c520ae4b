/*
 * Bodies that stood in app.module.MultiComposable under modes that nothing in the tree constructs (the project builds
 * mode 0 only, Screens.showLayout's restart): mode 1 with its constructor (a composable lambda's restart, Compose
 * runtime's ComposableLambdaImpl code), mode 2 and the former default (restarts of a selection list and a toggle
 * composable the tree lacks), moved here verbatim with the imports only they use (NOTES 14 and 22). Kept out of the
 * build (build/excluded.txt) as a leftover.
 */
package app.module;

import androidx.lifecycle.x_2;
import app.common.SelectionLists;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.work.impl.z_2;

            case 1:
                androidx.compose.runtime.internal.ComposableLambda lambda = (androidx.compose.runtime.internal.ComposableLambda) this.fourth;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // the force-recompose bit is set after the flags are updated
                lambda.f(this.first, this.second, this.third, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                z_2.a((Boolean) this.first, this.second, (x_2) this.third, (kotlin.jvm.functions.Function1) this.fourth, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // The casts fix the types for this mode, and first must be an ArrayList, not just
                // any List.
                SelectionLists.SelectionList((ArrayList) this.first, (List) this.second, (Set) this.third, (Set) this.fourth, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
    public MultiComposable(androidx.compose.runtime.internal.ComposableLambda lambda, Object first, Object second, Object third, int flags) {
        this.mode = 1;
        this.fourth = lambda;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }
