/*
 * Registers fifteen Koin definitions on a module the caller supplies, all under the root scope
 * qualifier with no qualifier and an empty list of secondary types. Each entry pairs a class with
 * a numbered definition object, and the number picks the body that builds the instance. Eleven
 * entries are wrapped in SingleInstanceFactory and four in FactoryInstanceFactory. No instance is
 * built here; the definition objects are only stored in the module.
 */
package app.di4;

import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.registry.ScopeRegistry;
import app.di.ModuleDefinitions;
import app.artwork.ArtworkFetcher;
import app.background.BackgroundScheduler;
import app.background.BackgroundSyncViewModel;
import app.command.CommandDispatcher;
import app.configuration.ConfigRepository;
import app.content.ContentAccess;
import app.content.ContentViewModel;
import app.device.DeviceStorage;
import app.emby.library.EmbyLibraryProvider;
import app.media.merge.RemoteMediaFetcher;
import app.media3.MarkdownRenderer;
import app.media3.MediaMetadataCache;
import app.playback4.ResumeItemsProvider;
import app.session.SessionRegistry;
import app.trailer.TrailerPlayer;

/**
 * Leftover (kept out of the build): the registrations of SessionRegistry, CommandDispatcher, TrailerPlayer, ContentAccess, DeviceStorage, BackgroundSyncViewModel, BackgroundScheduler, ContentViewModel, UploadViewModel, MarkdownRenderer, MediaMetadataCache, ArtworkFetcher, RemoteMediaFetcher, ResumeItemsProvider, EmbyLibraryProvider and a second Jellyfin (under ConfigRepository; app/di/AppModule defines Jellyfin), moved here verbatim from AppModules. Nothing in the app asks Koin for these types and the classes they build are missing from the tree (another app version); see README (P01).
 */
final class AppModulesLeftovers {
    /**
     * The caller supplies both kinds. Every SingleInstanceFactory entry receives singleton and
     * every FactoryInstanceFactory entry receives factory, so moving a type from one group to the
     * other means changing both the wrapper and the kind argument.
     */
    static void register(org.koin.core.module.Module module, org.koin.core.definition.Kind singleton, org.koin.core.definition.Kind factory) {
		// The fully qualified app.di4.ModuleDefinitions is this package's class. The bare name
		// ModuleDefinitions resolves to the imported app.di.ModuleDefinitions, because a
		// single-type import shadows a type of the same name in the same package. So
		// app.di4.ModuleDefinitions(15) here and ModuleDefinitions(15) for RemoteMediaFetcher come
		// from two different classes.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionRegistry.class), null, new app.di4.ModuleDefinitions(15), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, new app.di4.ModuleDefinitions(27), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CommandDispatcher.class), null, new DefinitionFactory2(22), singleton, CollectionsKt.emptyList())));
		// This uses the bare name, so index 24 is looked up in app.di.ModuleDefinitions, not in
		// the app.di4 class used on the two lines above.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TrailerPlayer.class), null, new ModuleDefinitions(24), singleton, CollectionsKt.emptyList())));
		// A definitions number means something only together with its class. CoreDefinitions(8)
		// here and ModuleDefinitions(8) for the "io" entry create different objects.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContentAccess.class), null, new DefinitionFactory(8), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeviceStorage.class), null, new DefinitionFactory(10), singleton, CollectionsKt.emptyList())));
		// FactoryInstanceFactory runs DefinitionFactory(12) on every lookup, so each request
		// returns a new BackgroundSyncViewModel. The SingleInstanceFactory entries above build
		// their object once and then hand back that same instance.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BackgroundSyncViewModel.class), null, new DefinitionFactory(12), factory, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BackgroundScheduler.class), null, new DefinitionFactory(13), factory, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContentViewModel.class), null, new DefinitionFactory(16), factory, CollectionsKt.emptyList())));
		// This switches back to the fully qualified app.di4 class. Indexes 5 and 8 here belong to
		// that class, not to the bare ModuleDefinitions that ArtworkFetcher and the entries after
		// it use.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MarkdownRenderer.class), null, new app.di4.ModuleDefinitions(5), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaMetadataCache.class), null, new app.di4.ModuleDefinitions(8), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ArtworkFetcher.class), null, new ModuleDefinitions(10), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteMediaFetcher.class), null, new ModuleDefinitions(15), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ResumeItemsProvider.class), null, new ModuleDefinitions(16), singleton, CollectionsKt.emptyList())));
		// EmbyLibraryProvider is the last factory entry. Like the other FactoryInstanceFactory
		// entries, it is rebuilt through DefinitionFactory(14) on each lookup.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmbyLibraryProvider.class), null, new DefinitionFactory(14), factory, CollectionsKt.emptyList())));
    }
}
