/*
 * Bundles up to five captured values with a kind code, and when invoked with one argument runs the
 * branch that code selects. Kind 5 is a disposable effect that attaches a speech recognition
 * listener. Kind 1 builds a lazy list with one header item plus one item per file. Every other
 * kind is a disposable effect that registers a settings task handler. The slots are untyped and
 * each branch casts them in its own order, so a slot whose object doesn't match the kind throws
 * ClassCastException when invoked, not when constructed.
 */
package app.compose.pipeline;

import android.content.Context;
import android.speech.SpeechRecognizer;

import androidx.compose.ui.platform.SpeechRecognizerDisposer;
import androidx.compose.ui.platform.Clipboard;
import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambda;
import app.auth.ui.ListItemGetter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.mikepenz.aboutlibraries.entity.Library;
import timber.log.Timber;
import androidx.compose.foundation.lazy.LazyListScope;
import app.metadata.marker.SpeechRecognitionListener;
import app.settings.ComposeLambda;
import app.settings.SettingsTaskHandler;
import app.settings.focus.ZoneDisposable;
import licenses.LicenseListItem;

public final class ActionLambda implements Function1 {
	/**
	 * Only 5 and 1 have their own cases; any other value, including 0, falls to the
	 * settings-registration branch.
	 */
	public final int kind;

	/**
	 * The five slots change meaning with kind and are read only inside invoke, always cast to the
	 * types that kind expects.
	 */
	public final Object first;

	public final Object second;

	public final Object third;

	public final Object fourth;

	public final Object fifth;


	@Override
	public final Object invoke(Object dragScope) {
				switch (this.kind) {
			case 5: {
				SpeechRecognizer recognizer = (SpeechRecognizer)this.first;
				MutableState remembered = (MutableState)this.second;
				Function1 speechLambda = (Function1)this.third;
				Function1 transcriptLambda = (Function1)this.fourth;
				Function1 transcriptLambda2 = (Function1)this.fifth;
				DisposableEffectScope scope = (DisposableEffectScope) dragScope;
				// The receiver of DisposableEffect arrives as the single argument;
				// checkNotNullParameter throws if it is null.
				Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
				// Attaching the listener is the effect's setup step; the disposer returned below,
				// built with code 10 and the same recognizer, is what the effect keeps for
				// disposal.
				recognizer.setRecognitionListener(new SpeechRecognitionListener(remembered, speechLambda, transcriptLambda, transcriptLambda2));
				return new SpeechRecognizerDisposer(10, recognizer);
			}
			case 1: {
				List files = (List) this.first;
				Library library = (Library) this.second;
				LifecycleCoroutineScope owner = (LifecycleCoroutineScope) this.third;
				Clipboard view = (Clipboard) this.fourth;
				Context context = (Context) this.fifth;
				LazyListScope listBuilder = (LazyListScope) dragScope;
				Intrinsics.checkNotNullParameter(listBuilder, "$this$LazyColumn");
				// The header is a single item with no key or content type, rendered from the
				// library and added before the file items so it stays first.
				ComposeLambda composeLambda2 = new ComposeLambda(6, library);
				ComposableLambda composableContent2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-640662454, true, composeLambda2);
				listBuilder.item(null, null, (kotlin.jvm.functions.Function3) composableContent2);
				// The count and the per-index content both come from the same files list, so three
				// files give three items after the header.
				int n3 = files.size();
				ListItemGetter listItemGetter = new ListItemGetter(files, 3);
				LicenseListItem licenseListItem = new LicenseListItem(files, owner, view, context);
				ComposableLambda composableContent3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(802480018, true, licenseListItem);
				listBuilder.items(n3, null, listItemGetter, (kotlin.jvm.functions.Function4) composableContent3);
				return Unit.INSTANCE;
			}
			default: {
				Function1 register = (Function1) this.first;
				MutableState firstState = (MutableState) this.second;
				MutableState secondState = (MutableState) this.third;
				MutableState thirdState = (MutableState) this.fourth;
				FocusRequester boxScope = (FocusRequester) this.fifth;
				DisposableEffectScope scope = (DisposableEffectScope) dragScope;
				Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
				// Logged once per effect setup, just before the handler is registered.
				Timber.Forest.i("[PelroBexPilot][L1] register zone=settings.content tech=Compose");
				// The handler captures the effect scope, the three states and the focus requester,
				// and is handed to register during setup.
				register.invoke(new SettingsTaskHandler(scope, firstState, secondState, thirdState, boxScope));
				// The disposable returned to DisposableEffect holds the same register function,
				// tying cleanup to the function that did the registering.
				return new ZoneDisposable(0, register);
			}
		}
	}

	/**
	 * The kind is the last argument even though it decides how every other argument is read.
	 */
	public ActionLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}
}
