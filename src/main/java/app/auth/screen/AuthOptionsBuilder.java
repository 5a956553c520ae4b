/*
 * Builds the authentication preferences screen from configuration lambdas, one class whose index
 * picks the branch that invoke runs against the builder object it receives. Index 0 configures the
 * whole screen and creates instances with indices 1 and 2 for its categories. Index 1 builds the
 * auto sign-in category and itself creates index 4, which fills a value binding, and index 3,
 * which sets up the account sort option. Services and flags come from the screen's Lazy2 holders
 * at the moment each branch runs. The caller must pass the builder type its index expects, or the
 * cast at the top of that branch throws ClassCastException.
 */
package app.auth.screen;

import app.auth4.AuthPreferences;
import app.compose.DependencyFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.keys.CategoryItems;
import app.lang.Lazy2;
import kotlin.Unit;
import app.model.PreferenceKey;
import app.player.events.SwitchLambda;
import app.prefs.AutoSignInPreference;
import app.prefs.BindingBuilder;
import app.prefs.CategoryBuilder;
import app.prefs.EnumPreference;
import app.prefs.OptionsScreen;
import app.prefs.PreferenceBinding;
import app.prefs.SwitchPreference;
import kotlin.jvm.internal.Intrinsics;
import app.server3.Server;
import app.server3.ServerScreen;
import app.session2.AuthRepository;
import app.session2.ServerUserRepository;
import app.session2.UserSessionManager;
import app.settings.DeferredTask;
import app.settings.SettingsTaskHandler;
import app.task.ActionHandler;
import app.util.AppUtils;

import com.garretec.tv.R;
import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;

import java.util.List;

import kotlin.reflect.n_2;

public final class AuthOptionsBuilder implements Function1 {
    /**
     * Picks the branch in invoke: 0 to 3 have their own cases, and 4 or any other value falls to
     * the binding branch.
     */
    public final int index;
    /**
     * Screen whose lazy services, repositories and showAbout flag the branches read.
     */
    public final AuthPreferencesScreen screen;

