/*
 * Builds the authentication preferences screen from nested builder callbacks. One Function1 class
 * fills every part, and each nested section is a new instance with a different kind. Kind 0 fills
 * the top-level screen and passes kinds 1 and 2 to category builders. Kind 1 adds auto sign-in and
 * account sorting, using kind 4 for the sign-in binding and kind 3 for the sort enum, and kind 2
 * adds the always-authenticate checkbox. All kinds fetch repositories and preferences through the
 * screen's lazy sections and return Unit.
 */
package preference.auth;

import android.content.Context;

import app.auth.AuthRepository;
import app.auth.AuthRepository2;
import app.auth.LibraryRepository;

import app.channelsync.SettingsTask;

import app.identity.PreferenceKey;

import app.pipeline.LambdaDispatcher;

import app.tasks.DispatchFunction;

import auth.AuthPreferences;

import cloud.norriren.Labels;

import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;

import core.Lazy2;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import functions.Supplier;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

import lambdas.SwitchSupplier;

import prefs.EnumOptions;

import kotlin.jvm.internal.Intrinsics;

import server.ServerEntry;
import server.ServerSettings;

import ui.preference.category.AutoSignInBuilder;
import ui.preference.category.BindBuilder;
import ui.preference.category.CategoryBuilder;
import ui.preference.category.CheckboxBuilder;
import ui.preference.category.EnumOptionBuilder;
import ui.preference.category.OptionsBuilder;
import ui.preference.category.OptionsHandler;

public final class AuthOptionsBuilder implements Function1 {
    public final int kind;
    public final AuthPreferencesScreen screen;

