/*
 * Chooses which AI parser to hand out as a scraping fallback, resolving it from the DI scope on
 * every get() call. Kind 0 tries providers in order: Zhipu, unless X0 holds for the primary
 * builtin key and the stored Zhipu key is null or X0 holds for it; then SiliconFlow, when a usable
 * key is stored; then Hunyuan, unless X0 holds for the secondary builtin key and the stored
 * Hunyuan key is null or X0 holds for it. Any other kind tries only SiliconFlow. A Throwable
 * thrown by a lookup is caught, so the caller gets null instead of the exception.
 */
package app.di4;

import com.garretec.tv.data.scraper.ai.AiParser;
import com.garretec.tv.data.scraper.ai.ZhipuService;
import com.garretec.tv.data.scraper.ai.HunyuanAIClient;
import com.garretec.tv.data.scraper.ai.SiliconFlowScraper;

import functions.Supplier;
import keys.AiKeyState;
import kotlin.text.t_2;
import log.AppLog;
import result.Failure;
import result.Outcomes;
import runtime.ClassRefs;
import scope.DiScope;
import app.settings.AiCredentialStore;
import support.Failures;

public final class AiScraperFallback implements Supplier {
	/**
	 * 0 selects the ordered provider fallback; any other value takes the SiliconFlow-only branch.
	 */
	public final int kind;
	public final AiCredentialStore config;
	public final DiScope scope;

	public AiScraperFallback(AiCredentialStore config, DiScope scope, int kind) {
		this.kind = kind;
		this.config = config;
		this.scope = scope;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0: {
				boolean builtinKeyBlank = t_2.X0((String) AiKeyState.primary.getValue());
				DiScope scope = this.scope;
				Object scraper = null;
				// The stored Zhipu key is read only when X0 holds for the primary builtin key;
				// otherwise control drops straight to the Zhipu lookup below.
				if (builtinKeyBlank) {
					AiCredentialStore store = config;
					String zhipuApiKey = store.getZhipuApiKey();
					if (zhipuApiKey == null || t_2.X0(zhipuApiKey)) {
						// A usable stored key puts SiliconFlow ahead of Hunyuan and ends the
						// method here, returning null if SiliconFlow then fails to resolve.
						if (store.hasUsableAiKey()) {
							Object result;
							try {
								result = (SiliconFlowScraper) scope.get(ClassRefs.factory.of(SiliconFlowScraper.class), null, null);
							} catch (Throwable e) {
								// The lookup error is wrapped as a failure value, so
								// exceptionOrNull below finds it and it is logged instead of
								// thrown.
								result = Failures.create(e);
							}
							Throwable error = Outcomes.exceptionOrNull(result);
							if (error == null) {
								scraper = result;
							} else {
								AppLog.logger.error(error, "[AI_SCRAPE] SiliconFlow fallback unavailable");
							}
							return (AiParser) scraper;
						}
						// Hunyuan is skipped only when both its builtin and stored keys fail the
						// check; if X0 does not hold for the secondary key, Hunyuan is tried even
						// with no stored key.
						if (t_2.X0((String) AiKeyState.secondary.getValue())) {
							String hunyuanApiKey = store.getHunyuanApiKey();
							if (hunyuanApiKey == null || t_2.X0(hunyuanApiKey)) {
								AppLog.logger.warn("[AI_SCRAPE] No builtin AI provider enabled for fallback");
								return scraper;
							}
						}
						Object result;
						try {
							result = (HunyuanAIClient) scope.get(ClassRefs.factory.of(HunyuanAIClient.class), null, null);
						} catch (Throwable e) {
							result = Failures.create(e);
						}
						Throwable error = Outcomes.exceptionOrNull(result);
						if (error == null) {
							scraper = result;
						} else {
							AppLog.logger.error(error, "[AI_SCRAPE] Hunyuan fallback unavailable");
						}
						return (AiParser) scraper;
					}
				}
				Object result;
				try {
					result = (ZhipuService) scope.get(ClassRefs.factory.of(ZhipuService.class), null, null);
				} catch (Throwable e) {
					result = Failures.create(e);
				}
				Throwable error = Outcomes.exceptionOrNull(result);
				if (error == null) {
					scraper = result;
				} else {
					AppLog.logger.error(error, "[AI_SCRAPE] Zhipu fallback unavailable");
				}
				scraper = (AiParser) scraper;
				return scraper;
			}
			default: {
				DiScope scope = this.scope;
				boolean usable = config.hasUsableAiKey();
				Object scraper = null;
				if (usable) {
					Object result;
					try {
						result = (SiliconFlowScraper) scope.get(ClassRefs.factory.of(SiliconFlowScraper.class), null, null);
					} catch (Throwable e) {
						result = Failures.create(e);
					}
					// Unlike the kind 0 branches, a failed lookup here is dropped without logging.
					if (!(result instanceof Failure)) {
						scraper = result;
					}
					scraper = (AiParser) scraper;
				}
				// Null when no usable key is stored or the lookup failed.
				return scraper;
			}
		}
	}
}
