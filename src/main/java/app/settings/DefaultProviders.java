/*
 * Supplies default values on demand: the kind fixed at construction picks what invoke returns. The
 * choices include a fresh mutable state holding a settings key, new fragment instances, registry
 * strings, a random UUID and a millisecond clock reading. Some kinds return Unit or null, kind 15
 * throws, and any kind not listed returns a fixed message string.
 */
package app.settings;

import app.ui.FadeSpecs;
import app.ui.TransitionSpecs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.playback.queue.QueueEntryMetadata;
import app.media5.ProviderRegistry;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.garretec.tv.ui.browsing.LocalBrowseFragment;
import com.garretec.tv.ui.home.HomeFragment;

import java.util.UUID;

public final class DefaultProviders implements Function0 {
	/**
	 * Selects the branch in invoke; it is set once and never changes.
	 */
	public final int kind;

	public DefaultProviders(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		String key = null;
		Unit unit = Unit.INSTANCE;
		switch (this.kind) {
			case 0:
				// A new state object is made on every call, so each caller gets its own holder
				// starting at the account entry key.
				return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("settings.main.garretec_account", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
			case 5:
				return unit;
			case 6:
				return Boolean.TRUE;
			case 12:
				return app.auth.ServerOverride.baseUrl("https://api.tvservice.example/");
			case 13:
				// Kinds 13 and 14 build a new fragment on every call rather than sharing one.
				return new HomeFragment();
			case 14:
				return new LocalBrowseFragment();
			case 15:
				// Kind 15 has no default at all: reaching it means a router was expected from
				// elsewhere.
				throw new IllegalStateException("No router provided");
			case 17:
				return (String) ProviderRegistry.lazyFourth.getValue();
			case 18:
				// Falls back to the registry value when the built-in key is rejected.
				if (!kotlin.text.StringsKt.isBlank("YOUR_API_KEY")) {
					key = "YOUR_API_KEY";
				}
				return key == null ? (String) ProviderRegistry.lazyFirst.getValue() : key;
			case 19:
				return (String) ProviderRegistry.lazyThird.getValue();
			case 20:
				// Gives a different random identifier on each call.
				return UUID.randomUUID().toString();
			case 21:
				return unit;
			case 22:
				ProvidableCompositionLocal transitionSpec = TransitionSpecs.transitionSpec;
				return null;
			case 23:
				ProvidableCompositionLocal fadeSpec = FadeSpecs.fadeSpec;
				return null;
			case 25:
				// Nanoseconds divided by 1,000,000 gives milliseconds from an arbitrary origin,
				// for example 5,000,000,000 ns becomes 5000, so only differences between two
				// readings are meaningful.
				return Long.valueOf(System.nanoTime() / 1000000);
			case 27:
				return QueueEntryMetadata.INSTANCE;
			default:
				return "HTTP host unreachable";
		}
	}

	/**
	 * The argument is ignored; kind 5 makes invoke return Unit.
	 */
	public DefaultProviders(Object source) {
		this.kind = 5;
	}
}
