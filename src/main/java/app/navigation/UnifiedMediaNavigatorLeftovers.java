/*
 * Leftover (kept out): UnifiedMediaNavigator's static composable (a composable-lambda instance of the merged lambda
 * selection.w_2, kind 1), moved here verbatim with its import. Nothing in the tree reads UnifiedMediaNavigator.composable,
 * and w_2's kind 1 has no body in the tree (androidx/compose/foundation/text/selection/w_2.kt is a library copy).
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.text.selection.w_2;

final class UnifiedMediaNavigatorLeftovers {
    public static final ComposableLambda composable;

    static {
        w_2 w_2Var = new w_2(1);
        composable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1842759200, false, w_2Var);
    }
}
