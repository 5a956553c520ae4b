/*
 * Builds the scraper-side Koin module once, when the class loads. KoinModuleFactory(27) fills the
 * module first, then each line below adds a singleton whose body is chosen by a
 * DefinitionDispatcher index. AiParser is registered under the qualifiers "zhipu" and "hunyuan",
 * and CustomAiProvider is also bound to AiParser.
 */
package app.di;

import app.command.CommandHost;
import app.media.sync.OmdbFetcher;
import app.module2.KoinModuleFactory;
import app.scope.MediaSourceScanner;
import app.scope.ScopeRepository;
import app.scope.ScopeScanGate;
import app.scrape.WebDavScopeScanner;

import com.garretec.tv.data.scraper.ai.AiParser;
import com.garretec.tv.data.scraper.ai.CustomAIMediaIdentifier;
import com.garretec.tv.data.scraper.ai.CustomAiConfigStore;
import com.garretec.tv.data.scraper.ai.CustomAiProvider;
import com.garretec.tv.data.scraper.ai.HunyuanRecognizer;
import com.garretec.tv.data.scraper.ai.SiliconFlowScraper;
import com.garretec.tv.data.scraper.ai.ZhipuService;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;

/**
 * Subtitle appearance settings; the OMDb ratings lookup, the AI filename parsers (the routing
 * CustomAiProvider is the AiParser the app asks for, Zhipu and Hunyuan also under their names) and
 * the scan-scope scanners and the server session's remote-command host, which DefinitionDispatcher builds.
 */
public abstract class ScraperModule {
    /**
     * Assigned only at the end of the static block, after every definition has been added.
     */
    public static final Module module;

    static {
        // The module is filled once, when the class loads, before it is published.
        KoinModuleFactory moduleFactory = new KoinModuleFactory(27);
        Module koinModule = new Module();
        // The factory's definitions go in before the ones below.
        moduleFactory.invoke(koinModule);
        // The last argument is the index that DefinitionDispatcher switches on to build the
        // instance, so each index must match the body for its type.
        single(koinModule, OmdbFetcher.class, null, 1);
        single(koinModule, SiliconFlowScraper.class, null, 2);
        single(koinModule, ZhipuService.class, null, 3);
        // The qualifier keeps this AiParser separate from the unqualified one and from the
        // "hunyuan" entry.
        single(koinModule, AiParser.class, QualifierKt.named("zhipu"), 4);
        single(koinModule, HunyuanRecognizer.class, null, 6);
        single(koinModule, AiParser.class, QualifierKt.named("hunyuan"), 7);
        single(koinModule, CommandHost.class, null, 8);
        single(koinModule, CustomAiConfigStore.class, null, 9);
        single(koinModule, CustomAIMediaIdentifier.class, null, 10);
        // bind adds AiParser as a secondary type of the CustomAiProvider definition, so an
        // unqualified request for AiParser resolves to this provider.
        DefinitionBindingKt.bind(single(koinModule, CustomAiProvider.class, null, 11), Reflection.getOrCreateKotlinClass(AiParser.class));
        single(koinModule, WebDavScopeScanner.class, null, 12);
        single(koinModule, ScopeRepository.class, null, 13);
        single(koinModule, ScopeScanGate.class, null, 14);
        single(koinModule, MediaSourceScanner.class, null, 15);
        module = koinModule;
    }

    /**
     * Returns the KoinDefinition so that a caller can chain bind onto it.
     */
    private static KoinDefinition single(Module module, Class type, Qualifier qualifier, int index) {
        // The definition lives in the root scope and has no secondary types until bind adds one.
        // SingleInstanceFactory creates the instance on first request and reuses it afterwards.
        SingleInstanceFactory factory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(type), qualifier, new DefinitionDispatcher(index), Kind.Singleton, CollectionsKt.emptyList()));
        module.indexPrimaryType(factory);
        return new KoinDefinition(module, factory);
    }
}
