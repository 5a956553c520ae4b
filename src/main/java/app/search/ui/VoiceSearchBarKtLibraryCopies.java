/*
 * Library code that R8 had inlined into app/search/ui/VoiceSearchBarKt.VoiceSearchBar, moved here whole
 * (NOTES item 14) with the imports only it used: accompanist-permissions' rememberPermissionState /
 * rememberMutablePermissionState (the inspection-mode granted holder, the Activity lookup, the lifecycle
 * checker effect) and activity-compose's rememberLauncherForActivityResult (the registry owner lookup, the
 * launcher holder and its registration effect). In the build VoiceSearchBar calls
 * PermissionStateKt.rememberPermissionState, and the libraries run their own classes. Kept out of the build
 * as a copy.
 */
package app.search.ui;

import androidx.activity.o_2;
import androidx.fragment.app.w0_2;
import androidx.compose.ui.platform.t2;
import app.player.events.PermissionStatusHolder;
import app.settings.ValueSupplier;
import app.compose.runtime.y0_2;
import b8.g_2;
import app.ui.j_2;
import app.meta.c_2;
import app.meta.d_2;

abstract class VoiceSearchBarKtLibraryCopies {
    static void rememberPermissionState() {
            composerImpl.P(923020361);
            composerImpl.P(-1732095526);
            // When t2.a reads true, permission is a fixed granted holder. No Activity lookup or
            // launcher registration happens, and the group calls below are skipped.
            if ((Boolean) composerImpl.d(t2.a)) {
                o8.f_2 granted = o8.f_2.a;
                permissionState = new PermissionStatusHolder(granted);
            } else {
                composerImpl.P(1424240517);
                Context permissionContext = (Context) composerImpl.d(localContext);
                composerImpl.P(1134374053);
                Object rememberedPermission = composerImpl.h();
                // The Activity-backed permission state is cached with no keys. A later change of
                // context keeps the Activity found first.
                if (rememberedPermission == empty) {
                    Intrinsics.checkNotNullParameter(permissionContext, "<this>");
                    Context baseContext = permissionContext;
                    // Walks up the context chain to the hosting Activity.
                    while (true) {
                        // A non-ContextWrapper anywhere in the chain ends the walk with an
                        // exception. An Activity is itself a ContextWrapper, so it is checked
                        // after this test.
                        if (!(baseContext instanceof ContextWrapper)) {
                            throw new IllegalStateException("Permissions should be called in the context of an Activity");
                        }
                        if (baseContext instanceof Activity) {
                            Activity activity = (Activity) baseContext;
                            rememberedPermission = new c_2(permissionContext, activity);
                            composerImpl.I(rememberedPermission);
                            break;
                        }
                        baseContext = ((ContextWrapper) baseContext).getBaseContext();
                    }
                }
                c_2 activityPermissions = (c_2) rememberedPermission;
                permissionState = activityPermissions;
                composerImpl.X(false);
                g_2.c(activityPermissions, null, composerImpl, 0);
                final w0_2 permissionContract = new w0_2(3);
                composerImpl.P(1134386901);
                // The launcher callback depends on the permission state and the result handler
                // built above. It is rebuilt only when either of those changes.
                boolean launcherCallbackChanged = composerImpl.O(permissionState) | composerImpl.O(onPermissionResult);
                Object rememberedLauncherCallback = composerImpl.h();
                if (launcherCallbackChanged || rememberedLauncherCallback == empty) {
                    rememberedLauncherCallback = new SwitchLambda(4, permissionState, onPermissionResult);
                    composerImpl.I(rememberedLauncherCallback);
                }
                Function1 launcherCallback = (Function1) rememberedLauncherCallback;
                composerImpl.X(false);
                // The contract and callback are wrapped in holders, so the registered launcher
                // reads the latest values without registering again.
                final k2_2 currentContract = m_2.q(permissionContract, composerImpl);
                final k2_2 currentOnResult = m_2.q(launcherCallback, composerImpl);
                Object[] inputs = new Object[0];
                Object rememberedKeyFactory = composerImpl.h();
                if (rememberedKeyFactory == empty) {
                    rememberedKeyFactory = new ValueSupplier(20);
                    composerImpl.I(rememberedKeyFactory);
                }
                // The key comes from an empty input array and a cached factory, so it stays the
                // same for every recomposition.
                String key = (String) n1.l_2.d(inputs, (Function0) rememberedKeyFactory, composerImpl);
                ActivityResultRegistryOwner registryOwner = (ActivityResultRegistryOwner) composerImpl.d(j_2.a);
                // When j_2.a provides no owner, the context chain is searched instead. A
                // non-ContextWrapper ends the search with null, even if it is an owner itself.
                if (registryOwner == null) {
                    composerImpl.P(1213380307);
                    Context ownerContext = (Context) composerImpl.d(a1_2.b);
                    while (true) {
                        if (ownerContext instanceof ContextWrapper) {
                            if (!(ownerContext instanceof ActivityResultRegistryOwner)) {
                                ownerContext = ((ContextWrapper) ownerContext).getBaseContext();
                                continue;
                            }
                        } else {
                            ownerContext = null;
                        }
                        registryOwner = (ActivityResultRegistryOwner) ownerContext;
                        break;
                    }
                } else {
                    composerImpl.P(1213379439);
                }
                composerImpl.X(false);
                // No owner from either source is a hard failure, not a silent skip of the
                // permission request.
                if (registryOwner == null) {
                    throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                }
                final o_2 registry = registryOwner.h();
                Object rememberedHolder = composerImpl.h();
                // The holder and the launcher have no keys. The one launcher object stays in use
                // while the registration behind it can be redone.
                if (rememberedHolder == empty) {
                    rememberedHolder = new d.a_2();
                    composerImpl.I(rememberedHolder);
                }
                final d.a_2 launcherHolder = (d.a_2) rememberedHolder;
                Object rememberedLauncher = composerImpl.h();
                if (rememberedLauncher == empty) {
                    rememberedLauncher = new d.l_2(launcherHolder, currentContract);
                    composerImpl.I(rememberedLauncher);
                }
                final d.l_2 launcher = (d.l_2) rememberedLauncher;
                boolean registerChanged = composerImpl.n(launcherHolder) | composerImpl.n(registry) | composerImpl.O(key) | composerImpl.n(permissionContract) | composerImpl.O(currentOnResult);
                Object rememberedRegister = composerImpl.h();
                if (registerChanged || rememberedRegister == empty) {
                    rememberedRegister = new ActionLambda(launcherHolder, registry, key, permissionContract, currentOnResult, 2);
                    composerImpl.I(rememberedRegister);
                }
                Function1 registerEffect = (Function1) rememberedRegister;
                boolean registryChanged = composerImpl.O(registry);
                // Each flag ORs in the one before it. A change in the registry, the key or the
                // contract rebuilds the registration effect.
                boolean keyChanged = composerImpl.O(key) | registryChanged;
                boolean contractChanged = composerImpl.O(permissionContract) | keyChanged;
                Object rememberedEffect = composerImpl.h();
                if (contractChanged || rememberedEffect == empty) {
                    rememberedEffect = new y0_2(registerEffect);
                    composerImpl.I(rememberedEffect);
                }
                y0_2 registerDisposable = (y0_2) rememberedEffect;
                composerImpl.P(1134391322);
                // The attach step is keyed on the permission state and the launcher, so a new
                // permission state is wired to the same launcher.
                boolean attachChanged = composerImpl.O(permissionState) | composerImpl.n(launcher);
                Object rememberedAttach = composerImpl.h();
                if (attachChanged || rememberedAttach == empty) {
                    rememberedAttach = new SwitchLambda(5, permissionState, launcher);
                    composerImpl.I(rememberedAttach);
                }
                Function1 attachLauncher = (Function1) rememberedAttach;
                composerImpl.X(false);
                e1_2.a(permissionState, launcher, attachLauncher, composerImpl);
                composerImpl.X(false);
            }
            composerImpl.X(false);
            composerImpl.X(false);
    }
}
