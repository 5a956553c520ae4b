/*
 * Bodies that stood in app.screen.FrameHandler under kinds that nothing in the tree constructs (the project builds
 * FrameHandler with kinds 0 and 3 (the not-yet app/screen/TabListContent) and 24 (PhotoPlayerFragment's view model)
 * only): kinds 10-19 and the former default, the view-model lookups of the player, danmaku, the server, sign-in and
 * server-edit screens and the Files tab, whose fragments the tree lacks or which obtain their view models
 * otherwise, moved here verbatim with the imports only they use (NOTES 22). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.screen;

import androidx.fragment.app.FragmentActivity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import com.garretec.tv.ui.startup.fragment.SelectServerFragment;
import com.garretec.tv.ui.startup.fragment.ServerAddFragment;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import com.garretec.tv.ui.startup.fragment.UserLoginCredentialsFragment;
import com.garretec.tv.ui.startup.fragment.UserLoginFragment;
import com.garretec.tv.ui.startup.fragment.UserLoginQuickConnectFragment;
import com.garretec.tv.ui.startup.preference.EditUserScreen;
import danmaku.DanmakuViewModel;
import app.player.ui2.LocalPlayerViewModel;
import app.player2.ServiceResolver;
import app.filebrowser.FilesFragmentServiceProvider;
import app.filebrowser.FilesViewModel;
import startupviews.ServerScreenCallback;
import startupviews.UserLoginCallback;
import preferencescreens.EditServerCallback;
import preferencescreens.EditUserCallback;
import startupmodels.ServerAddViewModel;
import startupmodels.ServerListViewModel;
import startupmodels.UserLoginViewModel;

                /**
                 * Each case resolves one view model class through Koin's resolveViewModel from a
                 * ViewModelStore, a CreationExtras and a Koin scope. The cases differ only in
                 * which object supplies each of the three. first and second are cast to the types
                 * the case expects, so a mismatched pair throws ClassCastException before any
                 * lookup runs.
                 */
                case 10: {
                    // The store comes from the fragment held by the ServiceResolver. The
                    // extras and scope come from the fragment itself.
                    androidx.fragment.app.Fragment fragment = (LocalVideoPlayerFragment) first;
                    ViewModelStore store = ((ServiceResolver) second).fragment.getViewModelStore();
                    CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                    // The extras are cast to MutableCreationExtras, so this throws
                    // ClassCastException whenever the fragment's default extras are some other
                    // CreationExtras type. The same cast appears in every case.
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(LocalPlayerViewModel.class), store, null, (MutableCreationExtras) extras, null, scope, null);
                }
                /**
                 * Case 11 takes its store from the same place as case 10. The player and danmaku
                 * view models therefore live in the store of the ServiceResolver's fragment, each
                 * under its own class.
                 */
                case 11: {
                    androidx.fragment.app.Fragment fragment = (LocalVideoPlayerFragment) first;
                    ViewModelStore store = ((ServiceResolver) second).fragment.getViewModelStore();
                    CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DanmakuViewModel.class), store, null, (MutableCreationExtras) extras, null, scope, null);
                }
                case 12: {
                    SelectServerFragment fragment = (SelectServerFragment) first;
                    // The store and extras come from the activity returned by b0() on the captured
                    // fragment. The scope comes from this fragment.
                    FragmentActivity activity = ((SelectServerFragment) ((ValueProvider) second).source).requireActivity();
                    // Because the store is the activity's, the view model is not cleared with this
                    // fragment's own store. Cases 14, 18 and 19 also look up ServerListViewModel
                    // in an activity's store.
                    ViewModelStore store = activity.getViewModelStore();
                    CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ServerListViewModel.class), store, null, (MutableCreationExtras) extras, null, scope, null);
                }
                case 13: {
                    androidx.fragment.app.Fragment fragment = (ServerAddFragment) first;
                    // The store comes from the captured fragment, and the extras come from this
                    // fragment.
                    ViewModelStore store = ((ServerAddFragment) ((ValueProvider) second).source).getViewModelStore();
                    // Unlike the other server screens, this case uses a fragment's store rather
                    // than an activity's. The view model is cleared with that fragment's store and
                    // is not reached through the activity.
                    CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ServerAddViewModel.class), store, null, (MutableCreationExtras) extras, null, scope, null);
                }
                case 14: {
                    ServerFragment fragment = (ServerFragment) first;
                    // The store and extras come from the activity of the callback's fragment. The
                    // scope comes from this fragment.
                    FragmentActivity activity = ((ServerScreenCallback) second).fragment.requireActivity();
                    ViewModelStore store = activity.getViewModelStore();
                    CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ServerListViewModel.class), store, null, (MutableCreationExtras) extras, null, scope, null);
                }
                /**
                 * Cases 15 to 17 all resolve UserLoginViewModel from an activity's store, with the
                 * scope of the fragment passed as first. Cases 15 and 17 reach the activity
                 * through a ValueProvider whose source must be the same fragment class as first.
                 */
                case 15: {
                    UserLoginCredentialsFragment fragment = (UserLoginCredentialsFragment) first;
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached. This lookup, like every case that reads an activity, works only
                    // while the captured fragment is attached.
                    FragmentActivity activity = ((UserLoginCredentialsFragment) ((ValueProvider) second).source).requireActivity();
                    ViewModelStore store = activity.getViewModelStore();
                    CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    // The scope comes from first even though the store belongs to the activity.
                    // Koin therefore resolves the view model's definition in this fragment's
                    // scope, not in one tied to the activity.
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(UserLoginViewModel.class), store, null, (MutableCreationExtras) extras, null, scope, null);
                }
                case 16: {
                    UserLoginFragment fragment = (UserLoginFragment) first;
                    // Case 16 reaches the activity through UserLoginCallback's fragment, not
                    // through a ValueProvider. From first it reads only the scope; its store and
                    // extras go unused.
                    FragmentActivity activity = ((UserLoginCallback) second).fragment.requireActivity();
                    ViewModelStore store = activity.getViewModelStore();
                    CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(UserLoginViewModel.class), store, null, (MutableCreationExtras) extras, null, scope, null);
                }
                case 17: {
                    UserLoginQuickConnectFragment fragment = (UserLoginQuickConnectFragment) first;
                    // The source is cast to UserLoginQuickConnectFragment, the same class as
                    // first, so a ValueProvider holding any other fragment type throws here.
                    FragmentActivity activity = ((UserLoginQuickConnectFragment) ((ValueProvider) second).source).requireActivity();
                    ViewModelStore store = activity.getViewModelStore();
                    CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(UserLoginViewModel.class), store, null, (MutableCreationExtras) extras, null, scope, null);
                }
                case 18: {
                    // Cases 18 and 19 resolve ServerListViewModel, just as cases 12 and 14 do. The
                    // edit screens therefore look it up in an activity store, like the server list
                    // screens.
                    EditServerScreen screen = (EditServerScreen) first;
                    // The store and extras come from the activity of the callback's screen. The
                    // scope comes from the screen.
                    FragmentActivity activity = ((EditServerCallback) second).screen.requireActivity();
                    ViewModelStore store = activity.getViewModelStore();
                    CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(screen);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ServerListViewModel.class), store, null, (MutableCreationExtras) extras, null, scope, null);
                }
                case 19: {
                    EditUserScreen screen = (EditUserScreen) first;
                    // Case 19 follows case 18 step for step, reaching the activity through
                    // EditUserCallback's screen, and it also resolves ServerListViewModel.
                    FragmentActivity activity = ((EditUserCallback) second).screen.requireActivity();
                    ViewModelStore store = activity.getViewModelStore();
                    CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(screen);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ServerListViewModel.class), store, null, (MutableCreationExtras) extras, null, scope, null);
                }
                /**
                 * Every kind without its own case lands here. An unexpected kind is treated as the
                 * Files tab, and it throws ClassCastException unless first is a FilesFragment and
                 * second is a FilesFragmentServiceProvider.
                 */
                default: {
                    androidx.fragment.app.Fragment fragment = (FilesFragment) first;
                    // The store comes from the provider's fragment, while the extras and scope
                    // come from first. This is the same split as in cases 10 and 11.
                    ViewModelStore store = ((FilesFragmentServiceProvider) second).fragment.getViewModelStore();
                    CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FilesViewModel.class), store, null, (MutableCreationExtras) extras, null, scope, null);
                }
