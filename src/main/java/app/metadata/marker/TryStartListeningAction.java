package app.metadata.marker;

import android.content.Context;
import android.speech.SpeechRecognizer;

import app.compose.ComposeModifierKt;
import app.compose.runtime.BooleanState;
import app.functions.Invokable0;
import app.functions.Invokable1;
import app.functions.LocalFunctionOwner;
import app.functions.LocalFunctionReference;
import app.lang.NoResult;
import app.lang.UnmatchedBranchException;
import app.meta.Account2;
import app.meta.PermissionStatusDenied;
import app.meta.PermissionStatusGranted;
import app.meta.Tag;

/**
 * Function reference to the local tryStartListening function: starts recognition when the
 * permission is granted, otherwise requests it or reports the denial.
 */
public final class TryStartListeningAction extends LocalFunctionReference implements Invokable0 {
	public final Context context;
	public final boolean hasPermission;
	public final Account2 permissionState;
	public final Invokable1 onPermissionDenied;
	public final SpeechRecognizer recognizer;
	public final BooleanState isListening;
	public final BooleanState recognitionState;
	public final Invokable1 onStartFailed;

	/**
	 * The argument order differs from the field order: function1 becomes onStartFailed and
	 * function2 becomes onPermissionDenied.
	 */
	public TryStartListeningAction(final boolean b, final Account2 account2, final Context context, final SpeechRecognizer speechRecognizer, final Invokable1 function1, final BooleanState booleanState, final BooleanState booleanState2, final Invokable1 function2) {
		super(
			0, LocalFunctionOwner.class,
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
	public final Object call() {
		// Without hasPermission the call does nothing.
		if (hasPermission) {
			final Tag status = this.permissionState.getProfile();
			if (status instanceof PermissionStatusGranted) {
				ComposeModifierKt.startRecognition(this.context, this.recognizer, this.onStartFailed);
			} else {
				// Only Granted and Denied statuses are expected. Any other status throws.
				if (!(status instanceof PermissionStatusDenied)) {
					throw new UnmatchedBranchException();
				}
				final boolean canRequest = ((PermissionStatusDenied) status).canRequest;
				// A denial that cannot be requested again is reported only if listening was
				// already requested. Otherwise the state moves to starting, listening is flagged
				// and the permission is refreshed. Recognition itself is not started on this path.
				if (!canRequest && (Boolean) this.isListening.getValue()) {
					ComposeModifierKt.dispatchState(this.onPermissionDenied, (BooleanState) this.recognitionState, new RecognitionPermissionDenied(canRequest));
				} else {
					this.recognitionState.setValue(RecognitionStarting.INSTANCE);
					this.isListening.setValue(Boolean.TRUE);
					this.permissionState.refresh();
				}
			}
		}
		return NoResult.INSTANCE;
	}
}
