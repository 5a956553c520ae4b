/*
 * Pairs an integer tag with an untyped value and, when that value is a LoudnessEnhancer, disables
 * the effect and sets its target gain to zero, logging through Timber.
 */
package decode;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;










import timber.log.Timber;






public class Holder {
    public final int type;

    public Object value;

    public Holder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public void applyLoudnessGain() {
        // A null value only logs and returns; any other non-LoudnessEnhancer value makes this cast
        // throw ClassCastException.
        if ((LoudnessEnhancer) this.value == null) {
            Timber.i("LoudnessEnhancer is not initialized");
            return;
        }
        Timber.i(new StringBuilder("Applying gain (targetGain=").append((Object) null).append(")").toString());
        AudioEffect effect = (LoudnessEnhancer) this.value;
        if (effect != null) {
            effect.setEnabled(false);
        }
        LoudnessEnhancer loudnessEnhancer = (LoudnessEnhancer) this.value;
        if (loudnessEnhancer != null) {
            loudnessEnhancer.setTargetGain(0);
        }
    }
}