    public AuthOptionsBuilder(AuthPreferencesScreen authPreferencesScreen, int i) {
        this.kind = i;
        this.screen = authPreferencesScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        AuthPreferencesScreen authPreferencesScreen = this.screen;
        // Each kind casts obj to a different builder type. An instance must therefore be invoked
        // with the type its case expects, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                OptionsBuilder optionsBuilder = (OptionsBuilder) obj;
                KProperty[] properties = AuthPreferencesScreen.screenDelegates;
                Intrinsics.checkNotNullParameter(optionsBuilder, "$this$optionsScreen");
                Context context = optionsBuilder.context;
                optionsBuilder.title = context.getString(com.garretec.tv.R.string.pref_authentication_cat);
                // The auth category is registered first, before the optional sections below.
                optionsBuilder.category(new AuthOptionsBuilder(authPreferencesScreen, 1));
                // The server list is read once, while the screen is built. The flow's current
                // value must be a non-null List, or isEmpty throws.
                List list = (List) ((AuthRepository) ((Lazy2) authPreferencesScreen.firstSection).getValue()).observeCurrentUser().flow.getValue();
                // With an empty list, the manage-servers category is left out. Otherwise each
                // entry gets its own Labels.addServer call, so three servers mean three calls.
                if (!list.isEmpty()) {
                    CategoryBuilder category = new CategoryBuilder(context);
                    KProperty[] properties2 = AuthPreferencesScreen.screenDelegates;
                    category.title = category.context.getString(com.garretec.tv.R.string.lbl_manage_servers);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Labels.addServer(category, new DispatchFunction(7, (ServerEntry) it.next()));
                    }
                    // This category is added straight to the categories list because it was built
                    // here by hand rather than through a callback.
                    optionsBuilder.categories.add(category);
                }
                // The advanced section is added only while the library observation holds a
                // non-null value.
                if (((LibraryRepository) ((Lazy2) authPreferencesScreen.fourthSection).getValue()).observe().flow.getValue() != null) {
                    optionsBuilder.category(new AuthOptionsBuilder(authPreferencesScreen, 2));
                }
                // The LambdaDispatcher kind 3 category is added only while authState is true.
                // authState must hold a Boolean, because a null fails the unboxing.
                if (((Boolean) authPreferencesScreen.authState.getValue()).booleanValue()) {
                    optionsBuilder.category(new LambdaDispatcher(3));
                }
                return Unit.INSTANCE;
            case 1:
                CategoryBuilder categoryBuilder = (CategoryBuilder) obj;
                KProperty[] properties3 = AuthPreferencesScreen.screenDelegates;
                Intrinsics.checkNotNullParameter(categoryBuilder, "$this$category");
                // Both repositories come from the lazy sections and are checked for null before
                // the auto sign-in option is built.
                AuthRepository authRepository = (AuthRepository) ((Lazy2) authPreferencesScreen.firstSection).getValue();
                AuthRepository2 authRepository2 = (AuthRepository2) ((Lazy2) authPreferencesScreen.secondSection).getValue();
                Intrinsics.checkNotNullParameter(authRepository, "serverRepository");
                Intrinsics.checkNotNullParameter(authRepository2, "serverUserRepository");
                AutoSignInBuilder autoSignInBuilder = new AutoSignInBuilder(categoryBuilder.context, authRepository, authRepository2);
                autoSignInBuilder.title = autoSignInBuilder.context.getString(com.garretec.tv.R.string.auto_sign_in);
                Function1 bindAction = new AuthOptionsBuilder(authPreferencesScreen, 4);
                BindBuilder bindBuilder = new BindBuilder();
                // Kind 4 fills a fresh BindBuilder. Its getter, setter and default supplier must
                // all be set afterwards, or checkNotNull throws before the handler exists.
                bindAction.invoke(bindBuilder);
                Supplier supplier = bindBuilder.getter;
                Intrinsics.checkNotNull(supplier);
                Function1 function1 = bindBuilder.setter;
                Intrinsics.checkNotNull(function1);
                Supplier supplier2 = bindBuilder.defaultProvider;
                Intrinsics.checkNotNull(supplier2);
                // OptionsHandler takes its arguments as getter, default supplier, setter, which is
                // not the order they were read above.
                autoSignInBuilder.handler = new OptionsHandler(supplier, supplier2, function1);
                // The option is enabled only while always-authenticate is off, through
                // AuthAboutFlagProvider kind 1.
                autoSignInBuilder.enabled = new AuthAboutFlagProvider(authPreferencesScreen, 1);
                categoryBuilder.add(autoSignInBuilder);
                // The account-sort option is built for the ServerSettings enum and configured by
                // kind 3.
                EnumOptions.add(categoryBuilder, ServerSettings.class, new AuthOptionsBuilder(authPreferencesScreen, 3));
                return Unit.INSTANCE;
            case 2:
                CategoryBuilder categoryBuilder2 = (CategoryBuilder) obj;
                KProperty[] properties4 = AuthPreferencesScreen.screenDelegates;
                Intrinsics.checkNotNullParameter(categoryBuilder2, "$this$category");
                Context context2 = categoryBuilder2.context;
                // Kind 2 fills the advanced category with a single checkbox, which uses the same
                // string for its summary and description.
                categoryBuilder2.title = context2.getString(com.garretec.tv.R.string.advanced_settings);
                CheckboxBuilder checkboxBuilder = new CheckboxBuilder(context2);
                KProperty[] properties5 = AuthPreferencesScreen.screenDelegates;
                checkboxBuilder.title = checkboxBuilder.context.getString(com.garretec.tv.R.string.always_authenticate);
                Context context3 = checkboxBuilder.context;
                checkboxBuilder.summary = context3.getString(com.garretec.tv.R.string.always_authenticate_description);
                checkboxBuilder.description = context3.getString(com.garretec.tv.R.string.always_authenticate_description);
                // This is the same key AuthAboutFlagProvider kind 1 reads, so the checkbox and the
                // auto sign-in enabled state depend on one stored value.
                checkboxBuilder.bind((AuthPreferences) ((Lazy2) authPreferencesScreen.thirdSection).getValue(), AuthPreferences.alwaysAuthenticateKey);
                categoryBuilder2.add(checkboxBuilder);
                return Unit.INSTANCE;
            case 3:
                EnumOptionBuilder enumOptionBuilder = (EnumOptionBuilder) obj;
                KProperty[] properties6 = AuthPreferencesScreen.screenDelegates;
                Intrinsics.checkNotNullParameter(enumOptionBuilder, "$this$enum");
                enumOptionBuilder.title = enumOptionBuilder.context.getString(com.garretec.tv.R.string.sort_accounts_by);
                // Kind 3 gives the enum option its title and binds it to the sort-accounts
                // preference.
                enumOptionBuilder.bind((AuthPreferences) ((Lazy2) authPreferencesScreen.thirdSection).getValue(), AuthPreferences.sortAccountsKey);
                return Unit.INSTANCE;
            default:
                BindBuilder bindBuilder2 = (BindBuilder) obj;
                KProperty[] properties7 = AuthPreferencesScreen.screenDelegates;
                // Kind 4 and any other unlisted kind land here and fill a BindBuilder in place.
                Intrinsics.checkNotNullParameter(bindBuilder2, "$this$bind");
                AuthPreferences authPreferences = (AuthPreferences) ((Lazy2) authPreferencesScreen.thirdSection).getValue();
                PreferenceKey preferenceKey = AuthPreferences.autoSignInKey;
                PreferenceKey preferenceKey2 = AuthPreferences.serverKey;
                PreferenceKey preferenceKey3 = AuthPreferences.userKey;
                // The getter and setter receive the same preferences object and the same three
                // keys, in the order auto sign-in, server, user.
                bindBuilder2.getter = new androidx.work.impl.utils.p_2(authPreferences, preferenceKey, preferenceKey2, preferenceKey3, 2);
                bindBuilder2.setter = new SettingsTask(authPreferences, preferenceKey, preferenceKey2, preferenceKey3, 3);
                bindBuilder2.defaultProvider = new SwitchSupplier(15);
                return Unit.INSTANCE;
        }
    }
}
