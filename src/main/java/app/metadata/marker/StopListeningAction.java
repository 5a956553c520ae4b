/*
 * Zero-argument function object with two behaviours, chosen by kind. Kinds 0 and 1 run the same
 * code: they call stopListening on the recognizer only while the shared state holds a
 * ListeningState, so calls in other states do nothing. Kind 2 hides an overlay: it sets the
 * visibility state to false, cancels any pending job held in a second state and clears that state.
 */
package app.metadata.marker;

import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import app.speech.SpeechRecognizerKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import timber.log.Timber;

/**
 * Function reference to the local stopListening function (kinds 0 and 1) or to the
 * local hide function of the player overlay (kind 2).
 */
public final class StopListeningAction extends FunctionReferenceImpl implements Function0 {

	public final int kind;
	public final Object target;
	public final MutableState state;

	public StopListeningAction(final SpeechRecognizer recognizer, final MutableState recognitionState, final int i) {
		// The superclass receives the referenced function's arity, owner class, name and JVM
		// signature.
		super(
				0, SpeechRecognizerKt.class,
				"stopListening",
				"rememberSpeechRecognizer$stopListening(Landroid/speech/SpeechRecognizer;Landroidx/compose/runtime/MutableState;)V",
				0
		);

		this.kind = i;
		// Both branches store the same fields. Kind alone selects the behaviour in invoke.
		switch (i) {
			case 1:
				this.target = recognizer;
				this.state = recognitionState;
				break;
			default:
				this.target = recognizer;
				this.state = recognitionState;
		}
	}

	public StopListeningAction(final MutableState state, final MutableState state2) {
		super(0, StopListeningAction.class, "hide", "rememberPlayerOverlayVisibility_rnQQ1Ag$hide(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
		this.kind = 2;
		this.state = state;
		this.target = state2;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				final SpeechRecognizer recognizer = (SpeechRecognizer) this.target;
				if (this.state.getValue() instanceof app.speech.ListeningState) {
					timber.log.Timber.v("Stopping speech recognition");
					recognizer.stopListening();
				}
				return Unit.INSTANCE;
			case 1:
				final SpeechRecognizer recognizer2 = (SpeechRecognizer) this.target;
				if (this.state.getValue() instanceof app.speech.ListeningState) {
					timber.log.Timber.v("Stopping speech recognition");
					recognizer2.stopListening();
				}
				return Unit.INSTANCE;
			default:
				final MutableState jobState = (MutableState) this.target;
				// Visibility is switched off before the job is cancelled and its slot emptied, so
				// a later hide finds no job to cancel.
				this.state.setValue(Boolean.FALSE);
				final Job pendingHideJob = (Job) jobState.getValue();
				if (pendingHideJob != null) {
					pendingHideJob.cancel(null);
				}
				jobState.setValue(null);
				return Unit.INSTANCE;
		}
	}
}
