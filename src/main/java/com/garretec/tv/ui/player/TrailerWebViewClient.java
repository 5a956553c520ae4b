/*
 * One WebView client serving two owners, chosen by kind. With kind 0 the target is the trailer
 * activity, which is shown an error on a main-frame load failure or a renderer loss. With other
 * kinds the target is a render callback that receives main-frame load errors. Every kind blocks
 * main-frame navigation, and kind 0 also logs it, while subframe requests may load.
 */
package com.garretec.tv.ui.player;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.player.ui2.DispatchRunnable;

import app.annotations4.RenderCallback;
import timber.log.Timber;

public final class TrailerWebViewClient extends WebViewClient {
    public final int kind;
    public final Object target;

    public TrailerWebViewClient(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (kind == 0) {
            // The trailer page may not navigate its main frame away
            if (!request.isForMainFrame()) {
                return false;
            }
            Timber.w("[TrailerTV] blocked navigation host=%s", request.getUrl().getHost());
            return true;
        }
        // Other kinds block main-frame navigation silently and let subframe requests through.
        return request.isForMainFrame();
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (kind == 0) {
            if (request.isForMainFrame()) {
                Timber.e("[TrailerTV] page load error code=%d description=%s", error.getErrorCode(),
                        error.getDescription());
                ((TrailerPlayerActivity) target).showError("\u9884\u544a\u7247\u9875\u9762\u52a0\u8f7d\u5931\u8d25");
            }
        } else {
            // Only main-frame failures are reported, as the prefix followed by the numeric code,
            // e.g. "navigationError=-2".
            if (request.isForMainFrame()) {
                ((RenderCallback) target).invoke("navigationError=" + error.getErrorCode());
            }
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (kind == 1) {
            // Handling is posted to run later on the view's thread, not inside this callback;
            // returning true tells WebView the app handled the loss, so the process is not
            // terminated.
            view.post(new DispatchRunnable(23, (RenderCallback) target));
            return true;
        }
        // Kind 0 also marks the renderer loss as handled and reports it to the activity.
        Timber.e("[TrailerTV] render process gone crashed=%b", detail.didCrash());
        ((TrailerPlayerActivity) target).showError("\u9884\u544a\u7247\u9875\u9762\u52a0\u8f7d\u5931\u8d25");
        return true;
    }
}
