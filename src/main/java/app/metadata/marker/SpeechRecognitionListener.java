package app.metadata.marker;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import app.compose.ComposeModifierKt;
import app.compose.runtime.BooleanState;
import app.functions.Invokable1;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

/**
 * [RecognitionListener] that publishes the recognition state to [state] and forwards
 * the top recognition result to the callbacks.
 */
public final class SpeechRecognitionListener implements RecognitionListener {
    public final BooleanState state;
    public final Invokable1 onPartialResults;
    public final Invokable1 onResults;
    public final Invokable1 onError;

    public SpeechRecognitionListener(BooleanState state, Invokable1 onPartialResults, Invokable1 onResults, Invokable1 onError) {
        super();
        this.state = state;
        this.onPartialResults = onPartialResults;
        this.onResults = onResults;
        this.onError = onError;
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        // The recognizer is ready but no speech has been detected yet.
        this.state.setValue(new RecognitionListening(false));
    }

    @Override
    public final void onBeginningOfSpeech() {
        // Speech has been detected, so the state now records that the user is speaking.
        this.state.setValue(new RecognitionListening(true));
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
            state.setValue(RecognitionIdle.INSTANCE);
            return;
        }
        // A permission error only updates the state and does not call onError. Language errors and
        // all other codes go through onError together with the state.
        switch (error) {
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                state.setValue(new RecognitionPermissionDenied(true));
                break;
            case SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED:
            case SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE:
                ComposeModifierKt.dispatchState(onError, state, RecognitionUnavailable.INSTANCE);
                break;
            default:
                ComposeModifierKt.dispatchState(onError, state, new RecognitionError(error));
        }
    }

    @Override
    public final void onResults(Bundle bundle) {
        // The state returns to idle before the callback runs. A null bundle, a missing list or an
        // empty list sets the state to idle without invoking the callback.
        state.setValue(RecognitionIdle.INSTANCE);

        ArrayList<String> arrayList = null;
        if (bundle != null) {
            arrayList = bundle.getStringArrayList("results_recognition");
        }
        if (arrayList != null) {
            String topMatch = (String) CollectionsKt.firstOrNull(arrayList);
            if (topMatch != null) {
                onResults.invoke(topMatch);
            }
        }
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        // Partial results are optional and leave the state unchanged. Only the first match is
        // forwarded.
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
