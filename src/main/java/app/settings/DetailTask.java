/*
 * Packs two deferred callbacks into one Function0 that always returns Unit. Kind 0 applies a
 * chosen background style to a Compose state and saves its name in shared preferences. Any other
 * kind ends the current session and restarts at the startup screen, unless the destination is
 * User.
 */
package app.settings;

import android.content.SharedPreferences;
import ce.BackgroundStyle;
import android.app.Activity;
import android.content.Intent;



import app.session2.AuthRepository;



import com.garretec.tv.ui.startup.StartupActivity;



import kotlin.Unit;








import kotlin.jvm.functions.Function0;









import app.module.TabDestination;
















/* Deferred action; {@code kind} selects which of the captured values are used and how. */
public final class DetailTask implements Function0 {
    /**
     * Only 0 selects the style path; every other value falls to the default branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Argument order is primary, secondary, tertiary, then kind, and the casts in invoke depend on
     * that order for each kind.
     */
    public DetailTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.tertiary;
        Object obj2 = this.secondary;
        Object obj3 = this.primary;
        switch (this.kind) {
            case 0: {
                BackgroundStyle newStyle = (BackgroundStyle) obj3;
                Object[] objArr = {newStyle};
                SharedPreferences prefs = (SharedPreferences) obj2;
                androidx.compose.runtime.MutableState activeState = (androidx.compose.runtime.MutableState) obj;
                // The state is set before preferences are written, so the UI shows the new style
                // at once while apply() persists in the background.
                activeState.setValue(newStyle);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("background_style", newStyle.name());
                editor.apply();
                timber.log.Timber.Forest.i("[Appearance] saved style=%s", objArr);
                return unit;
            }
            default: {
                TabDestination tabDestination = (TabDestination) obj3;
                AuthRepository authRepository = (AuthRepository) obj2;
                Activity activity = (Activity) obj;
                // Choosing the User destination does nothing; any other destination signs out
                // first.
                if (tabDestination != TabDestination.User) {
                    authRepository.destroyCurrentSession();
                    // With a null activity the session is still destroyed, but the restart and
                    // finish are skipped.
                    if (activity != null) {
                        Intent intent = new Intent(activity, StartupActivity.class);
                        intent.putExtra("HideSplash", true);
                        // 1073741824 is FLAG_ACTIVITY_NO_HISTORY, so the startup screen is not
                        // kept on the back stack once the user leaves it.
                        intent.addFlags(1073741824);
                        activity.startActivity(intent);
                    }
                    if (activity != null) {
                        // Finishing after startActivity lets the closing transition play while the
                        // startup screen opens.
                        activity.finishAfterTransition();
                    }
                }
                return unit;
            }
        }
    }
}
