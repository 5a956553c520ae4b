/*
 * Turns Android SpeechRecognizer callbacks into Marker values written to a shared state holder,
 * and into text passed to callbacks. Readiness writes ListeningState(false), and the start of
 * speech then writes ListeningState(true). A final result writes Delays.INSTANCE before the text
 * picked by s_2.W goes to onFinalResult. Errors are sorted by code: some only reset the state, one
 * marks a permission denial, and the rest go through Kind.reportFailure with the error callback.
 */
package app.speech;

import android.os.Bundle;
import android.speech.RecognitionListener;

import app.common.Kind;

import app.media.internal.k2_2;

import java.util.ArrayList;

import kotlin.collections.s_2;

import tj.l_2;

public final class SpeechResultListener implements RecognitionListener {
    public final l_2 onFinalResult;
    public final l_2 onPartialResult;
    public final l_2 onSpeechError;
    public final k2_2 state;

    public SpeechResultListener(k2_2 state, l_2 onPartialResult, l_2 onFinalResult, l_2 onSpeechError) {
        this.state = state;
        this.onPartialResult = onPartialResult;
        this.onFinalResult = onFinalResult;
        this.onSpeechError = onSpeechError;
    }

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
        this.state.setValue(new ListeningState(true));
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] bArr) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int i) {
        k2_2 mutableState = this.state;
        // Codes 6 and 7 are ERROR_SPEECH_TIMEOUT and ERROR_NO_MATCH. They set the same state as a
        // finished result and skip the error callback.
        if (i == 6 || i == 7) {
            mutableState.setValue(Delays.INSTANCE);
            return;
        }
        // 9 is ERROR_INSUFFICIENT_PERMISSIONS, recorded as a denial that may still be requested.
        if (i == 9) {
            mutableState.setValue(new PermissionDeniedState(true));
            return;
        }
        l_2 callback = this.onSpeechError;
        // 12 and 13 are the language-not-supported and language-unavailable errors, reported as
        // SpeechAborted. Any other code keeps its number in SpeechErrorState.
        if (i == 12 || i == 13) {
            Kind.reportFailure(callback, mutableState, SpeechAborted.INSTANCE);
        } else {
            Kind.reportFailure(callback, mutableState, new SpeechErrorState(i));
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int i, Bundle bundle) {
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle bundle) {
        // The partial callback is optional. A null callback, bundle or list, or a null pick from
        // s_2.W, is skipped.
        l_2 callback = this.onPartialResult;
        if (callback != null) {
            ArrayList<String> results = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
            if (results != null) {
                String otherString = (String) s_2.W(results);
                if (otherString != null) {
                    callback.invoke(otherString);
                }
            }
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onReadyForSpeech(Bundle bundle) {
        this.state.setValue(new ListeningState(false));
    }

    @Override // android.speech.RecognitionListener
    public final void onResults(Bundle bundle) {
        this.state.setValue(Delays.INSTANCE);
        ArrayList<String> results = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
        if (results != null) {
            String otherString = (String) s_2.W(results);
            if (otherString != null) {
                this.onFinalResult.invoke(otherString);
            }
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float f) {
    }
}