    public AuthOptionsBuilder(AuthPreferencesScreen authPreferencesScreen, int i) {
        this.index = i;
        this.screen = authPreferencesScreen;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        // Each branch returns Unit, as a Kotlin lambda with no result value does.
        Unit unit = Unit.INSTANCE;
        AuthPreferencesScreen authPreferencesScreen = this.screen;
        switch (i) {
            case 0:
                OptionsScreen optionsScreen = (OptionsScreen) obj;
                n_2[] screenProperties = AuthPreferencesScreen.delegatedProperties;
                Intrinsics.checkNotNullParameter(optionsScreen, "$this$optionsScreen");
                optionsScreen.title = optionsScreen.context.getString(R.string.pref_authentication_cat);
                // The auto sign-in category is added before anything else this branch adds, so it
                // comes first on the screen.
                optionsScreen.add(new AuthOptionsBuilder(authPreferencesScreen, 1));
                // Takes the value the servers state holds at build time and casts it to a List.
                List list = (List) ((UserSessionManager) ((Lazy2) authPreferencesScreen.serverRepository).getValue()).servers().state.getValue();
                // With no servers, the manage-servers category is left out entirely instead of
                // showing an empty header.
                if (!list.isEmpty()) {
                    CategoryBuilder serversCategory = new CategoryBuilder(optionsScreen.context);
                    n_2[] categoryProperties = AuthPreferencesScreen.delegatedProperties;
                    serversCategory.title = serversCategory.context.getString(R.string.lbl_manage_servers);
                    // One action item per server, in list order; the unchecked cast assumes the
                    // list holds Server elements.
                    for (Server server : (List<Server>) list) {
                        CategoryItems.addAction(serversCategory, new ActionHandler(12, server));
                    }
                    // The other items here go through add with a configuration lambda, but this
                    // category is already built, so it is put straight into items.
                    optionsScreen.items.add(serversCategory);
                }
                // The advanced category (index 2) is shown only while the session state value is
                // non-null.
                if (((AuthRepository) ((Lazy2) authPreferencesScreen.authRepository).getValue()).session().state.getValue() != null) {
                    optionsScreen.add(new AuthOptionsBuilder(authPreferencesScreen, 2));
                }
                // This extra item is added only when the screen's showAbout flag is true.
                if (((Boolean) authPreferencesScreen.showAbout.getValue()).booleanValue()) {
                    optionsScreen.add(new SwitchLambda(16));
                }
                return unit;
            case 1:
                CategoryBuilder categoryBuilder = (CategoryBuilder) obj;
                n_2[] autoSignInProperties = AuthPreferencesScreen.delegatedProperties;
                Intrinsics.checkNotNullParameter(categoryBuilder, "$this$category");
                UserSessionManager userSessionManager = (UserSessionManager) ((Lazy2) authPreferencesScreen.serverRepository).getValue();
                ServerUserRepository serverUserRepository = (ServerUserRepository) ((Lazy2) authPreferencesScreen.serverUserRepository).getValue();
                Intrinsics.checkNotNullParameter(userSessionManager, "serverRepository");
                Intrinsics.checkNotNullParameter(serverUserRepository, "serverUserRepository");
                AutoSignInPreference autoSignInPreference = new AutoSignInPreference(categoryBuilder.context, userSessionManager, serverUserRepository);
                autoSignInPreference.title = autoSignInPreference.context.getString(R.string.auto_sign_in);
                // Index 4 fills this BindingBuilder with a getter, a setter and a default value,
                // which are then combined into a PreferenceBinding.
                AuthOptionsBuilder authOptionsBuilder = new AuthOptionsBuilder(authPreferencesScreen, 4);
                BindingBuilder bindingBuilder = new BindingBuilder();
                authOptionsBuilder.invoke(bindingBuilder);
                Function0 getter = bindingBuilder.getter;
                // The getter, setter and default must each have been set by the index 4 branch; if
                // one is missing, this check throws while the screen is being built.
                Intrinsics.checkNotNull(getter);
                Function1 setter = bindingBuilder.setter;
                Intrinsics.checkNotNull(setter);
                Function0 defaultValue = bindingBuilder.defaultValue;
                Intrinsics.checkNotNull(defaultValue);
                autoSignInPreference.binding = new PreferenceBinding(getter, defaultValue, setter);
                // AuthPreferenceToggle index 1 returns the inverse of ALWAYS_AUTHENTICATE, so auto
                // sign-in is disabled while always authenticate is on.
                autoSignInPreference.enabled = new AuthPreferenceToggle(authPreferencesScreen, 1);
                categoryBuilder.add(autoSignInPreference);
                // The index 3 lambda handed over here expects an EnumPreference and gives it a
                // title and the SORT_ACCOUNTS_BY binding.
                AppUtils.configure(categoryBuilder, ServerScreen.class, new AuthOptionsBuilder(authPreferencesScreen, 3));
                return unit;
            case 2:
                CategoryBuilder advancedCategory = (CategoryBuilder) obj;
                n_2[] advancedProperties = AuthPreferencesScreen.delegatedProperties;
                Intrinsics.checkNotNullParameter(advancedCategory, "$this$category");
                advancedCategory.title = advancedCategory.context.getString(R.string.advanced_settings);
                SwitchPreference switchPreference = new SwitchPreference(advancedCategory.context);
                n_2[] switchProperties = AuthPreferencesScreen.delegatedProperties;
                switchPreference.title = switchPreference.context.getString(R.string.always_authenticate);
                switchPreference.summary = switchPreference.context.getString(R.string.always_authenticate_description);
                // The same string is used for both the summary and the description.
                switchPreference.description = switchPreference.context.getString(R.string.always_authenticate_description);
                // This is the same key that AuthPreferenceToggle index 1 negates to enable or
                // disable auto sign-in.
                switchPreference.bind((AuthPreferences) ((Lazy2) authPreferencesScreen.authPreferences).getValue(), AuthPreferences.ALWAYS_AUTHENTICATE);
                advancedCategory.add(switchPreference);
                return unit;
            case 3:
                EnumPreference enumPreference = (EnumPreference) obj;
                n_2[] enumProperties = AuthPreferencesScreen.delegatedProperties;
                Intrinsics.checkNotNullParameter(enumPreference, "$this$enum");
                enumPreference.title = enumPreference.context.getString(R.string.sort_accounts_by);
                enumPreference.bind((AuthPreferences) ((Lazy2) authPreferencesScreen.authPreferences).getValue(), AuthPreferences.SORT_ACCOUNTS_BY);
                return unit;
            // Reached for index 4 and for any index outside 0 to 3; it expects a BindingBuilder.
            default:
                BindingBuilder bindBuilder = (BindingBuilder) obj;
                n_2[] bindProperties = AuthPreferencesScreen.delegatedProperties;
                Intrinsics.checkNotNullParameter(bindBuilder, "$this$bind");
                AuthPreferences authPreferences = (AuthPreferences) ((Lazy2) authPreferencesScreen.authPreferences).getValue();
                PreferenceKey autoSignInKey = AuthPreferences.AUTO_SIGN_IN;
                PreferenceKey serverKey = AuthPreferences.AUTO_SIGN_IN_SERVER;
                PreferenceKey userKey = AuthPreferences.AUTO_SIGN_IN_USER;
                // The getter and setter get the same preferences object and the same three keys:
                // the flag, the server and the user.
                bindBuilder.getter = new DeferredTask(authPreferences, autoSignInKey, serverKey, userKey, 3);
                bindBuilder.setter = new SettingsTaskHandler(authPreferences, autoSignInKey, serverKey, userKey, 4);
                bindBuilder.defaultValue = new DependencyFactory(24);
                return unit;
        }
    }
}
