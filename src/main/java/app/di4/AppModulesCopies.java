/*
 * Adds twelve root-scope definitions to a given Koin module, each with the kind the caller passes
 * and a DefinitionFactory2 chosen by index. The bodies for those indices are the cases of
 * DefinitionFactory2Copies.invoke. They cover the AI clients, the custom provider and its config
 * store, three AiParser bindings told apart by qualifier, and the scan-scope chain. Koin runs a
 * body only when its type is first requested, so the order of these calls does not set the order
 * of construction.
 */
package app.di4;

import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.registry.ScopeRegistry;
import app.scope.ScopeRepository;
import app.scope.MediaSourceScanner;
import app.scope.ScopeScanGate;
import app.scrape.WebDavScopeScanner;
import com.garretec.tv.data.scraper.ai.CustomAiConfigStore;
import com.garretec.tv.data.scraper.ai.AiParser;
import com.garretec.tv.data.scraper.ai.ZhipuService;
import com.garretec.tv.data.scraper.ai.CustomAiProvider;
import com.garretec.tv.data.scraper.ai.HunyuanAIClient;
import com.garretec.tv.data.scraper.ai.SiliconFlowScraper;

/**
 * Copy (kept out of the build): AppModules' registrations of the AI filename parsers (SiliconFlow, Zhipu, Hunyuan,
 * the custom provider and its config store, the routing parser as the plain AiParser) and the scan-scope chain
 * (WebDavScopeScanner, ScopeRepository, ScopeScanGate, MediaSourceScanner), moved here verbatim. app/di/ScraperModule
 * registers the same types, on the app/di/DefinitionDispatcher bodies, and the start loads it.
 */
final class AppModulesCopies {
    /**
     * Whatever singleton holds, each definition is wrapped in a SingleInstanceFactory, which
     * creates its instance once and caches it. Registering the same type and qualifier twice in
     * one module would collide, so each binding here uses a distinct key.
     */
    static void register(org.koin.core.module.Module module, org.koin.core.definition.Kind singleton) {
		// Every BeanDefinition uses the root scope qualifier and an empty list of secondary types,
		// so it is found only by its own class plus qualifier. Index 15 is the SiliconFlowScraper
		// body, which resolves AiCredentialStore and OkHttpClient.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SiliconFlowScraper.class), null, new DefinitionFactory2(15), singleton, CollectionsKt.emptyList())));
		// Index 16 builds the ZhipuService that the zhipu-named parser later looks up, so both
		// reach one cached client.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ZhipuService.class), null, new DefinitionFactory2(16), singleton, CollectionsKt.emptyList())));
		// AiParser is bound three times: named("zhipu") here, named("hunyuan") and unqualified
		// further down. These give three distinct keys, so a get of AiParser without a qualifier
		// never returns this zhipu binding.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AiParser.class), QualifierKt.named("zhipu"), new DefinitionFactory2(17), singleton, CollectionsKt.emptyList())));
		// Index 18 builds the HunyuanAIClient; the hunyuan-named parser resolves this same
		// definition rather than constructing its own.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HunyuanAIClient.class), null, new DefinitionFactory2(18), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AiParser.class), QualifierKt.named("hunyuan"), new DefinitionFactory2(19), singleton, CollectionsKt.emptyList())));
		// No definition uses index 20 or 22; invoke has no case for them and would throw. The
		// config store is index 21, and the provider registered next (index 23) resolves it
		// through Koin.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CustomAiConfigStore.class), null, new DefinitionFactory2(21), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CustomAiProvider.class), null, new DefinitionFactory2(23), singleton, CollectionsKt.emptyList())));
		// The unqualified AiParser comes from index 24. That body resolves the credential store,
		// the config store and CustomAiProvider, so the first get of it also creates any of those
		// not yet cached.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AiParser.class), null, new DefinitionFactory2(24), singleton, CollectionsKt.emptyList())));
		// The scan-scope chain runs from index 25 to 28. WebDavScopeScanner rethrows its
		// construction failure, which also fails any later get of MediaSourceScanner.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WebDavScopeScanner.class), null, new DefinitionFactory2(25), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, new DefinitionFactory2(26), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ScopeScanGate.class), null, new DefinitionFactory2(27), singleton, CollectionsKt.emptyList())));
		// MediaSourceScanner (index 28) resolves the three definitions just above it plus other
		// types, so requesting it builds those singletons on demand.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaSourceScanner.class), null, new DefinitionFactory2(28), singleton, CollectionsKt.emptyList())));
    }
}
