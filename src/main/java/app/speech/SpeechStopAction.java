/*
 * Function object with behaviours picked by actionId. Ids 0 and 1 stop the SpeechRecognizer held
 * in subject, but only while the state holder's Marker is a ListeningState; in any other state the
 * call does nothing. The two-argument constructor uses id 2, which runs the default branch. That
 * branch sets the visible state to false, calls q(null) on the job in the second holder if one is
 * present, then stores null there.
 */
package app.speech;

import android.speech.SpeechRecognizer;

import app.media.internal.k2_2;

import uj.k;

import vm.u1_2;

import kotlin.Unit;

public final class SpeechStopAction extends uj.i_2 implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final k2_2 stateHolder;
    /**
     * Holds the SpeechRecognizer for ids 0 and 1, or the job state holder for the default branch;
     * invoke casts it according to actionId.
     */
    public final Object subject;

    public SpeechStopAction(k2_2 visibleState, k2_2 jobState) {
        super(0, k.class, "hide", "rememberPlayerOverlayVisibility_rnQQ1Ag$hide(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.actionId = 2;
        this.stateHolder = visibleState;
        this.subject = jobState;
    }

    public SpeechStopAction(SpeechRecognizer speechRecognizer, k2_2 mutableState, int actionId) {
        super(0, k.class, "stopListening", "rememberSpeechRecognizer$stopListening(Landroid/speech/SpeechRecognizer;Landroidx/compose/runtime/MutableState;)V", 0);
        this.actionId = actionId;
        if (actionId == 1) {
            this.subject = speechRecognizer;
            this.stateHolder = mutableState;
        } else {
            this.subject = speechRecognizer;
            this.stateHolder = mutableState;
        }
    }

    @Override
    public final Object invoke() {
        y0_2 unit = y0_2.a;
        switch (this.actionId) {
            case 0:
                SpeechRecognizer speechRecognizer = (SpeechRecognizer) this.subject;
                if (((Marker) this.stateHolder.getValue()) instanceof ListeningState) {
                    timber.log.Timber.i("Stopping speech recognition");
                    speechRecognizer.stopListening();
                }
                return unit;
            case 1:
                SpeechRecognizer speechRecognizer2 = (SpeechRecognizer) this.subject;
                if (((Marker) this.stateHolder.getValue()) instanceof ListeningState) {
                    timber.log.Timber.i("Stopping speech recognition");
                    speechRecognizer2.stopListening();
                }
                return unit;
            default:
                k2_2 jobState = (k2_2) this.subject;
                // Visibility goes to false before the job is touched. The holder is cleared
                // afterwards, so the same job is not reached through it again.
                this.stateHolder.setValue(Boolean.FALSE);
                u1_2 job = (u1_2) jobState.getValue();
                if (job != null) {
                    job.q(null);
                }
                jobState.setValue(null);
                return unit;
        }
    }
}
