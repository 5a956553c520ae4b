/*
 * Continuation state for the suspending v_2.c call. Its fields hold the media source, media id,
 * Baidu token and user-info responses, a URL and a DeviceAuthSession from one suspension to the
 * next. invokeSuspend stores the result and re-enters owner.c.
 */
package app.evlerix;

import androidx.compose.ui.text.android.v_2;

import baidu.dto.BaiduTokenResponse;
import baidu.dto.BaiduUserInfoResponse;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveSourceContinuation extends ContinuationImpl {
    public MediaSourceEntity mediaSource;
    public String mediaId;
    public Object result;
    public int label;
    public BaiduTokenResponse resolver;
    public BaiduUserInfoResponse source;
    public String url;
    public DeviceAuthSession cache;
    public final v_2 owner;

    public ResolveSourceContinuation(v_2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the low bits of the label keep
        // their value while the label reads as negative.
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
