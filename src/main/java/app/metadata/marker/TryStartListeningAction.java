/*
 * Zero-argument function object that starts speech recognition when the permission state reports
 * granted. Otherwise it either asks for the permission or reports the denial. It holds the flags,
 * states and callbacks passed to its constructor, and invoke reads the permission status afresh
 * each time it runs.
 */
package app.metadata.marker;

import android.content.Context;
import android.speech.SpeechRecognizer;

import app.speech.SpeechRecognizerKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.speech.PermissionDeniedState;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStatus;
import app.speech.SpeechStarting;

/**
 * Function reference to the local tryStartListening function: starts recognition when the
 * permission is granted, otherwise requests it or reports the denial.
 */
public final class TryStartListeningAction extends FunctionReferenceImpl implements Function0 {
	public final Context context;
	public final boolean hasPermission;
	public final PermissionState permissionState;
	public final Function1 onPermissionDenied;
	public final SpeechRecognizer recognizer;
	public final MutableState isListening;
	public final MutableState recognitionState;
	public final Function1 onStartFailed;

	/**
	 * Parameters map as follows: b to hasPermission, account2 to permissionState, function1 to
	 * onStartFailed, booleanState to isListening, booleanState2 to recognitionState and function2
	 * to onPermissionDenied.
	 */
	public TryStartListeningAction(final boolean b, final PermissionState account2, final Context context, final SpeechRecognizer speechRecognizer, final Function1 function1, final MutableState booleanState, final MutableState booleanState2, final Function1 function2) {
		super(
			0, SpeechRecognizerKt.class,
			"tryStartListening",
			"rememberSpeechRecognizer$tryStartListening(ZLcom/google/accompanist/permissions/PermissionState;Landroid/content/Context;Landroid/speech/SpeechRecognizer;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function1;)V",
			0
		);

		this.hasPermission = b;
		this.permissionState = account2;
		this.context = context;
		this.recognizer = speechRecognizer;
		this.onStartFailed = function1;
		this.isListening = booleanState;
		this.recognitionState = booleanState2;
		this.onPermissionDenied = function2;
	}

	@Override
	public final Object invoke() {
		// When hasPermission is false the call does nothing and returns Unit.
		if (hasPermission) {
			final PermissionStatus status = this.permissionState.getStatus();
			if (status instanceof PermissionStatus.Granted) {
				SpeechRecognizerKt.startListening(this.context, this.recognizer, this.onStartFailed);
			} else {
				// PermissionStatus must be Granted or Denied; any other subtype throws
				// NoWhenBranchMatchedException.
				if (!(status instanceof PermissionStatus.Denied)) {
					throw new NoWhenBranchMatchedException();
				}
				final boolean canRequest = ((PermissionStatus.Denied) status).getShouldShowRationale();
				// Trace: denied, no rationale and isListening false launch the request and set
				// isListening true. A second call in the same state then reports
				// PermissionDeniedState(false) through onPermissionDenied instead of asking again.
				// When a rationale may be shown, the request is always launched.
				if (!canRequest && (Boolean) this.isListening.getValue()) {
					SpeechRecognizerKt.reportFailure(this.onPermissionDenied, (MutableState) this.recognitionState, new PermissionDeniedState(canRequest));
				} else {
					// The starting state is published before the system permission request is
					// launched.
					this.recognitionState.setValue(SpeechStarting.INSTANCE);
					this.isListening.setValue(Boolean.TRUE);
					this.permissionState.launchPermissionRequest();
				}
			}
		}
		return Unit.INSTANCE;
	}
}
