package app.speech;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Top-level functions of the speech recognizer used by the voice search button: starting a
 * recognition and reporting a failure. Callers elsewhere name this class Kind, UiUtils,
 * VoiceInput or ComposeModifierKt.
 */
public final class SpeechRecognizerKt {
    private SpeechRecognizerKt() {
    }

    /**
     * Whether speech recognition is available on this device, remembered for the context. Bit 1 of
     * defaults takes the context from LocalContext.
     */
    public static boolean rememberRecognitionAvailable(Context context, Composer composer, int defaults) {
        if ((defaults & 1) != 0) {
            context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        }
        boolean contextChanged = composer.changed(context);
        Object available = composer.rememberedValue();
        if (contextChanged || available == Composer.Companion.getEmpty()) {
            available = SpeechRecognizer.isRecognitionAvailable(context);
            composer.updateRememberedValue(available);
        }
        return (Boolean) available;
    }

    /**
     * Clears the query through onQueryChange, then starts a free-form recognition in the default
     * language with partial results, which the recognizer's listener receives.
     */
    public static void startListening(Context context, SpeechRecognizer recognizer, Function1 onQueryChange) {
        onQueryChange.invoke("");
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        recognizer.startListening(intent);
    }

    /**
     * Puts the failure into the shared state, then hands it to the callback (which shows it).
     */
    public static void reportFailure(Function1 callback, MutableState state, Marker status) {
        state.setValue(status);
        callback.invoke(status);
    }
}
