/*
 * Cases 10, 11 and 12 of app/auth/ui/SettingsActionLambda (a merged Function2 of composable bodies),
 * moved here whole (NOTES item 22): no file in the tree builds SettingsActionLambda with these kinds, and
 * they stand on classes and members the tree lacks (PreferenceChangeListener.DefaultQualifier,
 * CacheEntry2.Content, EpisodeListState.Content). Kept out of the build as a leftover; the switch around
 * them is SettingsActionLambda.invoke(), whose default branch now takes these kinds.
 */
package app.auth.ui;

abstract class SettingsActionLambdaLeftovers {
    static Object invoke(int id, Object obj, Object obj2) {
        switch (id) {
            case 10:
                // The flags argument is not read here, and RecomposeScopeImplKt.updateChangedFlags(1) is passed in its place.
                // Cases 11, 12 and 17 do the same.
                PreferenceChangeListener.DefaultQualifier(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
            case 11:
                CacheEntry2.Content(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
            case 12:
                EpisodeListState.Content(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
        }
        return null;
    }
}
