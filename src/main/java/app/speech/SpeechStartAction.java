/*
 * Function object that tries to start speech recognition, checking permission first. It does
 * nothing unless permissionGranted is true. Then a status of type o8.f_2 starts listening through
 * Kind.startListening. A status of type o8.e_2 either reports PermissionDeniedState(false) or
 * marks the state ready and calls permission.l(). Any other status type throws e0_2, and the call
 * returns y0_2.a.
 */
package app.speech;

import android.content.Context;
import android.speech.SpeechRecognizer;

import androidx.fragment.app.e0_2;

import app.common.Kind;

import app.media.internal.k2_2;

import tj.l_2;

import uj.k;

import kotlin.Unit;

public final class SpeechStartAction extends uj.i_2 implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final l_2 onPermissionResult;
    public final l_2 onStartError;
    public final boolean permissionGranted;
    public final o8.d_2 permissionState;
    public final k2_2 listeningFlag;
    public final SpeechRecognizer recognizer;
    public final k2_2 statusState;

    public SpeechStartAction(boolean permissionGranted, o8.d_2 permissionState, Context context, SpeechRecognizer recognizer, l_2 onPermissionResult, k2_2 listeningFlag, k2_2 statusState, l_2 onStartError) {
        super(0, k.class, "tryStartListening", "rememberSpeechRecognizer$tryStartListening(ZLcom/google/accompanist/permissions/PermissionState;Landroid/content/Context;Landroid/speech/SpeechRecognizer;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function1;)V", 0);
        this.permissionGranted = permissionGranted;
        this.permissionState = permissionState;
        this.context = context;
        this.recognizer = recognizer;
        this.onPermissionResult = onPermissionResult;
        this.listeningFlag = listeningFlag;
        this.statusState = statusState;
        this.onStartError = onStartError;
    }

    @Override
    public final Object invoke() {
        o8.d_2 permission = this.permissionState;
        boolean z = this.permissionGranted;
        if (z) {
            o8.g_2 status = permission.E();
            boolean isGranted = status instanceof o8.f_2;
            k2_2 statusState = this.statusState;
            k2_2 listeningFlag = this.listeningFlag;
            if (isGranted) {
                Kind.startListening(this.context, this.recognizer, this.onPermissionResult);
            } else {
                if (!(status instanceof o8.e_2)) {
                    throw new e0_2();
                }
                boolean shouldExplain = ((o8.e_2) status).a;
                l_2 onStartError = this.onStartError;
                // listeningFlag is set just before permission.l(), so it records that a request
                // went out. Example: a first call with a false and the flag false sets
                // SpeechReady, sets the flag and calls l(). A later call, still with a false and
                // the flag now true, reports the denial instead of asking again.
                if (!shouldExplain && ((Boolean) listeningFlag.getValue()).booleanValue()) {
                    Kind.reportFailure(onStartError, statusState, new PermissionDeniedState(false));
                } else {
                    statusState.setValue(SpeechReady.INSTANCE);
                    listeningFlag.setValue(Boolean.TRUE);
                    permission.l();
                }
            }
        }
        return y0_2.a;
    }
}
