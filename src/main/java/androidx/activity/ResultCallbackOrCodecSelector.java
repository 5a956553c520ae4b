/*
 * Adapts one object to two interfaces, an activity result callback and a media codec selector, and
 * reads the stored target differently for each. A delivered result goes to a function read from a
 * State. A decoder lookup goes to a wrapped selector.
 */
package androidx.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;

import androidx.compose.runtime.State;

import com.garretec.tv.R;


import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCallbackOrCodecSelector
        implements androidx.activity.result.ActivityResultCallback,
        androidx.media3.exoplayer.mediacodec.MediaCodecSelector {

    // Selects which callback body runs for the shared interface methods.
    public final int kind;
    /**
     * For kind 13 this must be a State holding a one-argument function, and for decoder queries it
     * must be a MediaCodecSelector; otherwise the casts fail.
     */
    public final Object target;

    public ResultCallbackOrCodecSelector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }



    @Override
    public final void onActivityResult(Object object) {
        int kind = this.kind;
        Object obj = this.target;
        String str = null;
        // Only kind 13 delivers results. Any other kind throws, so kind 7 gives an
        // IllegalArgumentException whose message names 7.
        switch (kind) {
            case 13:
                ((kotlin.jvm.functions.Function1) ((State) obj).getValue()).invoke(object);
                return;
            default:
                throw new IllegalArgumentException("ResultCallbackOrCodecSelector has no result callback " + kind);
        }
    }


    @Override
    public final List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException {
        // Kind is not checked here, so the cast alone decides whether the call works.
        androidx.media3.exoplayer.mediacodec.MediaCodecSelector selector = (androidx.media3.exoplayer.mediacodec.MediaCodecSelector) this.target;
        Intrinsics.checkNotNullParameter(mimeType, "mime");
        return selector.getDecoderInfos(mimeType, true, tunneling);
    }

}
