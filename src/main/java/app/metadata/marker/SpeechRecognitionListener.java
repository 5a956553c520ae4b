/*
 * Translates SpeechRecognizer callbacks into values written to a shared Compose state and into
 * calls to the given functions. Ready and beginning-of-speech set a listening state without and
 * with speech. A final result resets the state to idle before the top match is passed on, while
 * partial results leave the state alone. Errors are sorted into idle, permission-denied,
 * unavailable or a coded error, and the last two go through reportFailure with onError. Level,
 * buffer, end-of-speech and generic events are ignored.
 */
package app.metadata.marker;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import app.speech.SpeechRecognizerKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

/**
 * [RecognitionListener] that publishes the recognition state to [state] and forwards
 * the top recognition result to the callbacks.
 */
public final class SpeechRecognitionListener implements RecognitionListener {
    public final MutableState state;
    public final Function1 onPartialResults;
    public final Function1 onResults;
    public final Function1 onError;

    public SpeechRecognitionListener(MutableState state, Function1 onPartialResults, Function1 onResults, Function1 onError) {
        super();
        this.state = state;
        this.onPartialResults = onPartialResults;
        this.onResults = onResults;
        this.onError = onError;
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        this.state.setValue(new app.speech.ListeningState(false));
    }

    @Override
    public final void onBeginningOfSpeech() {
        this.state.setValue(new app.speech.ListeningState(true));
    }

    @Override
    public final void onRmsChanged(float v) {}

    @Override
    public final void onBufferReceived(byte[] bytes) {}

    @Override
    public final void onEndOfSpeech() {}

    @Override
    public final void onError(int error) {
        // A speech timeout or no match simply returns to idle.
        if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT
                || error == SpeechRecognizer.ERROR_NO_MATCH) {
            state.setValue(app.speech.SpeechIdle.INSTANCE);
            return;
        }
        switch (error) {
            // A missing permission marks the state as denied with canRequest true, again without
            // calling onError.
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                state.setValue(new app.speech.PermissionDeniedState(true));
                break;
            case SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED:
            case SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE:
                SpeechRecognizerKt.reportFailure(onError, state, app.speech.SpeechUnavailable.INSTANCE);
                break;
            default:
                // Any other code is wrapped in a SpeechErrorState that carries the raw number.
                SpeechRecognizerKt.reportFailure(onError, state, new app.speech.SpeechErrorState(error));
        }
    }

    @Override
    public final void onResults(Bundle bundle) {
        // Idle is set before the callback, so the state is already idle when onResults runs.
        state.setValue(app.speech.SpeechIdle.INSTANCE);

        ArrayList<String> arrayList = null;
        if (bundle != null) {
            arrayList = bundle.getStringArrayList("results_recognition");
        }
        if (arrayList != null) {
            // Only the first candidate is forwarded. A missing bundle, a missing list or an empty
            // list forwards nothing.
            String topMatch = (String) CollectionsKt.firstOrNull(arrayList);
            if (topMatch != null) {
                onResults.invoke(topMatch);
            }
        }
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        // The partial callback is optional. When it is null the bundle is not read.
        if (onPartialResults != null) {
            ArrayList<String> arrayList = null;
            if (bundle != null) {
                arrayList = bundle.getStringArrayList("results_recognition");
            }
            if (arrayList != null) {
                String topMatch = (String) CollectionsKt.firstOrNull(arrayList);
                if (topMatch != null) {
                    onPartialResults.invoke(topMatch);
                }
            }
        }
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {}
}
