package androidx.compose.ui.platform;

import android.speech.SpeechRecognizer;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Written from its caller (the merged class was missing): the end of a DisposableEffect, chosen by kind. Kind 10 is
 * the voice search's recogniser effect (app/compose/pipeline/ActionLambda kind 5, which installs the recognition
 * listener): leaving the composition destroys the recogniser that the search bar created for it. The other kinds the
 * tree names are library code in kept-out copies.
 */
public final class SpeechRecognizerDisposer implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public SpeechRecognizerDisposer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 10:
                ((SpeechRecognizer) this.target).destroy();
                return;
            default:
                throw new IllegalStateException("SpeechRecognizerDisposer kind " + this.kind + " is not written");
        }
    }
}
