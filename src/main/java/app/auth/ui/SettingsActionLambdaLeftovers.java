/*
 * Case 11 of app/auth/ui/SettingsActionLambda (a merged Function2 of composable bodies), moved here
 * whole (NOTES item 22): no file in the tree builds SettingsActionLambda with this kind, and it stands
 * on a class the tree lacks (CacheEntry2.Content). Kept out of the build as a leftover; the switch
 * around it is SettingsActionLambda.invoke(), whose default branch now takes this kind. Cases 10 and 12
 * (the restarts of app/screen/SettingsScreen and AccountSection) went back there.
 */
package app.auth.ui;

abstract class SettingsActionLambdaLeftovers {
    static Object invoke(int id, Object obj, Object obj2) {
        switch (id) {
            case 11:
                CacheEntry2.Content(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
        }
        return null;
    }
}
