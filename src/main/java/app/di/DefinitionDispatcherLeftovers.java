package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

import android.media.AudioManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import commands.PlayerCore;
import org.jellyfin.sdk.model.DeviceInfo;
import app.items.ItemTimestamps;
import app.media5.ItemActionHandler;
import app.navigation.Navigator;
import org.jellyfin.sdk.api.client.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Leftover (kept out of the build): DefinitionDispatcher index 8, moved here verbatim. No module builds
 * DefinitionDispatcher(8) (ScraperModule uses 1-15 without 8, KoinModuleFactory 17-29), and its player core
 * (commands.PlayerCore) exists nowhere in the tree.
 */
final class DefinitionDispatcherLeftovers {
    static Object invoke(int index, Scope $this$single, ParametersHolder it) {
        switch (index) {
            case 8:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new PlayerCore(ModuleExtKt.androidContext($this$single), (ApiClient) $this$single.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null), (ItemTimestamps) $this$single.get(Reflection.getOrCreateKotlinClass(ItemTimestamps.class), null, null), (Navigator) $this$single.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null), (AudioManager) $this$single.get(Reflection.getOrCreateKotlinClass(AudioManager.class), null, null), (DeviceInfo) $this$single.get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), null, null), (ItemActionHandler) $this$single.get(Reflection.getOrCreateKotlinClass(ItemActionHandler.class), null, null), ProcessLifecycleOwner.get().getLifecycle());
        }
        throw new IllegalArgumentException("index " + index);
    }
}
